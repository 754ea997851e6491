/*
 * Serializable search-result row that carries display strings, the magnet link and a numeric size
 * next to a preformatted size string. Every field has a plain getter and setter that store and
 * return the value unchanged. The one exception is getSeekers, which turns null into an empty
 * string.
 */
package com.velsania.magnetsearch.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field makes earlier serialized instances unreadable.
 */
public class MagnetItem implements Serializable {


    private String date;
    private String detailUrl;
    private String formatSize;
    private String group;
    private String hot;
    private String leechers;
    private String magnet;
    private String name;
    private String nameHtml;
    private String resolution;
    private String seekers;
    /**
     * size is a raw long while formatSize holds separate display text, and no setter keeps the two
     * in step.
     */
    private long size;
    private String source;

    public String getDate() {
        return date;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getFormatSize() {
        return formatSize;
    }

    public String getGroup() {
        return group;
    }

    public String getHot() {
        return hot;
    }

    public String getLeechers() {
        return leechers;
    }

    public String getMagnet() {
        return magnet;
    }

    public String getName() {
        return name;
    }

    public String getNameHtml() {
        return nameHtml;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * The only null-normalizing getter: a missing seekers value reads as an empty string, so
     * callers can compare or append it without a check, while getLeechers can still return null.
     */
    public String getSeekers() {
        return seekers == null ? "" : seekers;
    }

    public long getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setFormatSize(String formatSize) {
        this.formatSize = formatSize;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setLeechers(String leechers) {
        this.leechers = leechers;
    }

    public void setMagnet(String magnet) {
        this.magnet = magnet;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHtml(String nameHtml) {
        this.nameHtml = nameHtml;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSeekers(String seekers) {
        this.seekers = seekers;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
