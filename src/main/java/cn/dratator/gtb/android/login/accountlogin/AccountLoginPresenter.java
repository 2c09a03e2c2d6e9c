/*
 * Sends the phone and the Base64-encoded password to the login endpoint and acts on the outcome.
 * Transport failures and server error codes become toasts, while success stores the user and tells
 * the view to close.
 */
package cn.dratator.gtb.android.login.accountlogin;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;

public class AccountLoginPresenter extends BasePresenterImpl<AccountLoginContract.View> implements AccountLoginContract.Presenter {

    @Override
    public void login(final String phone, final String password) {
        ServiceIn in = RetrofitManager.getInstance().defaultCreate();
        // password.getBytes() uses the platform default charset before Base64 encoding, and the
        // phone is sent as given.
        RetrofitManager.getInstance().execute(in.login(phone, EncodeUtils.base64Encode2String(password.getBytes())), new HttpCallBack<UserBean>() {
            @Override
            public void onFailure(Throwable e) {
                // A thrown error shows a fixed busy-server message, while a server error code
                // shows the server's own msg.
                ToastUtils.showShort("服务器繁忙，请稍后重试");
            }

            @Override
            public void onFailureCode(String code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponse(UserBean bean) {
                // The phone the user typed is written onto the returned user before it is saved.
                bean.phone = phone;
                UserManager.setUserBean(bean);
                // The view may be gone when the response arrives, so success is delivered only
                // when one is attached.
                if (view != null) {
                    view.loginSuccess();
                }
            }
        });
    }
}
