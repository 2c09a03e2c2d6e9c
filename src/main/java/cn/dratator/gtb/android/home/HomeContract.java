/*
 * Defines the home screen's MVP pair. The presenter loads the unread message count and the plate
 * list and can clear unread messages. The view receives the count and the list of HttpPlateBean.
 */
package cn.dratator.gtb.android.home;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.home.homeimportantnews.HttpPlateBean;

import java.util.List;

public class HomeContract {
    interface Presenter extends BasePresenter<View> {

        void getUnreadMessage();
        void getPlateList();
        void cleanUnreadMessage();
    }

    interface View extends BaseView {

        /**
         * Receives the count the presenter fetches in getUnreadMessage.
         */
        void setUnreadMessage(int unreadQuota);
        void setPlateList(List<HttpPlateBean> body);
    }
}
