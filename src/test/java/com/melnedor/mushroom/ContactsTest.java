/*
 * Exercises the contacts, contact detail, profile and mail picker screens, and the static
 * ContactUtility helpers, against ContactsProviderStub. The stub is registered under the contacts
 * authority before each test. The insert, data and person helpers write raw contacts, data rows
 * and groups through the ContentResolver. seedAddressBook and seedProfile build the fixtures from
 * these helpers. The screen tests read lists back as strings with rows, tap rows with check, and
 * wait for lists that load in the background with reloaded. Results are passed from the detail
 * screen to its caller with receiveResult, and the text under replace_key is checked.
 */
package com.melnedor.mushroom;

import static com.melnedor.mushroom.MushRoomMainActivityTest.clickText;
import static com.melnedor.mushroom.MushRoomMainActivityTest.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnedor.common.contact.ContactUtility;
import com.melnedor.common.data.Contact;
import com.melnedor.common.data.IndexData;
import com.melnedor.mushroom.profile.MushRoomProfileActivity;
import com.melnedor.stub.ContactsProviderStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Contacts, profile and mail picker screens on the contacts stand-in, in a Japanese locale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class ContactsTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final ContentResolver cr = app.getContentResolver();

	@Before
	public void register() {
		// The provider is registered again before every test, so the rows inserted in one test go
		// to the provider set up for that test.
		Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
	}

	/**
	 * kv holds alternating column names and values. Every non-null value is stored as its
	 * String.valueOf text, so starred 1 becomes "1". A null value is stored as null, and with a
	 * null idKey no id column is written. The returned id is parsed from the URI that the insert
	 * gives back.
	 */
	private long insert(Uri uri, String idKey, long id, Object... kv) {
		ContentValues v = new ContentValues();
		if (idKey != null) {
			v.put(idKey, id);
		}
		for (int i = 0; i < kv.length; i += 2) {
			v.put((String) kv[i], kv[i + 1] == null ? null : String.valueOf(kv[i + 1]));
		}
		return ContentUris.parseId(cr.insert(uri, v));
	}

	/**
	 * Appends the mimetype pair after the caller's columns and ties the row to its raw contact
	 * through raw_contact_id.
	 */
	private long data(long raw, String mimetype, Object... kv) {
		List<Object> all = new ArrayList<Object>(Arrays.asList(kv));
		all.addAll(Arrays.asList("mimetype", mimetype));
		return insert(ContactsContract.Data.CONTENT_URI, "raw_contact_id", raw, all.toArray());
	}

	/**
	 * Writes the raw contact with its starred flag, then a name row (data1 display name, data3
	 * family, data2 given, data9 and data7 readings), a mobile phone row only when phone is
	 * non-null, and a home email row. It returns the raw id so that callers can add more data rows
	 * to it.
	 */
	private long person(int starred, String family, String given, String kFamily, String kGiven, String phone, String mail) {
		long raw = insert(ContactsContract.RawContacts.CONTENT_URI, null, 0, "starred", starred);
		data(raw, StructuredName.CONTENT_ITEM_TYPE, "data1", family + " " + given, "data3", family, "data2", given,
				"data9", kFamily, "data7", kGiven);
		if (phone != null) {
			data(raw, Phone.CONTENT_ITEM_TYPE, "data1", phone, "data2", Phone.TYPE_MOBILE);
		}
		data(raw, Email.CONTENT_ITEM_TYPE, "data1", mail, "data2", Email.TYPE_HOME);
		return raw;
	}

	/** 山田 (a favourite in 友人, with an address and an IM), 佐藤, 伊藤 (only in My Contacts), Smith (no reading). */
	private void seedAddressBook() {
		// The system_id marks this as the system group, which is why 伊藤, its only member, still
		// appears in the no-group list.
		long my = insert(ContactsContract.Groups.CONTENT_URI, null, 0, "title", "My Contacts", "system_id", "Contacts");
		long friends = insert(ContactsContract.Groups.CONTENT_URI, null, 0, "title", "友人");
		long yamada = person(1, "山田", "太郎", "ヤマダ", "タロウ", "090-1111-2222", "taro@example.jp");
		data(yamada, StructuredPostal.CONTENT_ITEM_TYPE, "data1", "東京都千代田区丸の内1-1", "data2", StructuredPostal.TYPE_HOME);
		data(yamada, Im.CONTENT_ITEM_TYPE, "data1", "taro@im.example.jp", "data5", Im.PROTOCOL_GOOGLE_TALK);
		// A membership row stores the group's row id in data1.
		data(yamada, GroupMembership.CONTENT_ITEM_TYPE, "data1", friends);
		person(0, "佐藤", "花子", "サトウ", "ハナコ", "03-3333-4444", "hanako@example.jp");
		long ito = person(0, "伊藤", "一郎", "イトウ", "イチロウ", null, "ichiro@example.jp");
		data(ito, GroupMembership.CONTENT_ITEM_TYPE, "data1", my);
		// Smith has no reading, so he falls under the "#" header at the end of the list.
		person(0, "Smith", "John", null, null, null, "john@example.com");
	}

	private void seedProfile() {
		// The profile raw contact is inserted with no columns, and its data rows below reuse its
		// id as _id on the profile entity URI.
		long owner = insert(ContactsContract.Profile.CONTENT_URI, null, 0);
		Uri entities = ContactsContract.RawContactsEntity.PROFILE_CONTENT_URI;
		insert(entities, "_id", owner, "mimetype", StructuredName.CONTENT_ITEM_TYPE, "data3", "鈴木", "data2", "次郎",
				"data9", "スズキ", "data7", "ジロウ");
		insert(entities, "_id", owner, "mimetype", Phone.CONTENT_ITEM_TYPE, "data1", "080-5555-6666", "data2", Phone.TYPE_MOBILE);
		insert(entities, "_id", owner, "mimetype", Email.CONTENT_ITEM_TYPE, "data1", "jiro@example.jp", "data2", Email.TYPE_WORK);
	}

	/** What each row of a contact list stands for: the index word or the name. */
	static List<String> rows(Adapter a) {
		// A null adapter gives an empty list, because the loop condition fails at once.
		List<Contact> items = new ArrayList<Contact>();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			items.add((Contact) a.getItem(i));
		}
		return rows(items);
	}

	static List<String> rows(List<Contact> list) {
		List<String> rows = new ArrayList<String>();
		for (Contact c : list) {
			// Header rows give their trimmed index word, and other rows give the full name,
			// falling back to the name when the full name is null.
			rows.add(c.isIndexFlag() ? c.getIndexWord().trim() : c.getFullName() != null ? c.getFullName() : c.getName());
		}
		return rows;
	}

	/** Checks the rows at the given positions by tapping them. */
	static void check(ListView lv, int... positions) {
		for (int p : positions) {
			// A null convertView makes the adapter build a fresh row, and performClick on it
			// toggles that contact's check.
			lv.getAdapter().getView(p, null, lv).performClick();
		}
	}

	/** The contact list is loaded on a worker thread and shown through the main looper. */
	private static ListView reloaded(ListView lv, Adapter before) throws InterruptedException {
		// Polls at most 500 times, 10 ms apart, for about 5 seconds. Each pass idles the main
		// looper so the posted adapter swap can run. If nothing changes in time, lv is returned
		// anyway and the caller's assert fails.
		for (int i = 0; i < 500 && lv.getAdapter() == before; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return lv;
	}

	private static ListView pick(MushRoomContacts a, ListView lv, String button, String entry) throws InterruptedException {
		// The old adapter is kept so that reloaded can tell when the filtered list has replaced
		// it.
		Adapter before = lv.getAdapter();
		clickText(a.findViewById(R.id.llTab), button);
		// The group or kana choice is made in the dialog that the tab button just opened.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry);
		return reloaded(lv, before);
	}

	@Test
	public void contactsScreenNarrowsOpensAContactAndHandsBackTheCheckedFields() throws Exception {
		seedAddressBook();
		MushRoomContacts a = Robolectric.buildActivity(MushRoomContacts.class).setup().get();
		// Passing null as the old adapter waits until the first loaded adapter is set.
		ListView lv = reloaded((ListView) ((LinearLayout) a.findViewById(R.id.llMainView)).getChildAt(0), null);
		// Rows are grouped under half-width kana headers taken from each reading: イトウ goes under
		// ｱ, サトウ under ｻ, ヤマダ under ﾔ. The contact without a reading goes last, under "#".
		assertEquals(Arrays.asList("ｱ", "伊藤 一郎", "ｻ", "佐藤 花子", "ﾔ", "山田 太郎", "#", "Smith John"), rows(lv.getAdapter()));
		ListView index = (ListView) a.findViewById(R.id.lvIndex);
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < index.getAdapter().getCount(); i++) {
			words.add(((IndexData) index.getAdapter().getItem(i)).getWord());
		}
		// The side index puts "・" between its heads.
		assertEquals(Arrays.asList("ｱ", "・", "ｻ", "・", "ﾔ", "・", "#"), words);
		assertEquals(View.VISIBLE, index.getVisibility());

		assertEquals(Arrays.asList("ﾔ", "山田 太郎"), rows(pick(a, lv, "グループ検索", "友人").getAdapter()));
		// The favourites list shows only starred contacts and no header rows.
		assertEquals(Arrays.asList("山田 太郎"), rows(pick(a, lv, "グループ検索", "お気に入り").getAdapter()));
		// 伊藤 is included because membership in the system group counts as having no group.
		assertEquals(Arrays.asList("ｱ", "伊藤 一郎", "ｻ", "佐藤 花子", "#", "Smith John"),
				rows(pick(a, lv, "グループ検索", "グループなし").getAdapter()));
		// The さ行 choice keeps only readings that start in the サ row.
		assertEquals(Arrays.asList("ｻ", "佐藤 花子"), rows(pick(a, lv, "カナ検索", "さ行").getAdapter()));
		pick(a, lv, "グループ検索", "すべての連絡先");

		EditText search = first(a.findViewById(R.id.llTab), EditText.class);
		search.setText("はなこ");
		// The search applies as soon as the text changes, without waiting for a reload. The
		// hiragana はなこ matches the katakana reading ハナコ.
		assertEquals(Arrays.asList("佐藤 花子"), rows(lv.getAdapter()));
		// The side index is hidden while a search is active.
		assertEquals(View.GONE, index.getVisibility());
		search.setText("");

		// open 山田 太郎
		((ViewGroup) lv.getAdapter().getView(5, null, lv)).getChildAt(0).performClick();
		// The row at position 5 is 山田 太郎 (after ｱ, 伊藤, ｻ, 佐藤, ﾔ). Tapping its first child starts
		// the detail screen for a result, and that intent is used to build the detail screen.
		Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
		MushRoomShowContact show = Robolectric.buildActivity(MushRoomShowContact.class, open).setup().get();
		ListView fields = show.getListView();
		// The name and its reading are each joined with two spaces, and then come the phone, mail,
		// address and IM rows.
		assertEquals(Arrays.asList("山田  太郎", "ヤマダ  タロウ", "090-1111-2222", "taro@example.jp", "東京都千代田区丸の内1-1",
				"taro@im.example.jp"), rows(fields.getAdapter()));
		clickText(show.findViewById(R.id.llTab), "入力");
		// With nothing checked, 入力 only shows this toast and leaves the screen open.
		assertEquals("連絡先の情報にチェックをしてください", ShadowToast.getTextOfLatestToast());
		assertTrue(!show.isFinishing());
		// Checking rows 2 and 4 picks the phone number and the address.
		check(fields, 2, 4);
		clickText(show.findViewById(R.id.llTab), "入力");
		assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());
		shadowOf(a).receiveResult(open, Activity.RESULT_OK, shadowOf(show).getResultIntent());
		// The checked fields are joined with " \n" in list order, and the contacts screen passes
		// the text on and finishes.
		assertEquals("090-1111-2222 \n東京都千代田区丸の内1-1", shadowOf(a).getResultIntent().getStringExtra("replace_key"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void profileTileShowsTheOwnersFieldsAndHandsBackTheCheckedOnes() {
		seedProfile();
		MushRoomProfileActivity p = Robolectric.buildActivity(MushRoomProfileActivity.class).setup().get();
		// When a profile exists, the profile screen starts the detail screen at once, and that
		// intent is used to build it.
		Intent open = shadowOf(p).getNextStartedActivityForResult().intent;
		MushRoomShowContact show = Robolectric.buildActivity(MushRoomShowContact.class, open).setup().get();
		assertEquals("プロフィールまっしゅ", ((TextView) show.findViewById(R.id.tvAbTitle)).getText().toString());
		assertEquals(Arrays.asList("鈴木  次郎", "スズキ  ジロウ", "080-5555-6666", "jiro@example.jp"), rows(show.getListView().getAdapter()));
		// Rows 0 and 3 are the name and the work mail.
		check(show.getListView(), 0, 3);
		clickText(show.findViewById(R.id.llTab), "入力");
		shadowOf(p).receiveResult(open, Activity.RESULT_OK, shadowOf(show).getResultIntent());
		assertEquals("鈴木  次郎 \njiro@example.jp", shadowOf(p).getResultIntent().getStringExtra("replace_key"));
		assertTrue(p.isFinishing());
	}

	@Test
	public void profileTileSaysSoWhenThereIsNoProfile() {
		seedAddressBook();
		MushRoomProfileActivity p = Robolectric.buildActivity(MushRoomProfileActivity.class).setup().get();
		// With no profile rows, the screen shows a toast, starts nothing and finishes.
		assertEquals("電話帳アプリからプロフィールを登録してください。", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(p).getNextStartedActivity());
		assertTrue(p.isFinishing());
	}

	@Test
	public void mailPickerHandsBackTheCheckedAddressesJoinedWithCommas() {
		seedAddressBook();
		MushRoomMailPickerActivity m = Robolectric.buildActivity(MushRoomMailPickerActivity.class).setup().get();
		// The mail picker lists every contact with a mail address, in reading order and without
		// headers.
		assertEquals(Arrays.asList("伊藤 一郎", "佐藤 花子", "山田 太郎", "Smith John"), rows(m.getListView().getAdapter()));
		clickText(m.findViewById(R.id.llTab), "入力");
		assertEquals(app.getString(R.string.errorMailMsg), ShadowToast.getTextOfLatestToast());
		assertTrue(!m.isFinishing());
		// a new row shows its contact's check, so the second tap on the first row unchecks it
		check(m.getListView(), 0, 1, 3, 0);
		clickText(m.findViewById(R.id.llTab), "入力");
		assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
		// The taps 0, 1, 3 and 0 leave rows 1 and 3 checked, so the mails of 佐藤 and Smith are
		// joined with commas in list order.
		assertEquals("hanako@example.jp,john@example.com", shadowOf(m).getResultIntent().getStringExtra("replace_key"));
	}

	@Test
	public void mailPickerWritesNamesWhenTheSettingIsOnAndPhoneNumbersInSmsMode() {
		seedAddressBook();
		// With keyMailName on, each address is written as "name <mail>".
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.keyMailName), true).commit();
		MushRoomMailPickerActivity m = Robolectric.buildActivity(MushRoomMailPickerActivity.class).setup().get();
		check(m.getListView(), 0, 2);
		clickText(m.findViewById(R.id.llTab), "入力");
		assertEquals("伊藤 一郎 <ichiro@example.jp>,山田 太郎 <taro@example.jp>", shadowOf(m).getResultIntent().getStringExtra("replace_key"));

		m = Robolectric.buildActivity(MushRoomMailPickerActivity.class).setup().get();
		// SMS mode lists only contacts with a phone number and joins the checked numbers with ";".
		clickText(m.findViewById(R.id.llTab), "メール/sms");
		ListView lv = m.getListView();
		assertEquals(Arrays.asList("佐藤 花子", "山田 太郎"), rows(lv.getAdapter()));
		check(lv, 0, 1);
		clickText(m.findViewById(R.id.llTab), "入力");
		assertEquals("03-3333-4444;090-1111-2222", shadowOf(m).getResultIntent().getStringExtra("replace_key"));
	}

	/**
	 * Builds a Contact with only the name, reading, main phone and company fields set.
	 */
	private static Contact contact(String name, String reading, String phone, String company) {
		Contact c = new Contact();
		c.setFullName(name);
		c.setPhoneticFullName(reading);
		c.setMainPhoneNumber(phone);
		c.setMainOrganizationCompany(company);
		return c;
	}

	@Test
	public void kanaIndexFoldsEachInitialOntoItsRowHead() {
		// MATOME_ON folds voiced and semi-voiced kana onto their half-width row head (ガ to ｶ, ぽ to
		// ﾊ) and ﾝ onto ﾜ, and upper-cases Latin letters. MATOME_OFF keeps the character
		// unchanged. MATOME_KANAYO maps き to ｷ.
		assertEquals('ｶ', ContactUtility.checkKanaIndex('ガ', ContactUtility.MATOME_ON));
		assertEquals('ﾊ', ContactUtility.checkKanaIndex('ぽ', ContactUtility.MATOME_ON));
		assertEquals('ﾜ', ContactUtility.checkKanaIndex('ﾝ', ContactUtility.MATOME_ON));
		assertEquals('B', ContactUtility.checkKanaIndex('b', ContactUtility.MATOME_ON));
		assertEquals('が', ContactUtility.checkKanaIndex('が', ContactUtility.MATOME_OFF));
		assertEquals('ｷ', ContactUtility.checkKanaIndex('き', ContactUtility.MATOME_KANAYO));
		// one header per row, and "#" once for every name without a reading
		List<Contact> list = Arrays.asList(contact("加藤", "カトウ", null, null), contact("後藤", "ゴトウ", null, null),
				contact("田中", "たなか", null, null), contact("X", "", null, null), contact("Y", null, null, null));
		// カトウ and ゴトウ share the ｶ header, the hiragana たなか gets ﾀ, and the empty and the null
		// reading share a single "#" header.
		assertEquals(Arrays.asList("ｶ", "加藤", "後藤", "ﾀ", "田中", "#", "X", "Y"), rows((ContactUtility.getKanaDataList(list, app))));
	}

	@Test
	public void searchMatchesPhoneDigitsKanaInEitherScriptAndLatinInAnyCase() {
		List<Contact> list = Arrays.asList(contact("山田 太郎", "ヤマダ タロウ", "090-1111-2222", null),
				contact("佐藤 花子", "ｻﾄｳ ﾊﾅｺ", null, "Acme"), contact("Smith John", "", null, null));
		// The digits match the hyphenated number.
		assertEquals(Arrays.asList("山田 太郎"), rows((ContactUtility.getSearchContactListAll(app, list, "09011112222"))));
		// だたろ matches ヤマダ タロウ across the space between its words, and across hiragana and
		// katakana.
		assertEquals(Arrays.asList("山田 太郎"), rows((ContactUtility.getSearchContactListAll(app, list, "だたろ"))));
		// The hiragana query also matches the half-width katakana reading ﾊﾅｺ.
		assertEquals(Arrays.asList("佐藤 花子"), rows((ContactUtility.getSearchContactListAll(app, list, "はなこ"))));
		assertEquals(Arrays.asList("Smith John"), rows((ContactUtility.getSearchContactListAll(app, list, "JOHN"))));
		assertEquals(Arrays.asList("佐藤 花子"), rows((ContactUtility.getSearchContactListAll(app, list, "ACME"))));
		// A query of only spaces returns the very same list, not a copy of it.
		assertSame(list, ContactUtility.getSearchContactListAll(app, list, " "));
		// No match gives null, not an empty list.
		assertNull(ContactUtility.getSearchContactListAll(app, list, "鈴木"));
	}
}
