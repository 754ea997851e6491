/*
 * Checks MovieInterFactory.downloadJarIfNeed against a local HTTP server, with the jar URL and
 * version supplied as login data stored through CacheUtils. A fetch that fails must leave no file
 * under the version's folder and keep the current plugin. A served jar must land in the lib
 * directory as libmovie.jar, and the folder named by its version must then hold exactly that one
 * name. getMovieInter must also return a new instance. Each test first resets the app statics
 * through freshProcess, so no cached plugin carries over.
 */
package com.lorbemex.seedsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.gson.Gson;
import com.lorbemex.btmovieiter.MovieInter;
import com.solneto.xbqcore.net.LoginData;
import com.solneto.xbqcore.utils.CacheUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MovieInterFactoryTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
    }

    @Test
    public void downloadJarIfNeedFetchesTheConfiguredJarOnceItIsComplete() throws Exception {
        // Port 0 lets the system pick a free port; only /lib.jar gets a handler, so the request
        // for /missing.jar finds none and fails.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/lib.jar", exchange -> {
            byte[] jar = "jar v2".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, jar.length);
            exchange.getResponseBody().write(jar);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            File lib = RuntimeEnvironment.getApplication().getDir("lib", Context.MODE_PRIVATE);
            // Taken before any download so the later checks can compare identity with the plugin
            // in use at the start.
            MovieInter plugin = MovieInterFactory.getMovieInter();

            storeJarConfig(base + "/missing.jar", "1");
            MovieInterFactory.downloadJarIfNeed();
            assertFalse(new File(lib, "1/libmovie.jar").exists());
            assertSame(plugin, MovieInterFactory.getMovieInter());

            // Only the second config points at a served jar; version 2 names the folder the
            // assertions look in.
            storeJarConfig(base + "/lib.jar", "2");
            MovieInterFactory.downloadJarIfNeed();
            assertEquals("jar v2", new String(Files.readAllBytes(new File(lib, "libmovie.jar").toPath()), StandardCharsets.UTF_8));
            assertEquals(Arrays.asList("libmovie.jar"), Arrays.asList(new File(lib, "2").list()));
            assertNotSame(plugin, MovieInterFactory.getMovieInter());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Builds login data from JSON holding just the two config keys this test sets; the URL and
     * version are spliced into the JSON text unescaped, so they must contain no quotes or
     * backslashes.
     */
    private static void storeJarConfig(String jarUrl, String jarVersion) {
        CacheUtils.setLoginData(new Gson().fromJson("{\"config\":{\"jar_download_url2\":\"" + jarUrl
                + "\",\"jar_version2\":\"" + jarVersion + "\"}}", LoginData.class));
    }
}
