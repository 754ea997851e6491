package com.lorbemex.seedsearch.customize.searchbox.custom;

/**
 * Receives the keyword the user searched for in SearchFragment.
 */
public interface IOnSearchClickListener {
    void OnSearchClick(String keyword);
}
