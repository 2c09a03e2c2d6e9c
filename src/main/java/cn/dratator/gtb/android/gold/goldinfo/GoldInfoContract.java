/*
 * Pairs the view that renders one loaded gold topic with the presenter that fetches that topic by
 * its ID.
 */
package cn.dratator.gtb.android.gold.goldinfo;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class GoldInfoContract {
    interface View extends BaseView {

        void setStockList(HttpGoldInfoBean stockList);

    }

    interface Presenter extends BasePresenter<View> {

        void getStockList(String id);

    }
}
