/*
 * Shows the device's contacts in a list that can be narrowed by group, by kana row or by typed
 * text, and returns a value chosen further on to the caller. Choosing a group or kana row sets the
 * static searchGId (and kanaIndex), then callPeopleList loads contacts on a worker thread and
 * posts them to setPLHandler. Only the newest load reaches setPeopleList, which builds the list
 * and index views and then reapplies the current search word through setSearchList. Typing also
 * calls setSearchList, which filters the contacts already loaded. When an activity started from
 * here returns a non-null intent, its "replace_key" string is saved to the "historydata" database
 * and handed back as this activity's result.
 */
package com.melnedor.mushroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnedor.common.adapter.IndexDataAdapter;
import com.melnedor.common.contact.ContactUtility;
import com.melnedor.common.contact.GroupUtility;
import com.melnedor.common.data.Contact;
import com.melnedor.common.data.Group;
import com.melnedor.common.data.IndexData;
import com.melnedor.common.util.ColorUtility;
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

public class MushRoomContacts extends Activity{
	/**
	 * Full result of the latest accepted load; setSearchList filters it into viewContacts.
	 */
	private List<Contact> contacts;
	private List<Contact> viewContacts;
	private ListView lv;
	private ListView lvIndex;
	private int width;
	private int height;
	private EditText etSearch;
	private long MyContactId;
	private TextView tvEmpty;
	private long StarredId;
	private boolean searchFlag;
	/**
	 * Static, so every instance shares the current selection: a group id, StarredId, or
	 * Const.GROUP_KANA; onCreate resets it to Const.GROUP_ALL.
	 */
	private static long searchGId;
	/**
	 * Index into kanaList, read by the worker only while searchGId is Const.GROUP_KANA.
	 */
	private static int kanaIndex;
	/**
	 * Parallel to groupIdList: entry i in both lists is the same menu item, in the order all
	 * contacts, no group, favourites, then OS groups.
	 */
	private List<String> groupNameList;
	private List<Long> groupIdList;
	private MenuImageListView milv;
	private AlertDialog ad;
	private String[] kanaList;
	private LinearLayout llMainView;
	/**
	 * Last text applied as a filter; afterTextChanged compares against it, and setPeopleList
	 * reapplies it after each load.
	 */
	private String searchWord;
	/**
	 * Counts the loads callPeopleList starts; only the result of the latest one is shown.
	 */
	private int loadCount;

	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs there and
	 * may touch views.
	 */
	private Handler setPLHandler = new Handler() {
		@Override
	   public void handleMessage(Message msg) {
			// Drops stale loads: pick group A then B, loads 1 and 2 start, and if load 1 finishes
			// last its arg1 of 1 no longer equals loadCount 2, so it is ignored.
			if (msg.arg1 == loadCount) {
				setPeopleList((List<Contact>)msg.obj);
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    try{
			super.onCreate(savedInstanceState);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.contact_search_view);
			Utility.setActionBarClickListener(this, getString(R.string.mushroomContactList));
			AdUtility.setAdView(this, R.id.llAdView);
		    WindowManager windowManager = getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			this.width = display.getWidth();
			this.height = display.getHeight();
			int dip35 = this.getResources().getDimensionPixelSize(R.dimen.dip35);
			this.lvIndex = (ListView)findViewById(R.id.lvIndex);
			// Hidden until setPeopleList receives index data for the loaded contacts.
			this.lvIndex.setVisibility(View.GONE);
			this.lvIndex.setDivider(null);
			this.lvIndex.setCacheColorHint(Color.argb(0, 0, 0, 0));
			this.lvIndex.setBackgroundColor(ColorUtility.BLUE_SIDE_PAGE29);
			// The index column is dip35 pixels wide and fills the height.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dip35,LinearLayout.LayoutParams.FILL_PARENT);
			this.lvIndex.setLayoutParams(lp);
			this.searchWord = "";
			this.searchFlag = false;
	    	if(this.getIntent() != null){
	    		Bundle extras = this.getIntent().getExtras();
	    		if(extras != null){
	    			// Defaults to false when the extra is absent; the value is passed to every
	    			// ContactAdapter this screen builds.
	    			this.searchFlag = extras.getBoolean("search");
	    		}
	    	}
	    	this.llMainView = (LinearLayout)this.findViewById(R.id.llMainView);
	    	// The list and the empty-message text share llMainView; the load and search methods
	    	// toggle which one is visible.
	    	this.lv = new ListView(this);
	    	this.lv.setCacheColorHint(Color.argb(0, 0, 0, 0));
			this.lv.setFastScrollEnabled(true);
			this.llMainView.addView(this.lv);
			this.tvEmpty = new TextView(this);
			this.tvEmpty.setText(this.getString(R.string.emptyPeople));
			this.llMainView.addView(this.tvEmpty);
			this.tvEmpty.setVisibility(View.GONE);
			TopTabView ttv = new TopTabView(this, this.width, this.height,4,0, false);
			ttv.setEditText();
			this.etSearch = ttv.getEditText();
			// Both buttons open the same picker dialog: true lists groups, false lists kana rows.
			ttv.addPanelTextButtonView(R.drawable.ic_menu_allfriends, R.drawable.ic_menu_allfriends, "グループ検索", new View.OnClickListener() {
	        	public void onClick(View v) {
	        		searchGroup(true);	        		
	        	}
	        });
			ttv.addPanelTextButtonView(R.drawable.ic_menu_sort_alphabetically, R.drawable.ic_menu_sort_alphabetically, "カナ検索", new View.OnClickListener() {
	        	public void onClick(View v) {
	        		searchGroup(false);	        		
	        	}
	        });
	
			LinearLayout llTab = (LinearLayout)this.findViewById(R.id.llTab);
			llTab.addView(ttv);
			
			this.etSearch.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
                //コンテンツとリストのコンテンツが異なれば
					if(!searchWord.equals(s.toString())){
						searchWord = s.toString();
						setSearchList(searchWord);
					}
				}
			});
	
			// -1: all contacts
			searchGId = Const.GROUP_ALL;
	    	// A failure here is printed and skipped, leaving the group lists partly filled and
	    	// kanaList possibly null, but the first load below still runs.
	    	try{//グループ取得
		    	MyContactId = Utility.getMyContactsId(this);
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
				// Favourites uses StarredId as its id, which callPeopleList recognises.
				this.groupIdList.add(Long.valueOf(StarredId));		
				// OS groups follow the three fixed entries, so menu index 3 is the first OS group.
				List<Group> groups = GroupUtility.getOSGroups(this, null, MyContactId, StarredId, false);
				if(groups != null){
					for(int i=0;i<groups.size();i++){
						this.groupNameList.add(groups.get(i).getName());
						this.groupIdList.add(groups.get(i).getId());
					}
				}
			    this.kanaList = this.getResources().getStringArray(R.array.listKana);
				this.setTitle(this.groupNameList.get(0));
			}catch(Exception e){
				e.printStackTrace();
			}
	    	callPeopleList();
	    	(new Thread(new Runnable() {
				public void run() {
				    try{
						// Creates the history table off the main thread in the same database
						// onActivityResult writes to.
						SQLiteDatabase db = MushRoomContacts.this.openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);
						HistoryDataUtility.createTable(db);
						db.close();
				    }catch(Exception e){e.printStackTrace();}
				}
			})).start();
	    }catch(Exception e){e.printStackTrace();}
	}
	

	@Override
	public void onResume() {
		super.onResume();
	}
	/**
	 * Rebuilds the dialog on every call; each item's selectedId is its loop index, used to look up
	 * the parallel group lists or kanaList. The dialog is kept in ad so an item's click can
	 * dismiss it.
	 */
	private void searchGroup(boolean group){
		
		
		this.milv = new MenuImageListView(this);
		if(group){
			if(this.groupIdList != null && this.groupNameList != null){
				for(int i=0;i<this.groupIdList.size();i++){
					this.milv.addImageTextView(this.groupNameList.get(i),getResources().getDrawable(R.drawable.ic_menu_allfriends) ,i ,18.0F ,this.width ,new View.OnClickListener() {
						public void onClick(View v) {
							MushRoomContacts.this.ad.dismiss();
							int index = ((ImageTextView) v).selectedId;
							searchGId = MushRoomContacts.this.groupIdList.get(index);
							MushRoomContacts.this.setTitle(MushRoomContacts.this.groupNameList.get(index));
							MushRoomContacts.this.callPeopleList();
						}
					});
				}
			}
		}else{
			if(this.kanaList != null){
				for(int i=0;i<this.kanaList.length;i++){
					this.milv.addImageTextView(this.kanaList[i],getResources().getDrawable(R.drawable.ic_menu_sort_alphabetically) ,i ,18.0F ,this.width ,new View.OnClickListener() {
						public void onClick(View v) {
							MushRoomContacts.this.ad.dismiss();
							// Set before callPeopleList because the worker reads the static field
							// when it runs.
							kanaIndex = ((ImageTextView) v).selectedId;
							MushRoomContacts.this.setTitle(MushRoomContacts.this.kanaList[kanaIndex]);
							// -3: kana search mode
							searchGId = Const.GROUP_KANA;
							MushRoomContacts.this.callPeopleList();
						}
					});
				}
			}
		}

		// Cancel only closes the dialog, leaving the current selection unchanged.
		this.ad = new AlertDialog.Builder(this).setView(this.milv).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}).create();
		
		this.ad.show();
	}
	private void callPeopleList(){
		// Incremented on the main thread; the captured number goes back with the result so the
		// handler can tell whether it is still the latest load.
		final int load = ++this.loadCount;
    	(new Thread(new Runnable() {
			@Override
			public void run() {
				List<Contact> lc;
				// Favourites is checked first and loaded through getStarredList instead of a group
				// query.
				if(searchGId == MushRoomContacts.this.StarredId){
					lc = ContactUtility.getStarredList(MushRoomContacts.this.getApplicationContext());
				}else if(searchGId == Const.GROUP_KANA){
					lc = ContactUtility.getContactsAll(MushRoomContacts.this.getApplicationContext(), searchGId, ContactUtility.getKanaWhere(MushRoomContacts.kanaIndex,MushRoomContacts.this.getApplicationContext()), true);
				}else{
					// Every other id, including Const.GROUP_ALL and Const.GROUP_NONE, is queried
					// with an empty where clause.
					lc = ContactUtility.getContactsAll(MushRoomContacts.this.getApplicationContext(), searchGId, "", true);
				}
				Message m = new Message();
				m.obj = lc;
				m.arg1 = load;
				
				setPLHandler.sendMessage(m);
			}
		})).start();
	}
	
	private void setPeopleList(List<Contact> lc){
		try{
			this.contacts = lc;
			if (this.contacts != null) {
				this.tvEmpty.setVisibility(View.GONE);
				ContactAdapter ca = new ContactAdapter(this, this.contacts, this.width, Const.PAGE_MUSHROOM_CONTACTLIST);
				ca.setSearchFlag(this.searchFlag);
				this.lv.setAdapter(ca);
				
				// A null result means no index, so the old index adapter is cleared instead.
				List<IndexData> lid = ContactUtility.getIndexDataList(this.contacts, this.lv);
				if(lid != null){
					IndexDataAdapter ida = new IndexDataAdapter(this, lid);
					this.lvIndex.setAdapter(ida);
					this.lvIndex.setVisibility(View.VISIBLE);
				}else{
					this.lvIndex.setAdapter(null);
				}
				
				//コンテンツの検索再設定
				this.setSearchList(searchWord);
			} else {
				// A null load shows the empty message and hides both lists; setSearchList makes
				// the list visible again after a later non-null load.
				this.tvEmpty.setVisibility(View.VISIBLE);
				this.lv.setVisibility(View.GONE);
				this.lvIndex.setVisibility(View.GONE);
			}
		}catch(Exception e){e.printStackTrace();}
	}
	private void setSearchList(String word){
		try{
			// Filters the full loaded list by word and replaces the adapter each call, so the
			// earlier adapter set by setPeopleList is superseded.
			this.viewContacts = ContactUtility.getSearchContactListAll(this, this.contacts, word);
			if(this.viewContacts != null){
				this.tvEmpty.setVisibility(View.GONE);
				this.lv.setVisibility(View.VISIBLE);
				ContactAdapter ca = new ContactAdapter(this, this.viewContacts, this.width, Const.PAGE_MUSHROOM_CONTACTLIST);
				ca.setSearchFlag(this.searchFlag);
				// The index column stays visible only when Utility.checkSpace(word) returns true.
				if(!Utility.checkSpace(word)){
					this.lvIndex.setVisibility(View.GONE);
				}else{
					this.lvIndex.setVisibility(View.VISIBLE);
				}
				this.lv.setAdapter(ca);
			}else{
				this.tvEmpty.setVisibility(View.VISIBLE);
				this.lv.setVisibility(View.GONE);
				this.lvIndex.setVisibility(View.GONE);
			}
		}catch(Exception e){e.printStackTrace();}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts on any non-null returned intent whatever the result code: the history save comes
		// first, and its failure is printed without stopping the result from being returned.
		if (data != null) {
			try {
				SQLiteDatabase db = this.openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);
				HistoryData hd = new HistoryData(data.getStringExtra("replace_key"), HistoryData.HISTORY);
				HistoryDataUtility.saveHistory(db, hd);
				db.close();
			} catch (Exception e) {e.printStackTrace();}
			Intent resultData = new Intent();
			resultData.putExtra("replace_key", data.getStringExtra("replace_key"));
			setResult(RESULT_OK, resultData);
			finish();
		}
	}

}
