/*
 * Defines the two-way contract for this step: the presenter takes a phone number and an sms value
 * to request a code or to register, and it reports back through the three view callbacks.
 */
package cn.dratator.gtb.android.login.smsregister.smsregistertwo;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class SmsRegisterTwoContract {
    interface Presenter extends BasePresenter<View> {
        void getVerificationCode(String phone, String sms);
        void registry(String phone, String sms);
    }

    interface View extends BaseView {
        void registrySuccess();
        void sendVerificationCodeError(String code);
        void sendVerificationCodeSuccess();
    }
}
