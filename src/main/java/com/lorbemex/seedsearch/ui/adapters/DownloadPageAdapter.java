/*
 * Supplies the download screen's pager with a new fragment per position, up to the count the
 * caller passes in.
 */
package com.lorbemex.seedsearch.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorbemex.seedsearch.ui.fragmengs.DownloadedFragment;
import com.lorbemex.seedsearch.ui.fragmengs.DownloadingFragment;

/**
 * The download screen's pages, one per tab: 0 downloading, 1 downloaded.
 */
public class DownloadPageAdapter extends FragmentPagerAdapter {
    private final int pageCount;

    public DownloadPageAdapter(FragmentManager fm, int pageCount) {
        // Only the visible page is moved to resumed; the others stay at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the downloaded page, so a count above 2 would repeat
        // it.
        return position == 0 ? new DownloadingFragment() : new DownloadedFragment();
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
