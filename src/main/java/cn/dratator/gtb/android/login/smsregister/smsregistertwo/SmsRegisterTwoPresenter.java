/*
 * Runs the two network calls for this registration step through RetrofitManager and routes each
 * outcome back to the view. Both requests send the device's unique code. The code request passes
 * type 1, and registration passes type 3 plus the app source. Each callback also records an
 * analytics event or shows a toast.
 */
package cn.dratator.gtb.android.login.smsregister.smsregistertwo;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ToastUtils;

public class SmsRegisterTwoPresenter
        extends BasePresenterImpl<SmsRegisterTwoContract.View> implements SmsRegisterTwoContract.Presenter {
    @Override
    public void getVerificationCode(final String phone, final String sms) {
        /**
         * 百度统计使用自定义事件
         * */
        BaiduUtils.onEvent("getverificationcode", "获取验证码");
        // Builds the service from the shared Retrofit instance, while registry uses defaultCreate
        // instead.
        ServiceIn serviceIn = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        RetrofitManager.getInstance().execute(serviceIn.getVerificationCode(phone, sms, "1", AppUtils.getDeviceUniqueCode()), new HttpCallBack<String>() {
            @Override
            public void onResponse(String bean) {
                /**
                 * 百度统计使用自定义事件
                 * */
                BaiduUtils.onEvent("Successfullycode", "获取验证码成功");
                // Lets the view restart its countdown, and the success toast follows.
                if (view != null) {
                    view.sendVerificationCodeSuccess();
                }
                ToastUtils.showShort("验证码获取成功");
            }

            @Override
            public void onFailureCode(String code, String message) {
                /**
                 * 百度统计使用自定义事件
                 * */
                BaiduUtils.onEvent("Failed_get__code", "获取注册验证码返回失败");

                // Forwards the server's code so the view can choose the dialog path on the next
                // resend. The message is only shown as a toast.
                if (view != null) {
                    view.sendVerificationCodeError(code);
                }
                ToastUtils.showShort(message);
            }

            // A transport failure records an event and shows a toast; the view gets no callback
            // and its countdown state stays as it was.
            @Override
            public void onFailure(Throwable throwable) {
                /**
                 * 百度统计使用自定义事件
                 * */
                BaiduUtils.onEvent("Failed_code_request", "获取注册验证码请求失败");
                ToastUtils.showShort("验证码获取失败");
            }
        });
    }

    @Override
    public void registry(final String phone, String sms) {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.loginOrRegistry(phone, sms, "3", AppUtils.getDeviceUniqueCode(), AppUtils.getSource()),
                new HttpCallBack<UserBean>() {
                    @Override
                    public void onResponse(UserBean bean) {
                        // Sets phone from the request argument before storing the user, so the
                        // saved bean carries the submitted number.
                        bean.phone = phone;
                        UserManager.setUserBean(bean);
                        // The user is saved even if the view is gone. Only the success callback is
                        // skipped when view is null.
                        if (view != null) {
                            view.registrySuccess();
                        }
                    }

                    @Override
                    public void onFailureCode(String code, String message) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        ToastUtils.showShort("网络异常，注册失败");
                    }
                });

    }
}
