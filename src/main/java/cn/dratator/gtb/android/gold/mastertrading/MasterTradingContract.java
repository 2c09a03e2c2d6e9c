/*
 * Empty MVP contract: the view and presenter interfaces add nothing beyond their base types.
 */
package cn.dratator.gtb.android.gold.mastertrading;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class MasterTradingContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }

}
