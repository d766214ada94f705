/*
 * Drives the memo and history screens through Robolectric and checks the history database file the
 * screens write. row, rows and firstText turn list rows into text. type and clickDialogButton work
 * the latest AlertDialog, and add and delete chain them into whole memo actions. history opens the
 * history database by name, ensures the table, and reads the entries back. Because the memo and
 * history screens and the history helper use that same database, a memo tapped on one screen is
 * expected in the history read here.
 */
package com.melnedor.mushroom;

import static com.melnedor.mushroom.MushRoomMainActivityTest.clickText;
import static com.melnedor.mushroom.MushRoomMainActivityTest.first;
import static com.melnedor.mushroom.MushRoomMainActivityTest.firstText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.melnedor.mushroom.history.HistoryData;
import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.mushroom.history.MushRoomHistoryActivity;
import com.melnedor.mushroom.memo.MushRoomMemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemoHistoryTest {

	/**
	 * A null convertView makes the adapter build a fresh row each time.
	 */
	static View row(ListActivity a, int i) {
		ListView lv = a.getListView();
		return lv.getAdapter().getView(i, null, lv);
	}

	static List<String> rows(ListActivity a) {
		List<String> texts = new ArrayList<String>();
		// A list with no adapter yet gives an empty list.
		for (int i = 0; a.getListView().getAdapter() != null && i < a.getListView().getAdapter().getCount(); i++) {
			texts.add(firstText(row(a, i)));
		}
		return texts;
	}

	static void clickDialogButton(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Idling the main looper runs what the button click posted, so the list is updated before
		// the next assert.
		ShadowLooper.idleMainLooper();
	}

	/** Types into the latest dialog's text box. */
	static AlertDialog type(String text) {
		// Only the newest AlertDialog is used, so type must follow the click that opened the
		// dialog.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		first(shadowOf(d).getView(), EditText.class).setText(text);
		return d;
	}

	static List<String> history() {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(HistoryData.DB_NAME, Context.MODE_PRIVATE, null);
		// The table is created before it is read, so a fresh database file still gives a readable,
		// empty history.
		HistoryDataUtility.createTable(db);
		List<HistoryData> lhd = HistoryDataUtility.getHistoryData(db);
		db.close();
		List<String> texts = new ArrayList<String>();
		// A null result from getHistoryData gives an empty list.
		for (int i = 0; lhd != null && i < lhd.size(); i++) {
			texts.add(lhd.get(i).getHistoryData());
		}
		return texts;
	}

	static void add(MushRoomMemoActivity a, String text) {
		// Tapping the new-entry tab opens a dialog with a text box, and its positive button saves
		// the text.
		clickText(a.findViewById(R.id.llTab), "新規登録");
		clickDialogButton(type(text), AlertDialog.BUTTON_POSITIVE);
	}

	static void delete(MushRoomMemoActivity a, int i) {
		((ViewGroup) row(a, i)).getChildAt(1).performClick();
		// The icon at child 1 of the row opens a menu dialog. Its delete entry then opens a
		// confirmation, which is accepted.
		clickText(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), a.getString(R.string.delete));
		clickDialogButton(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void memoAddEditDeleteAndTapHandsItBackAndSavesItInHistory() {
		MushRoomMemoActivity a = Robolectric.buildActivity(MushRoomMemoActivity.class).setup().get();
		// With no memos, the screen asks for a new memo as soon as it opens.
		assertEquals("メモを新規登録してください", ShadowToast.getTextOfLatestToast());
		add(a, "お世話になっております。");
		add(a, "よろしくお願いします。");
		assertEquals("新規登録が完了しました", ShadowToast.getTextOfLatestToast());
		// Memos keep the order in which they were added, oldest first.
		assertEquals(Arrays.asList("お世話になっております。", "よろしくお願いします。"), rows(a));

		// edit icon of the first memo
		((ViewGroup) row(a, 0)).getChildAt(1).performClick();
		AlertDialog edit = type("ありがとうございました。");
		// The edit dialog is saved through the button with the save text, not through a standard
		// dialog button.
		clickText(shadowOf(edit).getView(), a.getString(R.string.save));
		assertEquals(Arrays.asList("ありがとうございました。", "よろしくお願いします。"), rows(a));

		delete(a, 1);
		assertEquals(Arrays.asList("ありがとうございました。"), rows(a));

		// Tapping a memo row hands its text back, finishes the screen and records the text in the
		// history.
		row(a, 0).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("ありがとうございました。", shadowOf(a).getResultIntent().getStringExtra("replace_key"));
		assertTrue(a.isFinishing());
		assertEquals(Arrays.asList("ありがとうございました。"), history());
	}

	@Test
	public void deletingTheLastMemoEmptiesTheList() {
		MushRoomMemoActivity a = Robolectric.buildActivity(MushRoomMemoActivity.class).setup().get();
		add(a, "メモ");
		delete(a, 0);
		// Removing the last memo shows the empty-list prompt again.
		assertEquals("メモを新規登録してください", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(), rows(a));
	}

	@Test
	public void anEmptyMemoIsRefusedOnAddAndOnEdit() {
		MushRoomMemoActivity a = Robolectric.buildActivity(MushRoomMemoActivity.class).setup().get();
		// The text is an ASCII space followed by a full-width space, and both count as empty.
		add(a, " 　");
		assertEquals("メモを入力してください", ShadowToast.getTextOfLatestToast());
		// A refused add leaves the list without any adapter.
		assertNull(a.getListView().getAdapter());

		add(a, "メモ");
		((ViewGroup) row(a, 0)).getChildAt(1).performClick();
		AlertDialog edit = type("");
		clickText(shadowOf(edit).getView(), a.getString(R.string.save));
		assertEquals("メモを入力してください", ShadowToast.getTextOfLatestToast());
		// An empty edit is refused, and its dialog stays open with the old text kept.
		assertTrue(edit.isShowing());
		assertEquals(Arrays.asList("メモ"), rows(a));
	}

	@Test
	public void historyListsNewestFirstTapHandsBackDeleteRemoves() throws Exception {
		// Three entries are saved directly into the same database file that the history screen
		// opens. The 5 ms pauses keep them apart in time, and the screen must list them newest
		// first.
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase(HistoryData.DB_NAME, Context.MODE_PRIVATE, null);
		HistoryDataUtility.createTable(db);
		for (String s : new String[] {"一番目", "二番目", "三番目"}) {
			HistoryDataUtility.saveHistory(db, new HistoryData(s, HistoryData.HISTORY));
			Thread.sleep(5);
		}
		db.close();

		MushRoomHistoryActivity a = Robolectric.buildActivity(MushRoomHistoryActivity.class).setup().get();
		assertEquals(Arrays.asList("三番目", "二番目", "一番目"), rows(a));

		// delete area of the second row
		((ViewGroup) row(a, 1)).getChildAt(1).performClick();
		// Tapping the delete area posts a confirmation dialog, which appears only after the looper
		// is idled.
		ShadowLooper.idleMainLooper();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// the list is dragged before its next layout pass
		shadowOf(Looper.getMainLooper()).runOneTask();
		// The drag goes down at (10, 10) and moves to y 200 and then 300. After the final idle,
		// 二番目 must be gone from both the list and the stored history.
		ListView lv = a.getListView();
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 300, 0));
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("三番目", "一番目"), rows(a));
		assertEquals(Arrays.asList("三番目", "一番目"), history());

		((ViewGroup) row(a, 1)).getChildAt(0).performClick();
		// Child 0 of row 1, now 一番目, hands that entry back and finishes the screen.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("一番目", shadowOf(a).getResultIntent().getStringExtra("replace_key"));
		assertTrue(a.isFinishing());
	}
}
