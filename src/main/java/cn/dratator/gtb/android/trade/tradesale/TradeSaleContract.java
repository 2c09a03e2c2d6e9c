/*
 * Empty MVP contract; TradeSalePresenter implements its Presenter interface, and neither interface
 * adds any methods.
 */
package cn.dratator.gtb.android.trade.tradesale;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class TradeSaleContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
