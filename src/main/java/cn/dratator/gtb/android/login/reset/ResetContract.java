/*
 * Splits the reset flow in two: the presenter takes the bean, or a phone and auth code, and
 * reports back through the view's three callbacks for reset success, code send success and code
 * send error.
 */
package cn.dratator.gtb.android.login.reset;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.login.register.RegisterBean;

public class ResetContract {
    interface View extends BaseView {
        void resetPasswordSuccess();

        void sendVerificationCodeError(String errorCode);

        void sendVerificationCodeSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void resetPassword(RegisterBean bean);

        void getVerificationCode(String phone, String code);
    }
}
