/*
 * Shows a two-tab download screen, with one tab for active downloads and one for finished ones,
 * backed by a pager adapter. The screen closes itself when no login data is cached. Two listeners
 * keep the tabs and the pager in sync: swiping a page selects the matching tab, and tapping a tab
 * moves the pager to that page.
 */
package com.lorbemex.seedsearch.ui.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.databinding.ActivityDownloadBinding;
import com.lorbemex.seedsearch.ui.adapters.DownloadPageAdapter;
import com.lorbemex.seedsearch.ui.viewmodel.DownloadViewModel;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.utils.CacheUtils;

@Route(path = "/search/act/download")
public class DownloadActivity extends BaseActivity<ActivityDownloadBinding, DownloadViewModel> {

  @Override
  protected void initView() {

    // Without cached login data the screen finishes at once, and the return skips building the
    // tabs and pager.
    if (CacheUtils.getLoginData() == null) {
      finish();
      return;
    }

    viewBinding.tablayout.addTab(viewBinding.tablayout.newTab().setText("正在下载"));
    viewBinding.tablayout.addTab(viewBinding.tablayout.newTab().setText("下载完成"));
    // The adapter is sized from the tab count, so both tabs must be added first; here that count
    // is 2.
    viewBinding.viewPager.setAdapter(
        new DownloadPageAdapter(getSupportFragmentManager(), viewBinding.tablayout.getTabCount()));

    // This listener and the tab listener below form a two-way link, so a swipe and a tap each
    // update the other view.
    viewBinding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(viewBinding.tablayout));
    viewBinding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        viewBinding.viewPager.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_download;
  }

  @Override
  protected void initObservers() {

  }
}
