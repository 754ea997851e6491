package com.lorbemex.btmovieiter;

/**
 * One movie of a list. Plain fields, so it goes through ARouter's JSON extra unchanged.
 */
public class Movie {
    /**
     * All three may be null. No setter checks its argument.
     */
    private String name;
    private String imageUrl;
    private String detailUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
