/*
 * Presenter for the trade menu bar; it adds nothing to BasePresenterImpl.
 */
package cn.dratator.gtb.android.trade.trademenubar;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class TradeMenuBarPresenter extends BasePresenterImpl<TradeMenuBarContract.View> implements TradeMenuBarContract.Presenter {

}
