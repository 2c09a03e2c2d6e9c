/*
 * Requests the user image and SMS login codes through the shared Retrofit service, and logs
 * BaiduUtils analytics events at each stage of the code request. Every view call here is skipped
 * when view is null.
 */
package cn.dratator.gtb.android.login.smslogin;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ToastUtils;

public class SMSLoginPresenter extends BasePresenterImpl<SMSLoginContract.View> implements SMSLoginContract.Presenter {
    @Override
    public void getUserImg(String phone) {
        // Built with defaultCreate, while getSmsCode creates ServiceIn from getRetrofit directly.
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.getUserImg(phone), new HttpCallBack<String>() {
            @Override
            public void onResponse(String response) {
                if (view != null) {
                    view.setUserImg(response);
                }
            }

            // Image lookup failures are ignored, and the screen keeps its current image.
            @Override
            public void onFailure(Throwable throwable) {

            }

            @Override
            public void onFailureCode(String code, String msg) {
            }
        });
    }

    @Override
    public void getSmsCode(String phone, String code) {
        // This event is logged before the call, so it counts every attempt, including ones that
        // later fail.
        BaiduUtils.onEvent("getverificationcode", "获取验证码");
        ServiceIn serviceIn = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        // Same endpoint and fixed "2" argument as the reset flow; code is empty unless it came
        // from the check dialog.
        RetrofitManager.getInstance().execute(serviceIn.getVerificationCode(phone, code, "2", AppUtils.getDeviceUniqueCode()), new HttpCallBack<String>() {
            @Override
            public void onResponse(String response) {
                BaiduUtils.onEvent("Successfullycode", "获取验证码成功");
                if (view != null) {
                    view.getSmsCodeSuccess();
                }
                ToastUtils.showShort("验证码获取成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On a transport failure the event is logged and a toast shown, but the view is
                // not told, so the fragment's errorCode stays unchanged.
                BaiduUtils.onEvent("Failed_code_request", "获取注册验证码请求失败");
                ToastUtils.showShort("验证码获取失败");
            }

            @Override
            public void onFailureCode(String code, String msg) {
                BaiduUtils.onEvent("Failed_get__code", "获取注册验证码返回失败");
                if (view != null) {
                    // Passing the code lets the fragment switch to the check dialog when it is
                    // 200001.
                    view.getSmsCodeError(code);
                }
                ToastUtils.showShort(msg);
            }
        });
    }


}
