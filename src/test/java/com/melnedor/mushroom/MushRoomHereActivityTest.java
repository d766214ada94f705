/*
 * Checks that the activity opens without a title bar and leaves its content area empty.
 */
package com.melnedor.mushroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MushRoomHereActivityTest {
	@Test
	public void opensWithNoTitleAndNoContent() {
		MushRoomHereActivity a = Robolectric.buildActivity(MushRoomHereActivity.class).setup().get();
		assertTrue(a.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// An empty content frame means the activity never sets a layout.
		assertEquals(0, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
	}
}
