/*
 * Pairs the withdrawal screen with its presenter: the presenter loads the user's bank card and
 * Alipay accounts and submits a withdrawal, and answers through setBankAndAliList and
 * commitWithdrawalSuccess.
 */
package cn.dratator.gtb.android.mine.withdrawal;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;

public class WithdrawalContract {
    interface View extends BaseView {

        void setBankAndAliList(BankCardAndALipayHttpBean bean);

        void commitWithdrawalSuccess();

        void setAvailableMoney(String availableMoney);
    }

    interface Presenter extends BasePresenter<View> {

        void getBankAndAliList();

        void commitWithdrawal(String money, String bankAccount, String bankName, String bankBranch);
    }

}
