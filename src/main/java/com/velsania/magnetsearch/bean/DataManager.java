/*
 * Shares one DataManager that forwards each call to the search DAO, fetched anew from
 * SearchDatabase.getInstance every time; calls run on the caller's thread.
 */
package com.velsania.magnetsearch.bean;

import com.velsania.magnetsearch.dao.SearchDao;
import com.velsania.magnetsearch.db.SearchDatabase;

import java.util.List;

/**
 * Reads and clears the search history and the favourites in SearchDatabase.
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    private SearchDao dao() {
        return SearchDatabase.getInstance().getSearchDao();
    }

    public List<SearchHistory> getHistory() {
        return dao().getAllSearchHistory();
    }

    public void clearHistory() {
        // Removes all history rows at once; favourites stay.
        dao().deleteAllHistory();
    }

    public List<SearchEntity> getFavorites() {
        return dao().getAllSearchEntity();
    }

    public void clearFavorites() {
        dao().deleteAllSearchEntity();
    }
}
