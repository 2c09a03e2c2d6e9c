package cn.dratator.gtb.android.mine.aboutus;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

/**
 * MVP contract for the about page; both interfaces add nothing to their bases.
 */
public class AboutUsContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
