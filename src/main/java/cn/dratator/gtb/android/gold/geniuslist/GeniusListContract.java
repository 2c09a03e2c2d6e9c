/*
 * Declares the contract between GeniusListFragment, which receives the current user's own ranking
 * bean, and GeniusListPresenter, which fetches it.
 */
package cn.dratator.gtb.android.gold.geniuslist;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;

public class GeniusListContract {
    interface View extends BaseView {
        void setMyGenius(MasterTradingRecommendBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getMyGeniusInfo();
    }
}
