/*
 * Declares the storage operations for two kinds of record, search history entries and favorite
 * entries: insert or delete one row, list all rows, or clear every row of either kind.
 */
package com.velsania.magnetsearch.dao;

import com.velsania.magnetsearch.bean.SearchEntity;
import com.velsania.magnetsearch.bean.SearchHistory;

import java.util.List;

public interface SearchDao {
    void deleteSearchHistory(SearchHistory history);

    void deleteSearchEntity(SearchEntity entity);

    void insertSearchHistory(SearchHistory history);

    void insertSearchEntity(SearchEntity entity);

    List<SearchHistory> getAllSearchHistory();

    List<SearchEntity> getAllSearchEntity();

    void deleteAllHistory();

    void deleteAllSearchEntity();

}
