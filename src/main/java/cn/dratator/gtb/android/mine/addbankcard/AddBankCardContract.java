/*
 * Declares the two sides of the add-card screen. The presenter requests the activity makes go in
 * Presenter, and the callbacks the presenter drives after network replies go in View.
 * AddBankCardActivity and AddBankCardPresenter implement them.
 */
package cn.dratator.gtb.android.mine.addbankcard;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.utils.llpay.PayOrder;

public class AddBankCardContract {

    interface View extends BaseView {
        void commitSuccess();

        void sendVerificationCodeSuccess();

        void sendVerificationCodeError(String code);

        void setLLPayInfo(PayOrder payOrder);

    }

    interface Presenter extends BasePresenter<View> {
        void getVerificationCode(String phone, String sms);

        void commitInfo(AddBankCardBean cardBean);

        void getLLPayInfo(String money);

    }
}
