package com.lorbemex.seedsearch.event;

/**
 * A download finished; url is its magnet link.
 */
public class DownloadSuccessEvent {
    /**
     * Final; set only by the constructor.
     */
    private final String url;

    public DownloadSuccessEvent(String url) {
        this.url = url;
    }
}
