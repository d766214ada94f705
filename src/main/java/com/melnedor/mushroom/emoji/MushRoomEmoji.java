/*
 * Specializes the shared emoji screen so its ad hook fills the llAdView container through
 * AdUtility.
 */
package com.melnedor.mushroom.emoji;

import android.widget.TabHost;

import com.melnedor.mushroom.R;
import com.melnedor.util.AdUtility;

public class MushRoomEmoji extends com.melnedor.emoji.MushRoomEmoji implements TabHost.TabContentFactory {

	@Override
	public void setAd() {
		AdUtility.setAdView(this, R.id.llAdView);
	}

}
