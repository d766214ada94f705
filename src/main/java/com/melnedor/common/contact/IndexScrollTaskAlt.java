/*
 * Runnable that selects the list row given by the index entry's list index; the listener passed to
 * the constructor is not stored or used.
 */
package com.melnedor.common.contact;

import android.widget.ListView;

import com.melnedor.common.data.IndexData;

class IndexScrollTaskAlt implements Runnable {
	private final ListView listView;
	private final IndexData indexData;

	IndexScrollTaskAlt(final IndexClickListenerAlt indexClickListenerAlt,
				   final ListView listView, final IndexData indexData) {
		this.listView = listView;
		this.indexData = indexData;
	}

	@Override
	public void run() {
		listView.setSelection(indexData.getListIndex());
	}
}
