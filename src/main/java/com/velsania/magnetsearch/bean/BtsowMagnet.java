package com.velsania.magnetsearch.bean;

/**
 * Plain holder; size and lastUpdateTime are 0 and the strings null until set.
 */
public class BtsowMagnet {

    public String name;
    public long size;
    public String hash;
    public long lastUpdateTime;

}
