package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.R;

public class LayoutRes {
    public static final int LAYOUT_SPLASH = R.layout.activity_splash;
    public static final int LAYOUT_HISTORY = R.layout.activity_search_history;
    public static final int LAYOUT_FAVORITE = R.layout.activity_search_favorite;
    public static final int LAYOUT_FAVORITE_ITEM = R.layout.item_search_favorite;
}
