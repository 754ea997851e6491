package com.lorbemex.seedsearch;

import static com.lorbemex.seedsearch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.btmovieiter.MovieInter;
import com.lorbemex.seedsearch.ui.viewmodel.MainViewModel;
import com.solneto.xbqcore.net.LoginData;
import com.solneto.xbqcore.utils.CacheUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MovieInterFactoryTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
    }

    @Test
    public void pluginSearchesPagesRanksAndDetails() throws Exception {
        MainViewModel viewModel = new MainViewModel();
        List<List<Movie>> pages = new ArrayList<>();
        viewModel.searchMovielistLiveData.observeForever(pages::add);
        for (int page = 1; page <= 3; page++) {
            viewModel.searchMovie("THE", page);
            int answers = page;
            waitFor(() -> pages.size() == answers);
        }
        assertEquals(4, pages.get(0).size());
        assertEquals("将军号 The General", pages.get(0).get(0).getName());
        assertEquals(2, pages.get(1).size());
        assertEquals("活死人之夜 Night of the Living Dead", pages.get(1).get(1).getName());
        assertTrue(pages.get(2).isEmpty());
        assertFalse(viewModel.progressDialogLiveData.getValue());

        List<Movie> high = MovieInterFactory.getMovieInter().getHighScoreMovie();
        assertEquals("大都会 Metropolis", high.get(0).getName());
        assertEquals("绕道 Detour", high.get(high.size() - 1).getName());
        assertEquals("活死人之夜 Night of the Living Dead", MovieInterFactory.getMovieInter().getFindMovie().get(0).getName());

        // the details screen gets the movie as JSON (ARouter) and asks for its detail url
        Movie movie = new Gson().fromJson(new Gson().toJson(pages.get(0).get(0)), Movie.class);
        viewModel.getMovieDetails(movie.getDetailUrl());
        waitFor(() -> viewModel.findMovieDetailsLiveData.getValue() != null);
        MovieDetail detail = viewModel.findMovieDetailsLiveData.getValue();
        assertEquals("◎译名　将军号", detail.getInfos().get(0));
        assertEquals(4, detail.getDownloads().size());
        assertEquals("将军号.1926.中字.mp4", detail.getDownloads().get(2).getName());
        assertTrue(detail.getDownloads().get(2).getDownurl().startsWith("magnet:?xt=urn:btih:"));
        assertNull(MovieInterFactory.getMovieInter().getMovieDetail("https://movies.example/detail/99.html"));
    }

    @Test
    public void downloadJarIfNeedWithoutUrlDoesNothing() throws Exception {
        CacheUtils.setLoginData(new LoginData());
        MovieInter plugin = MovieInterFactory.getMovieInter();
        File lib = RuntimeEnvironment.getApplication().getDir("lib", Context.MODE_PRIVATE);
        String[] before = lib.list();

        MovieInterFactory.downloadJarIfNeed();

        assertSame(plugin, MovieInterFactory.getMovieInter());
        assertEquals(before.length, lib.list().length);
    }

    @Test
    public void downloadJarIfNeedFetchesTheConfiguredJarOnceItIsComplete() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/lib.jar", exchange -> {
            byte[] jar = "jar v2".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, jar.length);
            exchange.getResponseBody().write(jar);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            File lib = RuntimeEnvironment.getApplication().getDir("lib", Context.MODE_PRIVATE);
            MovieInter plugin = MovieInterFactory.getMovieInter();

            signIn(base + "/missing.jar", "1");
            MovieInterFactory.downloadJarIfNeed();
            assertFalse(new File(lib, "1/libmovie.jar").exists());
            assertSame(plugin, MovieInterFactory.getMovieInter());

            signIn(base + "/lib.jar", "2");
            MovieInterFactory.downloadJarIfNeed();
            assertEquals("jar v2", new String(Files.readAllBytes(new File(lib, "libmovie.jar").toPath()), StandardCharsets.UTF_8));
            assertEquals(Arrays.asList("libmovie.jar"), Arrays.asList(new File(lib, "2").list()));
            assertNotSame(plugin, MovieInterFactory.getMovieInter());
        } finally {
            server.stop(0);
        }
    }

    private static void signIn(String jarUrl, String jarVersion) {
        CacheUtils.setLoginData(new Gson().fromJson("{\"config\":{\"jar_download_url2\":\"" + jarUrl
                + "\",\"jar_version2\":\"" + jarVersion + "\"}}", LoginData.class));
    }
}
