/*
 * Shows one contact's values (full name, phonetic name, phone numbers, email, postal and chat
 * addresses) as checkable rows and returns the checked values to the caller. onCreate reads the
 * "cId" and "profile" extras and builds a tab bar of buttons. onResume calls setInfo, which loads
 * the contact and fills the list with one single-field Contact per value. The input button joins
 * the names of the checked rows into the "replace_key" result and finishes. In profile mode below
 * Ice Cream Sandwich, an extra button lets the user pick a contact; onActivityResult saves its id
 * to shared preferences and reloads the list.
 */
package com.melnedor.mushroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.melnedor.common.contact.ContactUtility;
import com.melnedor.common.contact.UserProfileUtility;
import com.melnedor.common.data.Contact;
import com.melnedor.common.util.CommonUtility;
import com.melnedor.common.util.Const;
import com.melnedor.util.AdUtility;
import com.melnedor.util.ContactAdapter;
import com.melnedor.util.Utility;
import com.melnedor.view.TopTabView;

import java.util.ArrayList;
import java.util.List;

public class MushRoomShowContact extends ListActivity{
	/**
	 * Request code for the search started from showProfileDialog; onActivityResult also compares
	 * the returned result code with it.
	 */
	public static int SEARCH_RESULT_CODE = 10;
	
	/**
	 * Contact id given to ContactUtility.getContact; onActivityResult replaces it after a profile
	 * search.
	 */
	private Long  cId;
	/**
	 * True when launched for the user's own profile; it picks the title, the number of buttons and
	 * where setInfo loads data from.
	 */
	private boolean profileFlag;
	/**
	 * Screen size, passed to TopTabView and, for the width, to ContactAdapter.
	 */
	private int width;
	private int height;
	private Contact contact;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_nosearch_ic_ab);

	    profileFlag = false;
	    cId = -1L;
	    if( getIntent() != null )
	    {
	    	Bundle b = getIntent().getExtras();
	    	if( b != null )
	    	{
	    		// Bundle.getLong returns 0 when the key is absent, so extras without "cId" replace
	    		// the -1 default with 0.
	    		cId = b.getLong("cId");
	    		profileFlag  = b.getBoolean("profile");	    		
	    	}
	    }
	    
	    if( profileFlag )
	    	Utility.setActionBarClickListener(this,getString(R.string.profile_mush));
	    else
	    	Utility.setActionBarClickListener(this,getString(R.string.mushroomContactList));
	    
	    //広告表示
		AdUtility.setAdView(this, R.id.llAdView);
		
	    //ウィンドウマネージャのインスタンス取得
		WindowManager wm = getWindowManager();
	    //ディスプレイのインスタンス生成
	    Display disp = wm.getDefaultDisplay();
	    //画面サイズ取得
	    width = disp.getWidth();
	    height = disp.getHeight();			    
	    //タブ作る
	    int cnt = 2;
	    if( profileFlag)
		    if( Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH )
		    	cnt = 3;
	    TopTabView ttv = new TopTabView(this,width,height,cnt,0);
	   	//YESボタン設定
	   	ttv.addPanelTextButtonView(R.drawable.ic_add_white_24dp,R.drawable.ic_add_white_24dp,"入力", new View.OnClickListener()
	   	{
	   		@Override
	   		public void onClick(View v)
	   		{
				String returnString="";
				
				// setInfo sets the adapter only when it found at least one value, so before that
				// this is null and the click does nothing.
				ContactAdapter ca = (ContactAdapter)getListView().getAdapter();
				
				if( ca!=null )
				{
					//CHECKを探す
					int ccnt=0;
					for( int i=0 ; i<ca.getCount() ; i++ )
					{
						if( ca.getItem(i).getCheck() )
						{
							ccnt++;
						}
					}
					
					//あれば
					if( ccnt>0 )
					{
						int tcount=0;
						for( int i=0 ; i<ca.getCount() ; i++ )
						{
							if( ca.getItem(i).getCheck() )
							{
								returnString += ca.getItem(i).getName();
								// The separator goes only between items: with checked rows "A" and
								// "B", ccnt is 2, "A" gets " \n" because 1 != 0, "B" gets none
								// because 1 == 1, giving "A \nB".
								if( ccnt-1!=tcount )
									returnString += " \n";
								tcount++;
							}
						}
						//渡す
						Intent resultData = new Intent();
						resultData.putExtra("replace_key",returnString);
						setResult(Activity.RESULT_OK, resultData);					
						finish();							
					}
					else
					{
						CommonUtility.showDialog(getApplicationContext(), "連絡先の情報にチェックをしてください");				
					}
				}
	   		}
	   	});
	   	//NOボタン設定
	   	ttv.addPanelTextButtonView(R.drawable.ic_close_white_24dp,R.drawable.ic_close_white_24dp,getString(android.R.string.cancel), new View.OnClickListener()
	   	{
	   		@Override
	   		public void onClick(View v)
	   		{
				finish();
	   		}
	   	});
	   	
	    // Same condition as the button count above, so the tab bar gets exactly three buttons in
	    // this case.
	    if( profileFlag )
	    	if( Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH )
	    	    ttv.addPanelTextButtonView(R.drawable.ic_menu_preferences,R.drawable.ic_menu_preferences
	    	    		,"プロフィールの再設定", new View.OnClickListener()
	    	    	   	{
	    	    	   		@Override
	    	    	   		public void onClick(View v)
	    	    	   		{
	    	    	   	    	showProfileDialog();
	    	    	   		}
	    	    	   	});
	   	
	   	LinearLayout ll = (LinearLayout)findViewById(R.id.llTab);
	   	ll.addView(ttv);
	}
	
	@Override
	public void onResume()
	{
	    super.onResume();
	    
    	// setInfo runs on every resume, so contact data changed elsewhere is picked up each time
    	// the activity returns to the foreground.
    	contact = new Contact();
    	
    	setInfo();
	}

	//プロフィールのダイアログ表示
	private void showProfileDialog() {
		//ダイアログ作る
		AlertDialog ad = new AlertDialog.Builder(this)
							.setTitle("プロフィールの検索")
							.setMessage("電話帳からプロフィール用の連絡先を検索します。"
									+System.getProperty("line.separator")
									+"電話帳にプロフィールを登録していない場合は、"
									+"電話帳にプロフィールを登録してください。"
									+System.getProperty("line.separator")
							)
							.setPositiveButton(android.R.string.search_go, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									// Starts MushRoomContacts in this package by class name with
									// "search" set; its answer arrives in onActivityResult.
									Intent intent = new Intent();
							        intent.setClassName(getApplicationContext().getPackageName(),getApplicationContext().getPackageName()
							        		+ ".MushRoomContacts");
							        intent.putExtra("search", true);
							        startActivityForResult(intent, SEARCH_RESULT_CODE);
								}
							})
							.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
								}
							})
							.create();
		ad.show();
	}

	//ContactクラスからListViewにセット
	private void setInfo() {
    	try
        {
            // On Ice Cream Sandwich and later the profile comes from UserProfileUtility;
            // otherwise, including profile mode on older versions, the contact with id cId is
            // read.
            if( profileFlag )
            	if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH )
	            		contact = UserProfileUtility.getUserProfile(this);
            	else
            		contact = ContactUtility.getContact(this,cId);
            else
            	contact = ContactUtility.getContact(this,cId);
            
            if( contact != null )
        	{
            	// Each value becomes its own Contact whose name holds the text, so the adapter
            	// shows one checkable row per value and the input button reads it back with
            	// getName.
            	List<Contact> lc = new ArrayList<Contact>();
            	if( !CommonUtility.checkSpace(contact.getFullName()) )
            	{
	            	Contact c = new Contact();
	            	c.setName(contact.getFullName());
	            	lc.add(c);
            	}
            	if( !CommonUtility.checkSpace(contact.getPhoneticFullName()) )
            	{
	            	Contact c = new Contact();
	            	c.setName(contact.getPhoneticFullName());
	            	lc.add(c);
            	}
            	if( contact.getLPhoneNumber() != null )
            	{
	            	for( int i=0 ; i<contact.getLPhoneNumber().size() ; i++ )
	                {
		            	Contact c = new Contact();
		            	c.setName(contact.getLPhoneNumber().get(i).getNumber());
		            	lc.add(c);            		
	                }
            	}
            	if( contact.getLEmailAddress() != null )
            	{
	            	for( int i=0 ; i<contact.getLEmailAddress().size() ; i++ )
	                {
		            	Contact c = new Contact();
		            	c.setName(contact.getLEmailAddress().get(i).getEmailAddress());
		            	lc.add(c);            		
	                }
            	}
            	if( contact.getLAddress() != null )
            	{
	            	for( int i=0 ; i<contact.getLAddress().size() ; i++ )
	                {
		            	Contact c = new Contact();
		            	c.setName(contact.getLAddress().get(i).getAddress());
		            	lc.add(c);            		
	                }
            	}
            	if( contact.getLChatAddress() != null )
            	{
	            	for( int i=0 ; i<contact.getLChatAddress().size() ; i++ )
	                {
		            	Contact c = new Contact();
		            	c.setName(contact.getLChatAddress().get(i).getChatAddress());
		            	lc.add(c);            		
	                }
            	}
            	//ListViewに追加
	            if( lc.size() > 0 )
	            {		   	
					ContactAdapter ca = new ContactAdapter(this,lc,width,Const.PAGE_SHELF_REGISTRATION);
			        getListView().setAdapter(ca);
	            }
        	}
        	
        } catch(Exception ex) {
            // Load failures are only logged; the list keeps whatever it showed before.
            ex.printStackTrace();
        }
	}
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
        	//プロフィールの再設定　その結果が帰ってきてるか
        	if( resultCode == MushRoomShowContact.SEARCH_RESULT_CODE ) {
	        	Long cId = data.getLongExtra("cId" , -1);
	        	if( cId != -1 )
	        	{
		        	// From Ice Cream Sandwich on, setInfo reads the profile from
		        	// UserProfileUtility, so the chosen id is stored and used only on older
		        	// versions.
		        	if( Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH )
		        	{
		                //共有定義の作成
		                SharedPreferences sp = getSharedPreferences( SettingEnabled.PREFERENCE_KEY, MODE_PRIVATE );
		        		SharedPreferences.Editor e = sp.edit();
		        		e.putLong(SettingEnabled.PREFERENCE_PROFILE,cId);
		        		e.commit();
		        		// The local cId shadows the field, so it is copied over explicitly for
		        		// later resumes to reload the same contact.
		        		this.cId = cId;
		        		setInfo();
		        	}        		
	        	}
        	}
        }
    }
}
