/*
 * Declares the two-way contract for the registration screen: the view gets code-request and
 * registration results, and the presenter takes code and sign-up requests.
 */
package cn.dratator.gtb.android.login.register.newregister;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.login.register.RegisterBean;

public class NewRegisterContract {

    interface View extends BaseView{
        /**
         * 发送验证码成功
         */
        void sendVerificationCodeSuccess();
        /**
         * 注册成功
         */
        void registrySuccess();

        /**
         * Receives the server's error code for a failed code request, so the view can choose
         * follow-up steps by code.
         */
        void sendVerificationCodeError(String errorCode);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * 获取验证码
         */
       void getVerificationCode(String phone,String authCode);

        /**
         * 注册
         */
        void registry(RegisterBean bean);
    }
}
