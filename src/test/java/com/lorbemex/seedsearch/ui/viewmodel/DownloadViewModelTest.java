package com.lorbemex.seedsearch.ui.viewmodel;

import static com.lorbemex.seedsearch.AppTestSupport.onDb;
import static com.lorbemex.seedsearch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.seedsearch.AppTestSupport;
import com.lorbemex.seedsearch.MovieInterFactory;
import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;
import com.lorbemex.seedsearch.event.DownloadInfoEvent;
import com.lorbemex.seedsearch.event.DownloadSuccessEvent;
import com.lorbemex.seedsearch.service.DownloadService;
import com.lorbemex.seedsearch.utils.PathUtil;
import com.obleren.magnet.jni.MagnetJni;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadViewModelTest {
    private final List<String> urls = new ArrayList<>();
    private final List<DownloadSuccessEvent> successes = new ArrayList<>();
    private DownloadViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshProcess();
        // as MainActivity and the home page do: the service, then the plug-in (which starts the engine)
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        MovieInterFactory.getMovieInter();
        viewModel = new DownloadViewModel();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (String url : urls) MagnetJni.remove(url, false);
    }

    /** What DownloadingFragment does with each engine report. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataUi(DownloadInfoEvent event) {
        viewModel.updataDownlaodInfo(event.getName(), event.getType(), event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccess(DownloadSuccessEvent event) {
        successes.add(event);
    }

    private List<MovieDetail.MoviceDownload> links(int movie) {
        List<MovieDetail.MoviceDownload> links = MovieInterFactory.getMovieInter()
                .getMovieDetail("https://movies.example/detail/" + movie + ".html").getDownloads();
        for (MovieDetail.MoviceDownload link : links) urls.add(link.getDownurl());
        return links;
    }

    @Test
    public void addStoresOnceAndReportsRepeat() throws Exception {
        MovieDetail.MoviceDownload link = links(13).get(0);
        List<Boolean> repeats = new ArrayList<>();
        viewModel.repeatDownloadLiveData.observeForever(repeats::add);
        viewModel.addDownlaodInfo(link.getName(), link.getDownurl());
        waitFor(() -> repeats.size() == 1);
        viewModel.addDownlaodInfo(link.getName(), link.getDownurl());
        waitFor(() -> repeats.size() == 2);

        assertEquals(Arrays.asList(false, true), repeats);
        List<BTDownloadInfo> stored = onDb(viewModel.dataRepository::findAllDownloadInfos);
        assertEquals(1, stored.size());
        assertEquals(link.getDownurl(), stored.get(0).getUrl());
    }

    @Test
    public void engineReportsCarryTaskThroughProgressToCompletion() throws Exception {
        MovieDetail.MoviceDownload link = links(4).get(0);
        List<Float> progress = new ArrayList<>();
        viewModel.updateDownloadLiveData.observeForever(list -> {
            for (BTDownloadInfo info : list) if (info.getType() == 2) progress.add(info.getPercentage());
        });
        viewModel.addDownlaodInfo(link.getName(), link.getDownurl());
        waitFor(() -> successes.size() == 1);

        assertTrue(progress.stream().anyMatch(p -> p > 0 && p < 100));
        BTDownloadInfo stored = onDb(() -> viewModel.dataRepository.findDownloadInfoByName(link.getName()));
        assertEquals(100, stored.getPercentage(), 0);
        assertEquals(655360, Long.parseLong(stored.getDownloadSize()));
        assertEquals(655360, new File(PathUtil.getFileCacheDir(), link.getName()).length());
    }

    @Test
    public void deleteRemovesTaskAndRecordAndTheFileOnlyWhenAsked() throws Exception {
        List<MovieDetail.MoviceDownload> links = links(7);
        for (MovieDetail.MoviceDownload link : links) viewModel.addDownlaodInfo(link.getName(), link.getDownurl());
        waitFor(() -> viewModel.updateDownloadLiveData.getValue() != null
                && viewModel.updateDownloadLiveData.getValue().stream().allMatch(info -> info.getPercentage() > 0));
        List<BTDownloadInfo> shown = new ArrayList<>(viewModel.updateDownloadLiveData.getValue());

        viewModel.deleteDownlaodInfo(shown.get(0), true);
        viewModel.deleteDownlaodInfo(shown.get(1), false);
        waitFor(() -> viewModel.updateDownloadLiveData.getValue().isEmpty());

        assertTrue(onDb(viewModel.dataRepository::findAllDownloadInfos).isEmpty());
        assertFalse(new File(PathUtil.getFileCacheDir(), shown.get(0).getName()).exists());
        assertTrue(new File(PathUtil.getFileCacheDir(), shown.get(1).getName()).exists());
    }
}
