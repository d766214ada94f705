/*
 * Builds a horizontally scrolling strip of tabs: a thin divider on top, then a
 * HorizontalScrollView holding one horizontal row, llMain, that the add methods fill with tab
 * views of several kinds. Each new tab takes the current tempCount as its index and reads the
 * shared sizes, colors and checkIndex at the moment it is built, so color and checked settings
 * must be made before the tabs are added. The ...Checked methods move the highlight: they find the
 * old tab with llMain.getChildAt(checkIndex), get the new one by reference or by position, then
 * store the new index. scrollTo centers a given child in the visible window.
 */
package com.melnedor.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.common.R;
import com.melnedor.common.util.ColorUtility;

public class TopTabView extends LinearLayout {
	/** 親View. */
	protected HorizontalScrollView hcv;

	/**
	 * Kept so the inner tab classes and setEditText can build views after construction.
	 */
	protected Context context;

	/**
	 * Row that holds every tab; getChildAt(checkIndex) depends on the order of its children.
	 */
	protected LinearLayout llMain;

	/**
	 * Null until setEditText is called.
	 */
	protected EditText et;

	/**
	 * Pixel width of one tab cell, fixed in the constructor; every child class sizes itself from
	 * it, and it stays 0 when tabCount is 0.
	 */
	protected int childWidth;

	/**
	 * Strip and tab height from the dip48 dimension; also the tab width used when the tabs do not
	 * fit across the strip.
	 */
	protected int layoutHeight;

	protected int imageSize;

	/**
	 * Used as the icon's top margin in panel text tabs and subtracted twice from their caption
	 * height.
	 */
	private int dip4;

	/**
	 * Icon edge in panel text tabs, and the height of the first text line in the two-line text
	 * tabs.
	 */
	protected int imageSizeForText;

	protected int tempCount;

	/**
	 * Compared with each child's index when the child is built, and updated by every ...Checked
	 * method.
	 */
	protected int checkIndex;

	/**
	 * Colors in #AARRGGBB form for Color.parseColor; the unchecked value has zero alpha, so a
	 * cleared frame becomes transparent and the row background shows through.
	 */
	protected String LLChecked = "#eeFFFFFF";
	protected String LLUnChecked = "#00FFFFFF";

	/**
	 * Caption color for unchecked tabs, and for every text tab when tabTextCheckedColor is left at
	 * -1.
	 */
	protected int tabTextColor;

	/**
	 * -1 means no separate checked caption color, so both panel text constructors and
	 * tabPanelTextChecked leave every caption in tabTextColor.
	 */
	protected int tabTextCheckedColor = -1;

	/**
	 * Same as the full constructor, with the default row background applied.
	 */
	public TopTabView(Context context, int screenWidth, int height, int tabCount, int defaultChecked) {
		this(context, screenWidth, height, tabCount, defaultChecked, false);
	}

	/**
	 * screenWidth is the strip width in pixels, and defaultChecked becomes checkIndex, so the tab
	 * created with that index starts checked. With setBackgroudColorFlag true, the row has no
	 * background until setTabBgColor is called.
	 */
	public TopTabView(Context context, int screenWidth, int height, int tabCount, int defaultChecked, boolean setBackgroudColorFlag) {
		super(context);
		this.context = context;

		setOrientation(LinearLayout.VERTICAL);
		this.dip4 = context.getResources().getDimensionPixelSize(R.dimen.dip4);
		this.layoutHeight = context.getResources().getDimensionPixelSize(R.dimen.dip48);
		this.imageSize = context.getResources().getDimensionPixelSize(R.dimen.dip24);
		this.imageSizeForText = context.getResources().getDimensionPixelSize(R.dimen.dip24);

		// Tabs that would be narrower than the strip height become squares and the row scrolls;
		// otherwise they share the width evenly. With layoutHeight 144px and screenWidth 1080, 4
		// tabs need 576 ≤ 1080 and get 270px each, while 10 tabs need 1440 > 1080 and get 144px
		// each, making a 1440px row. With tabCount 0 neither branch runs and childWidth stays 0.
		if ((this.layoutHeight) * tabCount > screenWidth) {
			this.childWidth = this.layoutHeight;
		} else if (tabCount != 0) {
			// 子要素幅サイズの計算
			this.childWidth = screenWidth / tabCount;
		}

		// これを親要素にする
		llMain = new LinearLayout(context);
		llMain.setOrientation(HORIZONTAL);

		if (!setBackgroudColorFlag) {
			setTabBgColor();
		}
		// Runs before any tab exists, so captions are black unless setTabTextColor(int) is called
		// before the tabs are added.
		setTabTextColor();

		llMain.setGravity(Gravity.CENTER);

		// With no tabs, an empty full-width TextView keeps the row at the strip size.
		if (tabCount == 0) {
			TextView tvdummy = new TextView(context);
			tvdummy.setLayoutParams(new LayoutParams(screenWidth, layoutHeight));
			llMain.addView(tvdummy);
		}

		// サイズ
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, layoutHeight);
		// The same LayoutParams object goes to this view and to the scroll view, so both are
		// screenWidth by layoutHeight.
		setLayoutParams(lp);

		hcv = new HorizontalScrollView(context);
		hcv.setLayoutParams(lp);
		// ページングView間の影見たいのを無効にします。たぶん
		hcv.setHorizontalFadingEdgeEnabled(false);
		// スクロールバーを消す
		hcv.setHorizontalScrollBarEnabled(false);
		hcv.addView(llMain);
		// 区切り線
		int squareLineLength = context.getResources().getDimensionPixelSize(R.dimen.dip1);
		ImageView iv = new ImageView(context);
		// サイズ
		iv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, squareLineLength));
		iv.setImageDrawable(context.getResources().getDrawable(R.drawable.dml_black));
		// Order of the two adds puts the divider above the tabs in this vertical layout.
		addView(iv);
		addView(hcv);

		this.checkIndex = defaultChecked;
		// tempCount is the index given to the next child. It only stays equal to the child's
		// position in llMain if every child goes through these add* methods or setEditText. The
		// tabCount 0 placeholder adds a child without counting it, and that shifts getChildAt
		// lookups.
		this.tempCount = 0;

	}

	/**
	 * edittext設定
	 */
	public void setEditText() {
		// The default search field spans two tab widths.
		setEditText(2);
	}

	/**
	 * edittext設定
	 * 
	 * @param tabCount
	 */
	public void setEditText(int tabCount) {
		// Each call creates and adds a new EditText; getEditText returns the most recent one.
		et = new EditText(context);
		// The EditText spans tabCount tab widths, e.g. 2 × 270 = 540px. It takes a place in
		// llMain and counts in tempCount, so the tabs after it keep their positions as indexes.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth * tabCount, layoutHeight);
		lp.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dip1), 0, 0);
		et.setLayoutParams(lp);
		et.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_grey600_24dp, 0);
		et.setHint(R.string.search);
		llMain.addView(et);
		tempCount++;
	}

	public EditText getEditText() {
		return this.et;
	}

	/**
	 * 全体の色部分
	 */
	public void setTabBgColor() {
		// Applied to llMain, not to this view, so only the tab row is colored.
		llMain.setBackgroundColor(ColorUtility.BLUE_TAB_PAGE29);
	}

	/**
	 * 全体の色部分
	 * 
	 * @param color
	 */
	public void setTabBgColor(int color) {
		llMain.setBackgroundColor(color);
	}

	/**
	 * 全体の文字色部分
	 */
	public void setTabTextColor() {
		// Text tabs read this only when built, so a later change does not recolor existing
		// captions except where tabPanelTextChecked clears one.
		this.tabTextColor = Color.BLACK;
	}

	/**
	 * 全体の文字色部分
	 * 
	 * @param color
	 */
	public void setTabTextColor(int color) {
		this.tabTextColor = color;
	}

	/**
	 * Must be set before the panel text tabs are added for their first caption colors to use it.
	 */
	public void setTabTextCheckedColor(int color) {
		this.tabTextCheckedColor = color;
	}

	/**
	 * 選択部分
	 * 
	 * @param color
	 */
	public void setCheckedColor(String color) {
		// Only affects highlights drawn afterwards; frames already highlighted keep the old color
		// until the next ...Checked call.
		this.LLChecked = color;
	}

	/**
	 * Icon tab that shows the same image whether checked or not, so the checked state shows only
	 * through the frame background.
	 */
	public void addView(int imgn, OnClickListener ocl) {
		addView(imgn, imgn, ocl);
	}

	/**
	 * タブ追加
	 * 
	 * @param imgnChecked
	 * @param imgnUnchecked
	 * @param ocl
	 */
	public void addView(int imgnChecked, int imgnUnchecked, OnClickListener ocl) {
		// The new tab is highlighted at once when its index, the current tempCount, equals
		// checkIndex.
		llMain.addView(new TabChild(context, tempCount, ocl, imgnChecked, imgnUnchecked));
		tempCount++;
	}

	/**
	 * Icon tab with no frame highlight: its state shows only through the on/off image, which
	 * panelTabChecked or changeTabImage switches.
	 */
	public void addPanelView(int imgOn, int imgOff, OnClickListener ocl) {
		llMain.addView(new TabPanelChild(context, tempCount, ocl, imgOn, imgOff, false));
		tempCount++;
	}

	/**
	 * Same as addPanelView, with the platform list selector as background for press feedback.
	 */
	public void addPanelButtonView(int imgOn, int imgOff, OnClickListener ocl) {
		llMain.addView(new TabPanelChild(context, tempCount, ocl, imgOn, imgOff, true));
		tempCount++;
	}

	/**
	 * img is passed for both states, so the icon does not change with the checked state.
	 */
	public void addPanelTextButtonView(int img, String text, OnClickListener ocl) {
		llMain.addView(new TabPanelTextChild(context, tempCount, ocl, img, img, text, true));
		tempCount++;
	}

	public void addPanelTextButtonView(int imgOn, int imgOff, String text, OnClickListener ocl) {
		llMain.addView(new TabPanelTextChild(context, tempCount, ocl, imgOn, imgOff, text, true));
		tempCount++;
	}

	/**
	 * Frame-highlighted panel tab whose icon is always img.
	 */
	public void addPanelTextTabView(int img, String text, OnClickListener ocl) {
		llMain.addView(new TabPanelTextChild(context, tempCount, ocl, img, text));
		tempCount++;
	}

	/**
	 * Two-line text tab, selected through tabTextTextChecked.
	 */
	public void addTextTextView(String text1, String text2, OnClickListener ocl) {
		llMain.addView(new TabTextTextChild(context, tempCount, ocl, text1, text2));
		tempCount++;
	}

	/**
	 * Button the size of one tab cell; no ...Checked method handles it, so it only reports clicks.
	 */
	public void addButtonView(String text, int img, OnClickListener ocl) {
		llMain.addView(new TabButtonChild(context, tempCount, ocl, text, img));
		tempCount++;
	}

	/**
	 * Text tab with a colored bar at its left edge, selected through tabColorLineTextChecked.
	 */
	public void addColorLineTextTab(String text, int color, OnClickListener ocl) {
		llMain.addView(new TabColorLineTextChild(context, tempCount, color, ocl, text));
		tempCount++;
	}

	/**
	 * Like addColorLineTextTab with an optional second line; a null text2 gives a single line.
	 */
	public void addColorLineTwoTextTab(String text, String text2, int color, OnClickListener ocl) {
		llMain.addView(new TabColorLineTwoTextChild(context, tempCount, color, ocl, text, text2));
		tempCount++;
	}

	/**
	 * 画像の子要素
	 */
	public class TabChild extends LinearLayout {
		/**
		 * llwaku is a layoutHeight square centered in the childWidth cell, so only that square
		 * changes color when the tab is checked; iv is the icon inside it, public so the
		 * ...Checked methods can switch it.
		 */
		public LinearLayout llwaku;
		public ImageView iv;
		private int imgOn, imgOff;
		/**
		 * Position given at creation; copied into checkIndex when this tab becomes checked.
		 */
		public int index;

		public TabChild(Context context, int index, OnClickListener ocl, int img, int imgOff) {
			super(context);
			this.index = index;
			this.imgOn = img;
			this.imgOff = imgOff;

			this.setOrientation(VERTICAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, layoutHeight);
			setLayoutParams(lp);
			setGravity(Gravity.CENTER);

			llwaku = new LinearLayout(context);
			llwaku.setLayoutParams(new LinearLayout.LayoutParams(layoutHeight, layoutHeight));
			llwaku.setOrientation(VERTICAL);
			llwaku.setGravity(Gravity.CENTER);
			// The first state comes from checkIndex here; later changes go through tabChecked.
			if (index == checkIndex) {
				llwaku.setBackgroundColor(Color.parseColor(LLChecked));
			}

			iv = new ImageView(context);
			iv.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
			if (checkIndex == index) {
				iv.setImageDrawable(context.getResources().getDrawable(imgOn));
			} else {
				iv.setImageDrawable(context.getResources().getDrawable(imgOff));
			}

			llwaku.addView(iv);
			addView(llwaku);
			setOnClickListener(ocl);

		}
	}

	/**
	 * 画像の子要素
	 */
	public class TabPanelChild extends LinearLayout {
		/**
		 * Unlike in TabChild, llwaku fills the whole cell and is never given a highlight color.
		 */
		public LinearLayout llwaku;
		public ImageView iv;
		private int imgOn, imgOff;
		public int index;
		/**
		 * Starts true and is flipped only by changeTabImage; true means the next toggle shows
		 * imgOn. It is separate from the checked state that chose the first image.
		 */
		private boolean onFlag;

		public TabPanelChild(Context context, int index, OnClickListener ocl, int img, int imgOff, boolean btnFlag) {
			super(context);
			this.index = index;
			this.imgOn = img;
			this.imgOff = imgOff;
			this.onFlag = true;

			this.setOrientation(VERTICAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, layoutHeight);
			setLayoutParams(lp);
			setGravity(Gravity.CENTER);

			llwaku = new LinearLayout(context);
			llwaku.setLayoutParams(new LinearLayout.LayoutParams(childWidth, layoutHeight));
			llwaku.setOrientation(VERTICAL);
			llwaku.setGravity(Gravity.CENTER);

			iv = new ImageView(context);
			iv.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
			if (checkIndex == index) {
				iv.setImageDrawable(context.getResources().getDrawable(imgOn));
			} else {
				iv.setImageDrawable(context.getResources().getDrawable(imgOff));
			}

			llwaku.addView(iv);
			addView(llwaku);
			setOnClickListener(ocl);
			// The platform list selector gives visual feedback on press.
			if (btnFlag) {
				setBackgroundResource(android.R.drawable.list_selector_background);
			}
		}
	}

	/**
	 * 画像の子要素
	 */
	public class TabPanelTextChild extends LinearLayout {
		public LinearLayout llwaku;
		public ImageView iv;
		/**
		 * Public so tabPanelTextChecked can recolor the caption.
		 */
		public TextView tv;
		private int imgOn, imgOff;
		public int index;
		private boolean onFlag;

		/**
		 * imgOff is left unset here, so the icon is always imgOn and only the frame and the
		 * caption color show the checked state.
		 */
		public TabPanelTextChild(Context context, int index, OnClickListener ocl, int imgOn, String text) {
			super(context);
			this.index = index;
			this.imgOn = imgOn;
			this.setOrientation(VERTICAL);
			this.onFlag = true;

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, layoutHeight);
			setLayoutParams(lp);
			setGravity(Gravity.CENTER);

			llwaku = new LinearLayout(context);
			llwaku.setLayoutParams(new LinearLayout.LayoutParams(childWidth, layoutHeight));
			llwaku.setOrientation(VERTICAL);
			llwaku.setGravity(Gravity.CENTER_HORIZONTAL);

			if (index == checkIndex) {
				llwaku.setBackgroundColor(Color.parseColor(LLChecked));
			}

			// image
			iv = new ImageView(context);
			// Height budget of the cell: a dip4 top margin, an imageSizeForText icon and a caption
			// of imageSizeForText minus two dip4. At 3x density that is 12 + 72 + 48 = 132px
			// inside a 144px cell.
			LinearLayout.LayoutParams lpImg = new LinearLayout.LayoutParams(imageSizeForText, imageSizeForText);
			lpImg.setMargins(0, dip4, 0, 0);

			iv.setLayoutParams(lpImg);
			iv.setImageDrawable(context.getResources().getDrawable(imgOn));

			// text
			tv = new TextView(context);
			tv.setText(text);
			// The checked caption color is used only when one was set; otherwise every caption
			// uses tabTextColor.
			if (tabTextCheckedColor != -1) {
				if (checkIndex == index) {
					tv.setTextColor(tabTextCheckedColor);
				} else {
					tv.setTextColor(tabTextColor);
				}
			} else {
				tv.setTextColor(tabTextColor);
			}

			tv.setLayoutParams(new LinearLayout.LayoutParams(childWidth, imageSizeForText - dip4 - dip4));
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(10f);

			llwaku.addView(iv);
			llwaku.addView(tv);
			addView(llwaku);
			setOnClickListener(ocl);

		}

		/**
		 * Image-swapping variant: it draws no frame highlight at construction, the icon follows
		 * the checked state, and btnFlag adds press feedback.
		 */
		public TabPanelTextChild(Context context, int index, OnClickListener ocl, int imgOn, int imgOff, String text, boolean btnFlag) {
			super(context);
			this.index = index;
			this.imgOn = imgOn;
			this.imgOff = imgOff;
			this.setOrientation(VERTICAL);
			this.onFlag = true;

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, layoutHeight);
			setLayoutParams(lp);
			setGravity(Gravity.CENTER);

			llwaku = new LinearLayout(context);
			llwaku.setLayoutParams(new LinearLayout.LayoutParams(childWidth, layoutHeight));
			llwaku.setOrientation(VERTICAL);
			llwaku.setGravity(Gravity.CENTER_HORIZONTAL);

			// image
			iv = new ImageView(context);
			LinearLayout.LayoutParams lpImg = new LinearLayout.LayoutParams(imageSizeForText, imageSizeForText);
			lpImg.setMargins(0, dip4, 0, 0);

			iv.setLayoutParams(lpImg);
			if (checkIndex == index) {
				iv.setImageDrawable(context.getResources().getDrawable(imgOn));
			} else {
				iv.setImageDrawable(context.getResources().getDrawable(imgOff));
			}

			// text
			tv = new TextView(context);
			tv.setText(text);

			if (tabTextCheckedColor != -1) {
				if (checkIndex == index) {
					tv.setTextColor(tabTextCheckedColor);
				} else {
					tv.setTextColor(tabTextColor);
				}
			} else {
				tv.setTextColor(tabTextColor);
			}

			tv.setLayoutParams(new LinearLayout.LayoutParams(childWidth, imageSizeForText - dip4 - dip4));
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(10f);

			llwaku.addView(iv);
			llwaku.addView(tv);
			addView(llwaku);
			setOnClickListener(ocl);

			if (btnFlag) {
				setBackgroundResource(android.R.drawable.list_selector_background);
			}
		}
	}

	/**
	 * テキストの子要素
	 */
	public class TabTextTextChild extends LinearLayout {
		public LinearLayout llwaku;
		public int index;

		/**
		 * The name line has a fixed height of imageSizeForText at 14sp, and the ip line below
		 * wraps its content at 10sp; both stay in tabTextColor whatever the state.
		 */
		public TabTextTextChild(Context context, int index, OnClickListener ocl, String name, String ip) {
			super(context);
			this.index = index;

			this.setOrientation(VERTICAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, layoutHeight);
			setLayoutParams(lp);
			setGravity(Gravity.CENTER);

			llwaku = new LinearLayout(context);
			llwaku.setLayoutParams(new LinearLayout.LayoutParams(childWidth, layoutHeight));
			llwaku.setOrientation(VERTICAL);
			llwaku.setGravity(Gravity.CENTER);
			if (index == checkIndex) {
				llwaku.setBackgroundColor(Color.parseColor(LLChecked));
			}

			TextView tv = new TextView(context);
			tv.setLayoutParams(new LinearLayout.LayoutParams(childWidth, imageSizeForText));
			tv.setText(name);
			tv.setTextColor(tabTextColor);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(14f);

			llwaku.addView(tv);

			TextView tv2 = new TextView(context);
			tv2.setText(ip);
			tv2.setTextColor(tabTextColor);
			tv2.setGravity(Gravity.CENTER_HORIZONTAL);
			tv2.setTextSize(10f);

			llwaku.addView(tv2);
			addView(llwaku);
			setOnClickListener(ocl);
		}
	}

	/**
	 * Plain Button sized as one tab cell with a dip1 top margin; an img of 0 means no left icon.
	 */
	public class TabButtonChild extends Button {
		public int index;

		public TabButtonChild(Context context, int index, OnClickListener ocl, String text, int img) {
			super(context);
			this.index = index;

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, layoutHeight);
			lp.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dip1), 0, 0);
			setLayoutParams(lp);

			if (img != 0) {
				setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(img), null, null, null);
			}

			setText(text);
			setOnClickListener(ocl);
		}
	}

	/**
	 * Horizontal cell: a dip8-wide bar in the given color at full height, then the caption in the
	 * rest, so the two add up to childWidth. With childWidth 270 and dip8 at 24px, the caption is
	 * 246px wide.
	 */
	public class TabColorLineTextChild extends LinearLayout {

		public LinearLayout llwaku;
		public int index;

		public TabColorLineTextChild(Context context, int index, int color, OnClickListener ocl, String text1) {
			super(context);
			this.index = index;

			this.setOrientation(VERTICAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, layoutHeight);
			setLayoutParams(lp);
			setGravity(Gravity.CENTER);

			llwaku = new LinearLayout(context);
			llwaku.setLayoutParams(new LinearLayout.LayoutParams(childWidth, layoutHeight));
			llwaku.setOrientation(HORIZONTAL);
			llwaku.setGravity(Gravity.CENTER);
			if (index == checkIndex) {
				llwaku.setBackgroundColor(Color.parseColor(LLChecked));
			}

			TextView tv = new TextView(context);
			tv.setLayoutParams(new LinearLayout.LayoutParams(childWidth - context.getResources().getDimensionPixelSize(R.dimen.dip8), imageSizeForText));
			tv.setText(text1);
			tv.setTextSize(10f);
			tv.setTextColor(tabTextColor);
			tv.setGravity(Gravity.CENTER);

			LinearLayout llBar = new LinearLayout(context);
			llBar.setLayoutParams(new LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.dip8), layoutHeight));
			llBar.setBackgroundColor(color);
			llwaku.addView(llBar);
			llwaku.addView(tv);
			addView(llwaku);
			setOnClickListener(ocl);
		}

	}

	/**
	 * Same bar layout; text2 decides between one caption and a vertical block of two lines that is
	 * imageSizeForText tall.
	 */
	public class TabColorLineTwoTextChild extends LinearLayout {

		public LinearLayout llwaku;
		public int index;

		public TabColorLineTwoTextChild(Context context, int index, int color, OnClickListener ocl, String text1, String text2) {
			super(context);
			this.index = index;
			this.setOrientation(VERTICAL);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth, layoutHeight);
			setLayoutParams(lp);
			setGravity(Gravity.CENTER);

			llwaku = new LinearLayout(context);
			llwaku.setLayoutParams(new LinearLayout.LayoutParams(childWidth, layoutHeight));
			llwaku.setOrientation(HORIZONTAL);
			llwaku.setGravity(Gravity.CENTER);
			if (index == checkIndex) {
				llwaku.setBackgroundColor(Color.parseColor(LLChecked));
			}

			LinearLayout llBar = new LinearLayout(context);
			llBar.setLayoutParams(new LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.dip8), layoutHeight));
			llBar.setBackgroundColor(color);
			llwaku.addView(llBar);

			TextView tv = new TextView(context);
			tv.setLayoutParams(new LinearLayout.LayoutParams(childWidth - context.getResources().getDimensionPixelSize(R.dimen.dip8), LayoutParams.WRAP_CONTENT));
			tv.setText(text1);
			tv.setTextSize(10f);
			tv.setTextColor(tabTextColor);
			tv.setGravity(Gravity.CENTER);

			// With text2 null, tv goes straight into the horizontal frame at wrap-content height
			// and is centered by the frame's gravity.
			if (text2 != null) {
				LinearLayout ll = new LinearLayout(context);
				ll.setLayoutParams(new LayoutParams(childWidth - context.getResources().getDimensionPixelSize(R.dimen.dip8), imageSizeForText));
				ll.setOrientation(VERTICAL);
				ll.setGravity(Gravity.CENTER);

				ll.addView(tv);
				TextView tv2 = new TextView(context);
				tv2.setLayoutParams(new LinearLayout.LayoutParams(childWidth - context.getResources().getDimensionPixelSize(R.dimen.dip8), LayoutParams.WRAP_CONTENT));
				tv2.setText(text2);
				tv2.setTextSize(10f);
				tv2.setTextColor(tabTextColor);
				tv2.setGravity(Gravity.CENTER);

				ll.addView(tv2);
				llwaku.addView(ll);
			} else {
				llwaku.addView(tv);
			}

			addView(llwaku);
			setOnClickListener(ocl);

		}

	}

	/**
	 * タブ変更
	 */
	public void tabChecked(TabChild after) {
		// The old tab is found by position, so the child at checkIndex must be a TabChild for the
		// cast to succeed.
		TabChild before = (TabChild) llMain.getChildAt(checkIndex);

		// Clearing before setting matters when before and after are the same tab: it ends up
		// checked and showing imgOn.
		before.llwaku.setBackgroundColor(Color.parseColor(LLUnChecked));// 非選択にする
		after.llwaku.setBackgroundColor(Color.parseColor(LLChecked));// 選択にする

		before.iv.setImageResource(before.imgOff);
		after.iv.setImageResource(after.imgOn);

		checkIndex = after.index;
	}

	public void tabChecked(int index) {
		// Both lookups here are by position in llMain, while checkIndex takes the found tab's own
		// index.
		TabChild after = (TabChild) llMain.getChildAt(index);
		TabChild before = (TabChild) llMain.getChildAt(checkIndex);

		before.llwaku.setBackgroundColor(Color.parseColor(LLUnChecked));// 非選択にする
		after.llwaku.setBackgroundColor(Color.parseColor(LLChecked));// 選択にする

		before.iv.setImageResource(before.imgOff);
		after.iv.setImageResource(after.imgOn);

		checkIndex = after.index;
	}

	public void panelTabChecked(TabPanelChild after) {
		// Only the icons change, because panel tabs have no frame highlight; if the same tab is
		// picked again, the second call wins and it shows imgOn.
		TabPanelChild before = (TabPanelChild) llMain.getChildAt(checkIndex);

		before.iv.setImageResource(before.imgOff);
		after.iv.setImageResource(after.imgOn);

		checkIndex = after.index;
	}

	/**
	 * Toggles without regard to checkIndex: on a fresh tab the first call shows imgOn and clears
	 * onFlag, the next shows imgOff, and so on. It never changes which tab is checked.
	 */
	public void changeTabImage(TabPanelChild tpv) {
		if (tpv.onFlag) {
			tpv.iv.setImageResource(tpv.imgOn);
			tpv.onFlag = false;
		} else {
			tpv.iv.setImageResource(tpv.imgOff);
			tpv.onFlag = true;
		}
	}

	public void changeTabImage(TabPanelTextChild tpv) {
		if (tpv.onFlag) {
			tpv.iv.setImageResource(tpv.imgOn);
			tpv.onFlag = false;
		} else {
			tpv.iv.setImageResource(tpv.imgOff);
			tpv.onFlag = true;
		}
	}

	/**
	 * Changes the frame and caption colors but not the icon; with tabTextCheckedColor at -1 the
	 * captions keep their colors.
	 */
	public void tabPanelTextChecked(TabPanelTextChild after) {
		TabPanelTextChild before = (TabPanelTextChild) llMain.getChildAt(checkIndex);

		before.llwaku.setBackgroundColor(Color.parseColor(LLUnChecked));// 非選択にする
		after.llwaku.setBackgroundColor(Color.parseColor(LLChecked));// 選択にする

		// 文字色変えるか
		if (tabTextCheckedColor != -1) {
			before.tv.setTextColor(tabTextColor);
			after.tv.setTextColor(tabTextCheckedColor);
		}
		checkIndex = after.index;
	}

	public void tabPanelTextChecked(int index) {
		TabPanelTextChild before = (TabPanelTextChild) llMain.getChildAt(checkIndex);
		TabPanelTextChild after = (TabPanelTextChild) llMain.getChildAt(index);

		before.llwaku.setBackgroundColor(Color.parseColor(LLUnChecked));// 非選択にする
		after.llwaku.setBackgroundColor(Color.parseColor(LLChecked));// 選択にする

		// 文字色変えるか
		if (tabTextCheckedColor != -1) {
			before.tv.setTextColor(tabTextColor);
			after.tv.setTextColor(tabTextCheckedColor);
		}
		checkIndex = after.index;
	}

	/**
	 * Frame color only; the captions stay in tabTextColor.
	 */
	public void tabTextTextChecked(TabTextTextChild after) {
		TabTextTextChild before = (TabTextTextChild) llMain.getChildAt(checkIndex);

		before.llwaku.setBackgroundColor(Color.parseColor(LLUnChecked));// 非選択にする
		after.llwaku.setBackgroundColor(Color.parseColor(LLChecked));// 選択にする

		checkIndex = after.index;
	}

	public void tabColorLineTextChecked(TabColorLineTextChild after) {
		TabColorLineTextChild before = (TabColorLineTextChild) llMain.getChildAt(checkIndex);

		before.llwaku.setBackgroundColor(Color.parseColor(LLUnChecked));// 非選択にする
		after.llwaku.setBackgroundColor(Color.parseColor(LLChecked));// 選択にする

		checkIndex = after.index;
	}

	/**
	 * The old frame is cleared before the new tab is looked up, so choosing the current index
	 * leaves that tab checked.
	 */
	public void tabColorLineTwoTextChecked(int index) {
		TabColorLineTwoTextChild before = (TabColorLineTwoTextChild) llMain.getChildAt(checkIndex);

		before.llwaku.setBackgroundColor(Color.parseColor(LLUnChecked));// 非選択にする

		TabColorLineTwoTextChild after = (TabColorLineTwoTextChild) llMain.getChildAt(index);
		after.llwaku.setBackgroundColor(Color.parseColor(LLChecked));// 選択にする

		checkIndex = after.index;

	}

	public void tabColorLineTwoTextChecked(TabColorLineTwoTextChild after) {
		TabColorLineTwoTextChild before = (TabColorLineTwoTextChild) llMain.getChildAt(checkIndex);

		before.llwaku.setBackgroundColor(Color.parseColor(LLUnChecked));// 非選択にする

		after.llwaku.setBackgroundColor(Color.parseColor(LLChecked));// 選択にする

		checkIndex = after.index;

	}

	/**
	 * A one-argument overload, unlike View.scrollTo(int, int): it scrolls the inner
	 * HorizontalScrollView, not this view. It must run after layout, when getLeft and getWidth
	 * hold real values.
	 */
	public void scrollTo(int cnt) {
		// The target puts the child's center at the window's center: a child at left 720 with
		// width 144 in a 1080px window gives 720 + 72 − 540 = 252. Both halves are integer
		// divisions done before the sum is stored as a float.
		float locationX = llMain.getChildAt(cnt).getLeft() + (llMain.getChildAt(cnt).getWidth() / 2) - (hcv.getWidth() / 2);
		hcv.smoothScrollTo((int) locationX, 0);
	}

}
