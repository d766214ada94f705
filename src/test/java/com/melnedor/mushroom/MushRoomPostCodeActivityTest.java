/*
 * Drives the postcode lookup screen against a local HTTP server that answers from
 * stubs/postcode.csv, whose address reaches the screen through the postcode.url system property.
 * setUp starts the server and sets the property before the activity is built, and tearDown undoes
 * both. search types a code, clicks search, waits for the worker threads and runs what they posted
 * to the main looper before reading the result field. One test checks two lookups and the
 * hand-back into history; the other walks the error cases.
 */
package com.melnedor.mushroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.stub.PostCodeServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MushRoomPostCodeActivityTest {
	private HttpServer server;
	private MushRoomPostCodeActivity activity;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, and the next line reads the real one back from
		// the server.
		server = PostCodeServer.start(0, new File("stubs/postcode.csv"));
		// The code typed on screen is appended after zn=, and the errors test swaps the path later
		// and relies on the next search reading the new value.
		System.setProperty("postcode.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/xml/zip.php?zn=");
		activity = Robolectric.buildActivity(MushRoomPostCodeActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop(0);
		// Clearing the property keeps this run's port from leaking into other test classes.
		System.clearProperty("postcode.url");
	}

	/** Types code, taps search, waits for the screen's own threads and runs what they posted. */
	private String search(String code) throws InterruptedException {
		((EditText) activity.findViewById(R.id.etInput)).setText(code);
		activity.findViewById(R.id.btnSearch).performClick();
		// Joins each thread whose name starts with "Thread-", the default name of an unnamed
		// Thread, for at most 10 seconds each.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().startsWith("Thread-")) {
				t.join(10000);
			}
		}
		// The worker's result only lands in the views once its posted callbacks run here; without
		// this the field still holds the previous text.
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) activity.findViewById(R.id.tvPostCode)).getText().toString();
	}

	@Test
	public void looksUpTheAddressAndHandsItBackIntoHistory() throws Exception {
		// Both the hyphenated and the plain seven-digit form are accepted.
		assertEquals("東京都千代田区千代田", search("100-0001"));
		assertEquals("大阪府大阪市北区梅田", search("5300001"));
		// The input button hands back the latest lookup, so the second address replaces the first.
		activity.findViewById(R.id.btnInput).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("大阪府大阪市北区梅田", shadowOf(activity).getResultIntent().getStringExtra("replace_key"));
		// The same database name the screen writes its history to; entry 0 holds the address just
		// handed back.
		SQLiteDatabase db = activity.openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);
		assertEquals("大阪府大阪市北区梅田", HistoryDataUtility.getHistoryData(db).get(0).getHistoryData());
		db.close();
	}

	@Test
	public void errorsShowTheirMessages() throws Exception {
		// not a number: a message, no request (no progress dialog)
		search("12a");
		// A code with a letter is rejected before any request, so no progress dialog was ever
		// created.
		assertEquals(activity.getString(R.string.postcodeNotNumber), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		// a code the service does not know
		assertEquals("", search("999-9999"));
		assertEquals(activity.getString(R.string.postcodeError), ShadowToast.getTextOfLatestToast());
		// the service answers with an error status
		System.setProperty("postcode.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/xml/none.php?zn=");
		// The expected message is the same as before, so toasts are reset to make sure this search
		// showed it again.
		ShadowToast.reset();
		assertEquals("", search("100-0001"));
		assertEquals(activity.getString(R.string.postcodeError), ShadowToast.getTextOfLatestToast());
		// the service cannot be reached
		server.stop(0);
		ShadowToast.reset();
		assertEquals("", search("100-0001"));
		assertEquals(activity.getString(R.string.postcodeError), ShadowToast.getTextOfLatestToast());
		// None of the failures closes the screen.
		assertFalse(activity.isFinishing());
	}
}
