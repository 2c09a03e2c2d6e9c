package cn.dratator.gtb.android.mine.aboutus;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

/**
 * Presenter adds no behaviour beyond the base implementation.
 */
public class AboutUsPresenter extends BasePresenterImpl<AboutUsContract.View> implements AboutUsContract.Presenter {
}
