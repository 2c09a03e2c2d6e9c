/*
 * Presenter for GoldFragment that adds nothing to the base implementation.
 */
package cn.dratator.gtb.android.gold;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class GoldPresenter extends BasePresenterImpl<GoldContract.View> implements GoldContract.Presenter {

}
