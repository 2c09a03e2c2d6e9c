/*
 * Sends the verification-code and registration requests through RetrofitManager and relays the
 * outcomes to the attached view. A code request logs an analytics event for each outcome, shows a
 * toast, and calls the view's success or error callback only while a view is attached. A
 * registration stores the returned user in UserManager before telling the view, so the view can
 * read the user as soon as it is called.
 */
package cn.dratator.gtb.android.login.register.newregister;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.login.register.RegisterBean;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;

public class NewRegisterPresenter extends BasePresenterImpl<NewRegisterContract.View> implements NewRegisterContract.Presenter {

    @Override
    public void getVerificationCode(String phone, String authCode) {
        BaiduUtils.onEvent("getverificationcode", "获取验证码");
        ServiceIn in = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        // The authCode is empty on a first request and holds the dialog text after an error
        // 200001, because the activity makes both kinds of call.
        RetrofitManager.getInstance().execute(in.getVerificationCode(phone, authCode, "1", AppUtils.getDeviceUniqueCode()), new HttpCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                // A transport failure only logs and shows a toast; the view gets no callback, so
                // the timer does not start and sending stays enabled.
                BaiduUtils.onEvent("Failed_code_request", "获取注册验证码请求失败");
                ToastUtils.showShort("验证码获取失败");
            }

            @Override
            public void onFailureCode(String errorCode, String errorMsg) {
                BaiduUtils.onEvent("Failed_get__code", "获取注册验证码返回失败");
                // Calls the view before showing the server message, so the activity's own toast
                // for code 200006 and this one are both shown.
                if (view != null) {
                    view.sendVerificationCodeError(errorCode);
                }
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onResponse(String s) {
                BaiduUtils.onEvent("Successfullycode", "获取验证码成功");
                if (view != null) {
                    view.sendVerificationCodeSuccess();
                }
                ToastUtils.showShort("验证码获取成功");
            }
        });
    }

    @Override
    public void registry(final RegisterBean bean) {
        ServiceIn in = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        // The password is sent Base64-encoded from its bytes in the platform default charset, not
        // as plain text.
        RetrofitManager.getInstance().execute(in.smsRegistry(bean.mobilePhone, bean.verificationCode, EncodeUtils.base64Encode2String(bean.password.getBytes()), "3", AppUtils.getDeviceUniqueCode()), new HttpCallBack<UserBean>() {
            @Override
            public void onFailure(Throwable t) {
                // A transport failure here only logs the event and shows nothing to the user.
                BaiduUtils.onEvent("registration_failed", "注册失败");
            }

            @Override
            public void onFailureCode(String errorCode, String errorMsg) {

                BaiduUtils.onEvent("registration_failed", "注册失败");
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onResponse(UserBean userBean) {
                BaiduUtils.onEvent("registrationsuccess", "注册成功");
                // Copies the phone number from the request into the returned user before saving
                // it, so the stored user keeps the number the user entered.
                userBean.phone = bean.mobilePhone;
                UserManager.setUserBean(userBean);
                view.registrySuccess();
            }
        });
    }
}
