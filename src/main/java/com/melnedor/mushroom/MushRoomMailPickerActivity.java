/*
 * Lets the user check contacts and returns their email addresses, or phone numbers in SMS mode,
 * joined into one string under "replace_key". Choosing a group sets the static searchGId, and
 * setPeopleList reloads through ContactUtility.getMailContacts, spotting favourites by comparing
 * the id to StarredId. The mail/SMS button flips smsFlag and reloads the list. setMailer reads the
 * checked items from the current ContactAdapter, saves the joined string to the "historydata"
 * history database, and returns it as the result.
 */
package com.melnedor.mushroom;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.melnedor.common.contact.ContactUtility;
import com.melnedor.common.contact.GroupUtility;
import com.melnedor.common.data.Contact;
import com.melnedor.common.data.Group;
import com.melnedor.common.util.Const;
import com.melnedor.common.view.ImageTextView;
import com.melnedor.common.view.MenuImageListView;
import com.melnedor.common.view.TopTabView;
import com.melnedor.mushroom.history.HistoryData;
import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.util.AdUtility;
import com.melnedor.util.ContactAdapter;
import com.melnedor.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class MushRoomMailPickerActivity extends ListActivity{
	ArrayAdapter<String> adapter;
	int width;
	int height;
	/**
	 * Boxed and read with longValue in setPeopleList, so it must be set in onCreate before the
	 * first load.
	 */
	Long StarredId;
	Contact checkContact;
	Boolean starred;
	List<Long> spIdList;
	/**
	 * False means email mode; read by both setPeopleList and setMailer, so the list and the joined
	 * output always follow the same mode.
	 */
	boolean smsFlag;
	/**
	 * Static, shared across instances; onCreate resets it to Const.GROUP_ALL.
	 */
	private static long searchGId;
	private List<String> groupNameList;
	private List<Long> groupIdList;
	private MenuImageListView milv;
	private AlertDialog ad;
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    try{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.list_groupsearch_ic_ab);
		Utility.setActionBarClickListener(this, this.getString(R.string.mushroomMailPicker));
		AdUtility.setAdView(this, R.id.llAdView);
		this.getListView().setDivider(getResources().getDrawable(R.drawable.divider_horizontal_bright));
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
	    width = display.getWidth();
		height = display.getHeight();
		smsFlag = false;
		TopTabView ttv = new TopTabView(this,width, height,4,0, false);
		ttv.addPanelTextButtonView(R.drawable.ic_add_white_24dp, R.drawable.ic_add_white_24dp, "入力", new View.OnClickListener() {
        	public void onClick(View v) {
        		setMailer();
        	}
        });
		ttv.addPanelTextButtonView(R.drawable.ic_menu_allfriends, R.drawable.ic_menu_allfriends, "グループ検索", new View.OnClickListener() {
        	public void onClick(View v) {
        		searchGroup(true);	        		
        	}
        });
		ttv.addPanelTextButtonView(R.drawable.history, R.drawable.history, "メール/sms", new View.OnClickListener() {
        	public void onClick(View v) {
        		// Toggles the mode and reloads so the list matches the new mode.
        		if(smsFlag)smsFlag = false;
        		else{
        			smsFlag = true;
        		}
        		setPeopleList();		        		
        	}
        });
		ttv.addPanelTextButtonView(R.drawable.ic_close_white_24dp, R.drawable.ic_close_white_24dp, this.getString(android.R.string.cancel), new View.OnClickListener() {
        	public void onClick(View v) {
        		finish();		        		
        	}
        });

		LinearLayout ll = (LinearLayout)findViewById(R.id.llTab);
		ll.addView(ttv);
		
		// -1: all contacts
		searchGId = Const.GROUP_ALL;
    	try{//グループ取得
	    	// Builds the same menu order as the contact screen: all contacts, no group,
	    	// favourites, then OS groups.
	    	Long MyContactId = Utility.getMyContactsId(this);
	    	StarredId = Utility.getStarredId(this);
	    	//ひとまず、グループを全て取得とします。
			this.groupIdList = new ArrayList<Long>();
			this.groupNameList = new ArrayList<String>();
			this.groupNameList.add(getString(R.string.tvAllContacts));
			this.groupIdList.add(Long.valueOf(Const.GROUP_ALL));
			
			// -2: contacts without a group
			this.groupNameList.add(getString(R.string.noneGroup));
			this.groupIdList.add(Long.valueOf(Const.GROUP_NONE));
			this.groupNameList.add("お気に入り");
			this.groupIdList.add(StarredId);		
			List<Group> groups = GroupUtility.getOSGroups(this, null, MyContactId, StarredId, false);
			if(groups != null){
				for(int i=0;i<groups.size();i++){
					groupNameList.add(groups.get(i).getName());
					groupIdList.add(groups.get(i).getId());
				}
			}
			setTitle(groupNameList.get(0));
		}catch(Exception e){
			e.printStackTrace();
		}
		// First load, with searchGId at Const.GROUP_ALL.
		setPeopleList();
	    } catch(Exception e){
	    	e.printStackTrace();
	    }
    	(new Thread(new Runnable() {
			// Started outside the outer try, so the history table is created even if the setup
			// above failed.
			public void run() {
			    try{
					SQLiteDatabase db = MushRoomMailPickerActivity.this.openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);
					HistoryDataUtility.createTable(db);
					db.close();
			    }catch(Exception e){e.printStackTrace();}
			}
		})).start();
	}
	/**
	 * Lists every group entry; each item's selectedId is its index into the parallel lists, and
	 * the dialog is kept in ad so an item's click can close it.
	 */
	private void searchGroup(boolean group){
		
		
		milv = new MenuImageListView(this);
		if(groupIdList != null && groupNameList != null){
			for(int i=0;i<groupIdList.size();i++){
				milv.addImageTextView(groupNameList.get(i),getResources().getDrawable(R.drawable.ic_menu_allfriends) ,i ,18.0F ,width ,new View.OnClickListener() {
					public void onClick(View v) {
						ad.dismiss();
						int index = ((ImageTextView) v).selectedId;
						searchGId = groupIdList.get(index);
						setTitle(groupNameList.get(index));
						MushRoomMailPickerActivity.this.setPeopleList();
					}
				});
			}
		}

		ad = new AlertDialog.Builder(this).setView(milv).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}).create();

		ad.show();
	}
	/**
	 * Joins checked entries in adapter order: email mode uses a comma and Utility.getEMailString
	 * of address and name, SMS mode uses a semicolon and the main phone number. For example, two
	 * checked numbers A and B in SMS mode give "A;B". With no adapter nothing happens; with none
	 * checked an error dialog appears.
	 */
	public void setMailer(){
		StringBuffer address = new StringBuffer();
		int count = 0;
		ContactAdapter ca = (ContactAdapter)getListView().getAdapter();
		if(ca != null){
			for(int i=0;i<ca.getCount();i++){
				if(ca.getItem(i).getCheck()){
					if(!smsFlag){
						// The separator goes only before the second and later entries, which count
						// tracks.
						if(count !=0)address.append(",");
						address.append(Utility.getEMailString(ca.getItem(i).getMainMailAddress(), ca.getItem(i).getFullName(),this));
					}else{
						if(count !=0)address.append(";");
						address.append(ca.getItem(i).getMainPhoneNumber());
					}
					count ++;
				}
			}
			if(count != 0){
				try{
					SQLiteDatabase db = this.openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);
					HistoryData hd = new HistoryData(address.toString(), HistoryData.HISTORY);
					HistoryDataUtility.saveHistory(db, hd);
					db.close();
				}catch(Exception e){e.printStackTrace();}
				Intent resultData = new Intent();
				resultData.putExtra("replace_key",address.toString());
				setResult(RESULT_OK, resultData);
				finish();
			}else{
				Utility.showDialog(this, this.getString(R.string.errorMailMsg));
			}
		}
	}
	
	public void setPeopleList(){
		try{
			starred = false;
			// The starred flag passed to getMailContacts is true only when the favourites id is
			// selected.
			if(StarredId.longValue() == searchGId)starred = true;
			List<Contact> contacts = ContactUtility.getMailContacts(this,searchGId,starred,smsFlag,null);
			if (contacts != null) {
				ContactAdapter ca = new ContactAdapter(this, contacts, width,Const.PAGE_MAIL_PICKER);
				getListView().setAdapter(ca);
			} else {
				// With the adapter cleared, a later setMailer finds no adapter and does nothing.
				getListView().setAdapter(null);
			}
		}catch(Exception e){e.printStackTrace();}
	}
}
