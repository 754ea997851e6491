/*
 * Concrete database for the two search tables. It supplies the open helper that creates, validates
 * and drops the schema, an invalidation tracker that watches both tables, and a DAO created on
 * first use. On open, RoomOpenHelper creates the tables for a new file, checks the stored identity
 * hash and runs onValidateSchema against the live tables. onOpen then records the database and
 * starts the tracker before user callbacks run. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.velsania.magnetsearch.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velsania.magnetsearch.dao.SearchDao;
import com.velsania.magnetsearch.dao.SearchDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchDatabase_Impl extends SearchDatabase {
  /**
   * volatile so that the double-checked lock in getSearchDao publishes a fully built DAO to other
   * threads.
   */
  private volatile SearchDao _searchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. With the builder's destructive fallback, a stored
    // version that differs leads to dropAllTables followed by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Both tables use their text key as a NOT NULL primary key. This DDL must stay in step
        // with the TableInfo expected in onValidateSchema, or validation fails on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`search_keyword` TEXT NOT NULL, `search_time` INTEGER NOT NULL, PRIMARY KEY(`search_keyword`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_favorite` (`magnet` TEXT NOT NULL, `title` TEXT, `size` TEXT, `date` TEXT, `seeders` TEXT, `leechers` TEXT, `source` TEXT, `add_time` INTEGER NOT NULL, PRIMARY KEY(`magnet`))");
        // room_master_table stores the identity hash that Room compares on later opens with the
        // first hash passed to RoomOpenHelper, so the two strings must stay equal.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6cd866a712728615b0ee94ef4477101e')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the two data tables are dropped; registered callbacks are then told that a
        // destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        db.execSQL("DROP TABLE IF EXISTS `search_favorite`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is set up before user callbacks run,
        // so those callbacks see a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration; no FTS tables are declared
        // here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first mismatch returns a failed result that names the table and shows
        // both descriptions, and Room reports this as an error.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type, NOT NULL, position in the primary key (0 for none),
        // default value and where the column comes from.
        _columnsSearchHistory.put("search_keyword", new TableInfo.Column("search_keyword", "TEXT", true, 1, null, 1));
        _columnsSearchHistory.put("search_time", new TableInfo.Column("search_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.velsania.magnetsearch.bean.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchFavorite = new HashMap<String, TableInfo.Column>(8);
        // magnet is position 1 of the primary key and NOT NULL. The six text columns after it are
        // nullable, matching the nullable bindings in the DAO.
        _columnsSearchFavorite.put("magnet", new TableInfo.Column("magnet", "TEXT", true, 1, null, 1));
        _columnsSearchFavorite.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSearchFavorite.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, 1));
        _columnsSearchFavorite.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsSearchFavorite.put("seeders", new TableInfo.Column("seeders", "TEXT", false, 0, null, 1));
        _columnsSearchFavorite.put("leechers", new TableInfo.Column("leechers", "TEXT", false, 0, null, 1));
        _columnsSearchFavorite.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsSearchFavorite.put("add_time", new TableInfo.Column("add_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchFavorite = new TableInfo("search_favorite", _columnsSearchFavorite, _foreignKeysSearchFavorite, _indicesSearchFavorite);
        final TableInfo _existingSearchFavorite = TableInfo.read(db, "search_favorite");
        if (! _infoSearchFavorite.equals(_existingSearchFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "search_favorite(com.velsania.magnetsearch.bean.SearchEntity).\n"
                  + " Expected:\n" + _infoSearchFavorite + "\n"
                  + " Found:\n" + _existingSearchFavorite);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6cd866a712728615b0ee94ef4477101e", "97d14c82d46b30195980f9313fc30001");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder configuration creates the actual SQLite helper, named by
    // config.name and driven by the callback above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, which the builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `search_favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes pending pages into the main file, and VACUUM then shrinks the
      // file. VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
      // is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks changes to both tables; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history", "search_favorite");
  }

  /**
   * No auto-migrations are declared, so this method and the next return empty collections.
   */
  public List getAutoMigrationSpecList(final Map autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  @Override
  protected Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO's converter list, which is empty.
    _typeConvertersMap.put(SearchDao.class, SearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SearchDao getSearchDao() {
    // Double-checked locking: the unsynchronised read returns an existing DAO quickly. The second
    // check inside the lock stops two threads from each creating one.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
