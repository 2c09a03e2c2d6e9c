/*
 * Presenter for the card-holder withdrawal screen; it relies entirely on BasePresenterImpl and
 * adds no behaviour.
 */
package cn.dratator.gtb.android.mine.withdrawalhavecard;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class WithdrawalHaveCardPresenter extends BasePresenterImpl<WithdrawalHaveCardContract.View> implements WithdrawalHaveCardContract.Presenter {
}
