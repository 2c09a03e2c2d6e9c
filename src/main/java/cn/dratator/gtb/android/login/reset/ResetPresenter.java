/*
 * Sends the SMS code and password reset requests through a ServiceIn created from the shared
 * Retrofit instance, and turns each outcome into toasts and view callbacks. Transport failures
 * only show a toast. Server error codes from the code request also reach the view, which lets the
 * activity switch to the auth code dialog.
 */
package cn.dratator.gtb.android.login.reset;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.login.register.RegisterBean;
import cn.dratator.gtb.android.utils.AppUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ResetPresenter extends BasePresenterImpl<ResetContract.View> implements ResetContract.Presenter {
    @Override
    public void getVerificationCode(String mobilePhone, String authCode) {
        ServiceIn serviceIn = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        RetrofitManager.getInstance().execute(serviceIn.getVerificationCode(mobilePhone, authCode, "2", AppUtils.getDeviceUniqueCode()), new HttpCallBack<String>() {
            @Override
            public void onResponse(String response) {
                // Starts the activity's resend countdown.
                view.sendVerificationCodeSuccess();
                ToastUtils.showShort("验证码发送成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.showShort("验证码获取失败");
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // The view gets the code first, so it can store it and open the dialog when
                // needed.
                view.sendVerificationCodeError(code);
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void resetPassword(RegisterBean bean) {
        ServiceIn serviceIn = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        // The password travels as Base64 of its bytes; for example "abc123" becomes "YWJjMTIz".
        RetrofitManager.getInstance().execute(serviceIn.resetPwd(bean.mobilePhone, bean.verificationCode, EncodeUtils.base64Encode2String(bean.password.getBytes())), new HttpCallBack<String>() {
            @Override
            public void onResponse(String response) {
                // The toast comes before resetPasswordSuccess because that call finishes the
                // activity.
                ToastUtils.showShort("修改成功");
                view.resetPasswordSuccess();
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtils.showShort("修改失败");
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // Server rejections only show the server's message, and the activity stays open
                // for another try.
                ToastUtils.showShort(msg);
            }
        });
    }
}
