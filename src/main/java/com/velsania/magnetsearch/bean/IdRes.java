package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.R;

/**
 * View ids of the splash, history and favourites screens (the ids their view bindings name).
 */
public class IdRes {
    public static final int ID_ANIMATION = R.id.animationView;
    public static final int ID_TITLE = R.id.tv_back;
    public static final int ID_SEARCH_BUTTON = R.id.deleteImage;
    public static final int ID_LIST = R.id.recyclerView;
    public static final int ID_DELETE_ALL = R.id.searchImage;
    public static final int ID_SEARCH_INPUT = R.id.searchEdit;
}
