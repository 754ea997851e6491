/*
 * Deletes one search history entry per call through a shared instance, handing the entry straight
 * to the search DAO of the SearchDatabase singleton.
 */
package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.db.SearchDatabase;

/**
 * Removes single search history entries from SearchDatabase.
 */
public class SearchHistoryManager {
    private static final SearchHistoryManager INSTANCE = new SearchHistoryManager();

    public static SearchHistoryManager getInstance() {
        return INSTANCE;
    }

    public void delete(SearchHistory history) {
        SearchDatabase.getInstance().getSearchDao().deleteSearchHistory(history);
    }
}
