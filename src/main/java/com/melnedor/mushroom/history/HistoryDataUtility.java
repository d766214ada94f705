/*
 * Static SQLite helpers for the history table: create it, then add, change, remove and read rows.
 * Each call takes a database the caller has already opened and runs one statement or query. Any
 * exception is printed and swallowed, so callers get no error signal and the read methods return
 * null instead. saveHistory combines the others: it reads all rows newest first, drops the oldest
 * once the count reaches MAX_NUM, then inserts.
 */
package com.melnedor.mushroom.history;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryDataUtility {
	
	/**
	 * Row cap enforced by saveHistory. It is a mutable static, so changing it affects every later
	 * save.
	 */
	public static int MAX_NUM = 50;
	
	public static void createTable(SQLiteDatabase db) {

		try {
			// IF NOT EXISTS lets every screen call this before use without failing on a table that
			// already exists.
			String confirmSQL = "CREATE TABLE IF NOT EXISTS " +
					HistoryData.TABLE_NAME + 
					"(id INTEGER PRIMARY KEY," + HistoryData.HISTORY_DATA + " TEXT," + HistoryData.HISTORY_TYPE + " INTEGER, " +
					HistoryData.INSERT_DATE + " TEXT);";
			db.execSQL(confirmSQL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void insert(SQLiteDatabase db, HistoryData hd) {
		try {
			// The next id is computed as MAX(id)+1 rather than by autoincrement. For example, with
			// ids 3 and 7 present the new row gets 8.
			Long id = 1L;
			String[] field = new String[1];
			field[0] = "MAX(id)";
			Cursor c = db.query(HistoryData.TABLE_NAME, field, null, null, null, null, null); 
			if (c.getCount() > 0) {
				c.moveToFirst();
				id = c.getLong(0) + 1;
			}
			if ( c != null ) {
			    c.close();
			}
			Date d = new Date();
			// Only the text is passed as a bound argument. The type and timestamp are numbers
			// concatenated into the SQL, and the timestamp is quoted so it is stored as text.
			String insert = 
					"INSERT INTO " + HistoryData.TABLE_NAME + " ( " +
					"id, " + HistoryData.HISTORY_DATA + ", " + HistoryData.HISTORY_TYPE + ", " +
					HistoryData.INSERT_DATE + ") values ( " + id + ", " +
					"?, " +
					hd.getHistoryType() + ", " +
					"'" + d.getTime() + "');";
			db.execSQL(insert, new Object[] { hd.getHistoryData() });
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Rewrites the text and type and resets insertDate to now, which moves the row to the top of
	 * the newest-first list. The row is matched by hd.getId().
	 */
	public static void update(SQLiteDatabase db, HistoryData hd) {
		try {
			Date d = new Date();
			String update = 
					"UPDATE " + HistoryData.TABLE_NAME + " SET " +
					HistoryData.HISTORY_DATA + " = ?," +
					HistoryData.HISTORY_TYPE + " = " + String.valueOf(hd.getHistoryType()) + "," +
					HistoryData.INSERT_DATE + " = " + String.valueOf(d.getTime()) +
					" WHERE id = " + String.valueOf(hd.getId()) + ";";
			db.execSQL(update, new Object[] { hd.getHistoryData() });
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Matches on id alone; the record's other fields are ignored.
	 */
	public static void delete(SQLiteDatabase db, HistoryData hd) {
		try {
			String delete = 
					"DELETE FROM " + HistoryData.TABLE_NAME +
					" WHERE id = " + String.valueOf(hd.getId()) + ";";
			db.execSQL(delete);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	public static void deleteAll(SQLiteDatabase db) {
		try {
			String delete = 
					"DELETE FROM " + HistoryData.TABLE_NAME + ";";
			db.execSQL(delete);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Returns null when no row has that id or when the query fails.
	 */
	public static HistoryData getHistoryData(SQLiteDatabase db, int id) {
		HistoryData hd = null;
		try {
			String[] columns = new String[4];
			columns[0] = "id";
			columns[1] = HistoryData.HISTORY_DATA;
			columns[2] = HistoryData.HISTORY_TYPE;
			columns[3] = HistoryData.INSERT_DATE;
			Cursor c = db.query(
					HistoryData.TABLE_NAME, columns, "id = " + String.valueOf(id),
					null, null, null, null
				);
			if ( c != null && c.getCount() > 0 ) {
				c.moveToNext();
				hd = new HistoryData(
						c.getInt(c.getColumnIndex("id")),
						c.getString(c.getColumnIndex(HistoryData.HISTORY_DATA)),
						c.getInt(c.getColumnIndex(HistoryData.HISTORY_TYPE)),
						c.getString(c.getColumnIndex(HistoryData.INSERT_DATE))
						);
			}
			if ( c != null ) {
			    c.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hd;
	}

	/**
	 * Returns null rather than an empty list when the table has no rows. The descending sort on
	 * the TEXT date column is textual, which matches numeric order while the timestamps have the
	 * same digit count.
	 */
	public static List<HistoryData> getHistoryData(SQLiteDatabase db) {
		List<HistoryData> hd = null;
		try {
			String[] columns = new String[4];
			columns[0] = "id";
			columns[1] = HistoryData.HISTORY_DATA;
			columns[2] = HistoryData.HISTORY_TYPE;
			columns[3] = HistoryData.INSERT_DATE;
			Cursor c = db.query(
					HistoryData.TABLE_NAME, columns, null, null, null, null, HistoryData.INSERT_DATE + " DESC"
				);
			if ( c != null ) {
				while (c.moveToNext()) {
					if ( hd == null ) {
						hd = new ArrayList<HistoryData>();
					}
					HistoryData temp = new HistoryData(
							c.getInt(c.getColumnIndex("id")),
							c.getString(c.getColumnIndex(HistoryData.HISTORY_DATA)),
							c.getInt(c.getColumnIndex(HistoryData.HISTORY_TYPE)),
							c.getString(c.getColumnIndex(HistoryData.INSERT_DATE))
							);
					hd.add(temp);
				}
				c.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hd;
	}
	
	public static void saveHistory(SQLiteDatabase db, HistoryData hd) {
		try {
			List<HistoryData> lhd = getHistoryData(db);
			if ( lhd != null ) {
				// The list is newest first, so the last element is the oldest. With MAX_NUM 50 and
				// 50 rows, that row is deleted before the insert and the count stays at 50. Only
				// one row is removed per call.
				if ( lhd.size() >= MAX_NUM ) {
					delete(db, lhd.get(lhd.size() - 1));
				}
			}
			insert(db, hd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
