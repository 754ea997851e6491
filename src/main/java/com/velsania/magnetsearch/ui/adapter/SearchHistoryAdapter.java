/*
 * Shows past searches in a RecyclerView, one row per SearchHistory with its keyword and its
 * formatted time. Tapping a row opens a three-item dialog. Search again posts an EventMessage of
 * type 10 carrying the entry over EventBus and finishes the hosting activity. Copy puts the
 * keyword on the clipboard. Delete removes the entry from SearchHistoryManager and from the
 * adapter's list. The list is kept by reference and not copied, so clearHistories and deletes also
 * change the caller's list.
 */
package com.velsania.magnetsearch.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.EventMessage;
import com.velsania.magnetsearch.bean.ListDialog;
import com.velsania.magnetsearch.bean.SearchHistory;
import com.velsania.magnetsearch.bean.SearchHistoryManager;
import com.velsania.magnetsearch.bean.ClipboardHelper;
import com.velsania.magnetsearch.bean.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder> {
    /**
     * The constructor accepts only an Activity, so the search-again branch can cast this back to
     * Activity and finish it.
     */
    public Context context;

    public List<SearchHistory> histories;

    public SearchHistoryAdapter(Activity activity, List<SearchHistory> histories) {
        this.context = activity;
        this.histories = histories;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return histories == null ? 0 : histories.size();
    }

    /**
     * Requires a non-null list. It empties the shared list in place and then redraws.
     */
    public void clearHistories() {
        histories.clear();
        notifyDataSetChanged();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.searchKeyText)
        public TextView searchKeyText;
        @BindView(R.id.searchTimeText)
        public TextView searchTimeText;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, null);
        return new HistoryViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // A null entry leaves the row unbound.
        final SearchHistory history = histories.get(position);
        if (history == null) {
            return;
        }
        holder.searchKeyText.setText(history.keyword);
        // searchTime is read as epoch milliseconds and formatted in the device locale's default
        // date-time style.
        Date date = new Date(history.searchTime);
        DateFormat format = DateFormat.getDateTimeInstance();

        holder.searchTimeText.setText(format.format(date));
        // The listener captures this bind's position and entry, and a later delete removes by that
        // captured position.
        holder.itemView.setOnClickListener(view -> onHistoryClicked(position, history, view));
    }

    private void onHistoryClicked(int position, final SearchHistory history, View view) {
        showOptionsDialog(position, history);
    }

    private void showOptionsDialog(final int position, final SearchHistory history) {
        new ListDialog.ListDialogBuilder(context)
                .title(history.keyword)
                .titleColor(context.getResources().getColor(R.color.text_dialog_title))
                .items(context.getString(R.string.search_again), context.getString(R.string.copy_it), context.getString(R.string.delete))
                .itemsColor(context.getResources().getColor(R.color.colorAccent))
                .setItemClickListener(new ListDialog.ListDialogItemCallback() {
                    @Override
                    public void onItemClick(ListDialog listDialog, View itemView, int which, CharSequence text) {
                        // which is the index into items(): 0 is search again, 1 is copy, 2 is
                        // delete.
                        if (which == 0) {
                            // "再次搜索"
                            EventMessage eventMessage = new EventMessage();
                            // Type 10 tags the message for its EventBus subscriber, and the chosen
                            // entry travels in deliverObject.
                            eventMessage.setType(10);
                            eventMessage.deliverObject = history;
                            EventBus.getDefault().post(eventMessage);
                            ((Activity) context).finish();
                        } else if (which == 1) {
                            // "复制"
                            ClipboardHelper.copy(history.keyword);
                            ToastHelper.show(context.getString(R.string.add_to_clipboard));
                        } else if (which == 2) {
                            // "删除"
                            SearchHistoryManager.getInstance().delete(history);
                            // The entry is deleted from the stored history first, then from the
                            // in-memory list at the captured index, and all rows are rebound.
                            SearchHistoryAdapter.this.histories.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                })
                .show();
        notifyDataSetChanged();
    }
}
