package com.melnedor.common.data;

/**
 * Holds one news item read from an RSS feed by RssUtility.
 */
public class NewsData {
	private int id;
	private int siteId;
	private String press;
	private String blogUrl;
	private String title;
	private String url;
	private String imageUrl;
	private String body;
	/**
	 * updateDate is the shown text, e.g. "01/02 15:04"; orderDate is the text the items sort
	 * on.
	 */
	private String updateDate;
	private String orderDate;

	public void setId(int id) {
		this.id = id;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public void setPress(String press) {
		this.press = press;
	}

	public void setBlogUrl(String blogUrl) {
		this.blogUrl = blogUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
}
