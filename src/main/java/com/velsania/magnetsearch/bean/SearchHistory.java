package com.velsania.magnetsearch.bean;

/**
 * searchTime is a long that starts at 0, and keyword stays null until set.
 */
public class SearchHistory {

    public String keyword;
    public long searchTime;
}
