/*
 * Builds and applies batches of ContentProviderOperation against the Android contacts provider to
 * insert, update or delete one contact, as described by a Contact object. Inserting takes two
 * batches. The first creates the raw contact; its new id and its aggregate contact id are then
 * written back into the Contact, because every data-row helper reads them from there. Updating
 * pairs a before and an after Contact: the before one supplies the row ids to change, the after
 * one supplies the values. The name, contact and note rows are changed in place, while each list
 * kind is deleted and re-inserted. Helpers return null when they have nothing to add, callers skip
 * null or empty lists, and failures are printed rather than thrown.
 */
package com.melnedor.common.contact;

import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.content.ContentProviderResult;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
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

import com.melnedor.common.R;
import com.melnedor.common.data.Contact;
import com.melnedor.common.util.CommonUtility;

import java.util.ArrayList;

/**
 * Stateless holder of static helpers; it has no fields, so nothing is shared between calls except
 * the Contact objects passed in.
 */
public class ContactEditUtility {
	
	/**
	 * Creates the raw contact, reads back its ids, then writes all data rows for the contact in a
	 * second batch. The data helpers set RAW_CONTACT_ID from contact.getId(), so setId must run
	 * before any of them is called. Nothing is thrown to the caller: a failed first batch ends the
	 * method quietly, and a failure later leaves whatever was already committed.
	 */
	public static void insertContact(Context context,Contact contact){
		// The first batch holds a single operation, so its result array has exactly one entry when
		// applyBatch succeeds.
		ArrayList<ContentProviderOperation> cpoContact = new ArrayList<ContentProviderOperation>();
		
		// Create the raw contact first; its id is needed for the data rows below
		cpoContact.add(ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.RawContacts.CONTENT_URI))
	        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, contact.getAccountType())
	        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, contact.getAccountName())
	        .withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED)
	        .build());
		// Stays null if applyBatch throws, which the check below uses to skip all later work.
		ContentProviderResult [] cpr = null;
		try {
			cpr = context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, cpoContact);
    	} catch (RemoteException e) {
    		e.printStackTrace();
    	} catch (OperationApplicationException e) {
    		e.printStackTrace();
    	}
    	 // Only reached with a result when the raw contact insert succeeded.
    	 if(cpr != null){
    		 // The result URI ends in the new raw contact id, so a URI ending in 42 stores 42 as
    		 // the Contact id used for every data row.
    		 contact.setId(Long.valueOf(cpr[0].uri.getLastPathSegment()));
    		 Cursor c = null;
    		 try{
    			 // Reads the aggregate contact id the provider assigned to the new raw contact.
    			 // Aggregation is disabled for it, so it gets its own contact row, which
    			 // insertContactAndName later updates for starred, voicemail and ringtone.
    			 c = context.getContentResolver().query(cpr[0].uri, new String[] {ContactsContract.RawContacts.CONTACT_ID}, null, null, null);
        		 if (c != null) {
        			 // The return value is not checked. If the cursor has no row, getLong throws
        			 // and the outer catch skips the whole data batch.
        			 c.moveToNext();
        			 Long contact_id = c.getLong(0);
        			 contact.setContactId(contact_id);
        			 
        			 // Data rows use the literal raw contact id rather than a back reference,
        			 // because the raw contact was committed in the earlier batch. The order of
        			 // kinds below is the order the operations run in.
        			 ArrayList<ContentProviderOperation> lCpo = new ArrayList<ContentProviderOperation>();
        			 // Always returns a list holding the name insert and the contact update,
        			 // unless building them throws before the list is created.
        			 ArrayList<ContentProviderOperation> canCpo = insertContactAndName(context,contact);
        			 if(canCpo != null  && canCpo.size() > 0){
        				 lCpo.addAll(canCpo);
        			 }
        			 ArrayList<ContentProviderOperation> noteCpo = insertNote(context,contact);
        			 if(noteCpo != null  && noteCpo.size() > 0){
        				 lCpo.addAll(noteCpo);
        			 }
        			 ArrayList<ContentProviderOperation> phoneCpo = insertPhone(context,contact);
        			 if(phoneCpo != null  && phoneCpo.size() > 0){
        				 lCpo.addAll(phoneCpo);
        			 }
        			 ArrayList<ContentProviderOperation> mailCpo = insertEmail(context,contact);
        			 if(mailCpo != null  && mailCpo.size() > 0){
        				 lCpo.addAll(mailCpo);
        			 }
        			 ArrayList<ContentProviderOperation> chatCpo = insertChat(context,contact);
        			 if(chatCpo != null  && chatCpo.size() > 0){
        				 lCpo.addAll(chatCpo);
        			 }
        			 ArrayList<ContentProviderOperation> addressCpo = insertAddress(context,contact);
        			 if(addressCpo != null  && addressCpo.size() > 0){
        				 lCpo.addAll(addressCpo);
        			 }
        			 ArrayList<ContentProviderOperation> organizationCpo = insertOrganization(context,contact);
        			 if(organizationCpo != null  && organizationCpo.size() > 0){
        				 lCpo.addAll(organizationCpo);
        			 }
        			 ArrayList<ContentProviderOperation> groupCpo = insertGroupCpo(context,contact);
        			 if(groupCpo != null  && groupCpo.size() > 0){
        				 lCpo.addAll(groupCpo);
        			 }
        			 ArrayList<ContentProviderOperation> photoCpo = insertPhoto(context,contact);
        			 if(photoCpo != null  && photoCpo.size() > 0){
        				 lCpo.addAll(photoCpo);
        			 }
        			 ArrayList<ContentProviderOperation> eventCpo = insertEvent(context,contact);
        			 if(eventCpo != null  && eventCpo.size() > 0){
        				 lCpo.addAll(eventCpo);
        			 }
        			 ArrayList<ContentProviderOperation> websiteCpo = insertWebsiteCpo(context,contact);
        			 if(websiteCpo != null  && websiteCpo.size() > 0){
        				 lCpo.addAll(websiteCpo);
        			 }
        			 ArrayList<ContentProviderOperation> nicknameCpo = insertNicknameCpo(context,contact);
        			 if(nicknameCpo != null && nicknameCpo.size() > 0){
        				 lCpo.addAll(nicknameCpo);
        			 }
        			 // One batch for all data kinds, so a provider failure is reported once here
        			 // and only printed.
        			 try {
        				// If this batch fails, the raw contact created by the first batch remains
        				// without data rows.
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
    			 // The cursor is closed whether the data batch succeeded, failed or was never
    			 // built.
    			 if (c != null) {
                     c.close();
                     c = null;
    			 }
    		 }
    	 }
	}
	
	/**
	 * Applies the difference between two snapshots of the same contact in one batch. beforeContact
	 * must carry the row ids read from the provider: the name row, the note row, each list entry's
	 * data id and the group membership ids. afterContact must carry the new values and the raw
	 * contact id in getId(), because re-inserted rows take their RAW_CONTACT_ID from it.
	 */
	public static void updateContact(Context context,Contact afterContact,Contact beforeContact){
		try {
		     	// Per kind, the delete operations come before the inserts, and kinds are appended
		     	// in a fixed order, so the batch runs deletes and re-inserts kind by kind.
		     	ArrayList<ContentProviderOperation> lCpo = new ArrayList<ContentProviderOperation>();
		     	ArrayList<ContentProviderOperation> canCpo = updateContactAndName(context, afterContact, beforeContact);
		     	 if(canCpo != null  && canCpo.size() > 0){
     				 lCpo.addAll(canCpo);
     			 }
		     	ArrayList<ContentProviderOperation> noteCpo = updateNoteCpo(context, afterContact, beforeContact);
        		 if(noteCpo != null  && noteCpo.size() > 0){
        			 lCpo.addAll(noteCpo);
        		 }
        		 ArrayList<ContentProviderOperation> phoneCpo = updatePhone(context, afterContact, beforeContact);
        		 if(phoneCpo != null  && phoneCpo.size() > 0){
        			 lCpo.addAll(phoneCpo);
        		 }
        		 ArrayList<ContentProviderOperation> emailCpo = updateEmail(context, afterContact, beforeContact);
        		 if(emailCpo != null  && emailCpo.size() > 0){
        			 lCpo.addAll(emailCpo);
        		 }
        		 ArrayList<ContentProviderOperation> chatCpo = updateChat(context, afterContact, beforeContact);
        		 if(chatCpo != null  && chatCpo.size() > 0){
        			 lCpo.addAll(chatCpo);
        		 }
        		 ArrayList<ContentProviderOperation> addressCpo = updateAddress(context, afterContact, beforeContact);
        		 if(addressCpo != null  && addressCpo.size() > 0){
        			 lCpo.addAll(addressCpo);
        		 }
        		 ArrayList<ContentProviderOperation> organizationCpo = updateOrganization(context, afterContact, beforeContact);
        		 if(organizationCpo != null  && organizationCpo.size() > 0){
        			 lCpo.addAll(organizationCpo);
        		 }
        		 ArrayList<ContentProviderOperation> eventCpo = updateEvent(context, afterContact, beforeContact);
        		 if(eventCpo != null  && eventCpo.size() > 0){
        			 lCpo.addAll(eventCpo);
        		 }
        		 ArrayList<ContentProviderOperation> websiteCpo = updateWebsite(context, afterContact, beforeContact);
        		 if(websiteCpo != null  && websiteCpo.size() > 0){
        			 lCpo.addAll(websiteCpo);
        		 }
        		 ArrayList<ContentProviderOperation> groupCpo = updateGroup(context, afterContact, beforeContact);
        		 if(groupCpo != null  && groupCpo.size() > 0){
        			 lCpo.addAll(groupCpo);
        		 }
        		 ArrayList<ContentProviderOperation> photoCpo = updatePhoto(context, afterContact, beforeContact);
        		 if(photoCpo != null  && photoCpo.size() > 0){
        			 lCpo.addAll(photoCpo);
        		 }
        		 ArrayList<ContentProviderOperation> nicknameCpo = updateNickname(context, afterContact, beforeContact);
        		 if(nicknameCpo != null && nicknameCpo.size() > 0){
        			 lCpo.addAll(nicknameCpo);
        		 }
        		 // Provider failures are printed here. Any other exception, for example from a
        		 // null Contact, falls through to the outer catch.
        		 try {
     				context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, lCpo);		
     	    	} catch (RemoteException e) {
     	    		e.printStackTrace();
     	    	} catch (OperationApplicationException e) {
     	    		e.printStackTrace();
     	    	}
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
	}
	
	/**
	 * Deletes the raw contact and then each data row whose id the given contact holds. Rows are
	 * matched only by stored ids, so entries whose ids were never read from the provider produce
	 * deletes that match nothing.
	 */
	public static void deleteContact(Context context,Contact beforeContact){
			ArrayList<ContentProviderOperation> lCpo = new ArrayList<ContentProviderOperation>();
	     	// Lists the raw contact delete first, then the name row delete, ahead of every other
	     	// kind.
	     	ArrayList<ContentProviderOperation> canCpo = deleteContactAndName(context, beforeContact);
	     	 if(canCpo != null  && canCpo.size() > 0){
				 lCpo.addAll(canCpo);
			 }
	     	ArrayList<ContentProviderOperation> noteCpo = deleteNote(context, beforeContact);
    		 if(noteCpo != null  && noteCpo.size() > 0){
    			 lCpo.addAll(noteCpo);
    		 }
    		 ArrayList<ContentProviderOperation> phoneCpo = deletePhone(context, beforeContact);
    		 if(phoneCpo != null  && phoneCpo.size() > 0){
    			 lCpo.addAll(phoneCpo);
    		 }
    		 ArrayList<ContentProviderOperation> emailCpo = deleteEmail(context, beforeContact);
    		 if(emailCpo != null  && emailCpo.size() > 0){
    			 lCpo.addAll(emailCpo);
    		 }
    		 ArrayList<ContentProviderOperation> chatCpo = deleteChat(context, beforeContact);
    		 if(chatCpo != null  && chatCpo.size() > 0){
    			 lCpo.addAll(chatCpo);
    		 }
    		 ArrayList<ContentProviderOperation> addressCpo = deleteAddress(context, beforeContact);
    		 if(addressCpo != null  && addressCpo.size() > 0){
    			 lCpo.addAll(addressCpo);
    		 }
    		 ArrayList<ContentProviderOperation> organizationCpo = deleteOrganization(context, beforeContact);
    		 if(organizationCpo != null  && organizationCpo.size() > 0){
    			 lCpo.addAll(organizationCpo);
    		 }
    		 ArrayList<ContentProviderOperation> eventCpo = deleteEvent(context, beforeContact);
    		 if(eventCpo != null  && eventCpo.size() > 0){
    			 lCpo.addAll(eventCpo);
    		 }
    		 ArrayList<ContentProviderOperation> websiteCpo = deleteWebsite(context, beforeContact);
    		 if(websiteCpo != null  && websiteCpo.size() > 0){
    			 lCpo.addAll(websiteCpo);
    		 }
    		 ArrayList<ContentProviderOperation> groupCpo = deleteGroupCpo(context, beforeContact);
    		 if(groupCpo != null  && groupCpo.size() > 0){
    			 lCpo.addAll(groupCpo);
    		 }
    		 ArrayList<ContentProviderOperation> photoCpo = deletePhoto(context, beforeContact);
    		 if(photoCpo != null  && photoCpo.size() > 0){
    			 lCpo.addAll(photoCpo);
    		 }
    		 ArrayList<ContentProviderOperation> nicknameCpo = deleteNickname(context, beforeContact);
    		 if(nicknameCpo != null && nicknameCpo.size() > 0){
    			 lCpo.addAll(nicknameCpo);
    		 }
    		 // Failures are only printed; the caller gets no sign that the delete did not happen.
    		 try {
 				context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, lCpo);		
 	    	} catch (RemoteException e) {
 	    		e.printStackTrace();
 	    	} catch (OperationApplicationException e) {
 	    		e.printStackTrace();
 	    	}
	}
	
	/**
	 * Adds caller_is_syncadapter=true to the URI, which tells the contacts provider the change
	 * comes from a sync adapter. With this flag the provider does not mark the touched rows dirty
	 * for upload. The other query parameters of the URI are kept by buildUpon.
	 */
	private static Uri addCallerIsSyncAdapterParameter(Uri uri) {
	    return uri.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
	}
	
	/**
	 * Builds two operations: an insert of the StructuredName data row for contact.getId(), and an
	 * update of the aggregate contact row selected by contact.getContactId(). Both ids must
	 * already be set, as insertContact does before calling this.
	 */
	public static ArrayList<ContentProviderOperation> insertContactAndName(Context context,
			Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			// Created before anything can throw, so an exception part-way returns a list holding
			// only the operations built so far.
			lCpo = new ArrayList<ContentProviderOperation>();
			Builder nb = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
	        nb.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
	        nb.withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
	        // The display name joins the two parts with no separator, in the order the local
	        // setting chooses. With family "X" and given "Y", family-first gives "XY" and
	        // otherwise "YX". Each part goes through CommonUtility.getNullString before joining.
	        if(CommonUtility.getLocalFamilyNameFirst(context)){
	        	nb.withValue(StructuredName.DISPLAY_NAME, CommonUtility.getNullString(contact.getFamilyName())+CommonUtility.getNullString(contact.getName()));
	        }else{
	        	nb.withValue(StructuredName.DISPLAY_NAME, CommonUtility.getNullString(contact.getName())+CommonUtility.getNullString(contact.getFamilyName()));
	        }
	        // A null or empty family name is written as an explicit null rather than an empty
	        // string.
	        if(contact.getFamilyName() != null && !contact.getFamilyName().equals("")){
	        	nb.withValue(StructuredName.FAMILY_NAME,contact.getFamilyName());
	        }else{
	        	nb.withValue(StructuredName.FAMILY_NAME,null);
	        }
	        nb.withValue(StructuredName.GIVEN_NAME, contact.getName());
	        nb.withValue(StructuredName.MIDDLE_NAME, contact.getMiddleName());
	        nb.withValue(StructuredName.PHONETIC_FAMILY_NAME, contact.getPhoneticFamilyName());
	        nb.withValue(StructuredName.PHONETIC_GIVEN_NAME, contact.getPhoneticName());
	        // The phonetic middle name is always written as an empty string; the Contact has no
	        // value for it here.
	        nb.withValue(StructuredName.PHONETIC_MIDDLE_NAME, "");
	        // Suffix and prefix are written only when CommonUtility.checkSpace returns false;
	        // otherwise the columns are left out of the insert entirely.
	        if(!CommonUtility.checkSpace(contact.getSuffix())){
	        	nb.withValue(StructuredName.SUFFIX, contact.getSuffix());
	        }
	        if(!CommonUtility.checkSpace(contact.getPrefix())){
	        	nb.withValue(StructuredName.PREFIX, contact.getPrefix());
	        }
	        lCpo.add(nb.build());
	        // Targets the aggregate contact row rather than a data row, since starred, voicemail
	        // and ringtone live on the contact. The selection matches one row by the id read back
	        // in insertContact.
	        Builder cb = ContentProviderOperation.newUpdate(addCallerIsSyncAdapterParameter(ContactsContract.Contacts.CONTENT_URI));
        	cb.withSelection(ContactsContract.Contacts._ID + "=?", new String[]{
        			Long.toString(contact.getContactId())
        	});
        	cb.withValue(ContactsContract.Contacts.STARRED, contact.getStarred());//1: starred, 0: not starred
        	// The voicemail flag is passed through as the Contact holds it.
        	cb.withValue(ContactsContract.Contacts.SEND_TO_VOICEMAIL, contact.getSendToVoiceMail());
        	// A ringtone equal to the app's defaultRingtone string is stored as null. A null
        	// ringtone leaves the column out of the update, so the existing value stays.
        	if(contact.getCustomRingtone()!= null && contact.getCustomRingtone().equals(context.getString(R.string.defaultRingtone))){
        		cb.withValue(ContactsContract.Contacts.CUSTOM_RINGTONE, null);
        	}else if(contact.getCustomRingtone()!= null ){
        		cb.withValue(ContactsContract.Contacts.CUSTOM_RINGTONE, contact.getCustomRingtone());
        	}
	        lCpo.add(cb.build());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Returns null, adding nothing to the batch, when CommonUtility.checkSpace reports the notes
	 * as blank; otherwise it returns one Note insert for contact.getId().
	 */
	public static ArrayList<ContentProviderOperation> insertNote(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(!CommonUtility.checkSpace(contact.getNotes())){
				lCpo = new ArrayList<ContentProviderOperation>();
				lCpo.add(
						ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
						.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId())
				        .withValue(ContactsContract.Data.MIMETYPE, Note.CONTENT_ITEM_TYPE)
				        .withValue(Note.NOTE,contact.getNotes())
						.build()
						);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Returns one Phone insert per entry of getLPhoneNumber, or null when the list is null or
	 * empty. Because the list is created lazily, an empty phone list yields null rather than an
	 * empty list.
	 */
	public static ArrayList<ContentProviderOperation> insertPhone(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLPhoneNumber() != null){
				for(int i=0;i<contact.getLPhoneNumber().size();i++){
					if(lCpo == null){
						lCpo = new ArrayList<ContentProviderOperation>();
					}
					
					Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
					b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
					b.withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
					// The type comes straight from the entry. Only TYPE_CUSTOM also gets a LABEL,
					// taken from getSType; for any other type the label column is not written.
					b.withValue(Phone.TYPE,contact.getLPhoneNumber().get(i).getType());
					b.withValue(Phone.NUMBER, contact.getLPhoneNumber().get(i).getNumber());
					if(contact.getLPhoneNumber().get(i).getType() == Phone.TYPE_CUSTOM){
						b.withValue(Phone.LABEL, contact.getLPhoneNumber().get(i).getSType());
					}
					lCpo.add(b.build());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Same pattern as insertPhone, for email entries: one Email insert each, a LABEL only for
	 * TYPE_CUSTOM, and null for a null or empty list.
	 */
	public static ArrayList<ContentProviderOperation> insertEmail(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLEmailAddress() != null){
				for(int i=0;i<contact.getLEmailAddress().size();i++){
					if(lCpo == null){
						lCpo = new ArrayList<ContentProviderOperation>();
					}
					
					Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
					b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
					b.withValue(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
					b.withValue(Email.TYPE,contact.getLEmailAddress().get(i).getType());
					b.withValue(Email.ADDRESS, contact.getLEmailAddress().get(i).getEmailAddress());
					if(contact.getLEmailAddress().get(i).getType() == Email.TYPE_CUSTOM){
						b.withValue(Email.LABEL, contact.getLEmailAddress().get(i).getSType());
					}
					lCpo.add(b.build());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Im rows store the protocol number that getType() holds, without its "pre:" prefix, in the
	 * protocol column and the chat address in DATA1. No label is written.
	 */
	public static ArrayList<ContentProviderOperation> insertChat(Context context,Contact contact){
		// Returns null when the chat list is null or empty. A null getType() throws inside the
		// loop, and the entries built before it are still returned.
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLChatAddress() != null){
				for(int i=0;i<contact.getLChatAddress().size();i++){
					if(lCpo == null){
						lCpo = new ArrayList<ContentProviderOperation>();
					}
					
					Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
					b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
					b.withValue(ContactsContract.Data.MIMETYPE, Im.CONTENT_ITEM_TYPE);
					// The protocol is written as the string left after removing "pre:", so a type
					// of "pre:5" stores "5".
					b.withValue(Im.PROTOCOL,contact.getLChatAddress().get(i).getType().replace("pre:", ""));
					b.withValue(Im.DATA1, contact.getLChatAddress().get(i).getChatAddress());
					lCpo.add(b.build());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One StructuredPostal insert per address. The formatted address and the separate street,
	 * city, region and postcode parts are all written from the same entry, so the provider
	 * receives both forms as given.
	 */
	public static ArrayList<ContentProviderOperation> insertAddress(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLAddress() != null){
				for(int i=0;i<contact.getLAddress().size();i++){
					if(lCpo == null){
						lCpo = new ArrayList<ContentProviderOperation>();
					}
					
					Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
					b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
					b.withValue(ContactsContract.Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE);
					b.withValue(StructuredPostal.TYPE,contact.getLAddress().get(i).getType());
					b.withValue(StructuredPostal.FORMATTED_ADDRESS, contact.getLAddress().get(i).getAddress());
					b.withValue(StructuredPostal.POSTCODE, contact.getLAddress().get(i).getPostCode());
					b.withValue(StructuredPostal.REGION, contact.getLAddress().get(i).getRegion());
					b.withValue(StructuredPostal.CITY, contact.getLAddress().get(i).getCity());
					b.withValue(StructuredPostal.STREET, contact.getLAddress().get(i).getStreet());
					// As with the other kinds, a LABEL is added only for TYPE_CUSTOM, taken from
					// getSType.
					if(contact.getLAddress().get(i).getType() == StructuredPostal.TYPE_CUSTOM){
						b.withValue(StructuredPostal.LABEL, contact.getLAddress().get(i).getSType());
					}
					lCpo.add(b.build());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One Organization insert per entry, writing company and title with the entry's type. Returns
	 * null when the list is null or empty.
	 */
	public static ArrayList<ContentProviderOperation> insertOrganization(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLOrganizations() != null){
				for(int i=0;i<contact.getLOrganizations().size();i++){
					if(lCpo == null){
						lCpo = new ArrayList<ContentProviderOperation>();
					}
					
					Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
			        b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
			        b.withValue(ContactsContract.Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE);
			        b.withValue(Organization.TYPE,contact.getLOrganizations().get(i).getType());
			        b.withValue(Organization.COMPANY, contact.getLOrganizations().get(i).getCompany());
			        b.withValue(Organization.TITLE, contact.getLOrganizations().get(i).getTitle());
					if(contact.getLOrganizations().get(i).getType() == Organization.TYPE_CUSTOM){
						b.withValue(Organization.LABEL, contact.getLOrganizations().get(i).getSType());
					}
					lCpo.add(b.build());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Adds a GroupMembership row per group, linking the raw contact to the group row id from
	 * getId(). The membership row's own id is a different value, which deleteGroupCpo uses
	 * instead.
	 */
	public static ArrayList<ContentProviderOperation> insertGroupCpo(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLGroup() != null){
				for(int i=0;i<contact.getLGroup().size();i++){
					if(lCpo == null){
						lCpo = new ArrayList<ContentProviderOperation>();
					}
					
					Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
					b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
					b.withValue(ContactsContract.Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
					b.withValue(GroupMembership.GROUP_ROW_ID,contact.getLGroup().get(i).getId());
					lCpo.add(b.build());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One Event insert per entry. START_DATE is passed through unchanged, so whatever format the
	 * Contact holds is what the provider stores.
	 */
	public static ArrayList<ContentProviderOperation> insertEvent(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLEvent() != null){
				for(int i=0;i<contact.getLEvent().size();i++){
					if(lCpo == null){
						lCpo = new ArrayList<ContentProviderOperation>();
					}
					
					Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
					b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
					b.withValue(ContactsContract.Data.MIMETYPE, Event.CONTENT_ITEM_TYPE);
					b.withValue(Event.TYPE,contact.getLEvent().get(i).getType());
					b.withValue(Event.START_DATE, contact.getLEvent().get(i).getStartDate());
					if(contact.getLEvent().get(i).getType() == Event.TYPE_CUSTOM){
						b.withValue(Event.LABEL, contact.getLEvent().get(i).getSType());
					}
					lCpo.add(b.build());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One Website insert per entry, with a LABEL only for TYPE_CUSTOM. Returns null when the list
	 * is null or empty.
	 */
	public static ArrayList<ContentProviderOperation> insertWebsiteCpo(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLWebsite() != null){
				for(int i=0;i<contact.getLWebsite().size();i++){
					if(lCpo == null){
						lCpo = new ArrayList<ContentProviderOperation>();
					}
					
					Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
					b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
					b.withValue(ContactsContract.Data.MIMETYPE, Website.CONTENT_ITEM_TYPE);
					b.withValue(Website.TYPE,contact.getLWebsite().get(i).getType());
					b.withValue(Website.URL, contact.getLWebsite().get(i).getURL());
					if(contact.getLWebsite().get(i).getType() == Website.TYPE_CUSTOM){
						b.withValue(Website.LABEL, contact.getLWebsite().get(i).getSType());
					}
					lCpo.add(b.build());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One Nickname insert per entry, with a LABEL only for TYPE_CUSTOM. Returns null when the list
	 * is null or empty.
	 */
	public static ArrayList<ContentProviderOperation> insertNicknameCpo(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLNickname() != null){
				for(int i=0;i<contact.getLNickname().size();i++){
					if(lCpo == null){
						lCpo = new ArrayList<ContentProviderOperation>();
					}
					
					Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
					b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
					b.withValue(ContactsContract.Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE);
					b.withValue(Nickname.TYPE,contact.getLNickname().get(i).getType());
					b.withValue(Nickname.NAME, contact.getLNickname().get(i).getName());
					if(contact.getLNickname().get(i).getType() == Nickname.TYPE_CUSTOM){
						b.withValue(Nickname.LABEL, contact.getLNickname().get(i).getSType());
					}
					lCpo.add(b.build());
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * A non-null getImage() yields exactly one Photo insert holding that value; a null image
	 * yields null. No check is made on the image contents.
	 */
	public static ArrayList<ContentProviderOperation> insertPhoto(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getImage() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				Builder b = ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
				b.withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.getId());
				b.withValue(ContactsContract.Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
				b.withValue(Photo.PHOTO,contact.getImage());
				lCpo.add(b.build());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Updates the existing name row and the aggregate contact row in place. Unlike
	 * insertContactAndName, the suffix and prefix are always written, so a cleared one is
	 * cleared in the row too.
	 */
	public static ArrayList<ContentProviderOperation> updateContactAndName(Context context,Contact afterContact,Contact beforeContact){
		// The list is created first, so a failure part-way returns only the name update, without
		// the contact update.
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		lCpo = new ArrayList<ContentProviderOperation>();
        		Builder bName = ContentProviderOperation.newUpdate(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
        		// Selects the StructuredName data row by beforeContact.getNameId(). The before
        		// snapshot must hold that id, or the update matches no row.
        		bName.withSelection(ContactsContract.Data._ID + "=?", new String[]{Long.toString(beforeContact.getNameId())});
        		if(CommonUtility.getLocalFamilyNameFirst(context)){
                	bName.withValue(StructuredName.DISPLAY_NAME, CommonUtility.getNullString(afterContact.getFamilyName())+CommonUtility.getNullString(afterContact.getName()));
                }else{
                	bName.withValue(StructuredName.DISPLAY_NAME, CommonUtility.getNullString(afterContact.getName())+CommonUtility.getNullString(afterContact.getFamilyName()));
                }
                // An empty family name is stored as null, matching insertContactAndName.
                if(afterContact.getFamilyName() != null && !afterContact.getFamilyName().equals("")){
                	bName.withValue(StructuredName.FAMILY_NAME,afterContact.getFamilyName());
                }else{
                	bName.withValue(StructuredName.FAMILY_NAME,null);
                }
                bName.withValue(StructuredName.GIVEN_NAME, afterContact.getName());
                bName.withValue(StructuredName.MIDDLE_NAME,afterContact.getMiddleName());
                bName.withValue(StructuredName.PHONETIC_FAMILY_NAME, afterContact.getPhoneticFamilyName());
                bName.withValue(StructuredName.PHONETIC_GIVEN_NAME, afterContact.getPhoneticName());
                bName.withValue(StructuredName.PHONETIC_MIDDLE_NAME, "");
                bName.withValue(StructuredName.SUFFIX, afterContact.getSuffix());
                bName.withValue(StructuredName.PREFIX, afterContact.getPrefix());
                lCpo.add(bName.build());
                // Updates the aggregate contact row chosen by beforeContact's contact id, with
                // flags taken from afterContact.
                Builder bContact = ContentProviderOperation.newUpdate(addCallerIsSyncAdapterParameter(ContactsContract.Contacts.CONTENT_URI));
	        	bContact.withSelection(ContactsContract.Contacts._ID + "=?", new String[]{
	        			Long.toString(beforeContact.getContactId())
	        	});
	        	bContact.withValue(ContactsContract.Contacts.STARRED, afterContact.getStarred());
	        	bContact.withValue(ContactsContract.Contacts.SEND_TO_VOICEMAIL, afterContact.getSendToVoiceMail());
	        	// A null ringtone leaves CUSTOM_RINGTONE unchanged; the defaultRingtone string
	        	// clears it to null.
	        	if(afterContact.getCustomRingtone()!= null && afterContact.getCustomRingtone().equals(context.getString(R.string.defaultRingtone))){
	        		bContact.withValue(ContactsContract.Contacts.CUSTOM_RINGTONE, null);
	        	}else if(afterContact.getCustomRingtone()!= null ){
	        		bContact.withValue(ContactsContract.Contacts.CUSTOM_RINGTONE, afterContact.getCustomRingtone());
	        	}
	        	lCpo.add(bContact.build());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * A notes id of -1 means the before snapshot has no note row. In that case the note is
	 * inserted for afterContact, and nothing is added if the new notes are blank. Any other id
	 * updates that row in place, even when the new notes are blank. deleteNote only acts on ids
	 * above zero, so an id of 0 is handled differently by the two methods.
	 */
	public static ArrayList<ContentProviderOperation> updateNoteCpo(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(beforeContact.getNotesId() != -1){
				lCpo = new ArrayList<ContentProviderOperation>();
				Builder b = ContentProviderOperation.newUpdate(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI));
				b.withSelection(ContactsContract.Data._ID + "=?", new String[]{
        			Long.toString(beforeContact.getNotesId())
				});
				b.withValue(Note.NOTE,afterContact.getNotes());
				lCpo.add(b.build());
			}else{
				lCpo = insertNote(context, afterContact);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Replaces phones wholesale instead of matching entries. With 2 phones before and 3 after, the
	 * list holds 2 deletes followed by 3 inserts, 5 operations in all. Returns null when both
	 * sides add nothing.
	 */
	public static ArrayList<ContentProviderOperation> updatePhone(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		// Deletes come first so the old rows are removed before the new ones are added
        		// within the batch.
        		ArrayList<ContentProviderOperation> deleteCpo = deletePhone(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertPhone(context,afterContact);
        		// The list may still be null here when the before side had no phone list, so it is
        		// created on demand.
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Same delete-then-insert replacement as updatePhone, for email rows: every before id is
	 * deleted and every after entry is inserted as a new row.
	 */
	public static ArrayList<ContentProviderOperation> updateEmail(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deleteEmail(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertEmail(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Replaces chat rows the same way. The new rows get protocols with "pre:" stripped, as
	 * insertChat does.
	 */
	public static ArrayList<ContentProviderOperation> updateChat(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deleteChat(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertChat(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Replaces postal address rows by deleting every before id and inserting every after entry.
	 */
	public static ArrayList<ContentProviderOperation> updateAddress(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deleteAddress(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertAddress(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Replaces organization rows by deleting every before id and inserting every after entry.
	 */
	public static ArrayList<ContentProviderOperation> updateOrganization(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deleteOrganization(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertOrganization(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Replaces event rows by deleting every before id and inserting every after entry.
	 */
	public static ArrayList<ContentProviderOperation> updateEvent(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deleteEvent(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertEvent(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Replaces website rows by deleting every before id and inserting every after entry.
	 */
	public static ArrayList<ContentProviderOperation> updateWebsite(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deleteWebsite(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertWebsiteCpo(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Deletes the before snapshot's memberships by membership id and inserts one membership per
	 * after group by group id, so leaving groups unchanged still rewrites every membership row.
	 */
	public static ArrayList<ContentProviderOperation> updateGroup(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deleteGroupCpo(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertGroupCpo(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Replaces nickname rows by deleting every before id and inserting every after entry;
	 * updateContact uses this one.
	 */
	public static ArrayList<ContentProviderOperation> updateNickname(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deleteNickname(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertNicknameCpo(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Builds the same delete-then-insert list as updateNickname, from the same helpers in the same
	 * order.
	 */
	public static ArrayList<ContentProviderOperation> updateNicknameCpo(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deleteNickname(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertNicknameCpo(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * The old photo row is deleted only when the before image id is above zero, and a new one is
	 * inserted only when the after image is non-null. So clearing the image removes the photo, and
	 * an unchanged image is still deleted and written again.
	 */
	public static ArrayList<ContentProviderOperation> updatePhoto(Context context,Contact afterContact,Contact beforeContact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
        		ArrayList<ContentProviderOperation> deleteCpo = deletePhoto(context,beforeContact);
        		if(deleteCpo != null && deleteCpo.size() > 0){
        			lCpo = new ArrayList<ContentProviderOperation>();
        			lCpo.addAll(deleteCpo);
        		}
        		ArrayList<ContentProviderOperation> insertCpo = insertPhoto(context,afterContact);
        		if(insertCpo != null && insertCpo.size() > 0){
        			if(lCpo == null){
        				lCpo = new ArrayList<ContentProviderOperation>();
        			}
        			lCpo.addAll(insertCpo);
        		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Deletes the raw contact selected by getRawContactId() and the name data row selected by
	 * getNameId(). The raw contact delete is the only operation in this class built without the
	 * sync-adapter parameter.
	 */
	public static ArrayList<ContentProviderOperation> deleteContactAndName(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			// The list is created before any id is read, so a failure on the second delete still
			// returns the raw contact delete.
			lCpo = new ArrayList<ContentProviderOperation>();
			lCpo.add(ContentProviderOperation
					.newDelete(ContactsContract.RawContacts.CONTENT_URI)
					.withSelection(ContactsContract.RawContacts._ID + "=?", new String []{
							Long.toString(contact.getRawContactId())
					}).build()
					);
			lCpo.add(ContentProviderOperation
					.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
					.withSelection(ContactsContract.Data._ID + "=?", new String []{
							Long.toString(contact.getNameId())
					}).build()
					);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Unlike the insert helpers, this returns an empty list, not null, when the phone list exists
	 * but is empty; callers check the size as well. Each entry's getId() must be the phone's data
	 * row id.
	 */
	public static ArrayList<ContentProviderOperation> deletePhone(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLPhoneNumber() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				for(int i=0;i<contact.getLPhoneNumber().size();i++){
					lCpo.add(ContentProviderOperation
							.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
							.withSelection(ContactsContract.Data._ID + "=?", new String []{
									Long.toString(contact.getLPhoneNumber().get(i).getId())
							}).build()
							);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Only a notes id above zero yields a delete; -1 and 0 both add nothing.
	 */
	public static ArrayList<ContentProviderOperation> deleteNote(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getNotesId() > 0){
				lCpo = new ArrayList<ContentProviderOperation>();
				lCpo.add(ContentProviderOperation
						.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
						.withSelection(ContactsContract.Data._ID + "=?", new String []{
								Long.toString(contact.getNotesId())
						}).build()
						);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One delete per email entry, selected by the entry's data row id. Returns null only when the
	 * list itself is null.
	 */
	public static ArrayList<ContentProviderOperation> deleteEmail(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLEmailAddress() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				for(int i=0;i<contact.getLEmailAddress().size();i++){
					lCpo.add(ContentProviderOperation
							.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
							.withSelection(ContactsContract.Data._ID + "=?", new String []{
									Long.toString(contact.getLEmailAddress().get(i).getId())
							}).build()
							);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One delete per chat entry, selected by the entry's data row id.
	 */
	public static ArrayList<ContentProviderOperation> deleteChat(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLChatAddress() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				for(int i=0;i<contact.getLChatAddress().size();i++){
					lCpo.add(ContentProviderOperation
							.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
							.withSelection(ContactsContract.Data._ID + "=?", new String []{
									Long.toString(contact.getLChatAddress().get(i).getId())
							}).build()
							);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One delete per address entry, selected by the entry's data row id.
	 */
	public static ArrayList<ContentProviderOperation> deleteAddress(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLAddress() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				for(int i=0;i<contact.getLAddress().size();i++){
					lCpo.add(ContentProviderOperation
							.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
							.withSelection(ContactsContract.Data._ID + "=?", new String []{
									Long.toString(contact.getLAddress().get(i).getId())
							}).build()
							);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One delete per organization entry, selected by the entry's data row id.
	 */
	public static ArrayList<ContentProviderOperation> deleteOrganization(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLOrganizations() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				for(int i=0;i<contact.getLOrganizations().size();i++){
					lCpo.add(ContentProviderOperation
							.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
							.withSelection(ContactsContract.Data._ID + "=?", new String []{
									Long.toString(contact.getLOrganizations().get(i).getId())
							}).build()
							);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One delete per event entry, selected by the entry's data row id.
	 */
	public static ArrayList<ContentProviderOperation> deleteEvent(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLEvent() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				for(int i=0;i<contact.getLEvent().size();i++){
					lCpo.add(ContentProviderOperation
							.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
							.withSelection(ContactsContract.Data._ID + "=?", new String []{
									Long.toString(contact.getLEvent().get(i).getId())
							}).build()
							);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One delete per website entry, selected by the entry's data row id.
	 */
	public static ArrayList<ContentProviderOperation> deleteWebsite(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLWebsite() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				for(int i=0;i<contact.getLWebsite().size();i++){
					lCpo.add(ContentProviderOperation
							.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
							.withSelection(ContactsContract.Data._ID + "=?", new String []{
									Long.toString(contact.getLWebsite().get(i).getId())
							}).build()
							);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Removes membership data rows by getMembershipId(), not by the group id used on insert.
	 * Deleting this row takes the contact out of the group and leaves the group itself in place.
	 */
	public static ArrayList<ContentProviderOperation> deleteGroupCpo(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLGroup() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				for(int i=0;i<contact.getLGroup().size();i++){
					lCpo.add(ContentProviderOperation
							.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
							.withSelection(ContactsContract.Data._ID + "=?", new String []{
									Long.toString(contact.getLGroup().get(i).getMembershipId())
							}).build()
							);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * One delete per nickname entry, selected by the entry's data row id.
	 */
	public static ArrayList<ContentProviderOperation> deleteNickname(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getLNickname() != null){
				lCpo = new ArrayList<ContentProviderOperation>();
				for(int i=0;i<contact.getLNickname().size();i++){
					lCpo.add(ContentProviderOperation
							.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
							.withSelection(ContactsContract.Data._ID + "=?", new String []{
									Long.toString(contact.getLNickname().get(i).getId())
							}).build()
							);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
	
	/**
	 * Deletes the single photo row only when the stored image id is above zero, so a contact
	 * without a photo adds nothing here.
	 */
	public static ArrayList<ContentProviderOperation> deletePhoto(Context context,Contact contact){
		ArrayList<ContentProviderOperation> lCpo = null;
		try{
			if(contact.getImageId() > 0 ){
				lCpo = new ArrayList<ContentProviderOperation>();
				lCpo.add(ContentProviderOperation
						.newDelete(addCallerIsSyncAdapterParameter(ContactsContract.Data.CONTENT_URI))
						.withSelection(ContactsContract.Data._ID + "=?", new String []{
								Long.toString(contact.getImageId())
						}).build()
						);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return lCpo;
	}
}
