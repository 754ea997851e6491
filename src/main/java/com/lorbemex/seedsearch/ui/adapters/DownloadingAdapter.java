/*
 * Binds active download records into item_downloading rows: name, status label, sizes, speed,
 * percentage and a start or stop icon. Records with no downloaded size yet get blank text fields;
 * the others have their numeric strings parsed and formatted through string resources. Clicks on
 * the start and delete icons go to the adapter's item-child click listener.
 */
package com.lorbemex.seedsearch.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;
import com.lorbemex.seedsearch.utils.FileTools;

import java.util.List;

public class DownloadingAdapter extends BaseQuickAdapter<BTDownloadInfo, BaseViewHolder> {
    private Context context;
    /**
     * Indexed directly by the record's type, so valid types run from 0 to 5.
     */
    private String[] types = {"已暂停", "正在校验文件...", "正在下载...", "下载完成", "正在暂停...", "正在解析..."};

    public DownloadingAdapter(@Nullable List<BTDownloadInfo> data, Context context) {
        super(R.layout.item_downloading, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BTDownloadInfo item) {
        float percentage = item.getPercentage();

        // Registered before the early return, so the icons stay clickable on rows that have no
        // size yet.
        helper.addOnClickListener(R.id.iv_start_task)
                .addOnClickListener(R.id.iv_dele_task);
        String name = item.getName();
        helper.setText(R.id.tv_name, name);
        // Tasks without a size yet show only their name; what a recycled view showed is cleared.
        if (TextUtils.isEmpty(item.getDownloadSize())) {
            helper.setText(R.id.tv_download_state, "").setText(R.id.tv_down_size, "")
                    .setText(R.id.tv_down_speed, "").setText(R.id.tv_download_schedule, "");
            Glide.with(context)
                    .load(R.drawable.ic_download1)
                    .into((ImageView) helper.getView(R.id.iv_start_task));
            return;
        }

        long downloadSize = Long.parseLong(item.getDownloadSize().trim());
        // Total size is estimated from the downloaded bytes and the percentage: 50,000,000 bytes
        // at 25.0 gives 50,000,000 / 25 × 100 = 200,000,000. The division is done in float; a
        // percentage of 0 gives infinity, which the cast turns into Long.MAX_VALUE.
        long totleSize = (long) ((downloadSize / percentage) * 100);

        String downSize = String.format(context.getResources().getString(R.string.tv_down_count), FileTools.convertFileSize(totleSize), FileTools.convertFileSize(downloadSize));
        String downspeed = String.format(context.getResources().getString(R.string.tv_down_speed), FileTools.convertFileSize(Long.parseLong(item.getSpeed().trim())));
        // A percentage of 25.0 becomes "25.00" inside the template, and the percent sign is
        // appended after formatting.
        String downschedule = String.format(context.getResources().getString(R.string.tv_down_percentage), String.format("%.2f", percentage).trim()) + "%";
        int type = item.getType();

        //暂停
        if (type == 2 || type == 5) {
            Glide.with(context)
                    .load(R.drawable.ic_stop)
                    .into((ImageView) helper.getView(R.id.iv_start_task));
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_download1)
                    .into((ImageView) helper.getView(R.id.iv_start_task));
        }

        helper.setText(R.id.tv_download_state, types[type])
                .setText(R.id.tv_name, name)
                .setText(R.id.tv_down_size, downSize)
                .setText(R.id.tv_down_speed, downspeed)
                .setText(R.id.tv_download_schedule, downschedule);
    }
}
