/*
 * Shows the details of one Movie handed over through routing: it asks the view model for the
 * item's detail page, then renders its info lines, poster and up to three download links when the
 * result arrives. initView checks the movie and its detail URL, wires the three link buttons and
 * starts the view-model work; initObservers turns each view-model result into UI; downloadMovie
 * decides whether a chosen link may be queued. The downloads field is shared state between the
 * observer that fills it and the button listeners that read it. A missing movie, URL or info list
 * swaps the content for the blocked prompt.
 */
package com.lorbemex.seedsearch.ui.activitys.search;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.seedsearch.AppConfig;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.databinding.ActivityMovieDetailsBinding;
import com.lorbemex.seedsearch.ui.viewmodel.DownloadViewModel;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.DialogUtils;
import com.solneto.xbqcore.utils.FreeTrialsUtils;
import com.solneto.xbqcore.utils.NavigationUtils;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.List;

/**
 * 资源详情
 */
@Route(path = "/search/act/movie_details")
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding, DownloadViewModel> {


    /**
     * initView treats a null value as nothing to show and switches to the blocked prompt.
     */
    @Autowired
    Movie movie;

    /**
     * Set when a details result arrives; the link buttons, whose listeners index into this list,
     * stay hidden until then.
     */
    private List<MovieDetail.MoviceDownload> downloads;

    @Override
    protected void initView() {
        updataToolbarBac();
        setToolbarTitleRight("资源详情");
        // Both a missing movie and an empty detail URL end setup before any listener is set or any
        // request is sent.
        if (movie == null) {
            showBlockedPrompt();
            return;
        }
        String detailUrl = movie.getDetailUrl();
        if (TextUtils.isEmpty(detailUrl)) {
            showBlockedPrompt();
            return;
        }

        // Each listener reads its fixed index of downloads at click time, not when the listener is
        // attached.
        viewBinding.tvUrl1.setOnClickListener(v -> downloadMovie(downloads.get(0)));

        viewBinding.tvUrl2.setOnClickListener(v -> downloadMovie(downloads.get(1)));

        viewBinding.tvUrl3.setOnClickListener(v -> downloadMovie(downloads.get(2)));


        viewModel.findDownlaodingList();
        // The URL checked above is what gets requested; the result is rendered in the
        // findMovieDetailsLiveData observer.
        viewModel.getMovieDetails(detailUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_details;
    }

    @Override
    protected void initObservers() {


        // Null data or an empty info list hides the content; otherwise the poster, info text and
        // link buttons are refreshed together.
        viewModel.findMovieDetailsLiveData.observe(this, data -> {
            if (data == null) {
                showBlockedPrompt();
                return;
            }
            List<String> infos = data.getInfos();
            if(infos==null||infos.size()==0){
                showBlockedPrompt();
                return;
            }

            Glide.with(MovieDetailsActivity.this)
                    .load(movie.getImageUrl())
                    .error(R.drawable.ic_load_error)
                    .into(viewBinding.ivMovieIcon);
            String tips = "";
            // When the first line holds the director, no title line is present, so
            // the movie name is put in front.
            if (infos.get(0).trim().contains("导演")) {
                tips = "片名：" + movie.getName() + "\n";
            }
            // Example: infos ["导演：A", "主演：B"] for a movie named N give "片名：N\n导演：A\n主演：B\n"; every
            // entry, the last included, ends with a newline.
            for (String info : infos) {
                tips += info + "\n";

            }
            // Any <br> inside an entry becomes a newline after joining, so one entry may span
            // several displayed lines.
            tips=tips.replaceAll("<br>", "\n");

            downloads = data.getDownloads();
            int size = downloads.size();
            // Only the first three links get buttons; with five entries, the fourth and fifth are
            // not shown. Each branch also sets unused buttons to GONE, since an earlier result may
            // have made them visible.
            if (size >= 3) {
                viewBinding.tvUrl1.setVisibility(View.VISIBLE);
                viewBinding.tvUrl2.setVisibility(View.VISIBLE);
                viewBinding.tvUrl3.setVisibility(View.VISIBLE);
                viewBinding.tvUrl1.setText(downloads.get(0).getName());
                viewBinding.tvUrl2.setText(downloads.get(1).getName());
                viewBinding.tvUrl3.setText(downloads.get(2).getName());
            } else if (size == 2) {
                viewBinding.tvUrl1.setVisibility(View.VISIBLE);
                viewBinding.tvUrl2.setVisibility(View.VISIBLE);
                viewBinding.tvUrl3.setVisibility(View.GONE);

                viewBinding.tvUrl1.setText(downloads.get(0).getName());
                viewBinding.tvUrl2.setText(downloads.get(1).getName());
            } else if (size == 1) {
                viewBinding.tvUrl1.setVisibility(View.VISIBLE);
                viewBinding.tvUrl2.setVisibility(View.GONE);
                viewBinding.tvUrl3.setVisibility(View.GONE);

                viewBinding.tvUrl1.setText(downloads.get(0).getName());
            } else if (size == 0) {
                viewBinding.tvUrl1.setVisibility(View.GONE);
                viewBinding.tvUrl2.setVisibility(View.GONE);
                viewBinding.tvUrl3.setVisibility(View.GONE);
            }
            viewBinding.expandTextView.setText(tips);

        });


        viewModel.repeatDownloadLiveData.observe(this, data -> {
            // The flag picks one of two toasts; true reports that the task is already being
            // downloaded.
            if (data) {
                ToastUtils.showToast("任务已经开始下载，请勿重新下载");
            } else {
                ToastUtils.showToast("任务开始下载");

            }
        });

        viewModel.progressDialogLiveData.observe(this, data -> {
            if (data) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 添加下载任务，收费版本需开通会员或使用试用次数
     */
    public void downloadMovie(MovieDetail.MoviceDownload download) {
        // An empty link stops here with a toast, before any trial is counted.
        if (TextUtils.isEmpty(download.getDownurl())) {
            ToastUtils.showToast("下载链接解析失败");
            return;
        }

        // In the paid build without the BTSEARCH feature unlocked, each download uses one free
        // trial. Example: total 3, used 2 raises the count to 3 and adds the task; the next click
        // finds 3 < 3 false and shows the purchase dialog. A total of 0 or less goes straight to
        // the payment screen without counting anything.
        if (AppConfig.isToll() && !CacheUtils.canUse(FeatureEnum.BTSEARCH)) {
            String FEATURE = "download";
            int maxTiralCount = FreeTrialsUtils.getFreeTrials();//总次数
            int userTrialCount = FreeTrialsUtils.getUserTrialCount(FEATURE);//使用过的次数
            if (maxTiralCount > 0) {
                if (userTrialCount < maxTiralCount) {
                    FreeTrialsUtils.increaseUserTrialCount(FEATURE);
                    viewModel.addDownlaodInfo(download.getName(), download.getDownurl());
                } else {
                    DialogUtils.showConfirm(MovieDetailsActivity.this,
                            "提示",
                            "您好，您已试用了" + maxTiralCount + "次,试用次数已结束，如需使用请购买会员",
                            "购买会员", (dlg, which) -> {
                                dlg.dismiss();
                                NavigationUtils.goActPay(MovieDetailsActivity.this);
                            }, "取消", (dlg, which) -> {
                                dlg.dismiss();
                            });
                }

            } else {
                NavigationUtils.goActPay(MovieDetailsActivity.this);
            }
        }else{
            // Free build or unlocked feature: the task is added with no trial bookkeeping.
            viewModel.addDownlaodInfo(download.getName(), download.getDownurl());
        }
    }


    /**
     * Opens a fixed download address with an ACTION_VIEW intent, leaving the system to pick the
     * app that handles it.
     */
    public void downloadXunlei() {
        String url = "http://m.down.sandai.net/mobile/OfficialSite_MobileThunder2.apk";
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Hides the whole details container and shows the prompt view in its place; the observer calls
     * it again for empty results.
     */
    public void showBlockedPrompt() {
        viewBinding.container.setVisibility(View.GONE);
        viewBinding.tvSheildPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
