/*
 * Pairs the market-right view, which receives the main contract list, with a presenter that starts
 * fetching it through getMainContract and ends that work with stopLoop.
 */
package cn.dratator.gtb.android.mjb.marketright;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.bean.MainContractHttpBean;

import java.util.List;

public class MarketRightContract {
    interface View extends BaseView {
        void setMainContract(List<MainContractHttpBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void getMainContract();
        /**
         * Called from the view's onDestroy to end what getMainContract started.
         */
        void stopLoop();
    }
}
