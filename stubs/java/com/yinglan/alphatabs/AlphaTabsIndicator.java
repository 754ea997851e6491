/*
 * Stand-in for com.yinglan.alphatabs.AlphaTabsIndicator (the AlphaTabs library, not served by any
 * registry): a row whose child views are the tabs. A tab tap moves the ViewPager to that page;
 * every page change selects its tab and reports it to the OnTabChangedListner.
 */
package com.yinglan.alphatabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class AlphaTabsIndicator extends LinearLayout {

  public interface OnTabChangedListner {
    void onTabSelected(int tabNum);
  }

  private ViewPager viewPager;
  private OnTabChangedListner listener;

  public AlphaTabsIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    for (int i = 0; i < getChildCount(); i++) {
      final int position = i;
      getChildAt(i).setOnClickListener(v -> viewPager.setCurrentItem(position, false));
    }
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        selectTab(position);
        if (listener != null) {
          listener.onTabSelected(position);
        }
      }
    });
    selectTab(viewPager.getCurrentItem());
  }

  public void setTabCurrenItem(int tabIndex) {
    if (viewPager != null) {
      viewPager.setCurrentItem(tabIndex, false);
    }
    selectTab(tabIndex);
  }

  public void setOnTabChangedListner(OnTabChangedListner listener) {
    this.listener = listener;
  }

  private void selectTab(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setSelected(i == position);
    }
  }
}
