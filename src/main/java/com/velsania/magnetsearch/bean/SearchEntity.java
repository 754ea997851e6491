package com.velsania.magnetsearch.bean;

/**
 * A saved favourite, one row of search_favorite: href is the magnet link and the key, addTime the
 * time it was saved. The strings stay null until set.
 */
public class SearchEntity {

    public String href;
    public String title;
    public String size;
    public String date;
    public String seeders;
    public String leechers;
    public String source;
    /**
     * A plain long, so it is 0 until assigned, while the strings stay null.
     */
    public long addTime;
}
