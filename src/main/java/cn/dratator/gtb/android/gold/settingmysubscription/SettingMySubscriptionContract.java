/*
 * Declares the empty view and presenter interfaces that pair the subscription settings activity
 * with its presenter.
 */
package cn.dratator.gtb.android.gold.settingmysubscription;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class SettingMySubscriptionContract {
    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<View>{
    }
}
