package com.melnedor.common.data;

/**
 * Holds one backup file found by BackUpUtility.getBackupFileList.
 */
public class BackupData {
	/**
	 * Only path, date and count are read back; getPath must equal the exact string executeBackUp
	 * returned, since the backup test compares the two with equals.
	 */
	private int id;
	private String path;
	private String filename;
	/**
	 * One of Const.BACKUP_KIND_*; contact backups are 0.
	 */
	private int kind;
	/**
	 * The stamp part of the file name, e.g. "201201021504"; stays null if the name has none.
	 */
	private String date;
	/**
	 * The count part of the file name; stays 0 if it is missing or not numeric.
	 */
	private int count;

	public void setId(int id) {
		this.id = id;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getPath() {
		return path;
	}

	public String getDate() {
		return date;
	}

	public int getCount() {
		return count;
	}
}
