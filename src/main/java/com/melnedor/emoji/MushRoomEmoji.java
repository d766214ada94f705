/*
 * onCreate reads the carrier and first tab from the default SharedPreferences and loads that
 * carrier's list into lEmoji. It then adds one tab per name, whose view createTabContent builds
 * either by filtering lEmoji on the numeric tag or by reading the history table. Every tap goes
 * through select, which appends to lSelect and to llImage together. Because of that pairing,
 * delete can drop the last of both, and input can walk lSelect in pick order. The class does
 * nothing for ads unless a subclass overrides setAd.
 */
package com.melnedor.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * class MushRoomEmoji
 *
 * purpose:絵文字まっしゅ画面
 * 
 * Shows the emoji table of the carrier chosen in the settings, one tab per entry of
 * R.array.emojiTabList. Tapped emoji are collected in order; the input button stores them in the
 * history table and returns their codes to the caller under Const.REPLACE_KEY.
 */
public class MushRoomEmoji extends Activity implements TabHost.TabContentFactory {

	/** キャリアの設定値。R.array.emojiCareerListValue と同じ文字列 */
	public static final String CAREER_DOCOMO = "docomo";
	public static final String CAREER_AU = "au";
	public static final String CAREER_SOFTBANK = "softbank";

	/** 表示中のキャリアの絵文字一覧 */
	private List<Emoji> lEmoji;
	/** 選択した絵文字（選択順） */
	private List<Emoji> lSelect = new ArrayList<Emoji>();
	/** 選択した絵文字を表示するレイアウト */
	private LinearLayout llImage;
	/** 絵文字1つの大きさ */
	private int imageSize;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.emojimain);
		setAd();
		// Set before any tab is added, because the TabHost can build a tab's content during addTab
		// or setCurrentTabByTag, and createTabContent divides by imageSize.
		imageSize = getResources().getDimensionPixelSize(R.dimen.dip48);
		llImage = (LinearLayout)findViewById(R.id.llImage);

		//設定の取得（未設定ならドコモ、すべてのタブ）
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// Keys come from string resources; an unset carrier defaults to docomo and an unset tab to
		// EMOJI_TYPE_ALL.
		String career = pref.getString(getString(R.string.keyEmojiCareer), CAREER_DOCOMO);
		String firstTab = pref.getString(getString(R.string.keyEmojiTab), String.valueOf(EmojiUtility.EMOJI_TYPE_ALL));
		// Any other value, including an unknown one, falls back to the docomo list.
		if(CAREER_AU.equals(career)){
			lEmoji = EmojiUtility.getEmojiListAu();
		}else if(CAREER_SOFTBANK.equals(career)){
			lEmoji = EmojiUtility.getEmojiListSoftBank();
		}else{
			lEmoji = EmojiUtility.getEmojiList();
		}

		//タブの作成。タグは絵文字の種類の値
		TabHost tabHost = (TabHost)findViewById(android.R.id.tabhost);
		tabHost.setup();
		String[] tabNames = getResources().getStringArray(R.array.emojiTabList);
		String[] tabValues = getResources().getStringArray(R.array.emojiTabListValue);
		for(int i = 0 ; i < tabNames.length ; i++){
			// Index i is read from both arrays, so emojiTabListValue needs at least as many
			// entries as emojiTabList, each a number for createTabContent.
			tabHost.addTab(tabHost.newTabSpec(tabValues[i]).setIndicator(getIndicator(tabNames[i])).setContent(this));
		}
		tabHost.setCurrentTabByTag(firstTab);

		//入力ボタン
		findViewById(R.id.btnInput).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				input();
			}
		});
		//削除ボタン：最後に選択した絵文字を1つ取り消す
		findViewById(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// select adds to lSelect and llImage in pairs, so removing the last of each keeps
				// them aligned; with nothing selected the tap does nothing.
				if(lSelect.size() > 0){
					lSelect.remove(lSelect.size() - 1);
					llImage.removeViewAt(llImage.getChildCount() - 1);
				}
			}
		});
		//キャンセルボタン：何も返さずに閉じる
		findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 広告を表示する。このクラスでは何も表示しない。
	 * Called once while the screen is built; apps that show an ad override it.
	 */
	public void setAd(){
	}

	/**
	 * タブの中身を作る。tag は R.array.emojiTabListValue の値（絵文字の種類）。
	 */
	@Override
	public View createTabContent(String tag) {
		// The tag must parse as an int, or parseInt throws NumberFormatException.
		int type = Integer.parseInt(tag);
		List<Emoji> l = new ArrayList<Emoji>();
		if(type == EmojiUtility.EMOJI_TYPE_HISTORY){
			//履歴は新しい順
			SQLiteDatabase db = openOrCreateDatabase(Emoji.DB_NAME, Context.MODE_PRIVATE, null);
			try{
				// Same setup call that input makes before writing, done here before the first
				// read.
				EmojiUtility.createTable(db);
				List<Emoji> history = EmojiUtility.getEmoji(db);
				// getEmoji returns null for an empty table.
				if(history != null){
					l = history;
				}
			}finally{
				db.close();
			}
		}else{
			for(Emoji e : lEmoji){
				// EMOJI_TYPE_ALL keeps every emoji of the carrier in list order; other types keep
				// only matching ones.
				if(type == EmojiUtility.EMOJI_TYPE_ALL || e.getEmojiType() == type){
					l.add(e);
				}
			}
		}
		//画面幅に収まる数ずつ横に並べる
		int column = Math.max(1, getResources().getDisplayMetrics().widthPixels / imageSize);
		LinearLayout llMain = new LinearLayout(this);
		llMain.setOrientation(LinearLayout.VERTICAL);
		LinearLayout llRow = null;
		for(int i = 0 ; i < l.size() ; i++){
			// Rows start at indices 0, column, 2×column, and so on, so llRow is always set before
			// the first addView.
			if(i % column == 0){
				llRow = new LinearLayout(this);
				llRow.setOrientation(LinearLayout.HORIZONTAL);
				llMain.addView(llRow);
			}
			ImageView iv = getEmojiView(l.get(i), imageSize);
			iv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					select((Emoji)v.getTag());
				}
			});
			llRow.addView(iv);
		}
		ScrollView sv = new ScrollView(this);
		sv.setBackgroundColor(Color.WHITE);
		sv.addView(llMain);
		return sv;
	}

	/**
	 * 絵文字を選択して、選択中の表示に加える
	 */
	private void select(Emoji e){
		lSelect.add(e);
		// Picked emoji are shown at dip40, smaller than the dip48 table cells.
		llImage.addView(getEmojiView(e, getResources().getDimensionPixelSize(R.dimen.dip40)));
	}

	/**
	 * 選択した絵文字を履歴に登録して、絵文字コードを呼び出し元に返す
	 */
	private void input(){
		StringBuilder sb = new StringBuilder();
		SQLiteDatabase db = openOrCreateDatabase(Emoji.DB_NAME, Context.MODE_PRIVATE, null);
		// emojiInsert is called once per pick in pick order; with nothing picked the result is ""
		// and still RESULT_OK.
		try{
			EmojiUtility.createTable(db);
			for(Emoji e : lSelect){
				EmojiUtility.emojiInsert(db, e);
				sb.append(e.getEmojiCode());
			}
		}finally{
			// Closed before the result is set, also when an insert throws.
			db.close();
		}
		Intent data = new Intent();
		data.putExtra(Const.REPLACE_KEY, sb.toString());
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * 絵文字の画像。タグに絵文字を持つ
	 */
	private ImageView getEmojiView(Emoji e, int size){
		ImageView iv = new ImageView(this);
		iv.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		int padding = getResources().getDimensionPixelSize(R.dimen.dip8);
		iv.setPadding(padding, padding, padding, padding);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iv.setImageResource(e.getEmojiId());
		// The Emoji rides in the view's tag so the click listener in createTabContent can get it
		// back.
		iv.setTag(e);
		return iv;
	}

	/**
	 * タブの見出し。白地に黒文字で、選択中のタブは背景色を変える
	 */
	private View getIndicator(String label){
		TextView tv = new TextView(this);
		tv.setText(label);
		tv.setTextColor(Color.BLACK);
		tv.setGravity(Gravity.CENTER);
		int padding = getResources().getDimensionPixelSize(R.dimen.dip8);
		tv.setPadding(padding, padding, padding, padding);
		StateListDrawable sld = new StateListDrawable();
		// A StateListDrawable uses the first matching state set, so the selected state must come
		// before the empty set, which matches every state.
		sld.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xFFB0D0F0));
		sld.addState(new int[]{}, new ColorDrawable(0xFFE0E0E0));
		tv.setBackgroundDrawable(sld);
		return tv;
	}
}
