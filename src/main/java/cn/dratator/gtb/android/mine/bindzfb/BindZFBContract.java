/*
 * Declares the empty view and presenter interfaces that pair the Alipay binding screen with its
 * presenter.
 */
package cn.dratator.gtb.android.mine.bindzfb;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class BindZFBContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
