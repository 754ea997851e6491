/*
 * Lists the stored search history, read once from DataManager in onCreate, and offers a
 * confirmation dialog that clears it. Static helpers take the activity or dialog as arguments, so
 * separate listener classes can reach the private methods behind the back and clear controls.
 */
package com.velsania.magnetsearch.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsania.magnetsearch.bean.DataManager;
import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.Dialog;
import com.velsania.magnetsearch.bean.BackClickListener;
import com.velsania.magnetsearch.bean.ClearHistoryClickListener;
import com.velsania.magnetsearch.bean.Analytics;
import com.velsania.magnetsearch.bean.CancelHistoryDialogListener;
import com.velsania.magnetsearch.bean.ConfirmClearListener;
import com.velsania.magnetsearch.bean.DialogAction;
import com.velsania.magnetsearch.bean.SearchHistory;
import com.velsania.magnetsearch.ui.adapter.SearchHistoryAdapter;

import java.util.List;

public class SearchHistoryActivity extends AppCompatActivity {
    RecyclerView historyList;
    TextView backButton;
    ImageView clearButton;

    private SearchHistoryAdapter adapter;

    public static void finishFromButton(SearchHistoryActivity activity, View view) {
        activity.onBackClicked(view);
    }

    /**
     * Only dismisses the dialog; the action type is ignored.
     */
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
     * Clears storage first, then the adapter's own data, then notifies so the list redraws empty.
     * After that it dismisses the dialog and logs the event.
     */
    private void clearAllHistory(Dialog dialog, DialogAction type) {
        DataManager.getInstance().clearHistory();
        adapter.clearHistories();
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        Analytics.getInstance().logEvent("delete_all_history");
    }

    private void showClearHistoryDialog(View view) {
        // The negative listener only cancels; the positive listener holds this activity so it can
        // run the clear.
        new Dialog.Builder(this)
                .setTitle(R.string.dialog_clear_history_title)
                .setMessage(R.string.dialog_delete_all_message)
                .setPositiveText(R.string.dialog_confirm)

                .setNegativeListener(new CancelHistoryDialogListener())
                .setPositiveListener(new ConfirmClearListener(this))
                .show();
    }

    private void bindViews() {
        // The title view acts as the back control and the delete icon as the clear control; the
        // field types must match the layout's views.
        backButton = findViewById(R.id.tv_back);//标题
        clearButton = findViewById(R.id.deleteImage);//按钮
        historyList = findViewById(R.id.recyclerView);//列表
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        // Views must be bound after setContentView and before the listeners and adapter below use
        // them.
        bindViews();
        Analytics.getInstance().logEvent("enter_history_activity");
        backButton.setOnClickListener(new BackClickListener(this));
        clearButton.setOnClickListener(new ClearHistoryClickListener(this));
        // Fetched once; the adapter shows this snapshot until a clear empties it.
        List<SearchHistory> history = DataManager.getInstance().getHistory();
        adapter = new SearchHistoryAdapter(this, history);
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(new LinearLayoutManager(this));
    }
}
