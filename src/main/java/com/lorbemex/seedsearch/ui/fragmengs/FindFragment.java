package com.lorbemex.seedsearch.ui.fragmengs;

import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.databinding.FragmentFindBinding;
import com.lorbemex.seedsearch.ui.viewmodel.MainViewModel;
import com.solneto.xbqcore.base.BaseFragment;

/**
 * Discovery page: the newest movies from the plug-in.
 */
public class FindFragment extends BaseFragment<FragmentFindBinding, MainViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initObservers() {
    }
}
