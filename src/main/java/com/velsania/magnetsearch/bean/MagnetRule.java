/*
 * Describes one search source: host, search URL, page size and type, string fields named after
 * result attributes (name, magnet, size, seeders, leechers and more), and nested detail and path
 * objects. The string constants name known sources. Gson fills the fields by their names, except
 * magnetName, which is read from the JSON key "name". isValid and isChecking are public status
 * flags that sit outside the getter and setter pairs.
 */
package com.velsania.magnetsearch.bean;

import com.google.gson.annotations.SerializedName;

public class MagnetRule {
    /**
     * Each constant is a plain source-name string, and nothing in this class reads or compares
     * them.
     */
    public static final String BAY = "TheBay";
    public static final String NYAA = "Nyaa";
    public static final String IDOPE = "idope";
    public static final String ALIBT = "alibt";
    public static final String ZHONGZISO = "ZhongZiSo";
    public static final String BTSOW = "btsow";
    public static final String CILIBO = "cilibao";
    public static final String BTDB = "btdb";
    public static final String ZOOQLE = "zooqle";
    public static final String BTDAD = "btdad";

    private String date;
    private MagnetRuleDetail detail;
    private String group;
    private String host;
    private String hot;
    private String leechers;
    private String magnet;
    /**
     * Serialized as "name".
     */
    @SerializedName("name")
    private String magnetName;
    /**
     * pageSize and type are ints, so a JSON object without them leaves them at 0.
     */
    private int pageSize;
    private MagnetRulePath paths;
    private String searchUrl;
    private String seeders;
    private String site;
    /**
     * size is text here, unlike the long size in MagnetItem.
     */
    private String size;
    private int type;
    private String url;
    /**
     * The accessors are isMix() and setMix(boolean), but Gson reads fields directly, so the JSON
     * key stays "isMix" whatever the accessors are called.
     */
    private boolean isMix;
    /**
     * These two flags have no accessors. A new rule starts with isChecking true and isValid false,
     * so it reads as still being checked and not yet valid until other code sets them. Gson
     * overwrites them only when keys with the same names are present.
     */
    public boolean isValid;
    public boolean isChecking = true;

    public String getDate() {
        return date;
    }

    public MagnetRuleDetail getDetail() {
        return detail;
    }

    public String getGroup() {
        return group;
    }

    public String getHost() {
        return host;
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

    public String getMagnetName() {
        return magnetName;
    }

    public int getPageSize() {
        return pageSize;
    }

    public MagnetRulePath getPaths() {
        return paths;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public String getSeeders() {
        return seeders;
    }

    public String getSite() {
        return site;
    }

    public String getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isMix() {
        return isMix;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetail(MagnetRuleDetail detail) {
        this.detail = detail;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setHost(String host) {
        this.host = host;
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

    public void setMagnetName(String magnetName) {
        this.magnetName = magnetName;
    }

    public void setMix(boolean mix) {
        isMix = mix;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPaths(MagnetRulePath paths) {
        this.paths = paths;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public void setSeeders(String seeders) {
        this.seeders = seeders;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
