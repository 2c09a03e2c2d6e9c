/*
 * Launch screen that starts stock initialisation, may probe the phone-number authentication
 * service, and after one second opens the welcome screen on first run or the main screen
 * otherwise. The probe runs half a second after start, asks for READ_PHONE_STATE, and stores
 * whether one-key login is possible under IS_CAN_KEY_LOGIN. The FIRST_OPEN preference is cleared
 * on the first launch, so the welcome screen appears once.
 */
package cn.dratator.gtb.android.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.text.TextUtils;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.utils.AppUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmic.sso.sdk.auth.TokenListener;
import com.cmic.sso.util.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity extends MVPBaseActivity {

    /**
     * Preference key. An absent value reads as true, which counts as a first launch.
     */
    private static final String FIRST_OPEN = "FIRST_OPEN";

    private boolean isFirst;

    private final Handler routeHandler = new Handler();

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        // When the launcher reopens the app while its task already exists, this activity is not
        // the task root. Finishing here returns the user to the existing screens instead of
        // restarting the startup flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        StockManager.getInstance().initStock();
        // The probe is skipped when the BaiduMobAd_CHANNEL meta-data equals lmzt_oppo, and
        // IS_CAN_KEY_LOGIN then keeps whatever value it already held.
        if (!TextUtils.equals(AppUtils.getMetaValue(MyApplication.getContext(), "BaiduMobAd_CHANNEL"), "lmzt_oppo")) {
            /**
             * 获取取本机号码认证服务
             */
            MyApplication.handler.postDelayed(new Runnable() {
                @SuppressLint("WrongConstant")
                @Override
                public void run() {
                    PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void onGranted() {
                                    // AppUtils.isLMZT() picks which app id and key pair is used.
                                    MyApplication.mAuthnHelper.getPhoneInfo(AppUtils.isLMZT()?Constant.APP_ID:Constant.APP_ID_HNCL,
                                            AppUtils.isLMZT()?Constant.APP_KEY:Constant.APP_KEY_HNCL, 8000, new TokenListener() {
                                                @Override
                                                public void onGetTokenComplete(JSONObject jsonObject) {
                                                    try {
                                                        String resultCode = jsonObject.getString("resultCode");
                                                        // Stores true only when resultCode equals 103000. A
                                                        // missing resultCode throws JSONException, and the
                                                        // catch stores false.
                                                        SPUtils.getInstance().put("IS_CAN_KEY_LOGIN", TextUtils.equals(resultCode, "103000"));
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        SPUtils.getInstance().put("IS_CAN_KEY_LOGIN", false);
                                                    }
                                                }
                                            });
                                }

                                // Nothing is written on denial, so the stored flag keeps its
                                // previous value.
                                @Override
                                public void onDenied() {

                                }
                            }).request();
                }
            }, 500);
        }

        // Routing waits one second and does not wait for the phone probe to finish.
        routeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isFirst = SPUtils.getInstance().getBoolean(FIRST_OPEN, true);
                if (isFirst) {
                    // The flag is cleared before the welcome screen starts, so only the very first
                    // launch reaches it.
                    SPUtils.getInstance().put(FIRST_OPEN, false);
                    ActivityUtils.startActivity(WelcomeActivity.class);
                } else {
                    ActivityUtils.startActivity(MainActivity.class);
                }
                finish();
            }
        }, 1000);

    }


    @Override
    protected void onDestroy() {
        routeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    public String getPageName() {
        return "启动页";
    }
}
