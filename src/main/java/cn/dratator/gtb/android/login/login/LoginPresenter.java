/*
 * Sends the phone and the Base64-encoded password to the login endpoint on the fragment's behalf.
 * Failures become toasts, and success stores the user and notifies the view.
 */
package cn.dratator.gtb.android.login.login;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(final String phone, final String password) {
        ServiceIn in = RetrofitManager.getInstance().defaultCreate();
        // password.getBytes() uses the platform default charset before Base64 encoding, and the
        // phone is sent unchanged.
        RetrofitManager.getInstance().execute(in.login(phone, EncodeUtils.base64Encode2String(password.getBytes())), new HttpCallBack<UserBean>() {
            @Override
            public void onFailure(Throwable e) {
                // A thrown error shows a fixed busy-server message, while a server error code
                // shows the server's msg instead.
                ToastUtils.showShort("服务器繁忙，请稍后重试");
            }

            @Override
            public void onFailureCode(String code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponse(UserBean bean) {
                // The typed phone is attached to the returned user before UserManager saves it.
                bean.phone = phone;
                UserManager.setUserBean(bean);
                // Success reaches the view only while one is attached, because the response can
                // arrive after it is gone.
                if (view != null) {
                    view.loginSuccess();
                }
            }
        });
    }
}
