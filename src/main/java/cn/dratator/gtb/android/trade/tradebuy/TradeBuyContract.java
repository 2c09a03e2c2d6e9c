/*
 * Defines the buy screen's presenter and view: the presenter fetches a recommended voucher stock
 * and buys it, and the view receives the stock and a purchase result.
 */
package cn.dratator.gtb.android.trade.tradebuy;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean;

public class TradeBuyContract {
    interface Presenter extends BasePresenter<View> {
        void getRecommendStock();

        void goldVoucherBuy(VoucherBuyStockBean voucherBuyStockBean);
    }

    interface View extends BaseView {

        void setRecommendStock(VoucherBuyStockBean value);

        void goldVoucherBuySuccess(String msg);
    }
}
