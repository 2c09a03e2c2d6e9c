/*
 * Declares the index-quote pair: the presenter starts and stops repeated downloads, and the view
 * receives each downloaded index list through setStockMainIndex.
 */
package cn.dratator.gtb.android.home.homemarket;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.stock.StockMarketIndexBean;

import java.util.List;

/**
 * Description: 首页：指数 MVP
 */

public class HomeMarketContract {
    interface View extends BaseView {
        void setStockMainIndex(List<StockMarketIndexBean> stockMarketIndexBeans);
    }

    interface Presenter extends BasePresenter<View> {
        void startDownload();

        void stopDownload();
    }
}
