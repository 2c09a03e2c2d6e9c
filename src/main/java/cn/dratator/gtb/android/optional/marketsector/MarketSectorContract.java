/*
 * Declares the market sector view, which receives a list of StockUpAndDownBean.RankBean items. It
 * also declares the presenter, whose start call takes a string list and a sort flag and whose stop
 * call takes nothing.
 */
package cn.dratator.gtb.android.optional.marketsector;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

import java.util.List;

public class MarketSectorContract {

    interface View extends BaseView {
        void setUpOrDownListStocks(List<StockUpAndDownBean.RankBean> rankBeans);
    }

    interface Presenter extends BasePresenter<View> {
        // 开始下载
        void startDownload(String stringList, boolean sort);
        // 停止下载
        void stopDownload();
    }

}
