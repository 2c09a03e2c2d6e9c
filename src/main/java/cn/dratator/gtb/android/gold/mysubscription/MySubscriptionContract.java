/*
 * Pairs a view that shows a subscription count as text with a presenter that fetches that count.
 */
package cn.dratator.gtb.android.gold.mysubscription;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class MySubscriptionContract {
    interface View extends BaseView {
        void setPeopleNumber(String number);
    }

    interface Presenter extends BasePresenter<View> {
        void getPeopleNumber();
    }
}
