/*
 * Shows search results for the key passed in the intent, paging through three fields: page counts
 * the pages requested so far, loading blocks new requests while one is in flight, and lastPage
 * stops paging. initView issues the first request. The scroll listener issues each later one. The
 * searchMovielistLiveData observer appends replies to the list that the adapter and the click
 * handler share.
 */
package com.lorbemex.seedsearch.ui.activitys.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * 搜索结果: the plug-in's movies for the "key" extra, a page more each time the list is scrolled to
 * its end until a page comes back empty; a tap opens the details.
 */
@Route(path = "/search/act/search_result")
public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding, MainViewModel> {
    private SearchResultAdapter adapter;
    private List<Movie> list;
    private int page = 1;
    /**
     * Starts true because initView sends the first request before any reply; the scroll listener
     * waits for the observer to reset it.
     */
    private boolean loading = true;
    private boolean lastPage;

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
        viewBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom. For example, with page at 1,
                // reaching the end sets loading and asks for page 2; further scroll events do
                // nothing until that reply arrives.
                if (!loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    viewModel.searchMovie(key, ++page);
                }
            }
        });
        viewModel.searchMovie(key, page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initObservers() {
        viewModel.searchMovielistLiveData.observe(this, movies -> {
            loading = false;
            if (movies == null || movies.isEmpty()) {
                lastPage = true;
            } else {
                list.addAll(movies);
            }
            // Shows the toast only when nothing has been found across all pages, as with an empty
            // first page.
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
