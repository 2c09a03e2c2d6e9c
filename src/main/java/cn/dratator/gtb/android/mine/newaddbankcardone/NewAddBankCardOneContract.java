/*
 * MVP contract for the first bank-card step: the presenter checks a card number and answers
 * through exactly one of the view's two callbacks.
 */
package cn.dratator.gtb.android.mine.newaddbankcardone;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class NewAddBankCardOneContract
{
    interface Presenter extends BasePresenter<View>
    {
        /**
         * Result is delivered asynchronously through checkBankCardSuccess or checkBankCardFailed.
         */
        void checkBankCard(String bankCardCode);
    }
    interface  View extends BaseView
    {
        void checkBankCardSuccess();
        void checkBankCardFailed();
    }
}
