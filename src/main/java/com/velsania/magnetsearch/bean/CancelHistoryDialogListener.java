/*
 * Dialog button callback that passes the dialog and the pressed button to
 * SearchHistoryActivity.dismissDialog.
 */
package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.ui.SearchHistoryActivity;

public class CancelHistoryDialogListener implements Dialog.ButtonCallback {

    @Override
    public void onClick(Dialog dialog, DialogAction which) {
        SearchHistoryActivity.dismissDialog(dialog, which);
    }
}
