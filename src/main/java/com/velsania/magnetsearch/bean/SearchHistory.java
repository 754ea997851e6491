/*
 * Past search entry: the keyword and a long search time.
 */
package com.velsania.magnetsearch.bean;

public class SearchHistory {

    public String keyword;
    public long searchTime;
}
