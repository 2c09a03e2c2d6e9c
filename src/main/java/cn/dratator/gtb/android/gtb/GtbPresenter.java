/*
 * Presenter for GtbActivity; it adds nothing to BasePresenterImpl.
 */
package cn.dratator.gtb.android.gtb;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class GtbPresenter extends BasePresenterImpl<GtbContract.View> implements GtbContract.Presenter {

}
