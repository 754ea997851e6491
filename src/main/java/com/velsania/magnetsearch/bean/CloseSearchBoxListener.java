/*
 * Click listener that forwards each click, with the pressed view, to
 * SearchFavoriteActivity.closeSearchBox for the screen given at construction.
 */
package com.velsania.magnetsearch.bean;

import android.view.View;

import com.velsania.magnetsearch.ui.SearchFavoriteActivity;

public class CloseSearchBoxListener implements View.OnClickListener {
    private final SearchFavoriteActivity activity;

    public CloseSearchBoxListener(SearchFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchFavoriteActivity.closeSearchBox(activity, v);
    }
}
