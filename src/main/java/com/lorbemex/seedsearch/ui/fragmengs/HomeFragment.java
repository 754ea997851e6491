/*
 * Shows a scrolling tag cloud of movies on the home screen and gives access to a search box.
 * initView sets up the planet view and its adapter, links the search icon to a SearchFragment
 * whose clicks go to SearchCallBack, and asks MainViewModel for the movie list. When the list
 * arrives, the observer stores it, hands it to the adapter and rebuilds the tags; tapping a tag
 * opens that movie's detail screen. A second observer shows or hides a progress dialog.
 */
package com.lorbemex.seedsearch.ui.fragmengs;

import android.content.Context;
import android.os.Bundle;

import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.customize.searchbox.SearchFragment;
import com.lorbemex.seedsearch.databinding.FragmentHomeBinding;
import com.lorbemex.seedsearch.ui.adapters.HomePlanetAdapter;
import com.lorbemex.seedsearch.ui.viewmodel.MainViewModel;
import com.lorbemex.seedsearch.utils.Navigations;
import com.solneto.xbqcore.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding, MainViewModel> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private HomePlanetAdapter adapter;
    private List<Movie> list;
    private SearchFragment searchFragment = null;

    public HomeFragment() {
    }

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        searchFragment = SearchFragment.newInstance();
        adapter = new HomePlanetAdapter();

        viewBinding.soulPlanetView.setAdapter(adapter);
        viewBinding.soulPlanetView.setScrollSpeed(50f);
        viewBinding.soulPlanetView.setOnTagClickListener((parent, view, position) -> {
            // The position is checked against the list held right now, because the list starts
            // empty and the observer later replaces it, possibly with null. A tag with no matching
            // movie, or any exception while opening details, leads to nothing.
            if (list != null && position < list.size()) {
                try {

                    Movie movie = list.get(position);
                    Navigations.goActMovieDetails(movie);

                } catch (Exception e) {

                }
            }
        });

        // The callback gets its context now; the search box itself appears only when the icon is
        // tapped.
        searchFragment.setOnSearchClickListener(new SearchCallBack(getContext()));
        viewBinding.ivSearch.setOnClickListener(v -> {
            searchFragment.showFragment(getFragmentManager(), "SearchFragment");
        });
        viewModel.getPlanetList();
    }

    @Override
    protected void initObservers() {
        viewModel.planetlistLiveData.observe(this, list -> {
            // The lambda parameter hides the field, so this stores the observed list itself, not a
            // copy, and the tag click handler reads from it.
            this.list = list;
            adapter.setList(list);
            // Rebuilds the tags from the adapter so the cloud matches the list just set.
            viewBinding.soulPlanetView.initFromAdapter();
        });
        viewModel.progressDialogLiveData.observe(this, show -> {
            // The observed value is unboxed: true shows the base class's progress dialog and false
            // hides it.
            if (show) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();

    }


    private void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


}
