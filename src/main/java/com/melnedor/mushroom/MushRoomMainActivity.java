/*
 * Builds the app's main menu screen. onCreate sets up the window, sizes, title bar and ad, and
 * creates the history table on a background thread. Each onResume rebuilds a two-column grid of
 * tiles: MushData holds a tile's two labels, icon and click listener, MushAdapter hands them to
 * the grid, and MushView draws them. Most tiles start a feature activity for a result, and
 * onActivityResult copies any returned "replace_key" string to the clipboard, then closes the
 * screen. The last tile lists other installed apps that answer the intercept action in a dialog
 * kept in the ad field.
 */
package com.melnedor.mushroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.common.view.MenuImageListView;
import com.melnedor.mushroom.history.HistoryDataUtility;
import com.melnedor.util.AdUtility;
import com.melnedor.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * class MushRoomMainActivity
 *
 * purpose:マッシュルームメインアクティビティ画面
 *
 */
public class MushRoomMainActivity extends Activity{	   
	/**幅*/
	protected int width;
	/**高さ*/
	protected int height;

	/**
	 * Dialog built by viewAd for the app list; the item listeners inside it call ad.dismiss(),
	 * which works because viewAd assigns the field before the dialog is shown and any item can be
	 * tapped.
	 */
	private AlertDialog ad;

	/**
	 * イメージサイズ
	 */
	private int imageSize;
	/**
	 * イメージレイアウトサイズ
	 */
	private int imageLayoutSize;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	// requestWindowFeature has to run before setContentView, because Android throws once
    	// content has been added to the window.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.main);
    	//サイズ設定    	
    	imageSize = getResources().getDimensionPixelSize(R.dimen.dip40);
    	// Both sizes are read once here and reused by every MushView, so the icon is drawn at
    	// imageSize, centred in a square box of imageLayoutSize.
    	imageLayoutSize = getResources().getDimensionPixelSize(R.dimen.dip48);
    	//ディスプレイ情報の取得
    	WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
    	Display display = wm.getDefaultDisplay();
    	// width and height are taken once at creation and nothing below refreshes them; width sets
    	// the grid column width, the divider width and the width given to the app-list view.
    	width = display.getWidth();
    	height = display.getHeight();
    	//タイトルバーのクリックの設定
    	Utility.setActionBarClickListener(this,getString(R.string.app_name));
    	AdUtility.setAdView(this,R.id.llAdView);
    	// Opening or creating the database touches storage, so it runs off the UI thread; nothing
    	// waits for it, and the screen is built whether or not the table creation succeeds.
    	new Thread(new Runnable() {
			public void run() {
				try{
					//DBオープン
					SQLiteDatabase historyDb =  MushRoomMainActivity.this.openOrCreateDatabase("historydata", MODE_PRIVATE,null);
					//テーブルの作成
					HistoryDataUtility.createTable(historyDb);
					//クローズ
					historyDb.close();
				}catch(Exception e){
					// Failures are only printed, so a database error leaves the menu usable.
					e.printStackTrace();
				}
			}
		}).start();

    }    
    
    @Override
    public void onResume(){
    	// setView runs on every resume, not only in onCreate, so preference changes made while
    	// another screen was open show up on return.
    	super.onResume();
    	//メイン画面のviewの設定
    	setView();
    }
    
    /**
     * onActivityResult
     * 呼び出したアクティビティの終了後に呼び出される
     * replace_keyの値をクリップボードにコピーして終了する
     */
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent intent){
		// requestCode and resultCode are not checked, so a result from any child (request 0 or 1)
		// that carries replace_key is handled; the intent is null when the child returned no data.
		if(intent != null){
	        try{
		        String replaceKey = intent.getStringExtra("replace_key");
		        // Only null is skipped, so an empty replace_key is still copied and still closes
		        // the screen.
		        if(replaceKey != null){
		        	ClipboardManager cm = (ClipboardManager)getSystemService(Service.CLIPBOARD_SERVICE);
		        	cm.setText(replaceKey);		        	
		        	Utility.showDialog(this,getString(R.string.finCopy));
		        	// Finishing right after the copy hands control back to whatever started this
		        	// activity.
		        	finish();
		        }
	        }catch(Exception e){
	        	e.printStackTrace();
	        }
		}
    }
    
    /**
     * パスワードキーパーをマーケットからインストールするか確認するダイアログを表示する
     */
    private void showMarketForPassrowdKeeper(){
		AlertDialog doalog = new AlertDialog.Builder(this)
		.setTitle(getString(R.string.pkTitle))
		.setMessage(getString(R.string.pkInstall))
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Opens a market search for the Password Keeper package; without a market app to
				// handle market: links nothing opens.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + "com.passwordHolder"));
				try{
					startActivity(intent);
				}catch(ActivityNotFoundException e){
					e.printStackTrace();
				}
			}
			})
			.setNegativeButton("No", null)
			.create();
		doalog.show();
    }	
    
    /**
     * 設定項目を取得して、カスタマイズした内容でメイン画面を作る
     */
    private void setView(){
    	// Clearing the body first keeps repeated resumes from stacking one grid on top of another.
    	LinearLayout llBody = (LinearLayout)findViewById(R.id.llBody);
    	//子要素が存在していれば全て削除
    	if(llBody.getChildCount() > 0){
    		llBody.removeAllViews();    		
    	}
    	// Tiles appear in the order they are added, filled row by row in two columns: the first
    	// goes top-left, the second top-right, the third on the next row.
    	List<MushData> lMd = new ArrayList<MushData>();
    	//絵文字オンオフ取得
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keyEmojiMush))){
    		//絵文字データの作成
    		lMd.add(new MushData("絵文字","まっしゅ",R.drawable.emoji_icon,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							// The full class name is the package name plus a relative suffix, so
							// the suffix must match the activity's class path under this package.
							intent.setClassName(MushRoomMainActivity.this.getPackageName(), new StringBuilder(MushRoomMainActivity.this.getPackageName()).append(".emoji.MushRoomEmoji").toString());
							// All menu tiles use request code 0; onActivityResult does not check
							// it.
							startActivityForResult(intent,0);
						}
					}));
    	}
    	//プロフィールオンオフ取得
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keyProfile))){
    		//プロフィールデータの作成
    		lMd.add(new MushData(getString(R.string.profile_mush),"",R.drawable.ic_menu_love,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClassName(MushRoomMainActivity.this.getPackageName(), new StringBuilder(MushRoomMainActivity.this.getPackageName()).append(".profile.MushRoomProfileActivity").toString());
							startActivityForResult(intent,0);
						}
					}));
    	}
    	//連絡先オンオフ取得
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keyContacts))){
    		//連絡先の作成
    		lMd.add(new MushData(getString(R.string.mushRoomContacts),"",R.drawable.ic_menu_friendslist,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							// The application context returns the same package name as the
							// activity, so the built class name is the same either way.
							intent.setClassName(getApplicationContext().getPackageName(), new StringBuilder(getApplicationContext().getPackageName()).append(".MushRoomContacts").toString());
							startActivityForResult(intent,0);
						}
					}));
    	}
    	//メール取得
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keyMailPick))){
    		//メール取得の作成
    		lMd.add(new MushData("メアド","ピッカー",R.drawable.showmail,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClassName(getApplicationContext().getPackageName(), new StringBuilder(getApplicationContext().getPackageName()).append(".MushRoomMailPickerActivity").toString());
							// The l suffix stores gId as a long extra; a plain -1 would store an
							// int, and a reader calling getLongExtra would not get it back as a
							// long.
							intent.putExtra("gId", -1l);
							startActivityForResult(intent,0);
						}
					}));
    	}    
    	
    	//メモまっしゅ
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keyMemo))){
    		//メモまっしゅの作成
    		lMd.add(new MushData("メモまっしゅ","",R.drawable.blog,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClassName(MushRoomMainActivity.this.getPackageName(), new StringBuilder(MushRoomMainActivity.this.getPackageName()).append(".memo.MushRoomMemoActivity").toString());
							startActivityForResult(intent,0);
						}
					}));
    	}

    	//音声入力
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keySpeech))){
    		//音声入力取得の作成
    		lMd.add(new MushData("音声入力","まっしゅ",R.drawable.micphone,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClassName(getApplicationContext().getPackageName(), new StringBuilder(getApplicationContext().getPackageName()).append(".MushRoomRecognizeSpeechActivity").toString());
							startActivityForResult(intent,0);
						}
					}));
    	}
    	
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keyTimeMush))){
    		//時間まっしゅの作成
    		lMd.add(new MushData(getString(R.string.timeMushroom),"",R.drawable.clock,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClassName(getApplicationContext().getPackageName(), new StringBuilder(getApplicationContext().getPackageName()).append(".MushRoomYearActivity").toString());
							startActivityForResult(intent,0);
						}
					}));
    	}
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keyPostCode))){
    		//郵便番号の作成
    		lMd.add(new MushData("郵便番号","まっしゅ",R.drawable.postcode,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClassName(getApplicationContext().getPackageName(), new StringBuilder(getApplicationContext().getPackageName()).append(".MushRoomPostCodeActivity").toString());
							startActivityForResult(intent,0);
						}
					}));
    	}
    	//ブックマーク
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keyBookMark))){
    		//ブックマークの作成
    		lMd.add(new MushData(getString(R.string.bookmark),"",R.drawable.bookmark,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClassName(MushRoomMainActivity.this.getPackageName(), new StringBuilder(MushRoomMainActivity.this.getPackageName()).append(".bookmark.MushRoomBookMarkActivity").toString());
							startActivityForResult(intent,0);
						}
					}));
    	}
    	//履歴
    	if(SettingEnabled.getCbpChecked(getApplicationContext(), getString(R.string.keyHistory))){
    		//履歴の作成
    		lMd.add(new MushData(getString(R.string.history),"まっしゅ",R.drawable.ic_menu_recent_history,
    				new OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClassName(MushRoomMainActivity.this.getPackageName(), new StringBuilder(MushRoomMainActivity.this.getPackageName()).append(".history.MushRoomHistoryActivity").toString());
							startActivityForResult(intent,0);
						}
					}));
    	}


    	//パスワードキーパー
    	lMd.add(new MushData("パスワード","キーパー",R.drawable.password,
    			new OnClickListener() {
					public void onClick(View v) {
				        // Names the external app's activity directly, with the intercept action.
				        Intent intent = new Intent("com.adamrocker.android.simeji.ACTION_INTERCEPT");
				        intent.setClassName("com.passwordHolder", "com.passwordHolder.PasswordHolderActivity");
						try{
					        // If that app is not installed, ActivityNotFoundException leads to the
					        // market dialog; any other exception from the launch gets the same
					        // dialog.
					        startActivityForResult(intent,0);
						}catch(ActivityNotFoundException e){
							//マーケットに飛ぶようにダイアログ表示
							showMarketForPassrowdKeeper();
						}catch(Exception e){
							//マーケットに飛ぶようにダイアログ表示		
							showMarketForPassrowdKeeper();
						}
					}
				}));    	
    	//その他のMushRoom
    	lMd.add(new MushData("その他の","マッシュルーム",R.drawable.mushroom,
    			new OnClickListener() {
					public void onClick(View v) {
				        PackageManager pm = getPackageManager();
				        Intent intent = new Intent("com.adamrocker.android.simeji.ACTION_INTERCEPT");
				        // Only activities that declare the intercept action with the default
				        // category are found; if there are none, the tap does nothing and no
				        // dialog opens.
				        List<ResolveInfo> resolveInfo = pm.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
				        if (resolveInfo == null || resolveInfo.size() == 0) {
				                return;
				        }
				        // count numbers only the entries that are kept, so skipped packages leave
				        // no gaps: for results [own app, X, Y], X gets 0 and Y gets 1.
				        int count = 0;
				        MenuImageListView milv = null;

				            for (int i = 0; i < resolveInfo.size(); i++) {
				                ResolveInfo info = resolveInfo.get(i);
				                ActivityInfo activityinfo = info.activityInfo;
				                // The final copy lets the item's click listener below capture the
				                // package name.
				                final String pn =activityinfo.applicationInfo.packageName;
				                //自社アプリとパスワードキーパーは除外
				                if( (pn.indexOf("com.melnedor") == -1) && (pn.indexOf("com.passwordHolder") == -1)  ){
				                	// The list view is created on the first kept entry; if every
				                	// result is filtered out it stays null and no dialog is shown.
				                	if(milv == null){
				                		milv = new MenuImageListView(getApplicationContext());
				                	}
					                final ActivityInfo ac = activityinfo;
					                milv.addImageTextView(info.loadLabel(pm).toString()
					                		, info.activityInfo.loadIcon(pm)
					                		, count ,20
					                		,width,
					                		new OnClickListener() {
												public void onClick(View v) {
													// The app-list dialog is closed before the chosen
													// app is started, so it is gone when a result comes
													// back.
													ad.dismiss();
											        Intent intent = new Intent();
											        intent.setClassName(pn, ac.name);
											        // The REPLACE category, an empty replace_key and
											        // request code 1 ask the chosen app to return text;
											        // its reply reaches onActivityResult, which copies
											        // replace_key.
											        intent.addCategory("com.adamrocker.android.simeji.REPLACE");
											        intent.putExtra("replace_key", "");
											        startActivityForResult(intent,1);
												}
					                		});
					                count++;
				                }
				            }
					        if(milv != null){
					        	viewAd(milv);
					        }

				}
			}));  
    	if(lMd.size() > 0){
	    	MushAdapter ma = new MushAdapter(this,lMd);
	    	GridView gv = new GridView(this);
	    	// Each column is half of the display width read in onCreate, which matches the divider
	    	// width in MushView.
	    	gv.setColumnWidth(width / 2);
	    	gv.setNumColumns(2);
	    	gv.setFastScrollEnabled(true);
	    	// A fully transparent cache colour hint keeps the grid from painting a solid colour
	    	// behind the items while it scrolls.
	    	gv.setCacheColorHint(Color.argb(0, 0, 0, 0));//リスト選択時の背景を透明にする
	    	gv.setAdapter(ma);
	    	llBody.addView(gv);
    	}
    }
    /**
     * Builds and shows a new dialog each time with the list as its content and replaces the
     * earlier ad reference; the cancel button's empty listener still closes the dialog, since
     * dialog buttons close it by default.
     */
    private void viewAd(MenuImageListView milv){
        ad = new AlertDialog.Builder(this)
        .setView(milv)
        .setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int whichButton) {
						//何もしない
					}
				}).create();
        //アプリ一覧のダイアログを表示させる。
        ad.show();
    
    }
    
    /**
     * MushAdapter
     *
     * purpose:マッシュルームグリッドビュー用アダプタ   
     *
     */
	public class MushAdapter extends ArrayAdapter<MushData>{
		private Context context;
		private List<MushData> lMd;
		public MushAdapter(Context context,List<MushData> lMd){
			// Resource id 0 is passed because getView is overridden and never inflates a layout
			// resource.
			super(context,0,lMd);
			this.context = context;
			this.lMd = lMd;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled views are reused: a new MushView is built only when none is given,
			// otherwise the given one is rebound with the row's data. The cast holds because this
			// adapter only ever returns MushView instances.
			if(convertView == null){
				convertView = new MushView(context,lMd.get(position));
			}else{
				((MushView)convertView).invalidateListItem(lMd.get(position));
			}
			return convertView;
		}
	}

	/**
	 * MushData
	 *
	 * purpose: リストにバインドするデータ
	 *
	 */
	class MushData{
		/**テキスト*/
		private String text;
		/**テキスト２*/
		private String text2;
		/**画像ID*/
		private int imgId;
		/**オンクリック */
		private OnClickListener ocl;
		/**
		 * text and text2 become the tile's upper and lower label lines, and ocl becomes the
		 * listener of the whole tile.
		 */
		public MushData(String text,String text2,int imgId,OnClickListener ocl){
			this.text = text;
			this.imgId = imgId;
			this.ocl = ocl;
			this.text2 = text2;
		}
		/**
		 * @return the text
		 */
		public String getText() {
			return text;
		}
		/**
		 * @param text the text to set
		 */
		public void setText(String text) {
			this.text = text;
		}
		/**
		 * @return the imgId
		 */
		public int getImgId() {
			return imgId;
		}
		/**
		 * @param imgId the imgId to set
		 */
		public void setImgId(int imgId) {
			this.imgId = imgId;
		}
		/**
		 * @return the ocl
		 */
		public OnClickListener getOcl() {
			return ocl;
		}
		/**
		 * @param ocl the ocl to set
		 */
		public void setOcl(OnClickListener ocl) {
			this.ocl = ocl;
		}
		/**
		 * @return the text2
		 */
		public String getText2() {
			return text2;
		}
		/**
		 * @param text2 the text2 to set
		 */
		public void setText2(String text2) {
			this.text2 = text2;
		}
	}
	/**
	 * MushView
	 *
	 * purpose:リストビューアイテム
	 *
	 */
	class MushView extends LinearLayout{
		private ImageView iv;
		private TextView tv;
		private TextView tv2;
		/**
		 * The tile is a vertical layout holding a horizontal row (icon box, then two text lines)
		 * with a thin divider image below it.
		 */
		public MushView(Context context,MushData md){
			super(context);
			//リストの選択の設定
			setOnClickListener(md.getOcl());
			setBackgroundResource(android.R.drawable.list_selector_background);
			setOrientation(LinearLayout.VERTICAL);
			LinearLayout llMain = new LinearLayout(context);
			llMain.setOrientation(LinearLayout.HORIZONTAL);
			llMain.setGravity(Gravity.CENTER_VERTICAL);
			LinearLayout llIv = new LinearLayout(context);
			llIv.setLayoutParams(new LinearLayout.LayoutParams(
		    		MushRoomMainActivity.this.imageLayoutSize,
		    		MushRoomMainActivity.this.imageLayoutSize));
			llIv.setGravity(Gravity.CENTER);
			
			iv = new ImageView(context);
			iv.setImageResource(md.getImgId());
			iv.setLayoutParams(new LinearLayout.LayoutParams(MushRoomMainActivity.this.imageSize,MushRoomMainActivity.this.imageSize));
			llIv.addView(iv);
			llMain.addView(llIv);
			LinearLayout ll = new LinearLayout(context);
			ll.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);			
			// One LayoutParams object with 5-pixel side margins is shared by both text views, so
			// changing it affects both lines.
			lp2.setMargins(5, 0, 5, 0);
			tv = new TextView(context);
			tv.setText(md.getText());
			tv.setTextSize(14);
			tv.setTextColor(Color.BLACK);
			tv.setLayoutParams(lp2);
			tv2 = new TextView(context);
			tv2.setText(md.getText2());
			tv2.setTextSize(14);
			tv2.setTextColor(Color.BLACK);
			tv2.setLayoutParams(lp2);
			ll.addView(tv);ll.addView(tv2);
			llMain.addView(ll);
			addView(llMain);//レイアウトの追加
			//下線つける
			ImageView div2 = new ImageView(context);
			div2.setImageResource(R.drawable.divider_horizontal_bright);
			div2.setScaleType(ImageView.ScaleType.FIT_XY);
			// The divider spans half the display width, the same as a grid column, and its height
			// is the dip1 dimension.
			div2.setLayoutParams(new LinearLayout.LayoutParams(
					MushRoomMainActivity.this.width / 2,
	        		MushRoomMainActivity.this.getResources().getDimensionPixelSize(R.dimen.dip1)));
			addView(div2);
		}
		/**
		 * invalidateListItem
		 * 引数のアイテムをビューに設定する
		 * @param md マッシュデータ
		 */
		public void invalidateListItem(MushData md){
			//画像セット			
			setOnClickListener(md.getOcl());
			// Rebinding changes only the listener, icon and text; the sizes and layout set in the
			// constructor stay as they were.
			iv.setImageResource(md.getImgId());
			tv.setText(md.getText());
			tv2.setText(md.getText2());
		}
	}

}
