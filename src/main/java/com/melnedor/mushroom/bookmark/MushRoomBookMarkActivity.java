/*
 * Lists the browser's bookmarks and hands the tapped one's URL back to the activity that started
 * it. onCreate builds the list synchronously from a provider query. A background thread calls
 * HistoryDataUtility.createTable on the "historydata" database. Tapping a row saves its URL to
 * that database as a HISTORY entry, then returns RESULT_OK with the URL under "replace_key" and
 * finishes.
 */
package com.melnedor.mushroom.bookmark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Browser;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnedor.mushroom.R;
import com.melnedor.mushroom.history.HistoryData;
import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.util.AdUtility;
import com.melnedor.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class MushRoomBookMarkActivity extends Activity {
	
	private int dip40;
	private int dip48;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.bookmark);
		
		Utility.setActionBarClickListener(this, getString(R.string.bookmark));
		
		AdUtility.setAdView(this, R.id.llAdView);
		
		// These must be read before setBookMarkView, because every BookMarkView constructor uses
		// them for its layout params.
		dip40 = getResources().getDimensionPixelSize(R.dimen.dip40);
		dip48 = getResources().getDimensionPixelSize(R.dimen.dip48);
		
		setBookMarkView();
		
		// Runs off the UI thread; failures are only printed, so the list still appears if the
		// database cannot be opened.
		new Thread(new Runnable(){
			public void run(){
				try{
					SQLiteDatabase database = MushRoomBookMarkActivity.this.openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);
					HistoryDataUtility.createTable(database);
					database.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}).start();
		
	}
	
	private void setBookMarkView(){
		try{
			// Any exception while building the list is printed and swallowed, which leaves llMain
			// without a list view.
			List<BookMark> lbm = getBookMarkList();
			BMAdapter bma = new BMAdapter(this, lbm);
			LinearLayout llMain = (LinearLayout) findViewById(R.id.llMain);
			ListView lv = new ListView(this);
			lv.setDivider(getResources().getDrawable(R.drawable.divider_horizontal_bright));
			lv.setFastScrollEnabled(true);
			// A fully transparent cache color hint lets the layout background show through while
			// the list scrolls.
			lv.setCacheColorHint(Color.argb(0, 0, 0, 0));
			lv.setAdapter(bma);
			llMain.addView(lv);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Resource id 0 is passed because getView is overridden and builds its rows in code instead of
	 * inflating a layout.
	 */
	class BMAdapter extends ArrayAdapter<BookMark>{
		
		private Context context;
		private List<BookMark> lbm;
		
		public BMAdapter(Context context, List<BookMark> lbm){
			super(context, 0, lbm);
			this.context = context;
			this.lbm = lbm;
		}
		
		public View getView (int position, View convertView, ViewGroup parent){
			// A recycled row is rebound with invalidateListItem rather than rebuilt; the cast
			// holds because this adapter only ever creates BookMarkView rows.
			if(convertView == null){
				convertView = new BookMarkView(context, lbm.get(position));
			}else{
				((BookMarkView)convertView).invalidateListItem(lbm.get(position));
			}
			return convertView;
		}
		
	}
	
	/**
	 * One row: a dip48 square holding a dip40 favicon, followed by a two-line title. The click
	 * handler reads the field bm, so rebinding through invalidateListItem also changes which URL a
	 * tap returns.
	 */
	class BookMarkView extends LinearLayout{
		
		private LinearLayout llImage;
		private ImageView iv;
		private TextView tvTitle;
		private BookMark bm;
		
		public BookMarkView(Context context, BookMark tbm) {
			super(context);
			this.setOrientation(LinearLayout.HORIZONTAL);
			this.setGravity(Gravity.CENTER_VERTICAL);
			
			bm = tbm;
			
			llImage = new LinearLayout(context);
			llImage.setLayoutParams(new LayoutParams(dip48, dip48));
			llImage.setGravity(Gravity.CENTER);
			
			iv = new ImageView(context);
			LayoutParams lp = new LayoutParams(dip40, dip40);
			iv.setLayoutParams(lp);
			byte[] image = bm.getFavicon();
			if (image != null) {
	            Bitmap bookmarkIcon = BitmapFactory.decodeByteArray(image, 0, image.length);
	            iv.setImageBitmap(Utility.Resize(bookmarkIcon, 45.0f, 45.0f));
	        }else{
                iv.setImageResource(R.drawable.favourite);
            }
			llImage.addView(iv);
			
			this.addView(llImage);
			
			tvTitle = new TextView(context);
			tvTitle.setTextSize(16.0f);
			// A fixed two-line height keeps every row the same height, whether its title is short
			// or long.
			tvTitle.setLines(2);
			tvTitle.setGravity(Gravity.CENTER_VERTICAL);
			tvTitle.setText(bm.getTitle());
			tvTitle.setTextColor(Color.BLACK);
			this.addView(tvTitle);
			
			this.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					try{
						// The database is opened and closed on each tap. A failure here is only
						// printed, and the URL is still returned below.
						SQLiteDatabase database = MushRoomBookMarkActivity.this.openOrCreateDatabase("historydata", Context.MODE_PRIVATE, null);
						HistoryData hd = new HistoryData(bm.getUrl(), HistoryData.HISTORY);
						HistoryDataUtility.saveHistory(database, hd);
						database.close();
					}catch(Exception e){
						e.printStackTrace();
					}
					Intent resultData = new Intent();
					// The caller reads the chosen URL from the "replace_key" extra.
					resultData.putExtra("replace_key", bm.getUrl());
					setResult(Activity.RESULT_OK, resultData);
					finish();
				}
			});
			
			this.setBackgroundResource(android.R.drawable.list_selector_background);
		}
		
		public void invalidateListItem(BookMark bm){
			this.bm = bm;
            byte[] image = bm.getFavicon();
            // The null branch must reset the default icon; otherwise a recycled row would keep the
            // favicon of the bookmark it showed before.
            if (image != null) {
                Bitmap bookmarkIcon = BitmapFactory.decodeByteArray(image, 0, image.length);
                iv.setImageBitmap(Utility.Resize(bookmarkIcon, 45.0f, 45.0f));
            }else{
                iv.setImageResource(R.drawable.favourite);
            }
			tvTitle.setText(bm.getTitle());
		}
		
	}
	
	private List<BookMark> getBookMarkList(){
		Cursor c = null;
		List<BookMark> lbm = null;
		try{
			String[] projection = new String[] {"bookmark", Browser.BookmarkColumns.CREATED, Browser.BookmarkColumns.DATE, Browser.BookmarkColumns.FAVICON, Browser.BookmarkColumns.TITLE, Browser.BookmarkColumns.URL, Browser.BookmarkColumns.VISITS};
			// The bookmarks URI also holds browser history rows; the "bookmark = 1" selection
			// keeps only real bookmarks.
			c = getContentResolver().query(Browser.BOOKMARKS_URI, projection, "bookmark = 1", null, null);
			if(c.moveToFirst()){
				do{
					// The list is created lazily on the first row, so an empty cursor or a failed
					// query returns null rather than an empty list.
					if(lbm == null)
						lbm = new ArrayList<BookMark>();
					BookMark bm = new BookMark();
					bm.setBookmark(c.getInt(c.getColumnIndex("bookmark")));
					bm.setDate(c.getLong(c.getColumnIndex(Browser.BookmarkColumns.DATE)));
					bm.setTitle(c.getString(c.getColumnIndex(Browser.BookmarkColumns.TITLE)));
					bm.setUrl(c.getString(c.getColumnIndex(Browser.BookmarkColumns.URL)));
					try{
						byte[] favicon = c.getBlob(c.getColumnIndex(Browser.BookmarkColumns.FAVICON));
						if(favicon != null)
							bm.setFavicon(favicon);
					}catch(Exception e){
						// the favicon is optional; keep the bookmark without it
					}
					lbm.add(bm);
				}while(c.moveToNext());
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// Closed in finally so that an exception halfway through the rows still releases the
			// cursor; c stays null if the query itself threw.
			if(c != null)
				c.close();
		}
		return lbm;
	}
}
