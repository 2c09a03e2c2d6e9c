/*
 * Runs the SMS step's two network calls through RetrofitManager. One binds the card with the
 * bean's card number, ID, name and SMS code; the other requests an SMS code for a phone. Each
 * callback checks that the view is still attached before calling it, but toasts are shown either
 * way.
 */
package cn.dratator.gtb.android.mine.newaddbankcardtwo;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean;
import cn.dratator.gtb.android.utils.AppUtils;

import com.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;

public class NewAddBankCardTwoPresenter extends BasePresenterImpl<NewAddBankCardTwoContract.View> implements NewAddBankCardTwoContract.Presenter {

    @Override
    public void commitInfo(AddBankCardBean bean) {
        // Each callback branch hides the spinner again when the view is still attached, including
        // the failure branches.
        view.showLoadingDialog();
        Call call = RetrofitManager.getInstance().defaultCreate().addBankCard(bean.bankCard, bean.ID, bean.name, bean.smsCode);
        RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
            @Override
            public void onFailure(Throwable t) {
                // A network failure only hides the spinner and shows no message.
                if (view != null) {
                    view.hintLoadingDialog();
                }
            }

            @Override
            public void onFailureCode(String code, String message) {
                if (view != null) {
                    view.hintLoadingDialog();
                }
                ToastUtils.showShort(message);
            }

            @Override
            public void onResponse(String response) {
                if (view != null) {
                    // commitSuccess finishes the Activity before the spinner is hidden.
                    view.commitSuccess();
                    view.hintLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getVerificationCode(String mobile, String smsauthcode) {
        ServiceIn service = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        // The third argument is the fixed string "3" and the fourth a device-specific code from
        // AppUtils.
        Call call = service.getVerificationCode(mobile, smsauthcode, "3", AppUtils.getDeviceUniqueCode());
        RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
            // A network failure is ignored here, so the countdown never starts and the user can
            // tap send again.
            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onFailureCode(String code, String message) {
                if (view != null) {
                    // The view uses this code to decide whether to open the verification dialog.
                    view.sendVerificationCodeError(code);
                }
                ToastUtils.showShort(message);
            }

            @Override
            public void onResponse(String code) {
                if (view != null) {
                    view.sendVerificationCodeSuccess();
                }
                ToastUtils.showShort("验证码发送成功");
            }
        });
    }

}
