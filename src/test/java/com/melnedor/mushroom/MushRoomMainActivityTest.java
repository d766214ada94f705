/*
 * Checks the main menu grid and its tiles, and provides the shared view-search and tap helpers
 * that the memo and contacts tests import. tiles and tile read the grid in llBody through its
 * adapter, and first, findText and firstText search a view tree depth first. clickText taps a view
 * by its text and then idles the main looper. The tests check the tile order against a setting,
 * the clipboard copy of handed-back text, the password tile's install dialog, and starting another
 * app that registers the intercept action.
 */
package com.melnedor.mushroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import com.melnedor.common.view.ImageTextView;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class MushRoomMainActivityTest {

	/** The first text of each tile, in grid order. */
	static List<String> tiles(Activity activity) {
		// The grid is the first child of llBody, and each tile is built fresh from the adapter.
		GridView gv = (GridView) ((ViewGroup) activity.findViewById(R.id.llBody)).getChildAt(0);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < gv.getAdapter().getCount(); i++) {
			View tile = gv.getAdapter().getView(i, null, gv);
			texts.add(firstText(tile));
		}
		return texts;
	}

	/** The tile whose first text is this. */
	static View tile(Activity activity, String text) {
		GridView gv = (GridView) ((ViewGroup) activity.findViewById(R.id.llBody)).getChildAt(0);
		for (int i = 0; i < gv.getAdapter().getCount(); i++) {
			View tile = gv.getAdapter().getView(i, null, gv);
			if (text.equals(firstText(tile))) {
				return tile;
			}
		}
		// No matching tile gives null, and a caller that taps it fails with a
		// NullPointerException.
		return null;
	}

	/** The first view of this class under v, v included. */
	static <T extends View> T first(View v, Class<T> c) {
		// Pre-order search: v itself is checked before its children, and the first match in child
		// order wins.
		if (c.isInstance(v)) {
			return c.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = first(((ViewGroup) v).getChildAt(i), c);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Taps the clickable view holding this text (leading spaces aside). */
	static void clickText(View v, String text) {
		// The text is compared after trimming, so leading or trailing spaces in the label do not
		// matter.
		View t = findText(v, text);
		assertNotNull(text, t);
		// The text view is often not the click target, so the loop climbs to the nearest clickable
		// ancestor.
		while (!t.isClickable()) {
			t = (View) t.getParent();
		}
		t.performClick();
		// Idling the main looper lets the posted dialogs, toasts and list updates happen before
		// the next assert.
		ShadowLooper.idleMainLooper();
	}

	static View findText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View t = findText(((ViewGroup) v).getChildAt(i), text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	static String firstText(View v) {
		TextView tv = first(v, TextView.class);
		// Gives null when v holds no TextView.
		return tv == null ? null : tv.getText().toString();
	}

	@Test
	public void tilesFollowTheSettingsAndHandedBackTextGoesToTheClipboard() {
		Context app = RuntimeEnvironment.getApplication();
		// Turning keyMemo off must remove the memo tile from the grid.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean(app.getString(R.string.keyMemo), false).commit();
		ActivityController<MushRoomMainActivity> controller = Robolectric.buildActivity(MushRoomMainActivity.class).setup();
		MushRoomMainActivity activity = controller.get();
		List<String> texts = tiles(activity);
		assertFalse(texts.contains("メモまっしゅ"));
		assertTrue(texts.contains("絵文字"));
		// The password tile and the other-apps tile stay at the end, in that order, whatever the
		// settings.
		assertEquals("その他の", texts.get(texts.size() - 1));
		assertEquals("パスワード", texts.get(texts.size() - 2));

		// The result is delivered directly, and the replace_key text is copied to the clipboard,
		// confirmed with a toast, and the menu finishes.
		activity.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("replace_key", "こんにちは"));
		ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("こんにちは", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(app.getString(R.string.finCopy), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void passwordKeeperTileOffersTheMarketWhenThatAppIsMissing() {
		// With activity checking on, any started intent that no activity resolves fails, so
		// neither the password app nor the market can open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MushRoomMainActivity activity = Robolectric.buildActivity(MushRoomMainActivity.class).setup().get();
		tile(activity, "パスワード").performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.pkTitle), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.pkInstall), shadowOf(dialog).getMessage().toString());
		// no market app either: nothing opens, and the menu stays
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		tile(activity, "パスワード").performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Turning checking off lets the market intent start, and it searches by the password app's
		// package name.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://search?q=pname:com.passwordHolder"), market.getData());
	}

	@Test
	public void otherMushroomsTileListsAnotherAppStartsItAndItsTextGoesToTheClipboard() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowPackageManager spm = shadowOf(app.getPackageManager());
		ComponentName other = new ComponentName("org.example.other", "org.example.other.OtherMushroom");
		// The other app's activity is registered with a label and a filter for the intercept
		// action and the default category, which is what the other-apps list looks for.
		ActivityInfo info = spm.addActivityIfNotPresent(other);
		info.nonLocalizedLabel = "よそのまっしゅ";
		spm.addOrUpdateActivity(info);
		IntentFilter filter = new IntentFilter("com.adamrocker.android.simeji.ACTION_INTERCEPT");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		spm.addIntentFilterForActivity(other, filter);

		MushRoomMainActivity activity = Robolectric.buildActivity(MushRoomMainActivity.class).setup().get();
		tile(activity, "その他の").performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View list = shadowOf(dialog).getView();
		// only the other app: this app's own mushrooms are left out
		ImageTextView row = first(list, ImageTextView.class);
		// The row's parent holds exactly one row.
		assertEquals(1, ((ViewGroup) row.getParent()).getChildCount());
		clickText(row, "よそのまっしゅ");
		// Choosing an app closes the dialog.
		assertFalse(dialog.isShowing());

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The other app is started for result with request code 1, the replace category and an
		// empty replace_key text.
		assertEquals(1, started.requestCode);
		assertEquals(other, started.intent.getComponent());
		assertTrue(started.intent.hasCategory("com.adamrocker.android.simeji.REPLACE"));
		assertEquals("", started.intent.getStringExtra("replace_key"));

		// The text handed back by the other app goes to the clipboard, and the menu finishes.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("replace_key", "よそのもじ"));
		ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("よそのもじ", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertTrue(activity.isFinishing());
	}
}
