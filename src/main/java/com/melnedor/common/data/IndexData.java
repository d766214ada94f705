/*
 * Holds a list position and a word together with a click listener and a touch listener, through
 * plain getters and setters; every field stays zero or null until its setter is called.
 */
package com.melnedor.common.data;

import android.view.View;

public class IndexData {
	private int listIndex;
	private String word;
	private View.OnClickListener ocl;
	private View.OnTouchListener onTouchListener;
	public int getListIndex() {
		return listIndex;
	}
	public void setListIndex(int listIndex) {
		this.listIndex = listIndex;
	}
	public String getWord() {
		return word;
	}
	public void setWord(String word) {
		this.word = word;
	}
	public View.OnClickListener getOnClickListener() {
		return ocl;
	}
	public void setOnClickListener(View.OnClickListener ocl) {
		this.ocl = ocl;
	}
	public View.OnTouchListener getOnTouchListener() {
		return onTouchListener;
	}
	public void setOnTouchListener(View.OnTouchListener onTouchListener) {
		this.onTouchListener = onTouchListener;
	}
}
