/*
 * Declares the two sides of the trader info screen. The presenter loads profile data and changes
 * the public state, then reports back through the view's two callbacks.
 */
package cn.dratator.gtb.android.gold.mastertradeinfo;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;

public class MasterTradeInfoContract {
    interface View extends BaseView {
        void setIsPublicSuccess();
        void setMyGenius(MasterTradingRecommendBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void setIsPublic(String state);
        void getMyGeniusInfo(String userID);
    }
}
