/*
 * Lists the magnet search sources, one row per MagnetRule. Each row shows a 1-based index, the
 * upper-cased site name with a coloured checking or invalid suffix, the URL, and a checkbox ticked
 * for the rule whose type equals MainActivity.savedSearchType. Tapping a row or its checkbox
 * selects that rule. Selection writes the rule's type into MainActivity's two static fields, loads
 * a custom source for types 11 and up, posts type 8 on MessageBus, and redraws every row so only
 * the new choice stays ticked.
 */
package com.velsania.magnetsearch.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velsania.magnetsearch.R;
import com.velsania.magnetsearch.bean.MagnetRule;
import com.velsania.magnetsearch.bean.MessageBus;
import com.velsania.magnetsearch.source.CustomSource;
import com.velsania.magnetsearch.ui.MainActivity;

import java.util.List;

public class SearchTypeAdapter extends RecyclerView.Adapter<SearchTypeAdapter.SearchTypeViewHolder> {
    public Context context;

    /**
     * Held by reference. Each rule's isChecking and isValid flags decide the title styling at bind
     * time.
     */
    public List<MagnetRule> rules;

    public SearchTypeAdapter(Activity activity, List<MagnetRule> rules) {
        this.context = activity;
        this.rules = rules;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return rules == null ? 0 : rules.size();
    }

    public class SearchTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_magnet_name)
        TextView searchTitle;
        @BindView(R.id.tv_url)
        TextView urlName;
        @BindView(R.id.tv_icon)
        TextView positionTv;
        @BindView(R.id.cb_select)
        CheckBox checkBox;

        /**
         * Shadows RecyclerView.ViewHolder's own itemView, and both hold the same row root.
         */
        View itemView;

        public SearchTypeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SearchTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_source, null);
        return new SearchTypeViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SearchTypeViewHolder holder, int position) {
        final MagnetRule rule = rules.get(position);
        if (rule == null) {
            return;
        }
        // The label is 1-based: position 0 shows "1".
        holder.positionTv.setText(String.valueOf(position + 1));
        // Checking wins over validity, so a rule being checked shows the blue suffix whatever
        // isValid holds.
        if (rule.isChecking) {
            SpannableString spannableString = new SpannableString(rule.getSite().toUpperCase() + context.getResources().getString(R.string.is_checking));
            ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
            // The span starts just after the site name and covers the suffix. For example, site
            // "abc" with a 6-character suffix colours characters 3 to 9.
            spannableString.setSpan(span, rule.getSite().length(), rule.getSite().length() + context.getResources().getString(R.string.is_checking).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.searchTitle.setText(spannableString);
        } else if (rule.isValid) {
            holder.searchTitle.setText(rule.getSite().toUpperCase());
        } else {
            SpannableString spannableString = new SpannableString(rule.getSite().toUpperCase() + context.getResources().getString(R.string.is_invalid));
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(span, rule.getSite().length(), rule.getSite().length() + context.getResources().getString(R.string.is_invalid).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.searchTitle.setText(spannableString);
        }
        holder.urlName.setText(rule.getUrl());
        // The tick is recomputed from savedSearchType on every bind, so a recycled row never keeps
        // the previous row's state.
        if (rule.getType() == MainActivity.savedSearchType) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(view -> onItemClick(holder, rule,view));
        holder.checkBox.setOnClickListener(v -> onCheckBoxClick(holder, rule,v));
    }

    private void onCheckBoxClick(SearchTypeViewHolder holder, MagnetRule rule, View view) {
        selectRule(holder,rule);
    }

    private void onItemClick(SearchTypeViewHolder holder,MagnetRule rule, View view) {
       selectRule(holder,rule);
    }

    private void selectRule(SearchTypeViewHolder holder,MagnetRule rule) {
        // Ticks at once for feedback. The full rebind below unticks the previously saved rule.
        holder.checkBox.setChecked(true);
        MainActivity.searchType = rule.getType();
        MainActivity.savedSearchType = rule.getType();
        // types from 11 on are user-defined sources
        if (rule.getType() >= 11) {
            CustomSource.load(rule.getSite());
        }
        // Posted only after both static fields hold the new type, so listeners that read them see
        // the selected source.
        MessageBus.postType(8);
        notifyDataSetChanged();
    }
}
