/*
 * Presenter for WebActivity; it adds nothing to BasePresenterImpl.
 */
package cn.dratator.gtb.android.gtb.web;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class WebPresenter extends BasePresenterImpl<WebContract.View> implements WebContract.Presenter {

}
