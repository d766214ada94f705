/*
 * Turns a list of IndexData into centered, clickable word rows for a list view, each row an inner
 * LinearLayout holding one TextView. getView builds a row the first time and afterwards reuses a
 * recycled row, rewriting its word and listeners in place. Every row reads the text color and
 * width that the constructor stored on the adapter.
 */
package com.melnedor.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnedor.common.R;
import com.melnedor.common.data.IndexData;

import java.util.List;

public class IndexDataAdapter extends ArrayAdapter<IndexData>
{
	private Context context;
	private List<IndexData> lId;
	private int textColor;		// テキストの色
	private int width;			// 横幅サイズ
	
	public IndexDataAdapter(Context context, List<IndexData> lId)
	{
		super(context, 0, lId);
		this.lId = lId;
		this.context = context;
		this.textColor = Color.WHITE;
		
		// デフォルトでは横幅は dip5 の5倍
		final int defaultSize = context.getResources().getDimensionPixelSize(R.dimen.dip5);
		// For example, if dip5 resolves to 10 px, the default row width is 50 px.
		this.width = defaultSize * 5;
	}
	
	public IndexDataAdapter(Context context, List<IndexData> lId, int color)
	{
		super(context, 0, lId);
		this.lId = lId;
		this.context = context;
		this.textColor = color;
		
		final int defaultSize = context.getResources().getDimensionPixelSize(R.dimen.dip5);
		this.width = defaultSize * 5;
	}
	
	public IndexDataAdapter(Context context, List<IndexData> lId, int color, int width)
	{
		super(context, 0, lId);
		this.lId = lId;
		this.context = context;
		this.textColor = color;
		this.width = width;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View thisView = null;
		
		if (convertView == null)
		{
			thisView = new IndexWordView(context, lId.get(position));
		}
		else
		{
			((IndexWordView) convertView).invalidateListItem(lId.get(position));
			thisView = convertView;
		}
		
		return thisView;
	}
	
	class IndexWordView extends LinearLayout
	{
		TextView tv;
		
		public IndexWordView(Context context, IndexData id)
		{
			super(context);
			
			tv = new TextView(context);
			tv.setText(id.getWord());
			tv.setTextSize(16);
			tv.setTextColor(textColor);
			tv.setGravity(Gravity.CENTER);
			
			// サイズ
			final int defaultSize = context.getResources().getDimensionPixelSize(R.dimen.dip5);
			final int textHeight = defaultSize * 4;
			// The text is one dip5 narrower than the row and four dip5 tall; with dip5 at 10 px
			// and the default width, that is 40 by 40 px.
			LayoutParams lp = new LayoutParams(width - defaultSize, textHeight);
			tv.setLayoutParams(lp);
			addView(tv);
			
			// イベントのレジスタ
			setOnClickListener(id.getOnClickListener());
			setOnTouchListener(id.getOnTouchListener());
			
			setBackgroundResource(android.R.drawable.list_selector_background);
			setGravity(Gravity.CENTER_HORIZONTAL);
		}
		
		public void invalidateListItem(IndexData id)
		{
			tv.setText(id.getWord());
			setOnClickListener(id.getOnClickListener());
			setOnTouchListener(id.getOnTouchListener());
		}
	}
}
