package com.velsania.magnetsearch.bean;

/**
 * Plain holder; both flags are false and the strings null until they are set.
 */
public class AppUpdateInfo {


    public boolean isForceUpdate;
    public boolean isNeedUpdate;

    public String version;
    public String updateContent;
    public String updatePackageName;

}
