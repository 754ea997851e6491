/*
 * Declares the Room database that exposes the search DAO and hands out one shared instance.
 */
package com.velsania.magnetsearch.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velsania.magnetsearch.bean.AppGlobals;
import com.velsania.magnetsearch.dao.SearchDao;

public abstract class SearchDatabase extends RoomDatabase {
    public abstract SearchDao getSearchDao();

    // Lazily initialised singleton holder
    private abstract static class Holder {
        /**
         * Built on the first getInstance call, so AppGlobals.context must be set by then. A
         * version change with no migration drops and recreates the tables, losing their rows.
         */
        public static SearchDatabase instance = Room.databaseBuilder(AppGlobals.context, SearchDatabase.class, "search.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration().build();
    }

    public static SearchDatabase getInstance() {
        return Holder.instance;
    }
}
