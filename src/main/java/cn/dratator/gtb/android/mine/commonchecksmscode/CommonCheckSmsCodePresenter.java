/*
 * Runs the three network calls of the SMS-check screen through RetrofitManager and turns each
 * HttpCallBack result into a View callback or a toast. The add and unbind calls show the view's
 * loading dialog first and hide it on every outcome; the code request shows none. Callbacks check
 * view for null before using it, while toasts are shown either way. Only the code request forwards
 * server error codes, which the screen uses to decide on the auth dialog.
 */
package cn.dratator.gtb.android.mine.commonchecksmscode;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.AppUtils;

import com.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;

public class CommonCheckSmsCodePresenter extends BasePresenterImpl<CommonCheckSmsCodeContract.View> implements CommonCheckSmsCodeContract.Presenter {

    @Override
    public void commitAddAliAccount(String name, String accout, String code) {
        // Called without a null check, so the view must be attached when this method runs.
        view.showLoadingDialog();
        // addAlipay takes the account first and the name second, the reverse of this method's
        // parameters.
        Call<HttpResult<String>> call = RetrofitManager.getInstance().defaultCreate().addAlipay(accout, name, code);
        RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                if (view != null) {
                    view.hintLoadingDialog();
                }
                ToastUtils.showShort("请检查网络");
            }

            @Override
            public void onResponse(String response) {
                if (view != null) {
                    // commitSuccess finishes the screen before the loading dialog is hidden.
                    view.commitSuccess();
                    view.hintLoadingDialog();
                }
            }


            @Override
            public void onFailureCode(String code, String msg) {
                if (view != null)
                    view.hintLoadingDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void getVerificationCode(String phone, String code, String type) {
        // Builds the service from the Retrofit instance instead of defaultCreate, and sends the
        // device unique code along with phone, auth code and type; the auth code is empty on a
        // normal send.
        ServiceIn in = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        Call<HttpResult<String>> call = in.getVerificationCode(phone, code, type, AppUtils.getDeviceUniqueCode());
        RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("请检查网络");
            }

            @Override
            public void onResponse(String http_result) {
                // As in the other calls, view is checked for null before use.
                if (view != null) {
                    view.sendVerificationCodeSuccess();
                }
                ToastUtils.showShort("验证码发送成功");
            }


            @Override
            public void onFailureCode(String code, String msg) {
                if (view != null) {
                    // The error code goes back to the view so that 200001 can open the auth code
                    // dialog; the server message is toasted as well.
                    view.sendVerificationCodeError(code);
                }
                ToastUtils.showShort(msg);

            }
        });
    }

    @Override
    public void unbindAliPay(String account, String smsCode) {
        // Like the add call, this needs the view attached, since it is used unchecked.
        view.showLoadingDialog();
        Call<HttpResult<String>> call = RetrofitManager.getInstance().defaultCreate().cancelAlipay(account, smsCode);
        RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                if (view != null) {
                    view.hintLoadingDialog();
                }
                // This network-failure toast is given for unbinding, as it is for adding.
                ToastUtils.showShort("请检查网络");
            }

            @Override
            public void onResponse(String response) {
                if (view != null) {
                    // Hides loading before finishing, the reverse of the order in
                    // commitAddAliAccount.
                    view.hintLoadingDialog();
                    view.unbindAliPaySuccess();
                }
            }


            @Override
            public void onFailureCode(String code, String msg) {
                if (view != null)
                    view.hintLoadingDialog();
                ToastUtils.showShort(msg);
            }
        });
    }
}
