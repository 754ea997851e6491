/*
 * Dialog button callback that forwards the dialog and pressed button, with the screen given at
 * construction, to SearchHistoryActivity.confirmClearHistory.
 */
package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.ui.SearchHistoryActivity;

public class ConfirmClearListener implements Dialog.ButtonCallback {
    private final SearchHistoryActivity activity;

    public ConfirmClearListener(SearchHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, DialogAction which) {
        SearchHistoryActivity.confirmClearHistory(activity, dialog, which);
    }
}
