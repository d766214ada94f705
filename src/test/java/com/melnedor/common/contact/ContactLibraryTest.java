/*
 * Robolectric tests in a Japanese locale that round-trip contacts, the owner profile and groups
 * through the contact utilities. Each test writes data with ContactEditUtility, UserProfileUtility
 * or GroupUtility, reads it back, and compares the one-line text from card with FULL or UPDATED.
 * Backup tests write a file under external storage with BackUpUtility, delete the contacts,
 * restore into the same account, and expect the same cards. Every test relies on the provider
 * being empty when it starts.
 */
package com.melnedor.common.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;

import com.melnedor.common.data.Account;
import com.melnedor.common.data.BackupData;
import com.melnedor.common.data.Contact;
import com.melnedor.common.data.Group;
import com.melnedor.stub.ContactsProviderStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Contact, profile and group writing, backup and birthdays on the contacts stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class ContactLibraryTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void register() {
		// Robolectric makes a new ContactsProviderStub instance under ContactsContract.AUTHORITY
		// before each test, so the utilities' resolver calls reach it and no data carries over
		// between tests.
		Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
	}

	/**
	 * Returns the new group's row id, parsed from the URI that insertGroup gives back.
	 */
	private long group(String name) {
		Group g = new Group();
		g.setName(name);
		g.setAccountName("taro@example.jp");
		g.setAccountType("com.google");
		return ContentUris.parseId(GroupUtility.insertGroup(app, g));
	}

	/** Imports a backup file into the account that the contacts are written to. */
	private void restore(String path) {
		Account account = new Account();
		account.setAccountName("taro@example.jp");
		account.setAccountType("com.google");
		BackUpUtility.executeImport(app, path, account, new ProgressDialog(app));
	}

	/**
	 * A birthday event is added only when birthday is non-null, so a null contact is absent from
	 * the event list.
	 */
	private static Contact person(String family, String given, String kFamily, String kGiven, String birthday) {
		Contact c = new Contact();
		c.setAccountName("taro@example.jp");
		c.setAccountType("com.google");
		c.setFamilyName(family);
		c.setName(given);
		c.setPhoneticFamilyName(kFamily);
		c.setPhoneticName(kGiven);
		if (birthday != null) {
			c.setLEvent(-1L, birthday, Event.TYPE_BIRTHDAY, "");
		}
		return c;
	}

	/** A contact with every kind the library writes. */
	private static Contact full(long groupId) {
		Contact c = person("山田", "太郎", "ヤマダ", "タロウ", null);
		c.setLPhoneNumber(-1L, "090-1111-2222", Phone.TYPE_MOBILE, "");
		c.setLPhoneNumber(-1L, "03-3333-4444", Phone.TYPE_WORK, "");
		c.setLEmailAddress(-1L, "taro@example.jp", Email.TYPE_HOME, "");
		c.setLAddress(-1L, "東京都千代田区丸の内1-1", StructuredPostal.TYPE_HOME, "", "100-0005", "東京都", "千代田区", "丸の内1-1");
		c.setLOrganizations(-1L, "山田商事", "部長", Organization.TYPE_WORK, "");
		c.setLEvent(-1L, "2000-04-01", Event.TYPE_ANNIVERSARY, "");
		c.setLWebsite(-1L, "https://example.jp/", Website.TYPE_HOMEPAGE, "");
		c.setLNickname(-1L, "タロ", Nickname.TYPE_DEFAULT, "");
		c.setNotes("メモ");
		c.setLGroup(groupId, -1L, "友人");
		return c;
	}

	/** What a contact holds, one kind after another. */
	private static String card(Contact c) {
		List<String> s = new ArrayList<String>(Arrays.asList(c.getFullName(), c.getPhoneticFullName()));
		if (c.getLPhoneNumber() != null) {
			for (Contact.PhoneNumber p : c.getLPhoneNumber()) {
				s.add(p.getNumber() + " " + p.getType());
			}
		}
		if (c.getLEmailAddress() != null) {
			for (Contact.EmailAddress m : c.getLEmailAddress()) {
				s.add(m.getEmailAddress() + " " + m.getType());
			}
		}
		if (c.getLAddress() != null) {
			for (Contact.Address a : c.getLAddress()) {
				s.add(a.getAddress() + " " + a.getPostCode() + " " + a.getRegion() + " " + a.getCity() + " " + a.getStreet());
			}
		}
		if (c.getLOrganizations() != null) {
			for (Contact.Organizations o : c.getLOrganizations()) {
				s.add(o.getCompany() + " " + o.getTitle());
			}
		}
		if (c.getLEvent() != null) {
			for (Contact.Event e : c.getLEvent()) {
				s.add(e.getStartDate() + " " + e.getType());
			}
		}
		if (c.getLWebsite() != null) {
			for (Contact.Website w : c.getLWebsite()) {
				s.add(w.getURL());
			}
		}
		if (c.getLNickname() != null) {
			for (Contact.Nickname n : c.getLNickname()) {
				s.add(n.getName());
			}
		}
		s.add(c.getNotes());
		if (c.getLGroup() != null) {
			for (Group g : c.getLGroup()) {
				s.add(g.getName());
			}
		}
		return String.join("|", s);
	}

	/**
	 * Expected card of full(...) read back; types appear as the Android constants, e.g.
	 * Phone.TYPE_MOBILE 2, Phone.TYPE_WORK 3, Email.TYPE_HOME 1.
	 */
	private static final String FULL = "山田  太郎|ヤマダ  タロウ|090-1111-2222 2|03-3333-4444 3|taro@example.jp 1"
			+ "|東京都千代田区丸の内1-1 100-0005 東京都 千代田区 丸の内1-1|山田商事 部長|2000-04-01 1|https://example.jp/|タロ|メモ|友人";
	/**
	 * FULL after edit: given name, reading, first phone and notes changed, everything else kept.
	 */
	private static final String UPDATED = "山田  次郎|ヤマダ  ジロウ|080-5555-6666 2|03-3333-4444 3|taro@example.jp 1"
			+ "|東京都千代田区丸の内1-1 100-0005 東京都 千代田区 丸の内1-1|山田商事 部長|2000-04-01 1|https://example.jp/|タロ|新しいメモ|友人";

	/**
	 * Also changes prefix, suffix and starred, which card does not show, so extras checks them.
	 */
	private static void edit(Contact c) {
		c.setName("次郎");
		c.setPhoneticName("ジロウ");
		c.getLPhoneNumber().get(0).setNumber("080-5555-6666");
		c.setNotes("新しいメモ");
		c.setPrefix("Dr.");
		c.setSuffix("Jr.");
		c.setStarred(1);
	}

	/** What an edit changes beside the card. */
	private static String extras(Contact c) {
		return c.getPrefix() + " " + c.getSuffix() + " " + c.getStarred();
	}

	@Test
	public void contactIsInsertedReadUpdatedAndDeleted() {
		Contact c = full(group("友人"));
		ContactEditUtility.insertContact(app, c);
		Contact read = ContactUtility.getContact(app, c.getId());
		assertEquals(FULL, card(read));

		// Read a second time so edit does not change read, which updateContact takes as the old
		// state to compare against.
		Contact after = ContactUtility.getContact(app, c.getId());
		edit(after);
		ContactEditUtility.updateContact(app, after, read);
		assertEquals(UPDATED, card(ContactUtility.getContact(app, c.getId())));
		assertEquals("Dr. Jr. 1", extras(ContactUtility.getContact(app, c.getId())));

		ContactEditUtility.deleteContact(app, ContactUtility.getContact(app, c.getId()));
		assertEquals("null|null|null", card(ContactUtility.getContact(app, c.getId())));
		// An empty address book gives null, not an empty list.
		assertNull(ContactUtility.getContactsAll(app, -1L, "", false));
	}

	@Test
	public void ownerProfileIsInsertedReadUpdatedAndDeleted() {
		// No profile yet gives null.
		assertNull(UserProfileUtility.getUserProfile(app));
		UserProfileUtility.insertContact(app, full(group("友人")));
		Contact read = UserProfileUtility.getUserProfile(app);
		assertEquals(FULL, card(read));

		Contact after = UserProfileUtility.getUserProfile(app);
		edit(after);
		UserProfileUtility.updateContact(app, after, read);
		assertEquals(UPDATED, card(UserProfileUtility.getUserProfile(app)));
		assertEquals("Dr. Jr. 1", extras(UserProfileUtility.getUserProfile(app)));

		UserProfileUtility.deleteContact(app, UserProfileUtility.getUserProfile(app));
		assertEquals("null|null|null", card(UserProfileUtility.getUserProfile(app)));
		// the owner is no contact of the address book
		assertNull(ContactUtility.getContactsAll(app, -1L, "", false));
	}

	@Test
	public void groupIsInsertedReadRenamedAndDeleted() {
		Group g = GroupUtility.getGroup(app, group("友人"));
		assertEquals("友人 taro@example.jp com.google", g.getName() + " " + g.getAccountName() + " " + g.getAccountType());
		g.setName("家族");
		GroupUtility.updateGroup(app, g);
		// Only one group exists, so it is at index 0.
		assertEquals("家族", GroupUtility.getOSGroups(app, null, 0L, 0L, false).get(0).getName());
		GroupUtility.deleteGroup(app, g);
		assertNull(GroupUtility.getGroup(app, g.getId()));
		// With no groups left, getOSGroups gives null.
		assertNull(GroupUtility.getOSGroups(app, null, 0L, 0L, false));
	}

	@Test
	public void backupOfTwoContactsIsListedAndImportedIntoAnEmptyAddressBook() throws Exception {
		Contact c0 = full(group("友人"));
		// a comma and quotes stay inside their column
		c0.setNotes("メモ, \"大事\"");
		ContactEditUtility.insertContact(app, c0);
		ContactEditUtility.insertContact(app, person("佐藤", "花子", "サトウ", "ハナコ", "1985-12-24"));
		List<Contact> all = ContactUtility.getContactsAll(app, -1L, "", false);
		List<String> before = new ArrayList<String>();
		for (Contact c : all) {
			before.add(card(ContactUtility.getContact(app, c.getId())));
		}
		// The returned path is the written file, later matched against the listing and used for
		// restore.
		String path = BackUpUtility.executeBackUp(app, all, Environment.getExternalStorageDirectory() + "/gphonebook",
				new ProgressDialog(app));

		List<BackupData> files = BackUpUtility.getBackupFileList("gphonebook");
		assertEquals(1, files.size());
		assertEquals(path, files.get(0).getPath());
		// The 12-digit date and the count of 2 are taken from the file name.
		assertTrue(files.get(0).getDate().matches("[0-9]{12}"));
		assertEquals(2, files.get(0).getCount());

		for (Contact c : all) {
			ContactEditUtility.deleteContact(app, ContactUtility.getContact(app, c.getId()));
		}
		assertNull(ContactUtility.getContactsAll(app, -1L, "", false));
		restore(path);
		List<String> after = new ArrayList<String>();
		for (Contact c : ContactUtility.getContactsAll(app, -1L, "", false)) {
			after.add(card(ContactUtility.getContact(app, c.getId())));
		}
		// Cards are compared in list order, so the restore must bring back the same contacts in
		// the same order.
		assertEquals(before, after);

		// a file that cannot be written gives no path
		File folder = new File(Environment.getExternalStorageDirectory(), "gphonebook");
		new File(path).delete();
		folder.delete();
		// Removing the file and folder, then creating a plain file under the folder's name, leaves
		// the backup unable to write, and executeBackUp returns "".
		assertTrue(folder.createNewFile());
		assertEquals("", BackUpUtility.executeBackUp(app, all, folder.getPath(), new ProgressDialog(app)));
	}

	/**
	 * Only the first chat address is checked.
	 */
	private static String chat(Contact c) {
		Contact.ChatAddress a = c.getLChatAddress().get(0);
		return a.getChatAddress() + " " + a.getType() + " " + a.getSType();
	}

	@Test
	public void chatAddressKeepsItsProtocolAndLabelThroughUpdatesAndImport() {
		Contact c = person("山田", "太郎", "ヤマダ", "タロウ", null);
		// as an import gives it
		c.setLChatAddress(-1L, "taro.yamada", "3", "3");
		ContactEditUtility.insertContact(app, c);
		long id = c.getId();
		UserProfileUtility.insertContact(app, c);
		// Two rounds of update with the same read contact as new and old, for the contact and the
		// profile, must leave type and label unchanged.
		for (int i = 0; i < 2; i++) {
			ContactEditUtility.updateContact(app, ContactUtility.getContact(app, id), ContactUtility.getContact(app, id));
			UserProfileUtility.updateContact(app, UserProfileUtility.getUserProfile(app), UserProfileUtility.getUserProfile(app));
		}
		assertEquals("taro.yamada pre:3 Skype", chat(ContactUtility.getContact(app, id)));
		assertEquals("taro.yamada pre:3 Skype", chat(UserProfileUtility.getUserProfile(app)));

		List<Contact> all = ContactUtility.getContactsAll(app, -1L, "", false);
		String path = BackUpUtility.executeBackUp(app, all, Environment.getExternalStorageDirectory() + "/gphonebook",
				new ProgressDialog(app));
		ContactEditUtility.deleteContact(app, ContactUtility.getContact(app, id));
		restore(path);
		// The restored contact gets a new id, so it is looked up from the list.
		long imported = ContactUtility.getContactsAll(app, -1L, "", false).get(0).getId();
		assertEquals("taro.yamada pre:3 Skype", chat(ContactUtility.getContact(app, imported)));
	}

	@Test
	public void eventListGivesTheContactsWithBirthdaysInDateOrder() {
		ContactEditUtility.insertContact(app, person("山田", "太郎", "ヤマダ", "タロウ", "1990-05-01"));
		ContactEditUtility.insertContact(app, person("伊藤", "一郎", "イトウ", "イチロウ", null));
		ContactEditUtility.insertContact(app, person("佐藤", "花子", "サトウ", "ハナコ", "1985-12-24"));
		List<String> names = new ArrayList<String>();
		for (Contact c : ContactUtility.getEventList(app, null)) {
			names.add(c.getFullName() + " " + c.getLEvent().get(0).getStartDate());
		}
		// Only contacts with a birthday are listed, earliest date first, so 伊藤 is absent.
		assertEquals(Arrays.asList("佐藤 花子 1985-12-24", "山田 太郎 1990-05-01"), names);
	}
}
