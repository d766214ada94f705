/*
 * Click handler that posts an IndexScrollTask to the list view, so the list jumps to the index
 * entry's position from the list's message queue rather than inside the click.
 */
package com.melnedor.common.contact;

import android.view.View;
import android.widget.ListView;

import com.melnedor.common.data.IndexData;

class IndexClickListener implements View.OnClickListener {
  private final ListView listView;
  private final IndexData indexData;

  IndexClickListener(final ListView listView, final IndexData indexData) {
    this.listView = listView;
    this.indexData = indexData;

  }


  @Override
  public void onClick(final View v) {
    listView.post(new IndexScrollTask(this, listView, indexData));
  }
}
