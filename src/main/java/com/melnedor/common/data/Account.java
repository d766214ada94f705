/*
 * Mutable holder for an account's id, name, type, package name, icon resource ids, icon drawables
 * and a checked flag. Setters store values as given, with no checks and no derived state. Until
 * they are set, object fields are null and icon ids are 0. The checked flag starts false and is
 * read with getChecked rather than an "is" getter.
 */
package com.melnedor.common.data;

import android.graphics.drawable.Drawable;

public class Account {

	private Long id;
	private String accountName;
	private String accountType;
	private int iconId;
	private String packageName;
	private int smallIconId;
	private Drawable smallIconDrawable;
	private Drawable iconDrawable;
	/**
	 * Starts false so a new account reads as unchecked until setChecked is called.
	 */
	private boolean checked=false;


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public int getIconId() {
		return this.iconId;
	}

	public void setSmallIconId(int smallIconId) {
		this.smallIconId = smallIconId;
	}

	public int getSmallIconId() {
		return this.smallIconId;
	}

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setIconDrawable(final Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    public void setSmallIconDrawable(final Drawable smallIconDrawable) {
        this.smallIconDrawable = smallIconDrawable;
    }

    public Drawable getSmallIconDrawable() {
        return this.smallIconDrawable;
    }



}
