/*
 * Declares the queries on bt_download_info for Room, which supplies the implementation; every
 * method runs synchronously on the caller's thread.
 */
package com.lorbemex.seedsearch.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;

import java.util.List;

@Dao
public interface BTDownloadInfoDao {
    @Query("SELECT * FROM bt_download_info WHERE name = :name LIMIT 1")
    BTDownloadInfo findByName(String name);

    @Query("SELECT * FROM bt_download_info")
    List<BTDownloadInfo> findAll();

    /**
     * REPLACE first deletes any row with the same name, so insert also updates an existing task.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BTDownloadInfo info);

    /**
     * Update and delete match rows by the name key only; the argument's other fields do not choose
     * the row.
     */
    @Update
    void update(BTDownloadInfo info);

    @Delete
    void delete(BTDownloadInfo info);
}
