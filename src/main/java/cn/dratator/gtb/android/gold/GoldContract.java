/*
 * Declares empty view and presenter interfaces that GoldFragment and GoldPresenter implement.
 */
package cn.dratator.gtb.android.gold;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

/**
 * mvp契约类,对每个v层或p层方法进行定义
 */
public class GoldContract{

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
