/*
 * A clickable single-line menu item: its label is indented by two spaces and drawn white at a
 * fixed width over the list selector background, and it carries a caller-supplied selectedId that
 * a click listener can read back from the view. The two constructors differ only in text size,
 * either a fixed 24 sp or a size the caller gives.
 */
package com.melnedor.common.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TypeText extends TextView {
	
	public int selectedId;
	
	public TypeText(Context context, String str, int selectedId, int width, OnClickListener listener) {
		super(context);
		
		this.selectedId = selectedId;
		setText("  " + str);
		setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
		setTextColor(Color.WHITE);
		setTextSize(24f);
		setOnClickListener(listener);
		setBackgroundResource(android.R.drawable.list_selector_background);
	}

	public TypeText(Context context, String str, int selectedId, int width, float textSize, OnClickListener listener) {
		super(context);

		this.selectedId = selectedId;
		setText("  " + str);
		setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
		setTextColor(Color.WHITE);
		// The value is read as sp.
		setTextSize(textSize);
		setOnClickListener(listener);
		setBackgroundResource(android.R.drawable.list_selector_background);
	}
}
