package com.velsania.magnetsearch.bean;

/**
 * isShow defaults to false, and recommendUrl stays null until set.
 */
public class RecommendInfo {

    public boolean isShow; //是否显示
    public String recommendUrl; //推荐地址
}
