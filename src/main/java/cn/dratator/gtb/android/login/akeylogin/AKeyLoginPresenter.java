/*
 * Logs in with only a phone number, sending the phone, a fixed "3", the device's unique code and
 * the app source. On success it stores the returned user with the phone attached and notifies the
 * view.
 */
package cn.dratator.gtb.android.login.akeylogin;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;

public class AKeyLoginPresenter extends BasePresenterImpl<AKeyLoginContract.View> implements AKeyLoginContract.Presenter {

    /**
     * 登录
     */
    @Override
    public void keyLogin(final String phone) {
        ServiceIn in = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(in.loginNoAuthCode(phone, "3", AppUtils.getDeviceUniqueCode(),AppUtils.getSource()), new HttpCallBack<UserBean>() {
            @Override
            public void onFailure(Throwable e) {
            }

            @Override
            public void onFailureCode(String code, String msg) {
            }

            @Override
            public void onResponse(UserBean bean) {
                // As in password login, the phone passed in is recorded on the user before
                // UserManager stores it.
                bean.phone = phone;
                UserManager.setUserBean(bean);
                // Only a view that is still attached is told of success.
                if (view != null) {
                    view.keyLoginSuccess();
                }
            }
        });
    }
}
