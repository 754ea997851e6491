package com.velsania.magnetsearch.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.ViewFinder;

/**
 * Binds the history screen's back button, delete icon and list into the given activity, using the
 * same view ids as the favorites screen.
 */
public class SearchHistoryActivity_ViewBinding implements Unbinder {
  private SearchHistoryActivity target;

  public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target, View source) {
    this.target = target;

    target.tvBack = ViewFinder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.deleteImage = ViewFinder.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", ImageView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
