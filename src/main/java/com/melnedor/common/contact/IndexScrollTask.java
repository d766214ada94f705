/*
 * Runnable that selects the list row given by the index entry's list index; the listener passed to
 * the constructor is not stored or used.
 */
package com.melnedor.common.contact;

import android.widget.ListView;

import com.melnedor.common.data.IndexData;

class IndexScrollTask implements Runnable {
  private final ListView listView;
  private final IndexData indexData;

  IndexScrollTask(final IndexClickListener indexClickListener,
      final ListView listView, final IndexData indexData) {
    this.listView = listView;
    this.indexData = indexData;
  }

  @Override
  public void run() {
    listView.setSelection(indexData.getListIndex());
  }
}
