/*
 * Pairs a view that takes the rising, falling and stock-pool lists with a presenter that fetches
 * them.
 */
package cn.dratator.gtb.android.mjb.marketleft;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class MarketLeftContract {

    interface View extends BaseView {

        void setData(MarketLeftHttpBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getData();
    }
}
