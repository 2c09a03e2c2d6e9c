/*
 * Declares the gold-stock pair: the presenter's downloadData fetches one HomeGoldStockBean and
 * hands it to the view's setData.
 */
package cn.dratator.gtb.android.home.homegoldstock;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

/**
 * Description: 首页：金股 MVP
 */

public class HomeGoldStockContract {

    interface View extends BaseView {

        void setData(HomeGoldStockBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        void downloadData();
    }
}
