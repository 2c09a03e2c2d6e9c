/*
 * Loads the cards and the Alipay info in one request. It shows the loading dialog before the call
 * and hides it in every callback whenever a view is attached. On success it hands the bean to the
 * view; on a server error code or a transport failure it shows a toast.
 */
package cn.dratator.gtb.android.mine.bankcard;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;

import com.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;

public class BankCardPresenter extends BasePresenterImpl<BankCardContract.View> implements BankCardContract.Presenter {
    @Override
    public void getBankAndAliList() {
        view.showLoadingDialog();
        // The request is built from the default service with the argument "1".
        Call<HttpResult<BankCardAndALipayHttpBean>> cardAndALipay = RetrofitManager.getInstance().defaultCreate().getBankAndAliList("1");
        RetrofitManager.getInstance().execute(cardAndALipay, new HttpCallBack<BankCardAndALipayHttpBean>() {
            @Override
            public void onResponse(BankCardAndALipayHttpBean httpBean) {
                // The view can be null after detach, so the view is only touched when it is set.
                // The toasts in the failure callbacks show either way.
                if (view != null){
                    view.hintLoadingDialog();
                    view.setBankAndAliList(httpBean);
                }
            }

            @Override
            public void onFailureCode(String status, String msg) {
                if (view != null){
                    view.hintLoadingDialog();
                }
                // The server's own message is shown as-is.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onFailure(Throwable t) {
                if (view != null){
                    view.hintLoadingDialog();
                }
                // A transport failure shows a fixed "check network" text and ignores the
                // throwable.
                ToastUtils.showShort("请检查网络");
            }
        });
    }
}
