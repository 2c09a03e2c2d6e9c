/*
 * Empty MVP contract pairing the money-record presenter and view; it adds nothing beyond the base
 * interfaces.
 */
package cn.dratator.gtb.android.mine.moneyrecord;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class MoneyRecordContract
{
    interface Presenter extends BasePresenter<View>
    {

    }
    interface  View extends BaseView
    {

    }
}
