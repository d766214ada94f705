/*
 * Downloads an RSS feed, decodes its bytes with the platform default charset and walks it with an
 * XmlPullParser to build a list of NewsData. All three methods share one scheme: counter i skips
 * the first boundary tag, which belongs to the channel; each later boundary adds the previous
 * item, if flag says one exists, and starts a new one; the last item is added after the loop. They
 * differ in the fetch call, the boundary tag and how description and date are read. On any
 * exception the trace is printed and the list built so far is returned, or null if the failure
 * came before the list was created.
 */
package com.melnedor.common.util;

import com.melnedor.common.data.NewsData;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.impl.cookie.DateUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * RSSの取得と解析を行う
 * @see NewsData
 */
public class RssUtility {
    /**
     * Fetches with getByteArrayFromURL and opens an item at each title after the first; unlike the
     * other two methods it sets no press, and it takes an image URL and a body out of the
     * description.
     */
    public static List<NewsData> getNicoNicoRSS(int siteId, String rssUrl, String blogUrl) {
    	List<NewsData> ln = null;
    	try {
    		// Pattern for dates such as Mon, 02 Jan 2012 06:04:05 GMT, handed to
    		// DateUtils.parseDate below.
    		String[] pattern = new String[] {"EEE, dd MMM yyyy HH:mm:ss zzz"};
    		//URLよりデータ取得
    		byte[] data = CommonUtility.getByteArrayFromURL(rssUrl);
    		//解析
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		XmlPullParser parser = factory.newPullParser();
    		parser.setInput(new StringReader(new String(data)));
    		int eventType = parser.getEventType();
    		int i = 0;
    		NewsData nd = null;
    		boolean flag = false;
    		ln = new ArrayList<NewsData>();
    		while (eventType != XmlPullParser.END_DOCUMENT) {
    			switch (eventType) {
        			case XmlPullParser.START_TAG:
        				//タイトル
        				if (parser.getName() != null && parser.getName().equals("title")) {
        					// 1つ目(サイト名)は無視
        					if (i > 0) {
        						//追加
        			            if (flag) {
        			            	ln.add(nd);
        			            }
        			            flag = true;
        						//ニュース
        						nd = new NewsData();
        						nd.setSiteId(siteId);
        						nd.setBlogUrl(blogUrl);
        			            // nextText reads the title text and leaves the parser on its end
        			            // tag, so the next() call at the bottom of the loop moves past it.
        			            nd.setTitle(parser.nextText());
        					}
        					i++;
        				}
        				//Url
        				if (parser.getName() != null && parser.getName().equals("link")) {
        					// A link before the first item belongs to the channel and is dropped
        					// because nd is still null.
        					if (nd != null) {
        						nd.setUrl(parser.nextText());
        					}
        				}
        				//概要
        				if (parser.getName() != null && parser.getName().equals("description")) {
        					if (nd != null) {
        						//description
        						String description = parser.nextText();
        						//本文切り出し
        						String[] descriptionParts = description.split("<p class=\"nico-description\">");
        						if (descriptionParts != null && descriptionParts.length > 0) {
            						// Example: the description <img src="a.jpg"/><p
            						// class="nico-description">Hi</p> splits into <img
            						// src="a.jpg"/> and Hi</p>; splitting the first part on src="
            						// gives a.jpg"/>, which is cut at the quote to a.jpg, and the
            						// body becomes Hi.
            						String[] img = descriptionParts[0].split("src=\"");
            						// Without a src=" before the paragraph the item has no image.
            						if (img != null && img.length > 1) {
            							nd.setImageUrl(img[1].split("\"")[0]);
            						}
            						// Without the description paragraph marker the item has no body.
            						if (descriptionParts.length > 1) {
            							String[] bodyParts = descriptionParts[1].split("</p>");
            							if (bodyParts != null && bodyParts.length > 0) {
                							nd.setBody(bodyParts[0]);
            							}
            						}
        						}
        					}
        				}
        				//更新日
        				if (parser.getName() != null && parser.getName().equals("pubDate")) {
        					if (nd != null) {
        						//更新日
        						Date date = DateUtils.parseDate(parser.nextText(), pattern);
        						// Formatted in the device's default time zone; the year-first,
        						// zero-padded form also makes orderDate strings sort in date order
        						// as plain text.
        						SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        						nd.setUpdateDate(sdf.format(date));
        						nd.setOrderDate(sdf.format(date));
        					}
        				}
    			}
    			eventType = parser.next();
    		}
            // Adds the item still open when the document ends, which no later title would add.
            if (flag) {
            	ln.add(nd);
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return ln;
    }
    
    
    /**
     * zipFlag picks both the download call and the item boundary: true opens an item at each title
     * after the first and fills in its link, false opens one at each link after the first and
     * fills in its title.
     */
    public static List<NewsData> getRSS(int siteId, String rssUrl, String press, String blogUrl, boolean zipFlag) {
    	List<NewsData> ln = null;
    	try {
    		//URLよりデータ取得
    		byte[] data;
    		if (zipFlag) {
    			data = CommonUtility.getByteArrayFromURL(rssUrl);
    		} else {
    			data = CommonUtility.getByteArrayFromURLNotZip(rssUrl);
    		}

    		//解析
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		XmlPullParser parser = factory.newPullParser();
    		parser.setInput(new StringReader(new String(data)));
    		int eventType = parser.getEventType();
    		int i = 0;
    		NewsData nd = null;
    		boolean flag = false;
    		ln = new ArrayList<NewsData>();
    		while (eventType != XmlPullParser.END_DOCUMENT) {
    			switch (eventType) {
        			case XmlPullParser.START_TAG:
        				if (zipFlag) {
            				//タイトル
            				if (parser.getName() != null && parser.getName().equals("title")) {
            					// 1つ目(サイト名)は無視
            					if (i > 0) {
            						//追加
            			            if (flag) {
            			            	ln.add(nd);
            			            }
            			            flag = true;
            						//ニュース
            						nd = new NewsData();
            						nd.setSiteId(siteId);
            						nd.setPress(press);
            						nd.setBlogUrl(blogUrl);
                					nd.setTitle(parser.nextText());
            					}
            					i++;
            				}
            				//Url
            				if (parser.getName() != null && parser.getName().equals("link")) {
            					if (nd != null) {
            						nd.setUrl(parser.nextText());
            					}
            				}
        				} else {
    	    				//Url
    	    				if (parser.getName() != null && parser.getName().equals("link")) {
        	    				// 1つ目(サイト名)は無視
        	    				if (i > 0) {
        	    					//追加
        	    		            if (flag) {
        	    		            	ln.add(nd);
        	    		            }
        	    		            flag = true;
    	    						//ニュース
    	    						nd = new NewsData();
    	    						nd.setSiteId(siteId);
    	    						nd.setPress(press);
    	    						nd.setBlogUrl(blogUrl);
    	    						nd.setUrl(parser.nextText());
        	    				}
        	    				i++;
    	    				}
    		    			//タイトル
    		    			if (parser.getName() != null && parser.getName().equals("title")) {
    		    				if (nd != null) {
    			    				nd.setTitle(parser.nextText());
    		    				}
    		    			}
        				}
        				//概要
        				if (parser.getName() != null && parser.getName().equals("description")) {
        					// The description text is read and dropped, so these items get no body
        					// or image.
        					if (nd != null) {
        						//読み飛ばし
        						parser.nextText();
        					}
        				}
        				//更新日
        				if (parser.getName() != null && parser.getName().equals("dc:date")) {
        					// Matched by the qualified name dc:date, which works because the
        					// parser factory is left at its default of not being namespace-aware.
        					if (nd != null) {
        						//更新日
        						String p = parser.nextText();
        						// Expects an ISO date: "2012-01-02T15:04:05+09:00" gives "01/02
        						// 15:04", and a date alone such as "2012-01-02" gives "01/02".
        						String time = p.replace("T", " ").substring(5, Math.min(16, p.length())).replace("-", "/");
        						// The substring above throws for a value shorter than five
        						// characters, ending the parse through the catch.
        						nd.setUpdateDate(time);
        						// Stripping T, -, : and + turns 2012-01-02T15:04:05+09:00 into
        						// 201201021504050900; a negative offset loses its sign, and a
        						// trailing Z stays.
        						p = p.replace("T", "");
        						p = p.replace("-", "");
        						p = p.replace(":", "");
        						p = p.replace("+", "");
        						nd.setOrderDate(p);
        					}
        				}
    			}
    			eventType = parser.next();
    		}
            if (flag) {
            	ln.add(nd);
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return ln;
    }
    
    /**
     * Downloads with getByteArrayFromURLNotZip, as getRSS does when zipFlag is false, but opens
     * items at each title after the first, as getRSS does when zipFlag is true.
     */
    public static List<NewsData> getNicoChRSS(int siteId, String rssUrl, String press, String blogUrl) {
    	List<NewsData> ln = null;
    	try {
    		//URLよりデータ取得
    		byte[] data = CommonUtility.getByteArrayFromURLNotZip(rssUrl);

    		//解析
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		XmlPullParser parser = factory.newPullParser();
    		parser.setInput(new StringReader(new String(data)));
    		int eventType = parser.getEventType();
    		int i = 0;
    		NewsData nd = null;
    		boolean flag = false;
    		ln = new ArrayList<NewsData>();
    		while (eventType != XmlPullParser.END_DOCUMENT) {
    			switch (eventType) {
        			case XmlPullParser.START_TAG:
    	    			//タイトル
    	    			if (parser.getName() != null && parser.getName().equals("title")) {
    	    				// 1つ目(サイト名)は無視
    	    				if (i > 0) {
    	    					//追加
    	    		            if (flag) {
    	    		            	ln.add(nd);
    	    		            }
    	    		            flag = true;
    							//ニュース
    							nd = new NewsData();
    							nd.setSiteId(siteId);
    							nd.setPress(press);
    							nd.setBlogUrl(blogUrl);
            					nd.setTitle(parser.nextText());
    	    				}
    	    				i++;
    	    			}
    	    			//Url
    	    			if (parser.getName() != null && parser.getName().equals("link")) {
    	    				if (nd != null) {
    	    					nd.setUrl(parser.nextText());
    	    				}
    	    			}
        				//概要
        				if (parser.getName() != null && parser.getName().equals("description")) {
        					if (nd != null) {
        						//読み飛ばし
        						parser.nextText();
        					}
        				}
        				//更新日
        				if (parser.getName() != null && parser.getName().equals("dc:date")) {
        					if (nd != null) {
        						//更新日
        						String p = parser.nextText();
        						// Same handling as getRSS: 2012-01-02T15:04:05+09:00 gives update
        						// date 01/02 15:04 and order date 201201021504050900.
        						String time = p.replace("T", " ").substring(5, Math.min(16, p.length())).replace("-", "/");
        						nd.setUpdateDate(time);
        						p = p.replace("T", "");
        						p = p.replace("-", "");
        						p = p.replace(":", "");
        						p = p.replace("+", "");
        						nd.setOrderDate(p);
        					}
        				}
    			}
    			eventType = parser.next();
    		}
            if (flag) {
            	ln.add(nd);
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return ln;
    }
}
