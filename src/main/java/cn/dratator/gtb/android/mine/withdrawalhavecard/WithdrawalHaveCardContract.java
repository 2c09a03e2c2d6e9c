/*
 * Contract for the card-holder withdrawal screen: the view only receives the available balance,
 * and the presenter adds nothing to the base presenter.
 */
package cn.dratator.gtb.android.mine.withdrawalhavecard;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class WithdrawalHaveCardContract {
    interface View extends BaseView {

        void setAvailableMoney(String availableMoney);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
