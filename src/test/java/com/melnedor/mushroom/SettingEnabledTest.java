/*
 * Tests the settings screen: the main screen's settings button opens it, each feature switch
 * enables or disables that feature's activity component, and the main screen's tiles follow after
 * a pause and resume. It also checks that the notice switch posts and removes a notification. tap
 * finds a preference's row by identity in the list adapter and clicks it, the same path a user's
 * tap takes.
 */
package com.melnedor.mushroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingEnabledTest {

	/** Taps the row of this preference in the settings list. */
	static void tap(SettingEnabled activity, int keyId) {
		Preference p = activity.findPreference(activity.getString(keyId));
		ListView lv = activity.getListView();
		ListAdapter a = lv.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			// Adapter items are the Preference objects themselves, so matching by reference finds
			// the row; a preference not listed fails the test.
			if (a.getItem(i) == p) {
				lv.performItemClick(a.getView(i, null, lv), i, a.getItemId(i));
				return;
			}
		}
		throw new AssertionError("no row for " + p);
	}

	@Test
	public void settingsButtonOpensSettingsWhereUncheckingFeaturesHidesTilesAndDisablesScreens() {
		ActivityController<MushRoomMainActivity> mc = Robolectric.buildActivity(MushRoomMainActivity.class).setup();
		MushRoomMainActivity main = mc.get();
		main.findViewById(R.id.btnSetting).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingEnabled.class.getName(), started.getComponent().getClassName());

		// Built from the intent the main screen started, as a real launch would be.
		SettingEnabled settings = Robolectric.buildActivity(SettingEnabled.class, started).setup().get();
		ShadowLooper.idleMainLooper();
		// Each switch key is paired with the activity it controls, named relative to the app's
		// package.
		Object[][] features = {
				{R.string.keyEmojiMush, ".emoji.MushRoomEmoji"},
				{R.string.keyProfile, ".profile.MushRoomProfileActivity"},
				{R.string.keyContacts, ".MushRoomContacts"},
				{R.string.keyMailPick, ".MushRoomMailPickerActivity"},
				{R.string.keyMemo, ".memo.MushRoomMemoActivity"},
				{R.string.keySpeech, ".MushRoomRecognizeSpeechActivity"},
				{R.string.keyTimeMush, ".MushRoomYearActivity"},
				{R.string.keyPostCode, ".MushRoomPostCodeActivity"},
				{R.string.keyBookMark, ".bookmark.MushRoomBookMarkActivity"},
				{R.string.keyHistory, ".history.MushRoomHistoryActivity"}};
		PackageManager pm = settings.getPackageManager();
		for (Object[] f : features) {
			// Each switch starts on, so one tap turns its component off.
			tap(settings, (Integer) f[0]);
			ComponentName cn = new ComponentName(settings, "com.melnedor.mushroom" + f[1]);
			assertEquals(cn.getClassName(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(cn));
		}
		// After pause and resume the main screen rebuilds its tiles, and only the two not tied to
		// a switch remain.
		mc.pause().resume();
		assertEquals(Arrays.asList("パスワード", "その他の"), MushRoomMainActivityTest.tiles(main));

		// A second tap re-enables only the memo component, and its tile comes back ahead of the
		// other two.
		tap(settings, R.string.keyMemo);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				pm.getComponentEnabledSetting(new ComponentName(settings, "com.melnedor.mushroom.memo.MushRoomMemoActivity")));
		mc.pause().resume();
		assertEquals(Arrays.asList("メモまっしゅ", "パスワード", "その他の"), MushRoomMainActivityTest.tiles(main));
	}

	@Test
	public void noticePostsAndCancelsTheNotification() {
		SettingEnabled settings = Robolectric.buildActivity(SettingEnabled.class).setup().get();
		ShadowLooper.idleMainLooper();
		ShadowNotificationManager nm = shadowOf((NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE));
		// The first tap posts a notification under the app_name id that clear-all does not remove
		// and whose tap opens the main screen.
		tap(settings, R.string.keyNotice);
		Notification n = nm.getNotification(R.string.app_name);
		assertNotNull(n);
		assertTrue((n.flags & Notification.FLAG_NO_CLEAR) != 0);
		assertEquals(MushRoomMainActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		tap(settings, R.string.keyNotice);
		// The second tap cancels it, leaving no notification.
		assertEquals(0, nm.size());
	}
}
