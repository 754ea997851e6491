/*
 * Binds finished download records into item_downloaded rows, showing each record's name. Clicks on
 * the delete button go to the adapter's item-child click listener, so the code owning the adapter
 * handles the removal.
 */
package com.lorbemex.seedsearch.ui.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;

import java.util.List;

public class DownloadedAdapter extends BaseQuickAdapter<BTDownloadInfo, BaseViewHolder> {
    private Context context;

    public DownloadedAdapter(@Nullable List<BTDownloadInfo> data, Context context) {
        super(R.layout.item_downloaded, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BTDownloadInfo item) {

        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.dele_task);
    }
}
