/*
 * Presenter with no behaviour beyond BasePresenterImpl, so the ID step makes no requests.
 */
package cn.dratator.gtb.android.mine.newaddbankcardthree;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class NewAddBankCardThreePresenter extends BasePresenterImpl<NewAddBankCardThreeContract.View> implements NewAddBankCardThreeContract.Presenter {



}
