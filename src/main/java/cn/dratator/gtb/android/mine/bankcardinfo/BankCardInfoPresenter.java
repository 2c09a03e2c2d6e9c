/*
 * Sends the detail screen's delete and password-check requests through the shared Retrofit
 * manager. It calls the matching view success method only while a view is attached.
 */
package cn.dratator.gtb.android.mine.bankcardinfo;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;

/**
 * Neither call shows a loading dialog. Network failures and server error codes are toasted.
 */
public class BankCardInfoPresenter extends BasePresenterImpl<BankCardInfoContract.View> implements BankCardInfoContract.Presenter {
    @Override
    public void deleteBankCard(String id) {
        //删除银行卡
        Call<HttpResult<String>> stringCall = RetrofitManager.getInstance().defaultCreate().deleteBankCard(id);
        RetrofitManager.getInstance().execute(stringCall, new HttpCallBack<String>() {
            @Override
            public void onResponse(String httpBean) {
                // Failures make no view call, so the unbind dialog stays open and the screen stays
                // on the card.
                if (view != null) view.deleteSuccess();
            }

            @Override
            public void onFailureCode(String status, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("网络请求失败");
            }
        });

    }

    @Override
    public void checkPassword(String password) {
        //查看银行卡明文输入密码
        Call<HttpResult<String>> stringCall = RetrofitManager.getInstance().defaultCreate().checkPassword(EncodeUtils.base64Encode2String(password.getBytes()));
        RetrofitManager.getInstance().execute(stringCall, new HttpCallBack<String>() {
            @Override
            public void onResponse(String httpBean) {
                if (view != null) view.checkPasswordSuccess();
            }

            @Override
            public void onFailureCode(String status, String msg) {
                // A rejected check shows the server message and never calls checkPasswordSuccess,
                // so the number stays masked and the password dialog stays open.
                ToastUtils.showShort(msg);
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("网络请求失败");
            }
        });
    }
}
