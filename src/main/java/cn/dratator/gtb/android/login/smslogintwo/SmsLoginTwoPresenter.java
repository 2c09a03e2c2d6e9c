/*
 * Sends the two network requests for SMS login step two through RetrofitManager and reports the
 * outcome to the attached view. getVerificationCode asks for a new code and forwards an error code
 * or success to the view. registry sends phone and code, stores the returned user with UserManager
 * and tells the view to finish. Failures are reported with a toast, and each code-request outcome
 * is logged with BaiduUtils.onEvent.
 */
package cn.dratator.gtb.android.login.smslogintwo;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 验证码登录第二步
 */

public class SmsLoginTwoPresenter extends BasePresenterImpl<SmsLoginTwoContract.View> implements SmsLoginTwoContract.Presenter{

    /**
     * 获取验证码
     */
    @Override
    public void getVerificationCode(String phone, String code) {
        BaiduUtils.onEvent("getverificationcode", "获取验证码");
        ServiceIn in = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        // The literal "2" and the device code from AppUtils are sent with phone and code; code is
        // empty for a plain request and holds the check-dialog text otherwise.
        RetrofitManager.getInstance().execute(in.getVerificationCode(phone,code,"2",AppUtils.getDeviceUniqueCode()), new HttpCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                // Network failures log an event and show a toast.
                BaiduUtils.onEvent("Failed_code_request", "获取注册验证码请求失败");
                ToastUtils.showShort("验证码获取失败");
            }

            @Override
            public void onFailureCode(String errorCode, String msg) {
                BaiduUtils.onEvent("Failed_get__code", "获取注册验证码返回失败");
                // view is null-checked here, as in registry, since a response can come after detach.
                if (view != null) {
                    view.sendVerificationCodeError(errorCode);
                }
                // The toast runs even when the view is gone, since it does not touch the view.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponse(String response) {
                BaiduUtils.onEvent("Successfullycode","获取验证码成功");
                if (view != null) {
                    view.sendVerificationCodeSuccess();
                }
                // The success toast shows after the view has been told to restart its countdown.
                ToastUtils.showShort("验证码获取成功");
            }
        });
    }

    /**
     * 注册
     */
    @Override
    public void registry(String phone, String code) {
        // Builds the service through defaultCreate, whereas getVerificationCode creates ServiceIn
        // from getRetrofit directly.
        ServiceIn in = RetrofitManager.getInstance().defaultCreate();
        // Sends "3", the device code and AppUtils.getSource along with phone and code.
        RetrofitManager.getInstance().execute(in.loginOrRegistry(phone, code,"3",AppUtils.getDeviceUniqueCode(),AppUtils.getSource()), new HttpCallBack<UserBean>() {
            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showShort("网络异常，登录失败");
            }

            @Override
            public void onResponse(UserBean bean) {
                // The phone is copied onto the returned bean before it is stored, so the saved
                // user carries the number this screen sent.
                bean.phone = phone;
                UserManager.setUserBean(bean);
                if (view != null) {
                    view.registrySuccess();
                }

            }

            @Override
            public void onFailureCode(String errorCode, String msg) {
               // Server-side failures only toast the message; the view is not told, so the screen
               // stays open for another try.
               ToastUtils.showShort(msg);
            }
        });
    }
}
