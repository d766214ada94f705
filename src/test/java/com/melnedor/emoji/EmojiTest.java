/*
 * Drives the emoji screen through Robolectric and checks the history table on an in-memory SQLite
 * database. The screen tests find the emoji images of a tab with showTab and collect, tap them,
 * and read the activity result. The history tests call the static EmojiUtility methods directly.
 * Each history test builds its own database, so no rows are shared between tests. The second
 * screen test also writes the carrier setting through the settings screen before the emoji screen
 * is built.
 */
package com.melnedor.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.preference.ListPreference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;

import com.melnedor.mushroom.SettingEnabled;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 絵文字まっしゅ画面と履歴のテスト
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

	@Test
	public void inputReturnsChosenEmojiAndRecordsHistory() {
		com.melnedor.mushroom.emoji.MushRoomEmoji a = Robolectric.buildActivity(com.melnedor.mushroom.emoji.MushRoomEmoji.class).setup().get();
		// Each tab is looked up by its emoji type as a string tag, and the images are gathered in
		// layout order.
		List<ImageView> kao = showTab(a, EmojiUtility.EMOJI_TYPE_KAO);
		// Two emoji are chosen, and the delete button then drops the second one, so only the first
		// one is handed back.
		kao.get(0).performClick();
		kao.get(1).performClick();
		a.findViewById(R.id.btnDelete).performClick();
		a.findViewById(R.id.btnInput).performClick();

		String code = ((Emoji)kao.get(0).getTag()).getEmojiCode();
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The chosen text comes back under Const.REPLACE_KEY, and the activity finishes itself
		// with RESULT_OK.
		assertEquals(code, shadowOf(a).getResultIntent().getStringExtra(Const.REPLACE_KEY));

		// A second, fresh screen reads the history from storage, so the emoji input by the first
		// screen must appear as its newest entry.
		com.melnedor.mushroom.emoji.MushRoomEmoji b = Robolectric.buildActivity(com.melnedor.mushroom.emoji.MushRoomEmoji.class).setup().get();
		List<ImageView> history = showTab(b, EmojiUtility.EMOJI_TYPE_HISTORY);
		assertEquals(code, ((Emoji)history.get(0).getTag()).getEmojiCode());
	}

	@Test
	public void carrierSettingChoosesTable() {
		SettingEnabled s = Robolectric.buildActivity(SettingEnabled.class).setup().get();
		((ListPreference)s.findPreference(s.getString(R.string.keyEmojiCareer))).setValue(MushRoomEmoji.CAREER_AU);
		com.melnedor.mushroom.emoji.MushRoomEmoji a = Robolectric.buildActivity(com.melnedor.mushroom.emoji.MushRoomEmoji.class).setup().get();
		List<ImageView> all = showTab(a, EmojiUtility.EMOJI_TYPE_ALL);
		List<Emoji> au = EmojiUtility.getEmojiListAu();
		// The all tab must show exactly the au table, with the same size and the same first code.
		assertEquals(au.size(), all.size());
		assertEquals(au.get(0).getEmojiCode(), ((Emoji)all.get(0).getTag()).getEmojiCode());
	}

	@Test
	public void historyKeepsAtMostMaxRowsDroppingTheOldest() throws Exception {
		// A null path gives an in-memory database that is discarded when it is closed.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		EmojiUtility.createTable(db);
		List<Emoji> table = EmojiUtility.getEmojiList();
		// The loop runs from 0 to MAX_HISTORY_COUNT inclusive, so one more emoji is inserted than
		// the history may keep.
		for(int i = 0 ; i <= EmojiUtility.MAX_HISTORY_COUNT ; i++){
			EmojiUtility.emojiInsert(db, table.get(i));
			// The 2 ms pause keeps the inserts apart in time, and the asserts below expect the
			// newest entry first.
			Thread.sleep(2);
		}
		List<Emoji> history = EmojiUtility.getEmoji(db);
		assertEquals(EmojiUtility.MAX_HISTORY_COUNT, history.size());
		// For example, with inserts 0 to MAX, entry MAX is the newest and comes first, and entry 0
		// is the one removed.
		assertEquals(table.get(EmojiUtility.MAX_HISTORY_COUNT).getEmojiCode(), history.get(0).getEmojiCode());
		for(Emoji e : history){
			assertFalse(e.getEmojiCode().equals(table.get(0).getEmojiCode()));
		}
		db.close();
	}

	@Test
	public void insertingAnEmojiAgainMovesItFirstWithoutAddingARow() throws Exception {
		SQLiteDatabase db = SQLiteDatabase.create(null);
		EmojiUtility.createTable(db);
		List<Emoji> table = EmojiUtility.getEmojiList();
		EmojiUtility.emojiInsert(db, table.get(0));
		Thread.sleep(2);
		EmojiUtility.emojiInsert(db, table.get(1));
		Thread.sleep(2);
		EmojiUtility.emojiInsert(db, table.get(0));
		List<Emoji> history = EmojiUtility.getEmoji(db);
		// Inserting emoji 0, then emoji 1, then emoji 0 again leaves two rows, with emoji 0 at the
		// front.
		assertEquals(2, history.size());
		assertEquals(table.get(0).getEmojiCode(), history.get(0).getEmojiCode());
		db.close();
	}

	/**
	 * タブを表示して、その絵文字の画像を並び順で返す
	 */
	private static List<ImageView> showTab(Activity a, int type) {
		TabHost tabHost = (TabHost)a.findViewById(android.R.id.tabhost);
		tabHost.setCurrentTabByTag(String.valueOf(type));
		List<ImageView> l = new ArrayList<ImageView>();
		collect(tabHost.getCurrentView(), l);
		return l;
	}

	/**
	 * Walks the view tree depth first and keeps only ImageViews tagged with an Emoji, so untagged
	 * images and plain views are skipped.
	 */
	private static void collect(View v, List<ImageView> l) {
		if(v instanceof ImageView && v.getTag() instanceof Emoji){
			l.add((ImageView)v);
		}else if(v instanceof ViewGroup){
			for(int i = 0 ; i < ((ViewGroup)v).getChildCount() ; i++){
				collect(((ViewGroup)v).getChildAt(i), l);
			}
		}
	}
}
