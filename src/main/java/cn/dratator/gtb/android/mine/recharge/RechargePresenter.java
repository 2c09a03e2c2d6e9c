/*
 * Runs the recharge screen's network requests through RetrofitManager and sends each successful
 * result to the attached view. Each method builds a Call from defaultCreate() and passes it to
 * execute with an HttpCallBack. Results arrive in onResponse, coded server errors in onFailureCode
 * and transport errors in onFailure. Failure handling differs: the two pay-info requests show a
 * toast, getRechargeMoney only closes its loading dialog, and the bank-list, error-report and
 * access-query requests do nothing on failure. Only getRechargeMoney shows a loading dialog, so
 * only it must hide it on every outcome.
 */
package cn.dratator.gtb.android.mine.recharge;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.CheckMoneyUtils;
import cn.dratator.gtb.android.utils.llpay.PayOrder;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import retrofit2.Call;

public class RechargePresenter extends BasePresenterImpl<RechargeContract.View> implements RechargeContract.Presenter {


    /**
     * 获取连连支付
     */
    @Override
    public void getLLPayInfo(String money) {
        // The amount is sent as given, without the local checkMoney check that getAliPayInfo
        // applies.
        Call call = RetrofitManager.getInstance().defaultCreate().getPayLLInfo(money);
        RetrofitManager.getInstance().execute(call, new HttpCallBack<PayOrder>() {
            @Override
            public void onResponse(PayOrder response) {
                // The view can be detached before the reply arrives; the result is then dropped.
                if (view != null) {
                    view.setLLPayInfo(response);
                }
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // The server's message is shown even if the view has gone, because the toast does
                // not need it.
                ToastUtils.showLong(msg);
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showLong("请检查网络");
            }
        });
    }

    @Override
    public void getAliPayInfo(String money) {
        // An exception while checking the amount or building the call is printed and swallowed, so
        // the view gets no callback.
        try {
            // A request is sent only when checkMoney returns true; otherwise this method does
            // nothing more.
            if (CheckMoneyUtils.checkMoney(money)) {
                // The user id is passed as both the first and third argument, along with the fixed
                // platform value "android".
                Call call = RetrofitManager.getInstance().defaultCreate().aliPay(UserManager.getUserBean().userId, money, UserManager.getUserBean().userId, "android");
                RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (view != null) {
                            view.setAliPayInfo(response);
                        }
                    }

                    @Override
                    public void onFailureCode(String code, String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showShort("网络错误");
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBankAndAliList() {
        // The literal "1" is a fixed request argument.
        Call call = RetrofitManager.getInstance().defaultCreate().getBankAndAliList("1");
        RetrofitManager.getInstance().execute(call, new HttpCallBack<BankCardAndALipayHttpBean>() {
            @Override
            public void onResponse(BankCardAndALipayHttpBean response) {
                if (view != null) {
                    view.setBankAndAliList(response);
                }

            }

            // Both failure paths are empty, so the view keeps whatever list it showed before.
            @Override
            public void onFailureCode(String code, String msg) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void getRechargeMoney() {
        // The dialog opens before the request, and each of the three callbacks closes it, so none
        // can leave it spinning.
        view.showLoadingDialog();
        Call call = RetrofitManager.getInstance().defaultCreate().getRechargeMoney(UserManager.getUserBean().userId);
        RetrofitManager.getInstance().execute(call, new HttpCallBack<RechargeMoneyBean>() {
            @Override
            public void onResponse(RechargeMoneyBean response) {
                if (view != null) {
                    view.hintLoadingDialog();
                    // The dialog is hidden before the data is passed on, so setRechargeMoney runs
                    // with the spinner already gone.
                    view.setRechargeMoney(response);
                }
            }

            @Override
            public void onFailureCode(String code, String msg) {
                if (view != null) {
                    view.hintLoadingDialog();
                    ToastUtils.showShort(msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure closes the dialog without a message, unlike onFailureCode,
                // which also shows a toast.
                if (view != null) {
                    view.hintLoadingDialog();

                }
            }
        });
    }

    @Override
    public void errorPayMsg(String out_trade_no, String info) {
        // The report's result is ignored on every path, so a lost report goes unnoticed.
        Call call = RetrofitManager.getInstance().defaultCreate().errorPayMsg(out_trade_no, info);
        RetrofitManager.getInstance().execute(call, new HttpCallBack<String>() {
            @Override
            public void onResponse(String response) {

            }

            @Override
            public void onFailureCode(String code, String msg) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void accessQuery() {
        // Both literal arguments are fixed; the list goes to the view unchanged.
        Call call = RetrofitManager.getInstance().defaultCreate().accessQuery("1", "1");
        RetrofitManager.getInstance().execute(call, new HttpCallBack<List<CheckCanUseHttpBean>>() {
            @Override
            public void onResponse(List<CheckCanUseHttpBean> response) {
                if (view != null) {
                    view.setAccessQuery(response);
                }
            }

            @Override
            public void onFailureCode(String code, String msg) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }
}
