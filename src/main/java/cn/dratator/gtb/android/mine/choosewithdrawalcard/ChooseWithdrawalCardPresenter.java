/*
 * Fetches the user's bound bank cards and Alipay account and hands the result to the view;
 * failures are ignored.
 */
package cn.dratator.gtb.android.mine.choosewithdrawalcard;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;

import retrofit2.Call;

public class ChooseWithdrawalCardPresenter extends BasePresenterImpl<ChooseWithdrawalCardContract.View> implements ChooseWithdrawalCardContract.Presenter {
    @Override
    public void getBankAndAliList() {
        Call<HttpResult<BankCardAndALipayHttpBean>> call = RetrofitManager.getInstance().defaultCreate().getBankAndAliList("1");
        RetrofitManager.getInstance().execute(call, new HttpCallBack<BankCardAndALipayHttpBean>() {
            @Override
            public void onResponse(BankCardAndALipayHttpBean bankAndAliList) {
                // The view may be null by the time the response arrives, so it is checked first.
                if (view != null) {
                    view.setBankAndAliList(bankAndAliList);
                }
            }

            @Override
            public void onFailureCode(String code, String errMsg) {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
}
