/*
 * Builds one clickable horizontal row: a square icon on the left with the same margin on every
 * side, then a white label of a given width and text size. Both constructors set up the row in the
 * same way and differ only in how they fill the icon: from a Drawable, or from an int that is read
 * either as a drawable resource id or as a colour. The shared helper creates the icon view and
 * stores it in iv, so each constructor must call it before touching iv.
 */
package com.melnedor.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.common.R;

public class ImageTextView extends LinearLayout {
	
	/**
	 * Caller-supplied id, stored as given; nothing in this class reads it, so a click listener can
	 * read it back from the view passed to onClick.
	 */
	public int selectedId;
	private ImageView iv;
	
	public ImageTextView(Context context, String str, Drawable drawable, 
			int selectedId, float textSize, int width,
			OnClickListener listener) {
		super(context);
		
		this.selectedId = selectedId;
		this.setOnClickListener(listener);
		this.setBackgroundResource(android.R.drawable.list_selector_background);
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);

		setImageAndTextView(context, str, width, textSize);
		iv.setImageDrawable(drawable);
	}

	public ImageTextView(Context context, String str, int imgData, 
			int selectedId, float textSize, int width, boolean imgFlag,
			OnClickListener listener) {
		super(context);
		
		this.selectedId = selectedId;
		this.setOnClickListener(listener);
		this.setBackgroundResource(android.R.drawable.list_selector_background);
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);

		setImageAndTextView(context, str, width, textSize);
		// imgFlag picks how imgData is read: true means a drawable resource id and false means a
		// colour value; either way it becomes the icon's background, not its image.
		if(imgFlag){
			iv.setBackgroundResource(imgData);
		}else{
			iv.setBackgroundColor(imgData);
		}
	}

	private void setImageAndTextView(Context context, String str, int width, float textSize){
		// Icon side and margin are pixel sizes taken from dimension resources; with a margin on
		// all four sides, the icon takes up its side plus two margins of row width.
		int mWidth = context.getResources().getDimensionPixelSize(R.dimen.dip24);
		int margin = context.getResources().getDimensionPixelSize(R.dimen.dip12);
		
		LinearLayout.LayoutParams lpi = new LinearLayout.LayoutParams(mWidth, mWidth);
		lpi.setMargins(margin, margin, margin, margin);
		
		iv = new ImageView(context);
		iv.setLayoutParams(lpi);
		addView(iv);
		
		TextView tv = new TextView(context);
		tv.setText(str);
		// width goes straight in as the layout width, so it can be a pixel count or a LayoutParams
		// constant such as WRAP_CONTENT.
		tv.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(24);
		tv.setTextSize(textSize);
		addView(tv);
	}
}
