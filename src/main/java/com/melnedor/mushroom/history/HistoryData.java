/*
 * Plain record for one row of the history table, plus the database, table and column names that
 * the SQL helpers use. Rows read back from a query use the four-argument constructor; new entries
 * being saved use the two-argument one.
 */
package com.melnedor.mushroom.history;

public class HistoryData {
	
	public static final String DB_NAME = "historydata";
	
	public static final String TABLE_NAME = "t_history";
	
	public static final String HISTORY_DATA = "historyData";
	public static final String HISTORY_TYPE = "historyType";
	public static final String INSERT_DATE = "insertDate";
	
	/**
	 * Values for historyType, stored in an INTEGER column.
	 */
	public static final int HISTORY = 0;
	public static final int STARRED = 1;

	
	private int id;
	
	private String historyData;
	
	private int historyType;
	
	/**
	 * Holds milliseconds since the epoch, written as text by insert and update.
	 */
	private String insertDate;

	/**
	 * Leaves id at 0 and insertDate null; insert computes both itself and does not read them from
	 * this object.
	 */
	public HistoryData(String historyData, int historyType) {
		super();
		this.historyData = historyData;
		this.historyType = historyType;
	}

	public HistoryData(int id, String historyData, int historyType,
			String insertDate) {
		super();
		this.id = id;
		this.historyData = historyData;
		this.historyType = historyType;
		this.insertDate = insertDate;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getHistoryData() {
		return historyData;
	}

	public void setHistoryData(String historyData) {
		this.historyData = historyData;
	}

	public int getHistoryType() {
		return historyType;
	}

	public void setHistoryType(int historyType) {
		this.historyType = historyType;
	}

	public String getInsertDate() {
		return insertDate;
	}

	public void setInsertDate(String insertDate) {
		this.insertDate = insertDate;
	}
}
