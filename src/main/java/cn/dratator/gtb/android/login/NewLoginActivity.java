/*
 * Tries one-tap login through the shared auth helper and falls back to an SMS-code fragment.
 * initBinding picks the path. An SMS-type intent or one channel value goes straight to SMS. If a
 * saved flag allows key login, setSmsView styles the auth page and loginAuth asks for a token;
 * getPhone then trades the token for a phone number, and keyLogin trades that number for a user. A
 * failure at any step shows a toast where a message exists and puts SMSLoginFragment into the
 * container. The activity finishes once keyLogin stores the user or when an EVENT_LOGIN_SUCCESS
 * message arrives.
 */
package cn.dratator.gtb.android.login;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityNewLoginBinding;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.smslogin.SMSLoginFragment;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.TokenListener;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.cmic.sso.util.Constant;
import com.netease.nim.uikit.util.JjhUser;
import com.netease.nim.uikit.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLoginActivity extends MVPBaseActivity {

    private ActivityNewLoginBinding binding;

    public static final String TYPE = "TYPE";
    /**
     * Intent extra value that forces the SMS path; the "other login" view added in setSmsView
     * starts this activity with it.
     */
    public static final String TYPE_SMS = "TYPE_SMS";

    /**
     * Static, so the number that getPhone resolves can be read without an instance; it keeps its
     * last value across instances.
     */
    public static String phoneNumber;

    /**
     * Token returned by loginAuth; getPhone receives it as an argument.
     */
    private String token;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityNewLoginBinding) binding;
        this.binding.head.menuBack.setOnClickListener(this);
        this.binding.head.menuHead.setText("短信验证码登录");
        this.binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        this.binding.head.menuRightIv.setVisibility(View.VISIBLE);
        this.binding.head.menuRightIv.setOnClickListener(this);

        // The back button shows a close icon, which matches the nav return image set on the auth
        // theme.
        this.binding.head.menuBack.setImageResource(R.drawable.icon_login_close);

        // Either condition skips the auth helper entirely; the early return keeps the flag check
        // below from running.
        if (TextUtils.equals(getIntent().getStringExtra(TYPE), TYPE_SMS) || TextUtils.equals(AppUtils.getMetaValue(MyApplication.getContext(), "BaiduMobAd_CHANNEL"), "lmzt_oppo")) {
            addSmsLoginFragment();
            return;
        }
        // SPUtils returns false for a missing key, so when the flag was never saved the flow falls
        // through to the SMS fragment.
        if (SPUtils.getInstance().getBoolean("IS_CAN_KEY_LOGIN")) {
            setSmsView();
            MyApplication.mAuthnHelper.loginAuth(AppUtils.isLMZT() ? Constant.APP_ID : Constant.APP_ID_HNCL, AppUtils.isLMZT() ? Constant.APP_KEY : Constant.APP_KEY_HNCL, new TokenListener() {

                @Override
                public void onGetTokenComplete(JSONObject jsonObj) {
                    try {
                        String resultCode = jsonObj.getString("resultCode");
                        // Only this result code counts as success. Any other code, or a JSON error
                        // while reading the fields, falls back to SMS instead.
                        if (TextUtils.equals(resultCode, "103000")) {
                            token = jsonObj.getString("token");
                            getPhone(token);
                        } else {
                            addSmsLoginFragment();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        addSmsLoginFragment();
                    }
                }
            });
            // This activity stays until the answer: it finishes once login succeeds, and falls back
            // to SMS login on anything else.
            return;
        }
        addSmsLoginFragment();
    }

    /**
     * Called before loginAuth in initBinding, so the theme and both extra views are registered on
     * the shared helper before the auth page is requested.
     */
    private void setSmsView() {
        MyApplication.mAuthnHelper.setAuthThemeConfig(new AuthThemeConfig.Builder()
                .setNavColor(MyApplication.getContext().getRColor(R.color.white))
                .setNavReturnImgPath("icon_login_close")
                .setNavText("")
                .setNumberColor(Color.parseColor("#555a60"))
                .setLogoImgPath(AppUtils.isLMZT() ? "ic_launcher_slcl" : "icon_logo_hncl")
                .setSwitchAccHidden(true)
                .setPrivacyOffsetY(480)
                .setLogBtnBackground(Color.parseColor("#3483eb"))
                .setSloganOffsetY(600)
                .setNumFieldOffsetY(130)
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .build());

        // Customer-service icon at the top right, with margins of 10dp from the top and 15dp from
        // the right.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0, ConvertUtils.dp2px(10), ConvertUtils.dp2px(15), 0);
        ImageView view = new ImageView(this);
        view.setId(R.id.ivKf);
        view.setImageResource(R.drawable.icon_kf);
        view.setLayoutParams(params);
        //设置控件的事件
        AuthRegisterViewConfig register1ViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(view)
                .setRootViewId(1)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());

                    }
                }).build();
        // Registered under the key "ivKf"; its click opens the same customer-service chat as the
        // header icon.
        MyApplication.mAuthnHelper.addAuthRegistViewConfig("ivKf", register1ViewConfig);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(-1, -2);
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The bottom margin is 255 + 5 = 260dp, converted to pixels, and the view spans the full
        // width with centred text.
        params1.setMargins(0, 0, 0, ConvertUtils.dp2px(255 + 5));
        TextView view1 = new TextView(this);
        view1.setId(R.id.tv_umcskd_authority_finish);
        view1.setText("其他方式登录 >");
        view1.setTextSize(14);
        view1.setTextColor(MyApplication.getContext().getRColor(R.color.color_3483eb));
        view1.setLayoutParams(params1);
        view1.setGravity(Gravity.CENTER);
        AuthRegisterViewConfig register2ViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(view1)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        Bundle bundle = new Bundle();
                        bundle.putString(TYPE, TYPE_SMS);
                        // The new instance sees TYPE_SMS in initBinding and goes straight to the
                        // SMS fragment.
                        ActivityUtils.startActivity(bundle, NewLoginActivity.class);
                    }
                }).build();
        MyApplication.mAuthnHelper.addAuthRegistViewConfig("tv_umcskd_authority_finish", register2ViewConfig);
    }

    /**
     * 添加短信验证码登录界面
     */
    public void addSmsLoginFragment() {
        // Replaces whatever occupies R.id.fl, so a later fallback swaps in a fresh fragment at
        // that spot.
        FragmentUtils.replace(getSupportFragmentManager(), new SMSLoginFragment(), R.id.fl);
    }

    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        // Any EVENT_LOGIN_SUCCESS event closes this screen, whichever login path produced it.
        if (TextUtils.equals(event.tag, "EVENT_LOGIN_SUCCESS")) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void handleClick(View v) {
        // The base class handles the click first; only the right icon adds the chat request here.
        super.handleClick(v);
        if (v.getId() == R.id.menu_right_iv) {
            ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
        }
    }

    private void getPhone(String token) {
        ServiceIn api = RetrofitManager.getInstance().defaultCreate();
        // Uses the same isLMZT choice of app id and key as loginAuth, so the token is checked
        // against the app that issued it.
        RetrofitManager.getInstance().execute(api.loginTokenValidate(AppUtils.isLMZT() ? Constant.APP_ID : Constant.APP_ID_HNCL, AppUtils.isLMZT() ? Constant.APP_KEY : Constant.APP_KEY_HNCL, token), new HttpCallBack<String>() {

            @Override
            public void onResponse(String o) {
                // The static number is stored before keyLogin runs, so it is set even if that
                // second request fails.
                phoneNumber = o;
                keyLogin(o);
            }

            @Override
            public void onFailureCode(String code, String msg) {
                ToastUtil.showToast(msg);
                addSmsLoginFragment();
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.showToast("登录失败");
                addSmsLoginFragment();
            }
        });
    }


    private void keyLogin(final String phone) {
        ServiceIn api = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(api.loginNoAuthCode(phone, "3", AppUtils.getDeviceUniqueCode(), AppUtils.getSource()), new HttpCallBack<UserBean>() {

            @Override
            public void onResponse(UserBean o) {
                // The response carries no phone here, so the number used for the request is
                // written onto the bean before UserManager stores it.
                o.phone = phone;
                UserManager.setUserBean(o);
                // The activity finishes only after a stored user; both failure callbacks keep it
                // open with the SMS fragment.
                finish();
            }

            @Override
            public void onFailureCode(String code, String msg) {
                ToastUtil.showToast(msg);
                addSmsLoginFragment();
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.showToast("登录失败");
                addSmsLoginFragment();
            }
        });
    }

}
