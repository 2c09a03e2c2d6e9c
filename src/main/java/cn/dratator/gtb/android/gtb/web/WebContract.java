/*
 * Declares empty presenter and view interfaces that bind WebPresenter and WebActivity through the
 * base MVP types.
 */
package cn.dratator.gtb.android.gtb.web;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class WebContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
