/*
 * Click listener that forwards each click, with the pressed view, to
 * SearchHistoryActivity.showClearDialog for the screen given at construction.
 */
package com.velsania.magnetsearch.bean;

import android.view.View;

import com.velsania.magnetsearch.ui.SearchHistoryActivity;

public class ClearHistoryClickListener implements View.OnClickListener {
    private final SearchHistoryActivity activity;

    public ClearHistoryClickListener(SearchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchHistoryActivity.showClearDialog(activity, v);
    }
}
