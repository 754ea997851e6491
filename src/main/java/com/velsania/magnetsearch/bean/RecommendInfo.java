/*
 * Whether to show a recommendation, plus the URL it points to.
 */
package com.velsania.magnetsearch.bean;

public class RecommendInfo {

    public boolean isShow; //是否显示
    public String recommendUrl; //推荐地址
}
