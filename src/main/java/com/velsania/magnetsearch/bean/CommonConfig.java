package com.velsania.magnetsearch.bean;

public class CommonConfig {

    /**
     * openInApp, showPro and openAppCenter default to 1; searchCount and showRewardAd to 0.
     */
    public int openInApp = 1;
    public int searchCount;
    public int showPro = 1;
    public int openAppCenter = 1;
    public int showRewardAd = 0;//是否打开激励视频广告

}
