/*
 * Extends the common tab strip with an optional text view spanning several tab widths.
 */
package com.melnedor.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.emoji.R;

public class TopTabView extends com.melnedor.common.view.TopTabView  {
	

	private TextView tv;

	public TopTabView(Context context, int width, int height, int childCount,
			int defaultChecked) {
		super(context, width, height, childCount, defaultChecked);
	}

	/**
	 * Passes 2 to setTextView.
	 */
	public void setTextView() {
		setTextView(2);
	}
	
	/**
	 * Adds a text view childCount tabs wide and as tall as the strip, 1 dip below the top; each
	 * call adds another view and replaces the one getTextView returns.
	 */
	public void setTextView(int childCount){
		tv = new TextView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidth * childCount, layoutHeight);
		lp.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dip1), 0, 0);
		tv.setLayoutParams(lp);
		
		llMain.addView(tv);
	}
	
	/**
	 * Returns null until setTextView has been called.
	 */
	public TextView getTextView(){
		return tv;
	}

}
