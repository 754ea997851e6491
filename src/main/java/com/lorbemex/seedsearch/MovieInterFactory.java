/*
 * Lazily loads a MovieInter implementation from a jar in the app's private "lib" directory through
 * DexClassLoader. When that jar is missing, it is first copied from a bundled asset. After
 * loading, it starts the MagnetJni download service using the instance's trackers.
 * downloadJarIfNeed replaces the jar from a versioned cache or a fresh download and clears the
 * cached instance, so the next getMovieInter reloads it. Both methods hold the same lock, and init
 * must be called first.
 */
package com.lorbemex.seedsearch;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lorbemex.btmovieiter.MovieInter;
import com.lorbemex.seedsearch.utils.PathUtil;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.FileUtils;
import com.solneto.xbqcore.utils.LogUtils;
import com.obleren.magnet.jni.MagnetJni;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.ReentrantLock;

public class MovieInterFactory {
    private static final String TAG = "MovieInterFactory";
    /**
     * Null means the next getMovieInter call loads the jar again; read and written only under
     * reentrantLock.
     */
    private static MovieInter movieInter;
    private static Context context;
    /**
     * Held by both public methods, so one cannot replace the jar while the other is loading it.
     */
    private static ReentrantLock reentrantLock = new ReentrantLock();


    public static void init(Context ctx) {
        context = ctx;
    }

    public static MovieInter getMovieInter() {
        reentrantLock.lock();
        try {
            if (movieInter == null) {
                String dexpath = getDexJarPath();
                File dexfile = new File(dexpath);
                try {
                    if (!dexfile.exists()) {
                        //不存在时，从assets复制内置的实现包。
                        copyLocal(dexpath);
                    }

                    // Output directory for optimised dex: the code cache dir on API 21 and up,
                    // otherwise a private "dex" dir.
                    File dexparent = context.getDir("dex", Context.MODE_PRIVATE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        dexparent = context.getCodeCacheDir();
                    }

                    DexClassLoader dexloader = new DexClassLoader(dexpath, dexparent.getAbsolutePath(), null, context.getClassLoader());

                    Class<?> movieSdk = dexloader.loadClass("com.lorbemex.btmovieimpl.MovieImpl");
                    // Requires a public no-argument constructor; a class that isn't a MovieInter
                    // throws ClassCastException, which the catch handles.
                    movieInter = (MovieInter) movieSdk.newInstance();

                    movieInter.init(context);

                    MagnetJni.setContext(context);

                    // The download directory must exist and be set before the service starts.
                    String dir = PathUtil.getFileCacheDir();
                    File dirfile = new File(dir);
                    if (!dirfile.exists()) {
                        dirfile.mkdirs();
                    }
                    MagnetJni.setDownloadDir(dir);
                    MagnetJni.startDownloadService();
                    MagnetJni.loadConfig(movieInter.httpTrackers());
                } catch (Exception e) {
                    e.printStackTrace();
                    //如果依然有问题，则删除损坏的文件。
                    if (dexfile.exists()) {
                        dexfile.delete();
                    }
                }
            }
            // Null if loading failed before the instance was created, so callers must handle null.
            return movieInter;
        } finally {
            reentrantLock.unlock();
        }
    }

    private static void copyLocal(String dexpath) {
        // A failed copy is only logged; the class loader then fails, and getMovieInter handles
        // that.
        try (InputStream is = context.getAssets().open("libbtmovieimpl-1.3.so")) {
            FileUtils.copyStream(is, dexpath);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "copyLocal error." + e.getMessage());
        }
    }

    /**
     * 如果需要，则下载jar文件。
     */
    public static void downloadJarIfNeed() {
        reentrantLock.lock();
        try {
            String dexpath = getDexJarPath();
            File dexFile = new File(dexpath);

            // An empty download URL means there is nothing to fetch, and the method returns
            // without touching the jar.
            String jarVersion = CacheUtils.getLoginData().getConfig("jar_version2", "");
            String jarDownloadUrl = CacheUtils.getLoginData().getConfig("jar_download_url2", "");
            if (TextUtils.isEmpty(jarDownloadUrl)) {
                LogUtils.d(TAG, "没有jar包可供下载");
                return;
            }

            // Each version number gets its own cache folder, so a version already fetched is
            // reused without downloading again.
            String cachePath = context.getDir("lib", Context.MODE_PRIVATE) + File.separator + jarVersion + File.separator + "libmovie.jar";
            File cacheFile = new File(cachePath);
            // A cached copy replaces the active jar; if that copy fails, execution falls through
            // and downloads into the same cache path.
            if (cacheFile.exists()) {
                //如果缓存中有新版本，直接使用。
                if (dexFile.exists()) dexFile.delete();
                try {
                    FileUtils.copyFile(cacheFile.getAbsolutePath(), dexFile.getAbsolutePath());
                    movieInter = null;
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            //下载jar包
            ApiResponse downloadResponse = HttpUtil.downloadFile(jarDownloadUrl, cacheFile.getAbsolutePath());

            // On failure the active jar and instance are left unchanged.
            if (!downloadResponse.success()) {
                LogUtils.e(TAG, "下载lib文件失败。 " + downloadResponse.getMessage());
                return;
            }

            //新下载的复制到dex本地目录
            try {
                FileUtils.copyFile(cachePath, dexpath);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Clearing the instance forces a reload on the next getMovieInter call; references
            // callers already hold keep the old implementation.
            movieInter = null;

        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Same path in both methods, so a downloaded jar is the one getMovieInter loads.
     */
    private static String getDexJarPath() {
        return context.getDir("lib", Context.MODE_PRIVATE) + File.separator + "libmovie.jar";
    }
}
