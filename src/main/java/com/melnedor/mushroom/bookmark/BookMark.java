/*
 * Holds the fields of one browser bookmark row. getBookMarkList fills bookmark, title, url, date
 * and favicon; visits is never set there, so it stays 0.
 */
package com.melnedor.mushroom.bookmark;

public class BookMark {
	private int bookmark;
	private String title;
	private String url;
	private long date;
	/**
	 * Raw image bytes; left null when the row has none, and the list row then shows a default
	 * icon.
	 */
	private byte[] favicon;
    private int visits;
    
	public void setBookmark(int bookmark) {
		this.bookmark = bookmark;
	}
	public int getBookmark() {
		return bookmark;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrl() {
		return url;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public long getDate() {
		return date;
	}
	public void setFavicon(byte[] favicon) {
		this.favicon = favicon;
	}
	public byte[] getFavicon() {
		return favicon;
	}
	public void setVisits(int visits) {
		this.visits = visits;
	}
	public int getVisits() {
		return visits;
	}
    
    
}
