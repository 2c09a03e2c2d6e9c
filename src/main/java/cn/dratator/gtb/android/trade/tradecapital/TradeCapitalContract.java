/*
 * Declares empty View and Presenter interfaces that bind the capital screen to the base MVP types.
 */
package cn.dratator.gtb.android.trade.tradecapital;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class TradeCapitalContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
