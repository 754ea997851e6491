/*
 * Creates a new fragment for each position the pager asks for and reports the page count its
 * caller chose, so the positions in getItem and that count must agree.
 */
package com.lorbemex.seedsearch.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbemex.seedsearch.ui.fragmengs.FindFragment;
import com.lorbemex.seedsearch.ui.fragmengs.HomeFragment;
import com.lorbemex.seedsearch.ui.fragmengs.MineFragment;

/**
 * The main screen's pages: 0 find, 1 home (the initial one), 2 mine. Only the page on screen is
 * resumed. It also listens to the pager's page changes.
 */
public class MainPageAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private final int pageCount;

    public MainPageAdapter(FragmentManager fm, int pageCount) {
        // Because only the current page reaches resumed, a page's onResume runs each time it
        // becomes the selected one.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FindFragment();
            case 1:
                return new HomeFragment();
            default:
                // Positions 2 and above all get the mine page, so a pageCount above 3 would show
                // it more than once.
                return new MineFragment();
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
