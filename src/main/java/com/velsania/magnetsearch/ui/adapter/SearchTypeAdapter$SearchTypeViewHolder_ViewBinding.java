/*
 * Puts the name, URL, index label and checkbox of one search-source row into a
 * SearchTypeAdapter.SearchTypeViewHolder, and clears them on unbind. Unlike the other bindings, it
 * looks views up through the app's ViewFinder rather than the library's Utils helper.
 */
package com.velsania.magnetsearch.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.ViewFinder;

public class SearchTypeAdapter$SearchTypeViewHolder_ViewBinding implements Unbinder {
  private SearchTypeAdapter.SearchTypeViewHolder target;

  public SearchTypeAdapter$SearchTypeViewHolder_ViewBinding(SearchTypeAdapter.SearchTypeViewHolder target,
      View source) {
    this.target = target;

    // The arguments are the row root, the view id, a description naming the target field, and the
    // expected widget class.
    target.searchTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_magnet_name, "field 'searchTitle'", TextView.class);
    target.urlName = ViewFinder.findRequiredViewAsType(source, R.id.tv_url, "field 'urlName'", TextView.class);
    target.positionTv = ViewFinder.findRequiredViewAsType(source, R.id.tv_icon, "field 'positionTv'", TextView.class);
    target.checkBox = ViewFinder.findRequiredViewAsType(source, R.id.cb_select, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SearchTypeAdapter.SearchTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind throws rather than clearing again.
    this.target = null;

    target.searchTitle = null;
    target.urlName = null;
    target.positionTv = null;
    target.checkBox = null;
  }
}
