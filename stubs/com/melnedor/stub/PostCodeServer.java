// A stand-in for the postcode service that MushRoomPostCodeActivity asks (zip.php?zn=NNNNNNN),
// used by runs and tests: answers on loopback from stubs/postcode.csv (postcode,state,city,address).
package com.melnedor.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PostCodeServer {

	/** Serves the rows of csv on 127.0.0.1:port (0 picks a free port); stop() the result to end it. */
	public static HttpServer start(int port, File csv) throws IOException {
		final Map<String, String[]> rows = new HashMap<String, String[]>();
		for (String line : Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split(",");
			if (f.length == 4) {
				rows.put(f[0].replace("-", ""), f);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			if (!exchange.getRequestURI().getPath().endsWith("zip.php")) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			String zn = "";
			String query = exchange.getRequestURI().getQuery();
			if (query != null) {
				for (String p : query.split("&")) {
					if (p.startsWith("zn=")) {
						zn = p.substring(3);
					}
				}
			}
			String[] row = rows.get(zn);
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n<ZIP_result>\n");
			xml.append("<result request_zip_num=\"").append(zn).append("\" />\n");
			if (row == null) {
				xml.append("<result error_code=\"1\" />\n");
			} else {
				xml.append("<ADDRESS_value>\n")
						.append("<value state=\"").append(row[1]).append("\" />\n")
						.append("<value city=\"").append(row[2]).append("\" />\n")
						.append("<value address=\"").append(row[3]).append("\" />\n")
						.append("</ADDRESS_value>\n");
			}
			xml.append("</ZIP_result>\n");
			byte[] body = xml.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Usage: PostCodeServer PORT [CSV]; prints the address to give -Dpostcode.url. */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/postcode.csv"));
		System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/xml/zip.php?zn=");
	}
}
