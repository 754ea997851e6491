/*
 * Keeps the torrent download list in step with the native magnet engine (MagnetJni), the database
 * behind DataRepository and the UI's LiveData. Every method except getMovieDetails runs on
 * AppExecutors' database executor. The find and start methods load entries whose percentage is
 * below 100 into downloadingLists. Status codes keyed by url then arrive through
 * updataDownlaodInfo, and the completion code takes an entry out of that list and announces it on
 * EventBus. Finished entries (percentage exactly 100) are held in a second list, and both lists
 * are published through the same updateDownloadLiveData.
 */
package com.lorbemex.seedsearch.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.seedsearch.BasicApp;
import com.lorbemex.seedsearch.MovieInterFactory;
import com.lorbemex.seedsearch.database.DataRepository;
import com.lorbemex.seedsearch.database.entity.BTDownloadInfo;
import com.lorbemex.seedsearch.event.DownloadSuccessEvent;
import com.lorbemex.seedsearch.utils.PathUtil;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.utils.Linq;
import com.solneto.xbqcore.utils.ViLogUtils;
import com.obleren.magnet.jni.MagnetJni;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadViewModel extends BaseViewModel {
    /**
     * Carries whichever list was posted last, so observers get the in-progress list or the
     * finished list. They receive the list object this class goes on changing, not a copy.
     */
    public final MutableLiveData<List<BTDownloadInfo>> updateDownloadLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addDownloadLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> deleteDownloadLiveData = new MutableLiveData<>();
    public final MutableLiveData<MovieDetail> findMovieDetailsLiveData = new MutableLiveData<>();
    /**
     * Posted false when a new row is added and true when a row with the same name already exists.
     */
    public final MutableLiveData<Boolean> repeatDownloadLiveData = new MutableLiveData<>();
    /**
     * Entries with percentage below 100. The find and start methods replace it with a fresh query
     * result; add, delete and updataDownlaodInfo change it in place.
     */
    private List<BTDownloadInfo> downloadingLists = new ArrayList<>();
    /**
     * Entries with percentage exactly 100, filled by findDownlaodedList.
     */
    private List<BTDownloadInfo> downloadsuccessList;

    /**
     * 数据仓库
     */
    public final DataRepository dataRepository = BasicApp.getIntance().getDataRepository();

    /**
     * Duplicates are judged by name, not by url, so the same magnet under a new name gets a second
     * row. The engine download starts before the check, for new and repeated names alike.
     */
    public void addDownlaodInfo(String name, String url) {
        AppExecutors.runDbIO(() -> {
            MagnetJni.downloadMagnet(url, url);
            BTDownloadInfo downloadInfo = dataRepository.findDownloadInfoByName(name);
            if (downloadInfo == null) {
                downloadInfo = new BTDownloadInfo();
                downloadInfo.setName(name);
                downloadInfo.setUrl(url);
                repeatDownloadLiveData.postValue(false);
                // Adding the entry to the in-memory list lets later status updates for this url
                // find it without reloading; nothing is posted to updateDownloadLiveData here.
                downloadingLists.add(downloadInfo);
                dataRepository.addDownloadInfo(downloadInfo);
            } else {
                repeatDownloadLiveData.postValue(true);
            }
        });
    }

    /**
     * The engine drops the task, with deletefile passed through to it; the entry is then removed
     * from the list by equals, the list is posted, and the row is deleted.
     */
    public void deleteDownlaodInfo(BTDownloadInfo downloadInfo, boolean deletefile) {
        AppExecutors.runDbIO(() -> {
            MagnetJni.remove(downloadInfo.getUrl(), deletefile);
            downloadingLists.remove(downloadInfo);
            updateDownloadLiveData.postValue(downloadingLists);
            dataRepository.deleteDownloadInfo(downloadInfo);
        });
    }

    /**
     * Only touches the list and the database (the engine let go of the task when it finished);
     * deletefile also deletes the downloaded file.
     */
    public void deleteDownlaodSeccess(BTDownloadInfo downloadInfo, boolean deletefile) {
        AppExecutors.runDbIO(() -> {
            if (deletefile) new File(PathUtil.getFileCacheDir(), downloadInfo.getName()).delete();
            // downloadsuccessList is only assigned by findDownlaodedList, so calling this before it
            // has run meets a null list.
            downloadsuccessList.remove(downloadInfo);
            updateDownloadLiveData.postValue(downloadsuccessList);
            dataRepository.deleteDownloadInfo(downloadInfo);
        });
    }

    /**
     * Applies engine status code type to the entry whose url matches: 0 does nothing, 1 marks it,
     * 2 records progress, 4 pauses, 5 resumes and 9999 completes it. Any other code changes
     * nothing.
     */
    public void updataDownlaodInfo(String url, int type, String info) {
        AppExecutors.runDbIO(() -> {
            // An empty in-progress list is loaded from the database first.
            if (downloadingLists == null || downloadingLists.size() == 0) {
                List<BTDownloadInfo> downloadInfo = dataRepository.findAllDownloadInfos();
                downloadingLists = Linq.of(downloadInfo)
                        .where(item -> item.getPercentage() < 100).toList();
            }
            // The entry is null when url is not in the in-memory list; its status is then ignored.
            BTDownloadInfo downloadInfo = Linq.of(downloadingLists)
                    .where(item -> item.getUrl().equals(url)).first();
            if (downloadInfo == null) return;
            switch (type) {
                case 0:
                    break;
                // Code 1 stores type 1 and posts the list.
                case 1:
                    downloadInfo.setType(1);
                    dataRepository.updataDownloadInfo(downloadInfo);
                    updateDownloadLiveData.postValue(downloadingLists);
                    break;
                //下载中
                case 2:
                    // Expects "percent-speed-size", speed and size in bytes, e.g. "42.50-262144-314572800";
                    // fewer parts or a non-numeric percent throws.
                    String[] arrInfo = info.split("-");
                    float percentage = Float.parseFloat(arrInfo[0]);
                    String speed = arrInfo[1].trim();
                    String downloadSuze = arrInfo[2].trim();
                    // A zero percentage, as in "0-0-0", saves and posts nothing, so the stored
                    // progress stays as it was.
                    if (percentage == 0 || downloadInfo == null)
                        return;
                    downloadInfo.setDownloadSize(downloadSuze);
                    downloadInfo.setPercentage(percentage);
                    downloadInfo.setSpeed(speed);
                    downloadInfo.setType(2);
                    dataRepository.updataDownloadInfo(downloadInfo);
                    updateDownloadLiveData.postValue(downloadingLists);
                    break;
                case 4:
                    //暂停
                    downloadInfo.setType(0);
                    downloadInfo.setSpeed("0");
                    MagnetJni.pause(url);
                    dataRepository.updataDownloadInfo(downloadInfo);
                    updateDownloadLiveData.postValue(downloadingLists);
                    break;
                case 5:
                    //继续
                    MagnetJni.resume(url);
                    downloadInfo.setType(5);
                    updateDownloadLiveData.postValue(downloadingLists);
                    break;
                case 9999:
                    // Setting 100 moves the row from the in-progress query to the finished query.
                    // The engine removal passes false, so the downloaded file stays on disk.
                    downloadInfo.setPercentage(100);
                    MagnetJni.remove(url, false);
                    dataRepository.updataDownloadInfo(downloadInfo);
                    downloadingLists.remove(downloadInfo);
                    updateDownloadLiveData.postValue(downloadingLists);
                    //下载完成
                    EventBus.getDefault().post(new DownloadSuccessEvent(url));
                    break;
            }
        });
    }

    public void startAllDownload() {
        AppExecutors.runDbIO(() -> {
            List<BTDownloadInfo> downloadInfo = dataRepository.findAllDownloadInfos();
            // Reloads the in-progress list and asks the engine to start each entry, with the url
            // as both arguments; nothing is posted.
            downloadingLists = Linq.of(downloadInfo)
                    .where(item -> item.getPercentage() < 100).toList();
            for (BTDownloadInfo downloading : downloadingLists) {
                ViLogUtils.e("downloading.getUrl():" + downloading.getUrl());
                MagnetJni.downloadMagnet(downloading.getUrl(), downloading.getUrl());
            }
        });
    }

    public void findDownlaodList() {
        AppExecutors.runDbIO(() -> {
            List<BTDownloadInfo> downloadInfo = dataRepository.findAllDownloadInfos();
            // Same load-and-start as startAllDownload, without the log line.
            downloadingLists = Linq.of(downloadInfo)
                    .where(item -> item.getPercentage() < 100).toList();
            for (BTDownloadInfo downloading : downloadingLists) {
                MagnetJni.downloadMagnet(downloading.getUrl(), downloading.getUrl());
            }
        });
    }

    public void findDownlaodingList() {
        AppExecutors.runDbIO(() -> {
            List<BTDownloadInfo> downloadInfo = dataRepository.findAllDownloadInfos();
            downloadingLists = Linq.of(downloadInfo)
                    .where(item -> item.getPercentage() < 100).toList();
            // The reset happens only in memory, not in the database, so every entry shows as
            // paused until status codes arrive.
            for (BTDownloadInfo downloading : downloadingLists) {
                //重置为暂停 或者等待状态
                downloading.setSpeed("0");
                downloading.setType(0);
            }
            updateDownloadLiveData.postValue(downloadingLists);
        });
    }

    public void findDownlaodedList() {
        AppExecutors.runDbIO(() -> {
            List<BTDownloadInfo> downloadInfo = dataRepository.findAllDownloadInfos();
            downloadsuccessList = Linq.of(downloadInfo)
                    .where(item -> item.getPercentage() == 100).toList();
            updateDownloadLiveData.postValue(downloadsuccessList);
        });
    }

    /**
     * The dialog is posted to show before the work starts and hidden before the result is
     * posted.
     */
    public void getMovieDetails(String url) {
        progressDialogLiveData.postValue(true);
        // The fetch runs on the network executor; the result is posted as returned.
        AppExecutors.runNetworkIO(() -> {
            MovieDetail movieDetail = MovieInterFactory.getMovieInter().getMovieDetail(url);
            progressDialogLiveData.postValue(false);
            findMovieDetailsLiveData.postValue(movieDetail);
        });
    }
}
