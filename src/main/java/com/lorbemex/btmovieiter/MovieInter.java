package com.lorbemex.btmovieiter;

import android.content.Context;

import java.util.List;

/**
 * The movie plug-in's interface: MovieInterFactory loads the implementation at run time and the
 * view models ask it for lists and details. Every call may block on the network.
 */
public interface MovieInter {

    void init(Context context);

    /**
     * The tracker list handed to the download engine's config.
     */
    String httpTrackers();

    /**
     * Movies whose name holds key; page starts at 1, a page past the end is empty.
     */
    List<Movie> searchMovie(String key, int page);

    /**
     * null when url names no movie.
     */
    MovieDetail getMovieDetail(String url);

    /**
     * Neither call takes a page argument. Each returns one whole list.
     */
    List<Movie> getHighScoreMovie();

    List<Movie> getFindMovie();
}
