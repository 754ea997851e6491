/*
 * Puts the keyword and time labels of one history row into a
 * SearchHistoryAdapter.HistoryViewHolder, and releases them on unbind. The holder's constructor
 * starts this through ButterKnife.bind.
 */
package com.velsania.magnetsearch.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.magnetsearch.R;

public class SearchHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.HistoryViewHolder target;

  public SearchHistoryAdapter$HistoryViewHolder_ViewBinding(SearchHistoryAdapter.HistoryViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout, or construction fails with an error naming the field.
    target.searchKeyText = Utils.findRequiredViewAsType(source, R.id.searchKeyText, "field 'searchKeyText'", TextView.class);
    target.searchTimeText = Utils.findRequiredViewAsType(source, R.id.searchTimeText, "field 'searchTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.HistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchKeyText = null;
    target.searchTimeText = null;
  }
}
