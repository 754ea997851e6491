/*
 * Holds the single Room database of download records, built lazily on first request and shared by
 * every caller.
 */
package com.lorbemex.seedsearch.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorbemex.seedsearch.database.dao.BTDownloadInfoDao;
import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;

/**
 * The app's database (Room); queries must run off the main thread (AppExecutors.runDbIO).
 */
@Database(entities = {BTDownloadInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "seedsearch.db";
    // volatile so the double-checked locking below hands other threads a fully built instance.
    private static volatile AppDatabase instance;

    public abstract BTDownloadInfoDao downloadInfoDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an activity.
                    // The first caller builds the database, and context arguments from later calls
                    // are ignored.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
