/*
 * Presenter for the money-record screen; it has no behaviour of its own beyond the base presenter,
 * since the list fragment does its own loading.
 */
package cn.dratator.gtb.android.mine.moneyrecord;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class MoneyRecordPresenter extends BasePresenterImpl<MoneyRecordContract.View> implements MoneyRecordContract.Presenter
{

}
