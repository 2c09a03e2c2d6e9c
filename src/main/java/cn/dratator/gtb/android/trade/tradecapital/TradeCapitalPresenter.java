/*
 * An empty presenter for the capital screen; all of its behavior comes from BasePresenterImpl.
 */
package cn.dratator.gtb.android.trade.tradecapital;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class TradeCapitalPresenter extends BasePresenterImpl<TradeCapitalContract.View> implements TradeCapitalContract.Presenter {
}
