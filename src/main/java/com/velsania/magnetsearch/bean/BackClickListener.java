/*
 * Click listener that forwards each click, with the pressed view, to
 * SearchHistoryActivity.finishFromButton for the screen given at construction.
 */
package com.velsania.magnetsearch.bean;

import android.view.View;

import com.velsania.magnetsearch.ui.SearchHistoryActivity;

public class BackClickListener implements View.OnClickListener {
    private final SearchHistoryActivity activity;

    public BackClickListener(SearchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchHistoryActivity.finishFromButton(activity, v);
    }
}
