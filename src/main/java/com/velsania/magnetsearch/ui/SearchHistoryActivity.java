package com.velsania.magnetsearch.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsania.magnetsearch.bean.DataManager;
import com.velsania.magnetsearch.bean.LayoutRes;
import com.velsania.magnetsearch.bean.Dialog;
import com.velsania.magnetsearch.bean.StringRes;
import com.velsania.magnetsearch.bean.BackClickListener;
import com.velsania.magnetsearch.bean.ClearHistoryClickListener;
import com.velsania.magnetsearch.bean.Analytics;
import com.velsania.magnetsearch.bean.CancelHistoryDialogListener;
import com.velsania.magnetsearch.bean.ConfirmClearListener;
import com.velsania.magnetsearch.bean.IdRes;
import com.velsania.magnetsearch.bean.DialogAction;
import com.velsania.magnetsearch.ui.adapter.SearchHistoryAdapter;

import java.util.List;

/**
 * Shows the search history and allows clearing it after a confirmation dialog.
 */
public class SearchHistoryActivity extends AppCompatActivity {
    RecyclerView historyList;
    TextView backButton;
    ImageView clearButton;

    private SearchHistoryAdapter adapter;

    /**
     * The static helpers let the listener classes call the private methods of this activity.
     */
    public static void finishFromButton(SearchHistoryActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void dismissDialog(Dialog dialog, DialogAction type) {
        dismissHistoryDialog(dialog, type);
    }

    public static void showClearDialog(SearchHistoryActivity activity, View view) {
        activity.showClearHistoryDialog(view);
    }

    public static void confirmClearHistory(SearchHistoryActivity activity, Dialog dialog, DialogAction type) {
        activity.clearAllHistory(dialog, type);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private static void dismissHistoryDialog(Dialog dialog, DialogAction type) {
        dialog.dismiss();
    }

    /**
     * The store is cleared first, then the adapter is emptied and refreshed so the screen matches,
     * and the dialog is closed last.
     */
    private void clearAllHistory(Dialog dialog, DialogAction type) {
        DataManager.getInstance().clearHistory();
        adapter.clearHistories();
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        Analytics.getInstance().logEvent("delete_all_history");
    }

    private void showClearHistoryDialog(View view) {
        new Dialog.Builder(this)
                .setTitle(StringRes.TITLE_CLEAR_HISTORY)
                .setMessage(StringRes.MESSAGE_DELETE_ALL)
                .setPositiveText(StringRes.ACTION_CONFIRM)

                .setNegativeListener(new CancelHistoryDialogListener())
                .setPositiveListener(new ConfirmClearListener(this))
                .show();
    }

    private void bindViews() {
        // The title view acts as the back control and the search-button id as the clear control;
        // the field types must match the layout's views.
        backButton = findViewById(IdRes.ID_TITLE);//标题
        clearButton = findViewById(IdRes.ID_SEARCH_BUTTON);//按钮
        historyList = findViewById(IdRes.ID_LIST);//列表
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.LAYOUT_HISTORY);
        bindViews();
        Analytics.getInstance().logEvent("enter_history_activity");
        backButton.setOnClickListener(new BackClickListener(this));
        clearButton.setOnClickListener(new ClearHistoryClickListener(this));
        List history = DataManager.getInstance().getHistory();
        adapter = new SearchHistoryAdapter(this, history);
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(new LinearLayoutManager(this));
    }
}
