/*
 * Adds no behavior of its own: all presenter logic comes from BasePresenterImpl bound to the trade
 * view.
 */
package cn.dratator.gtb.android.trade;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class TradePresenter extends BasePresenterImpl<TradeContract.View> implements TradeContract.Presenter {

}
