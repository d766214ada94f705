package com.melnedor.mushroom.memo;

/**
 * Holds one row of the memodata table: id, memo text and m_order.
 */
public class MemoData {
	/**
	 * Stays null for a new memo; MemoDataUtility.insert assigns the id in the database.
	 */
	private Long id;
	private String memo;
	/**
	 * Holds the m_order column; it is 0 until set.
	 */
	private int order;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
