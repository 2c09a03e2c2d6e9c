/*
 * Presenter for the subscription settings screen; it adds no members beyond what BasePresenterImpl
 * provides.
 */
package cn.dratator.gtb.android.gold.settingmysubscription;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class SettingMySubscriptionPresenter extends BasePresenterImpl<SettingMySubscriptionContract.View> implements SettingMySubscriptionContract.Presenter {
}
