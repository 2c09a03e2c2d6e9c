/*
 * Makes three Retrofit requests for the add-card screen: submit the card, request an SMS code, and
 * fetch a pay order. Each request runs through RetrofitManager.execute with an HttpCallBack.
 * Results reach the view only when the view is non-null, so a reply arriving after detachment is
 * dropped. Server error messages still appear as toasts. Only commitInfo shows and hides a loading
 * dialog.
 */
package cn.dratator.gtb.android.mine.addbankcard;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.llpay.PayOrder;

import com.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;

public class AddBankCardPresenter extends BasePresenterImpl<AddBankCardContract.View> implements AddBankCardContract.Presenter {

    @Override
    public void commitInfo(AddBankCardBean cardBean) {
        // The loading dialog is shown before the request, and each of the three callbacks hides it
        // when a view is present.
        view.showLoadingDialog();
        // The server receives the card number, ID, name and SMS code. The phone is not sent here.
        Call<HttpResult<String>> call = RetrofitManager.getInstance().defaultCreate().addBankCard(cardBean.bankCard, cardBean.ID, cardBean.name, cardBean.smsCode);
        RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
            @Override
            public void onResponse(String data) {
                if (view != null) {
                    // commitSuccess runs before the dialog is hidden. In the activity it either
                    // requests a pay order or finishes.
                    view.commitSuccess();
                    view.hintLoadingDialog();
                }
            }

            @Override
            public void onFailureCode(String code, String msg) {
                if (view != null) {
                    view.hintLoadingDialog();
                }
                // The toast sits outside the null check, so the server message shows even after
                // the view is gone.
                ToastUtils.showShort(msg);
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
    public void getVerificationCode(String phone, String verificationCode) {
        // ServiceIn is created from getRetrofit() here, while the other two requests use
        // defaultCreate().
        ServiceIn serviceIn = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        // The phone, the auth code (empty on a first attempt), a fixed "3" and the device code
        // from AppUtils are sent.
        Call<HttpResult<String>> call = serviceIn.getVerificationCode(phone, verificationCode, "3", AppUtils.getDeviceUniqueCode());

        RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
            @Override
            public void onFailureCode(String code, String msg) {
                // As in commitInfo, view is checked for null before use.
                if (view != null) {
                    // The code is forwarded so the activity can store it and open the auth code
                    // dialog for 200001.
                    view.sendVerificationCodeError(code);
                }
                ToastUtils.showShort(msg);
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure never reaches the view. The stored error code stays the same
                // and no countdown starts.
                ToastUtils.showShort("验证码发送失败");
            }

            @Override
            public void onResponse(String data) {
                if (view != null) {
                    view.sendVerificationCodeSuccess();
                }
                ToastUtils.showShort("验证码发送成功");
            }
        });
    }

    @Override
    public void getLLPayInfo(String money) {
        // The amount is sent exactly as the string taken from the activity's MONEY extra.
        Call<HttpResult<PayOrder>> call = RetrofitManager.getInstance().defaultCreate().getPayLLInfo(money);
        RetrofitManager.getInstance().execute(call, new HttpCallBack<PayOrder>() {

            @Override
            public void onFailureCode(String code, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onResponse(PayOrder data) {
                if (view != null) {
                    // The view serializes this order and passes it to MobileSecurePayer.
                    view.setLLPayInfo(data);
                }


            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("获取支付信息失败");
            }
        });
    }
}
