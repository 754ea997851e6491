package com.lorbemex.seedsearch.ui.activitys.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.databinding.ActivitySearchResultBinding;
import com.lorbemex.seedsearch.ui.adapters.SearchResultAdapter;
import com.lorbemex.seedsearch.ui.viewmodel.MainViewModel;
import com.lorbemex.seedsearch.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果: the plug-in's movies for the "key" extra; a tap opens the details.
 */
@Route(path = "/search/act/search_result")
public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding, MainViewModel> {
    private SearchResultAdapter adapter;
    private List<Movie> list;

    @Override
    protected void initView() {
        updataToolbarBac();
        String key = getIntent().getStringExtra("key");
        setToolbarTitleRight(key);

        list = new ArrayList<>();
        adapter = new SearchResultAdapter(list, this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Navigations.goActMovieDetails(list.get(position));
        });
        viewModel.searchMovie(key, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initObservers() {
        viewModel.searchMovielistLiveData.observe(this, movies -> {
            list.clear();
            if (movies != null) list.addAll(movies);
            if (list.isEmpty()) ToastUtils.showToast("没有找到相关资源");
            adapter.setNewData(list);
        });
        viewModel.progressDialogLiveData.observe(this, show -> {
            if (show) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });
    }
}
