package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.R;

public class StringRes {
    public static final int TITLE_CLEAR_HISTORY = R.string.dialog_clear_history_title;
    public static final int TITLE_DELETE_ALL = R.string.dialog_delete_all_title;
    public static final int MESSAGE_DELETE_ALL = R.string.dialog_delete_all_message;
    public static final int ACTION_CONFIRM = R.string.dialog_confirm;
}
