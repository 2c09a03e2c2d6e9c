/*
 * Defines the MVP contract for the recharge screen. Each Presenter request is answered, when it
 * succeeds, by the matching View setter. errorPayMsg has no matching setter because its result is
 * never passed back.
 */
package cn.dratator.gtb.android.mine.recharge;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.utils.llpay.PayOrder;

import java.util.List;

public class RechargeContract {

    interface View extends BaseView {

        void setRechargeMoney(RechargeMoneyBean bean);

        /**
         * Receives the PayOrder that getLLPayInfo fetched for the requested amount.
         */
        void setLLPayInfo(PayOrder order);

        void setAliPayInfo(String aliPayInfo);

        void setBankAndAliList(BankCardAndALipayHttpBean bean);

        /**
         * Receives the full list from accessQuery, with no filtering done in the presenter.
         */
        void setAccessQuery(List<CheckCanUseHttpBean> accessQuery);
    }



    interface Presenter extends BasePresenter<View> {
        void getLLPayInfo(String money);

        void getAliPayInfo(String text);

        void getRechargeMoney();

        /**
         * Reports a failed payment's order number and message to the server, with no result back
         * to the view.
         */
        void errorPayMsg(String orderNo, String msg);

        void accessQuery();
        /**
         * 获取银行卡和支付宝列表
         */
        void getBankAndAliList();

    }

}
