/*
 * Pairs the left-detail screen's view, which receives a RiseFallHttpBean through setData, with a
 * presenter whose downloadData(type) starts the fetch.
 */
package cn.dratator.gtb.android.mjb.marketleftdetail;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.bean.RiseFallHttpBean;

public class MarketLeftDetailContract {
    interface View extends BaseView {
        void setData(RiseFallHttpBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void downloadData(String type);
    }
}
