/*
 * List screen showing saved history entries newest first, loaded once in onCreate from the history
 * database. Tapping an entry's text returns it to the caller as the "replace_key" extra with
 * RESULT_OK and closes the screen. Tapping the icon beside an entry asks for confirmation, then
 * deletes the row from the database and from the list that backs the adapter. Each row is a
 * HistoryDataView built in code and sized from the display width captured in onCreate.
 */
package com.melnedor.mushroom.history;

import android.app.Activity;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.mushroom.R;
import com.melnedor.util.AdUtility;
import com.melnedor.util.Utility;

import java.util.List;

public class MushRoomHistoryActivity extends ListActivity {
	
	/**
	 * Loaded once in onCreate. The adapter receives this same list instance, so removals made in a
	 * row's delete handler change it too.
	 */
	private List<HistoryData> lhd;
	/**
	 * Display width in pixels. Each row's text area is sized so that the text plus the icon cell
	 * fill the row.
	 */
	private int width;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// Must run before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.list_nosearch_ab);
			Utility.setActionBarClickListener(this, getString(R.string.history_mush));
			AdUtility.setAdView(this, R.id.llAdView);
			getListView().setDivider(getResources().getDrawable(R.drawable.divider_horizontal_dark));
			WindowManager windowManager = getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			width = display.getWidth();

			// The table is created if absent before reading, so a first launch gets an empty
			// result rather than a query error. The database is closed right after the read
			// because the rows are then held in memory.
			SQLiteDatabase db = openOrCreateDatabase(HistoryData.DB_NAME, Context.MODE_PRIVATE, null);
			HistoryDataUtility.createTable(db);			
		    lhd = HistoryDataUtility.getHistoryData(db);
			db.close();
		    // With no rows, getHistoryData returns null, so no adapter is set and the list stays
		    // empty.
		    if ( lhd != null ) {
		        HistoryDataAdapter hda = new HistoryDataAdapter(MushRoomHistoryActivity.this, lhd, width);
		        getListView().setAdapter(hda);
		    }
			getListView().setDivider(getResources().getDrawable(R.drawable.divider_horizontal_bright));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume(){
		super.onResume();

	}
	
	/**
	 * Adapter that builds each row view by hand. It keeps its own reference to the list for
	 * lookups and removal.
	 */
	public class HistoryDataAdapter extends ArrayAdapter<HistoryData> {

		private Context context;
        private List<HistoryData> lhd;
		private int width;
		private int imageSize;
		private int imageLayoutSize;
		
	    public HistoryDataAdapter(Context context, List<HistoryData> lhd, int width) {
			super(context, 0, lhd);
			this.context = context;
			this.lhd = lhd;
			this.width = width;		
			// Pixel sizes from dimension resources: the icon itself and the square cell that holds
			// it.
			imageSize = context.getResources().getDimensionPixelSize(R.dimen.dip40);
			imageLayoutSize = context.getResources().getDimensionPixelSize(R.dimen.dip48);
	    }

	    @Override
		public View getView(int position, View convertView, ViewGroup parent) {

	    	// Recycled views are rebound to the entry at the new position, so each view's hd and
	    	// position always match what it shows.
	    	if ( convertView == null ) {
	    		convertView = new HistoryDataView(context, lhd.get(position), position);
	    	} else {
	    		((HistoryDataView)convertView).invalidateListItem(lhd.get(position), position);
	    	}
			return convertView;
	    }
	    
	    /**
	     * One row laid out horizontally: a two-line text area, then a square clickable cell
	     * holding the menu icon.
	     */
	    private class HistoryDataView extends LinearLayout {
	    	
	    	private HistoryData hd;
	    	private TextView tv;
	    	private int position;
	    	
	    	public HistoryDataView(Context context, HistoryData thd, int tposition) {
				super(context);
				hd = thd;
				position = tposition;
				
				setOrientation(HORIZONTAL);
	    		tv = new TextView(context);
	    		tv.setText(hd.getHistoryData());
	    		tv.setTextColor(Color.BLACK);
	    		tv.setTextSize(16.0f);
	    		// The text width leaves exactly imageLayoutSize for the icon cell. For example, a
	    		// 720 px display with a 96 px cell gives 624 px of text.
	    		tv.setLayoutParams(new LayoutParams(width - imageLayoutSize, imageLayoutSize));
	    		tv.setLines(2);
	    		tv.setOnClickListener(
	    				new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
					           	// Reads hd at click time, so after rebinding it returns the entry
					           	// now shown, not the one the view was created for.
					           	Intent resultData = new Intent();
					           	resultData.putExtra("replace_key", hd.getHistoryData());
					           	setResult(Activity.RESULT_OK, resultData);
					           	finish();
							}
						}
	    		);
	    		tv.setBackgroundResource(android.R.drawable.list_selector_background);
	    		LinearLayout ll = new LinearLayout(context);
	    		ll.setLayoutParams(new LayoutParams(imageLayoutSize, imageLayoutSize));
	    		ll.setGravity(Gravity.CENTER);
	    		ImageView iv = new ImageView(context);
	    		iv.setLayoutParams(new LayoutParams(imageSize, imageSize));
	    		iv.setImageResource(R.drawable.ic_menu_more);
	    		ll.setBackgroundResource(android.R.drawable.list_selector_background);
	    		ll.setOnClickListener(
	    				new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
			    	        	// Confirmation dialog; the cancel button does nothing, so only OK
			    	        	// deletes.
			    	        	AlertDialog deleteDialog = new AlertDialog.Builder(context)
			    	        	.setMessage("履歴を削除します。よろしいですか？")
			    	        	.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			    	            @Override
			    	            public void onClick(DialogInterface dialog, int whichButton) {
				    	        	try {
					    				// Opens a fresh connection because the one used for
					    				// loading was closed in onCreate.
					    				SQLiteDatabase db = openOrCreateDatabase(HistoryData.DB_NAME, Context.MODE_PRIVATE, null);
				    	        		HistoryDataUtility.delete(db, hd);
					    				db.close();
				    	        	} catch (Exception e) {
				    	        		e.printStackTrace();		    	        		
				    	        	}
				    	            // Position is refreshed on reuse by invalidateListItem, so it
				    	            // matches the row tapped; the list is updated even if the
				    	            // database delete failed, and the list view is told so.
				    	            lhd.remove(position);
				    	            notifyDataSetChanged();
				    	            getListView().invalidateViews();
			    	            }		    	            
			    	        	})
			    	        	.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			    	            @Override
			    	            public void onClick(DialogInterface dialog, int whichButton) {
			    	            }
			    	        	})
			    	        	.create();
			    	        deleteDialog.show();							
							}
						}
	    		);
	    		ll.addView(iv);
	    		addView(tv);
	    		addView(ll);
	    	}
	    	
	    	/**
	    	 * Called for recycled views. The click listeners read these fields at click time, so
	    	 * no new listeners are needed.
	    	 */
	    	public void invalidateListItem(HistoryData hd, int position) {
	    		this.hd = hd;
	    		this.position = position;
	    		tv.setText(hd.getHistoryData());
	    	}
	   }

	}
}
