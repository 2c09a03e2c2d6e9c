/*
 * Offers one recommended stock to buy with a fixed voucher budget. On bind it fetches the
 * recommendation list, binds the first entry and starts polling its price every 5 seconds on
 * StockPriceManager.executorService. Each quote refreshes the bound fields and recomputes share
 * count, market value and capital. checkStocks identifies the current stock so stale responses and
 * old polling loops stop after a refresh. canGetPrice stops polling once the dialog is dismissed.
 * Buying sends the computed share count and current price, then calls VoucherUtils.isTradeDay and
 * closes.
 */
package cn.dratator.gtb.android.main.coupon;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogVoucherBuyStockBinding;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.stock.StockInterface;
import cn.dratator.gtb.android.stock.StockPriceBean;
import cn.dratator.gtb.android.stock.StockPriceManager;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.VoucherUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 金体验券，买入股票弹框
 */
public class VoucherBuyStockDialog extends BaseFragmentDialog implements View.OnClickListener {

    private DialogVoucherBuyStockBinding binding;
    /**
     * Cleared on either dismiss path so that delayCall schedules no further polls.
     */
    private boolean canGetPrice = true;
    /**
     * Budget in yuan used to size the order in updateUI.
     */
    private int money = 2000;
    /**
     * Computed by updateUI and sent as the quantity by voucherBuy.
     */
    private int stockNumber;
    private int market;
    private int capital;
    /**
     * origin + sharesCode of the stock now shown. Compared against each polled code to drop stale
     * responses and end old polling loops.
     */
    private String checkStocks;
    /**
     * Null until the first recommendation arrives, so a buy tapped earlier does nothing.
     */
    private VoucherBuyStockBean voucherBuyStockBean;

    @Override
    protected void bindView(ViewDataBinding viewDataBinding) {
        // Dialog width is 80% of the screen width.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));

        binding = (DialogVoucherBuyStockBinding) viewDataBinding;
        binding.ivClose.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        binding.tvRefresh.setOnClickListener(this);
        // The capital figure is drawn struck through.
        binding.tvCapital.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // First fetch happens at bind. tvRefresh repeats it.
        getRecommendStock();
    }

    private void updateUI(VoucherBuyStockBean voucherBuyStockBean) {
        try {
            // Rounds down to whole lots of 100 shares. Example at price 12.34: 2000/12.34 =
            // 162.07, /100 = 1.62, cast to 1, ×100 = 100 shares. Any price above 20 gives 0
            // shares.
            stockNumber = (int) (money / Double.valueOf(voucherBuyStockBean.stockPrice.get()) / 100) * 100;
            // Market value is truncated to whole yuan: 100 × 12.34 = 1234.
            market = (int) (stockNumber * Double.valueOf(voucherBuyStockBean.stockPrice.get()));
            // market / 8 is integer division before rounding: 1234 / 8 = 154.
            capital = (int) DoubleUtil.round(market / 8, 2);
            binding.tvStockNumber.setText(stockNumber + "股");
            binding.tvMarket.setText(market + "元");
            binding.tvCapital.setText(capital + "元");
            // Red only when the percent is strictly positive. Zero and negative values show green.
            if (Double.valueOf(voucherBuyStockBean.stockPercent.get()) > 0) {
                binding.tvMarket.setTextColor(
                        MyApplication.getContext().getRColor(R.color.colorRed));
            } else {
                binding.tvMarket.setTextColor(
                        MyApplication.getContext().getRColor(R.color.colorGreen));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voucher_buy_stock;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose://关闭
                BaiduUtils.onEvent("Buygoldstock_close", "买入金股弹窗_关闭按钮");
                dismiss();
                break;
            case R.id.tvBuy://买入
                BaiduUtils.onEvent("Buygoldstock_buy", "买入金股弹窗_买入按钮");

                voucherBuy(voucherBuyStockBean);
                break;
            case R.id.tvRefresh://换一个
                // A new recommendation replaces checkStocks, so the old stock's polling loop ends
                // at its next response.
                getRecommendStock();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The pending delayed poll still runs once more. Its delayCall then sees false and stops.
        canGetPrice = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers closing by back press or outside touch, which may not go through dismiss().
        canGetPrice = false;
    }

    //获取体验券推荐股票
    private void getRecommendStock() {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(
                serviceIn.getVoucherGoldRecommend(), new HttpCallBack<List<VoucherBuyStockBean>>() {
                    @Override
                    public void onFailure(Throwable e) {

                    }

                    @Override
                    public void onResponse(List<VoucherBuyStockBean> voucherBuyStockBeans) {
                        // A null or empty list keeps the current stock and starts no polling.
                        if (voucherBuyStockBeans != null && voucherBuyStockBeans.size() > 0) {
                            VoucherBuyStockBean voucherBuyStockBean = voucherBuyStockBeans.get(0);
                            // Marks the chosen entry as checked for the bound layout.
                            voucherBuyStockBean.isChecked.set(true);
                            VoucherBuyStockDialog.this.voucherBuyStockBean = voucherBuyStockBean;
                            binding.setBean(VoucherBuyStockDialog.this.voucherBuyStockBean);
                            // The key is built the same way here and in each poll, so
                            // TextUtils.equals can match them.
                            checkStocks = VoucherBuyStockDialog.this.voucherBuyStockBean.origin
                                    + VoucherBuyStockDialog.this.voucherBuyStockBean.sharesCode;
                            getStockPrice(checkStocks);
                        }
                    }

                    @Override
                    public void onFailureCode(String code, String msg) {

                    }
                }
        );
    }

    private void getStockPrice(final String stockCodes) {
        // The whole request runs from a task on the shared executor.
        StockPriceManager.executorService.submit(new Runnable() {
            @Override
            public void run() {
                StockInterface stockInterface = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL).create(StockInterface.class);
                RetrofitManager.getInstance().execute(stockInterface.getStockPrice(stockCodes), new HttpCallBack<List<StockPriceBean>>() {
                    @Override
                    public void onResponse(List<StockPriceBean> stockPriceBeans) {
                        // Only the current stock's response is applied and rescheduled. A mismatch
                        // ends that loop silently.
                        if (TextUtils.equals(stockCodes, checkStocks)) {
                            // Only the first quote in the list is used.
                            StockPriceBean stockPriceBean = stockPriceBeans.get(0);
                            voucherBuyStockBean.stockPrice.set(stockPriceBean.getNowPrice());
                            voucherBuyStockBean.stockPercent.set(stockPriceBean.getRiseFall());
                            // isUp is true only when riseFall parses above zero.
                            voucherBuyStockBean.isUp.set(Double.valueOf(stockPriceBean.getRiseFall()) > 0);
                            updateUI(voucherBuyStockBean);
                            updateUI(voucherBuyStockBean);
                            // Schedules the next poll 5 seconds later, subject to delayCall's
                            // checks.
                            delayCall(stockCodes);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Network failures still reschedule, so polling continues through errors.
                        delayCall(stockCodes);
                    }

                    @Override
                    public void onFailureCode(String code, String msg) {
                        // Server error codes also reschedule the poll.
                        delayCall(stockCodes);
                    }
                });
            }
        });
    }

    private void delayCall(final String stockCodes) {
        // Stops polling when the dialog is closed or when the stock has changed since this loop
        // began.
        if (canGetPrice && TextUtils.equals(stockCodes, checkStocks)) {
            // Runs on MyApplication.handler after 5000 ms and starts the next request.
            MyApplication.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getStockPrice(stockCodes);
                }
            }, 5000);
        }
    }

    private void voucherBuy(final VoucherBuyStockBean voucherBuyStockBean) {
        // Guards a buy tapped before any recommendation has loaded.
        if (voucherBuyStockBean != null) {
            try {
                ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
                // Sends user id, stock code and name, the lot-rounded share count as a string, and
                // the latest polled price.
                RetrofitManager.getInstance().execute(serviceIn.getVoucherBuy(UserManager.getUserBean().userId, voucherBuyStockBean.sharesCode,
                        voucherBuyStockBean.sharesName, stockNumber + "", voucherBuyStockBean.stockPrice.get()), new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String data) {
                        // On success, passes the fragment manager to VoucherUtils.isTradeDay, then
                        // dismisses, which also stops polling.
                        VoucherUtils.isTradeDay(getFragmentManager());
                        dismiss();
                    }

                    @Override
                    public void onFailureCode(String code, String msg) {
                        // The server's message is shown as is.
                        ToastUtils.showShort(msg);

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showShort("买入失败，请检查网络");
                    }
                });
            } catch (Exception e) {
                // Exceptions while building the request are logged and no order is sent.
                e.printStackTrace();
            }
        }
    }

}
