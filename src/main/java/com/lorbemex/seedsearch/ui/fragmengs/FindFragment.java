/*
 * Loads the find list on first setup. initView wires a three-column grid to the shared list and
 * asks the view model for the list; the findMovielistLiveData observer then replaces the list's
 * contents with each reply. The search icon opens a SearchFragment whose search clicks go to a
 * SearchCallBack. A tap on a grid item opens that movie's details through Navigations.
 */
package com.lorbemex.seedsearch.ui.fragmengs;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.customize.searchbox.SearchFragment;
import com.lorbemex.seedsearch.databinding.FragmentFindBinding;
import com.lorbemex.seedsearch.ui.adapters.FindAdapter;
import com.lorbemex.seedsearch.ui.viewmodel.MainViewModel;
import com.lorbemex.seedsearch.utils.Navigations;
import com.solneto.xbqcore.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Discovery page: a grid of the plug-in's found movies, a tap opens the details; the search icon
 * goes through SearchCallBack as on the home page.
 */
public class FindFragment extends BaseFragment<FragmentFindBinding, MainViewModel> {
    private FindAdapter adapter;
    private List<Movie> list;
    /**
     * Created once in initView and shown again under the same tag on each icon tap.
     */
    private SearchFragment searchFragment = null;

    public FindFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        searchFragment = SearchFragment.newInstance();
        adapter = new FindAdapter(list, getActivity());

        viewBinding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        viewBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the same list the adapter was given, so it stays in step after
            // setNewData.
            Navigations.goActMovieDetails(list.get(position));
        });

        searchFragment.setOnSearchClickListener(new SearchCallBack(getContext()));
        viewBinding.ivSearch.setOnClickListener(v -> {
            searchFragment.showFragment(getFragmentManager(), "SearchFragment");
        });
        viewModel.getFindList();
    }

    @Override
    protected void initObservers() {
        viewModel.findMovielistLiveData.observe(this, movies -> {
            // Each reply replaces the whole list rather than adding to it; a null reply leaves it
            // empty.
            list.clear();
            if (movies != null) list.addAll(movies);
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
