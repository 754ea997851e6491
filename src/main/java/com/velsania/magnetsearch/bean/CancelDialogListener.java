/*
 * Dialog button callback that passes the dialog and the pressed button to
 * SearchFavoriteActivity.dismissFromDialog.
 */
package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.ui.SearchFavoriteActivity;

public class CancelDialogListener implements Dialog.ButtonCallback {

    @Override
    public void onClick(Dialog dialog, DialogAction which) {
        SearchFavoriteActivity.dismissFromDialog(dialog, which);
    }
}
