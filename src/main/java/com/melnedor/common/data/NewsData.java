/*
 * Carries one feed item as plain get/set pairs with no checks. The item has the site number and
 * feed name it came from, a link back to the feed's page, and its own title, link, image and body.
 * It also has two date texts, one for display and one for ordering. Fields stay null until set,
 * and the RSS tests expect the image and body to stay null when an item has neither.
 */
package com.melnedor.common.data;

/**
 * Holds one news item read from an RSS feed by RssUtility.
 */
public class NewsData {
	/**
	 * Number the caller passes to RssUtility for every item of one feed, e.g. 3 in the video test.
	 */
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
	/**
	 * Text such as "201201021504050900" for 2012-01-02 15:04:05 in the RSS tests; comparing it as
	 * a string follows time order only while the digit layout and offset stay the same.
	 */
	private String orderDate;

	public int getSiteId() {
		return siteId;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public String getPress() {
		return press;
	}

	public void setPress(String press) {
		this.press = press;
	}

	public String getBlogUrl() {
		return blogUrl;
	}

	public void setBlogUrl(String blogUrl) {
		this.blogUrl = blogUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
}
