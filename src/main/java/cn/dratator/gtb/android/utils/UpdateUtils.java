/*
 * Fetches a remote version descriptor and drives the app-update dialog and download. updateUrl
 * picks the descriptor address in Urls.UPDATE_URL from AppUtils.getSource(). The no-argument
 * checkVersion fetches the descriptor only to set the shared static review value. The
 * three-argument checkVersion fetches it again, compares versions, records the result in SPUtils
 * and an event, and calls runUpdateTask with a forced or optional type. runUpdateTask posts to the
 * main handler, configures an AllenVersionChecker download with a custom UpdateDialog and a
 * notification, and starts it.
 */
package cn.dratator.gtb.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.AppUpdateEntity;
import cn.dratator.gtb.android.base.dialog.UpdateDialog;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.utils.net.NetManage;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description：自动更新
 */
public class UpdateUtils {

    /**
     * Compared with the descriptor's review field in the three-argument checkVersion. Only the
     * no-argument checkVersion changes it: it copies the descriptor's review when the server
     * version equals the installed one, and resets it to "0" otherwise.
     */
    public static String review = "0";
    /**
     * APP是否有更新的key
     */
    public static final String KRY_IS_HAVE_UPDATE = "KRY_IS_HAVE_UPDATE";
    /**
     * APP没有更新事件的key
     */
    public static final String EVENT_KEY_NO_UPDATE = "EVENT_KEY_NO_UPDATE";
    /**
     * APP有更新的key
     */
    public static final String EVENT_KEY_HAVE_UPDATE = "EVENT_KEY_HAVE_UPDATE";
    /**
     * 首页手动更新提示Key
     */
    public static final String KEY_APP_UPDATE_TIME = "KEY_APP_UPDATE_TIME";

    /**
     * @param context
     * @param isCheck true：手动检查      false ：自动检查
     * @description:检查更新
     */
    public static void checkVersion(final Context context, final boolean isCheck, final UpdateCallback callback) {
        // An update is offered only when the server version is higher than the installed one and
        // the descriptor's review equals review.
        NetManage.GET(Urls.UPDATE_URL, null, null, AppUpdateEntity.class, new NetManage.DataBack<AppUpdateEntity>() {
            @Override
            public void onData(AppUpdateEntity data) {
                String currentVersionName;
                AppUpdateEntity appUpdateEntity;
                try {
                    currentVersionName = com.blankj.utilcode.util.AppUtils.getAppVersionName();
                    appUpdateEntity = data;
                    // A missing body or empty version ends the check as no update, without
                    // touching the stored flag or sending an event.
                    if (appUpdateEntity == null || TextUtils.isEmpty(appUpdateEntity.getVersion())) {
                        //如果拿不到服务器数据实现退出
                        callback.noNeedUpdate();
                        return;
                    }

                    // Example: server 1.2.10 against app 1.2.9 packs to 1002010 > 1002009, so with
                    // a matching review this branch runs.
                    if (verCompare(appUpdateEntity.getVersion(), currentVersionName) && appUpdateEntity.getReview().equals(review)) {
                        //存一下有更新的标志
                        SPUtils.getInstance().put(KRY_IS_HAVE_UPDATE, true);
                        EventUtils.commonEvent(EVENT_KEY_HAVE_UPDATE, true);

                        // 符合升级条件，进行升级判断

                        if (verCompare(appUpdateEntity.getMversion(), currentVersionName)) {
                            runUpdateTask(context, appUpdateEntity, 1);
                            callback.needUpdate();

                        } else {
                            // An automatic check (isCheck false) shows the optional dialog at most
                            // once per calendar day. Because && evaluates left to right,
                            // isNeedShowUpdateDialog always runs first and stamps today's date
                            // even on a manual check.
                            if (!isNeedShowUpdateDialog() && !isCheck) {
                                callback.noNeedUpdate();
                                return;
                            }

                            runUpdateTask(context, appUpdateEntity, 0);
                            callback.needUpdate();
                        }


                    } else {
                        // 不符合升级条件，直接进行下一步

                        SPUtils.getInstance().put(KRY_IS_HAVE_UPDATE, false);
                        EventUtils.commonEvent(EVENT_KEY_NO_UPDATE, true);
                        callback.noNeedUpdate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object obj) {

            }

        });
    }

    /**
     * Fetches the same descriptor only to set review; it shows no dialog, stores no flag and has
     * no callback.
     */
    public static void checkVersion() {
        NetManage.GET(Urls.UPDATE_URL, null, null, AppUpdateEntity.class, new NetManage.DataBack<AppUpdateEntity>() {
            @Override
            public void onData(AppUpdateEntity data) {
                String currentVersionName;
                AppUpdateEntity appUpdateEntity;
                currentVersionName = com.blankj.utilcode.util.AppUtils.getAppVersionName();
                appUpdateEntity = data;
                if (appUpdateEntity == null || TextUtils.isEmpty(appUpdateEntity.getVersion())) {
                    return;
                }
                // Example: server 2.0.0 and app 2.0.0 both pack to 2000000, so review takes the
                // descriptor's value; a higher or lower server version resets it to "0".
                if (verCompare2(appUpdateEntity.getVersion(), currentVersionName)) {
                    review = appUpdateEntity.getReview();
                } else {
                    review = "0";
                }
            }

            @Override
            public void onError(Object obj) {

            }

        });
    }

    public static void updateUrl() {
        // Maps the source channel to its descriptor file under Constants.BASE_WEB. An unknown
        // source leaves Urls.UPDATE_URL unchanged, so this must run before checkVersion for the
        // channel-specific file to be read.
        switch (AppUtils.getSource()) {
            case "slcl":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android.txt";
                break;
            case "slcl_wifi":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_wifi.txt";
                break;
            case "slcl_dftt":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_dftt.txt";
                break;
            case "slcl_jjxt":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_jjxt.txt";
                break;
            case "slcl_baidu":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_baidu.txt";
                break;
            case "slcl_yingyongbao":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_yingyongbao.txt";
                break;
            case "slcl_360":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_360.txt";
                break;
            case "slcl_ali":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_ali.txt";
                break;
            case "slcl_xiaomi":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_xiaomi.txt";
                break;
            case "slcl_huawei":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_huawei.txt";
                break;
            case "slcl_meizu":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_meizu.txt";
                break;
            case "slcl_vivo":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_vivo.txt";
                break;
            case "slcl_oppo":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_oppo.txt";
                break;
            case "slcl_sougou":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_sougou.txt";
                break;
            case "slcl_anzhi":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_anzhi.txt";
                break;
            case "slcl_lianxiang":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_lianxiang.txt";
                break;
            case "slcl_shenma":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_shenma.txt";
                break;
            case "slcl_tg":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_tg.txt";
                break;
            case "slcl_jt_m_tg":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_jt_m_tg.txt";
                break;
            case "slcl_jt_app_tg":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_jt_app_tg.txt";
                break;
            case "slcl_jt_pc_tg":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_jt_pc_tg.txt";
                break;
            case "slcl_dx":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_dx.txt";
                break;
            case "slcl_fx":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_fx.txt";
                break;
            case "slcl_gzh":
                Urls.UPDATE_URL = Constants.BASE_WEB + "updater/update_android_gzh.txt";
                break;
            default:
                break;
        }

    }

    private static boolean isNeedShowUpdateDialog() {

        // The comparison uses a local yyyy-MM-dd string, so the result can be true at most once
        // per calendar day.
        String nowTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        String savedTime = SPUtils.getInstance().getString(KEY_APP_UPDATE_TIME);

        if (!(nowTime.equals(savedTime))) {

            // The new date is saved before returning true, so any later call on the same day
            // returns false.
            SPUtils.getInstance().put(KEY_APP_UPDATE_TIME, nowTime);
            return true;
        }
        return false;
    }

    public static void runUpdateTask(final Context context, final AppUpdateEntity appUpdateEntity, final int updateType) {
        // All builder work runs inside a Runnable posted to MyApplication.handler, so the caller
        // returns before the dialog or download starts.
        MyApplication.handler.post(new Runnable() {
            @Override
            public void run() {
                DownloadBuilder builder = AllenVersionChecker
                        .getInstance()
                        .downloadOnly(crateUIData(appUpdateEntity));
                builder.setCustomVersionDialogListener(createCustomDialog(updateType));

                // The library's own progress dialog is turned off; progress is shown only through
                // the notification configured next.
                builder.setShowDownloadingDialog(false);

                builder.setNotificationBuilder(NotificationBuilder.create()
                        .setRingtone(true)
                        .setIcon(AppUtils.isLMZT() ? R.mipmap.ic_launcher_slcl : R.mipmap.ic_hncl)
                        .setTicker(com.blankj.utilcode.util.AppUtils.getAppName())
                        .setContentTitle(com.blankj.utilcode.util.AppUtils.getAppName())
                        .setContentText("正在下载，请稍后。"));

                // Only type 1 adds this listener, which finishes every activity via ActivityUtils
                // when the library signals a forced update.
                if (updateType == 1) {
                    builder.setForceUpdateListener(new ForceUpdateListener() {
                        @Override
                        public void onShouldForceUpdate() {
                            ActivityUtils.finishAllActivities();
                        }
                    });
                }

                // The APK is downloaded again on every run, into the fixed directory returned by
                // getFilePath.
                builder.setForceRedownload(true);
                builder.setDownloadAPKPath(getFilePath());

                builder.excuteMission(context);
            }
        });


    }

    /**
     * 创建版本更新提示弹窗
     */

    private static CustomVersionDialogListener createCustomDialog(final int updateType) {
        // The library asks this listener for its dialog; updateType is captured so that getDialog
        // can decide whether the dialog can be cancelled.
        CustomVersionDialogListener listener = new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData uiData) {
                return getDialog(context, uiData, updateType);
            }
        };
        return listener;
    }

    /**
     * Copies the content and the version into UpdateDialog fields; the version comes from the
     * UIData title, which crateUIData fills. Type 0 lets the back key and outside touches dismiss
     * the dialog; any other type does not.
     */
    private static Dialog getDialog(Context context, UIData uiData, int updateType) {
        UpdateDialog versionDialog = new UpdateDialog(context);
        versionDialog.content = uiData.getContent();
        versionDialog.version = uiData.getTitle();

        if (updateType == 0) {
            versionDialog.setCanceledOnTouchOutside(true);
            versionDialog.setCancelable(true);

        } else {
            //强制更新
            versionDialog.setCanceledOnTouchOutside(false);
            versionDialog.setCancelable(false);
        }
        return versionDialog;
    }

    /**
     * 更新提示
     */
    private static UIData crateUIData(AppUpdateEntity response) {
        UIData mUIData = UIData.create();
        // The title carries the version string, not a caption; getDialog reads it back as the
        // version.
        mUIData.setTitle(response.getVersion());
        mUIData.setDownloadUrl(response.getAdress());
        mUIData.setContent(response.getContent());
        return mUIData;
    }

    /**
     * 版本比较
     *
     * @param version      -来自服务端的版本
     * @param appNowVersion -来自apk的版本
     * @return 是否服务端版本大于apk版本
     */
    public static boolean verCompare(String version, String appNowVersion) {
        //更新  返回true 不更新返回false
        //X.Y.Z
        String[] verFromServiceStr = version.split("\\.");
        // Each part is weighted by 1000, so the order is kept only while the second and third
        // parts stay below 1000: 1.2.3 becomes 1002003 and 1.10.0 becomes 1010000.
        String[] verFromAppStr = appNowVersion.split("\\.");
        if (verFromServiceStr.length == 3 && verFromAppStr.length == 3) {
            int serviceVer = Integer.parseInt(verFromServiceStr[0]) * 1000 * 1000
                    + Integer.parseInt(verFromServiceStr[1]) * 1000
                    + Integer.parseInt(verFromServiceStr[2]);

            int appNowVer = Integer.parseInt(verFromAppStr[0]) * 1000 * 1000
                    + Integer.parseInt(verFromAppStr[1]) * 1000
                    + Integer.parseInt(verFromAppStr[2]);
            return serviceVer > appNowVer;
        } else {
            return false;
        }
    }

    /**
     * 版本比较
     *
     * @param version      -来自服务端的版本
     * @param appNowVersion -来自apk的版本
     * @return 是否服务端版本等于apk版本
     */
    public static boolean verCompare2(String version, String appNowVersion) {
        //相等返回true 否则返回false
        //X.Y.Z
        String[] verFromServiceStr = version.split("\\.");
        String[] verFromAppStr = appNowVersion.split("\\.");
        // Uses the same packing as verCompare but tests for equality; a part count other than
        // three also gives false, which resets review to "0".
        if (verFromServiceStr.length == 3 && verFromAppStr.length == 3) {
            int serviceVer = Integer.parseInt(verFromServiceStr[0]) * 1000 * 1000
                    + Integer.parseInt(verFromServiceStr[1]) * 1000
                    + Integer.parseInt(verFromServiceStr[2]);

            int appNowVer = Integer.parseInt(verFromAppStr[0]) * 1000 * 1000
                    + Integer.parseInt(verFromAppStr[1]) * 1000
                    + Integer.parseInt(verFromAppStr[2]);
            return serviceVer == appNowVer;
        } else {
            return false;
        }
    }

    public static String getFilePath() {
        // The directory under Constants.CACHE_PATH ends in a separator, so it serves both as the
        // download path and as the prefix used by getApkFilePath.
        return Constants.CACHE_PATH + File.separator + "apk" + File.separator;
    }

    public static String getApkFilePath() {
        // Example: package a.b gives CACHE_PATH/apk/a.b.apk.
        return getFilePath() + com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".apk";
    }

    /**
     * @description:更新回调
     */
    public interface UpdateCallback {
        /**
         * Called right after runUpdateTask has been posted, for both forced and optional updates.
         */
        void needUpdate();

        /**
         * Called when the data is missing, the version is not newer, review differs, or an
         * automatic check has already shown the dialog today.
         */
        void noNeedUpdate();
    }

}
