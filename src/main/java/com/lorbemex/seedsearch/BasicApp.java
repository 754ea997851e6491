/*
 * Application subclass that, at process start, exposes itself through static accessors and
 * initialises the utility, implementation-loader and ARouter libraries before any activity runs.
 * MovieInterFactory.init must run here because its loader methods read the context it stores.
 */
package com.lorbemex.seedsearch;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorbemex.seedsearch.database.AppDatabase;
import com.lorbemex.seedsearch.database.DataRepository;
import com.solneto.xbqcore.utils.UtilInitial;

public class BasicApp extends Application {

    @SuppressLint("StaticFieldLeak")
    private static volatile Context context;
    private static BasicApp basicApp;

    public static Context getContext() {
        return context;
    }

    public static BasicApp getIntance() {
        return basicApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        basicApp = this;
        // Shares this application with a globals holder in another package.
        com.velsania.magnetsearch.bean.AppGlobals.context = this;

        UtilInitial.init(this);
        MovieInterFactory.init(this);

        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(this);

        // Set only once, so later calls keep the first instance; both statics stay null until
        // onCreate runs.
        if (context == null) {
            context = this;
        }
    }

    /**
     * Each call passes the result of AppDatabase.getInstance to DataRepository.getInstance.
     */
    public DataRepository getDataRepository(){
        return DataRepository.getInstance(AppDatabase.getInstance(this));
    }
}
