/*
 * Holds the details of one installed app (date, icon, display name, package name and version name)
 * behind plain setters and getters with no checks, so each field stays null until set.
 */
package cn.dratator.gtb.android.bean;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String appDate;
    /**
     * Kept by reference: the Drawable passed to setAppIcon is the same object getAppIcon hands
     * back.
     */
    private Drawable appIcon;
    private String appName;
    private String pkgName;
    private String versionName;

    public void setAppDate(String appDate){
        this.appDate = appDate;
    }
    public String getAppDate(){
        return appDate;
    }

    public void setPkgName(String pkgName){
        this.pkgName = pkgName;
    }
    public String getPkgName(){
        return pkgName;
    }

    public void setAppIcon(Drawable appIcon){
        this.appIcon = appIcon;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppName(String appName){
        this.appName = appName;
    }
    public String getAppName(){
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
