/*
 * Finds the user's own profile contact and opens the contact detail screen for it. Before Ice
 * Cream Sandwich, the chosen contact id is kept in shared preferences. If none is stored, a dialog
 * offers three choices: search the app's contact list, add a new contact through the system insert
 * screen, or cancel. From Ice Cream Sandwich on, the device user profile is used instead.
 * onActivityResult saves the contact chosen by the search or insert screen and then opens its
 * details. When the detail screen answers, it records "replace_key" in the history database and
 * hands it back to this activity's caller.
 */
package com.melnedor.mushroom.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.melnedor.common.contact.UserProfileUtility;
import com.melnedor.common.data.Contact;
import com.melnedor.common.util.CommonUtility;
import com.melnedor.mushroom.SettingEnabled;
import com.melnedor.mushroom.history.HistoryData;
import com.melnedor.mushroom.history.HistoryDataUtility;

import java.util.List;

/**
 * 自分のプロフィールを確認、登録するためのActivity
 * /com/melnedor/mushroom/MushRoomContacts
 * /com/melnedor/mushroom/MushRoomShowContact
 *
 */
public class MushRoomProfileActivity extends Activity {

	/**
	 * Request code for the detail screen; its result lands in onActivityResult, which branches on
	 * the request code.
	 */
	private static final int PROFILE_PICK = 1;
	/**
	 * Used both as the request code for the search and insert screens and as the resultCode that
	 * the search screen answers with.
	 */
	public static int SEARCH_RESULT_CODE = 10;
	/**
	 * Assigned only in the pre-Ice Cream Sandwich branch, which is also the only path where the
	 * "new contact" button reads it.
	 */
	private PackageManager pm;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);



	    // Older platforms have no system user profile, so the contact picked earlier is looked up
	    // in the app's own preferences.
	    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			pm = getPackageManager();
			SharedPreferences sp = getSharedPreferences(SettingEnabled.PREFERENCE_KEY,Context.MODE_PRIVATE);
			// -1 is the default when nothing is stored, meaning no profile contact has been chosen
			// yet.
			long contact_id = sp.getLong(SettingEnabled.PREFERENCE_PROFILE,-1);

			if(contact_id == -1){
				AlertDialog ad = new AlertDialog.Builder(this).
	     	    setTitle("プロフィールの検索")
	     	   .setMessage("電話帳からプロフィール用の連絡先を検索します。" + System.getProperty("line.separator")+
	     			   "電話帳にプロフィールを登録していない場合は、電話帳にプロフィールを登録してください。"+System.getProperty("line.separator"))
	     	    .setPositiveButton(android.R.string.search_go, new DialogInterface.OnClickListener() {
	     	        public void onClick(DialogInterface dialog, int which) {
	     	        	Intent intent = new Intent();
				        // Opens this app's own contact list screen, addressed through the
				        // application package name; the "search" extra puts it in pick mode.
				        intent.setClassName(MushRoomProfileActivity.this.getApplicationContext().getPackageName(),
				        		MushRoomProfileActivity.this.getApplicationContext().getPackageName() + ".MushRoomContacts");
					    intent.putExtra("search", true);
				        startActivityForResult(intent, SEARCH_RESULT_CODE);
	     	        }
	     	    })
	     	    .setNeutralButton("新規登録" , new DialogInterface.OnClickListener() {
	     	        public void onClick(DialogInterface dialog, int which) {
	     	        try{
	     	        	Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
	     				// Checks that some activity can handle the insert intent, because starting
	     				// one with no handler throws ActivityNotFoundException.
	     				List<ResolveInfo> resolveInfo =
	     					pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
	     				// 連絡先登録アプリがあれば起動する
	     				if( resolveInfo.size()>0 ){
	     					 startActivityForResult(intent, SEARCH_RESULT_CODE);
	     				} else {
	     					// 連絡先登録アプリが無ければマーケットに飛ばす
	     					showMarket();
	     				}
	     	        }catch (Exception e) {
		            	// Any failure is only printed, and the activity stays open behind the
		            	// dismissed dialog.
		            	e.printStackTrace();
		                }
	     	        }
	     	    })
	     	    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
	     	        public void onClick(DialogInterface dialog, int whichButton) {
	     	  }
	     	    }).create();
	     	    ad.show();
			}else{
	            // The stored id is passed as "cId" together with the "profile" flag.
	            Intent intent = new Intent();
	            intent.setClassName("com.melnedor.mushroom",
				 		 "com.melnedor.mushroom.MushRoomShowContact");
			    intent.putExtra("profile", true);
			    intent.putExtra("cId",contact_id);
		        startActivityForResult(intent, PROFILE_PICK);
			}
	    }else{

	    	// ユーザープロフィールを取得
	 	   Contact c = UserProfileUtility.getUserProfile(this);
	 	    // The detail screen gets only the "profile" flag here, with no "cId".
	 	    if(c != null){
		    	Intent intent = new Intent();
		        intent.setClassName("com.melnedor.mushroom",
		        		"com.melnedor.mushroom.MushRoomShowContact");
			    intent.putExtra("profile", true);
			    startActivityForResult(intent, PROFILE_PICK);
	 	    }else{
	 	       // The dialog is shown and the activity finishes in the same step, so nothing waits
	 	       // for the user to answer.
	 	       CommonUtility.showDialog(this, "電話帳アプリからプロフィールを登録してください。");
	 	       finish();
	 	    }
	    }
	}

	/**
	 * 電話帳アプリが無いことを知らせるダイアログを表示するメソッド
	 */
	private void showMarket(){
		// Both buttons finish the activity; the positive one first opens a store search through a
		// market: URI.
		new AlertDialog.Builder(this).
    	setTitle("アプリが見つかりません").
    	setMessage("新規登録用のアプリが見つかりません。g電話帳をインストールし、連絡先の新規登録後、ご利用ください。").
    	setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int which) {
    	       //インテントを生成します。
    	       Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pname:com.phoneBook"));
    	       //アクティビティを起動します。
    	       startActivity(intent);
    	       finish();
    	    }
    	}).
    	setNegativeButton(android.R.string.no,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).
    	create().
      	show();
	}


    /**
     * Handles two kinds of answer: a contact chosen by search or insert (SEARCH_RESULT_CODE), or
     * the detail screen's "replace_key" (any other request code).
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data, for example when the user backs out, the activity just finishes.
        if(data != null){
	        // The search and insert screens were started with this request code; any other request
	        // is the detail screen.
	        if(requestCode == SEARCH_RESULT_CODE){
	        	// -1 stands for an answer that carries no "cId" extra.
	        	Long cId = data.getLongExtra("cId", -1);
		    	if(cId != -1){
		    	    // Only older platforms persist the id. For example, cId 42 is stored under
		    	    // PREFERENCE_PROFILE, so the next onCreate skips the search dialog and opens
		    	    // contact 42 directly; commit() writes it synchronously.
		    	    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	    	           SharedPreferences sp = getSharedPreferences(SettingEnabled.PREFERENCE_KEY,Context.MODE_PRIVATE);
	    	           SharedPreferences.Editor e = sp.edit();
	    	           e.putLong(SettingEnabled.PREFERENCE_PROFILE, cId);
	    	           e.commit();
	    	   
		   	           Intent intent = new Intent();
	 			       intent.setClassName("com.melnedor.mushroom",
	 			    		   "com.melnedor.mushroom.MushRoomShowContact");
				       intent.putExtra("cId",cId);
				       intent.putExtra("profile", true);
	 		           startActivityForResult(intent, PROFILE_PICK);
				    }
		    	}else{
		    		finish();
		    	}
	        }else{
	            try{
		            // Each returned key is saved as a HISTORY entry. A database failure is only
		            // printed, and the result is still passed on below.
		            SQLiteDatabase db = openOrCreateDatabase("historydata", Activity.MODE_PRIVATE, null);
		            HistoryData hd = new HistoryData(data.getStringExtra("replace_key"), HistoryData.HISTORY);
			        HistoryDataUtility.saveHistory(db, hd);
			        db.close();
	            }catch (Exception e) {
					e.printStackTrace();
				}
	            Intent d = new Intent();
	            d.putExtra("replace_key", data.getStringExtra("replace_key"));
	        	// "replace_key" is passed through to the caller
	        	// unchanged.
	        	setResult(RESULT_OK, d);
	            finish();
	        }
        }else{
        	finish();
        }
    }
}
