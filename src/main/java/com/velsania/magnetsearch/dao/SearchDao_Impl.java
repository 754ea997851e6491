/*
 * Implements the DAO on a RoomDatabase with SQLite statements over two tables, search_history and
 * search_favorite. The constructor builds, for each table, one insertion adapter, one deletion
 * adapter and one shared delete-all statement. Each write method runs its adapter or statement
 * inside a database transaction, so a thrown exception rolls the write back. The read methods run
 * a SELECT and copy each cursor row into a new bean field by field. In every case they close the
 * cursor and release the pooled query in a finally block. Inserts use INSERT OR REPLACE, so
 * writing a row whose key already exists overwrites that row instead of failing.
 */
package com.velsania.magnetsearch.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsania.magnetsearch.bean.SearchEntity;
import com.velsania.magnetsearch.bean.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchDao_Impl implements SearchDao {
  /**
   * Database that every adapter and shared statement below compiles and runs its SQL against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final EntityInsertionAdapter<SearchEntity> __insertionAdapterOfSearchEntity;

  private final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter<SearchEntity> __deletionAdapterOfSearchEntity;

  /**
   * A shared statement reuses one compiled statement while it is free and creates a new one when
   * it is busy. Callers must release what they acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchEntity;

  public SearchDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // search_keyword is the table's primary key, so REPLACE keeps one row per keyword. Saving
        // "cats" at time 100 and again at 200 leaves a single row with search_time 200.
        return "INSERT OR REPLACE INTO `search_history` (`search_keyword`,`search_time`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SearchHistory entity) {
        // The schema declares search_keyword NOT NULL with no default, so binding a null keyword
        // makes the insert fail with a constraint error instead of storing a row.
        if (entity.keyword == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.keyword);
        }
        // Bind indexes are 1-based and follow the column order in the query above.
        statement.bindLong(2, entity.searchTime);
      }
    };
    this.__insertionAdapterOfSearchEntity = new EntityInsertionAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        // magnet is the primary key and is filled from the href field. Saving a favorite whose
        // href already exists replaces the whole row, add_time included.
        return "INSERT OR REPLACE INTO `search_favorite` (`magnet`,`title`,`size`,`date`,`seeders`,`leechers`,`source`,`add_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SearchEntity entity) {
        if (entity.href == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.href);
        }
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        if (entity.size == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.size);
        }
        if (entity.date == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.date);
        }
        if (entity.seeders == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.seeders);
        }
        if (entity.leechers == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.leechers);
        }
        if (entity.source == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.source);
        }
        // add_time is bound as a long with no null branch. Every other column binds NULL when its
        // field is null, which the schema allows for every column except magnet.
        statement.bindLong(8, entity.addTime);
      }
    };
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on the primary key alone and ignores the other fields of the passed
        // object, so an object holding just the keyword is enough.
        return "DELETE FROM `search_history` WHERE `search_keyword` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SearchHistory entity) {
        // With a null keyword the clause becomes search_keyword = NULL, which is never true in
        // SQL, so no row is deleted.
        if (entity.keyword == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.keyword);
        }
      }
    };
    this.__deletionAdapterOfSearchEntity = new EntityDeletionOrUpdateAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        // Only href is used to find the row; a null href deletes nothing, for the same reason as
        // in the history delete.
        return "DELETE FROM `search_favorite` WHERE `magnet` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SearchEntity entity) {
        if (entity.href == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.href);
        }
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every history row is removed.
        final String _query = "DELETE FROM search_history";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSearchEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_favorite";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed because each mapped field binds directly as TEXT or INTEGER.
    return Collections.emptyList();
  }

  @Override
  public void insertSearchHistory(final SearchHistory history) {
    // Rejects calls made inside a suspending transaction, then runs the insert in its own
    // transaction. If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSearchEntity(final SearchEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchHistory(final SearchHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, and that count is discarded here. Deleting a
      // key that is not stored is not an error.
      __deletionAdapterOfSearchHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchEntity(final SearchEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after the transaction ends, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public void deleteAllSearchEntity() {
    // Follows the same steps as deleteAllHistory, but on the favorites table.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchEntity.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearchEntity.release(_stmt);
    }
  }

  @Override
  public List<SearchHistory> getAllSearchHistory() {
    // A pooled query with zero bind arguments. DESC puts the latest search first, so times 100,
    // 300 and 200 come back as 300, 200, 100.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM  search_history  ORDER BY search_time DESC", 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal. The
    // cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "search_keyword");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "search_time");
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchHistory _item;
        _item = new SearchHistory();
        if (_cursor.isNull(_cursorIndexOfKeyword)) {
          _item.keyword = null;
        } else {
          _item.keyword = _cursor.getString(_cursorIndexOfKeyword);
        }
        // search_time is NOT NULL in the schema, so it is read without a null check.
        _item.searchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchEntity> getAllSearchEntity() {
    // Favorites come back with the newest add_time first and are mapped the same way as history
    // rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_favorite ORDER BY add_time DESC", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The magnet column maps back to the href field, matching how the insertion adapter binds
      // it.
      final int _cursorIndexOfHref = CursorUtil.getColumnIndexOrThrow(_cursor, "magnet");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSeeders = CursorUtil.getColumnIndexOrThrow(_cursor, "seeders");
      final int _cursorIndexOfLeechers = CursorUtil.getColumnIndexOrThrow(_cursor, "leechers");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
      final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SearchEntity _item;
        _item = new SearchEntity();
        if (_cursor.isNull(_cursorIndexOfHref)) {
          _item.href = null;
        } else {
          _item.href = _cursor.getString(_cursorIndexOfHref);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _item.size = null;
        } else {
          _item.size = _cursor.getString(_cursorIndexOfSize);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfSeeders)) {
          _item.seeders = null;
        } else {
          _item.seeders = _cursor.getString(_cursorIndexOfSeeders);
        }
        if (_cursor.isNull(_cursorIndexOfLeechers)) {
          _item.leechers = null;
        } else {
          _item.leechers = _cursor.getString(_cursorIndexOfLeechers);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
