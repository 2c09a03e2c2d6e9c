/*
 * Requests a registration code for SmsRegisterOneActivity through RetrofitManager, logs each
 * outcome with BaiduUtils.onEvent and shows a toast. Server errors pass their code to the view
 * before the message toast, and success tells the view to open step two.
 */
package cn.dratator.gtb.android.login.smsregister.smsregisterone;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 验证码注册第一步
 */

public class SmsRegisterOnePresenter extends BasePresenterImpl<SmsRegisterOneContract.View> implements SmsRegisterOneContract.Presenter{

    /**
     * 获取验证码
     */
    @Override
    public void getVerificationCode(String phone, String code) {
        BaiduUtils.onEvent("getverificationcode", "获取验证码");
        ServiceIn in = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        // Same call as in the login-step presenter but with "1" in place of "2"; code is empty
        // unless it comes from the check dialog.
        RetrofitManager.getInstance().execute(in.getVerificationCode(phone, code,"1",AppUtils.getDeviceUniqueCode()), new HttpCallBack<String>() {
            @Override
            public void onFailure(Throwable e) {
                BaiduUtils.onEvent("Failed_code_request", "获取注册验证码请求失败");
                ToastUtils.showShort("验证码获取失败");
            }

            @Override
            public void onFailureCode(String errorCode, String msg) {
                BaiduUtils.onEvent("Failed_get__code", "获取注册验证码返回失败");
                // The view may be detached by the time the response arrives, so it is
                // null-checked.
                if (view != null) {
                    view.sendVerificationCodeError(errorCode);
                }
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponse(String response) {
                BaiduUtils.onEvent("Successfullycode","获取验证码成功");
                if (view != null) {
                    // The view opens the next page before the success toast is shown.
                    view.sendVerificationCodeSuccess();
                }
                ToastUtils.showShort("验证码获取成功");
            }
        });
    }

}
