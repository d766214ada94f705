/*
 * Tests the four RssUtility readers against a local HTTP server that serves feed files from the
 * test classpath. The server gzips its reply whenever the request accepts gzip, which is how the
 * zip flag of getRSS meets a compressed response. assertItem checks the site id, title, link and
 * both date texts of each item. The tests also cover optional image and body, a feed broken
 * partway, and a missing file.
 */
package com.melnedor.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melnedor.common.data.NewsData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.zip.GZIPOutputStream;


@RunWith(RobolectricTestRunner.class)
public class RssUtilityTest {

	HttpServer server;
	String base;

	/** Serves the feeds under src/test/resources/rss, gzipped when the request accepts gzip. */
	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port on the loopback address; base reads it back
		// after start.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			// The request path, e.g. /rss/video.xml, is looked up as a classpath resource.
			InputStream in = RssUtilityTest.class.getResourceAsStream(ex.getRequestURI().getPath());
			if (in == null) {
				// A length of -1 sends a 404 with no body, which the missing-feed case needs.
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
			byte[] body = in.readAllBytes();
			String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
			// The body is compressed only when asked, so the plain and zipped getRSS tests get
			// different replies from the same file.
			if (accept != null && accept.contains("gzip")) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
					gz.write(body);
				}
				body = bos.toByteArray();
				ex.getResponseHeaders().set("Content-Encoding", "gzip");
			}
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/rss/";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static void assertItem(NewsData nd, int siteId, String title, String url, String updateDate, String orderDate) {
		assertEquals(siteId, nd.getSiteId());
		assertEquals(title, nd.getTitle());
		assertEquals(url, nd.getUrl());
		assertEquals(updateDate, nd.getUpdateDate());
		assertEquals(orderDate, nd.getOrderDate());
	}

	@Test
	public void videoFeedGivesItemsWithImageAndBody() {
		List<NewsData> ln = RssUtility.getNicoNicoRSS(3, base + "video.xml", "http://127.0.0.1/ranking");
		assertEquals(3, ln.size());
		// 2012-01-02 15:04:05 +0900, shown in the device's zone
		String shown = String.format("%tY/%<tm/%<td %<tH:%<tM", 1325484245000L);
		assertItem(ln.get(0), 3, "第1位：猫が歌ってみた", "http://127.0.0.1/watch/sm1", shown, shown);
		assertEquals("http://127.0.0.1/ranking", ln.get(0).getBlogUrl());
		assertEquals("http://127.0.0.1/thumb/1.jpg", ln.get(0).getImageUrl());
		assertEquals("こたつの上で歌います", ln.get(0).getBody());
		// no image and no description paragraph: the item stays, without them
		assertNull(ln.get(1).getImageUrl());
		assertNull(ln.get(1).getBody());
		assertEquals("http://127.0.0.1/thumb/2.jpg", ln.get(2).getImageUrl());
		assertEquals("庭の雪で", ln.get(2).getBody());
	}

	@Test
	public void zippedFeedStartsItemsOnTitle() {
		List<NewsData> ln = RssUtility.getRSS(1, base + "blog.rdf", "きのこ日記", "http://127.0.0.1/", true);
		assertEquals(2, ln.size());
		// The newer item comes first, ordered by the order text, e.g. "201201030930000900" before
		// "201201021504050900".
		assertItem(ln.get(0), 1, "書き初め", "http://127.0.0.1/entry/2", "01/03 09:30", "201201030930000900");
		assertItem(ln.get(1), 1, "初詣", "http://127.0.0.1/entry/1", "01/02 15:04", "201201021504050900");
		assertEquals("きのこ日記", ln.get(1).getPress());
	}

	@Test
	public void plainFeedStartsItemsOnLink() {
		List<NewsData> ln = RssUtility.getRSS(2, base + "news.rdf", "まっしゅ", "http://127.0.0.1/news/", false);
		assertEquals(2, ln.size());
		assertItem(ln.get(0), 2, "大雪で電車に遅れ", "http://127.0.0.1/news/2", "01/03 09:30", "201201030930000900");
		assertItem(ln.get(1), 2, "初売りに行列", "http://127.0.0.1/news/1", "01/02 15:04", "201201021504050900");
	}

	@Test
	public void channelFeedGivesItems() {
		List<NewsData> ln = RssUtility.getNicoChRSS(4, base + "channel.xml", "きのこ", "http://127.0.0.1/ch/kinoko");
		assertEquals(2, ln.size());
		assertItem(ln.get(0), 4, "【第1話】しいたけの育て方", "http://127.0.0.1/watch/so1", "01/02 15:04", "201201021504050900");
		// Here the earlier item comes first.
		assertItem(ln.get(1), 4, "【第2話】なめこの収穫", "http://127.0.0.1/watch/so2", "01/09 15:04", "201201091504050900");
	}

	@Test
	public void unreadableFeedGivesItemsSoFarOrNull() {
		List<NewsData> ln = RssUtility.getNicoNicoRSS(3, base + "video-broken.xml", "http://127.0.0.1/ranking");
		// Items read before the feed breaks are kept.
		assertEquals(1, ln.size());
		assertEquals("第1位：猫が歌ってみた", ln.get(0).getTitle());
		// A 404 gives null, not an empty list.
		assertNull(RssUtility.getRSS(1, base + "missing.rdf", "きのこ日記", "http://127.0.0.1/", true));
	}
}
