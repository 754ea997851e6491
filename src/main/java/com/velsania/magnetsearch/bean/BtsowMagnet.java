/*
 * One search result: name, numeric size, hash and a long last-update time.
 */
package com.velsania.magnetsearch.bean;

public class BtsowMagnet {

    public String name;
    public long size;
    public String hash;
    public long lastUpdateTime;

}
