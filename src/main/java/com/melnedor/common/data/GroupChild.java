package com.melnedor.common.data;

/**
 * コンタクトグループ（子）のデータクラス.
 * 
 *
 */
public class GroupChild {
	/** ID */
	private long id;
	/** 親グループのID */
	private long group_id;
	/** グループ名 */
	private String name;
	
	/** 順番 */
	private int order;
	
	/** アカウント名 */
	private String accountName;
	/** アカウントタイプ */
	private String accountType;
	
	/**
	 * Not set by the constructor; stays 0 until setSummaryCount is called.
	 */
	private int summaryCount;
	
	/**
	 * Not set by the constructor; stays null until setIconData is called.
	 */
	private byte[] iconData;
	
	/**
	 * コンストラクタ.
	 * @param id ID
	 * @param group_id 親グループID
	 * @param name グループ名
	 */
	public GroupChild(long id, long group_id, String name) {
		// Only id, group_id and name are set here; order is 0 and the account fields are null
		// until their setters run.
		this.id=id;
		this.group_id=group_id;
		this.name=name;
	} 
	/**
	 * ID.
	 * @return id
	 */
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	/**
	 * 親グループID.
	 * @return group_id
	 */
	public long getGroupId() {
		return group_id;
	}
	public void setGroupId(long group_id) {
		this.group_id = group_id;
	}
	/**
	 * グループ名.
	 * @return name
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * 順番.
	 * @return order
	 */
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	/**
	 * アカウント名.
	 * @return accountName
	 */
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	/**
	 * アカウントタイプ.
	 * @return accountType
	 */
	public String getAccountType() {
		return accountType;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	
	public void setSummaryCount(int summaryCount) {
		this.summaryCount = summaryCount;
	}
	
	public int getSummaryCount() {
		return summaryCount;
	}
	
	/**
	 * Returns the stored array itself, so changes by the caller also change this object's icon
	 * data.
	 */
	public byte[] getIconData() {
		return iconData;
	}
	
	public void setIconData(byte[] iconData) {
		this.iconData = iconData;
	}
}
