package com.velsania.magnetsearch.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.ViewFinder;

/**
 * Binds the search favorites screen's views into fields of the given activity. Each lookup goes
 * through findRequiredViewAsType, which takes the field name as a description so a missing or
 * mistyped view can be reported by field.
 */
public class SearchFavoriteActivity_ViewBinding implements Unbinder {
  private SearchFavoriteActivity target;

  public SearchFavoriteActivity_ViewBinding(SearchFavoriteActivity target, View source) {
    this.target = target;

    target.tvBack = ViewFinder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.deleteImage = ViewFinder.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", ImageView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchImage = ViewFinder.findRequiredViewAsType(source, R.id.searchImage, "field 'searchImage'", ImageView.class);
    // The search box is bound as an AutoCompleteTextView, so the layout's searchEdit view must be
    // of that type for the cast to succeed.
    target.searchEdit = ViewFinder.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", AutoCompleteTextView.class);
  }
}
