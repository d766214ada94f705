/*
 * Static SQLite helpers for the memodata table, following the same pattern as the history helpers.
 * Each call uses a database the caller has opened and prints and swallows any exception. The table
 * declares more columns than these methods use; only id, memo and m_order are read or written.
 */
package com.melnedor.mushroom.memo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MemoDataUtility {
	
	public static void createTable(SQLiteDatabase db) {

		try {
			String confirmSQL = "CREATE TABLE IF NOT EXISTS memodata" +
					"(id INTEGER PRIMARY KEY,memo TEXT,memo_title TEXT,m_order INTEGER, memo_group INTEGER, " +
					"secret_flag INTEGER, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT); ";
			db.execSQL(confirmSQL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void insert(SQLiteDatabase db, MemoData md) {
		try {
			// The new id is MAX(id)+1, and m_order starts equal to that id. For example, with ids
			// up to 4 the new memo gets id 5 and order 5.
			Long id = 1L;
			String[] field = new String[1];
			field[0] = "MAX(id)";
			Cursor c = db.query("memodata", field, null, null, null, null, null); 
			if (c.getCount() > 0) {
				c.moveToFirst();
				id = c.getLong(0) + 1;
			}
			c.close();
			String insert = 
					"INSERT INTO memodata ( " +
					"id, memo, m_order) values ( " + id + ", " +
					"?, " +
					id + ");";
			db.execSQL(insert, new Object[] { md.getMemo() });
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Changes only memo and m_order; every other column keeps its value.
	 */
	public static void update(SQLiteDatabase db, MemoData md) {
		try {
			String update = 
					"UPDATE memodata SET " +
					"memo = ?, m_order = " + String.valueOf(md.getOrder()) + 
					" WHERE id = " + md.getId() + ";";
			db.execSQL(update, new Object[] { md.getMemo() });
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	public static void delete(SQLiteDatabase db, MemoData m) {
		try {
			String delete = 
					"DELETE FROM memodata WHERE id = " + m.getId() + ";";
			db.execSQL(delete);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Returns null when no row has that id or when the query fails.
	 */
	public static MemoData getMemoData(SQLiteDatabase db, Long id) {
		MemoData m = null;
		try {
			String[] columns = new String[3];
			columns[0] = "id";
			columns[1] = "memo";
			columns[2] = "m_order";
			Cursor c = db.query(
					"memodata", columns, "id = " + id,
					null, null, null, null
				);
			if ( c != null && c.getCount() > 0 ) {
				c.moveToNext();
				m = new MemoData();
				m.setId(c.getLong(c.getColumnIndex("id")));
				m.setMemo(c.getString(c.getColumnIndex("memo")));
				m.setOrder(c.getInt(c.getColumnIndex("m_order")));
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return m;
	}

	/**
	 * Rows come back in the database's default order, not sorted by m_order. Returns null when the
	 * table is empty.
	 */
	public static List<MemoData> getMemoData(SQLiteDatabase db) {
		List<MemoData> m = null;
		try {
			String[] columns = new String[3];
			columns[0] = "id";
			columns[1] = "memo";
			columns[2] = "m_order";
			Cursor c = db.query(
					"memodata", columns, null, null, null, null, null
				);
			while (c.moveToNext()) {
				if ( m == null ) {
					m = new ArrayList<MemoData>();
				}
				MemoData temp = new MemoData();
				temp.setId(c.getLong(c.getColumnIndex("id")));
				temp.setMemo(c.getString(c.getColumnIndex("memo")));
				temp.setOrder(c.getInt(c.getColumnIndex("m_order")));
				m.add(temp);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return m;
	}
}
