/*
 * Runs the movie screens end to end under Robolectric and checks them against the plugin's own
 * data. Every test signs in as one fixed user against a local SignInServer, then compares what the
 * screens show with what MovieInter returns when called directly. The tests cover the home, find
 * and mine pages, searching within the free trials and the buy dialog that follows, the details
 * screen with its download links, and the downloads screen pausing, finishing and deleting tasks.
 * Activities opened through open() and URLs gathered through links() are recorded. tearDown
 * destroys those activities and removes the URLs from MagnetJni before resetting the server URL,
 * ARouter and the default uncaught exception handler.
 */
package com.lorbemex.seedsearch.ui;

import static com.lorbemex.seedsearch.AppTestSupport.onDb;
import static com.lorbemex.seedsearch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.btmovieiter.MovieInter;
import com.lorbemex.seedsearch.AppTestSupport;
import com.lorbemex.seedsearch.MovieInterFactory;
import com.lorbemex.seedsearch.R;
import com.lorbemex.seedsearch.database.DataRepository;
import com.lorbemex.seedsearch.database.AppDatabase;
import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;
import com.lorbemex.seedsearch.service.DownloadService;
import com.lorbemex.seedsearch.ui.activitys.DownloadActivity;
import com.lorbemex.seedsearch.ui.activitys.MainActivity;
import com.lorbemex.seedsearch.ui.activitys.search.MovieDetailsActivity;
import com.lorbemex.seedsearch.ui.activitys.search.SearchResultActivity;
import com.lorbemex.seedsearch.ui.viewmodel.DownloadViewModel;
import com.lorbemex.seedsearch.utils.Navigations;
import com.lorbemex.seedsearch.utils.PathUtil;
import com.obleren.magnet.jni.MagnetJni;
import com.solneto.xbqcore.net.ServerConfig;
import com.solneto.xbqcore.server.SignInServer;
import com.solneto.xbqcore.ui.setting.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class MovieScreensTest {
    /**
     * The user signed in as; the mine page is expected to show the id SignInServer derives from
     * it.
     */
    private static final String USER = "movie-screens";
    /**
     * Every activity built by open(), so that tearDown can take each through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Download URLs of every link fetched through links(); tearDown removes each from MagnetJni so
     * that transfers do not carry over.
     */
    private final List<String> urls = new ArrayList<>();
    private Application app;
    private SignInServer server;
    /**
     * The plugin in use after sign-in; the expected lists and details are read from it directly.
     */
    private MovieInter plugin;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        app = RuntimeEnvironment.getApplication();
        server = SignInServer.startAndUse();
        // Sign-in must succeed before any screen is opened.
        assertTrue(AppTestSupport.signIn(USER).success());
        plugin = MovieInterFactory.getMovieInter();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        for (String url : urls) MagnetJni.remove(url, false);
        server.stop();
        // Resets the global state that outlives a test in the sandbox: the base URL, the ARouter
        // instance, and the crash handler the download test installs.
        ServerConfig.setBaseUrl(ServerConfig.DEFAULT_BASE_URL);
        ARouter.getInstance().destroy();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void homeAndFindListThePluginsMoviesATapOpensDetailsAndMineShowsTheUser() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        List<Movie> high = plugin.getHighScoreMovie();
        // Page 1 is the home page; its planet view gets one TextView per high-score movie, in the
        // plugin's order.
        ViewGroup planet = page(main, 1).getView().findViewById(R.id.soul_planet_view);
        waitFor(() -> planet.getChildCount() == high.size());
        for (int i = 0; i < high.size(); i++) {
            assertEquals(high.get(i).getName(), ((TextView) planet.getChildAt(i)).getText().toString());
        }
        // A tap starts MovieDetailsActivity with the movie as JSON in its movie extra, which
        // startedMovie() decodes.
        planet.getChildAt(2).performClick();
        assertEquals(high.get(2).getDetailUrl(), startedMovie().getDetailUrl());

        List<Movie> found = plugin.getFindMovie();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0);
        RecyclerView grid = page(main, 0).getView().findViewById(R.id.recyclerview);
        // The wait needs the full adapter count and at least two laid-out children, because child
        // 1 is read and tapped next.
        waitFor(() -> grid.getAdapter().getItemCount() == found.size() && grid.getChildCount() > 1);
        assertEquals(found.get(1).getName(), text(grid.getChildAt(1), R.id.tv_movie_name));
        grid.getChildAt(1).performClick();
        assertEquals(found.get(1).getDetailUrl(), startedMovie().getDetailUrl());

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2 is the mine page, which shows the app version text, ID: followed by the server's
        // id for USER, and the plain-user label.
        waitFor(() -> page(main, 2).isResumed());
        View mine = page(main, 2).getView();
        assertEquals("V8888", text(mine, R.id.tv_app_version));
        assertEquals("ID:" + SignInServer.userIdOf(USER), text(mine, R.id.tv_username));
        assertEquals("普通用户", text(mine, R.id.tv_vip_name));
    }

    @Test
    public void searchesInsideTheFreeTrialsOpenResultsAndTheNextShowsTheBuyDialog() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        ViewGroup planet = page(main, 1).getView().findViewById(R.id.soul_planet_view);
        waitFor(() -> planet.getChildCount() > 0);
        Intent result = null;
        // Three searches in a row each start SearchResultActivity; the last intent is kept to open
        // the results screen.
        for (int trial = 0; trial < 3; trial++) {
            search(main, "o");
            result = shadowOf(app).getNextStartedActivity();
            assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        }
        SearchResultActivity results = open(SearchResultActivity.class, result);
        List<Movie> expected = new ArrayList<>();
        // Collects the plugin's results page by page from page 1; addAll returns false on an empty
        // page, which ends the loop with the full list the screen should reach.
        for (int page = 1; expected.addAll(plugin.searchMovie("o", page)); page++) ;
        assertTrue(expected.size() > 8); // three pages
        RecyclerView list = results.findViewById(R.id.recyclerview);
        // scrolled to its end, the list asks for the next page until one comes back empty
        waitFor(() -> {
            // Scrolling to the last item each round makes the list ask for its next page until the
            // count reaches the plugin's total.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() >= expected.size();
        });
        // The pause and idle let any further page request come back, so the equality check catches
        // extra rows as well as missing ones.
        Thread.sleep(300);
        idle();
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < expected.size(); i++) {
            // Each row is scrolled into view first because findViewHolderForAdapterPosition finds
            // only rows that are laid out.
            list.scrollToPosition(i);
            idle();
            assertEquals(expected.get(i).getName(),
                    text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tv_movie_name));
        }
        list.findViewHolderForAdapterPosition(expected.size() - 1).itemView.performClick();
        assertEquals(expected.get(expected.size() - 1).getDetailUrl(), startedMovie().getDetailUrl());

        // The fourth search shows a dialog instead of results, and its positive button opens
        // PayActivity.
        search(main, "o");
        AlertDialog buy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        buy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PayActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsShowTheInfoAButtonPerLinkAndALinkDownloadsOnce() throws Exception {
        // The checks below expect this movie to have exactly two download links.
        Movie movie = movie("诺斯费拉图");
        List<MovieDetail.MoviceDownload> links = links(movie);
        Navigations.goActMovieDetails(movie);
        MovieDetailsActivity details = open(MovieDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        TextView url1 = details.findViewById(R.id.tv_url1);
        // The first link button turns visible once the detail has loaded, so it marks the screen
        // as ready.
        waitFor(() -> url1.getVisibility() == View.VISIBLE);
        // the first info line names the director, so the title line is put in front
        assertTrue(text(details, R.id.expandable_text).startsWith("片名：" + movie.getName() + "\n◎导演"));
        assertEquals(links.get(0).getName(), url1.getText().toString());
        assertEquals(links.get(1).getName(), text(details, R.id.tv_url2));
        assertEquals(View.GONE, details.findViewById(R.id.tv_url3).getVisibility());

        // Two taps on the same link start one download and then report it as already running, and
        // only one download record is stored.
        url1.performClick();
        waitFor(() -> "任务开始下载".equals(ShadowToast.getTextOfLatestToast()));
        url1.performClick();
        waitFor(() -> "任务已经开始下载，请勿重新下载".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, onDb(repository()::findAllDownloadInfos).size());

        // A movie whose only data is an unknown detail URL gets the shield prompt, with the
        // content container hidden.
        Movie unknown = new Movie();
        unknown.setDetailUrl("https://movies.example/detail/missing.html");
        Navigations.goActMovieDetails(unknown);
        MovieDetailsActivity blocked = open(MovieDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        waitFor(() -> blocked.findViewById(R.id.tv_sheild_prompt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, blocked.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void downloadsFinishedWhileClosedPauseResumeIntoTheDownloadedTabAndDelete() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions thrown on any thread are collected rather than crashing the run, and the test
        // ends by asserting that none occurred.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Creates and starts the download service before any link is queued.
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        MainActivity main = open(MainActivity.class, null);
        List<MovieDetail.MoviceDownload> links = links(movie("诺斯费拉图"));
        String a = links.get(0).getName();
        String b = links.get(1).getName();
        // The file the first link downloads to: named after the link, in the app's file cache
        // directory.
        File file = new File(PathUtil.getFileCacheDir(), a);
        DownloadViewModel downloadViewModel = new DownloadViewModel();
        downloadViewModel.addDownlaodInfo(a, links.get(0).getDownurl());
        // a finishes while the downloads screen is closed: nobody records its completion
        waitFor(() -> file.length() == 1310720);
        Thread.sleep(200);
        downloadViewModel.addDownlaodInfo(b, links.get(1).getDownurl());
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> page(main, 2).isResumed());
        // The download record entry opens DownloadActivity, whose page 0 lists unfinished tasks
        // and page 1 finished ones.
        page(main, 2).getView().findViewById(R.id.rl_download_record).performClick();
        DownloadActivity downloads = open(DownloadActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView downloading = page(downloads, 0).getView().findViewById(R.id.recyclerview);
        // tapped right after a progress report, well before the engine's next one
        row(downloading, b, "正在下载...").findViewById(R.id.iv_start_task).performClick();
        assertEquals("暂停任务", ShadowToast.getTextOfLatestToast());
        // The progress text is captured right after the pause and checked again 600 ms later, so a
        // late progress report must not change the paused row.
        String paused = text(row(downloading, b, "已暂停"), R.id.tv_download_schedule);
        Thread.sleep(600);
        assertEquals(paused, text(row(downloading, b, "已暂停"), R.id.tv_download_schedule));
        // a link added while the screen is open is not on its list: its reports are ignored
        MovieDetail.MoviceDownload c = links(movie("福尔摩斯二世")).get(0);
        downloadViewModel.addDownlaodInfo(c.getName(), c.getDownurl());

        // a finished while the screen was closed and so still sits among unfinished tasks;
        // starting it reports parsing, moves it to the downloaded tab and leaves one row.
        row(downloading, a, null).findViewById(R.id.iv_start_task).performClick();
        assertEquals("开始解析任务", ShadowToast.getTextOfLatestToast());
        waitFor(() -> downloading.getAdapter().getItemCount() == 1);
        ((ViewPager) downloads.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView downloaded = page(downloads, 1).getView().findViewById(R.id.recyclerview);
        // Deleting a opens a list dialog; the length check confirms the file is still whole before
        // row 1 removes both the task and the file.
        row(downloaded, a, null).findViewById(R.id.dele_task).performClick();
        assertEquals(1310720, file.length());
        choose(1); // 删除任务和文件
        waitFor(() -> page(downloads, 1).getView().findViewById(R.id.rl_empty_data).getVisibility() == View.VISIBLE);
        assertFalse(file.exists());

        ((ViewPager) downloads.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Row 0 removes only b's task, so afterwards the database holds just c, which the open
        // screen never listed.
        row(downloading, b, null).findViewById(R.id.iv_dele_task).performClick();
        choose(0); // 删除任务
        waitFor(() -> page(downloads, 0).getView().findViewById(R.id.rl_empty_data).getVisibility() == View.VISIBLE);
        List<BTDownloadInfo> left = onDb(repository()::findAllDownloadInfos);
        assertEquals(1, left.size());
        assertEquals(c.getName(), left.get(0).getName());
        assertTrue(crashes.isEmpty());
    }

    /**
     * Builds the activity and runs it through setup (a null intent means none), and records the
     * controller for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Finds a pager page by the tag FragmentPagerAdapter gives it, which holds the pager id and
     * the position.
     */
    private static Fragment page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /**
     * Reads a TextView's text by id under either an activity or a view; a missing view or a view
     * that is not a TextView throws.
     */
    private static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Takes the next started intent, checks that it targets MovieDetailsActivity and decodes the
     * movie JSON from its movie extra.
     */
    private Movie startedMovie() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());
        return new Gson().fromJson(next.getStringExtra("movie"), Movie.class);
    }

    /**
     * Returns the first find-page movie whose name starts with name, and fails the test when none
     * matches.
     */
    private Movie movie(String name) {
        for (Movie movie : plugin.getFindMovie()) if (movie.getName().startsWith(name)) return movie;
        throw new AssertionError(name);
    }

    /**
     * Fetches the movie's download links from the plugin and records each URL for removal in
     * tearDown.
     */
    private List<MovieDetail.MoviceDownload> links(Movie movie) {
        List<MovieDetail.MoviceDownload> links = plugin.getMovieDetail(movie.getDetailUrl()).getDownloads();
        for (MovieDetail.MoviceDownload link : links) urls.add(link.getDownurl());
        return links;
    }

    /**
     * Reaches the same database singletons the app uses, for checks run through onDb.
     */
    private static DataRepository repository() {
        return DataRepository.getInstance(AppDatabase.getInstance(RuntimeEnvironment.getApplication()));
    }

    /** Taps the search icon of the home page, types the keyword and presses search. */
    private static void search(MainActivity main, String keyword) {
        // The search icon opens an input dialog; the first EditText in its view tree takes the
        // keyword.
        page(main, 1).getView().findViewById(R.id.iv_search).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        first(dialog.getWindow().getDecorView(), v -> v instanceof EditText, EditText.class).setText(keyword);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks row `which` of the delete list dialog. */
    private static void choose(int which) {
        // Idles first so that the dialog opened by the preceding tap is showing before it is
        // looked up.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getListView().performItemClick(null, which, which);
    }

    /** Waits for the list row named name (in the given state, if any) and returns it. */
    private static View row(RecyclerView list, String name, String state) throws InterruptedException {
        // A one-element array lets the lambda hand out the matching row, while waitFor keeps
        // polling the laid-out children until one matches.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (name.equals(text(child, R.id.tv_name))
                        && (state == null || state.equals(text(child, R.id.tv_download_state)))) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Searches depth first from view and returns the first match cast to type, or null when
     * nothing in the tree matches; a match of another type fails the cast.
     */
    private static <T extends View> T first(View view, Predicate<View> match, Class<T> type) {
        if (match.test(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), match, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
