/*
 * Mutable holder for one call log entry: id, number, date, type, duration, cached name, cached
 * label, cached number type and a checked flag. The boxed Long fields stay null until set, the int
 * fields stay 0, and checked starts false. Setters store values unchanged, and each getter returns
 * the stored field.
 */
package com.melnedor.common.data;

public class CallLogData {
	private Long id;
	private String number;
	private Long date;
	private int type;
	private Long duration;
	private String cachedName;
	private String cachedNumberLabel;
	private int cachedNumberType;
	/**
	 * Starts false so a new entry reads as unchecked until setChecked is called.
	 */
	private boolean checked=false;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public Long getDate() {
		return date;
	}

	public void setDate(Long date) {
		this.date = date;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Long getDuration() {
		return duration;
	}

	public void setDuration(Long duration) {
		this.duration = duration;
	}

	public String getCachedName() {
		return cachedName;
	}

	public void setCachedName(String cachedName) {
		this.cachedName = cachedName;
	}

	public String getCachedNumberLabel() {
		return cachedNumberLabel;
	}

	public void setCachedNumberLabel(String cachedNumberLabel) {
		this.cachedNumberLabel = cachedNumberLabel;
	}

	public int getCachedNumberType() {
		return cachedNumberType;
	}

	public void setCachedNumberType(int cachedNumberType) {
		this.cachedNumberType = cachedNumberType;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean getChecked() {
		return this.checked;
	}

}
