/*
 * Pairs the card detail screen with its presenter: one request deletes a card by id and one checks
 * the trade password, and each reports success through its own view method.
 */
package cn.dratator.gtb.android.mine.bankcardinfo;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class BankCardInfoContract {
    interface Presenter extends BasePresenter<View>{
        //删除银行卡
        void deleteBankCard(String id);
        //查看明文验证交易密码
        void checkPassword(String password);
    }
    interface View extends BaseView{
        //删除成功
        void deleteSuccess();
        //查看明文验证交易密码
        void checkPasswordSuccess();
    }
}
