package com.melnedor.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.melnedor.common.util.ColorUtility;

/**
 * Header row of the contact list that shows one index word (e.g. "  ｱ") in white on the index
 * colour.
 */
public class IndexView extends TextView {

	public IndexView(Context context) {
		super(context);
		setTextColor(Color.WHITE);
		// setTextSize(float) takes scaled pixels, so the row grows with the user's font size.
		setTextSize(16);
		setTypeface(Typeface.DEFAULT_BOLD);
		setGravity(Gravity.CENTER_VERTICAL);
		// Same blue theme as the side index column of the contact screen.
		setBackgroundColor(ColorUtility.BLUE_INDEX_PAGE29);
	}
}
