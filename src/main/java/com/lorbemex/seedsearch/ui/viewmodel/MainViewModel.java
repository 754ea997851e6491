/*
 * Fetches movie lists and details from MovieInterFactory.getMovieInter() and publishes them
 * through LiveData. Each method posts true to the shared progressDialogLiveData, runs its fetch on
 * AppExecutors' network executor, then posts false before posting the result to its own LiveData.
 * Results, null or empty included, reach observers unchanged. Overlapping calls share one dialog
 * flag, so the first fetch to finish hides the dialog while the others still run.
 */
package com.lorbemex.seedsearch.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.seedsearch.MovieInterFactory;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;

import java.util.List;

public class MainViewModel extends BaseViewModel {
    public final MutableLiveData<List<Movie>> planetlistLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Movie>> findMovielistLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Movie>> searchMovielistLiveData = new MutableLiveData<>();
    public final MutableLiveData<MovieDetail> findMovieDetailsLiveData = new MutableLiveData<>();

    /**
     * key and page are passed straight to the source; each page's list replaces the previous value
     * in searchMovielistLiveData.
     */
    public void searchMovie(String key, int page) {
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            List<Movie> movieList = MovieInterFactory.getMovieInter().searchMovie(key, page);
            progressDialogLiveData.postValue(false);
            searchMovielistLiveData.postValue(movieList);
        });
    }

    public void getMovieDetails(String url) {
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            MovieDetail movieDetail = MovieInterFactory.getMovieInter().getMovieDetail(url);
            progressDialogLiveData.postValue(false);
            findMovieDetailsLiveData.postValue(movieDetail);
        });
    }

    public void getPlanetList() {
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            // The high-score list feeds planetlistLiveData.
            List<Movie> movieList = MovieInterFactory.getMovieInter().getHighScoreMovie();
            progressDialogLiveData.postValue(false);
            planetlistLiveData.postValue(movieList);
        });
    }

    public void getFindList() {
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            List<Movie> movieList = MovieInterFactory.getMovieInter().getFindMovie();
            progressDialogLiveData.postValue(false);
            findMovielistLiveData.postValue(movieList);
        });
    }
}
