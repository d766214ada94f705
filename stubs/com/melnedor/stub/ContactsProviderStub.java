package com.melnedor.stub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

/**
 * A stand-in for Android's contacts provider (authority com.android.contacts), used by runs and
 * tests under Robolectric: Robolectric.setupContentProvider(ContactsProviderStub.class,
 * ContactsContract.AUTHORITY). Raw contacts, data rows and groups are SQLite tables; each query
 * runs the caller's projection, selection and sort as SQL on a view with the columns the contract
 * names. A contact is one raw contact, so contact_id equals the raw contact's _id. The owner's
 * profile is a raw contact marked is_profile, left out of the address book's views.
 * applyBatch is ContentProvider's own, so back-references resolve as on a device.
 *
 * URIs: raw_contacts[/#], data, data/phones, data/emails, groups[/#], contacts (update),
 * profile[/#], profile/raw_contact_entities and profile/raw_contacts (delete).
 * On profile/raw_contact_entities, as its callers use it: an insert names the profile raw contact
 * in _id; a query's selection reads _id as the profile raw contact while the _id it returns is the
 * data row's own id, which its updates and the deletes on profile/raw_contacts select on. As on a
 * device, nothing is deleted through profile/raw_contact_entities.
 */
public class ContactsProviderStub extends ContentProvider {

	private static final String DATA_COLUMNS;
	/** The same columns typed as on a device: data1 to data14 TEXT, so a number compares equal to its text. */
	private static final String DATA_TYPES;
	static {
		StringBuilder names = new StringBuilder("mimetype");
		StringBuilder types = new StringBuilder("mimetype TEXT");
		for (int i = 1; i <= 15; i++) {
			names.append(", data").append(i);
			types.append(", data").append(i).append(i < 15 ? " TEXT" : " BLOB");
		}
		DATA_COLUMNS = names.toString();
		DATA_TYPES = types.toString();
	}

	private static final String[] SCHEMA = {
		"CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT,"
				+ " aggregation_mode INTEGER, starred INTEGER NOT NULL DEFAULT 0, send_to_voicemail INTEGER NOT NULL DEFAULT 0,"
				+ " custom_ringtone TEXT, is_profile INTEGER NOT NULL DEFAULT 0)",
		"CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, " + DATA_TYPES + ")",
		"CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, notes TEXT, system_id TEXT,"
				+ " account_name TEXT, account_type TEXT, deleted INTEGER NOT NULL DEFAULT 0)",
		"CREATE VIEW v_raw AS SELECT *, _id AS contact_id, 0 AS deleted FROM raw_contacts WHERE is_profile = 0",
		"CREATE VIEW v_data AS SELECT data.*, raw_contact_id AS contact_id FROM data"
				+ " WHERE raw_contact_id IN (SELECT _id FROM v_raw)",
		"CREATE VIEW v_phones AS SELECT * FROM v_data WHERE mimetype = 'vnd.android.cursor.item/phone_v2'",
		"CREATE VIEW v_emails AS SELECT * FROM v_data WHERE mimetype = 'vnd.android.cursor.item/email_v2'",
		"CREATE VIEW v_profile AS SELECT _id, starred, send_to_voicemail, custom_ringtone FROM raw_contacts WHERE is_profile = 1",
		"CREATE VIEW v_entities AS SELECT raw_contact_id AS _id, _id AS data_id, " + DATA_COLUMNS + " FROM data"
				+ " WHERE raw_contact_id IN (SELECT _id FROM v_profile)",
	};

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "contacts_stub.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (String sql : SCHEMA) {
					db.execSQL(sql);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/** The view a query reads. */
	private static String view(Uri uri) {
		List<String> p = uri.getPathSegments();
		String second = p.size() > 1 ? p.get(1) : "";
		switch (p.get(0)) {
		case "raw_contacts":
			return "v_raw";
		case "data":
			return second.equals("phones") ? "v_phones" : second.equals("emails") ? "v_emails" : "v_data";
		case "groups":
			return "groups";
		case "profile":
			return second.equals("raw_contact_entities") ? "v_entities" : "v_profile";
		}
		// A query on contacts ends here, whereas the device provider answers it.
		throw new IllegalArgumentException("Unknown URI " + uri);
	}

	/** The table a write changes: raw contacts, data rows or groups. */
	private static String table(Uri uri) {
		List<String> p = uri.getPathSegments();
		if (p.get(0).equals("profile") && p.size() > 1 && !isId(p.get(1))) {
			return "data";
		}
		switch (p.get(0)) {
		case "raw_contacts":
		case "contacts":
		case "profile":
			return "raw_contacts";
		case "data":
			return "data";
		case "groups":
			return "groups";
		}
		throw new IllegalArgumentException("Unknown URI " + uri);
	}

	private static boolean isId(String segment) {
		return segment.matches("[0-9]+");
	}

	/** The selection narrowed to the row a trailing id names. */
	private static String where(Uri uri, String selection) {
		return isId(uri.getLastPathSegment()) ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
	}

	private static String[] args(Uri uri, String[] selectionArgs) {
		return isId(uri.getLastPathSegment())
				? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] { uri.getLastPathSegment() })
				: selectionArgs;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String view = view(uri);
		// SQLite reads the selection's _id as the view's column, so only the returned one changes
		if (view.equals("v_entities") && projection != null) {
			projection = projection.clone();
			for (int i = 0; i < projection.length; i++) {
				if (projection[i].equals("_id")) {
					projection[i] = "data_id AS _id";
				}
			}
		}
		return helper.getReadableDatabase().query(view, projection, where(uri, selection), args(uri, selectionArgs),
				null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table = table(uri);
		// a profile is inserted with no values at all
		ContentValues v = new ContentValues();
		if (values != null) {
			v.putAll(values);
		}
		if (table.equals("data") && v.containsKey("_id")) {
			v.put("raw_contact_id", v.getAsLong("_id"));
			v.remove("_id");
		} else if (uri.getPathSegments().get(0).equals("profile")) {
			v.put("is_profile", 1);
		}
		long id = helper.getWritableDatabase().insert(table, null, v);
		return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		String where = where(uri, selection);
		if (uri.getPathSegments().get(0).equals("contacts")) {
			// the owner's profile is no contact of the address book
			where = DatabaseUtils.concatenateWhere(where, "is_profile = 0");
		}
		return helper.getWritableDatabase().update(table(uri), values, where, args(uri, selectionArgs));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (view(uri).equals("v_entities")) {
			throw new UnsupportedOperationException("Unknown uri " + uri);
		}
		String table = table(uri);
		String where = where(uri, selection);
		String[] args = args(uri, selectionArgs);
		SQLiteDatabase db = helper.getWritableDatabase();
		if (table.equals("raw_contacts")) {
			// A raw contact takes its data rows with it.
			db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts" + (where == null ? "" : " WHERE " + where) + ")", args);
		}
		return db.delete(table, where, args);
	}

	@Override
	public String getType(Uri uri) {
		// Always null here, whereas the device provider gives each URI its MIME type, such as
		// vnd.android.cursor.dir/raw_contact.
		return null;
	}
}
