/*
 * Pairs the password-login presenter, which takes phone and password, with a view that is told
 * only of success, so failures never reach the view.
 */
package cn.dratator.gtb.android.login.accountlogin;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class AccountLoginContract {

    interface Presenter extends BasePresenter<View> {
        void login(String phone, String password);
    }

    interface View extends BaseView {
        void loginSuccess();
    }
}
