/*
 * Presenter for the Alipay binding screen, adding nothing to the base implementation.
 */
package cn.dratator.gtb.android.mine.bindzfb;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class BindZFBPresenter extends BasePresenterImpl<BindZFBContract.View> implements BindZFBContract.Presenter {
}
