/*
 * Attaches the favorites screen's title label, delete icon, list, search icon and search input to
 * a SearchFavoriteActivity, and detaches them later. The constructor looks up each required view
 * under the given root and stores it in the activity's field. unbind nulls those same fields and
 * works only once per binding.
 */
package com.velsania.magnetsearch.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.magnetsearch.R;

public class SearchFavoriteActivity_ViewBinding implements Unbinder {
  private SearchFavoriteActivity target;

  public SearchFavoriteActivity_ViewBinding(SearchFavoriteActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another class. The
    // quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'titleView'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteButton'", ImageView.class);
    target.favoriteList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'favoriteList'", RecyclerView.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchImage, "field 'searchButton'", ImageView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchInput'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    SearchFavoriteActivity target = this.target;
    // The first unbind clears target, so a second call stops here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.deleteButton = null;
    target.favoriteList = null;
    target.searchButton = null;
    target.searchInput = null;
  }
}
