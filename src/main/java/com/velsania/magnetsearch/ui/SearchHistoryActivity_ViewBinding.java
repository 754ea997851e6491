/*
 * Attaches the history screen's back label, clear icon and list to a SearchHistoryActivity, and
 * detaches them again. The constructor fills the three activity fields from the root view, and
 * unbind nulls the same three.
 */
package com.velsania.magnetsearch.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.magnetsearch.R;

public class SearchHistoryActivity_ViewBinding implements Unbinder {
  private SearchHistoryActivity target;

  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target, View source) {
    this.target = target;

    // The back label uses the tv_back id, which the favorites binding also uses for its title
    // field.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'backButton'", TextView.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'clearButton'", ImageView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'historyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeated unbind throws above.
    this.target = null;

    target.backButton = null;
    target.clearButton = null;
    target.historyList = null;
  }
}
