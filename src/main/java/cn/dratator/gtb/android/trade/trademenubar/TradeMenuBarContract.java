/*
 * Declares the empty view and presenter interfaces that pair the trade menu bar fragment with its
 * presenter.
 */
package cn.dratator.gtb.android.trade.trademenubar;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class TradeMenuBarContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
