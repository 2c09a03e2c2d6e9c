/*
 * MVP contract for stock search; both interfaces add nothing to BaseView and BasePresenter.
 */
package cn.dratator.gtb.android.optional.searchstock;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class SearchStockContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
