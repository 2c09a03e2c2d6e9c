/*
 * Declares the callbacks between the SMS login screen and its presenter: looking up the user image
 * for a phone and requesting an SMS code, with the view told the image, the success or the error
 * code.
 */
package cn.dratator.gtb.android.login.smslogin;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class SMSLoginContract {
    interface View extends BaseView {
        void setUserImg(String url);

        void getSmsCodeSuccess();

        void getSmsCodeError(String code);
    }

    interface Presenter extends BasePresenter<SMSLoginContract.View> {
        void getUserImg(String phone);

        void getSmsCode(String phone,String code);
    }
}
