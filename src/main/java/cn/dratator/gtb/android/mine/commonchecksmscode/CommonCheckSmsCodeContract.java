/*
 * Declares the calls the SMS-check screen makes on its presenter and the callbacks through which
 * the presenter reports results.
 */
package cn.dratator.gtb.android.mine.commonchecksmscode;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class CommonCheckSmsCodeContract {
    interface Presenter extends BasePresenter<View> {
        void commitAddAliAccount(String name, String accout, String code);

        void getVerificationCode(String phone, String code,String type);

        void unbindAliPay(String account, String smsCode);
    }


    interface View extends BaseView {
        void commitSuccess();

        /**
         * Receives the server's error code, not its message.
         */
        void sendVerificationCodeError(String code);

        void sendVerificationCodeSuccess();


        void unbindAliPaySuccess();
    }
}
