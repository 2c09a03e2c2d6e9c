package cn.dratator.gtb.android;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.netease.nim.uikit.util.AppContext;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.dratator.gtb.android.base.ui.MediaLoader;
import cn.dratator.gtb.android.umeng.UmengNotificationService;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.UpdateUtils;

/**
 * The app: starts what the rest of the code expects to be ready (utilities, the update address and
 * the review flag of the update file that AppUtils.isSHB() reads, push with UmengNotificationService,
 * statistics, the album loader, the one-key login helper) and holds the shared handler and
 * executor.
 */
public class MyApplication extends Application {

    public static Handler handler;
    public static AuthnHelper mAuthnHelper;

    private static MyApplication application;
    private static ExecutorService executor;

    public static MyApplication getContext() {
        return application;
    }

    public static MyApplication getApplication() {
        return application;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        handler = new Handler(Looper.getMainLooper());
        executor = Executors.newCachedThreadPool();
        Utils.init(this);
        AppContext.init(this);
        UpdateUtils.updateUrl();
        UpdateUtils.checkVersion();

        UMConfigure.init(this, null, AppUtils.getSource(), UMConfigure.DEVICE_TYPE_PHONE, null);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                AppLog.log("push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                AppLog.log("push registration failed: " + code + " " + message);
            }
        });
        StatService.start(this);

        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new MediaLoader()).build());
        mAuthnHelper = AuthnHelper.getInstance(this);
    }

    public int getRColor(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    /** Called when the user leaves the app from the main screen: closes what is still open. */
    public void release() {
        ActivityUtils.finishAllActivities();
    }
}
