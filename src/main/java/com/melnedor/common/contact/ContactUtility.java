/*
 * Reads the Android contacts provider and turns its rows into Contact objects for detail, list,
 * starred, mail and event views. It also builds the index headers and SQL fragments those views
 * filter with. The list loaders share one pattern: collect ids into an SQL " IN (...)" tail, query
 * names in the user's chosen sort order, and fetch each optional data kind into a map keyed by
 * contact id that keeps one row per contact. They then walk RawContacts ordered by contact id and
 * keep one Contact per aggregate contact, placed in name order. getKanaDataList can insert header
 * entries with id -1, and getIndexDataList turns those into index buttons. Search runs in memory
 * on lists that are already loaded, and most failures are printed and end in a partial or null
 * result.
 */
package com.melnedor.common.contact;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.melnedor.common.R;
import com.melnedor.common.data.Contact;
import com.melnedor.common.data.Group;
import com.melnedor.common.data.IndexData;
import com.melnedor.common.util.CommonUtility;
import com.melnedor.common.util.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * Every member is static. The three MATOME values are the grouping modes that checkKanaIndex and
 * getKanaDataList take as their matome argument.
 */
@SuppressLint("ParserError")
public class ContactUtility {
	/**
	 * Grouping mode in which all kana of a row collapse to the half-width head of that row: 'か',
	 * 'ガ' and 'ｷ' all give 'ｶ'. Letters are also upper-cased. The two-argument getKanaDataList
	 * uses this mode.
	 */
	public static int MATOME_ON = 0;
	/**
	 * Grouping mode that returns the character exactly as given, so every distinct first character
	 * opens its own header.
	 */
	public static int MATOME_OFF = 1;
	/**
	 * Grouping mode that only runs the CommonUtility conversions toward half-width katakana. It
	 * does not merge rows and does not upper-case.
	 */
	public static int MATOME_KANAYO = 2;

	/**
	 * Returns the _ID of the first RawContacts row whose contact_id equals contactId. It returns 0
	 * when no row matches or the query throws. The id goes in as a selection argument instead of
	 * being spliced into the SQL, and the finally block closes the cursor on every path.
	 */
	public static long getRawContactId(Context con, long  contactId) {
		Cursor c = null;
		long id = 0;
		try {
            c = con.getContentResolver().query(RawContacts.CONTENT_URI, new String[]{RawContacts._ID}, RawContacts.CONTACT_ID +"=?", new String[]{String.valueOf(contactId)}, null);
            if(c != null && c.getCount() > 0) {
                c.moveToFirst();
                id = c.getLong(c.getColumnIndex(BaseColumns._ID));
            }

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
            if (c != null) {
                c.close();
                c = null;
            }
        }
		return id;
	}

	/**
	 * 連絡先個人情報の取得
	 * 
	 * @return Contact 連絡先個人情報の取得
	 */
	public static Contact getContact(Context con, Long id) {
		// Loads every detail of one raw contact, with id taken as a RawContacts _ID. The
		// RawContacts row supplies ids, account, voicemail, ringtone and star flag; when that row
		// is missing or deleted, the default Contact comes back at once. Each data kind then runs
		// in its own try block, so a failing query leaves only that kind empty. Name, photo and
		// note rows are matched by raw contact id. Phones, emails, chat, postal, organization,
		// groups, events, websites and nicknames are matched by contact id, so they also include
		// rows of other raw contacts joined into the same contact.
		Contact contact = new Contact();
		try {
			ContentResolver cr = con.getContentResolver();
			Cursor c = null;
			Uri personUri = ContactsContract.RawContacts.CONTENT_URI;
			String[] people = new String[] {
					ContactsContract.RawContacts._ID,
					ContactsContract.RawContacts.CONTACT_ID,
					ContactsContract.RawContacts.SEND_TO_VOICEMAIL,
					ContactsContract.RawContacts.CUSTOM_RINGTONE,
					ContactsContract.RawContacts.STARRED,
					ContactsContract.RawContacts.ACCOUNT_TYPE,
					ContactsContract.RawContacts.ACCOUNT_NAME };
			// DELETED <> 1 hides raw contacts marked as deleted. If no row matches, the cursor is
			// closed and a Contact with only defaults is returned.
			String where = ContactsContract.RawContacts._ID + " = " + id + " AND " + ContactsContract.RawContacts.DELETED + " <> 1";
			c = cr.query(personUri, people, where, null, null);
			if (!c.moveToFirst()) {
				c.close();
				return contact;
			}

			// getId and getRawContactId both hold the raw _ID. The aggregate id goes to contactId
			// and drives the contact-wide queries further down.
			contact.setId(c.getLong(c.getColumnIndex(ContactsContract.RawContacts._ID)));
			contact.setContactId(c.getLong(c.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID)));
			contact.setRawContactId(c.getLong(c.getColumnIndex(ContactsContract.RawContacts._ID)));
			contact.setAccountName(c.getString(c.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME)));
			contact.setAccountType(c.getString(c.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)));
			contact.setSendToVoiceMail(c.getInt(c.getColumnIndex(ContactsContract.RawContacts.SEND_TO_VOICEMAIL)));
			contact.setCustomRingtone(c.getString(c.getColumnIndex(ContactsContract.RawContacts.CUSTOM_RINGTONE)));
			contact.setStarred(c.getInt(c.getColumnIndex(ContactsContract.RawContacts.STARRED)));
			c.close();

			try {
				c = cr.query(Data.CONTENT_URI,
						new String[] {
								Data._ID,
								StructuredName.FAMILY_NAME,
								StructuredName.GIVEN_NAME,
								StructuredName.PHONETIC_FAMILY_NAME,
								StructuredName.PHONETIC_GIVEN_NAME,
								StructuredName.MIDDLE_NAME,
								StructuredName.PREFIX,
								StructuredName.SUFFIX },
						Data.MIMETYPE
								+ " = '"
								+ StructuredName.CONTENT_ITEM_TYPE
								+ "' AND "
								+ Data.RAW_CONTACT_ID
								+ " = "
								+ contact.getRawContactId(), null, null);
				if (c != null) {
					// Only the first structured-name row is read; any further name rows are
					// ignored.
					if (c.moveToNext()) {
						contact.setNameId(c.getLong(c.getColumnIndex(Data._ID)));
						contact.setFamilyName(c.getString(c.getColumnIndex(StructuredName.FAMILY_NAME)));
						contact.setName(c.getString(c.getColumnIndex(StructuredName.GIVEN_NAME)));
						contact.setPhoneticFamilyName(c.getString(c.getColumnIndex(StructuredName.PHONETIC_FAMILY_NAME)));
						contact.setPhoneticName(c.getString(c.getColumnIndex(StructuredName.PHONETIC_GIVEN_NAME)));
						contact.setMiddleName(c.getString(c.getColumnIndex(StructuredName.MIDDLE_NAME)));
						contact.setPrefix(c.getString(c.getColumnIndex(StructuredName.PREFIX)));
						contact.setSuffix(c.getString(c.getColumnIndex(StructuredName.SUFFIX)));
						
						// Builds the display name with two spaces between parts. With
						// family-name-first set, it is family then given, with no middle name:
						// family F and given G give "F  G". Otherwise it is given, middle, family:
						// G, M and F give "G  M  F". Null parts are left out, and the separator is
						// added only after something precedes it.
						String fname = "";
						if (CommonUtility.getLocalFamilyNameFirst(con)) {
							if (contact.getFamilyName() != null && contact.getFamilyName() != "null") {
								fname += contact.getFamilyName();
							}
							if (contact.getName() != null && contact.getName() != "null") {
								if (fname != "") {
									fname += "  ";
								}
								fname += contact.getName();
							}
						} else {
							if (contact.getName() != null && contact.getName() != "null") {
								fname += contact.getName();
							}
							if (contact.getMiddleName() != null && contact.getMiddleName() != "null") {
								if (fname != "") {
									fname += "  ";
								}
								fname += contact.getMiddleName();
							}
							if (contact.getFamilyName() != null && contact.getFamilyName() != "null") {
								if (fname != "") {
									fname += "  ";
								}
								fname += contact.getFamilyName();
							}
						}
						contact.setFullName(fname);
						
						
						// The phonetic full name follows the phonetic-name setting instead. When
						// that setting is on, the order is phonetic family then phonetic given;
						// otherwise it is given then family. Parts are again joined by two spaces,
						// and with neither part present the result is the empty string.
						String pfname = "";
						if (CommonUtility.getLocalPhoneticName(con)) {
							if (contact.getPhoneticFamilyName() != null && contact.getPhoneticFamilyName() != "null") {
								pfname += contact.getPhoneticFamilyName();
							}
							if (contact.getPhoneticName() != null && contact.getPhoneticName() != "null") {
								if (pfname != "") {
									pfname += "  ";
								}
								pfname += contact.getPhoneticName();
							}
						} else {
							if (contact.getPhoneticName() != null && contact.getPhoneticName() != "null") {
								pfname += contact.getPhoneticName();
							}
							if (contact.getPhoneticFamilyName() != null && contact.getPhoneticFamilyName() != "null") {
								if (pfname != "") {
									pfname += "  ";
								}
								pfname += contact.getPhoneticFamilyName();
							}
						}
						contact.setPhoneticFullName(pfname);
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						Data.CONTENT_URI,
						new String[] { Data._ID, Photo.PHOTO },
						Data.MIMETYPE
								+ " = '"
								+ Photo.CONTENT_ITEM_TYPE
								+ "' AND "
								+ Data.RAW_CONTACT_ID
								+ " = "
								+ contact.getRawContactId(), null, null);

				if (c != null) {
					// Only the first photo row is kept, together with its data row id.
					if (c.moveToNext()) {
						contact.setImageId(c.getLong(c.getColumnIndex(Data._ID)));
						contact.setImage(c.getBlob(c.getColumnIndex(Photo.PHOTO)));
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// Phones are matched on the aggregate contact id, so numbers from every raw
				// contact of this contact are included, in cursor order.
				c = cr.query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						new String[] { ContactsContract.CommonDataKinds.Phone._ID,
								ContactsContract.CommonDataKinds.Phone.NUMBER,
								ContactsContract.CommonDataKinds.Phone.TYPE,
								ContactsContract.CommonDataKinds.Phone.LABEL },
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
								+ contact.getContactId(), null, null);
				if (c != null) {
					// count marks the first row. That number also becomes the main phone number,
					// and every row, the first included, goes into the phone list with its row id,
					// type and resolved label.
					int count = 0;
					while (c.moveToNext()) {
						Long tid = c.getLong(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
						String num = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						int type = c.getInt(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
						// getTypeName turns the numeric type into a localized word. It keeps the
						// stored label only for type 0.
						String label = getTypeName(con, type, c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)), Const.TYPE_PHONE);
						if (count == 0) {
							contact.setMainPhoneNumber(num);
						}
						contact.setLPhoneNumber(tid, num, type, label);
						count++;
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						ContactsContract.CommonDataKinds.Email.CONTENT_URI,
						new String[] { ContactsContract.CommonDataKinds.Email._ID,
								ContactsContract.CommonDataKinds.Email.DATA,
								ContactsContract.CommonDataKinds.Email.TYPE,
								ContactsContract.CommonDataKinds.Email.LABEL },
						ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = "
								+ contact.getContactId(), null, null);
				if (c != null) {
					int count = 0;
					while (c.moveToNext()) {
						Long tid = c.getLong(c.getColumnIndex(ContactsContract.CommonDataKinds.Email._ID));
						String emailAddress = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
						int type = c.getInt(c.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
						String label = getTypeName(con, type, c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL)), Const.TYPE_MAIL);
						// As with phones, the first email row supplies the main address together
						// with its type and label.
						if (count == 0) {
							contact.setMainMailAddress(emailAddress);
							contact.setMainMailType(type);
							contact.setMainMailLabel(label);
						}
						contact.setLEmailAddress(tid, emailAddress, type, label);
						count++;
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						Data.CONTENT_URI,
						new String[] { Data._ID, Im.DATA, Data.DATA5 },
						Data.MIMETYPE
								+ " = '"
								+ Im.CONTENT_ITEM_TYPE
								+ "' AND "
								+ Data.CONTACT_ID
								+ " = "
								+ contact.getContactId(), null, null);

				if (c != null) {
					while (c.moveToNext()) {
						Long tid = c.getLong(c.getColumnIndex(Im._ID));
						String chatAddress = c.getString(c.getColumnIndex(Im.DATA));
						// The protocol from DATA5, the column Im uses for its protocol, gets a
						// "pre:" prefix so that getChatKindName can compare it as text. A null
						// protocol becomes "pre:null" and so maps to the Jabber name.
						String type = "pre:" + c.getString(c.getColumnIndex(Data.DATA5));
						String label = getChatKindName(con, type);
						contact.setLChatAddress(tid, chatAddress, type, label);
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						Data.CONTENT_URI,
						new String[] {
								Data._ID,
								StructuredPostal.DATA,
								ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
								ContactsContract.CommonDataKinds.StructuredPostal.LABEL,
								ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
								ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD,
								ContactsContract.CommonDataKinds.StructuredPostal.CITY,
								ContactsContract.CommonDataKinds.StructuredPostal.STREET,
								ContactsContract.CommonDataKinds.StructuredPostal.POBOX,
								ContactsContract.CommonDataKinds.StructuredPostal.REGION,
								ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE },
						Data.MIMETYPE
								+ " = '"
								+ StructuredPostal.CONTENT_ITEM_TYPE
								+ "' AND "
								+ Data.CONTACT_ID
								+ " = "
								+ contact.getContactId(), null, null);

				if (c != null) {
					while (c.moveToNext()) {
						Long tid = c
								.getLong(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal._ID));
						// FORMATTED_ADDRESS is not named in the projection, but it is the same
						// data column as StructuredPostal.DATA, which is.
						String formattedAddress = c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
						int type = c
								.getInt(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
						String label = getTypeName(
								con,
								type,
								c.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL)),
								Const.TYPE_ADDRESS);
						String country = c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY));
						String neighborhood = c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD));
						String city = c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
						String street = c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
						String pobox = c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POBOX));
						String region = c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
						String postcode = c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE));

						contact.setLAddress(tid, formattedAddress, type, label, postcode,
								region, city, street, pobox, country, neighborhood);
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						Data.CONTENT_URI,
						new String[] { Data._ID,
								ContactsContract.CommonDataKinds.Organization.COMPANY,
								ContactsContract.CommonDataKinds.Organization.TYPE,
								ContactsContract.CommonDataKinds.Organization.LABEL,
								ContactsContract.CommonDataKinds.Organization.TITLE },
						Data.MIMETYPE
								+ " = '"
								+ ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
								+ "' AND " + Data.CONTACT_ID + " = "
								+ contact.getContactId(), null, null);
				if (c != null) {
					while (c.moveToNext()) {
						Long tid = c.getLong(c.getColumnIndex(ContactsContract.CommonDataKinds.Organization._ID));
						String company = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
						String title = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE));
						int type = c.getInt(c.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TYPE));
						String label = getTypeName(
								con,
								type,
								c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Organization.LABEL)),
								Const.TYPE_BELONG);
						contact.setLOrganizations(tid, company, title, type, label);
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						Data.CONTENT_URI,
						new String[] { Data._ID, Note.NOTE },
						Data.MIMETYPE + " = '" + Note.CONTENT_ITEM_TYPE + "' AND "
								+ Data.RAW_CONTACT_ID + " = " + contact.getRawContactId(),
						null, null);
				if (c != null) {
					// Every non-blank note overwrites the one before it, so when there are several
					// note rows, the last in cursor order wins.
					while (c.moveToNext()) {
						String note = c.getString(c.getColumnIndex(Note.NOTE));
						if (!CommonUtility.checkSpace(note)) {
							contact.setNotesId(c.getLong(c.getColumnIndex(Data._ID)));
							contact.setNotes(note);
						}
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						Data.CONTENT_URI,
						new String[] { Data._ID, GroupMembership.GROUP_ROW_ID },
						Data.MIMETYPE + " = '" + GroupMembership.CONTENT_ITEM_TYPE
								+ "' AND " + Data.CONTACT_ID + " = "
								+ contact.getContactId(), null, null);
				if (c != null) {
					// The My Contacts and Starred group ids come from CommonUtility, and
					// memberships in those two groups are skipped, so they never appear in the
					// contact's group list. Each remaining group is loaded through
					// GroupUtility.getGroup for its name and stored with the membership's data row
					// id.
					Long myContacts = CommonUtility.getMyContactsId(con);
					Long starred = CommonUtility.getStarredId(con);
					while (c.moveToNext()) {
						Long gId = c.getLong(c.getColumnIndex(GroupMembership.GROUP_ROW_ID));
						if (!gId.equals(myContacts) && !gId.equals(starred)) {
							Group group = GroupUtility.getGroup(con,
									c.getLong(c.getColumnIndex(GroupMembership.GROUP_ROW_ID)));
							contact.setLGroup(group.getId(),
									c.getLong(c.getColumnIndex(Data._ID)), group.getName());
						}
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						Data.CONTENT_URI,
						new String[] { Data._ID,
								ContactsContract.CommonDataKinds.Event.START_DATE,
								ContactsContract.CommonDataKinds.Event.TYPE,
								ContactsContract.CommonDataKinds.Event.LABEL },
						Data.MIMETYPE
								+ " = '"
								+ ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
								+ "' AND " + Data.CONTACT_ID + " = "
								+ contact.getContactId(), null, null);
				if (c != null) {
					while (c.moveToNext()) {
						Long tid = c.getLong(c.getColumnIndex(ContactsContract.CommonDataKinds.Event._ID));
						String startDate = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
						int type = c.getInt(c.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE));
						String label = getTypeName(
								con,
								type,
								c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Event.LABEL)),
								Const.TYPE_EVENT);
						contact.setLEvent(tid, startDate, type, label);
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						Data.CONTENT_URI,
						new String[] { Data._ID,
								ContactsContract.CommonDataKinds.Website.DATA,
								ContactsContract.CommonDataKinds.Website.TYPE,
								ContactsContract.CommonDataKinds.Website.LABEL },
						Data.MIMETYPE
								+ " = '"
								+ ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
								+ "' AND " + Data.CONTACT_ID + " = "
								+ contact.getContactId(), null, null);
				if (c != null) {
					while (c.moveToNext()) {
						Long tid = c.getLong(c.getColumnIndex(ContactsContract.CommonDataKinds.Website._ID));
						String url = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Website.DATA));
						int type = c.getInt(c.getColumnIndex(ContactsContract.CommonDataKinds.Website.TYPE));
						String label = getTypeName(
								con,
								type,
								c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Website.LABEL)),
								Const.TYPE_WEBSITE);
						contact.setLWebsite(tid, url, type, label);
					}
					c.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				c = cr.query(
						Data.CONTENT_URI,
						new String[] { Data._ID,
								ContactsContract.CommonDataKinds.Nickname.DATA,
								ContactsContract.CommonDataKinds.Nickname.TYPE,
								ContactsContract.CommonDataKinds.Nickname.LABEL },
						Data.MIMETYPE
								+ " = '"
								+ ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE
								+ "' AND " + Data.CONTACT_ID + " = "
								+ contact.getContactId(), null, null);
				if (c != null) {
					while (c.moveToNext()) {
						Long tid = c.getLong(c.getColumnIndex(ContactsContract.CommonDataKinds.Nickname._ID));
						String name = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.DATA));
						// Blank nicknames are skipped before their type is resolved.
						if (CommonUtility.checkSpace(name)) {
							continue;
						}
						int type = c.getInt(c.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.TYPE));
						String label = getTypeName(
								con,
								type,
								c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.LABEL)),
								Const.TYPE_NICKNAME);
						contact.setLNickname(tid, name, type, label);
					}
					c.close();
					c = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// This return is also reached after an exception in the outer block. It then returns
		// whatever fields were filled so far.
		return contact;
	}

	/**
	 * 電話帳のtype名称取得
	 */
	public static String getTypeName(Context con, int type, String label, int kType) {
		// Resolves the label shown for a data row. Type 0, the custom type in ContactsContract,
		// keeps the stored label unless kType is TYPE_CHAT_MAIL, where 0 is the AIM protocol.
		// Otherwise the switch for kType picks a string resource: Phone.TYPE_MOBILE, for example,
		// gives R.string.TYPE_MOBILE. A nonzero type that the switch does not list, such as
		// Phone.TYPE_MAIN, or an unknown kType, yields the empty string, not the label.
		String result = label;
		String t = "";
		if (type != 0 || kType == Const.TYPE_CHAT_MAIL) {
			if (kType == Const.TYPE_PHONE) {
				switch (type) {
				case Phone.TYPE_HOME:
					t = con.getString(R.string.TYPE_HOME);
					break;
				case Phone.TYPE_MOBILE:
					t = con.getString(R.string.TYPE_MOBILE);
					break;
				case Phone.TYPE_WORK:
					t = con.getString(R.string.TYPE_WORK);
					break;
				case Phone.TYPE_FAX_WORK:
					t = con.getString(R.string.TYPE_FAX_WORK);
					break;
				case Phone.TYPE_FAX_HOME:
					t = con.getString(R.string.TYPE_FAX_HOME);
					break;
				case Phone.TYPE_PAGER:
					t = con.getString(R.string.TYPE_PAGER);
					break;
				case Phone.TYPE_OTHER:
					t = con.getString(R.string.TYPE_OTHER);
					break;
				}
			} else if (kType == Const.TYPE_MAIL) {
				switch (type) {
				case Email.TYPE_HOME:
					t = con.getString(R.string.TYPE_HOME);
					break;
				case Email.TYPE_WORK:
					t = con.getString(R.string.TYPE_WORK);
					break;
				case Email.TYPE_OTHER:
					t = con.getString(R.string.TYPE_OTHER);
					break;
				}
			} else if (kType == Const.TYPE_CHAT_MAIL) {
				switch (type) {
				case Im.PROTOCOL_AIM:
					t = con.getString(R.string.PROTOCOL_AIM);
					break;
				case Im.PROTOCOL_MSN:
					t = con.getString(R.string.PROTOCOL_MSN);
					break;
				case Im.PROTOCOL_YAHOO:
					t = con.getString(R.string.PROTOCOL_YAHOO);
					break;
				case Im.PROTOCOL_SKYPE:
					t = con.getString(R.string.PROTOCOL_SKYPE);
					break;
				case Im.PROTOCOL_QQ:
					t = con.getString(R.string.PROTOCOL_QQ);
					break;
				case Im.PROTOCOL_GOOGLE_TALK:
					t = con.getString(R.string.PROTOCOL_GOOGLE_TALK);
					break;
				case Im.PROTOCOL_ICQ:
					t = con.getString(R.string.PROTOCOL_ICQ);
					break;
				case Im.PROTOCOL_JABBER:
					t = con.getString(R.string.PROTOCOL_JABBER);
					break;
				}
			} else if (kType == Const.TYPE_ADDRESS) {
				switch (type) {
				case StructuredPostal.TYPE_HOME:
					t = con.getString(R.string.TYPE_HOME);
					break;
				case StructuredPostal.TYPE_WORK:
					t = con.getString(R.string.TYPE_WORK);
					break;
				case StructuredPostal.TYPE_OTHER:
					t = con.getString(R.string.TYPE_OTHER);
					break;
				}
			} else if (kType == Const.TYPE_BELONG) {
				switch (type) {
				case Organization.TYPE_WORK:
					t = con.getString(R.string.TYPE_WORK);
					break;
				case Organization.TYPE_OTHER:
					t = con.getString(R.string.TYPE_OTHER);
					break;
				}
			} else if (kType == Const.TYPE_WEBSITE) {
				switch (type) {
				case ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE:
					t = con.getString(R.string.TYPE_HOMEPAGE);
					break;
				case ContactsContract.CommonDataKinds.Website.TYPE_BLOG:
					t = con.getString(R.string.TYPE_BLOG);
					break;
				case ContactsContract.CommonDataKinds.Website.TYPE_PROFILE:
					t = con.getString(R.string.TYPE_PROFILE);
					break;
				case ContactsContract.CommonDataKinds.Website.TYPE_HOME:
					t = con.getString(R.string.TYPE_HOME);
					break;
				case ContactsContract.CommonDataKinds.Website.TYPE_WORK:
					t = con.getString(R.string.TYPE_WORK);
					break;
				case ContactsContract.CommonDataKinds.Website.TYPE_FTP:
					t = con.getString(R.string.TYPE_FTP);
					break;
				case ContactsContract.CommonDataKinds.Website.TYPE_OTHER:
					t = con.getString(R.string.TYPE_OTHER);
					break;
				}
			} else if (kType == Const.TYPE_EVENT) {
				switch (type) {
				case ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY:
					t = con.getString(R.string.TYPE_ANNIVERSARY);
					break;
				case ContactsContract.CommonDataKinds.Event.TYPE_OTHER:
					t = con.getString(R.string.TYPE_OTHER);
					break;
				case ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY:
					t = con.getString(R.string.TYPE_BIRTHDAY);
					break;
				}
			} else if (kType == Const.TYPE_NICKNAME) {
				switch (type) {
				case ContactsContract.CommonDataKinds.Nickname.TYPE_DEFAULT:
					t = con.getString(R.string.TYPE_DEFAULT);
					break;
				case ContactsContract.CommonDataKinds.Nickname.TYPE_OTHER_NAME:
					t = con.getString(R.string.TYPE_OTHER_NAME);
					break;
				case ContactsContract.CommonDataKinds.Nickname.TYPE_MAIDEN_NAME:
					t = con.getString(R.string.TYPE_MAIDEN_NAME);
					break;
				case ContactsContract.CommonDataKinds.Nickname.TYPE_SHORT_NAME:
					t = con.getString(R.string.TYPE_SHORT_NAME);
					break;
				case ContactsContract.CommonDataKinds.Nickname.TYPE_INITIALS:
					t = con.getString(R.string.TYPE_INITIALS);
					break;
				}
			}
			// result is replaced even when no case matched, so the empty default of t is what
			// callers then see.
			result = t;
		}
		return result;
	}

	/**
	 * 電話帳のtypeId取得
	 */
	public static int getTypeId(Context con, String label, int kType) {
		// Inverse of getTypeName. It compares label with the same localized resources and returns
		// the matching type constant, or 0 when nothing matches. label must not be null, since
		// equals is called on it. When kinds share a word such as TYPE_HOME, kType decides which
		// constant comes back.
		int id = 0;
		if (kType == Const.TYPE_PHONE) {
			if (label.equals(con.getString(R.string.TYPE_HOME))) {
				id = Phone.TYPE_HOME;
			} else if (label.equals(con.getString(R.string.TYPE_MOBILE))) {
				id = Phone.TYPE_MOBILE;
			} else if (label.equals(con.getString(R.string.TYPE_WORK))) {
				id = Phone.TYPE_WORK;
			} else if (label.equals(con.getString(R.string.TYPE_FAX_WORK))) {
				id = Phone.TYPE_FAX_WORK;
			} else if (label.equals(con.getString(R.string.TYPE_FAX_HOME))) {
				id = Phone.TYPE_FAX_HOME;
			} else if (label.equals(con.getString(R.string.TYPE_PAGER))) {
				id = Phone.TYPE_PAGER;
			} else if (label.equals(con.getString(R.string.TYPE_OTHER))) {
				id = Phone.TYPE_OTHER;
			}
		} else if (kType == Const.TYPE_MAIL) {
			if (label.equals(con.getString(R.string.TYPE_HOME))) {
				id = Email.TYPE_HOME;
			} else if (label.equals(con.getString(R.string.TYPE_WORK))) {
				id = Email.TYPE_WORK;
			} else if (label.equals(con.getString(R.string.TYPE_OTHER))) {
				id = Email.TYPE_OTHER;
			}
		} else if (kType == Const.TYPE_CHAT_MAIL) {
			if (label.equals(con.getString(R.string.PROTOCOL_AIM))) {
				id = Im.PROTOCOL_AIM;
			} else if (label.equals(con.getString(R.string.PROTOCOL_MSN))) {
				id = Im.PROTOCOL_MSN;
			} else if (label.equals(con.getString(R.string.PROTOCOL_YAHOO))) {
				id = Im.PROTOCOL_YAHOO;
			} else if (label.equals(con.getString(R.string.PROTOCOL_SKYPE))) {
				id = Im.PROTOCOL_SKYPE;
			} else if (label.equals(con.getString(R.string.PROTOCOL_QQ))) {
				id = Im.PROTOCOL_QQ;
			} else if (label.equals(con.getString(R.string.PROTOCOL_GOOGLE_TALK))) {
				id = Im.PROTOCOL_GOOGLE_TALK;
			} else if (label.equals(con.getString(R.string.PROTOCOL_ICQ))) {
				id = Im.PROTOCOL_ICQ;
			} else {
				id = Im.PROTOCOL_JABBER;
			}
		} else if (kType == Const.TYPE_ADDRESS) {
			if (label.equals(con.getString(R.string.TYPE_HOME))) {
				id = StructuredPostal.TYPE_HOME;
			} else if (label.equals(con.getString(R.string.TYPE_WORK))) {
				id = StructuredPostal.TYPE_WORK;
			} else if (label.equals(con.getString(R.string.TYPE_OTHER))) {
				id = StructuredPostal.TYPE_OTHER;
			}
		} else if (kType == Const.TYPE_BELONG) {
			if (label.equals(con.getString(R.string.TYPE_WORK))) {
				id = Organization.TYPE_WORK;
			} else if (label.equals(con.getString(R.string.TYPE_OTHER))) {
				id = Organization.TYPE_OTHER;
			}
		} else if (kType == Const.TYPE_WEBSITE) {
			if (label.equals(con.getString(R.string.TYPE_HOMEPAGE))) {
				id = ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE;
			} else if (label.equals(con.getString(R.string.TYPE_BLOG))) {
				id = ContactsContract.CommonDataKinds.Website.TYPE_BLOG;
			} else if (label.equals(con.getString(R.string.TYPE_PROFILE))) {
				id = ContactsContract.CommonDataKinds.Website.TYPE_PROFILE;
			} else if (label.equals(con.getString(R.string.TYPE_HOME))) {
				id = ContactsContract.CommonDataKinds.Website.TYPE_HOME;
			} else if (label.equals(con.getString(R.string.TYPE_WORK))) {
				id = ContactsContract.CommonDataKinds.Website.TYPE_WORK;
			} else if (label.equals(con.getString(R.string.TYPE_FTP))) {
				id = ContactsContract.CommonDataKinds.Website.TYPE_FTP;
			} else if (label.equals(con.getString(R.string.TYPE_OTHER))) {
				id = ContactsContract.CommonDataKinds.Website.TYPE_OTHER;
			}
		} else if (kType == Const.TYPE_EVENT) {
			if (label.equals(con.getString(R.string.TYPE_ANNIVERSARY))) {
				id = ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY;
			} else if (label.equals(con.getString(R.string.TYPE_BIRTHDAY))) {
				id = ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
			} else if (label.equals(con.getString(R.string.TYPE_OTHER))) {
				id = ContactsContract.CommonDataKinds.Event.TYPE_OTHER;
			}
		} else if (kType == Const.TYPE_NICKNAME) {
			if (label.equals(con.getString(R.string.TYPE_DEFAULT))) {
				id = ContactsContract.CommonDataKinds.Nickname.TYPE_DEFAULT;
			} else if (label.equals(con.getString(R.string.TYPE_INITIALS))) {
				id = ContactsContract.CommonDataKinds.Nickname.TYPE_INITIALS;
			} else if (label.equals(con.getString(R.string.TYPE_MAIDEN_NAME))) {
				id = ContactsContract.CommonDataKinds.Nickname.TYPE_MAIDEN_NAME;
			} else if (label.equals(con.getString(R.string.TYPE_SHORT_NAME))) {
				id = ContactsContract.CommonDataKinds.Nickname.TYPE_SHORT_NAME;
			} else if (label.equals(con.getString(R.string.TYPE_OTHER_NAME))) {
				id = ContactsContract.CommonDataKinds.Nickname.TYPE_OTHER_NAME;
			}
		}

		return id;
	}

	/**
	 * Maps the "pre:"-prefixed protocol string built in getContact to a localized name. The digits
	 * 0 to 6 match Im.PROTOCOL_AIM through Im.PROTOCOL_ICQ in that order. Every other value,
	 * including custom or null protocols, falls through to the Jabber name. type must not be null.
	 */
	public static String getChatKindName(Context con, String type) {
		String result = "";
		if (type.equals("pre:0")) {
			result = con.getString(R.string.PROTOCOL_AIM);
		} else if (type.equals("pre:1")) {
			result = con.getString(R.string.PROTOCOL_MSN);
		} else if (type.equals("pre:2")) {
			result = con.getString(R.string.PROTOCOL_YAHOO);
		} else if (type.equals("pre:3")) {
			result = con.getString(R.string.PROTOCOL_SKYPE);
		} else if (type.equals("pre:4")) {
			result = con.getString(R.string.PROTOCOL_QQ);
		} else if (type.equals("pre:5")) {
			result = con.getString(R.string.PROTOCOL_GOOGLE_TALK);
		} else if (type.equals("pre:6")) {
			result = con.getString(R.string.PROTOCOL_ICQ);
		} else {
			result = con.getString(R.string.PROTOCOL_JABBER);
		}
		return result;
	}

	/**
	 * Reduces the first character of a name to the key that heads its index group. MATOME_OFF
	 * returns the character untouched. MATOME_ON maps half-width katakana, full-width katakana
	 * with voiced forms, and hiragana to the half-width head of their row, so 'ぶ' and 'ﾌ' both
	 * give 'ﾊ'. Characters outside these lists, such as small kana or kanji, stay as they are
	 * before the final upper-casing.
	 */
	public static char checkKanaIndex(char index, int matome) {
		if (matome != MATOME_OFF) {
			if (matome == MATOME_ON) {
				if (index == 'ｱ' || index == 'ｲ' || index == 'ｳ' || index == 'ｴ'
						|| index == 'ｵ')
					index = 'ｱ';
				else if (index == 'ｶ' || index == 'ｷ' || index == 'ｸ'
						|| index == 'ｹ' || index == 'ｺ')
					index = 'ｶ';
				else if (index == 'ｻ' || index == 'ｼ' || index == 'ｽ'
						|| index == 'ｾ' || index == 'ｿ')
					index = 'ｻ';
				else if (index == 'ﾀ' || index == 'ﾁ' || index == 'ﾂ'
						|| index == 'ﾃ' || index == 'ﾄ')
					index = 'ﾀ';
				else if (index == 'ﾅ' || index == 'ﾆ' || index == 'ﾇ'
						|| index == 'ﾈ' || index == 'ﾉ')
					index = 'ﾅ';
				else if (index == 'ﾊ' || index == 'ﾋ' || index == 'ﾌ'
						|| index == 'ﾍ' || index == 'ﾎ')
					index = 'ﾊ';
				else if (index == 'ﾏ' || index == 'ﾐ' || index == 'ﾑ'
						|| index == 'ﾒ' || index == 'ﾓ')
					index = 'ﾏ';
				else if (index == 'ﾔ' || index == 'ﾕ' || index == 'ﾖ')
					index = 'ﾔ';
				else if (index == 'ﾗ' || index == 'ﾘ' || index == 'ﾙ'
						|| index == 'ﾚ' || index == 'ﾛ')
					index = 'ﾗ';
				else if (index == 'ﾜ' || index == 'ｦ' || index == 'ﾝ')
					index = 'ﾜ';
				else if (index == 'ア' || index == 'イ' || index == 'ウ'
						|| index == 'エ' || index == 'オ')
					index = 'ｱ';
				else if (index == 'カ' || index == 'キ' || index == 'ク'
						|| index == 'ケ' || index == 'コ' || index == 'ガ'
						|| index == 'ギ' || index == 'グ' || index == 'ゲ'
						|| index == 'ゴ')
					index = 'ｶ';
				else if (index == 'サ' || index == 'シ' || index == 'ス'
						|| index == 'セ' || index == 'ソ' || index == 'ザ'
						|| index == 'ジ' || index == 'ズ' || index == 'ゼ'
						|| index == 'ゾ')
					index = 'ｻ';
				else if (index == 'タ' || index == 'チ' || index == 'ツ'
						|| index == 'テ' || index == 'ト' || index == 'ダ'
						|| index == 'ヂ' || index == 'ヅ' || index == 'デ'
						|| index == 'ド')
					index = 'ﾀ';
				else if (index == 'ナ' || index == 'ニ' || index == 'ヌ'
						|| index == 'ネ' || index == 'ノ')
					index = 'ﾅ';
				else if (index == 'ハ' || index == 'ヒ' || index == 'フ'
						|| index == 'ヘ' || index == 'ホ' || index == 'バ'
						|| index == 'ビ' || index == 'ブ' || index == 'ベ'
						|| index == 'ボ' || index == 'パ' || index == 'ピ'
						|| index == 'プ' || index == 'ペ' || index == 'ポ')
					index = 'ﾊ';
				else if (index == 'マ' || index == 'ミ' || index == 'ム'
						|| index == 'メ' || index == 'モ')
					index = 'ﾏ';
				else if (index == 'ヤ' || index == 'ユ' || index == 'ヨ')
					index = 'ﾔ';
				else if (index == 'ラ' || index == 'リ' || index == 'ル'
						|| index == 'レ' || index == 'ロ')
					index = 'ﾗ';
				else if (index == 'ワ' || index == 'ヲ' || index == 'ン')
					index = 'ﾜ';
				else if (index == 'あ' || index == 'い' || index == 'う'
						|| index == 'え' || index == 'お')
					index = 'ｱ';
				else if (index == 'か' || index == 'き' || index == 'く'
						|| index == 'け' || index == 'こ' || index == 'が'
						|| index == 'ぎ' || index == 'ぐ' || index == 'げ'
						|| index == 'ご')
					index = 'ｶ';
				else if (index == 'さ' || index == 'し' || index == 'す'
						|| index == 'せ' || index == 'そ' || index == 'ざ'
						|| index == 'じ' || index == 'ず' || index == 'ぜ'
						|| index == 'ぞ')
					index = 'ｻ';
				else if (index == 'た' || index == 'ち' || index == 'つ'
						|| index == 'て' || index == 'と' || index == 'だ'
						|| index == 'ぢ' || index == 'づ' || index == 'で'
						|| index == 'ど')
					index = 'ﾀ';
				else if (index == 'な' || index == 'に' || index == 'ぬ'
						|| index == 'ね' || index == 'の')
					index = 'ﾅ';
				else if (index == 'は' || index == 'ひ' || index == 'ふ'
						|| index == 'へ' || index == 'ほ' || index == 'ば'
						|| index == 'び' || index == 'ぶ' || index == 'べ'
						|| index == 'ぼ' || index == 'ぱ' || index == 'ぴ'
						|| index == 'ぷ' || index == 'ぺ' || index == 'ぽ')
					index = 'ﾊ';
				else if (index == 'ま' || index == 'み' || index == 'む'
						|| index == 'め' || index == 'も')
					index = 'ﾏ';
				else if (index == 'や' || index == 'ゆ' || index == 'よ')
					index = 'ﾔ';
				else if (index == 'ら' || index == 'り' || index == 'る'
						|| index == 'れ' || index == 'ろ')
					index = 'ﾗ';
				else if (index == 'わ' || index == 'を' || index == 'ん')
					index = 'ﾜ';
			} else if (matome == MATOME_KANAYO) {
				// The character goes from hiragana to full-width katakana and then to half-width
				// katakana. Only the first char of that result is kept, so a conversion that
				// yields two chars keeps its leading one, and this mode returns before any
				// upper-casing.
				String tempStr = CommonUtility.ZenkakuKatakanaToHankakuKatakana
						.zenkakuKatakanaToHankakuKatakana(CommonUtility
								.zenkakuHiraganaToZenkakuKatakana(String
										.valueOf(index)));
				index = tempStr.charAt(0);
				return index;
			}
			// Upper-casing runs for MATOME_ON and for any unknown mode value. It turns 'b' into
			// 'B' and leaves kana unchanged.
			index = Character.toUpperCase(index);
		}
		return index;
	}

	/**
	 * Inserts index headers using the MATOME_ON grouping.
	 */
	public static List<Contact> getKanaDataList(List<Contact> list,
			Context con) {
		return getKanaDataList(list, con, MATOME_ON);
	}

	/**
	 * Returns a new list with header entries inserted. A header is a Contact with id -1, indexFlag
	 * true, and indexWord set to two spaces plus the key. The key is checkKanaIndex of the first
	 * char of the phonetic full name, the family name, or the lower-cased full name, picked by the
	 * phonetic-name and family-name-first settings in that priority. A header is added only when
	 * the key changes, so list must already be sorted by that key. Under MATOME_ON, phonetic names
	 * アオ, イト, カワ give header "  ｱ", アオ, イト, header "  ｶ", カワ. Null or empty input returns null.
	 */
	public static List<Contact> getKanaDataList(List<Contact> list,
			Context con, int matome) {
		List<Contact> result = null;
		try {
			if (list != null && list.size() > 0) {
				result = new ArrayList<Contact>();
				// key 0x00 means no key yet. It stays 0x00 when the first contact's name is blank.
				char key = 0x00;
				if (CommonUtility.getLocalPhoneticName(con)) {
					if (!CommonUtility.checkSpace(list.get(0)
							.getPhoneticFullName()))
						key = checkKanaIndex(list.get(0).getPhoneticFullName()
								.charAt(0), matome);
				} else if (CommonUtility.getLocalFamilyNameFirst(con)) {
					if (!CommonUtility.checkSpace(list.get(0).getFamilyName()))
						key = checkKanaIndex(list.get(0).getFamilyName()
								.charAt(0), matome);
				} else {
					if (!CommonUtility.checkSpace(list.get(0).getFullName()))
						key = checkKanaIndex(list.get(0).getFullName()
								.toLowerCase().charAt(0), matome);
				}
				// A blank first name gets a "#" header only in the Japanese locale. Elsewhere the
				// first contact has no header and key stays 0x00, so the next named contact always
				// opens one.
				if (key != 0x00) {
					Contact con2 = new Contact();
					con2.setId(-1L);
					con2.setIndexFlag(true);
					con2.setIndexWord("  " + String.valueOf(key));
					result.add(con2);
				} else {
					if (CommonUtility.getLocalJapanese(con)) {
						Contact con2 = new Contact();
						con2.setId(-1L);
						con2.setIndexFlag(true);
						con2.setIndexWord("  #");
						result.add(con2);
						key = '#';
					}
				}
				result.add(list.get(0));

				if (CommonUtility.getLocalPhoneticName(con)) {
					for (int i = 1; i < list.size(); i++) {
						if (!CommonUtility.checkSpace(list.get(i)
								.getPhoneticFullName())) {
							char tKey = checkKanaIndex(list.get(i)
									.getPhoneticFullName().charAt(0), matome);
							if (key != tKey) {
								key = tKey;
								Contact con2 = new Contact();
								con2.setId(-1L);
								con2.setIndexFlag(true);
								con2.setIndexWord("  " + String.valueOf(key));
								result.add(con2);
							}
						} else {
							// In the phonetic branch, a blank phonetic name places the contact
							// under a "#" header in the Japanese locale, opened once per run of
							// blanks. The family and full-name branches leave blank-named contacts
							// under the current header.
							if (key != '#' && CommonUtility.getLocalJapanese(con)) {
								key = '#';
								Contact con2 = new Contact();
								con2.setId(-1L);
								con2.setIndexFlag(true);
								con2.setIndexWord("  #");
								result.add(con2);
							}
						}
						result.add(list.get(i));
					}
				} else if (CommonUtility.getLocalFamilyNameFirst(con)) {
					for (int i = 1; i < list.size(); i++) {
						if (!CommonUtility.checkSpace(list.get(i)
								.getFamilyName())) {
							char tKey = checkKanaIndex(list.get(i)
									.getFamilyName().charAt(0), matome);
							if (key != tKey) {
								key = tKey;
								Contact con2 = new Contact();
								con2.setId(-1L);
								con2.setIndexFlag(true);
								con2.setIndexWord("  " + String.valueOf(key));
								result.add(con2);
							}
						}
						result.add(list.get(i));
					}
				} else {
					for (int i = 1; i < list.size(); i++) {
						if (!CommonUtility.checkSpace(list.get(i)
								.getFullName())) {
							char tKey = checkKanaIndex(list.get(i).getFullName()
									.toLowerCase().charAt(0), matome);
							if (key != tKey) {
								key = tKey;
								Contact con2 = new Contact();
								con2.setId(-1L);
								con2.setIndexFlag(true);
								con2.setIndexWord("  " + String.valueOf(key));
								result.add(con2);
							}
						}
						result.add(list.get(i));
					}
				}
			}
		} catch (Exception e) {
			// On an exception, the partly filled result built so far is returned.
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Convenience loader with no index headers. When mailpic is true, every extra lookup is off,
	 * giving names and ids only; when false, the main phone and the photo are loaded.
	 */
	public static List<Contact> getContacts(Context con, Long gId, String where,
			boolean mailpic) {
		if (mailpic) {
			return getContacts(con, gId, null, where, false, false, false, false, false,
					false, false, false);
		}
		return getContacts(con, gId, null, where, false, true, false, true, false,
				false, false, false);
	}

	/**
	 * Loads every optional field: main phone, mail, photo, nickname, note, organization and
	 * address. index decides whether getKanaDataList headers are inserted.
	 */
	public static List<Contact> getContactsAll(Context con, Long gId, String where,
			boolean index) {
		return getContacts(con, gId, null, where, index, true, true, true, true, true,
				true, true);
	}

	/**
	 * 電話帳の一覧取得
	 * 
	 * 
	 * @return List<Contact> 連絡帳一覧
	 */
	public static List<Contact> getContacts(Context con, Long gId,
			String contactWhere, String where, boolean typeMatome,
			boolean phoneflag, boolean mailTypeflag, boolean photoflag,
			boolean nicknameflag, boolean noteflag, boolean organizationflag,
			boolean addressflag) {
		// Builds the contact list for a group. Const.GROUP_NONE keeps raw contacts with no
		// membership except My Contacts. Any gId other than GROUP_ALL, GROUP_KANA and -4 keeps
		// members of that group, and those three apply no group filter. contactWhere is an extra
		// RawContacts condition, and where is an extra Data condition on the name query. Each flag
		// turns on one optional lookup, and typeMatome adds index headers. The result follows the
		// name sort order, holds one Contact per aggregate contact, and is null when no named
		// contact matches.
		List<Contact> results = null;
		try {

			ContentResolver cr = con.getContentResolver();
			Cursor c = null;

			boolean sFlag = false;
			boolean jpFlag = CommonUtility.getLocalJapanese(con);
			long sKey = 0;
			long mKey = 0;
			boolean groupFlag = false;

			// idWhere becomes an SQL tail such as " IN (12,15) " that is appended after a
			// raw-contact-id column. For GROUP_NONE it is " NOT IN (...) " over raw contacts that
			// have some membership outside My Contacts.
			StringBuilder idWhere = new StringBuilder();
			if (gId.longValue() == Const.GROUP_NONE) {
				idWhere.append(" NOT IN (");
			} else {
				idWhere.append(" IN (");
			}

			String g_orderby = Data.RAW_CONTACT_ID + " ASC";
			if (gId.longValue() == Const.GROUP_NONE) {
				Long mycontacts = CommonUtility.getMyContactsId(con);
				groupFlag = true;
				String where1 = GroupMembership.MIMETYPE + "='"
						+ GroupMembership.CONTENT_ITEM_TYPE + "'";
				c = con.getContentResolver().query(Data.CONTENT_URI,
						new String[] { Data.RAW_CONTACT_ID, GroupMembership.GROUP_ROW_ID },
						where1, null, g_orderby);

				// Rows are ordered by raw_contact_id, so comparing each id with the previous one
				// (sKey) drops repeats: ids 4, 4, 9 yield "4,9,". Membership rows of My Contacts
				// are passed over without touching sKey, so a raw contact that has only that
				// membership is never listed.
				while (c.moveToNext()) {
					Long groupId = c.getLong(c.getColumnIndex(GroupMembership.GROUP_ROW_ID));
					if (!groupId.equals(mycontacts)) {
						mKey = c.getLong(c.getColumnIndex(Data.RAW_CONTACT_ID));
						if (mKey != sKey) {
							sFlag = true;
							idWhere.append(String.valueOf(mKey));
							idWhere.append(",");
						}
						sKey = mKey;
					}
				}
				c.close();
			} else if (gId.longValue() != Const.GROUP_ALL && gId.longValue() != Const.GROUP_KANA
					&& gId.longValue() != -4L) {
				// Members of group gId are collected with the same repeat-dropping walk over raw
				// ids.
				groupFlag = true;
				String where1 = GroupMembership.GROUP_ROW_ID + "=" + gId + " AND "
						+ GroupMembership.MIMETYPE + "='"
						+ GroupMembership.CONTENT_ITEM_TYPE + "'";
				c = con.getContentResolver().query(Data.CONTENT_URI,
						new String[] { Data.RAW_CONTACT_ID }, where1, null, g_orderby);
				while (c.moveToNext()) {
					mKey = c.getLong(c.getColumnIndex(Data.RAW_CONTACT_ID));
					if (mKey != sKey) {
						sFlag = true;
						idWhere.append(String.valueOf(mKey));
						idWhere.append(",");
					}
					sKey = mKey;
				}
				c.close();
			}
			// The trailing comma is removed only when some id was appended. With none, the tail is
			// " IN () " or " NOT IN () ", so an empty group matches nothing and GROUP_NONE
			// excludes nothing.
			if (sFlag) {
				idWhere = idWhere.deleteCharAt(idWhere.length() - 1);
			}
			idWhere.append(") ");

			// まずは名前一覧を検索
			HashMap<Long, String[]> hName = new HashMap<Long, String[]>();
			// nameIdList holds raw contact ids in the order the final list takes. In the Japanese
			// locale it is rebuilt from three buckets: kana, A-Z, and no phonetic text.
			List<Long> nameIdList = new ArrayList<Long>();
			List<Long> nameIdKanaList = null;
			List<Long> nameIdAzList = null;
			List<Long> nameIdNullList = null;
			if (jpFlag) {
				nameIdKanaList = new ArrayList<Long>();
				nameIdAzList = new ArrayList<Long>();
				nameIdNullList = new ArrayList<Long>();
			}
			sFlag = false;
			// cidNameWhere collects aggregate contact ids for the lookups keyed by contact id:
			// photo, nickname, note, organization and address.
			StringBuilder cidNameWhere = new StringBuilder();
			cidNameWhere.append(" IN (");

			try {
				String tWhere = Data.MIMETYPE + " = '"
						+ StructuredName.CONTENT_ITEM_TYPE + "'";
				if (groupFlag) {
					tWhere += " AND " + Data.RAW_CONTACT_ID + idWhere.toString();
				}
				if (where != null && !where.equals("")) {
					tWhere += " AND (" + where + ")";
				}
				// Rows with an empty or null display name are excluded here, so those contacts
				// never reach the result.
				tWhere += " AND " + StructuredName.DISPLAY_NAME + " != '' AND "
						+ StructuredName.DISPLAY_NAME + " is not null";
				String order_by = getOrderString(con);
				c = cr.query(Data.CONTENT_URI, 
						new String[] {
								Data.CONTACT_ID,
								Data.RAW_CONTACT_ID,
								StructuredName.DISPLAY_NAME, 
								StructuredName.GIVEN_NAME,
								StructuredName.FAMILY_NAME, 
								StructuredName.PHONETIC_FAMILY_NAME,
								StructuredName.PHONETIC_GIVEN_NAME },
								tWhere, null, order_by);
				if (c != null) {
					while (c.moveToNext()) {
						sFlag = true;
						long id = c.getLong(c
								.getColumnIndex(Data.RAW_CONTACT_ID));
						// Only the first name row per raw contact counts; hName doubles as the set
						// of ids already seen.
						if (!hName.containsKey(id)) {
							nameIdList.add(id);
							cidNameWhere.append(String.valueOf(c.getLong(c
									.getColumnIndex(Data.CONTACT_ID))));
							cidNameWhere.append(",");
							String family = c
									.getString(c
											.getColumnIndex(StructuredName.PHONETIC_FAMILY_NAME));
							String name = c
									.getString(c
											.getColumnIndex(StructuredName.PHONETIC_GIVEN_NAME));
							// The bucket is chosen by the first char of the phonetic family name,
							// or of the phonetic given name when the family is empty. 'S', at or
							// below 'z', goes to the A-Z bucket, and 'や' goes to the kana bucket.
							// Digits and ASCII symbols also fall at or below 'z'.
							if (jpFlag) {
								StringBuilder lName = new StringBuilder();
								char fn = 0x00;
								if (family != null && !family.equals("")) {
									fn = family.charAt(0);
									lName.append(family);
								}
								if (fn != 0x00) {
									if (fn <= 'z') {
										nameIdAzList.add(id);
									} else {
										nameIdKanaList.add(id);
									}
									if (name != null && !name.equals("")) {
										lName.append(" ");
										lName.append(name);
									}
								} else {
									if (name != null && !name.equals("")) {
										fn = name.charAt(0);
										lName.append(name);
										if (fn <= 'z') {
											nameIdAzList.add(id);
										} else {
											nameIdKanaList.add(id);
										}
									} else {
										nameIdNullList.add(id);
									}
								}
								// In the Japanese locale the value is [family, given, phonetic
								// family and phonetic given joined by one space]. Otherwise it is
								// [family, given, phonetic family, phonetic given]. The assembly
								// step further down reads its indexes by this layout.
								hName.put(id, new String[] {
										c.getString(c
												.getColumnIndex(StructuredName.FAMILY_NAME)),
										c.getString(c
												.getColumnIndex(StructuredName.GIVEN_NAME)),
										lName.toString() });
							} else {
								hName.put(id, new String[] {
										c.getString(c
												.getColumnIndex(StructuredName.FAMILY_NAME)),
										c.getString(c
												.getColumnIndex(StructuredName.GIVEN_NAME)),
										family, name });
							}
						}
					}
				}
				c.close();
				c = null;

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Each bucket keeps the order getOrderString gave, so the Japanese list runs kana
			// first, then A-Z, then names without phonetic text.
			if (jpFlag) {
				nameIdList.clear();
				if (nameIdKanaList.size() > 0) {
					nameIdList.addAll(nameIdKanaList);
				}
				if (nameIdAzList.size() > 0) {
					nameIdList.addAll(nameIdAzList);
				}
				if (nameIdNullList.size() > 0) {
					nameIdList.addAll(nameIdNullList);
				}
			}

			if (sFlag) {
				cidNameWhere = cidNameWhere.deleteCharAt(cidNameWhere.length() - 1);
			}
			cidNameWhere.append(") ");

			// 取得したリストからIN句を生成する。
			StringBuilder idNameWhere = new StringBuilder();
			idNameWhere.append(" IN (");
			for (int i = 0; i < nameIdList.size(); i++) {
				idNameWhere.append(String.valueOf(nameIdList.get(i)));
				if (i != nameIdList.size() - 1) {
					idNameWhere.append(",");
				}
			}
			idNameWhere.append(") ");

			HashMap<Long, String[]> hPhones = null;
			if (phoneflag) {
				// Without a group filter, the phone and email lookups read every row in the
				// provider. Each keeps the first value per contact id.
				hPhones = getPhoneList(con, groupFlag, idNameWhere.toString());
			}

			HashMap<Long, String> hEmail = null;
			if (mailTypeflag) {
				hEmail = getEMailList(con, groupFlag, idNameWhere.toString());
			}

			HashMap<Long, byte[]> hPhoto = null;
			if (photoflag) {
				hPhoto = getPhotoList(con, cidNameWhere.toString());
			}

			HashMap<Long, String> hNickname = null;
			if (nicknameflag) {
				hNickname = getNicknameList(con, cidNameWhere.toString());
			}

			HashMap<Long, String> hNote = null;
			if (noteflag) {
				hNote = getNoteList(con, cidNameWhere.toString());
			}

			HashMap<Long, String[]> hOrganization = null;
			if (organizationflag) {
				hOrganization = getOrganizationList(con, cidNameWhere.toString());
			}

			HashMap<Long, String> hAddress = null;
			if (addressflag) {
				hAddress = getAddressList(con, cidNameWhere.toString());
			}

			// Raw contacts marked deleted are dropped. contactWhere is prefixed as given, so it
			// must be a condition on RawContacts columns.
			String where2 = RawContacts.DELETED + " <> 1";
			if (contactWhere != null) {
				where2 = contactWhere + " AND " + where2;
			}

			String s1 = where2 + " AND " + RawContacts._ID + idNameWhere.toString();
			Cursor all = cr.query(RawContacts.CONTENT_URI, 
					new String[] { RawContacts._ID, RawContacts.CONTACT_ID, RawContacts.STARRED },
					s1, null,
					RawContacts.CONTACT_ID + " ASC");

			HashMap<Long, Integer> hResultIndex = new HashMap<Long, Integer>();
			List<Contact> tempResults = null;
			Integer rIndex = 0;
			if (all != null) {
				sKey = 0;
				boolean nameFlag = CommonUtility.getLocalFamilyNameFirst(con);
				// Ordering by contact_id lets the sKey comparison keep only the first raw contact
				// of each aggregate contact. Later raw rows with the same contact id are skipped
				// and never reach hResultIndex.
				while (all.moveToNext()) {
					if (tempResults == null) {
						tempResults = new ArrayList<Contact>();
					}
					Long id = all.getLong(all.getColumnIndex(RawContacts._ID));
					Long contact_id = all.getLong(all.getColumnIndex(RawContacts.CONTACT_ID));
					mKey = contact_id;
					if (mKey != sKey) {
						sKey = mKey;

						Contact con2 = new Contact();
						con2.setId(id);
						con2.setRawContactId(id);
						con2.setContactId(contact_id);

						if (hName.containsKey(id)) {
							String[] name = hName.get(id);
							StringBuilder lName = new StringBuilder();
							StringBuilder kana = new StringBuilder();
							// With family-name-first set, names join as "family given"; otherwise
							// as "given family". One space separates the parts, and blank parts
							// are dropped.
							if (nameFlag) {
								if (!CommonUtility.checkSpace(name[0])) {
									lName.append(name[0]);
									lName.append(" ");
								}
								if (!CommonUtility.checkSpace(name[1])) {
									lName.append(name[1]);
								}
								if (!jpFlag) {
									if (!CommonUtility.checkSpace(name[2])) {
										kana.append(name[2]);
										kana.append(" ");
									}
									if (!CommonUtility.checkSpace(name[3])) {
										kana.append(name[3]);
									}
								}
							} else {
								if (!CommonUtility.checkSpace(name[1])) {
									lName.append(name[1]);
									lName.append(" ");
								}
								if (!CommonUtility.checkSpace(name[0])) {
									lName.append(name[0]);
								}
								if (!CommonUtility.checkSpace(name[3])) {
									kana.append(name[3]);
									kana.append(" ");
								}
								if (!CommonUtility.checkSpace(name[2])) {
									kana.append(name[2]);
								}
							}
							// In the Japanese locale the phonetic full name is the prejoined third
							// entry; elsewhere it is the assembled kana text.
							if (jpFlag) {
								con2.setPhoneticFullName(name[2]);
							} else {
								con2.setPhoneticFullName(kana.toString());
							}
							con2.setFullName(lName.toString());
						}

						if (hPhones != null && hPhones.containsKey(contact_id)) {
							String[] number = hPhones.get(contact_id);
							if (number != null) {
								con2.setMainPhoneNumber(number[0]);
								// The type column was read as text. It is parsed only when
								// CommonUtility.checkNumber accepts it, and the label is copied
								// either way.
								if (CommonUtility.checkNumber(number[1])) {
									con2.setMainPhoneType(Integer.valueOf(number[1]));
								}
								con2.setMainPhoneLabel(number[2]);
							}
						}
						if (hEmail != null && hEmail.containsKey(contact_id)) {
							String mail = hEmail.get(contact_id);
							con2.setMainMailAddress(mail);
							// primaryEmailid -1 marks the address as a main mail loaded by a list.
							// getSearchContactList searches mail only on contacts that carry this
							// mark.
							con2.setPrimaryEmailid(-1L);
						}

						if (hNickname != null && hNickname.containsKey(contact_id)) {
							con2.setMainNickname(hNickname.get(contact_id));
						}

						if (hNote != null && hNote.containsKey(contact_id)) {
							con2.setNotes(hNote.get(contact_id));
						}

						if (hAddress != null && hAddress.containsKey(contact_id)) {
							con2.setMainAddress(hAddress.get(contact_id));
						}

						if (hOrganization != null && hOrganization.containsKey(contact_id)) {
							String[] organization = hOrganization.get(contact_id);
							con2.setMainOrganizationCompany(organization[0]);
							con2.setMainOrganizationTitle(organization[1]);
						}

						if (hPhoto != null && hPhoto.containsKey(contact_id)) {
							try {
								byte[] photo = hPhoto.get(contact_id);
								if (photo != null) {
									con2.setImage(photo);
								}
							} catch (Exception e) {
							}
						}
						hResultIndex.put(id, rIndex);
						rIndex = rIndex + 1;
						tempResults.add(con2);
					}

				}
				all.close();
				all = null;
			}
			// hResultIndex maps a raw id to its position in tempResults. Walking nameIdList puts
			// the contacts in name order and drops raw ids that the RawContacts query did not
			// return, such as deleted ones.
			if (nameIdList != null && nameIdList.size() > 0) {
				results = new ArrayList<Contact>();
			}
			for (int i = 0; i < nameIdList.size(); i++) {
				long id = nameIdList.get(i);
				if (hResultIndex.containsKey(id)) {
					results.add(tempResults.get(hResultIndex.get(id)));
				}
			}
			// The lookup maps are cleared once their values have been copied into the contacts.
			hName.clear();
			if (hPhones != null) {
				hPhones.clear();
			}
			if (hEmail != null) {
				hEmail.clear();
			}
			if (hPhoto != null) {
				hPhoto.clear();
			}
			if (hNickname != null) {
				hNickname.clear();
			}
			if (hNote != null) {
				hNote.clear();
			}
			if (hOrganization != null) {
				hOrganization.clear();
			}
			if (hAddress != null) {
				hAddress.clear();
			}
			hResultIndex.clear();
			// Headers use the MATOME_ON grouping; a null result stays null.
			if (typeMatome) {
				results = getKanaDataList(results, con);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	/**
	 * All starred contacts with photos, no phone or mail, and no headers.
	 */
	public static List<Contact> getStarredList(Context con) {
		return getStarredList(con, null, false, false, false, true);
	}

	/**
	 * Starred contacts filtered by where, a RawContacts condition, with photos; index adds
	 * headers.
	 */
	public static List<Contact> getStarredList(Context con, String where,
			boolean index) {
		return getStarredList(con, where, index, false, false, true);
	}

	/**
	 * Lists raw contacts whose STARRED is set, one Contact per aggregate contact, with named ones
	 * ordered by getOrderString. where, if given, is ANDed in front of the starred test and must
	 * use RawContacts columns. The flags turn on the main phone, main mail and photo lookups.
	 */
	public static List<Contact> getStarredList(Context con, String where,
			boolean index, boolean phoneflag, boolean mailTypeflag,
			boolean photoflag) {
		List<Contact> results = null;
		try {

			ContentResolver cr = con.getContentResolver();
			Cursor c = null;

			long sKey = 0;
			long mKey = 0;

			List<Long> nameIdList = new ArrayList<Long>();
			HashMap<Long, String[]> hName = new HashMap<Long, String[]>();
			HashMap<Long, Integer> hResultIndex = new HashMap<Long, Integer>();

			if (where != null) {
				where = where + " AND ";
			}
			// With where "account_type='x'", the selection becomes "account_type='x' AND
			// starred<>0".
			String s1 = (where != null ? where : "") + RawContacts.STARRED + "<>0";
			Cursor all = cr.query(RawContacts.CONTENT_URI, new String[] {
					RawContacts._ID, RawContacts.CONTACT_ID, RawContacts.STARRED }, s1,
					null, RawContacts.CONTACT_ID + " ASC");
			List<Contact> tempList = null;
			StringBuilder idWhere = new StringBuilder();
			StringBuilder rowIdWhere = new StringBuilder();
			if (all != null && all.getCount() > 0) {

				// idWhere gathers contact ids for the photo lookup, and rowIdWhere gathers raw ids
				// for names, phones and emails. Both drop their trailing comma and close the list
				// after the loop.
				idWhere.append(" IN (");
				rowIdWhere.append(" IN(");

				while (all.moveToNext()) {
					if (tempList == null) {
						tempList = new ArrayList<Contact>();
					}

					Long id = all.getLong(all.getColumnIndex(RawContacts._ID));
					Long contact_id = all.getLong(all.getColumnIndex(RawContacts.CONTACT_ID));
					mKey = contact_id;
					if (mKey != sKey) {
						sKey = mKey;
						Contact con2 = new Contact();
						con2.setId(id);
						con2.setRawContactId(id);
						con2.setContactId(contact_id);
						tempList.add(con2);
						idWhere.append(String.valueOf(contact_id));
						rowIdWhere.append(String.valueOf(id));
						idWhere.append(",");
						rowIdWhere.append(",");
					}
				}
				idWhere = idWhere.deleteCharAt(idWhere.length() - 1);
				rowIdWhere = rowIdWhere.deleteCharAt(rowIdWhere.length() - 1);
				idWhere.append(")");
				rowIdWhere.append(")");
				all.close();
			} else if (all != null) {
				all.close();
			}

			try {
				String tWhere = Data.MIMETYPE + " = '"
						+ StructuredName.CONTENT_ITEM_TYPE + "'";
				tWhere += " AND " + Data.RAW_CONTACT_ID + rowIdWhere.toString();
				String order_by = getOrderString(con);
				c = cr.query(Data.CONTENT_URI,
						new String[] { Data.RAW_CONTACT_ID,
								StructuredName.DISPLAY_NAME,
								StructuredName.GIVEN_NAME,
								StructuredName.FAMILY_NAME,
								StructuredName.PHONETIC_FAMILY_NAME,
								StructuredName.PHONETIC_GIVEN_NAME }, tWhere, null,
						order_by);
				if (c != null) {
					while (c.moveToNext()) {
						Long id = c.getLong(c.getColumnIndex(Data.RAW_CONTACT_ID));
						// The first name row per raw contact with a non-null display name is kept,
						// and nameIdList receives the ids in sort order.
						if (!hName.containsKey(id)
								&& c.getString(c.getColumnIndex(StructuredName.DISPLAY_NAME)) != null
								&& c.getString(c.getColumnIndex(StructuredName.DISPLAY_NAME)) != "") {
							nameIdList.add(id);
							hName.put(id, new String[] {
									c.getString(c.getColumnIndex(StructuredName.FAMILY_NAME)),
									c.getString(c.getColumnIndex(StructuredName.GIVEN_NAME)),
									c.getString(c.getColumnIndex(StructuredName.PHONETIC_FAMILY_NAME)),
									c.getString(c.getColumnIndex(StructuredName.PHONETIC_GIVEN_NAME)) });
						}
					}
				}
				c.close();
				c = null;

			} catch (Exception e) {
				e.printStackTrace();
			}

			HashMap<Long, String[]> hPhones = null;
			if (phoneflag) {

				// groupFlag is passed as true so the phone and email lookups are limited to the
				// starred raw ids.
				hPhones = getPhoneList(con, true, rowIdWhere.toString());

			}

			HashMap<Long, String> hEmail = null;
			if (mailTypeflag) {
				hEmail = getEMailList(con, true, rowIdWhere.toString());
			}

			HashMap<Long, byte[]> hPhoto = null;
			if (photoflag) {
				hPhoto = getPhotoList(con, idWhere.toString());
			}

			boolean nameFlag = CommonUtility.getLocalFamilyNameFirst(con);
			for (int i = 0; i < tempList.size(); i++) {
				if (hName.containsKey(tempList.get(i).getRawContactId())) {
					String[] name = hName.get(tempList.get(i).getRawContactId());
					StringBuilder lName = new StringBuilder();
					StringBuilder kana = new StringBuilder();
					// Unlike getContacts, the phonetic text is assembled the same way in every
					// locale. Family-first gives "phoneticFamily phoneticGiven"; otherwise the
					// order is reversed.
					if (nameFlag) {
						if (!CommonUtility.checkSpace(name[0])) {
							lName.append(name[0]);
							lName.append(" ");
						}
						if (!CommonUtility.checkSpace(name[1])) {
							lName.append(name[1]);
						}
						if (!CommonUtility.checkSpace(name[2])) {
							kana.append(name[2]);
							kana.append(" ");
						}
						if (!CommonUtility.checkSpace(name[3])) {
							kana.append(name[3]);
						}
					} else {
						if (!CommonUtility.checkSpace(name[1])) {
							lName.append(name[1]);
							lName.append(" ");
						}
						if (!CommonUtility.checkSpace(name[0])) {
							lName.append(name[0]);
						}
						if (!CommonUtility.checkSpace(name[3])) {
							kana.append(name[3]);
							kana.append(" ");
						}
						if (!CommonUtility.checkSpace(name[2])) {
							kana.append(name[2]);
						}
					}
					tempList.get(i).setFullName(lName.toString());
					tempList.get(i).setPhoneticFullName(kana.toString());
				}

				// The phone, mail and photo maps are keyed by contact id even though the lookups
				// were filtered by raw id.
				if (hPhones != null && hPhones.containsKey(tempList.get(i).getContactId())) {
					String[] number = hPhones.get(tempList.get(i).getContactId());
					if (number != null) {
						tempList.get(i).setMainPhoneNumber(number[0]);
						if (CommonUtility.checkNumber(number[1])) {
							tempList.get(i).setMainPhoneType(Integer.valueOf(number[1]));
						}
						tempList.get(i).setMainPhoneLabel(number[2]);
					}
				}
				if (hEmail != null && hEmail.containsKey(tempList.get(i).getContactId())) {
					String mail = hEmail.get(tempList.get(i).getContactId());
					tempList.get(i).setMainMailAddress(mail);
					tempList.get(i).setPrimaryEmailid(-1L);
				}
				if (hPhoto != null && hPhoto.containsKey(tempList.get(i).getContactId())) {
					try {
						byte[] photo = hPhoto.get(tempList.get(i).getContactId());
						if (photo != null) {
							tempList.get(i).setImage(photo);
						}
					} catch (Exception e) {
					}
				}
				// The key here is the raw contact id, which matches getId for these rows.
				hResultIndex.put(tempList.get(i).getRawContactId(), i);
			}
			all.close();

			all = null;
			for (int i = 0; i < nameIdList.size(); i++) {
				Long id = nameIdList.get(i);
				if (hResultIndex.containsKey(id)) {
					if (results == null) {
						results = new ArrayList<Contact>();
					}
					Integer index2 = hResultIndex.get(id);
					results.add(tempList.get(index2.intValue()));
				}
			}
			// Starred contacts with no name row are not in nameIdList nor in hName. This pass
			// appends them after the named, sorted ones.
			for (int i = 0; i < tempList.size(); i++) {
				if (results == null) {
					results = new ArrayList<Contact>();
				}
				Long id = tempList.get(i).getId();
				if (!hName.containsKey(id)) {
					results.add(tempList.get(i));
				}
			}
			hName.clear();
			if (hPhones != null) {
				hPhones.clear();
			}
			if (hEmail != null) {
				hEmail.clear();
			}
			if (hPhoto != null) {
				hPhoto.clear();
			}

			hResultIndex.clear();
			// Header insertion uses MATOME_ON.
			if (index) {
				results = getKanaDataList(results, con);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	/**
	 * Returns the ORDER BY clause for name queries on the Data table. With phonetic names on, rows
	 * sort by phonetic family name, or by phonetic given name when the family is empty or null,
	 * and then by phonetic given name. With family-name-first, they sort by family name. Otherwise
	 * they sort by upper-cased given name, or family name when the given name is empty or null.
	 * COLLATE LOCALIZED applies the device locale's collation.
	 */
	public static String getOrderString(Context con) {
		String order_by = ""; 
		if (CommonUtility.getLocalPhoneticName(con)) {
			order_by = "ifnull(nullif(" + StructuredName.PHONETIC_FAMILY_NAME
					+ ",''),"
					+ StructuredName.PHONETIC_GIVEN_NAME + ") "
					+ "COLLATE LOCALIZED ASC, "
					+ StructuredName.PHONETIC_GIVEN_NAME
					+ " COLLATE LOCALIZED ASC";
		} else if (CommonUtility.getLocalFamilyNameFirst(con)) {
			order_by = StructuredName.FAMILY_NAME
					+ " COLLATE LOCALIZED ASC";
		} else {
			order_by = "ifnull(nullif(upper("
					+ StructuredName.GIVEN_NAME
					+ "), ''), upper(" + StructuredName.FAMILY_NAME
					+ ")) COLLATE LOCALIZED ASC";
		}
		return order_by;
	}

	/**
	 * Maps each contact id to its first email address, ordering by contact id and then by lowest
	 * data row id. With groupFlag, rows are limited by raw_contact_id using idWhere, an " IN
	 * (...)" tail. Without it, every email in the provider is read. Errors are printed, and the
	 * map built so far is returned.
	 */
	protected static HashMap<Long, String> getEMailList(Context con,
			boolean groupFlag, String idWhere) {
		HashMap<Long, String> hEmail = new HashMap<Long, String>();
		long sKey = 0;
		long mKey = 0;
		Cursor c = null;
		try {
			String where = null;
			if (groupFlag) {
				where = Email.RAW_CONTACT_ID + idWhere;
			}
			c = con.getContentResolver().query(Email.CONTENT_URI,
					new String[] { Email.CONTACT_ID, Email.DATA, Email._ID },
					where, null, Email.CONTACT_ID + " ASC, " + Email._ID + " ASC");
			if (c != null) {

				while (c.moveToNext()) {
					// The sort keeps rows for one contact adjacent, so a change of contact id
					// marks that contact's first email.
					mKey = c.getLong(c.getColumnIndex(Email.CONTACT_ID));
					if (mKey != sKey) {
						hEmail.put(mKey, c.getString(c.getColumnIndex(Email.DATA)));
					}
					sKey = mKey;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
		return hEmail;
	}

	/**
	 * Works like getEMailList but for phones. Each value is [number, type as text, label], and
	 * errors are dropped silently, returning the partial map.
	 */
	protected static HashMap<Long, String[]> getPhoneList(Context con,
			boolean groupFlag, String idWhere) {
		HashMap<Long, String[]> hPhones = new HashMap<Long, String[]>();
		long sKey = 0;
		long mKey = 0;
		Cursor c = null;
		try {
			String where = null;
			if (groupFlag) {
				where = Phone.RAW_CONTACT_ID + idWhere;
			}
			c = con.getContentResolver().query(Phone.CONTENT_URI, new String[] {
					Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE, Phone.LABEL }, where,
					null, Phone.CONTACT_ID + " ASC, " + Phone._ID + " ASC");

			if (c != null) {
				while (c.moveToNext()) {
					mKey = c.getLong(c.getColumnIndex(Phone.CONTACT_ID));
					if (mKey != sKey) {
						String[] phone = new String[] {
								c.getString(c.getColumnIndex(Phone.NUMBER)),
								c.getString(c.getColumnIndex(Phone.TYPE)),
								c.getString(c.getColumnIndex(Phone.LABEL)) };
						hPhones.put(mKey, phone);
					}
					sKey = mKey;
				}
			}
		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}

		return hPhones;
	}

	/**
	 * Maps each contact id to its first usable nickname. where is an " IN (...)" tail appended
	 * directly after the contact_id column.
	 */
	protected static HashMap<Long, String> getNicknameList(Context con, String where) {
		HashMap<Long, String> h = new HashMap<Long, String>();
		Cursor c = null;

		try {
			long sKey = 0;
			long mKey = 0;
			boolean flag;
			c = con.getContentResolver().query(
					Data.CONTENT_URI,
					new String[] {
							Data.CONTACT_ID,
							ContactsContract.CommonDataKinds.Nickname.DATA },
					ContactsContract.CommonDataKinds.Nickname.MIMETYPE
							+ " = '"
							+ ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE
							+ "' AND " + ContactsContract.CommonDataKinds.Nickname.CONTACT_ID
							+ where, null,
					ContactsContract.CommonDataKinds.Nickname.CONTACT_ID + " ASC");
			if (c != null) {
				while (c.moveToNext()) {
					mKey = c.getLong(c
							.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.CONTACT_ID));
					// flag false means the row was blank or the text "null". sKey then does not
					// advance, so the contact's next row still counts as its first: contact 7 with
					// rows "" then "Bo" stores "Bo".
					flag = true;
					if (mKey != sKey) {
						if (CommonUtility.checkSpace(c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.DATA)))
								|| c.getString(
										c.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.DATA))
										.equals("null")) {
							flag = false;
						} else {
							h.put(mKey,
									c.getString(
											c.getColumnIndex(ContactsContract.CommonDataKinds.Nickname.DATA)));
						}
					}
					if (flag) {
						sKey = mKey;
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}

		return h;
	}

	/**
	 * Maps each contact id to [company, title] from its first organization row where at least one
	 * of the two is neither blank nor the text "null". Rows with both blank are passed over by the
	 * same sKey rule as getNicknameList.
	 */
	protected static HashMap<Long, String[]> getOrganizationList(Context con,
			String where) {
		HashMap<Long, String[]> h = new HashMap<Long, String[]>();
		Cursor c = null;

		try {
			long sKey = 0;
			long mKey = 0;
			boolean flag;
			c = con.getContentResolver().query(
					Data.CONTENT_URI,
					new String[] { Data.CONTACT_ID, Organization.COMPANY,
							Organization.TITLE },
					ContactsContract.CommonDataKinds.Organization.MIMETYPE
							+ " = '"
							+ ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
							+ "' AND "
							+ ContactsContract.CommonDataKinds.Organization.CONTACT_ID + where,
					null, ContactsContract.CommonDataKinds.Organization.CONTACT_ID + " ASC");
			if (c != null) {
				while (c.moveToNext()) {
					mKey = c.getLong(c
							.getColumnIndex(ContactsContract.CommonDataKinds.Organization.CONTACT_ID));
					flag = true;
					if (mKey != sKey) {
						if ((CommonUtility.checkSpace(c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY))) || c
								.getString(
										c.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY))
								.equals("null"))
								&& (CommonUtility.checkSpace(c
										.getString(c
												.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE))) || c
										.getString(
												c.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE))
										.equals("null"))) {
							flag = false;
						} else {
							h.put(mKey,
									new String[] {
											c.getString(c
													.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)),
											c.getString(c
													.getColumnIndex(ContactsContract.CommonDataKinds.Organization.TITLE)) });
						}
					}
					if (flag) {
						sKey = mKey;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}

		return h;
	}

	/**
	 * Maps each contact id to its first non-blank postal address text. The value is read through
	 * Organization.COMPANY, which names data1, the same column that the projection requests as
	 * StructuredPostal.DATA.
	 */
	protected static HashMap<Long, String> getAddressList(Context con,
			String where) {
		HashMap<Long, String> h = new HashMap<Long, String>();
		Cursor c = null;

		try {
			long sKey = 0;
			long mKey = 0;
			boolean flag;
			c = con.getContentResolver().query(
					Data.CONTENT_URI,
					new String[] { Data.CONTACT_ID, StructuredPostal.DATA },
					ContactsContract.CommonDataKinds.StructuredPostal.MIMETYPE
							+ " = '"
							+ ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
							+ "' AND "
							+ ContactsContract.CommonDataKinds.Organization.CONTACT_ID + where,
					null, ContactsContract.CommonDataKinds.Organization.CONTACT_ID + " ASC");
			if (c != null) {
				while (c.moveToNext()) {
					mKey = c.getLong(c
							.getColumnIndex(ContactsContract.CommonDataKinds.Organization.CONTACT_ID));
					flag = true;
					if (mKey != sKey) {
						if (CommonUtility.checkSpace(c
								.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)))
								|| c.getString(
										c.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY))
										.equals("null")) {
							flag = false;
						} else {
							h.put(mKey,
									c.getString(c
											.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY)));
						}
					}
					if (flag) {
						sKey = mKey;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}

		return h;
	}

	/**
	 * Maps each contact id to its first photo blob. Null photos are already excluded in SQL, and
	 * errors are dropped with the partial map returned.
	 */
	protected static HashMap<Long, byte[]> getPhotoList(Context con, String where) {
		HashMap<Long, byte[]> hPhoto = new HashMap<Long, byte[]>();
		Cursor c = null;
		try {
			long sKey = 0;
			long mKey = 0;
			c = con.getContentResolver().query(
					ContactsContract.Data.CONTENT_URI,
					new String[] { ContactsContract.Data.CONTACT_ID,
							ContactsContract.CommonDataKinds.Photo.PHOTO },
					ContactsContract.CommonDataKinds.Photo.MIMETYPE
							+ " = '"
							+ ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
							+ "' AND "
							+ ContactsContract.CommonDataKinds.Photo.CONTACT_ID + where
							+ " AND " + ContactsContract.CommonDataKinds.Photo.PHOTO
							+ " is not null",
					null,
					ContactsContract.CommonDataKinds.Photo.CONTACT_ID + " ASC");

			if (c != null) {
				while (c.moveToNext()) {
					mKey = c.getLong(c
							.getColumnIndex(ContactsContract.CommonDataKinds.Photo.CONTACT_ID));
					if (mKey != sKey) {
						byte[] temp = c
								.getBlob(c
										.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO));
						if (temp != null) {
							hPhoto.put(mKey, temp);
						}
					}
					sKey = mKey;
				}
			}
		} catch (Exception e) {
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}

		return hPhoto;
	}

	/**
	 * Maps each contact id to its first note that is neither blank nor the text "null", using the
	 * same skip rule as getNicknameList.
	 */
	protected static HashMap<Long, String> getNoteList(Context con, String where) {
		HashMap<Long, String> h = new HashMap<Long, String>();
		Cursor c = null;

		try {
			long sKey = 0;
			long mKey = 0;
			boolean flag;
			c = con.getContentResolver().query(
					ContactsContract.Data.CONTENT_URI,
					new String[] { ContactsContract.Data.CONTACT_ID,
							ContactsContract.CommonDataKinds.Note.NOTE },
					ContactsContract.CommonDataKinds.Note.MIMETYPE
							+ " = '"
							+ ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
							+ "' AND "
							+ ContactsContract.CommonDataKinds.Note.CONTACT_ID + where,
					null, ContactsContract.CommonDataKinds.Note.CONTACT_ID + " ASC");
			if (c != null) {
				while (c.moveToNext()) {
					mKey = c.getLong(c
							.getColumnIndex(ContactsContract.CommonDataKinds.Note.CONTACT_ID));
					flag = true;
					if (mKey != sKey) {
						if (CommonUtility.checkSpace(c.getString(c
								.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE)))
								|| c.getString(
										c.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE))
										.equals("null")) {
							flag = false;
						} else {
							h.put(mKey,
									c.getString(c
											.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE)));
						}
					}
					if (flag) {
						sKey = mKey;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
		return h;
	}

	/**
	 * Searches the name, main phone, main mail and nickname. Notes, organization and address are
	 * left out.
	 */
	public static List<Contact> getSearchContactList(Context con,
			List<Contact> contact, String word) {
		return getSearchContactList(con, contact, word, true, true, true, false,
				false, false);
	}

	/**
	 * Searches every field this search supports.
	 */
	public static List<Contact> getSearchContactListAll(Context con,
			List<Contact> contact, String word) {
		return getSearchContactList(con, contact, word, true, true, true, true, true,
				true);
	}

	/**
	 * Filters a list that is already loaded, in memory. A blank word returns contact unchanged.
	 * Otherwise the result holds the matching contacts in input order, or null when none match or
	 * contact is null. The word's shape picks the mode: phone-like, A to Z, or anything else,
	 * which is treated as kana. Fields are tried in a fixed order and the first match wins.
	 * Matches are changed in place: searchWord receives the text of the matched field, and
	 * searchWordFlag is false when the name matched.
	 */
	public static List<Contact> getSearchContactList(Context con,
			List<Contact> contact, String word, boolean mainPhoneFlag, boolean mailFlag,
			boolean nicknameFlag, boolean noteFlag, boolean organizationFlag,
			boolean addressFlag) {
		List<Contact> resContacts = null;

		try {
			if (!CommonUtility.checkSpace(word)) {
				if (contact != null) {
					// Phone mode compares the main phone with hyphens removed, so the word "50123"
					// matches "555-0123". When that fails and addressFlag is set, the main address
					// is tried, and both kinds of match set searchWordFlag to true.
					if (mainPhoneFlag && !CommonUtility.checkSpace(word)
							&& CommonUtility.checkPhoneNumber(word)) {
						for (int i = 0; i < contact.size(); i++) {
							boolean flag = false;
							String searchWord = "";
							if (!CommonUtility.checkSpace(contact.get(i)
									.getMainPhoneNumber())) {
								if (contact.get(i).getMainPhoneNumber()
										.replace("-", "").indexOf(word) != -1) {
									flag = true;
									searchWord = contact.get(i)
											.getMainPhoneNumber();
								}
							}

							if (!flag) {
								if (addressFlag) {
									if (!CommonUtility.checkSpace(contact.get(i)
											.getMainAddress())) {
										if (contact.get(i).getMainAddress()
												.indexOf(word) != -1) {
											flag = true;
											searchWord = contact.get(i)
													.getMainAddress();
										}
									}
								}
							}

							if (flag) {
								if (resContacts == null) {
									resContacts = new ArrayList<Contact>();
								}
								contact.get(i).setSearchWordFlag(true);
								contact.get(i).setSearchWord(searchWord);
								resContacts.add(contact.get(i));
							}
						}

					} else if (CommonUtility.checkAtoZ(word)) {
						// A-to-Z mode lower-cases both sides. A match on the search name leaves
						// searchWord empty, and mail is searched only on contacts whose
						// primaryEmailid is -1, as the list loaders set it.
						String komozi = word.toLowerCase();
						for (int i = 0; i < contact.size(); i++) {
							boolean flag = false;
							String searchWord = "";
							if (!CommonUtility.checkSpace(contact.get(i)
									.getSearchName())) {
								if (contact.get(i).getSearchName().toLowerCase()
										.indexOf(komozi) != -1) {
									flag = true;
								}
							}
							if (!flag) {
								if (mailFlag) {
									if (contact.get(i).getPrimaryEmailid() == -1) {
										if (!CommonUtility.checkSpace(contact.get(i)
												.getMainMailAddress())) {
											if (contact.get(i).getMainMailAddress()
													.toLowerCase().indexOf(komozi) != -1) {
												flag = true;
												searchWord = contact.get(i)
														.getMainMailAddress();
											}
										}
									}
								}
							}
							if (!flag) {
								if (nicknameFlag) {
									if (!CommonUtility.checkSpace(contact.get(i)
											.getMainNickname())) {
										if (contact.get(i).getMainNickname()
												.toLowerCase().indexOf(komozi) != -1) {
											flag = true;
											searchWord = contact.get(i)
													.getMainNickname();
										}
									}
								}
							}
							if (!flag) {
								if (noteFlag) {
									if (!CommonUtility.checkSpace(contact.get(i)
											.getNotes())) {
										if (contact.get(i).getNotes().toLowerCase()
												.indexOf(komozi) != -1) {
											flag = true;
											searchWord = contact.get(i).getNotes();
										}
									}
								}
							}
							if (!flag) {
								if (addressFlag) {
									if (!CommonUtility.checkSpace(contact.get(i)
											.getMainAddress())) {
										if (contact.get(i).getMainAddress()
												.toLowerCase().indexOf(komozi) != -1) {
											flag = true;
											searchWord = contact.get(i)
													.getMainAddress();
										}
									}
								}
							}
							if (!flag) {
								if (organizationFlag) {
									if (!CommonUtility
											.checkSpace(contact.get(i)
													.getMainOrganizationCompany())) {
										if (contact.get(i)
												.getMainOrganizationCompany()
												.toLowerCase().indexOf(komozi) != -1) {
											flag = true;
											searchWord = contact.get(i)
													.getMainOrganizationCompany();
										}
									}
								}
							}
							if (!flag) {
								if (organizationFlag) {
									if (!CommonUtility
											.checkSpace(contact.get(i)
													.getMainOrganizationTitle())) {
										if (contact.get(i).getMainOrganizationTitle()
												.toLowerCase().indexOf(komozi) != -1) {
											flag = true;
											searchWord = contact.get(i)
													.getMainOrganizationTitle();
										}
									}
								}
							}

							if (flag) {
								if (resContacts == null) {
									resContacts = new ArrayList<Contact>();
								}
								if (searchWord != "") {
									contact.get(i).setSearchWordFlag(true);
									contact.get(i).setSearchWord(searchWord);
								} else {
									contact.get(i).setSearchWordFlag(false);
								}
								resContacts.add(contact.get(i));
							}
						}

					} else {

						// Kana mode also tries the word as converted by CommonUtility's two
						// conversions, to full-width and then half-width katakana. Each field is
						// checked against the original word and both converted forms.
						String zenkakukana = CommonUtility
								.zenkakuHiraganaToZenkakuKatakana(word);
						String hankakuKana = CommonUtility.ZenkakuKatakanaToHankakuKatakana
								.zenkakuKatakanaToHankakuKatakana(zenkakukana);

						for (int i = 0; i < contact.size(); i++) {
							boolean flag = false;
							String searchWord = "";
							if (!CommonUtility.checkSpace(contact.get(i)
									.getSearchName())) {
								if (contact.get(i).getSearchName().indexOf(word) != -1) {
									flag = true;
								} else if (contact.get(i).getSearchName()
										.indexOf(zenkakukana) != -1) {
									flag = true;
								} else if (contact.get(i).getSearchName()
										.indexOf(hankakuKana) != -1) {
									flag = true;
								}
							}
							if (!flag) {
								if (!CommonUtility.checkSpace(contact.get(i)
										.getPhoneticFullName())) {
									String kana = contact.get(i)
											.getPhoneticFullName()
											.replace(" ", "");
									// The phonetic full name is compared with its spaces removed,
									// and a match there reports the phonetic name with its spaces
									// kept.
									if (kana.indexOf(word) != -1) {
										flag = true;
									} else if (kana.indexOf(zenkakukana) != -1) {
										flag = true;
									} else if (kana.indexOf(hankakuKana) != -1) {
										flag = true;
									}
									if (flag) {
										searchWord = contact.get(i)
												.getPhoneticFullName();
									}
								}
							}
							if (!flag) {
								if (nicknameFlag) {
									if (!CommonUtility.checkSpace(contact.get(i)
											.getMainNickname())) {
										if (contact.get(i).getMainNickname()
												.indexOf(word) != -1) {
											flag = true;
										} else if (contact.get(i).getMainNickname()
												.indexOf(zenkakukana) != -1) {
											flag = true;
										} else if (contact.get(i).getMainNickname()
												.indexOf(hankakuKana) != -1) {
											flag = true;
										}
										if (flag) {
											searchWord = contact.get(i)
													.getMainNickname();
										}
									}
								}
							}

							if (!flag) {
								if (noteFlag) {
									if (!CommonUtility.checkSpace(contact.get(i)
											.getNotes())) {
										if (contact.get(i).getNotes().indexOf(word) != -1) {
											flag = true;
										} else if (contact.get(i).getNotes()
												.indexOf(zenkakukana) != -1) {
											flag = true;
										} else if (contact.get(i).getNotes()
												.indexOf(hankakuKana) != -1) {
											flag = true;
										}
										if (flag) {
											searchWord = contact.get(i).getNotes();
										}
									}
								}
							}

							// The address check here uses only the original word, against the
							// lower-cased address.
							if (!flag) {
								if (addressFlag) {
									if (!CommonUtility.checkSpace(contact.get(i)
											.getMainAddress())) {
										if (contact.get(i).getMainAddress()
												.toLowerCase().indexOf(word) != -1) {
											flag = true;
											searchWord = contact.get(i)
													.getMainAddress();
										}
									}
								}
							}
							if (!flag) {
								if (organizationFlag) {
									if (!CommonUtility
											.checkSpace(contact.get(i)
													.getMainOrganizationCompany())) {
										if (contact.get(i)
												.getMainOrganizationCompany()
												.indexOf(word) != -1) {
											flag = true;
										} else if (contact.get(i)
												.getMainOrganizationCompany()
												.indexOf(zenkakukana) != -1) {
											flag = true;
										} else if (contact.get(i)
												.getMainOrganizationCompany()
												.indexOf(hankakuKana) != -1) {
											flag = true;
										}
										if (flag) {
											searchWord = contact.get(i)
													.getMainOrganizationCompany();
										}
									}
								}
							}
							if (!flag) {
								if (organizationFlag) {
									if (!CommonUtility
											.checkSpace(contact.get(i)
													.getMainOrganizationTitle())) {
										if (contact.get(i)
												.getMainOrganizationTitle()
												.indexOf(word) != -1) {
											flag = true;
										} else if (contact.get(i)
												.getMainOrganizationTitle()
												.indexOf(zenkakukana) != -1) {
											flag = true;
										} else if (contact.get(i)
												.getMainOrganizationTitle()
												.indexOf(hankakuKana) != -1) {
											flag = true;
										}
										if (flag) {
											searchWord = contact.get(i)
													.getMainOrganizationTitle();
										}
									}
								}
							}
							if (flag) {
								if (resContacts == null) {
									resContacts = new ArrayList<Contact>();
								}
								if (searchWord != "") {
									contact.get(i).setSearchWordFlag(true);
									contact.get(i).setSearchWord(searchWord);
								} else {
									contact.get(i).setSearchWordFlag(false);
								}
								resContacts.add(contact.get(i));
							}
						}
					}
					// contact is replaced by the matches, which is null when nothing matched.
					contact = resContacts;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On an exception, the matches found so far are returned.
			contact = resContacts;
		}
		return contact;
	}

	/**
	 * Expands a contact list into one entry per email address, or per phone number when smsFlag is
	 * set. The base list comes from getStarredList when starred is true, and otherwise from
	 * getContacts with gId and where, loading no extra fields. Every email or phone row in the
	 * provider is then grouped by contact id. Each entry copies the contact id as its id, plus the
	 * raw id and full name. Contacts without addresses are left out, and a null result means
	 * nothing was found.
	 */
	public static List<Contact> getMailContacts(Context con, Long gId,
			Boolean starred, Boolean smsFlag, String where) {
		List<Contact> result = null;
		try {

			List<Contact> list;
			if (starred) {
				list = ContactUtility.getStarredList(con);
			} else {
				list = ContactUtility.getContacts(con, gId, where, true);
			}

			if (list == null) {
				return null;
			}

			ContentResolver cr = con.getContentResolver();
			Cursor c = null;
			Hashtable<Long, List<String>> hPhones = new Hashtable<Long, List<String>>();
			Hashtable<Long, List<String[]>> hEmail = new Hashtable<Long, List<String[]>>();
			if (!smsFlag) {
				try {
					c = cr.query(
							ContactsContract.CommonDataKinds.Email.CONTENT_URI,
							new String[] { ContactsContract.CommonDataKinds.Email.CONTACT_ID,
									ContactsContract.CommonDataKinds.Email.DATA,
									ContactsContract.CommonDataKinds.Email.TYPE,
									ContactsContract.CommonDataKinds.Email.LABEL }, null, null,
							null);
					if (c != null) {
						while (c.moveToNext()) {
							Long id = c.getLong(c
									.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID));
							String[] temp = new String[3];
							temp[0] = c.getString(c
									.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
							temp[1] = c.getString(c
									.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
							temp[2] = c.getString(c
									.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));

							// Rows are appended in cursor order, so a contact's addresses keep the
							// provider's order. Each is stored as [address, type as text, label].
							if (!hEmail.containsKey(id)) {

								List<String[]> array = new ArrayList<String[]>();
								array.add(temp);
								hEmail.put(id, array);
							} else {
								List<String[]> array = hEmail.get(id);
								array.add(temp);
								hEmail.remove(id);
								hEmail.put(id, array);
							}
						}
					}
					c.close();
					c = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					c = cr.query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
									ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null,
							null);
					if (c != null) {
						while (c.moveToNext()) {
							Long id = c.getLong(c
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
							if (!hPhones.containsKey(id)) {
								List<String> array = new ArrayList<String>();
								array.add(c.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
								hPhones.put(id, array);
							} else {
								List<String> array = hPhones.get(id);
								array.add(c.getString(c
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
								hPhones.remove(id);
								hPhones.put(id, array);
							}
						}
					}
					c.close();
					c = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			for (int i = 0; i < list.size(); i++) {
				Long id = list.get(i).getContactId();
				// The emitted entries keep the order of the base list, and within one contact the
				// order of the collected rows.
				if (!smsFlag && hEmail.containsKey(id)) {
					List<String[]> array = hEmail.get(id);

					for (int j = 0; j < array.size(); j++) {
						if (result == null) {
							result = new ArrayList<Contact>();
						}
						String[] temp = array.get(j);
						Contact con2 = new Contact();
						con2.setId(list.get(i).getContactId());
						con2.setRawContactId(list.get(i).getRawContactId());
						con2.setFullName(list.get(i).getFullName());
						con2.setMainMailAddress(temp[0]);
						con2.setMainMailType(Integer.valueOf(temp[1]));
						con2.setMainMailLabel(temp[2]);
						result.add(con2);
					}

				} else if (smsFlag && hPhones.containsKey(id)) {
					List<String> array = hPhones.get(id);
					for (int j = 0; j < array.size(); j++) {
						if (result == null) {
							result = new ArrayList<Contact>();
						}
						Contact con2 = new Contact();
						con2.setId(list.get(i).getContactId());
						con2.setRawContactId(list.get(i).getRawContactId());
						con2.setFullName(list.get(i).getFullName());
						// SMS entries carry the text "-1L" in the mail field and the number in the
						// main phone field.
						con2.setMainMailAddress("-1L");
						con2.setMainPhoneNumber(array.get(j));
						result.add(con2);

					}
				}
			}

			cr = null;
			c = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Turns the header entries of a list built by getKanaDataList, those with id -1, into
	 * IndexData buttons. Each header yields a button with the trimmed word, so "  ｶ" becomes "ｶ".
	 * Its click or touch calls lv.setSelection with the header's position in lc, and the touch
	 * handler returns true, consuming the event. A null result means lc holds no header.
	 */
	public static List<IndexData> getIndexDataList(final List<Contact> lc,
			final ListView lv) {
		List<IndexData> lId = null;
		for (int i = 0; i < lc.size(); i++) {
			if (lc.get(i).getId() == -1) {
				if (lId == null) {
					lId = new ArrayList<IndexData>();
				}
				final IndexData id = new IndexData();
				id.setListIndex(i);
				id.setWord(lc.get(i).getIndexWord().trim());
				id.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						lv.setSelection(id.getListIndex());
					}
				});
				id.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						lv.setSelection(id.getListIndex());
						return true;
					}
				});
				lId.add(id);

				// A "・" spacer follows every header button and jumps to the same header. The
				// spacer after the last header is removed at the end, so the list ends with a
				// header button.
				final IndexData id2 = new IndexData();
				id2.setListIndex(-1);
				id2.setWord("・");
				id2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						lv.setSelection(id.getListIndex());
					}
				});
				id2.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						lv.setSelection(id.getListIndex());
						return true;
					}
				});
				lId.add(id2);
			}
		}
		if (lId != null) {
			lId.remove(lId.size() - 1);
		}
		return lId;

	}

	/**
	 * Lists contacts that have event rows, with those events attached. eWhere is an extra Data
	 * condition ANDed with the event mime type. Events are read in start-date order and grouped by
	 * raw contact id as [start date, type as text, label], with the label resolved through
	 * getTypeName. Each aggregate contact appears once, with its full and phonetic names, photo
	 * and events.
	 */
	public static List<Contact> getEventList(Context con, String eWhere) {
		List<Contact> results = null;
		try {
			// getEvent
			String where = Data.MIMETYPE + " = '"
					+ ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE + "'";
			if (eWhere != null) {
				where += " AND " + eWhere;
			}
			Cursor c2 = con.getContentResolver().query(
					Data.CONTENT_URI,
					new String[] { Data.RAW_CONTACT_ID,
							ContactsContract.CommonDataKinds.Event.START_DATE,
							ContactsContract.CommonDataKinds.Event.TYPE,
							ContactsContract.CommonDataKinds.Event.LABEL }, where, null,
					ContactsContract.CommonDataKinds.Event.START_DATE + " ASC");
			if (c2 != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(" IN (");
				List<Long> nameIdList = new ArrayList<Long>();
				Hashtable<Long, List<String[]>> event = new Hashtable<Long, List<String[]>>();
				while (c2.moveToNext()) {
					Long id = c2.getLong(c2.getColumnIndex(Data.RAW_CONTACT_ID));
					String startDate = c2.getString(c2
							.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
					int type = c2.getInt(c2
							.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE));
					String label = getTypeName(
							con,
							type,
							c2.getString(c2.getColumnIndex(ContactsContract.CommonDataKinds.Event.LABEL)),
							Const.TYPE_EVENT);
					// The type is kept as text so it fits the String[] group; it is parsed back
					// with Integer.valueOf when attached.
					String[] temp = new String[3];
					temp[0] = startDate;
					temp[1] = String.valueOf(type);
					temp[2] = label;

					if (!event.containsKey(id)) {
						List<String[]> array = new ArrayList<String[]>();
						array.add(temp);
						event.put(id, array);
					} else {
						List<String[]> array = event.get(id);
						array.add(temp);
						event.remove(id);
						event.put(id, array);
					}

					if (event.containsKey(id)) {
						nameIdList.add(id);
						sb.append(String.valueOf(id));
						sb.append(",");
					}
				}
				c2.close();

				sb = sb.deleteCharAt(sb.length() - 1);
				sb.append(") ");

				// まずは名前一覧を検索

				HashMap<Long, String[]> hName = new HashMap<Long, String[]>();

				try {
					String tWhere = Data.MIMETYPE + " = '"
							+ StructuredName.CONTENT_ITEM_TYPE + "'";
					// Raw contact ids collected above are matched against raw_contact_id here and
					// against RawContacts._ID below. Photos are looked up by contact id, so they are
					// found only where both ids are equal.
					tWhere += " AND " + Data.RAW_CONTACT_ID + sb.toString();
					// The first name row per raw contact with a non-null display name is kept as
					// [family, given, phonetic family, phonetic given].
					Cursor c = con.getContentResolver().query(
							Data.CONTENT_URI,
							new String[] { Data.CONTACT_ID, Data.RAW_CONTACT_ID,
									StructuredName.DISPLAY_NAME,
									StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME,
									StructuredName.PHONETIC_FAMILY_NAME,
									StructuredName.PHONETIC_GIVEN_NAME }, tWhere, null, null);
					if (c != null) {
						while (c.moveToNext()) {
							Long id = c.getLong(c.getColumnIndex(Data.RAW_CONTACT_ID));
							if (!hName.containsKey(id)) {
								if (c.getString(c
										.getColumnIndex(StructuredName.DISPLAY_NAME)) != null
										&& c.getString(c
												.getColumnIndex(StructuredName.DISPLAY_NAME)) != "") {
									hName.put(id, new String[] {
											c.getString(c
													.getColumnIndex(StructuredName.FAMILY_NAME)),
											c.getString(c
													.getColumnIndex(StructuredName.GIVEN_NAME)),
											c.getString(c
													.getColumnIndex(StructuredName.PHONETIC_FAMILY_NAME)),
											c.getString(c
													.getColumnIndex(StructuredName.PHONETIC_GIVEN_NAME)) });
								}
							}
						}
					}
					c.close();
					c = null;

				} catch (Exception e) {
					e.printStackTrace();
				}

				HashMap<Long, byte[]> hPhoto = getPhotoList(con, sb.toString());

				String where2 = RawContacts.DELETED + " <> 1";
				// Deleted raw contacts are dropped, and rows come ordered by contact id, so only
				// the first raw contact of each aggregate contact becomes an entry.
				where2 += " AND " + RawContacts._ID + sb.toString();
				Cursor all = con.getContentResolver().query(RawContacts.CONTENT_URI,
						new String[] { RawContacts._ID, RawContacts.CONTACT_ID },
						where2, null, RawContacts.CONTACT_ID + " ASC");

				HashMap<Long, Integer> hResultIndex = new HashMap<Long, Integer>();
				List<Contact> tempResults = null;
				Integer rIndex = 0;
				if (all != null) {
					long sKey = 0;
					long mKey = 0;
					boolean nameFlag = CommonUtility.getLocalFamilyNameFirst(con);
					while (all.moveToNext()) {
						if (tempResults == null) {
							tempResults = new ArrayList<Contact>();
						}
						Long id = all.getLong(all.getColumnIndex(RawContacts._ID));
						Long contact_id = all.getLong(all.getColumnIndex(RawContacts.CONTACT_ID));
						mKey = contact_id;
						if (mKey != sKey) {
							sKey = mKey;
							Contact con2 = new Contact();
							con2.setId(id);
							con2.setRawContactId(id);
							con2.setContactId(contact_id);
							if (hName.containsKey(id)) {
								String[] name = hName.get(id);

								StringBuilder lName = new StringBuilder();
								StringBuilder kana = new StringBuilder();
								// Names are joined as in getStarredList: family first when that
								// setting is on, otherwise given first, with the phonetic parts in
								// the same order.
								if (nameFlag) {
									if (!CommonUtility.checkSpace(name[0])) {
										lName.append(name[0]);
										lName.append(" ");
									}
									if (!CommonUtility.checkSpace(name[1])) {
										lName.append(name[1]);
									}
									if (!CommonUtility.checkSpace(name[2])) {
										kana.append(name[2]);
										kana.append(" ");
									}
									if (!CommonUtility.checkSpace(name[3])) {
										kana.append(name[3]);
									}
								} else {
									if (!CommonUtility.checkSpace(name[1])) {
										lName.append(name[1]);
										lName.append(" ");
									}
									if (!CommonUtility.checkSpace(name[0])) {
										lName.append(name[0]);
									}
									if (!CommonUtility.checkSpace(name[3])) {
										kana.append(name[3]);
										kana.append(" ");
									}
									if (!CommonUtility.checkSpace(name[2])) {
										kana.append(name[2]);
									}
								}
								con2.setFullName(lName.toString());
								con2.setPhoneticFullName(kana.toString());
							}
							if (hPhoto != null && hPhoto.containsKey(contact_id)) {
								try {
									byte[] photo = hPhoto.get(contact_id);
									if (photo != null) {
										con2.setImage(photo);
									}
								} catch (Exception e) {
								}
							}

							// Events are keyed and looked up by raw contact id. Each event is added
							// with a -1 row id.
							if (event.containsKey(id)) {
								List<String[]> s = event.get(id);
								if (s != null) {
									for (int i = 0; i < s.size(); i++) {
										con2.setLEvent(-1L, s.get(i)[0],
												Integer.valueOf(s.get(i)[1]), s.get(i)[2]);
									}
								}
							}

							hResultIndex.put(id, rIndex);
							rIndex = rIndex + 1;
							tempResults.add(con2);
						}
					}
					all.close();
					all = null;
				}
				// nameIdList follows the start-date order of the event rows, so through
				// hResultIndex the result follows the event dates.
				for (int i = 0; i < nameIdList.size(); i++) {
					Long id = nameIdList.get(i);
					if (hResultIndex.containsKey(id)) {
						if (results == null) {
							results = new ArrayList<Contact>();
						}
						Integer index2 = hResultIndex.get(id);
						results.add(tempResults.get(index2.intValue()));
					}
				}
				for (int i = 0; i < tempResults.size(); i++) {
					if (results == null) {
						results = new ArrayList<Contact>();
					}
					Long id = tempResults.get(i).getId();
					if (!hResultIndex.containsKey(id)) {
						results.add(tempResults.get(i));
					}
				}
				hName.clear();
				if (hPhoto != null) {
					hPhoto.clear();
				}
				hResultIndex.clear();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return results;
	}

	/**
	 * 日本語名前のwhere句
	 */
	public static String getNameWhere(String[] word, Context con) {
		// Builds a WHERE fragment that matches names whose first character is any of the given
		// characters in three spellings: as given, and as converted by CommonUtility to full-width
		// and half-width katakana. The first char of the display name column is tested, and so is
		// that of the phonetic name, family or else given when the family is empty or null; the
		// two tests are ORed. Words go inside single quotes as they are, so they must not contain
		// a quote. The bare OR needs parentheses when combined, which getContacts adds around its
		// where.
		String result = "";
		String dName = StructuredName.DISPLAY_NAME;
		String pName = "ifnull(nullif(" + StructuredName.PHONETIC_FAMILY_NAME + ",''),"
			+ StructuredName.PHONETIC_GIVEN_NAME + ")";
		String sIn = "";
		for (int i = 0; i < word.length; i++) {
			String zenkakukana = CommonUtility.zenkakuHiraganaToZenkakuKatakana(word[i]);
			String hankakuKana = CommonUtility.ZenkakuKatakanaToHankakuKatakana.zenkakuKatakanaToHankakuKatakana(zenkakukana);
			sIn += "'" + word[i] + "','" + zenkakukana + "','" + hankakuKana + "'";
			if (i != word.length - 1) {
				sIn += ",";
			}
		}
		result = "substr(" + dName + ",1,1) IN (" + sIn + ")" + " OR substr("
				+ pName + ",1,1) IN (" + sIn + ") ";
		return result;
	}

	/**
	 * 英語名前のwhere句
	 */
	public static String getAtoZWhere(String[] word, Context con) {
		// Builds a fragment of the form lower(substr(display name column,1,1)) IN ('a','b'). Only
		// the lower-cased first char is compared, so words should be single lower-case letters.
		String result = "";
		String name = StructuredName.DISPLAY_NAME;
		String sIn = "";
		for (int i = 0; i < word.length; i++) {
			sIn += "'" + word[i] + "'";
			if (i != word.length - 1) {
				sIn += ",";
			}
		}
		result = result + "lower(substr(" + name + ",1,1)) IN (" + sIn + ")";
		return result;
	}

	/**
	 * 連絡先indexのwhere句
	 */
	public static String getKanaWhere(int index, Context con) {
		// Maps an index button number to a name filter. In the Japanese locale, 0 to 9 are the
		// kana rows from あ to わ, voiced forms included. 10 to 16 always select the letter groups
		// a-d, e-h, i-l, m-p, q-t, u-w and x-z, and outside the Japanese locale 0 to 6 select them
		// too. Index 2 gives the さ row in Japanese and i, j, k, l otherwise. Any other index,
		// including 7 to 9 outside the Japanese locale, returns the empty string.
		String result = "";
		if (index == 0 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "あ", "い", "う", "え", "お" }, con);
		} else if (index == 1 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "か", "き", "く", "け", "こ", "が", "ぎ",
					"ぐ", "げ", "ご", }, con);
		} else if (index == 2 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "さ", "し", "す", "せ", "そ", "ざ", "じ",
					"ず", "ぜ", "ぞ", }, con);
		} else if (index == 3 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "た", "ち", "つ", "て", "と", "だ", "ぢ",
					"づ", "で", "ど", }, con);
		} else if (index == 4 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "な", "に", "ぬ", "ね", "の" }, con);
		} else if (index == 5 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "は", "ひ", "ふ", "へ", "ほ", "ば", "び",
					"ぶ", "べ", "ぼ", "ぱ", "ぴ", "ぷ", "ぺ", "ぽ", }, con);
		} else if (index == 6 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "ま", "み", "む", "め", "も" }, con);
		} else if (index == 7 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "や", "ゆ", "よ" }, con);
		} else if (index == 8 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "ら", "り", "る", "れ", "ろ" }, con);
		} else if (index == 9 && CommonUtility.getLocalJapanese(con)) {
			result += getNameWhere(new String[] { "わ", "を", "ん" }, con);
		} else if (index == 10 || index == 0) {
			result += getAtoZWhere(new String[] { "a", "b", "c", "d" }, con);
		} else if (index == 11 || index == 1) {
			result += getAtoZWhere(new String[] { "e", "f", "g", "h" }, con);
		} else if (index == 12 || index == 2) {
			result += getAtoZWhere(new String[] { "i", "j", "k", "l" }, con);
		} else if (index == 13 || index == 3) {
			result += getAtoZWhere(new String[] { "m", "n", "o", "p" }, con);
		} else if (index == 14 || index == 4) {
			result += getAtoZWhere(new String[] { "q", "r", "s", "t" }, con);
		} else if (index == 15 || index == 5) {
			result += getAtoZWhere(new String[] { "u", "v", "w" }, con);
		} else if (index == 16 || index == 6) {
			result += getAtoZWhere(new String[] { "x", "y", "z" }, con);
		}
		return result;
	}
}
