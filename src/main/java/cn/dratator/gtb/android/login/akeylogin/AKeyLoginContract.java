/*
 * Pairs the one-tap login presenter, which needs only a phone number, with a view that is told
 * only of success.
 */
package cn.dratator.gtb.android.login.akeylogin;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class AKeyLoginContract {

    interface Presenter extends BasePresenter<View> {
        void keyLogin(String phone);
    }

    interface View extends BaseView {
        void keyLoginSuccess();
    }
}
