/*
 * Groups the trade screen's view and presenter interfaces, which add nothing beyond the base MVP
 * types.
 */
package cn.dratator.gtb.android.trade;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class TradeContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
