/*
 * Reads the device owner's contacts profile into a Contact and writes changes back as
 * ContentProviderOperation batches. getUserProfile reads the profile row, then runs one query per
 * data kind (name, photo, phone, email, chat, address, organization, note, group, event, website,
 * nickname), each filtered by MIME type and by the profile id. insertContact, updateContact and
 * deleteContact each ask per-kind helpers for operation lists, join them, and apply the result
 * with applyBatch. insertContact first runs a separate one-operation batch to create the profile
 * and learn its ids. The update and delete helpers select rows by the row ids that getUserProfile
 * stored in the before contact, so a before contact must come from that read.
 */
package com.melnedor.common.contact;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Profile;
import android.provider.ContactsContract.RawContacts;
import android.provider.ContactsContract.RawContactsEntity;

import com.melnedor.common.R;
import com.melnedor.common.data.Contact;
import com.melnedor.common.data.Group;
import com.melnedor.common.util.CommonUtility;
import com.melnedor.common.util.Const;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields. Every method takes a Context, which it uses to reach
 * the ContentResolver and the name-order settings in CommonUtility.
 */
public class UserProfileUtility {
	/**
	 * Returns null when the profile query yields null or no rows, or when it throws before the
	 * Contact is created. Otherwise it returns a Contact filled kind by kind. Each kind is read
	 * inside its own try block, so an exception in, say, the phone query only prints a stack trace
	 * and leaves that kind empty, while the kinds after it still load.
	 */
	@SuppressLint("NewApi")
	public static Contact getUserProfile(Context context){
		Contact con=null;
		Cursor data=null;
		try {
			ContentResolver cr = context.getContentResolver();
			// A null projection returns all profile columns. Only the first row is used, and four
			// of its columns are copied.
			data=cr.query(Profile.CONTENT_URI, null, null, null, null);
			if(data!=null && data.getCount()>0){
				con=new Contact();
				data.moveToFirst();
				con.setId(data.getLong(data.getColumnIndex(Profile._ID)));
				con.setStarred(data.getInt(data.getColumnIndex(Profile.STARRED)));
				con.setCustomRingtone(data.getString(data.getColumnIndex(Profile.CUSTOM_RINGTONE)));
				con.setSendToVoiceMail(data.getInt(data.getColumnIndex(Profile.SEND_TO_VOICEMAIL)));
				// Closed as soon as the four profile columns are copied. The finally block also
				// covers the paths that leave before this point, such as an empty result or a read
				// that throws.
				data.close();
				//氏名
				try {
					// Every data query below selects by MIME type and by _ID equal to the profile
					// id just read. The id is concatenated into the selection text as a number
					// instead of being passed as a bound argument. In this name row, DATA3 is the
					// family name, DATA2 the given name, DATA9 the phonetic family name, DATA7 the
					// phonetic given name, DATA5 the middle name, DATA4 the prefix and DATA6 the
					// suffix.
					Cursor name=cr.query(RawContactsEntity.PROFILE_CONTENT_URI, new String[] {Profile._ID,ContactsContract.Data.DATA3,ContactsContract.Data.DATA2,ContactsContract.Data.DATA9,ContactsContract.Data.DATA7,ContactsContract.Data.DATA5,ContactsContract.Data.DATA4,ContactsContract.Data.DATA6}, Data.MIMETYPE + " = 'vnd.android.cursor.item/name' AND " +Profile._ID+" = "+ con.getId(), null,null);
					if(name!=null){
						// Only the first name row is read, even if the cursor holds more.
						if(name.moveToNext()){
							// nameId is the key that updateContactAndName and deleteName later use
							// to select this exact row.
							con.setNameId(name.getLong(name.getColumnIndex(Profile._ID)));
							con.setFamilyName(name.getString(name.getColumnIndex(ContactsContract.Data.DATA3)));
							con.setName(name.getString(name.getColumnIndex(ContactsContract.Data.DATA2)));
							con.setPhoneticFamilyName(name.getString(name.getColumnIndex(ContactsContract.Data.DATA9)));
							con.setPhoneticName(name.getString(name.getColumnIndex(ContactsContract.Data.DATA7)));
							con.setMiddleName(name.getString(name.getColumnIndex(ContactsContract.Data.DATA5)));
							con.setPrefix(name.getString(name.getColumnIndex(ContactsContract.Data.DATA4)));
							con.setSuffix(name.getString(name.getColumnIndex(ContactsContract.Data.DATA6)));
							//name
							String sName="";
							// With family-name-first set, the full name is the family name and
							// then the given name, and the middle name is left out. For example,
							// family Sato and given Ken give "Sato  Ken". Otherwise the order is
							// given, middle, family, so given Ken, middle J and family Sato give
							// "Ken  J  Sato".
							if(CommonUtility.getLocalFamilyNameFirst(context)){
								if(con.getFamilyName()!=null && con.getFamilyName()!="null")sName+=con.getFamilyName();
								if(con.getName()!=null && con.getName()!="null"){
									// Two spaces go in only after sName has been appended to, so a
									// lone part gets no leading separator.
									if(sName!="")sName+="  ";
									sName+=con.getName();
								}
							}else{
								if(con.getName()!=null && con.getName()!="null")sName+=con.getName();
								if(con.getMiddleName()!=null && con.getMiddleName()!="null"){
									if(sName!="")sName+="  ";
									sName+=con.getMiddleName();
								}
								if(con.getFamilyName()!=null && con.getFamilyName()!="null"){
									if(sName!="")sName+="  ";
									sName+=con.getFamilyName();
								}
							}
							con.setFullName(sName);
		
							//kana
							String sKanaName="";
							// The phonetic setting picks the order in the same way: phonetic
							// family then phonetic given, or the reverse. This value uses the same
							// two-space separator and never includes a middle part.
							if(CommonUtility.getLocalPhoneticName(context)){
								if(con.getPhoneticFamilyName()!=null && con.getPhoneticFamilyName()!="null")sKanaName+=con.getPhoneticFamilyName();
								if(con.getPhoneticName()!=null && con.getPhoneticName()!="null"){
									if(sKanaName!="")sKanaName+="  ";
									sKanaName+=con.getPhoneticName();
								}
							}else{
								if(con.getPhoneticName()!=null && con.getPhoneticName()!="null")sKanaName+=con.getPhoneticName();
								if(con.getPhoneticFamilyName()!=null && con.getPhoneticFamilyName()!="null"){
									if(sKanaName!="")sKanaName+="  ";
									sKanaName+=con.getPhoneticFamilyName();
								}
							}
							con.setPhoneticFullName(sKanaName);
						}
						name.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//photo
				try {
					// Only the first photo row is read. imageId is what deletePhoto selects on,
					// and it acts only when that id is positive. DATA15 holds the image bytes.
					Cursor img=cr.query(RawContactsEntity.PROFILE_CONTENT_URI, new String[] {Profile._ID,ContactsContract.Data.DATA15}, Data.MIMETYPE + " = 'vnd.android.cursor.item/photo' AND " +Profile._ID+" = "+ con.getId(), null,null);
					if(img!=null){
						if(img.moveToNext()){
							// If no photo row exists, imageId and image keep whatever values the
							// new Contact starts with.
							con.setImageId(img.getLong(img.getColumnIndex(Profile._ID)));
							con.setImage(img.getBlob(img.getColumnIndex(ContactsContract.Data.DATA15)));
						}
						img.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//phone
				try {
					// DATA1 is the number, DATA2 the numeric type and DATA3 the custom label. The
					// query has no sort order, so "first" means the first row the provider
					// returns.
					Cursor phoneNumerber=cr.query(RawContactsEntity.PROFILE_CONTENT_URI, new String[] {Profile._ID,ContactsContract.Data.DATA1,ContactsContract.Data.DATA2,ContactsContract.Data.DATA3}, Data.MIMETYPE + " = 'vnd.android.cursor.item/phone_v2' AND " +Profile._ID+" = "+ con.getId(), null,null);
					if(phoneNumerber!=null){
						int i=0;
						while(phoneNumerber.moveToNext()){
							Long id=phoneNumerber.getLong(phoneNumerber.getColumnIndex(Profile._ID));
							String number=phoneNumerber.getString(phoneNumerber.getColumnIndex(ContactsContract.Data.DATA1));
							int type=phoneNumerber.getInt(phoneNumerber.getColumnIndex(ContactsContract.Data.DATA2));
							String labelName=phoneNumerber.getString(phoneNumerber.getColumnIndex(ContactsContract.Data.DATA3));
							// The raw label is replaced by the display label that getTypeName
							// derives from the type and custom label. Later, insertPhone writes a
							// label back only for TYPE_CUSTOM entries, and it takes that label
							// from the entry's getSType.
							labelName=ContactUtility.getTypeName(context, type, labelName, Const.TYPE_PHONE);
							// Only the first row returned becomes the main phone number. Every
							// row, the first included, is also added to the list with its row id,
							// which deletePhone uses to remove it.
							if(i==0){
								con.setMainPhoneNumber(number);
							}
							con.setLPhoneNumber(id, number, type,labelName);
							i++;
						}
						phoneNumerber.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//e-mail
				try {
					// The email rows use the same layout as phone: DATA1 is the address, DATA2 the
					// type and DATA3 the label.
					Cursor email=cr.query(RawContactsEntity.PROFILE_CONTENT_URI, new String[] {Profile._ID,ContactsContract.Data.DATA1,ContactsContract.Data.DATA2,ContactsContract.Data.DATA3}, Data.MIMETYPE + " = 'vnd.android.cursor.item/email_v2' AND " +Profile._ID+" = "+ con.getId(), null,null);
					if(email!=null){
						int i=0;
						while(email.moveToNext()){
							Long id=email.getLong(email.getColumnIndex(Profile._ID));
							String emailAddress=email.getString(email.getColumnIndex(ContactsContract.Data.DATA1));
							int type=email.getInt(email.getColumnIndex(ContactsContract.Data.DATA2));
							String labelName=email.getString(email.getColumnIndex(ContactsContract.Data.DATA3));
							labelName=ContactUtility.getTypeName(context, type, labelName, Const.TYPE_MAIL);
							// The first email row sets the main address together with its type and
							// resolved label. Later rows only go into the list.
							if(i==0){
								con.setMainMailAddress(emailAddress);
								con.setMainMailType(type);
								con.setMainMailLabel(labelName);
							}
							con.setLEmailAddress(id, emailAddress, type,labelName);
							i++;
						}
						email.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//チャット
				try {
					// DATA1 is the chat address. DATA5 is read as a string and holds the protocol.
					Cursor chat=cr.query(RawContactsEntity.PROFILE_CONTENT_URI, new String[] {Profile._ID,ContactsContract.Data.DATA1,ContactsContract.Data.DATA5}, Data.MIMETYPE + " = 'vnd.android.cursor.item/im' AND " +Profile._ID+" = "+ con.getId(), null,null);
					if(chat!=null){
						while(chat.moveToNext()){
							Long id=chat.getLong(chat.getColumnIndex(Profile._ID));
							String address=chat.getString(chat.getColumnIndex(ContactsContract.Data.DATA1));
							String type=chat.getString(chat.getColumnIndex(ContactsContract.Data.DATA5));
							// The protocol is stored with a "pre:" prefix. The label lookup and
							// the stored type both use the prefixed form. insertChat writes this
							// stored type back to Im.PROTOCOL without the prefix.
							type="pre:"+type;
							String labelName=ContactUtility.getChatKindName(context, type);
							con.setLChatAddress(id, address, type,labelName);
						}
						chat.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//Address
				try {
					// DATA1 formatted address, DATA2 type, DATA3 label, DATA9 postcode, DATA8
					// region, DATA7 city, DATA4 street, DATA5 P.O. box, DATA10 country, DATA6
					// neighborhood. The getters below depend on this mapping.
					Cursor address = cr.query(
							RawContactsEntity.PROFILE_CONTENT_URI,
							new String[] { Profile._ID,
									ContactsContract.Data.DATA1,
									ContactsContract.Data.DATA2,
									ContactsContract.Data.DATA3,
									ContactsContract.Data.DATA9,
									ContactsContract.Data.DATA8,
									ContactsContract.Data.DATA7,
									ContactsContract.Data.DATA4,
									ContactsContract.Data.DATA5,
									ContactsContract.Data.DATA10,
									ContactsContract.Data.DATA6 },
							Data.MIMETYPE + " = 'vnd.android.cursor.item/postal-address_v2' AND "
									+ Profile._ID + " = " + con.getId(), null,
							null);
					if (address != null) {
						while (address.moveToNext()) {
							Long id = address.getLong(address
									.getColumnIndex(Profile._ID));
							String formattedAddress = address
									.getString(address
											.getColumnIndex(ContactsContract.Data.DATA1));
							int type = address.getInt(address
									.getColumnIndex(ContactsContract.Data.DATA2));
							String labelName = address.getString(address
									.getColumnIndex(ContactsContract.Data.DATA3));
							// Resolves the address label in the same way as the phone and email
							// labels, using the address type table.
							labelName = ContactUtility.getTypeName(context,
									type, labelName, Const.TYPE_ADDRESS);
							String postCode = address.getString(address
									.getColumnIndex(ContactsContract.Data.DATA9));
							String region = address.getString(address
									.getColumnIndex(ContactsContract.Data.DATA8));
							String city = address.getString(address
									.getColumnIndex(ContactsContract.Data.DATA7));
							String street = address.getString(address
									.getColumnIndex(ContactsContract.Data.DATA4));
							String pobox = address.getString(address
									.getColumnIndex(ContactsContract.Data.DATA5));
							String country = address.getString(address
									.getColumnIndex(ContactsContract.Data.DATA10));
							String neighborhood = address.getString(address
									.getColumnIndex(ContactsContract.Data.DATA6));
							con.setLAddress(id, formattedAddress, type,
									labelName, postCode, region, city, street,
									pobox, country, neighborhood);
						}
						address.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//Organizations
				try {
					// DATA1 is the company, DATA4 the title, DATA2 the type and DATA3 the label.
					// The projection order does not matter, because each value is found by column
					// name.
					Cursor organization = cr.query(
							RawContactsEntity.PROFILE_CONTENT_URI,
							new String[] { Profile._ID,
									ContactsContract.Data.DATA1,
									ContactsContract.Data.DATA2,
									ContactsContract.Data.DATA4,
									ContactsContract.Data.DATA3 },
							Data.MIMETYPE + " = 'vnd.android.cursor.item/organization' AND "
									+ Profile._ID + " = " + con.getId(), null,
							null);
					if (organization != null) {
						while (organization.moveToNext()) {
							Long id = organization.getLong(organization
									.getColumnIndex(Profile._ID));
							String company = organization
									.getString(organization
											.getColumnIndex(ContactsContract.Data.DATA1));
							String title = organization
									.getString(organization
											.getColumnIndex(ContactsContract.Data.DATA4));
							int type = organization
									.getInt(organization
											.getColumnIndex(ContactsContract.Data.DATA2));
							String labelName = organization.getString(organization
									.getColumnIndex(ContactsContract.Data.DATA3));
							// The label is resolved using the organization type table.
							labelName = ContactUtility.getTypeName(context,
									type, labelName, Const.TYPE_BELONG);
							con.setLOrganizations(id, company, title, type,
									labelName);
						}
						organization.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//Note
				try {
					// Any number of note rows may be returned, and each one is checked in turn.
					Cursor note = cr.query(
							RawContactsEntity.PROFILE_CONTENT_URI,
							new String[] { Profile._ID,
									ContactsContract.Data.DATA1 },
							Data.MIMETYPE + " = 'vnd.android.cursor.item/note' AND "
									+ Profile._ID + " = " + con.getId(), null,
							null);
					if (note != null) {
						while (note.moveToNext()) {
							String str = note.getString(note
									.getColumnIndex(ContactsContract.Data.DATA1));
							// Blank notes, as judged by checkSpace, are skipped. When several
							// non-blank rows exist, each one overwrites the last, so the last row
							// read supplies both the text and notesId. updateNoteCpo and
							// deleteNote use that id.
							if (!CommonUtility.checkSpace(str)) {
								con.setNotesId(note.getLong(note
										.getColumnIndex(Profile._ID)));
								con.setNotes(str);
							}
						}
						note.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//group membership, skipping "My Contacts" and starred groups
				try {
					Cursor groupId = cr.query(
							RawContactsEntity.PROFILE_CONTENT_URI,
							new String[] { Profile._ID,
									ContactsContract.Data.DATA1 },
							Data.MIMETYPE + " = 'vnd.android.cursor.item/group_membership' AND "
									+ Profile._ID + " = " + con.getId(), null,
							null);
					if (groupId != null) {
						// The ids of the two excluded groups are fetched once, before the loop,
						// not once per row.
						Long myid = CommonUtility.getMyContactsId(context);
						Long starred = CommonUtility.getStarredId(context);
						while (groupId.moveToNext()) {
							// DATA1 of a membership row holds the row id of the group itself. The
							// membership row's own id is a different value, Profile._ID.
							Long gId=groupId.getLong(groupId.getColumnIndex(ContactsContract.Data.DATA1));
							// Memberships in those two groups never enter the list. As a result,
							// deleteGroupCpo never selects those rows from a Contact built here.
							if(!gId.equals(myid) && !gId.equals(starred)){
								Group g=GroupUtility.getGroup(context,groupId.getLong(groupId.getColumnIndex(ContactsContract.Data.DATA1)));
								// Stores three values: the group id, which insertGroupCpo writes
								// back as GROUP_ROW_ID; the membership row id, which
								// deleteGroupCpo deletes by; and the group name. An exception from
								// the group lookup ends only this block.
								con.setLGroup(g.getId(),groupId.getLong(groupId.getColumnIndex(Profile._ID)),g.getName());
							}
						}
						groupId.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//event
				try {
					// DATA1 is the event date as a stored string, DATA2 the type and DATA3 the
					// label.
					Cursor event=cr.query(RawContactsEntity.PROFILE_CONTENT_URI, new String[] {Profile._ID,ContactsContract.Data.DATA1,ContactsContract.Data.DATA2,ContactsContract.Data.DATA3}, Data.MIMETYPE + " = 'vnd.android.cursor.item/contact_event' AND " +Profile._ID+" = "+ con.getId(), null,null);
					if(event!=null){
						while(event.moveToNext()){
							Long id=event.getLong(event.getColumnIndex(Profile._ID));
							String date=event.getString(event.getColumnIndex(ContactsContract.Data.DATA1));
							int type=event.getInt(event.getColumnIndex(ContactsContract.Data.DATA2));
							String labelName=event.getString(event.getColumnIndex(ContactsContract.Data.DATA3));
							labelName=ContactUtility.getTypeName(context, type, labelName, Const.TYPE_EVENT);
							con.setLEvent(id, date, type,labelName);
						}
						event.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//Website
				try {
					// DATA1 is the URL, DATA2 the type and DATA3 the label. The label is resolved
					// using the website type table.
					Cursor website=cr.query(RawContactsEntity.PROFILE_CONTENT_URI, new String[] {Profile._ID,ContactsContract.Data.DATA1,ContactsContract.Data.DATA2,ContactsContract.Data.DATA3}, Data.MIMETYPE + " = 'vnd.android.cursor.item/website' AND " +Profile._ID+" = "+ con.getId(), null,null);
					if(website!=null){
						while(website.moveToNext()){
							Long id=website.getLong(website.getColumnIndex(Profile._ID));
							String url=website.getString(website.getColumnIndex(ContactsContract.Data.DATA1));
							int type=website.getInt(website.getColumnIndex(ContactsContract.Data.DATA2));
							String labelName=website.getString(website.getColumnIndex(ContactsContract.Data.DATA3));
							labelName=ContactUtility.getTypeName(context, type, labelName, Const.TYPE_WEBSITE);
							con.setLWebsite(id, url, type,labelName);
						}
						website.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				//Nickname
				try {
					// DATA1 is the nickname, DATA2 the type and DATA3 the label. The label is
					// resolved using the nickname type table.
					Cursor nickname=cr.query(RawContactsEntity.PROFILE_CONTENT_URI, new String[] {Profile._ID,ContactsContract.Data.DATA1,ContactsContract.Data.DATA2,ContactsContract.Data.DATA3}, Data.MIMETYPE + " = 'vnd.android.cursor.item/nickname' AND " +Profile._ID+" = "+ con.getId(), null,null);
					if(nickname!=null){
						while(nickname.moveToNext()){
							Long id=nickname.getLong(nickname.getColumnIndex(Profile._ID));
							String name=nickname.getString(nickname.getColumnIndex(ContactsContract.Data.DATA1));
							int type=nickname.getInt(nickname.getColumnIndex(ContactsContract.Data.DATA2));
							String labelName=nickname.getString(nickname.getColumnIndex(ContactsContract.Data.DATA3));
							labelName=ContactUtility.getTypeName(context, type, labelName, Const.TYPE_NICKNAME);
							con.setLNickname(id, name, type,labelName);
						}
						nickname.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the profile cursor also when it held no row or a read threw.
			if(data!=null)data.close();
		}
		// Returns null only if no profile row was found or the first read failed. Kinds that
		// failed to load are simply left empty.
		return con;
	}
	
	/**
	 * Creates the profile in two batches. The first batch holds one bare insert at
	 * Profile.CONTENT_URI. Its result uri supplies the id set with setId, and a query on that uri
	 * supplies the contact id. Only then are the per-kind rows built, because every insert helper
	 * writes contact.getId() and insertContactAndName selects by getContactId(). If the first
	 * batch throws, cpr stays null and nothing more is written. Every failure is only printed, and
	 * the caller gets no signal.
	 */
	public static void insertContact(Context context,Contact contact){
		ArrayList<ContentProviderOperation> cpoContact = new ArrayList<ContentProviderOperation>();
		cpoContact.add(ContentProviderOperation.newInsert(Profile.CONTENT_URI).build());
		
		// Contact ID
		Long contact_id = Long.valueOf(0);
		// Save
		ContentProviderResult cpr[]=null;
		try {
			 // applyBatch returns one result per operation, in order, so cpr[0] is the result of
			 // the single insert.
			 cpr = context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, cpoContact);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
		if (cpr != null) {
			// Get
			contact.setId(Long.valueOf(cpr[0].uri.getLastPathSegment()));
			Cursor mCursor = null;
			try {
				//get contact id
				mCursor = context.getContentResolver().query(cpr[0].uri, new String[] { RawContacts._ID }, null, null, null);
				if (mCursor != null) {
					mCursor.moveToNext();
					contact_id = mCursor.getLong(0);
					contact.setContactId(contact_id);
					
					// The helper lists are joined in the order below, so every kind is written in
					// this one applyBatch call. Each kind's rows appear in the batch in the order
					// the helpers are called.
					ArrayList<ContentProviderOperation> lCpo = new ArrayList<ContentProviderOperation>();
					//add contact
					ArrayList<ContentProviderOperation> canCpo=insertContactAndName(context, contact);
					// Each helper returns null or an empty list when it has nothing to add, and
					// both are skipped. The same check guards every addAll in the three batch
					// builders.
					if(canCpo!=null&&canCpo.size()>0)lCpo.addAll(canCpo);
					//add note
					ArrayList<ContentProviderOperation> noteCpo=insertNote(context, contact);
					if(noteCpo!=null&&noteCpo.size()>0){lCpo.addAll(noteCpo);}
					//phone
					ArrayList<ContentProviderOperation> phoneCpo=insertPhone(context, contact);
					if(phoneCpo!=null&&phoneCpo.size()>0)lCpo.addAll(phoneCpo);
					//mail
					ArrayList<ContentProviderOperation> mailCpo=insertEmail(context, contact);
					if(mailCpo!=null&&mailCpo.size()>0)lCpo.addAll(mailCpo);
					//チャット
					ArrayList<ContentProviderOperation> chatCpo=insertChat(context, contact);
					if(chatCpo!=null&&chatCpo.size()>0)lCpo.addAll(chatCpo);
					//Address
					ArrayList<ContentProviderOperation> addressCpo=insertAddress(context, contact);
					if(addressCpo!=null&&addressCpo.size()>0)lCpo.addAll(addressCpo);
					//organization
					ArrayList<ContentProviderOperation> organizationCpo=insertOrganization(context, contact);
					if(organizationCpo!=null&&organizationCpo.size()>0)lCpo.addAll(organizationCpo);
					//group
					ArrayList<ContentProviderOperation> groupCpo=insertGroupCpo(context, contact);
					if(groupCpo!=null&&groupCpo.size()>0)lCpo.addAll(groupCpo);
					//photo
					ArrayList<ContentProviderOperation> photoCpo=insertPhoto(context, contact);
					if(photoCpo!=null&&photoCpo.size()>0)lCpo.addAll(photoCpo);
					//event
					ArrayList<ContentProviderOperation> eventCpo=insertEvent(context, contact);
					if(eventCpo!=null&&eventCpo.size()>0)lCpo.addAll(eventCpo);
					//insert WebSite
					ArrayList<ContentProviderOperation> websiteCpo=insertWebsiteCpo(context, contact);
					if(websiteCpo!=null&&websiteCpo.size()>0)lCpo.addAll(websiteCpo);
					//insert Nickname
					ArrayList<ContentProviderOperation> nicknameCpo=insertNicknameCpo(context, contact);
					if(nicknameCpo!=null&&nicknameCpo.size()>0)lCpo.addAll(nicknameCpo);
					
					try {
						// Exceptions from this second batch are only printed. By this point the
						// bare profile row from the first batch already exists.
						context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, lCpo);
					} catch (RemoteException e) {
						e.printStackTrace();
					} catch (OperationApplicationException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Cursor close
				if (mCursor != null) {
					mCursor.close();
				}
			}
		}
	}
	
	/**
	 * Builds one batch from the update helpers and applies it. beforeContact supplies the row ids
	 * to update or delete, and afterContact supplies the new values. The name and note rows are
	 * updated in place. The photo and each list kind are deleted by their old ids and inserted
	 * again from afterContact, so even unchanged entries end up as new rows. Any exception is only
	 * printed.
	 */
	public static void updateContact(Context context,Contact afterContact,Contact beforeContact){
		try {
			// Operations run in the order they are added below, so the name and profile updates
			// come first and the nickname changes come last.
			ArrayList<ContentProviderOperation> lCpo = new ArrayList<ContentProviderOperation>();
			//name and contact
			ArrayList<ContentProviderOperation> canCpo=updateContactAndName(context, afterContact, beforeContact);
			if(canCpo!=null&&canCpo.size()>0)lCpo.addAll(canCpo);
			//note
			ArrayList<ContentProviderOperation> noteCpo=updateNoteCpo(context, afterContact, beforeContact);
			if(noteCpo!=null&&noteCpo.size()>0)lCpo.addAll(noteCpo);
			//phone
			ArrayList<ContentProviderOperation> phoneCpo=updatePhone(context, afterContact, beforeContact);
			if(phoneCpo!=null&&phoneCpo.size()>0)lCpo.addAll(phoneCpo);
			//mail
			ArrayList<ContentProviderOperation> emailCpo=updateEmail(context, afterContact, beforeContact);
			if(emailCpo!=null&&emailCpo.size()>0)lCpo.addAll(emailCpo);
			//チャット
			ArrayList<ContentProviderOperation> chatCpo=updateChat(context, afterContact, beforeContact);
			if(chatCpo!=null&&chatCpo.size()>0)lCpo.addAll(chatCpo);
			//Address
			ArrayList<ContentProviderOperation> addressCpo=updateAddress(context, afterContact, beforeContact);
			if(addressCpo!=null&&addressCpo.size()>0)lCpo.addAll(addressCpo);
			//organization
			ArrayList<ContentProviderOperation> organizationCpo=updateOrganization(context, afterContact, beforeContact);
			if(organizationCpo!=null&&organizationCpo.size()>0)lCpo.addAll(organizationCpo);
			//event
			ArrayList<ContentProviderOperation> eventCpo=updateEvent(context, afterContact, beforeContact);
			if(eventCpo!=null&&eventCpo.size()>0)lCpo.addAll(eventCpo);
			//website
			ArrayList<ContentProviderOperation> websiteCpo=updateWebsite(context, afterContact, beforeContact);
			if(websiteCpo!=null&&websiteCpo.size()>0)lCpo.addAll(websiteCpo);
			//group
			ArrayList<ContentProviderOperation> groupCpo=updateGroup(context, afterContact, beforeContact);
			if(groupCpo!=null&&groupCpo.size()>0)lCpo.addAll(groupCpo);
			//photo
			ArrayList<ContentProviderOperation> photoCpo=updatePhoto(context, afterContact, beforeContact);
			if(photoCpo!=null&&photoCpo.size()>0)lCpo.addAll(photoCpo);
			//Nickname
			ArrayList<ContentProviderOperation> nicknameCpo=updateNickname(context, afterContact, beforeContact);
			if(nicknameCpo!=null&&nicknameCpo.size()>0)lCpo.addAll(nicknameCpo);
			
			try {
				// RemoteException and OperationApplicationException are caught here. Any other
				// exception falls through to the outer catch.
				context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, lCpo);
			} catch (RemoteException e){
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Collects delete operations for every row id that beforeContact holds: name, note, each list
	 * entry, each group membership and the photo. All of them are then applied as one batch. The
	 * name always contributes one operation. The note and the photo contribute only when their ids
	 * are positive, and a list kind contributes one operation per entry when its list is not null.
	 */
	public static void deleteContact(Context context,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = new ArrayList<ContentProviderOperation>();
		//名前
		ArrayList<ContentProviderOperation> canCpo=deleteName(context, beforeContact);
		if(canCpo!=null&&canCpo.size()>0)lCpo.addAll(canCpo);
		//メモ
		ArrayList<ContentProviderOperation> noteCpo=deleteNote(context, beforeContact);
		if(noteCpo!=null&&noteCpo.size()>0)lCpo.addAll(noteCpo);
		//電話
		ArrayList<ContentProviderOperation> phoneCpo=deletePhone(context, beforeContact);
		if(phoneCpo!=null&&phoneCpo.size()>0)lCpo.addAll(phoneCpo);
		//mail
		ArrayList<ContentProviderOperation> emailCpo=deleteEmail(context, beforeContact);
		if(emailCpo!=null&&emailCpo.size()>0)lCpo.addAll(emailCpo);
		//チャット
		ArrayList<ContentProviderOperation> chatCpo=deleteChat(context, beforeContact);
		if(chatCpo!=null&&chatCpo.size()>0)lCpo.addAll(chatCpo);
		//Address
		ArrayList<ContentProviderOperation> addressCpo=deleteAddress(context, beforeContact);
		if(addressCpo!=null&&addressCpo.size()>0)lCpo.addAll(addressCpo);
		//organization
		ArrayList<ContentProviderOperation> organizationCpo=deleteOrganization(context, beforeContact);
		if(organizationCpo!=null&&organizationCpo.size()>0)lCpo.addAll(organizationCpo);
		//event
		ArrayList<ContentProviderOperation> eventCpo=deleteEvent(context, beforeContact);
		if(eventCpo!=null&&eventCpo.size()>0)lCpo.addAll(eventCpo);
		//website
		ArrayList<ContentProviderOperation> websiteCpo=deleteWebsite(context, beforeContact);
		if(websiteCpo!=null&&websiteCpo.size()>0)lCpo.addAll(websiteCpo);
		//group
		ArrayList<ContentProviderOperation> groupCpo=deleteGroupCpo(context, beforeContact);
		if(groupCpo!=null&&groupCpo.size()>0)lCpo.addAll(groupCpo);
		//photo
		ArrayList<ContentProviderOperation> photoCpo=deletePhoto(context, beforeContact);
		if(photoCpo!=null&&photoCpo.size()>0)lCpo.addAll(photoCpo);
		//Nickname
		ArrayList<ContentProviderOperation> nicknameCpo=deleteNickname(context, beforeContact);
		if(nicknameCpo!=null&&nicknameCpo.size()>0)lCpo.addAll(nicknameCpo);
		
		try {
			// A failed batch is only printed, and the caller is not told.
			context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, lCpo);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * set contact and name
	 */
	public static ArrayList<ContentProviderOperation> insertContactAndName(Context context,Contact contact){
		// Returns two operations: an insert of the structured-name row and an update of the
		// profile's starred, voicemail and ringtone columns. If building throws, whatever was
		// already added is returned, which may be just the name insert or nothing at all.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			lCpo=new ArrayList<ContentProviderOperation>();
			ContentProviderOperation.Builder nb=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
			//setting id
			nb.withValue(Data._ID, contact.getId());
			// set mimetype
			nb.withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
			// set name
			if(CommonUtility.getLocalFamilyNameFirst(context)){
				// The display name joins the two parts with no separator, unlike the two-space
				// full name built in getUserProfile. With family-first on, family Sato and given
				// Ken give "SatoKen"; otherwise they give "KenSato". Each part first passes
				// through getNullString.
				nb.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, CommonUtility.getNullString(contact.getFamilyName())+CommonUtility.getNullString(contact.getName()));
			}else{
				nb.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, CommonUtility.getNullString(contact.getName())+CommonUtility.getNullString(contact.getFamilyName()));
			}
			// The family name column is set to null when the family name is null or is the empty
			// literal. Otherwise the value is written as it is.
			if(contact.getFamilyName()!=null && contact.getFamilyName()!="")
				nb.withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.getFamilyName());
			else nb.withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, null);
			nb.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.getName());
			nb.withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, contact.getMiddleName());
			nb.withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME, contact.getPhoneticFamilyName());
			nb.withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, contact.getPhoneticName());
			// The phonetic middle name is always written as an empty string. No field of Contact
			// feeds it.
			nb.withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_MIDDLE_NAME, "");
			// The suffix and prefix are added only when checkSpace reports them non-blank. A blank
			// one leaves its column out of the insert.
			if(!CommonUtility.checkSpace(contact.getSuffix()))nb.withValue(ContactsContract.CommonDataKinds.StructuredName.SUFFIX, contact.getSuffix());
			if(!CommonUtility.checkSpace(contact.getPrefix()))nb.withValue(ContactsContract.CommonDataKinds.StructuredName.PREFIX, contact.getPrefix());
			lCpo.add(nb.build());
			
			//contact
			ContentProviderOperation.Builder cb=ContentProviderOperation.newUpdate(Profile.CONTENT_URI);
			// Selects the profile by the contact id that insertContact read back from the new row.
			cb.withSelection(Contacts._ID + "=?", new String[]{Long.toString(contact.getContactId())});
			//お気に入りに入れる　（0：入れない）
			cb.withValue(ContactsContract.Contacts.STARRED, contact.getStarred());
			//無音に設定
			cb.withValue(ContactsContract.Contacts.SEND_TO_VOICEMAIL, contact.getSendToVoiceMail());
			//電話着信音
			if(contact.getCustomRingtone()!=null && contact.getCustomRingtone().equals(context.getString(R.string.defaultRingtone))){
				cb.withValue(ContactsContract.Contacts.CUSTOM_RINGTONE, null);
			}else if(contact.getCustomRingtone()!=null){
				cb.withValue(ContactsContract.Contacts.CUSTOM_RINGTONE, contact.getCustomRingtone());
			}
			//add
			lCpo.add(cb.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** set note
	 */
	public static ArrayList<ContentProviderOperation> insertNote(Context context,Contact contact) {
		// Returns null unless checkSpace reports the notes as non-blank. In that case it returns
		// one insert of a note row carrying the text.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(!CommonUtility.checkSpace(contact.getNotes())){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.add(ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI)
					.withValue(Data._ID, contact.getId())
					.withValue(Data.MIMETYPE, Note.CONTENT_ITEM_TYPE)
					.withValue(Note.NOTE,contact.getNotes())
					.build());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}

	/** set phone
	 */
	public static ArrayList<ContentProviderOperation> insertPhone(Context context,Contact contact) {
		// Builds one insert per phone entry. The list is created on the first entry, so a null or
		// empty phone list gives null. The type and number are always written. The label is
		// written only for TYPE_CUSTOM, and it comes from getSType.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLPhoneNumber()!=null){
				for (int i=0;i<contact.getLPhoneNumber().size();i++)
				{
					if(lCpo==null){
						lCpo=new ArrayList<ContentProviderOperation>();
					}
					ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
					b.withValue(Data._ID, contact.getId());
					b.withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
					b.withValue(Phone.TYPE, contact.getLPhoneNumber().get(i).getType());
					b.withValue(Phone.NUMBER, contact.getLPhoneNumber().get(i).getNumber());
					if(contact.getLPhoneNumber().get(i).getType()==Phone.TYPE_CUSTOM){
						b.withValue(Phone.LABEL, contact.getLPhoneNumber().get(i).getSType());	
					}
					lCpo.add(b.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}

	/** set E-mail
	 */
	public static ArrayList<ContentProviderOperation> insertEmail(Context context,Contact contact) {
		// Builds one insert per email entry, and the result is null when there are none. The label
		// is written only for TYPE_CUSTOM, and it comes from the entry's getSType.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLEmailAddress()!=null){
				for (int i=0;i<contact.getLEmailAddress().size();i++)
				{
					if(lCpo==null){
						lCpo=new ArrayList<ContentProviderOperation>();
					}
					ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
					b.withValue(Data._ID, contact.getId());
					b.withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
					b.withValue(Email.TYPE, contact.getLEmailAddress().get(i).getType());
					b.withValue(Email.ADDRESS, contact.getLEmailAddress().get(i).getEmailAddress());
					if(contact.getLEmailAddress().get(i).getType()==ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM){
						b.withValue(Email.LABEL, contact.getLEmailAddress().get(i).getSType());	
					}
					lCpo.add(b.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}

	/** set chat
	 */
	public static ArrayList<ContentProviderOperation> insertChat(Context context,Contact contact) {
		// Builds one insert per chat entry, and the result is null when the list is null or empty.
		// Only the protocol and the address are written.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLChatAddress()!=null){
				for (int i=0;i<contact.getLChatAddress().size();i++)
				{
					if(lCpo==null){
						lCpo=new ArrayList<ContentProviderOperation>();
					}
					ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
					b.withValue(Data._ID, contact.getId());
					b.withValue(Data.MIMETYPE, Im.CONTENT_ITEM_TYPE);
					// The protocol number that the type holds is written as Im.PROTOCOL, without
					// the "pre:" prefix from getUserProfile. No label column is written.
					b.withValue(Im.PROTOCOL, contact.getLChatAddress().get(i).getType().replace("pre:", ""));
					b.withValue(Im.DATA, contact.getLChatAddress().get(i).getChatAddress());
					lCpo.add(b.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}

	/** set Address
	 */
	public static ArrayList<ContentProviderOperation> insertAddress(Context context,Contact contact) {
		// Builds one insert per address entry: type, formatted address, postcode, region, city and
		// street, plus a label for TYPE_CUSTOM. The result is null when there are no entries.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLAddress()!=null){
				for (int i=0;i<contact.getLAddress().size();i++)
				{
					if(lCpo==null){
						lCpo=new ArrayList<ContentProviderOperation>();
					}
					ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
					b.withValue(Data._ID, contact.getId());
					b.withValue(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
					b.withValue(StructuredPostal.TYPE, contact.getLAddress().get(i).getType());
					b.withValue(StructuredPostal.FORMATTED_ADDRESS, contact.getLAddress().get(i).getAddress());
					b.withValue(StructuredPostal.POSTCODE, contact.getLAddress().get(i).getPostCode());
					b.withValue(StructuredPostal.REGION, contact.getLAddress().get(i).getRegion());
					b.withValue(StructuredPostal.CITY, contact.getLAddress().get(i).getCity());
					b.withValue(StructuredPostal.STREET, contact.getLAddress().get(i).getStreet());
					if(contact.getLAddress().get(i).getType()==StructuredPostal.TYPE_CUSTOM){
						b.withValue(StructuredPostal.LABEL, contact.getLAddress().get(i).getSType());	
					}
					lCpo.add(b.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}

	/** set Organization
	 */
	public static ArrayList<ContentProviderOperation> insertOrganization(Context context,Contact contact) {
		// Builds one insert per organization entry, writing the type, company and title, and a
		// label only for TYPE_CUSTOM. The result is null when there are no entries.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLOrganizations()!=null){
				for (int i=0;i<contact.getLOrganizations().size();i++)
				{
					if(lCpo==null){
						lCpo=new ArrayList<ContentProviderOperation>();
					}
					ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
					b.withValue(Data._ID, contact.getId());
					b.withValue(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE);
					b.withValue(Organization.TYPE, contact.getLOrganizations().get(i).getType());
					b.withValue(Organization.COMPANY, contact.getLOrganizations().get(i).getCompany());
					b.withValue(Organization.TITLE, contact.getLOrganizations().get(i).getTitle());
					if(contact.getLOrganizations().get(i).getType()==ContactsContract.CommonDataKinds.Organization.TYPE_CUSTOM){
						b.withValue(Organization.LABEL, contact.getLOrganizations().get(i).getSType());	
					}
					lCpo.add(b.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}

	/** set Group
	 */
	public static ArrayList<ContentProviderOperation> insertGroupCpo(Context context,Contact contact) {
		// Builds one membership insert per group. GROUP_ROW_ID takes the group's own id, not the
		// membership row id that deleteGroupCpo uses. The result is null when there are no groups.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLGroup()!=null){
				for (int i=0;i<contact.getLGroup().size();i++)
				{
					if(lCpo==null){
						lCpo=new ArrayList<ContentProviderOperation>();
					}
					//Add To Group
					ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
					b.withValue(Data._ID, contact.getId());
					b.withValue(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
					b.withValue(GroupMembership.GROUP_ROW_ID, contact.getLGroup().get(i).getId());
					lCpo.add(b.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}

	/** set Event
	 */
	public static ArrayList<ContentProviderOperation> insertEvent(Context context,Contact contact) {
		// Builds one insert per event, writing the type and the start date string as stored, plus
		// a label for TYPE_CUSTOM. The result is null when there are no events.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLEvent()!=null){
				for (int i=0;i<contact.getLEvent().size();i++)
				{
					if(lCpo==null){
						lCpo=new ArrayList<ContentProviderOperation>();
					}
					ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
					b.withValue(Data._ID, contact.getId());
					b.withValue(Data.MIMETYPE, Event.CONTENT_ITEM_TYPE);
					b.withValue(Event.TYPE, contact.getLEvent().get(i).getType());
					b.withValue(Event.START_DATE, contact.getLEvent().get(i).getStartDate());
					if(contact.getLEvent().get(i).getType()==Event.TYPE_CUSTOM){
						b.withValue(Event.LABEL, contact.getLEvent().get(i).getSType());	
					}
					lCpo.add(b.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** set Website
	 */
	public static ArrayList<ContentProviderOperation> insertWebsiteCpo(Context context,Contact contact) {
		// Builds one insert per website, writing the type and URL, and a label only for
		// TYPE_CUSTOM. The result is null when there are no websites.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLWebsite()!=null){
				for (int i=0;i<contact.getLWebsite().size();i++)
				{
					if(lCpo==null){
						lCpo=new ArrayList<ContentProviderOperation>();
					}
					ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
					b.withValue(Data._ID, contact.getId());
					b.withValue(Data.MIMETYPE, Website.CONTENT_ITEM_TYPE);
					b.withValue(Website.TYPE, contact.getLWebsite().get(i).getType());
					b.withValue(Website.URL, contact.getLWebsite().get(i).getURL());
					if(contact.getLWebsite().get(i).getType()==ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM){
						b.withValue(Website.LABEL, contact.getLWebsite().get(i).getSType());	
					}
					lCpo.add(b.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** set Nickname
	 */
	public static ArrayList<ContentProviderOperation> insertNicknameCpo(Context context,Contact contact) {
		// Builds one insert per nickname, writing the type and name, and a label only for
		// TYPE_CUSTOM. The result is null when there are no nicknames.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLNickname()!=null){
				for (int i=0;i<contact.getLNickname().size();i++)
				{
					if(lCpo==null){
						lCpo=new ArrayList<ContentProviderOperation>();
					}
					ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
					b.withValue(Data._ID, contact.getId());
					b.withValue(Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE);
					b.withValue(Nickname.TYPE, contact.getLNickname().get(i).getType());
					b.withValue(Nickname.NAME, contact.getLNickname().get(i).getName());
					if(contact.getLNickname().get(i).getType()==Nickname.TYPE_CUSTOM){
						b.withValue(Nickname.LABEL, contact.getLNickname().get(i).getSType());	
					}
					lCpo.add(b.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** set photo
	 */
	public static ArrayList<ContentProviderOperation> insertPhoto(Context context,Contact contact) {
		// Returns a single photo insert when image bytes are present, and null otherwise. An empty
		// but non-null array still produces an insert.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getImage()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				ContentProviderOperation.Builder b=ContentProviderOperation.newInsert(RawContactsEntity.PROFILE_CONTENT_URI);
				b.withValue(Data._ID, contact.getId());
				b.withValue(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
				b.withValue(Photo.PHOTO, contact.getImage());
				lCpo.add(b.build());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	
	
	
	
	/**
	 * update contact and name
	 */
	public static ArrayList<ContentProviderOperation> updateContactAndName(Context context,Contact afterContact,Contact beforeContact){
		// Returns the name-row update and the profile update, in that order, unless an exception
		// ends the building early. In that case the partial list is returned.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			lCpo=new ArrayList<ContentProviderOperation>();
			// Updates the existing name row in place using beforeContact's name id, with values
			// from afterContact, prefix and suffix included.
			ContentProviderOperation.Builder bName=ContentProviderOperation.newUpdate(RawContactsEntity.PROFILE_CONTENT_URI);
			bName.withSelection(Data._ID + "=?", new String[]{Long.toString(beforeContact.getNameId())});
			// set name
			if(CommonUtility.getLocalFamilyNameFirst(context)){
				// Builds the display name by the same unseparated concatenation as on insert,
				// using afterContact's parts.
				bName.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, CommonUtility.getNullString(afterContact.getFamilyName())+CommonUtility.getNullString(afterContact.getName()));
			}else{
				bName.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, CommonUtility.getNullString(afterContact.getName())+CommonUtility.getNullString(afterContact.getFamilyName()));
			}
			// Applies the same null-or-empty-literal rule to the family name as
			// insertContactAndName does.
			if(afterContact.getFamilyName()!=null && afterContact.getFamilyName()!="")
				bName.withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, afterContact.getFamilyName());
			else bName.withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, null);
			bName.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, afterContact.getName());
			bName.withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, afterContact.getMiddleName());
			bName.withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME, afterContact.getPhoneticFamilyName());
			bName.withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, afterContact.getPhoneticName());
			// The phonetic middle name is reset to an empty string on every update.
			bName.withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_MIDDLE_NAME, "");
			bName.withValue(ContactsContract.CommonDataKinds.StructuredName.SUFFIX, afterContact.getSuffix());
			bName.withValue(ContactsContract.CommonDataKinds.StructuredName.PREFIX, afterContact.getPrefix());
			lCpo.add(bName.build());
			//contact
			ContentProviderOperation.Builder bContact=ContentProviderOperation.newUpdate(Profile.CONTENT_URI);
			// Selects the profile by the id getUserProfile read. The ringtone rule is the same as
			// on insert.
			bContact.withSelection(Contacts._ID + "=?", new String[]{Long.toString(beforeContact.getId())});
			//お気に入りに入れる　（0：入れない）
			bContact.withValue(ContactsContract.Contacts.STARRED, afterContact.getStarred());
			//無音位設定
			bContact.withValue(ContactsContract.Contacts.SEND_TO_VOICEMAIL, afterContact.getSendToVoiceMail());
			
			//電話着信音
			if(afterContact.getCustomRingtone()!=null && afterContact.getCustomRingtone().equals(context.getString(R.string.defaultRingtone))){
				bContact.withValue(ContactsContract.Contacts.CUSTOM_RINGTONE, null);
			}else if(afterContact.getCustomRingtone()!=null){
				bContact.withValue(ContactsContract.Contacts.CUSTOM_RINGTONE, afterContact.getCustomRingtone());
			}
			lCpo.add(bContact.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** update note
	 */
	public static ArrayList<ContentProviderOperation> updateNoteCpo(Context context,Contact afterContact,Contact beforeContact) {
		// When beforeContact's note id is not -1, it updates that row with afterContact's notes,
		// whatever they hold, blank or null included. When the id is -1, it falls back to
		// insertNote, which adds a row only for non-blank notes and otherwise returns null.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(beforeContact.getNotesId()!=-1){
				lCpo=new ArrayList<ContentProviderOperation>();
				ContentProviderOperation.Builder b=ContentProviderOperation.newUpdate(RawContactsEntity.PROFILE_CONTENT_URI);
				b.withSelection(Data._ID+"=?",new String[]{Long.toString(beforeContact.getNotesId())});
				b.withValue(Note.NOTE,afterContact.getNotes());
				lCpo.add(b.build());
			}else{
				lCpo=insertNote(context,afterContact);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** set phone
	 */
	public static ArrayList<ContentProviderOperation> updatePhone(Context context,Contact afterContact,Contact beforeContact) {
		// Replaces all phone rows. The returned list holds one delete for each id in
		// beforeContact's list, followed by one insert for each entry in afterContact's list. For
		// example, two old numbers and three new ones give five operations, deletes first. It
		// returns null only when neither side adds anything.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deletePhone(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertPhone(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** set E-mail
	 */
	public static ArrayList<ContentProviderOperation> updateEmail(Context context,Contact afterContact,Contact beforeContact) {
		// Replaces all email rows in the same delete-then-insert way, with beforeContact's ids
		// first and afterContact's entries after.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deleteEmail(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertEmail(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** update chat
	 */
	public static ArrayList<ContentProviderOperation> updateChat(Context context,Contact afterContact,Contact beforeContact) {
		// Replaces all chat rows with the same delete-then-insert pattern. The inserted rows get
		// their protocol back without the "pre:" prefix.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deleteChat(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertChat(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** set Address
	 */
	public static ArrayList<ContentProviderOperation> updateAddress(Context context,Contact afterContact,Contact beforeContact) {
		// Replaces all address rows: old ids are deleted, then every entry of afterContact is
		// inserted through insertAddress.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deleteAddress(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertAddress(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	
	/** set Organization
	 */
	public static ArrayList<ContentProviderOperation> updateOrganization(Context context,Contact afterContact,Contact beforeContact) {
		// Replaces all organization rows with the same delete-then-insert pattern.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deleteOrganization(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertOrganization(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** set Event
	 */
	public static ArrayList<ContentProviderOperation> updateEvent(Context context,Contact afterContact,Contact beforeContact) {
		// Replaces all event rows with the same delete-then-insert pattern.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deleteEvent(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertEvent(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** set Website
	 */
	public static ArrayList<ContentProviderOperation> updateWebsite(Context context,Contact afterContact,Contact beforeContact) {
		// Replaces all website rows with the same delete-then-insert pattern.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deleteWebsite(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertWebsiteCpo(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** update group
	 */
	public static ArrayList<ContentProviderOperation> updateGroup(Context context,Contact afterContact,Contact beforeContact) {
		// Replaces group memberships. Deletes select beforeContact's membership row ids, while
		// inserts use afterContact's group ids as GROUP_ROW_ID. Memberships that getUserProfile
		// skipped are not in the list, so they are never deleted here.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deleteGroupCpo(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertGroupCpo(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** update Nickname
	 */
	public static ArrayList<ContentProviderOperation> updateNickname(Context context,Contact afterContact,Contact beforeContact) {
		// Replaces all nickname rows with the same delete-then-insert pattern. updateContact calls
		// this method.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deleteNickname(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertNicknameCpo(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** update Nickname
	 */
	public static ArrayList<ContentProviderOperation> updateNicknameCpo(Context context,Contact afterContact,Contact beforeContact) {
		// Builds exactly the same delete-then-insert list as updateNickname.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deleteNickname(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertNicknameCpo(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	
	/** update photo
	 */
	public static ArrayList<ContentProviderOperation> updatePhoto(Context context,Contact afterContact,Contact beforeContact) {
		// Deletes the old photo only when beforeContact's image id is positive, and inserts a new
		// one only when afterContact has image bytes. Removing a photo therefore yields only a
		// delete, adding a first photo yields only an insert, and replacing one yields both.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			ArrayList<ContentProviderOperation> deleteCpo= deletePhoto(context,beforeContact);
			if(deleteCpo!=null && deleteCpo.size()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.addAll(deleteCpo);
			}
			ArrayList<ContentProviderOperation> insertCpo=insertPhoto(context,afterContact);
			if(insertCpo!=null && insertCpo.size()>0){
				if(lCpo==null)lCpo=new ArrayList<ContentProviderOperation>(); 
				lCpo.addAll(insertCpo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	
	
	/**
	 * delete name
	 */
	public static ArrayList<ContentProviderOperation> deleteName(Context context,Contact contact){
		// Always returns one delete, against Profile.CONTENT_RAW_CONTACTS_URI, selecting _ID equal
		// to the stored name row id.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			lCpo=new ArrayList<ContentProviderOperation>();
			lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getNameId())}).build());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** delete phone
	 */
	public static ArrayList<ContentProviderOperation> deletePhone(Context context,Contact contact) {
		// Returns null for a null list, but an empty list for an empty one, and callers check
		// both. Each entry adds one delete on Profile.CONTENT_RAW_CONTACTS_URI that selects its
		// stored row id.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLPhoneNumber()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				for (int i=0;i<contact.getLPhoneNumber().size();i++)
				{
					lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getLPhoneNumber().get(i).getId())}).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** delete note
	 */
	public static ArrayList<ContentProviderOperation> deleteNote(Context context,Contact contact) {
		// Adds a delete only when the note id is positive. A missing note, marked -1 in
		// updateNoteCpo, therefore contributes nothing.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getNotesId()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID+"=?", new String[]{Long.toString(contact.getNotesId())}).build());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** delete E-mail
	 */
	public static ArrayList<ContentProviderOperation> deleteEmail(Context context,Contact contact) {
		// Builds one delete per email entry by row id. The result is null for a null list and
		// empty for an empty list.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLEmailAddress()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				for (int i=0;i<contact.getLEmailAddress().size();i++)
				{
					lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getLEmailAddress().get(i).getId())}).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** delete chat
	 */
	public static ArrayList<ContentProviderOperation> deleteChat(Context context,Contact contact) {
		// Builds one delete per chat entry by row id. The result is null for a null list and empty
		// for an empty list.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLChatAddress()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				for (int i=0;i<contact.getLChatAddress().size();i++)
				{
					lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getLChatAddress().get(i).getId())}).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** delete Address
	 */
	public static ArrayList<ContentProviderOperation> deleteAddress(Context context,Contact contact) {
		// Builds one delete per address entry by row id. The result is null for a null list and
		// empty for an empty list.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLAddress()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				for (int i=0;i<contact.getLAddress().size();i++)
				{
					lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getLAddress().get(i).getId())}).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** delete Organization
	 */
	public static ArrayList<ContentProviderOperation> deleteOrganization(Context context,Contact contact) {
		// Builds one delete per organization entry by row id. The result is null for a null list
		// and empty for an empty list.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLOrganizations()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				for (int i=0;i<contact.getLOrganizations().size();i++)
				{
					lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getLOrganizations().get(i).getId())}).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/** delete Event
	 */
	public static ArrayList<ContentProviderOperation> deleteEvent(Context context,Contact contact) {
		// Builds one delete per event entry by row id. The result is null for a null list and
		// empty for an empty list.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLEvent()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				for (int i=0;i<contact.getLEvent().size();i++)
				{
					lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getLEvent().get(i).getId())}).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** delete Website
	 */
	public static ArrayList<ContentProviderOperation> deleteWebsite(Context context,Contact contact) {
		// Builds one delete per website entry by row id. The result is null for a null list and
		// empty for an empty list.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLWebsite()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				for (int i=0;i<contact.getLWebsite().size();i++)
				{
					lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getLWebsite().get(i).getId())}).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** delete group
	 */
	public static ArrayList<ContentProviderOperation> deleteGroupCpo(Context context,Contact contact) {
		// Deletes by each group's membership row id, not by the group id, so only the membership
		// goes and the group itself is not selected.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLGroup()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				for (int i=0;i<contact.getLGroup().size();i++)
				{
					lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getLGroup().get(i).getMembershipId())}).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** delete Nickname
	 */
	public static ArrayList<ContentProviderOperation> deleteNickname(Context context,Contact contact) {
		// Builds one delete per nickname entry by row id. The result is null for a null list and
		// empty for an empty list.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getLNickname()!=null){
				lCpo=new ArrayList<ContentProviderOperation>();
				for (int i=0;i<contact.getLNickname().size();i++)
				{
					lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getLNickname().get(i).getId())}).build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	/** delete photo
	 */
	public static ArrayList<ContentProviderOperation> deletePhoto(Context context,Contact contact) {
		// Adds a delete only when the stored photo row id is positive. Otherwise it returns null.
		ArrayList<ContentProviderOperation> lCpo=null;
		try {
			if(contact.getImageId()>0){
				lCpo=new ArrayList<ContentProviderOperation>();
				lCpo.add(ContentProviderOperation.newDelete(Profile.CONTENT_RAW_CONTACTS_URI).withSelection(Data._ID + "=?", new String[]{Long.toString(contact.getImageId())}).build());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
}
