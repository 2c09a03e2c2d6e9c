/*
 * Declares the withdrawal account screen's contract: the presenter fetches the bound bank cards
 * and Alipay account, and the view receives them in one bean.
 */
package cn.dratator.gtb.android.mine.choosewithdrawalcard;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;

public class ChooseWithdrawalCardContract {
    interface View extends BaseView {
        void setBankAndAliList(BankCardAndALipayHttpBean bankAndAliList);
    }

    interface Presenter extends BasePresenter<View> {
        void getBankAndAliList();
    }
}
