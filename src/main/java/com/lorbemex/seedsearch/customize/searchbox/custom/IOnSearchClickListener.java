package com.lorbemex.seedsearch.customize.searchbox.custom;

/**
 * Told the keyword when the search box's search is pressed.
 */
public interface IOnSearchClickListener {
    /**
     * SearchFragment passes the keyword trimmed and never empty.
     */
    void OnSearchClick(String keyword);
}
