/*
 * Sends the two registration requests through RetrofitManager and turns their results into
 * analytics events, toasts and calls on the attached view. A code request returns either the
 * server's error code to the view or a success signal that starts the countdown. A successful
 * registration stores the returned user, tagged with the typed phone number, before telling the
 * view.
 */
package cn.dratator.gtb.android.login.register;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void getVerificationCode(String mobilePhone, String sms) {
        BaiduUtils.onEvent("getverificationcode", "获取验证码");
        // A new service proxy is created on each call rather than kept in a field.
        ServiceIn service = RetrofitManager.getInstance().getRetrofit()
                .create(ServiceIn.class);
        RetrofitManager
                .getInstance().execute(service.getVerificationCode(mobilePhone, sms, "1", AppUtils.getDeviceUniqueCode()),
                        new HttpCallBack<String>() {
                            @Override
                            public void onFailure(Throwable t) {
                                BaiduUtils.onEvent("Failed_code_request", "获取注册验证码请求失败");
                                ToastUtils.showShort("验证码获取失败");
                            }

                            @Override
                            public void onFailureCode(String code, String message) {
                                BaiduUtils.onEvent("Failed_get__code", "获取注册验证码返回失败");
                                // The view is checked because the response can arrive after the
                                // screen has detached; the server's message is shown either way.
                                if (view != null) {
                                    view.sendVerificationCodeError(code);
                                }
                                ToastUtils.showShort(message);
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
        ServiceIn service = RetrofitManager.getInstance().getRetrofit()
                .create(ServiceIn.class);
        // The password travels as the Base64 text of its default-charset bytes, alongside the
        // code, the fixed "3" argument and the device code.
        RetrofitManager.getInstance().execute(
                service.smsRegistry(
                        bean.mobilePhone,
                        bean.verificationCode,
                        EncodeUtils.base64Encode2String(bean.password.getBytes()),
                        "3",
                        AppUtils.getDeviceUniqueCode()),
                new HttpCallBack<UserBean>() {
                    @Override
                    public void onFailure(Throwable t) {
                        BaiduUtils.onEvent("registration_failed", "注册失败");
                    }

                    @Override
                    public void onFailureCode(String resCode, String message) {
                        BaiduUtils.onEvent("registration_failed", "注册失败");
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onResponse(UserBean userBean) {
                        BaiduUtils.onEvent("registrationsuccess", "注册成功");
                        // The returned user gets the typed phone number before being stored, and
                        // the fragment's success handler reads the user id from UserManager.
                        userBean.phone = bean.mobilePhone;
                        UserManager.setUserBean(userBean);
                        view.registrySuccess();
                    }
                });
    }
}
