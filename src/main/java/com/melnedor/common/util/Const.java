/*
 * Gathers shared constants as public static fields: keys for the shared preferences and for intent
 * extras, integer codes for pages, activity results, contact data kinds, group kinds, call-log
 * filters, kana conversion and backup kinds, plus fixed package names and folder paths. Nothing
 * here holds state or logic. The primitive and String values are compile-time constants inlined
 * into the code that reads them, so a changed value only reaches callers once they are rebuilt.
 * Each group is its own numbering scheme, so equal numbers in different groups only clash where
 * one switch or comparison mixes them.
 */
package com.melnedor.common.util;

public class Const {

	public static final String DATA_GROUP_LIST = "data_group_list";
	public static final String DATA_GROUP_INDEX = "data_group_index";

	/**
	 * Page codes are not all unique: PEOPLE_LIST and ACCOUNT_CHECK_LIST are both 1, and
	 * MAIL_PICKER and ACCOUNT_LIST are both 2, so code branching on a page value cannot tell
	 * either pair apart.
	 */
	public static final int PAGE_PEOPLE_LIST = 1;
	public static final int PAGE_ACCOUNT_CHECK_LIST = 1;
	public static final int PAGE_MAIL_PICKER = 2;
	public static final int PAGE_ACCOUNT_LIST = 2;
	public static final int PAGE_SHELF_REGISTRATION = 3;
	public static final int PAGE_MUSHROOM_CONTACTLIST = 4;
	public static final int PAGE_SEARCH_LIST = 5;
	public static final int PAGE_PANEL = 6;
	public static final int PAGE_SEARCH_LIST_PICK = 7;
	public static final int PAGE_DIAL_LIST = 8;
	public static final int PAGE_MAIL_INS = 9;
	public static final int PAGE_BATCH = 10;

	/**
	 * The RESULT_ values in this class are 3, 10, 4 and 5; a new one matched in the same handler
	 * needs a number none of these uses.
	 */
	public static final int RESULT_RINGTONE = 3;
	public static final int RESULT_SYSTEM_RINGTONE = 10;

	/**
	 * Name of the preference file the keys below are stored in; renaming a key string, as opposed
	 * to the constant, leaves values saved under the old string unread.
	 */
	public static final String PREFERENCE_KEY = "gphonepref";
	public static final String PREFERENCE_BGIMAGE_KEY = "keyBgImage";
	public static final String PREFERENCE_BGIMAGE_STR_KEY = "keyBgStrImage";
	public static final String PREFERENCE_TEXTCOLOR_KEY = "keyTextColor";
	public static final String PREFERENCE_BGCOLOR_KEY = "keyBgColor";
	/**
	 * The stored string is keySizeColor although the constant says SIDE; saved settings are found
	 * by the string, not the constant name, so the string has to stay as it is.
	 */
	public static final String PREFERENCE_SIDECOLOR_KEY = "keySizeColor";
	public static final String PREFERENCE_SIDETEXTCOLOR_KEY = "keySizeTextColor";
	public static final String PREFERENCE_INDEXTEXTCOLOR_KEY = "keyIndexTextColor";
	public static final String PREFERENCE_INDEXCOLOR_KEY = "keyIndexColor";
	public static final String PREFERENCE_TABCOLOR_KEY = "keyTabColor";
	public static final String PREFERENCE_TEXTSIZE_KEY = "keyTextSize";
	public static final String PREFERENCE_DIVIDER_STRING_KEY = "keyDividerString";
	public static final String PREFERENCE_PANELCOLOR_KEY = "keyPanelColor";
	public static final String PREFERENCE_DIAL_BGCOLOR_KEY = "keyDialBgColor";
	public static final String PREFERENCE_DIAL_TEXTCOLOR_KEY = "keyDialTextColor";
	public static final String PREFERENCE_DIAL_DIVIDER_STRING_KEY = "keyDialDividerString";

	public static final String PREFERENCE_VERSION = "keyVersion";
	public static final String PREFERENCE_AU_CONF_RULE = "keyAuConfRule";
	public static final String PREFERENCE_ACCOUNT_KEY = "keyAccount";
	public static final String PREFERENCE_PREFIX_CODE_KEY = "keyPreficCode";
	public static final String PREFERENCE_PERSONINFO_CODE_KEY = "keyPIC";
	
	public static final String PREFERENCE_GROUPINFO_CODE_KEY = "keyGIC";

	public static final String URL_SILENT = "http://goo.gl/JK5I9";

	/**
	 * Contact data kinds run from 1 to 8 with no gaps.
	 */
	public static final int TYPE_PHONE = 1;
	public static final int TYPE_MAIL = 2;
	public static final int TYPE_CHAT_MAIL = 3;
	public static final int TYPE_ADDRESS = 4;
	public static final int TYPE_BELONG = 5; // 組織
	public static final int TYPE_WEBSITE = 6; // URL
	public static final int TYPE_EVENT = 7; // Event
	public static final int TYPE_NICKNAME = 8; // ニックネーム

	/**
	 * Negative sentinel group IDs, all distinct from one another; none of them uses -4.
	 */
	public static final long GROUP_ALL = -1L;
	public static final long GROUP_NONE = -2L;
	public static final long GROUP_KANA = -3L;
	/**
	 * Declared as a boxed Long unlike its neighbours, so == against another Long object compares
	 * references; compare with equals or unbox it first.
	 */
	public static final Long GROUP_ORGANIZATION = -5L; // グループなし、組織あり用
														// ID

	public static final String DELETE_IMAGE = "-1";

	/**
	 * Both start with a slash, so they are appended to a root path that has no trailing slash.
	 */
	public static final String SD_FOLDER_PATH = "/gphonebook";
	public static final String SD_BACKUP_FOLDER_PATH = "/backupapp";

	/**
	 * Group kinds 1 to 3 are a separate scheme from the negative group IDs above.
	 */
	public static final int GROUP_KIND_PARENT = 1;
	public static final int GROUP_KIND_CHILD = 2;
	public static final int GROUP_KIND_SYSYTEM = 3;

	public static final int CALL_LOG_ALL = -1;
	public static final int CALL_LOG_CHECK = -2;

	public static final String PACKAGE_PASSWORDKEEPER = "com.passwordHolder";

	public static final String REPLACE_KEY = "replace_key";

	public static final String KEY_NAME = "name";
	public static final String KEY_PHONE_NUMBER = "phone";
	public static final String KEY_SECONDARY_PHONE_NUMBER = "secondary_phone";
	public static final String KEY_EMAIL = "email";
	public static final String KEY_SECONDARY_EMAIL = "secondary_email";
	public static final String KEY_POSTAL = "postal";

	public static final int KANA_CHANGE_HIRAGANA = 0; // ひらがなに変換
	public static final int KANA_CHANGE_ZEN_KATAKANA = 1; // 全角カタカナに変換
	public static final int KANA_CHANGE_HAN_KATAKANA = 2; // 半角カタカナに変換

	/**
	 * These package names only match when the string is exactly the installed package name.
	 */
	public static final String LIB_ACTIVITY_PACKAGE_NAME = "com.melnedor.Activity";
	public static final String QRCODE_SCANNER_PACKAGE_NAME = "com.google.zxing.client.android";
	public static final String BIZCAROID_PACKAGE_NAME = "jp.co.omronsoft.bizcaroid";
	public static final String BACKAPAPP_PACKAGE_NAME = "com.melnedor.backupapp";
	public static final String FREE_PACKAGE_NAME = "com.phoneBook";
	public static final String GPHONEBOOK_PRO_PACKAGE_NAME = "com.phoneBook.pro";

	public static final String BIZCAROID_FLAG_KEY = "bizcaroidflag";
	public static final String BIZCAROID_NAME = "bizcaroid_name";
	public static final String BIZCAROID_PHONETIC = "bizcaroid_phonetic";
	public static final String BIZCAROID_FAX = "bizcaroid_fax";
	public static final String BIZCAROID_MOBILE = "bizcaroid_mobile";
	public static final String BIZCAROID_ADDRESS = "bizcaroid_address";
	public static final String BIZCAROID_MEMO = "bizcaroid_memo";
	public static final String BIZCAROID_MAIL = "bizcaroid_mail";
	public static final String BIZCAROID_WEB = "bizcaroid_web";
	public static final String BIZCAROID_COMPANY = "bizcaroid_company";
	public static final String BIZCAROID_DEPARTMENT = "bizcaroid_department";
	public static final String BIZCAROID_POSITION = "bizcaroid_position";
	public static final String BIZCAROID_IMAGE = "bizcaroid_image";
	/**
	 * The string "1" rather than an int, so a flag read back has to be compared with equals
	 * against this string.
	 */
	public static final String BIZCAROID_FLAG_DATA = "1";
	public static final String BIZCAROID_TEL = "bizcaroid_tel";
	public static final String BIZCAROID_ZIPCODE = "bizcaroid_zipcode";

	public static final int RESULT_CONTACT_EDIT = 4;
	public static final int RESULT_CONTACT_DELETE = 5;

	public static final String SIM_DOCOMO = "44010";
	public static final String SIM_SOFTBANK = "44020";
	public static final String SIM_AU = "44070";
	/**
	 * Four underscores; text joined with it only splits back into the same parts if no part itself
	 * contains four underscores.
	 */
	public static final String ACCOUNT_DIVIDER = "____";

	
	/**
	 * Backup kinds start at 0, unlike the page and type codes, which start at 1.
	 */
	public static final int BACKUP_KIND_CONTACT = 0;
	public static final int BACKUP_KIND_CALLLOG = 1;
	public static final int BACKUP_KIND_SMS = 2;
}
