/*
 * Shows the stored memo phrases from the "mushroom" database as a list and lets the user add,
 * edit, delete or pick one. Picking a row saves its text to the "historydata" database, returns it
 * to the caller under "replace_key" and finishes the activity. Each insert, update or delete opens
 * the database, makes one MemoDataUtility call, closes it in finally and then calls setMemoList to
 * rebuild the list. The fields et and ad are shared by the dialog builders and their listeners,
 * and each new dialog replaces them. The width set in onCreate sizes the edit-dialog buttons and
 * the row text, so onCreate must run before any row or dialog is built.
 */
package com.melnedor.mushroom.memo;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.common.util.CommonUtility;
import com.melnedor.mushroom.R;
import com.melnedor.mushroom.history.HistoryData;
import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.util.AdUtility;
import com.melnedor.util.Utility;
import com.melnedor.view.TopTabView;

import java.util.List;

public class MushRoomMemoActivity extends ListActivity{
	/**
	 * Input field of the dialog opened most recently; the button listeners read it only when
	 * clicked, so they always see the latest dialog's field.
	 */
	private EditText et;
	/**
	 * Dialog opened most recently; the edit dialog's own Save and Delete buttons dismiss it
	 * through this field, because buttons placed inside a custom view do not close the dialog
	 * themselves.
	 */
	private AlertDialog ad;
	/**
	 * Display width in pixels, read once in onCreate and used for the row and button sizes below.
	 */
	private int width;
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_nosearch_ic_ab);
        Utility.setActionBarClickListener(this,getString(R.string.memo_mush)+" （定型文）");
        AdUtility.setAdView(this, R.id.llAdView);
        getListView().setDivider(getResources().getDrawable(android.R.drawable.divider_horizontal_dim_dark));
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        width =  display.getWidth();
        
        // The memo table is created before setMemoList reads it; a failure here is only logged,
        // and the later read then fails and is logged too.
        SQLiteDatabase db = openOrCreateDatabase( "mushroom", Context.MODE_PRIVATE, null );
        try{
	        MemoDataUtility.createTable(db);
        }
        catch(Exception e){
        	e.printStackTrace();
        }
        finally{
            if( db != null )db.close();
        }
		TopTabView ttv = new TopTabView(this,width,display.getHeight(),2,0);
		ttv.addPanelTextButtonView(R.drawable.ic_add_white_24dp, R.drawable.ic_add_white_24dp , "新規登録", new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				showInsertDialog();
			}
		});

		ttv.addPanelTextButtonView( R.drawable.ic_close_white_24dp, R.drawable.ic_close_white_24dp, getString(android.R.string.cancel), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		LinearLayout ll = (LinearLayout)findViewById(R.id.llTab);
		ll.addView(ttv);
        // The list loads only after the tab bar is in place, so the empty-list prompt appears over
        // a finished screen.
        setMemoList();
        // Creates the history table off the UI thread so a row tap can save to it; nothing waits
        // for this thread, and errors are only logged.
        new Thread(new Runnable(){
			@Override
			public void run() {
		    	try{
		        	SQLiteDatabase db = openOrCreateDatabase( "historydata", Context.MODE_PRIVATE, null );
		        	HistoryDataUtility.createTable(db);
		        	db.close();
		    	}
		    	catch(Exception e){
		    		e.printStackTrace();
		    	}
			}
        }).start();
    }

    /**
     * Rebuilds the list from the database with a fresh adapter on each call; if reading throws,
     * the error is logged and the previous adapter stays.
     */
    private void setMemoList(){
        SQLiteDatabase db = openOrCreateDatabase( "mushroom", Context.MODE_PRIVATE, null );
    	try{
	        List<MemoData> lmd = MemoDataUtility.getMemoData(db);
	        // A null list means there is no memo, so the list is emptied and the user is prompted
	        // to add one.
	        if(lmd != null){
	        	MemoAdapter ma = new MemoAdapter(this,lmd);
	        	getListView().setAdapter(ma);
	            getListView().invalidateViews();
	        }
	        else{
	        	getListView().setAdapter(null);
    			CommonUtility.showDialog(this, "メモを新規登録してください");
	        }
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	finally{
            if( db != null )db.close();
    	}
    }
    
    /**
     * The input is 100 pixels tall with text starting at the top. Both standard buttons close the
     * dialog, so blank input shows a message and the dialog is gone.
     */
    private void showInsertDialog(){
    	et = new EditText(this);
    	LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,100);		
		et.setLayoutParams(lp);
		et.setGravity(Gravity.TOP);
		
    	
		ad = new AlertDialog.Builder(this).setTitle("メモの新規登録")
		.setView(et)
		.setPositiveButton("新規登録", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String text = CommonUtility.getEvText(et);
				// checkSpace is true for text the code treats as blank; only other text is
				// inserted.
				if(!CommonUtility.checkSpace(text)){
					insertMemo(text);
				}
				else{
					Utility.showDialog(getApplicationContext(), "メモを入力してください");	
				}
			}
		}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}).create();
		ad.show();		
    }
    
    /**
     * The edited text is written into md itself before the update, so the adapter's list holds the
     * new text even before the reload.
     */
    private void showEditDialog(final MemoData md){
    	et = new EditText(this);
    	LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,100);
		et.setLayoutParams(lp);
		et.setText(md.getMemo());
		et.setGravity(Gravity.TOP);
		
		LinearLayout ll = new LinearLayout(this);
		ll.setGravity(Gravity.CENTER_HORIZONTAL);
		Button btnEdit = new Button(this);
		// Each button is just under half the width: with width 1080 it gets 540 - 54 = 486 pixels,
		// which leaves room between and around the two.
		btnEdit.setLayoutParams(new ViewGroup.LayoutParams(width/2-width/20,LayoutParams.WRAP_CONTENT));
		btnEdit.setText(getString(R.string.save));
		btnEdit.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.input),null,null,null);
		btnEdit.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				String text = CommonUtility.getEvText(et);
				if(!CommonUtility.checkSpace(text)){
					// The dialog is dismissed first, because this button sits in the custom view
					// and would otherwise leave it open.
					ad.dismiss();
					md.setMemo(text);
					editMemo(md);
				}
				else{
					Utility.showDialog(getApplicationContext(), "メモを入力してください");	
				}
				
			}
		});
		ll.addView(btnEdit);

		Button btnDelete = new Button(this);
		btnDelete.setLayoutParams(new ViewGroup.LayoutParams(width/2-width/20,LayoutParams.WRAP_CONTENT));
		btnDelete.setText(getString(R.string.delete));
		btnDelete.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.delete),null);
		btnDelete.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// Only the confirmation dialog follows here; the row is deleted only if the user
				// confirms.
				ad.dismiss();
				deleteMemo(md);
			}
		});
		ll.addView(btnDelete);

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(et);
		layout.addView(ll);
    	
		ad = new AlertDialog.Builder(this).setTitle("メモの編集・削除")
		.setView(layout)
		.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}).create();
		ad.show();		
    }

    /**
     * setMemoList runs after the database is closed and even if the insert threw, so the list
     * always reflects what was stored.
     */
    private void insertMemo (String text){
        SQLiteDatabase db = openOrCreateDatabase( "mushroom", Context.MODE_PRIVATE, null );
    	try{
            MemoData md = new MemoData();
            md.setMemo(text);
            MemoDataUtility.insert(db, md);
			Utility.showDialog(this, "新規登録が完了しました");
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	finally{
            if( db != null )db.close();
    	}
    	setMemoList();
    }

    private void editMemo (MemoData md){
        SQLiteDatabase db = openOrCreateDatabase( "mushroom", Context.MODE_PRIVATE, null );
    	try{
            MemoDataUtility.update(db, md);
			Utility.showDialog(this, "編集処理が完了しました");
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	finally{
            if( db != null )db.close();
    	}
    	setMemoList();
    }

    /**
     * Asks for confirmation; only the positive button reaches realDelete, and the negative one
     * does nothing.
     */
    private void deleteMemo (final MemoData md){
        new AlertDialog.Builder(this)
        .setMessage("メモを削除します。" + System.getProperty("line.separator") + "よろしいですか？")
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	realDelete(md);
            }
        })
        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        })
        .show();
    }
 
    /**
     * Same open, call, close and reload sequence as insertMemo, using MemoDataUtility.delete.
     */
    private void realDelete (MemoData md){
        SQLiteDatabase db = openOrCreateDatabase( "mushroom", Context.MODE_PRIVATE, null );
    	try{
            MemoDataUtility.delete(db, md);
			Utility.showDialog(this, "削除処理が完了しました");
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    	finally{
            if( db != null )db.close();
    	}
    	setMemoList();
    }
    /**
     * The resource id 0 is never used to inflate a layout, because getView builds each row as a
     * MemoView.
     */
    public class MemoAdapter extends  ArrayAdapter<MemoData>{
    	private List<MemoData> lMd;
    	private Context context;
			public MemoAdapter(Context ctx, List<MemoData> tlMd) {
				super(ctx,0,tlMd);
				context = ctx;
				lMd = tlMd;
			}
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row is rebound with invalidateListItem instead of being rebuilt, so
				// its listeners act on the memo now shown.
				if (convertView == null) {
					convertView = new MemoView(context,lMd.get(position));
				} else {
					((MemoView)convertView).invalidateListItem(lMd.get(position));
				}
				return convertView;
			}
    }
    
    /**
     * One list row: the memo text on the left and an edit icon on the right. Its listeners read
     * the field md, not the constructor argument, so rebinding it redirects them.
     */
    class MemoView extends LinearLayout{
    	private TextView tv;
		private MemoData md;
		public MemoView(Context context,final MemoData tmd) {
			super(context);
			this.setBackgroundResource(android.R.drawable.list_selector_background);
			this.setOrientation(LinearLayout.HORIZONTAL);
			this.setGravity(Gravity.CENTER_VERTICAL);
			md = tmd;
			// Size in pixels from the dip50 dimension, used both for the square icon and for the
			// space kept for it.
			int size = getResources().getDimensionPixelSize(R.dimen.dip50);
			// Text width leaves room for the icon: with width 1080 and size 150 it is 1080 - 150 -
			// 15 = 915 pixels, plus 5-pixel margins.
			LayoutParams lp2 = new  LinearLayout.LayoutParams(width-size-15,LinearLayout.LayoutParams.WRAP_CONTENT);
			lp2.setMargins(5, 0, 5, 0);
			tv = new TextView(context);
			tv.setText(md.getMemo());
			tv.setTextSize(20);
			// Rows are always exactly two lines tall, so longer memos are cut off in the list.
			tv.setLines(2);
			tv.setTextColor(Color.BLACK);
			tv.setLayoutParams(lp2);
			this.addView(tv);
			
			ImageView iv = new ImageView(context);
			iv.setImageResource(android.R.drawable.ic_menu_edit);
			iv.setBackgroundResource(android.R.drawable.list_selector_background);
			LayoutParams lpi = new LayoutParams(size,size);
			lpi.setMargins(0,10,5,10);
			iv.setLayoutParams(lpi);
			// The icon has its own listener, so tapping it opens the edit dialog instead of
			// picking the row.
			iv.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view) {
					showEditDialog(md);
				}
			});
			this.addView(iv);
			// The tapped memo is recorded in history as HistoryData.HISTORY. If the history
			// save fails, it is only logged, and the memo text is still returned.
			this.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					try{
						SQLiteDatabase db = openOrCreateDatabase( "historydata", Context.MODE_PRIVATE, null );
						HistoryData hd = new HistoryData(md.getMemo(), HistoryData.HISTORY);
						HistoryDataUtility.saveHistory(db, hd);
						db.close();
					}
					catch(Exception e){
						e.printStackTrace();
					}
					// The caller receives the memo text under "replace_key" with RESULT_OK, in its
					// onActivityResult.
					Intent resultData = new Intent();
					resultData.putExtra("replace_key", md.getMemo());
					setResult(RESULT_OK,resultData);
					finish();				
					
				}
			});
		}
		/**
		 * Rebinds a recycled row to another memo; changing md also redirects the edit and tap
		 * listeners.
		 */
		public void invalidateListItem(MemoData md){
			this.md = md;
			tv.setText(md.getMemo());
		}

    }
}
