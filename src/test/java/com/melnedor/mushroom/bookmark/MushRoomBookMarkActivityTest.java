/*
 * Fills the browser bookmark provider with three rows and checks that the bookmark screen lists
 * only the ones flagged as bookmarks, shows a scaled favicon or a default icon, and on a tap hands
 * the URL back, finishes and records it in history. put inserts one row through the content
 * resolver with a visit count of 1. The screen is started with the intercept action intent.
 */
package com.melnedor.mushroom.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Browser;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnedor.mushroom.R;
import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.stub.BookmarkProviderStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MushRoomBookMarkActivityTest {

	private static void put(ContentResolver cr, String title, String url, int bookmark, byte[] favicon) {
		ContentValues v = new ContentValues();
		v.put("title", title);
		v.put("url", url);
		v.put("bookmark", bookmark);
		v.put("visits", 1);
		v.put("favicon", favicon);
		cr.insert(Browser.BOOKMARKS_URI, v);
	}

	@Test
	public void listsBookmarksOnlyAndTapHandsBackTheUrlAndSavesIt() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Registered before the rows are inserted and before the screen queries them.
		Robolectric.setupContentProvider(BookmarkProviderStub.class, "browser");
		Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		icon.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 16 by 16 red PNG gives the first row real favicon bytes.
		icon.compress(Bitmap.CompressFormat.PNG, 100, png);
		ContentResolver cr = app.getContentResolver();
		put(cr, "グーグル", "https://www.google.co.jp/", 1, png.toByteArray());
		// A visited page with bookmark 0, which must not be listed, so two rows remain.
		put(cr, "見ただけ", "https://example.com/visited", 0, null);
		put(cr, "ヤフー", "https://www.yahoo.co.jp/", 1, null);

		Intent intent = new Intent("com.adamrocker.android.simeji.ACTION_INTERCEPT");
		MushRoomBookMarkActivity activity = Robolectric.buildActivity(MushRoomBookMarkActivity.class, intent).setup().get();
		// The list is the first child of llMain.
		ListView lv = (ListView) ((ViewGroup) activity.findViewById(R.id.llMain)).getChildAt(0);
		assertEquals(2, lv.getAdapter().getCount());
		ViewGroup first = (ViewGroup) lv.getAdapter().getView(0, null, lv);
		ViewGroup second = (ViewGroup) lv.getAdapter().getView(1, null, lv);
		// In each row child 0 holds the icon and child 1 the title.
		assertEquals("グーグル", ((TextView) first.getChildAt(1)).getText().toString());
		assertEquals("ヤフー", ((TextView) second.getChildAt(1)).getText().toString());
		ImageView favicon = (ImageView) ((ViewGroup) first.getChildAt(0)).getChildAt(0);
		// The 16-pixel icon comes back 45 pixels wide, so favicons are scaled to a fixed size.
		assertEquals(45, ((BitmapDrawable) favicon.getDrawable()).getBitmap().getWidth());
		ImageView plain = (ImageView) ((ViewGroup) second.getChildAt(0)).getChildAt(0);
		// A row without favicon bytes falls back to the favourite drawable.
		assertEquals(R.drawable.favourite, shadowOf(plain.getDrawable()).getCreatedFromResId());

		// the history table is made off the UI thread; a user taps after it is there
		SQLiteDatabase db = activity.openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);
		// Polls up to 100 times at 20 ms, about 2 seconds, and stops as soon as t_history exists.
		for (int i = 0; i < 100 && !db.rawQuery("SELECT name FROM sqlite_master WHERE name = 't_history'", null).moveToFirst(); i++) {
			Thread.sleep(20);
		}
		// Taps the second row, the entry without a favicon.
		second.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("https://www.yahoo.co.jp/", shadowOf(activity).getResultIntent().getStringExtra("replace_key"));
		assertTrue(activity.isFinishing());
		// The tapped URL is entry 0 of the history read through the same database handle.
		assertEquals("https://www.yahoo.co.jp/", HistoryDataUtility.getHistoryData(db).get(0).getHistoryData());
		db.close();
	}
}
