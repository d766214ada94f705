/*
 * Shows a preference screen from the settingenabled XML and reacts to each checkbox as it is
 * toggled. The notice checkbox posts or cancels a persistent notification that opens
 * MushRoomMainActivity. Every other listener enables or disables one activity component through a
 * PackageManager instance shared by all the listeners. The two static helpers read stored checkbox
 * values from the default SharedPreferences, where this PreferenceActivity's preferences are kept.
 */
package com.melnedor.mushroom;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Window;

public class SettingEnabled extends PreferenceActivity {
	
	public static String PREFERENCE_KEY = "mushroompackpref";
	public static String PREFERENCE_PROFILE = "preference_profile";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// A window feature has to be requested before any content is added, so this runs before
		// addPreferencesFromResource.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
				
		// Every findPreference call below needs its key to exist in this XML; a missing key
		// returns null, and the following setOnPreferenceChangeListener call would then throw.
		addPreferencesFromResource(R.xml.settingenabled);
		CheckBoxPreference cbpNotice = (CheckBoxPreference) findPreference(getString(R.string.keyNotice));
		cbpNotice.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference,
					Object newValue) {
				// For a CheckBoxPreference, newValue is the Boolean state the box is about to
				// take, so true means the user just checked it.
				if((Boolean)newValue){
					// 通知マネージャを取得
					NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
					// 通知を作成
					Notification notification = new Notification(R.drawable.mushroom, "マッシュルームパック", System.currentTimeMillis());
					// 個別ウィンドウ呼び出しの指定
					Intent intent = new Intent(SettingEnabled.this.getApplicationContext(), MushRoomMainActivity.class);
					// Request code 0 and flags 0; tapping the notification starts
					// MushRoomMainActivity from the application context.
					PendingIntent contentIntent = PendingIntent.getActivity(SettingEnabled.this.getApplicationContext(), 0, intent, 0);
					notification.setLatestEventInfo(SettingEnabled.this.getApplicationContext(), "マッシュルームパック", "マッシュルームパックを起動します", contentIntent);
					// Plain assignment replaces any flags already set; FLAG_NO_CLEAR keeps the
					// entry through a clear-all, so unchecking the box is what removes it.
					notification.flags = Notification.FLAG_NO_CLEAR;
					// The resource id R.string.app_name serves as the notification id; cancel in
					// the else branch uses the same id, so both branches act on this one entry.
					notificationManager.notify(R.string.app_name, notification);
				}else{
					NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
					notificationManager.cancel(R.string.app_name);
				}
		        // Returning true accepts the change, so the preference stores the new checked
		        // state; returning false would leave the box as it was.
		        return true;
			}
		});
		
		// Declared final so the anonymous listeners below can capture it; they all share this
		// single instance.
		final PackageManager pm = getPackageManager();
		
		// From here on, each checkbox maps to one activity: checked sets
		// COMPONENT_ENABLED_STATE_ENABLED and unchecked sets DISABLED. A disabled activity cannot
		// be resolved or launched until it is enabled again.
		CheckBoxPreference cbpProfile = (CheckBoxPreference) findPreference(getString(R.string.keyProfile));
		cbpProfile.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					// DONT_KILL_APP keeps this process running while the component state changes.
					// This class name is fixed, while some listeners below build theirs from
					// getPackageName(); the two forms only match while the package name is
					// com.melnedor.mushroom.
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), "com.melnedor.mushroom.profile.MushRoomProfileActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), "com.melnedor.mushroom.profile.MushRoomProfileActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
		CheckBoxPreference cbpMemo = (CheckBoxPreference) findPreference(getString(R.string.keyMemo));
		cbpMemo.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), "com.melnedor.mushroom.memo.MushRoomMemoActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), "com.melnedor.mushroom.memo.MushRoomMemoActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
		CheckBoxPreference cbpEmoji = (CheckBoxPreference) findPreference(getString(R.string.keyEmojiMush));
		cbpEmoji.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), "com.melnedor.mushroom.emoji.MushRoomEmoji"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), "com.melnedor.mushroom.emoji.MushRoomEmoji"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
		CheckBoxPreference cbpContacts = (CheckBoxPreference) findPreference(getString(R.string.keyContacts));
		cbpContacts.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					// The class name is derived here, for example "com.melnedor.mushroom" +
					// ".MushRoomContacts" gives com.melnedor.mushroom.MushRoomContacts.
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomContacts"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomContacts"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
		CheckBoxPreference cbpMailPick = (CheckBoxPreference) findPreference(getString(R.string.keyMailPick));
		cbpMailPick.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomMailPickerActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomMailPickerActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
		CheckBoxPreference cbpSpeech = (CheckBoxPreference) findPreference(getString(R.string.keySpeech));
		cbpSpeech.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomRecognizeSpeechActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomRecognizeSpeechActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
		CheckBoxPreference cbpTimeMush = (CheckBoxPreference) findPreference(getString(R.string.keyTimeMush));
		cbpTimeMush.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomYearActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomYearActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
		CheckBoxPreference cbpPostCode = (CheckBoxPreference) findPreference(getString(R.string.keyPostCode));
		cbpPostCode.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomPostCodeActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".MushRoomPostCodeActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
		CheckBoxPreference cbpBookMark = (CheckBoxPreference) findPreference(getString(R.string.keyBookMark));
		cbpBookMark.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					// The sub-package form gives
					// com.melnedor.mushroom.bookmark.MushRoomBookMarkActivity, which is the
					// bookmark list activity in this program.
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".bookmark.MushRoomBookMarkActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".bookmark.MushRoomBookMarkActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
		CheckBoxPreference cbpHistory = (CheckBoxPreference) findPreference(getString(R.string.keyHistory));
		cbpHistory.setOnPreferenceChangeListener(new OnPreferenceChangeListener(){
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				if((Boolean)newValue){
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".history.MushRoomHistoryActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}else{
					pm.setComponentEnabledSetting(new ComponentName(getPackageName(), getPackageName() + ".history.MushRoomHistoryActivity"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
		        return true;
			}
		});
		
	}
	
	/**
	 * Reads a checkbox's stored value by key. The default is true, so a key that has never been
	 * written counts as checked, for example before the settings screen is first changed.
	 */
	public static boolean getCbpChecked(Context app, String key){
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);
		return pref.getBoolean(key, true);
	}
	
	/**
	 * Unlike getCbpChecked, this falls back to false when the keyMailName value has never been
	 * stored.
	 */
	public static boolean getMailName(Context app){
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);
		return pref.getBoolean(app.getString(R.string.keyMailName), false);
	}

}
