/*
 * Declares the view callbacks and the single code request for step one of SMS registration; the
 * presenter reports the request's result through View.
 */
package cn.dratator.gtb.android.login.smsregister.smsregisterone;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

/**
 * 验证码注册第一步
 */

public class SmsRegisterOneContract {

    interface View extends BaseView{

        void sendVerificationCodeError(String errorCode);

        void sendVerificationCodeSuccess();
    }

    interface Presenter extends BasePresenter<View>{

        void getVerificationCode(String phone,String sms);

    }
}
