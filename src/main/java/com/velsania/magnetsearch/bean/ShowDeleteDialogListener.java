/*
 * Click listener that forwards each tap to SearchFavoriteActivity's static showDeleteDialog,
 * passing the activity it was built with and the tapped view.
 */
package com.velsania.magnetsearch.bean;

import android.view.View;

import com.velsania.magnetsearch.ui.SearchFavoriteActivity;

public class ShowDeleteDialogListener implements View.OnClickListener {
    private final SearchFavoriteActivity activity;

    public ShowDeleteDialogListener(SearchFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchFavoriteActivity.showDeleteDialog(activity, v);
    }
}
