/*
 * Reads, inserts, updates and deletes rows of the Android contacts provider's Groups table,
 * turning cursor rows into Group objects and Group objects into ContentValues. The methods share
 * no state and each makes its own ContentResolver call, so they can be called in any order. Reads
 * fill a Group with title, notes, account name and account type. Insert writes those same four
 * fields, while update writes only title and notes. Exceptions never escape: reads return null or
 * the rows collected so far, and writes print the stack trace.
 */
package com.melnedor.common.contact;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.melnedor.common.data.Group;

import java.util.ArrayList;
import java.util.List;

public class GroupUtility {

	/**
	 * Returns the group with the given id, or null when the query yields no cursor or row, or
	 * any step throws.
	 */
	public static Group getGroup(final Context context, final Long id) {
		final ContentResolver cr = context.getContentResolver();
		Group results = null;
		final String sId = ContactsContract.Groups._ID;
		final String sName = ContactsContract.Groups.TITLE;
		final String sNote = ContactsContract.Groups.NOTES;
		final Uri GROUPS_CONTENT_URI = ContactsContract.Groups.CONTENT_URI;

		try {
			final String[] cols = {sId, sName,sNote,ContactsContract.Groups.ACCOUNT_NAME,ContactsContract.Groups.ACCOUNT_TYPE };
			// The id is concatenated into the selection, so a null id gives "_id = null", which
			// matches no row in SQL and leads to the null return below.
			Cursor cur = cr.query(GROUPS_CONTENT_URI, cols, sId + " = " + id,
					null, null);
			if (cur != null) {
				// With no matching row the cursor is closed and null is returned.
				if (!cur.moveToFirst()) {
					cur.close();
					return results;
				}
				final String name = cur.getString(cur.getColumnIndex(sName));
				results = new Group(id, name, 2);
				results.setAccountName(cur.getString(cur.getColumnIndex(ContactsContract.Groups.ACCOUNT_NAME)));
				results.setAccountType(cur.getString(cur.getColumnIndex(ContactsContract.Groups.ACCOUNT_TYPE)));
				results.setNotes(cur.getString(cur.getColumnIndex(sNote)));
				cur.close();
			}
		} catch (Exception ex) {
		}
		return results;
	}

	/**
	 * Lists groups that are not marked deleted, sorted by title, skipping the rows whose ids equal
	 * MyContactId or StarredId; returns null, not an empty list, when no row is kept.
	 */
	public static List<Group> getOSGroups(final Context context, final String accountWhere, final Long MyContactId, final Long StarredId,final boolean showDefaultGroup) {
		List<Group> results = null;
		Cursor cur = null;
		try {
				final String sId = ContactsContract.Groups._ID;
				final String sName = ContactsContract.Groups.TITLE;
				final String sNote = ContactsContract.Groups.NOTES;
				final Uri GROUPS_CONTENT_URI = ContactsContract.Groups.CONTENT_URI;

				final String[] cols = {sId, sName,ContactsContract.Groups.NOTES,ContactsContract.Groups.ACCOUNT_NAME,ContactsContract.Groups.ACCOUNT_TYPE };
				// The filter always ends with the DELETED test, so any accountWhere clause needs
				// the trailing AND to join it.
				String where = "";
				// accountWhere is an extra selection clause prepended to the filter
				if (accountWhere != null) {
					where += accountWhere + " AND ";
				}
				where += ContactsContract.Groups.DELETED + " <> 1";

				// Hiding default groups keeps only rows with a null or empty SYSTEM_ID; for
				// example accountWhere "a = 1" with showDefaultGroup false gives "a = 1 AND
				// deleted <> 1 AND (system_id is null OR system_id = '') ".
				if (!showDefaultGroup) {
                    where += " AND (" + ContactsContract.Groups.SYSTEM_ID + " is null OR " + ContactsContract.Groups.SYSTEM_ID + " = '') ";
                }
				cur = context.getContentResolver().query(GROUPS_CONTENT_URI, cols, where, null, ContactsContract.Groups.TITLE +" ASC");

				if (cur != null) {
					while (cur.moveToNext()) {
						final Long id = cur.getLong(cur.getColumnIndex(sId));
						// Long.equals returns false for a null argument, so a null MyContactId or
						// StarredId excludes nothing.
						if (!id.equals(MyContactId) && !id.equals(StarredId)) {
							// The list is created only when the first row passes the filter, which
							// is why an empty result is null.
							if (results == null) {
								results = new ArrayList<Group>();
							}
							final String name = cur.getString(cur.getColumnIndex(sName));
							final Group g = new Group(id, name, 2);
							g.setNotes(cur.getString(cur.getColumnIndex(sNote)));
							g.setAccountName(cur.getString(cur.getColumnIndex(ContactsContract.Groups.ACCOUNT_NAME)));
							g.setAccountType(cur.getString(cur.getColumnIndex(ContactsContract.Groups.ACCOUNT_TYPE)));
							results.add(g);
						}
					}
				}
		} catch (Exception ex) {
            ex.printStackTrace();
		} finally {
			if (cur != null) {
				 cur.close();
			}
		}

		return results;
	}

	/**
	 * Returns the provider's URI for the new row, or null when the insert throws.
	 */
	public static Uri insertGroup(final Context context, final Group group) {
		Uri ret = null;
		try {
			ContentResolver cr = context.getContentResolver();
			ContentValues cv = new ContentValues();
			cv.put(ContactsContract.Groups.TITLE,group.getName());
			cv.put(ContactsContract.Groups.NOTES,group.getNotes());
			cv.put(ContactsContract.Groups.ACCOUNT_NAME, group.getAccountName());
			cv.put(ContactsContract.Groups.ACCOUNT_TYPE, group.getAccountType());
			ret = cr.insert(ContactsContract.Groups.CONTENT_URI, cv);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Writes title and notes to the row addressed by CONTENT_URI plus the group id, so account
	 * name and type are left unchanged; a null id fails on unboxing and is printed.
	 */
	public static void updateGroup(final Context context, final Group group) {
		try {
			ContentResolver cr = context.getContentResolver();
			ContentValues cv = new ContentValues();

			cv.put(ContactsContract.Groups.TITLE,group.getName());
			cv.put(ContactsContract.Groups.NOTES,group.getNotes());

			Uri uri = ContactsContract.Groups.CONTENT_URI.buildUpon().appendPath(Long.toString(group.getId())).build();
			cr.update(uri, cv, null, null);
			cv.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the row addressed by CONTENT_URI plus the group id, with no extra selection.
	 */
	public static void deleteGroup(final Context context, final Group group) {
		try {
			final ContentResolver cr = context.getContentResolver();
			final Uri uri = ContactsContract.Groups.CONTENT_URI.buildUpon().appendPath(Long.toString(group.getId())).build();
			cr.delete(uri,null,null);

		} catch (Exception ex) {
            ex.printStackTrace();
		}
	}
}
