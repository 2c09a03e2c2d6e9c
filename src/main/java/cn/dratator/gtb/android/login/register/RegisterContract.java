/*
 * Pairs the registration screen with its presenter: the presenter requests an SMS code or submits
 * a registration, then reports the outcome back through the three view callbacks.
 */
package cn.dratator.gtb.android.login.register;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class RegisterContract {
    interface View extends BaseView {
        void registrySuccess();
        void sendVerificationCodeError(String errorCode);
        void sendVerificationCodeSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getVerificationCode(String mobilePhone, String sms);
        void registry(RegisterBean bean);
    }
}
