/*
 * Gathers app-level lookups: which packaged variant is running, judged by package name, with the
 * download URL and icon for each variant. It also builds a device code from Build fields, reads
 * manifest meta-data, version and package values through MyApplication's context, and scans
 * installed apps. Lookups that can fail catch the exception and return a fixed fallback instead of
 * throwing. isLMZT returns false only for the hncl package, so the URL and icon methods pick the
 * hncl values only for that package.
 */
package cn.dratator.gtb.android.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.bean.AppInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class AppUtils {

    /**
     * 判断当前包名是否为 cn.stock166.hncl
     */
    public static boolean isHNCL() {
        return TextUtils.equals(com.blankj.utilcode.util.AppUtils.getAppPackageName(), "cn.stock166.hncl");
    }

    public static  boolean isLMZT() {
        final String packageName = com.blankj.utilcode.util.AppUtils.getAppPackageName();
        // Any package other than the hncl one, unknown ones included, falls through to true.
        switch (packageName) {
            case "cn.stock166.hncl":
                return false;
            case "com.fushulong.new":
            default:
                return true;
        }
    }

    public static  boolean isSHB() {
        // review is checked for null first; only the exact string "1" gives true.
        return (UpdateUtils.review != null && UpdateUtils.review.equals("1"));
    }

    /**
     * 不同包名的应用，分享下载地址和App图标需要区分
     * 下面是app的下载地址
     */
    public static String getAppDownLoadUrl() {
        if (isLMZT()) {
            return Constants.BASE_WEB + "liumaizhitou/down.html";
        } else if (isHNCL()) {
            return Constants.BASE_WEB + "heiniu/down.html";
        } else {
            return Constants.BASE_WEB + "liumaizhitou/down.html";
        }
    }

    /**
     * 不同包名的应用，分享下载地址和App图标需要区分
     * 下面是app的图标
     */
    public static int getAppIcon() {
        if (isLMZT()) {
            return R.drawable.ic_launcher_slcl;
        } else if (isHNCL()) {
            return R.mipmap.ic_hncl;
        } else {
            return R.drawable.ic_launcher_slcl;
        }
    }

    /**
     * 获取设备唯一码
     *
     * @return 由序列号生成的 UUID 字符串
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceUniqueCode() {
        // Built from the build fields, it gives the high half of the UUID on both return paths.
        String m_szDevIDShort = "35" + //we make this look like a valid IMEI
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length()
                % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT
                .length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10; //13位

        // If reflection fails, this value is kept and the catch branch hashes it, so every such
        // device gets the same low half.
        String serial = "serial";

        try {
            // Build.SERIAL is read by reflection. A missing field, a security exception, or a null
            // value (through toString) throws and sends control to the catch.
            serial = Build.class.getField("SERIAL").get(null).toString();
            // 用序列号构造一个 UUID
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());

            // Each half is an int hashCode widened to long. A negative hash sign-extends, so the
            // first group prints as ffffffff instead of 00000000, and the fourth group as ffff
            // instead of 0000.
            String m_szLongID = deviceUuid.toString();// 36位
            return m_szLongID;
        } catch (Exception e) {
            // 获取不到序列号时，用固定字符串 "serial" 生成 UUID
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
            return deviceUuid.toString();
        }
    }

    public static String getSource() {
        String baiduChannelKey = "BaiduMobAd_CHANNEL";
        return getMetaValue(MyApplication.getContext(), baiduChannelKey);
    }

    public static String getAllTime(Date date) {
        // A new formatter is made on each call with the default locale, using a 24-hour clock with
        // a dash-separated date and colon-separated time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(date);
    }

    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        // A null context or key returns null before any package lookup.
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                // Bundle.getString returns null when the key is absent or its value is not a
                // String, such as a numeric meta-data value.
                apiKey = metaData.getString(metaKey);
            }
        } catch (Exception e) {
            // A failed lookup is printed, and the method falls through to return whatever apiKey
            // holds, which stays null unless the value was read before the failure.
            e.printStackTrace();
        }
        return apiKey;
    }

    public static String getAppVersionName() {
        /**
         * 获取程序版本名称
         */
        final String defaultStr = "versionName";
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the literal "versionName" when the lookup threw.
        return packageInfo != null ? packageInfo.versionName : defaultStr;
    }

    public static int getAppVersionCode() {
        /**
         * 获取程序版本码
         */
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 signals that the package lookup threw.
        return packageInfo != null ? packageInfo.versionCode : -1;
    }

    public static String getAppPackageName() {
        /**
         * 获取程序包名
         */
        final String defaultStr = "packageName";
        PackageInfo packageInfo = null;
        try {
            packageInfo = MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The package is looked up by the context's own name and that same name is returned, or
        // "packageName" if the lookup threw.
        return packageInfo != null ? packageInfo.packageName : defaultStr;
    }

    public static void queryFilterAppInfo(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        // 查询所有已经安装的应用程序
        List<ApplicationInfo> listAppcations = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

        // 保存所有的应用程序
        List<AppInfo> infos = new ArrayList<AppInfo>();

        Intent it = new Intent(Intent.ACTION_MAIN, null);

        it.addCategory(Intent.CATEGORY_LAUNCHER); //此类别的活动被优先考虑是启动在系统。

        // 第二个参数为0
        List<ResolveInfo> appList = activity.getPackageManager().queryIntentActivities(it, 0);
        // Package names of every activity that answers ACTION_MAIN with CATEGORY_LAUNCHER, kept in
        // a set for quick membership checks in the loop below.
        Set<String> launcherAppPkgNames = new HashSet<>();

        for (ResolveInfo resolveInfo : appList) {
            launcherAppPkgNames.add(resolveInfo.activityInfo.packageName);
        }

        // The three tests are independent, so an app that passes all of them, such as a launchable
        // non-system app with uid above 10000, is added three times.
        for (ApplicationInfo app : listAppcations) {
            // FLAG_SYSTEM is a single bit, so the masked value is either 0 or the flag itself; <=
            // 0 therefore means the flag is not set.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                //第三方应用
                infos.add(getAppInfo(app, activity));
            }
            //可更新的系统应用
            if (app.uid > 10000) {
                infos.add(getAppInfo(app, activity));
            }

            if (launcherAppPkgNames.contains(app.packageName)) {
                infos.add(getAppInfo(app, activity));
            }
        }
    }

    public static AppInfo getAppInfo(ApplicationInfo app, Activity activity) {
        AppInfo appInfo = new AppInfo();
        String packageName = app.packageName;
        // 包名保存到对象中
        appInfo.setPkgName(app.packageName);
        // 应用程序的名称----非包名

        appInfo.setAppName(String.valueOf(app.loadLabel(activity.getPackageManager())));
        PackageInfo packageInfo = null;
        try {
            // If this lookup throws, the version name and date stay unset, while the package name
            // and label are already filled in.
            packageInfo = activity.getPackageManager().getPackageInfo(packageName, 0);
            appInfo.setVersionName(packageInfo.versionName); //版本名
            // firstInstallTime is epoch milliseconds; DateFormat.format(Object) accepts a Number
            // and formats it as that instant in the default time zone.
            appInfo.setAppDate(String.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(packageInfo.firstInstallTime))); //安装时间
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appInfo;
    }
}
