/*
 * Holds four optional strings named hot, preset, size and time, each with a getter and setter that
 * store and return it unchanged; a MagnetRule carries one of these as its paths.
 */
package com.velsania.magnetsearch.bean;

public class MagnetRulePath {


    private String hot;
    private String preset;
    private String size;
    private String time;

    public String getHot() {
        return hot;
    }

    public String getPreset() {
        return preset;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
