/*
 * Dialog button callback that forwards the dialog and pressed button, with the screen given at
 * construction, to SearchFavoriteActivity.confirmDeleteAll.
 */
package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.ui.SearchFavoriteActivity;

public class ConfirmDeleteListener implements Dialog.ButtonCallback {
    private final SearchFavoriteActivity activity;

    public ConfirmDeleteListener(SearchFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, DialogAction which) {
        SearchFavoriteActivity.confirmDeleteAll(activity, dialog, which);
    }
}
