/*
 * Runs the system speech recognizer and adds each recognized phrase to a running text shown on
 * screen. When several candidates come back, the user picks one from a list dialog; with a single
 * candidate it is added directly. The radio buttons decide whether a newline follows each phrase.
 * The input tab saves the text to the history database and returns it under "replace_key", while
 * the cancel tab closes the screen without setting a result.
 */
package com.melnedor.mushroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melnedor.common.view.MenuImageListView;
import com.melnedor.common.view.TypeText;
import com.melnedor.mushroom.history.HistoryData;
import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.util.AdUtility;
import com.melnedor.util.Utility;
import com.melnedor.view.TopTabView;

import java.util.ArrayList;

public class MushRoomRecognizeSpeechActivity extends Activity {
	/**
	 * Matched in onActivityResult to pick out the recognizer's reply.
	 */
	private static final int REQUEST_CODE = 0;
	/**
	 * Holds every phrase chosen so far across recognizer runs. It starts empty and is never
	 * cleared while the activity lives.
	 */
	private String resultsString;
	private Button btnStart;
	/**
	 * The screen width, passed to the tab bar and to each row of the candidate list.
	 */
	private int width;
	/**
	 * Kept as a field so that a tap on a list row can dismiss the dialog that holds it.
	 */
	private AlertDialog ad;
    private RadioButton rbAri;
    private RadioButton rbNashi;
    /**
     * When true, a newline follows each appended phrase. It starts true to match the checked
     * button and changes only through the two click listeners.
     */
    private boolean bAri;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.recognizespeech);
        Utility.setActionBarClickListener(this, getString(R.string.speech));
        AdUtility.setAdView(this, R.id.llAdView);
		
		WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		width = display.getWidth();
        
        bAri = true;
        RadioGroup rg = new RadioGroup(this);
        rg.setOrientation(LinearLayout.HORIZONTAL);
        rbAri = new RadioButton(this);
        rbAri.setText("改行あり");
        rbAri.setTextColor(Color.BLACK);
        rbAri.setChecked(true);
        rbAri.setId(0);
        rbAri.setTextSize(12);
        rbAri.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bAri = true;
			}
		});
        rbNashi = new RadioButton(this);
        rbNashi.setText("改行なし");
        rbNashi.setTextColor(Color.BLACK);
        rbNashi.setId(1);
        rbNashi.setTextSize(12);
        rbNashi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bAri = false;
			}
		});
        rg.addView(rbAri);
        rg.addView(rbNashi);
        LinearLayout llSpeech = (LinearLayout)findViewById(R.id.llSpeech);
        llSpeech.addView(rg);
        resultsString = "";
		btnStart = (Button)findViewById(R.id.btnStart);
		btnStart.setBackgroundResource(R.drawable.image_stateful_blue);
		btnStart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the device has no recognizer activity, the exception is swallowed and the tap
				// does nothing.
				try {
					Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
					intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
					intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.startSpeech));
					startActivityForResult(intent, REQUEST_CODE);
				} catch (ActivityNotFoundException e) {
					// 音声認識機能無かった
				}
			}
		});
        TopTabView ttv = new TopTabView(this, width, display.getHeight(), 2, 0);
        ttv.addPanelTextButtonView(R.drawable.ic_add_white_24dp,
				R.drawable.ic_add_white_24dp, "入力",
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Declared outside the try so that finally closes it even when saveHistory
						// throws. A failure is only logged, and the text is still returned.
						SQLiteDatabase db = null;
						try {
							db = openOrCreateDatabase("historydata",
									MODE_PRIVATE, null);
					        HistoryData hd = new HistoryData(resultsString, HistoryData.HISTORY);
					        HistoryDataUtility.saveHistory(db, hd);
						} catch(Exception e) {
							e.printStackTrace();
						} finally {
							if (db != null) db.close();
						}
				        // 結果を返す
				        Intent resultData = new Intent();
				        resultData.putExtra("replace_key", resultsString);
				        setResult(RESULT_OK, resultData);
						finish();
					}
				});
		ttv.addPanelTextButtonView(R.drawable.ic_close_white_24dp, R.drawable.ic_close_white_24dp,
				getString(android.R.string.cancel), new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		LinearLayout ll = (LinearLayout)findViewById(R.id.llTab);
		ll.addView(ttv);
        
        // Creates the history table in the background so onCreate does not wait on disk work.
        new Thread(new Runnable() {
            @Override
            public void run() {
            	try {
            		SQLiteDatabase db = openOrCreateDatabase("historydata",
            				MODE_PRIVATE, null);
            		HistoryDataUtility.createTable(db);
            		db.close();
            	} catch(Exception e) {
            		e.printStackTrace();
            	}
            }   
        }).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Results from a cancelled recognizer run, or any other request, are passed on to super
		// only.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
			// Relabels the button after the first result, since later runs add to the existing
			// text.
			btnStart.setText(getString(R.string.addSpeech));
			ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// For example, with results ["a", "b"] the dialog shows rows 0 and 1. Tapping row 1
			// adds "b", plus "\n" when bAri is set.
			if (results.size() >= 2) {
				MenuImageListView miv = new MenuImageListView(this);
				for (int i = 0;i < results.size();i++) {
					// The index i is stored as the row id and read back as TypeText.selectedId to
					// choose the matching result.
					miv.addTypeList(results.get(i), i, width, new OnClickListener() {
						@Override
						public void onClick(View v) {
							ad.dismiss();
							resultsString += results.get(((TypeText)v).selectedId);
							if (bAri) {
								resultsString += "\n";
							}
							TextView tv = (TextView)findViewById(R.id.tvArea);
							tv.setText(resultsString);
						}
					});
				}
				ad = new AlertDialog.Builder(this).setView(miv).
						setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
							}
						}).create();
				ad.show();
			} else {
				resultsString += results.get(0);
				if (bAri) {
					resultsString += "\n";
				}
				TextView tv = (TextView)findViewById(R.id.tvArea);
				tv.setText(resultsString);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
