/*
 * Pairs the card-list screen with its presenter: getBankAndAliList starts the fetch, and the view
 * gets the combined cards-and-Alipay bean through setBankAndAliList.
 */
package cn.dratator.gtb.android.mine.bankcard;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;

public class BankCardContract {
    interface View extends BaseView{
        void setBankAndAliList(BankCardAndALipayHttpBean cardAndALipayHttpBean);
    }
    interface Presenter extends BasePresenter<View>{
        //获取银行卡和支付宝列表
        void getBankAndAliList();
    }
}
