/*
 * Declares the view callbacks and presenter requests for step two of SMS login; the activity
 * implements View and receives results from the presenter through it.
 */
package cn.dratator.gtb.android.login.smslogintwo;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

/**
 * 验证码登录第二步
 */

public class SmsLoginTwoContract {

    interface View extends BaseView{
        void registrySuccess();

        void sendVerificationCodeError(String errorCode);

        void sendVerificationCodeSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void registry(String phone, String code);

        /**
         * sms is the text typed into the check dialog, or empty for a plain request.
         */
        void getVerificationCode(String phone,String sms);
    }

}
