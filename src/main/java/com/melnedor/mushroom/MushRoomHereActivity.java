/*
 * Activity that only removes the window title on creation and sets no content view.
 */
package com.melnedor.mushroom;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class MushRoomHereActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
