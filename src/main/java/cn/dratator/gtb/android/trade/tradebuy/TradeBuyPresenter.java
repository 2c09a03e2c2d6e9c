/*
 * Presenter for the buy screen. Ordinary buys and voucher ticket buys go straight to TradeApi with
 * the caller's callbacks. The gold-voucher flow talks to the view. getRecommendStock sends the
 * first recommended stock to the view. goldVoucherBuy sizes and places the order, and on success
 * it runs isTradeDay, whose answer reaches the view through goldVoucherBuySuccess. The view field
 * can become null before a response arrives, so callbacks check it first.
 */
package cn.dratator.gtb.android.trade.tradebuy;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketBuyBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeBuyPresenter extends BasePresenterImpl<TradeBuyContract.View> implements TradeBuyContract.Presenter {

    /**
     * Records analytics events before sending the order, so they fire whatever the order's
     * outcome.
     */
    public void buy(String userId, String sharesCode, String price, String number,
                    String sharesName, String pwd, String deviceId, String deviceType,
                    Http.HttpBack<TradeBuySellBean> httpBack) {
        BaiduUtils.onEvent("Trading_customer","交易客户");
        Map params = new HashMap<>();
        params.put("userid", userId);
        // The order id is the current time in milliseconds, so two buys in the same millisecond
        // share an id.
        params.put("orderid", System.currentTimeMillis());
        params.put("item", sharesCode);
        // Amount is price times quantity, e.g. "12.5" and "200" give 2500.0. A null or non-numeric
        // price or number throws here, before the order is sent.
        params.put("amount", Double.valueOf(price)*Double.valueOf(number));//实际金额
        MobclickAgent.onEvent(MyApplication.getContext(), "__finish_payment", params);
        TradeApi.buy(userId, sharesCode, price, number, sharesName, pwd, deviceId, deviceType, httpBack);
    }
    /**
     * Parameters come in a different order from buy, and they are passed to TradeApi.buyTicket in
     * that order, so callers must match this signature. No analytics are recorded.
     */
    public void buyTicket(String userId, String pwd, String deviceId, String sharesCode, String number, String deviceType,
                          String sharesName, String price, String voucherId, String voucherType, String ticketId,
                          Http.HttpBack<TicketBuyBean> httpBack){
        TradeApi.buyTicket(userId,pwd,deviceId,sharesCode,number,deviceType,
                sharesName,price,voucherId,voucherType,ticketId,httpBack);
    }


    @Override
    public void getRecommendStock() {
        ServiceIn apiService = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(
                apiService.getVoucherGoldRecommend(),
                new HttpCallBack<List<VoucherBuyStockBean>>() {
                    @Override
                    public void onResponse(List<VoucherBuyStockBean> value) {
                        // Only the first recommendation is used; a null or empty list, a failure
                        // or an error code leaves the view untouched.
                        if (value != null && value.size() > 0) {
                            VoucherBuyStockBean voucherBuyStockBean = value.get(0);
                            if (view != null) {
                                view.setRecommendStock(voucherBuyStockBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }

                    @Override
                    public void onFailureCode(String code, String msg) {
                    }
                });
    }


    @Override
    public void goldVoucherBuy(VoucherBuyStockBean voucherBuyStockBean) {
        // Calls the view without a null check, so the view must be attached when this runs.
        view.showLoadingDialog();
        // Sizes the order for a 2000 budget, rounded down to whole lots of 100. For a price of
        // 8.5: 2000 / 8.5 = 235.29, and (int)(2.3529) = 2, giving "200". Any price above 20 gives
        // "0".
        double v = 2000 / Double.valueOf(voucherBuyStockBean.stockPrice.get());
        // The computed quantity is written back into the caller's bean as well as sent.
        voucherBuyStockBean.stockNumber = 100*((int) (v/100))+"";
        ServiceIn apiService = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(
                apiService.getVoucherBuy(
                        UserManager.getUserBean().userId,
                        voucherBuyStockBean.sharesCode,
                        voucherBuyStockBean.sharesName,
                        voucherBuyStockBean.stockNumber,
                        voucherBuyStockBean.stockPrice.get()),
                new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String value) {
                        Map<String, String> params = new HashMap<>();
                        params.put("amount", "" + 2000);
                        // The reported amount is the fixed budget, not the traded value.
                        MobclickAgent.onEvent(MyApplication.getContext(), "__receive_coupon", params);

                        EventUtils.changeActivityStatus();
                        // The trading-day check runs only while the view is attached, because its
                        // only output is to the view.
                        if (view!=null){
                            view.hintLoadingDialog();
                            isTradeDay();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (view != null) {
                            view.hintLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailureCode(String code, String msg) {
                        if (view != null) {
                            view.hintLoadingDialog();
                        }
                        // The server message is shown as a toast even when the view has already
                        // detached.
                        ToastUtils.showShort(msg);
                    }
                });
    }


    /**
     * Asks the server whether today is a trading day and reports "1" or "0" to the view; failures
     * are reported as "0".
     */
    private void isTradeDay() {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.checkIsTradeDay(),
                new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            // A detached view hears nothing; a null response counts as "0".
                            if (view == null) {
                                return;
                            }
                            // Only the exact string "true" reports "1"; any other text, including
                            // case variants, reports "0".
                            if ("true".equals(s)) {
                                view.goldVoucherBuySuccess("1");
                            } else {
                                view.goldVoucherBuySuccess("0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (view != null) {
                            view.goldVoucherBuySuccess("0");
                        }
                    }

                    @Override
                    public void onFailureCode(String code, String msg) {
                        if (view != null) {
                            view.goldVoucherBuySuccess("0");
                        }
                    }
                });
    }
}
