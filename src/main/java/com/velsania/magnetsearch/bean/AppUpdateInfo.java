/*
 * Update-check result: need and force flags, version text, update notes and a package name.
 */
package com.velsania.magnetsearch.bean;

public class AppUpdateInfo {


    public boolean isForceUpdate;
    public boolean isNeedUpdate;

    public String version;
    public String updateContent;
    public String updatePackageName;

}
