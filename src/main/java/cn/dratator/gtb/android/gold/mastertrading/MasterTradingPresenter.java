/*
 * Presenter for the master trading screen with no behavior beyond BasePresenterImpl.
 */
package cn.dratator.gtb.android.gold.mastertrading;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class MasterTradingPresenter extends BasePresenterImpl<MasterTradingContract.View> implements MasterTradingContract.Presenter {

}
