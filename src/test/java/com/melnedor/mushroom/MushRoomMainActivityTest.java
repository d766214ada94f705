package com.melnedor.mushroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class MushRoomMainActivityTest {

	/** The first text of each tile, in grid order. */
	static List<String> tiles(Activity activity) {
		GridView gv = (GridView) ((ViewGroup) activity.findViewById(R.id.llBody)).getChildAt(0);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < gv.getAdapter().getCount(); i++) {
			View tile = gv.getAdapter().getView(i, null, gv);
			texts.add(firstText(tile));
		}
		return texts;
	}

	static String firstText(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				String s = firstText(((ViewGroup) v).getChildAt(i));
				if (s != null) {
					return s;
				}
			}
		}
		return null;
	}

	@Test
	public void tilesFollowTheSettingsAndHandedBackTextGoesToTheClipboard() {
		Context app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean(app.getString(R.string.keyMemo), false).commit();
		ActivityController<MushRoomMainActivity> controller = Robolectric.buildActivity(MushRoomMainActivity.class).setup();
		MushRoomMainActivity activity = controller.get();
		List<String> texts = tiles(activity);
		assertFalse(texts.contains("メモまっしゅ"));
		assertTrue(texts.contains("絵文字"));
		assertEquals("その他の", texts.get(texts.size() - 1));
		assertEquals("パスワード", texts.get(texts.size() - 2));

		activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("replace_key", "こんにちは"));
		ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("こんにちは", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(app.getString(R.string.finCopy), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
