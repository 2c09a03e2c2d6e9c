/*
 * Declares the main-screen MVP pair: the presenter fetches start-figure banners and a voucher
 * profit, and the view receives a banner list, possibly null, or a profit string.
 */
package cn.dratator.gtb.android.main;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.home.homebanner.HomeBannerBean;

import java.util.List;

public class MainContract {
    interface Presenter extends BasePresenter<View> {
        void downloadStartFigure();
        void getVoucherProfit();
    }

    interface View extends BaseView {
        void setStartFigure(List<HomeBannerBean> data);
        void setVoucherProfit(String profit);
    }
}
