package com.velsania.magnetsearch.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.ViewFinder;

/**
 * Binds the two text views of a history row into its holder.
 */
public class SearchHistoryAdapter$SearchTypeViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.SearchTypeViewHolder target;

  public SearchHistoryAdapter$SearchTypeViewHolder_ViewBinding(SearchHistoryAdapter.SearchTypeViewHolder target,
      View source) {
    this.target = target;

    target.searchKeyText = ViewFinder.findRequiredViewAsType(source, R.id.searchKeyText, "field 'searchKeyText'", TextView.class);
    // Both ids must exist in item_search_history or binding fails.
    target.searchTimeText = ViewFinder.findRequiredViewAsType(source, R.id.searchTimeText, "field 'searchTimeText'", TextView.class);
  }
}
