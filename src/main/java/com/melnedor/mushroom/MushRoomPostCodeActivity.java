/*
 * Lets the user type a numeric postcode, looks it up over HTTP on a background thread and shows
 * the returned address. The search thread parses the XML reply into the static fields and then
 * posts one message to the handler, which joins the parts on the main thread and puts them in the
 * text view. The input button saves the last joined address to the history database and returns it
 * to the caller under "replace_key". The history table is created on a separate thread while the
 * screen is set up.
 */
package com.melnedor.mushroom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.common.util.CommonUtility;
import com.melnedor.mushroom.history.HistoryData;
import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.util.AdUtility;
import com.melnedor.util.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class MushRoomPostCodeActivity extends Activity {
    private EditText etInput;
    private ProgressDialog pd;
    /**
     * The last address the handler built. It is null until a search succeeds and is returned as it
     * stands, so tapping the input button before any search saves and returns null.
     */
    private String address;
    /**
     * These fields are static and written by the search thread, then read on the main thread in
     * the handler, so a result from one search stays visible to the next activity instance until
     * its next search clears them.
     */
    private static boolean sError;
    private static String sState;
    private static String sCity;
    private static String sStreet;
    
    /**
     * The handler is built while the activity is constructed on the main thread, so handleMessage
     * runs there. The search thread sends exactly one message per search, after it has finished
     * writing the static fields.
     */
    private Handler handler = new Handler() {      	
    	@Override
        public void handleMessage(Message msg) {
        	// On failure the flag is cleared so the next search starts clean, and the address and
        	// text view keep their previous value.
        	if (sError) {
        		Utility.showDialog(getApplicationContext(), MushRoomPostCodeActivity.this.getApplicationContext().getString(R.string.postcodeError));
        		sError = false;
        	} else {
        		// Reset first so a previous address is never appended to; search clears the parts,
        		// so one this response omitted stays out.
        		address = "";
        		// Parts are joined with no separator: state "A", city "B" and street "C" give
        		// "ABC", and if only the city came back the result is just "B".
        		if (sState != null) {
	        		address += sState;
        		}
        		if (sCity != null) {
        			address += sCity;
        		}
        		if (sStreet != null) {
        			address += sStreet;        
        		}
        		((TextView)findViewById(R.id.tvPostCode)).setText(address);
        	}
        }
    };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.postcode);
        Utility.setActionBarClickListener(this, getString(R.string.mushRoomPostCode));
        AdUtility.setAdView(this, R.id.llAdView);
        // Cleared here because a failed search in an earlier instance can leave the static flag
        // set.
        sError = false;
        etInput = (EditText)findViewById(R.id.etInput);
        // The keyboard is numeric, but search still strips hyphens in case one is typed or pasted.
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button btn = (Button)findViewById(R.id.btnSearch);
        btn.setBackgroundResource(R.drawable.image_stateful_blue);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
        });
        
     // 最初にAdMobのバナーを作成します
        AdView adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        // バナー枠を読み込みます
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // 最後に、レイアウトにバナー枠を追加します
        LinearLayout layout = (LinearLayout)findViewById(R.id.llAdmob);
        layout.addView(adView);

        ((Button)findViewById(R.id.btnInput)).setBackgroundResource(R.drawable.image_stateful_blue);
        ((Button)findViewById(R.id.btnCancel)).setBackgroundResource(R.drawable.image_stateful_blue);
        
        // Saves the current address to history and then returns it to the calling activity.
        CommonUtility.setInputCancelButton(this, new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A database failure is only logged, and the address is still returned below.
				try {
					SQLiteDatabase db = openOrCreateDatabase("historydata",
							MODE_PRIVATE, null);
			        HistoryData hd = new HistoryData(address, HistoryData.HISTORY);
			        HistoryDataUtility.saveHistory(db, hd);
			        db.close();
				} catch(Exception e) {
					e.printStackTrace();
				}
		        // 結果を返す
		        Intent resultData = new Intent();
		        resultData.putExtra("replace_key", address);
		        setResult(RESULT_OK, resultData);
				finish();
			}
        });

        // Creating the table off the main thread keeps disk work out of onCreate.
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

	/**
	 * Validates the input, clears the previous parts, shows a spinner and runs the lookup on a new
	 * thread.
	 */
	private void search() {
    	String postcode = Utility.getEvText(etInput);
    	// Hyphens are removed before the check, so "123-4567" is tested as "1234567". Null input,
    	// or input that Utility.checkNumber rejects, goes to the dialog at the end.
    	if (postcode != null && Utility.checkNumber(postcode.replace("-", ""))) {
    		// Cleared so that a part missing from this reply does not carry over from the last
    		// search.
    		sState = null;
    		sCity = null;
    		sStreet = null;
    		pd =  new ProgressDialog(this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setMessage(getApplicationContext().getString(R.string.loading));
            // Cancelling only hides the dialog. The thread keeps running and the handler still
            // updates the screen when it finishes.
            pd.setCancelable(true);
            pd.show();

    		new Thread(new Runnable() {
                @Override
                public void run() {
                	HttpClient httpClient = new DefaultHttpClient();
                    // postcode is read from the enclosing method, so it must stay effectively
                    // final.
                    // The lookup address is the system property postcode.url (runs and tests point it at the stand-in).
                    HttpGet request = new HttpGet(System.getProperty("postcode.url", "http://zip.cgis.biz/xml/zip.php?zn=") + postcode.replace("-", ""));

                    // サーバへアクセス
                    HttpResponse response = null;
                    try
                    {
                    	// Any exception here leaves response null, which is reported as an error
                    	// further down.
                    	response = httpClient.execute(request);
                    }
                    catch (ClientProtocolException ignore)
                    {
                    }
                    catch (IOException ignore)
                    {
                    }
                    catch (Exception ignore)
                    {
                    }
                    // There are three ways to fail, and each sets sError: no response, a status
                    // other than 200, or an exception while reading or parsing.
                    if (response != null) {
	                    // アクセス結果判断（HTTPステータスコードが200のときだけ成功）
	                    if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
	                    {
	                    	// レスポンス内容を取得し、そこから住所情報を検索
	    	                HttpEntity entity;
	    	                try
	    	                {
	    	                    // HttpResponseからHttpEntityを取得
	    	                    ByteArrayOutputStream ostream =
	    	                            new ByteArrayOutputStream();
	    	                    entity = response.getEntity();
	    	                    // The whole body is buffered in memory and then decoded by
	    	                    // ByteArrayOutputStream.toString using the platform default
	    	                    // charset.
	    	                    entity.writeTo(ostream);
	    	                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	    	                    XmlPullParser xpp = factory.newPullParser();
	    	                    xpp.setInput(new StringReader(ostream.toString()));
	    	                    int eventType = xpp.getEventType();
	                            while (eventType != XmlPullParser.END_DOCUMENT) {
	                                // Only the first attribute of each start tag is checked, and
	                                // the tag name is ignored. If several tags have the same first
	                                // attribute, the last one read wins.
	                                if (eventType == XmlPullParser.START_TAG && xpp.getAttributeCount() > 0) {
	                                	// An error_code attribute stops parsing at once. Parts
	                                	// read before it stay in the fields, but the handler shows
	                                	// the error dialog instead.
	                                	if (xpp.getAttributeName(0).equals("error_code")) {
	                                		sError = true;
	                                		break;
	                                	}
	                                	if (xpp.getAttributeName(0).equals("state")) {
	                                		sState = xpp.getAttributeValue(0);
	                                	}
	                                    if (xpp.getAttributeName(0).equals("city")) {
	                                    	sCity = xpp.getAttributeValue(0);
	                                    }
	                                    if (xpp.getAttributeName(0).equals("address")) {
	                                    	sStreet = xpp.getAttributeValue(0);
	                                    }
	                                }
	                                eventType = xpp.next();
	                            }
	    	                }
	    	                catch(Exception e)
	    	                {
	    	                	sError = true;
	    	                }
	                    } else {
	                    	sError = true;
	                    }
                    } else {
                		sError = true;
                	}
                    
                    // Sent after every write to the static fields, so the handler reads this
                    // search's final values.
                    handler.sendEmptyMessage(0);
                    pd.dismiss();
                }   
            }).start(); 
    	} else {
    		// Reached for empty or non-numeric input, and no request is made.
    		Utility.showDialog(getApplicationContext(), getApplicationContext().getString(R.string.postcodeNotNumber));
    	}
	}
}
