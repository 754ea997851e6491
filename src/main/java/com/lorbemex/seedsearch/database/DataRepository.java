/*
 * Wraps the download-record DAO behind a process-wide singleton so callers need not reach the
 * database directly.
 */
package com.lorbemex.seedsearch.database;

import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;

import java.util.List;

/**
 * The download records; each call blocks on the database, so run it on AppExecutors.runDbIO.
 */
public class DataRepository {
    private static volatile DataRepository instance;
    private final AppDatabase database;

    private DataRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * The database from the first call is kept; later calls return that instance whatever they
     * pass.
     */
    public static DataRepository getInstance(AppDatabase database) {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository(database);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no row has that name.
     */
    public BTDownloadInfo findDownloadInfoByName(String name) {
        return database.downloadInfoDao().findByName(name);
    }

    public List<BTDownloadInfo> findAllDownloadInfos() {
        return database.downloadInfoDao().findAll();
    }

    /**
     * The DAO inserts with REPLACE, so adding a record whose name already exists overwrites that
     * row.
     */
    public void addDownloadInfo(BTDownloadInfo info) {
        database.downloadInfoDao().insert(info);
    }

    /**
     * Matches the row by name; a record whose name has no row changes nothing.
     */
    public void updataDownloadInfo(BTDownloadInfo info) {
        database.downloadInfoDao().update(info);
    }

    public void deleteDownloadInfo(BTDownloadInfo info) {
        database.downloadInfoDao().delete(info);
    }
}
