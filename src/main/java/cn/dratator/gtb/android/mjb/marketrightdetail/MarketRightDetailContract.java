/*
 * Declares the view and presenter pair for a ranking list: the presenter's downloadData takes a
 * type code, and the view receives the resulting list through setData.
 */
package cn.dratator.gtb.android.mjb.marketrightdetail;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.bean.EtfRiseFallHttpBean;

import java.util.List;

public class MarketRightDetailContract {

    interface View extends BaseView {

        void setData(List<EtfRiseFallHttpBean> list);
    }


    interface Presenter extends BasePresenter<View> {

        /**
         * 获取行情排行数据
         *
         * @param type 全部0，买入1，卖出2
         */
        void downloadData(String type);


    }

}
