/*
 * Checks the speech input screen by answering the recognizer request it starts with chosen
 * candidate lists. speak, also used by other tests, clicks the start button, checks that a
 * recognize-speech intent was started for a result and feeds the candidates back as RESULT_OK. The
 * test covers appending with a line break, appending without one after picking among several
 * candidates, and handing the text back through the input tab.
 */
package com.melnedor.mushroom;

import static com.melnedor.mushroom.MushRoomMainActivityTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MushRoomRecognizeSpeechActivityTest {

	/** Taps the speak button and answers for the recognizer with these candidates. */
	static void speak(Activity a, String... heard) {
		a.findViewById(R.id.btnStart).performClick();
		// Taking the pending request also supplies the intent that receiveResult needs to route
		// the answer back to the activity.
		ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
		shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<String>(Arrays.asList(heard))));
	}

	@Test
	public void recognizedTextIsAppendedWithOrWithoutLineBreakAndHandedBack() {
		MushRoomRecognizeSpeechActivity a = Robolectric.buildActivity(MushRoomRecognizeSpeechActivity.class).setup().get();
		TextView area = (TextView) a.findViewById(R.id.tvArea);
		speak(a, "こんにちは");
		// By default each result is followed by a newline, and the start button's caption switches
		// to the add text once something was heard.
		assertEquals("こんにちは\n", area.getText().toString());
		assertEquals(a.getString(R.string.addSpeech), ((TextView) a.findViewById(R.id.btnStart)).getText().toString());

		// Switching off line breaks makes the next results join directly onto the text.
		clickText(a.findViewById(R.id.llSpeech), "改行なし");
		speak(a, "今日は晴れ", "京は晴れ");
		// Two candidates open a choice dialog; picking the second adds it and closes the dialog,
		// so the text becomes "こんにちは\n" + "京は晴れ" + "です".
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(MushRoomMainActivityTest.findText(shadowOf(choice).getView(), "今日は晴れ"));
		clickText(shadowOf(choice).getView(), "京は晴れ");
		assertFalse(choice.isShowing());
		speak(a, "です");
		assertEquals("こんにちは\n京は晴れです", area.getText().toString());

		clickText(a.findViewById(R.id.llTab), "入力");
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("こんにちは\n京は晴れです", shadowOf(a).getResultIntent().getStringExtra("replace_key"));
		assertTrue(a.isFinishing());
		// The handed-back text is also recorded in the history that MemoHistoryTest.history()
		// reads.
		assertTrue(MemoHistoryTest.history().contains("こんにちは\n京は晴れです"));
	}
}
