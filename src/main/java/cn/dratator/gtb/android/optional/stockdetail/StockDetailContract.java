/*
 * MVP pair for the stock detail page: the presenter loads positions for a stock code and hands the
 * list to the view's setStockPosition.
 */
package cn.dratator.gtb.android.optional.stockdetail;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;

import java.util.List;

public class StockDetailContract {


    interface Presenter extends BasePresenter<View> {
        void getStockPosition(String stockCode);
    }

    interface View extends BaseView {

        void setStockPosition(List<TradeHoldDataBean> positions);

    }

}
