/*
 * Runs the two network calls of the withdrawal screen through RetrofitManager, each one wrapped in
 * the view's loading dialog. getBankAndAliList fetches the account list and hands it to the view.
 * commitWithdrawal sends the amount and target account together with the user id and this device's
 * code, and tells the view when it succeeds. Callbacks check view for null before using it,
 * because a reply can arrive after the view is detached, but error toasts are shown either way.
 */
package cn.dratator.gtb.android.mine.withdrawal;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;

import com.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;

public class WithdrawalPresenter extends BasePresenterImpl<WithdrawalContract.View> implements WithdrawalContract.Presenter {

    @Override
    public void getBankAndAliList() {
        // view is used here without a null check, so both requests expect a view that is attached
        // when they start.
        view.showLoadingDialog();
        Call<HttpResult<BankCardAndALipayHttpBean>> call = RetrofitManager.getInstance().defaultCreate().getBankAndAliList("1");
        RetrofitManager.getInstance().execute(call, new HttpCallBack<BankCardAndALipayHttpBean>() {
            @Override
            public void onResponse(BankCardAndALipayHttpBean bean) {
                if (view != null) {
                    view.hintLoadingDialog();
                    view.setBankAndAliList(bean);
                }
            }

            @Override
            public void onFailureCode(String errorCode, String errorMsg) {
                ToastUtils.showShort(errorMsg);
                if (view != null) {
                    view.hintLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (view != null) {
                    view.hintLoadingDialog();
                }
            }
        });
    }

    @Override
    public void commitWithdrawal(String money, String bankAccount, String bankName, String bankBranch) {
        view.showLoadingDialog();
        // The argument order is user id, amount, account number, bank name, branch, device code,
        // then the literal "1", which the account-list request also passes.
        Call<HttpResult<String>> call = RetrofitManager.getInstance().defaultCreate()
                .withdrawApply(UserManager.getUserBean().userId
                        , money, bankAccount, bankName, bankBranch
                        , AppUtils.getDeviceUniqueCode(), "1");
        RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
            @Override
            public void onResponse(String bean) {
                if (view != null) {
                    view.hintLoadingDialog();
                    view.commitWithdrawalSuccess();
                }
            }

            @Override
            public void onFailureCode(String errorCode, String errorMsg) {
                if (view != null) {
                    view.hintLoadingDialog();
                }
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onFailure(Throwable t) {
                if (view != null) {
                    view.hintLoadingDialog();
                }
                ToastUtils.showShort("请检查网络");
            }
        });
    }
}
