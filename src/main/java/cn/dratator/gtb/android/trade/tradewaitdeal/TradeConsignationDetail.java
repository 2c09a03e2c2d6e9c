/*
 * Empty MVP contract whose View interface TradeConsignationDetailActivity implements; neither
 * interface adds any methods.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class TradeConsignationDetail {


    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
