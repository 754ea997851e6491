package com.lorbemex.seedsearch.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorbemex.seedsearch.ui.fragmengs.DownloadedFragment;
import com.lorbemex.seedsearch.ui.fragmengs.DownloadingFragment;

/**
 * Pages of the download screen: 0 downloading, 1 downloaded; the count follows the tab count.
 */
public class DownloadPageAdapter extends FragmentPagerAdapter {
    private final int count;

    public DownloadPageAdapter(FragmentManager fm, int count) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return DownloadingFragment.newInstance("", "");
        }
        return DownloadedFragment.newInstance("", "");
    }

    @Override
    public int getCount() {
        return count;
    }
}
