/*
 * Main screen with three pages. After checking for cached login data, it starts DownloadService,
 * wires the pager to a bottom indicator and opens on the middle page with a black status bar.
 * Switching tabs swaps the indicator and status-bar colors between dark and light themes, and the
 * view model then starts all downloads.
 */
package com.lorbemex.seedsearch.ui.activitys;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.databinding.ActivityMainBinding;
import com.lorbemex.seedsearch.service.DownloadService;
import com.lorbemex.seedsearch.ui.adapters.MainPageAdapter;
import com.lorbemex.seedsearch.ui.viewmodel.DownloadViewModel;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.StatusBarUtil;

@Route(path = "/search/act/main")
public class MainActivity extends BaseActivity<ActivityMainBinding, DownloadViewModel> {

  @Override
  protected void initView() {
    // Without cached login data the screen finishes before starting the service or the downloads.
    if (CacheUtils.getLoginData() == null) {
      finish();
      return;
    }
    startService(new Intent(this, DownloadService.class));
    StatusBarUtil
        .setColor(this, ContextCompat.getColor(this, R.color.black), 0);

    // The adapter holds 3 pages, and an offscreen limit of 2 keeps all three alive whichever page
    // is current.
    MainPageAdapter mainAdapter = new MainPageAdapter(getSupportFragmentManager(), 3);
    viewBinding.viewPager.setAdapter(mainAdapter);
    // The adapter is also added as a page-change listener, so it is notified of page swipes as
    // well as supplying the pages.
    viewBinding.viewPager.addOnPageChangeListener(mainAdapter);
    viewBinding.viewPager.setOffscreenPageLimit(2);
    viewBinding.alphaIndicator.setViewPager(viewBinding.viewPager);
    // Opening on page 1 matches the black status bar set above.
    viewBinding.alphaIndicator.setTabCurrenItem(1);
    viewBinding.alphaIndicator.setOnTabChangedListner(position -> {
      // Page 1 uses a black indicator and status bar; pages 0 and 2 use a white indicator with the
      // theme-colored status bar.
      if (position == 1) {
        StatusBarUtil.setColor(MainActivity.this, ContextCompat.getColor(this, R.color.black), 0);
        viewBinding.alphaIndicator
            .setBackgroundColor(ContextCompat.getColor(this, R.color.black));
      } else {
        viewBinding.alphaIndicator
            .setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        StatusBarUtil
            .setColor(MainActivity.this, ContextCompat.getColor(this, R.color.colorTheme), 0);
      }
    });
    viewModel.startAllDownload();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }
  @Override
  protected void initObservers() {

  }
}
