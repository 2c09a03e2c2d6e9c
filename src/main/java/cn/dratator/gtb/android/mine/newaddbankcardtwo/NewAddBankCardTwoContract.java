/*
 * Callbacks NewAddBankCardTwoPresenter drives on the SMS screen, and the two requests that screen
 * makes of the presenter.
 */
package cn.dratator.gtb.android.mine.newaddbankcardtwo;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean;

public class NewAddBankCardTwoContract {


    interface View extends BaseView {
        void commitSuccess();
        /**
         * Gets the server's error code so the view can switch to the verification dialog.
         */
        void sendVerificationCodeError(String code);
        void sendVerificationCodeSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void commitInfo(AddBankCardBean bean);
        void getVerificationCode(String mobile, String smsauthcode);
    }
}
