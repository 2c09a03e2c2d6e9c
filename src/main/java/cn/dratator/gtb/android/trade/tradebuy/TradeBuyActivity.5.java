package cn.dratator.gtb.android.trade.tradebuy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketBuyBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeStatusBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import java.util.ArrayList;
import java.util.List;

public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {

    private ActivityTradeBuyBinding buyBinding;

    //股票代码和名字
    MarketQuotationBean marketQuotation;
    //五档买卖
    TradeFiveBuySellDataBean fiveBuySell;
    //初始市值
    private long marketValue;
    //杆杠(总仓)
    private int level = 8;
    //是否可买入
    private boolean enableBuy = true;
    //使用代金券的信息
    TicketDetailDataBean ticketDetail;

    /**
     * -1 means no gold stock is selected.
     */
    int selectedPosition = -1;
    List<HttpGoldStockBean.ListBean> goldStockList = new ArrayList<>();

    private VoucherBuyStockBean voucherBuyStockBean;

    public interface TradeBack {
        void back(boolean isConfirm);
    }

    /**
     * Label depends on the ticket type: "0" deducts market value, "1" margin, "2" service fee; any
     * other type leaves the text unchanged.
     */
    private void setTextviewDJJ() {
        if (ticketDetail != null) {
            if (TextUtils.equals(ticketDetail.getVoucherType(), "0")) {
                buyBinding.textviewDJJ.setText("抵扣" + ticketDetail.getFaceValue() + "市值");
            } else if (TextUtils.equals(ticketDetail.getVoucherType(), "1")) {
                buyBinding.textviewDJJ.setText("抵扣" + ticketDetail.getFaceValue() + "保证金");
            } else if (TextUtils.equals(ticketDetail.getVoucherType(), "2")) {
                buyBinding.textviewDJJ.setText("抵扣" + ticketDetail.getFaceValue() + "综合服务费");
            }
        }
    }

    /**
     * Returns the voucher label for the order. With a chosen ticket it echoes the text set by
     * setTextviewDJJ; otherwise it counts auto-selectable tickets, e.g. two usable tickets give
     * "2张可用".
     */
    private String getCanUseVoucher() {
        try {
            if (ticketDetail != null) {
                //指定抵用券
                return buyBinding.textviewDJJ.getText().toString();
            } else {
                //自动选取抵用券
                int result = 0;
                List<TicketDetailDataBean> ticketData = UserManager.getTicketXSData();
                if (ticketData != null && ticketData.size() > 0) {
                    for (TicketDetailDataBean ticket : ticketData) {
                        if (TextUtils.equals(ticket.voucherType, "0")) {
                            //理论市值是否大于券额
                            double unFrozenBalance = getSZ();
                            // A type "0" ticket counts as usable only when its face value is at
                            // least the order's market value; a larger market value skips it.
                            if (unFrozenBalance > Double.valueOf(ticket.faceValue)) {
                                continue;
                            }
                        } else if (TextUtils.equals(ticket.voucherType, "1")) {
                            //理论实际使用保证金是否大于券额
                            double unFrozenBalance = Double.valueOf(buyBinding.textviewTotal.getText().toString().replace("元", "")) - getZHFWF();
                            if (unFrozenBalance > Double.valueOf(ticket.faceValue)) {
                                continue;
                            }
                        }
                        // Tickets of any other type, including "2", are always counted without a
                        // value check.
                        result++;
                    }
                }
                if (result == 0) {
                    return "暂无可用";
                } else {
                    return result + "张可用";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "暂无可用";
    }


    /**
     * Requires ticketDetail to be non-null; it is dereferenced without a check.
     */
    private void setHaveTicketUI() {
        buyBinding.textviewCash.setText("0元/交易日");
        // Only a type "2" ticket leaves a cost to show: the deduction is capped at the service fee
        // itself, so the fee never goes negative.
        if (TextUtils.equals(ticketDetail.voucherType, "2")) {
            long dj = 0;
            // Deduction is the smaller of fee and face value, e.g. fee 30 and face value 50 give
            // dj = 30, face value 20 gives dj = 20.
            if (getZHFWF() < Double.valueOf(ticketDetail.faceValue)) {
                dj = getFloatRound(getZHFWF());
            } else {
                dj = getFloatRound(Double.valueOf(ticketDetail.faceValue));
            }
            buyBinding.textviewZHFWF.setText(getFloatRound(getZHFWF(false)) + "元");
            Float inputAmount = Float.valueOf(buyBinding.changeAmount.getText());
            Double invest = Double.valueOf(inputAmount * getInputPrice());
            // Total is the margin (market value divided by the lever, rounded up) plus the rounded
            // fee minus the deduction. At level 8 and invest 10000 with fee 30 and dj 30 this is
            // 1250 + 30 - 30. Levels other than 5, 6 and 8 leave the previous total text
            // unchanged.
            switch (level) {
                case 5:
                    // When buying is disabled the total shows "--元" instead of a number.
                    buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(invest / 5) + getFloatRound(getZHFWF()) - dj + "元" : "--元");
                    break;
                case 6:
                    buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(invest / 6) + getFloatRound(getZHFWF()) - dj + "元" : "--元");
                    break;
                case 8:
                    buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(invest / 8) + getFloatRound(getZHFWF()) - dj + "元" : "--元");
                    break;
                default:
                    break;
            }
        } else {
            buyBinding.textviewZHFWF.setText("0元");
            buyBinding.textviewTotal.setText("0元");
        }
    }

    /**
     * Returns either a numeric price string or a display placeholder; callers that parse it must
     * handle the placeholder.
     */
    private String getMarketPrice() {
        if (fiveBuySell != null && !TextUtils.isEmpty(fiveBuySell.nowPrice)) {
            return fiveBuySell.nowPrice;
        } else {
            return "最新市价--元";
        }
    }

    /**
     * Price used for all order math: the typed limit price when limit mode is checked, otherwise
     * the latest quoted price.
     */
    private Float getInputPrice() {
        try {
            if (buyBinding.radiobuttonLimitPrice.isChecked()) {
                // A blank limit price is treated as "0", so the invest figures built on it become
                // zero rather than throwing.
                return Float.valueOf(TextUtils.isEmpty(buyBinding.changePrice.getText().trim()) ? "0" : buyBinding.changePrice.getText().trim());
            } else {
                return Float.valueOf(getMarketPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to 1 when the price text cannot be parsed, e.g. when getMarketPrice returns
        // its "最新市价--元" placeholder; callers then compute values as if the price were 1.
        return 1F;
    }

    @Override
    protected void handleMessage3(MessageEvent event) {
        super.handleMessage3(event);
        if (TextUtils.equals(event.tag, "BUY_COMMEND_STOCK")) {
            // Copies the current typed price into the bean before the presenter submits it, so the
            // order uses the latest input.
            voucherBuyStockBean.stockPrice.set(buyBinding.changePrice.getText().trim());
            mPresenter.goldVoucherBuy(voucherBuyStockBean);
        }
    }

    /**
     * 提交购买
     *
     * @param userId           用户号
     * @param stockCode        代码
     * @param entrustPriceType 交易时段
     * @param entrustPrice     委托价格
     * @param entrustAmount    委托数量
     * @param stockAccountId   股东账号
     */
    private void buy(String userId,
                     String stockCode,
                     String entrustPriceType,
                     String entrustPrice,
                     String entrustAmount,
                     String stockAccountId,
                     boolean isDialog) {
        // Order check runs first, then the ticket check only when a ticket is chosen; either
        // failing returns before any loading dialog is shown.
        if (!check()) {
            return;
        }
        if (ticketDetail != null) {
            if (!checkTicket()) {
                return;
            }
        }
        showLoadingDialog();

        // Only a type "2" ticket is sent with the order; other ticket types submit with null
        // coupon fields.
        String couponId = null;
        String couponCodeNoAll = null;
        if (ticketDetail != null) {
            if (TextUtils.equals(ticketDetail.voucherType, "2")) {
                couponId = ticketDetail.voucherId;
                couponCodeNoAll = ticketDetail.id;
            }
        }

        // Final copies are needed so the anonymous callbacks can capture the coupon values.
        final String finalCouponId = couponId;
        final String finalCouponCodeNoAll = couponCodeNoAll;
        // The market open state is queried before ordering. "true" places the order at once,
        // "false" asks the user to confirm first, and any other value, or a null bean, does
        // nothing further.
        TradeApi.getOpenClose(new Http.HttpBack<TradeStatusBean>() {
            @Override
            public void onSuccess(TradeStatusBean bean) {
                hintLoadingDialog();
                // The loading dialog is hidden before the order call, so no loading state is shown
                // while the order itself is pending.
                if (bean != null && !TextUtils.isEmpty(bean.data) && bean.data.equals("true")) {//为true表示市场是开启状态
                    mPresenter.buy(userId, stockCode, entrustPriceType, entrustPrice, entrustAmount, stockAccountId, finalCouponId, finalCouponCodeNoAll, new Http.HttpBack<TradeBuySellBean>() {
                        @Override
                        public void onSuccess(TradeBuySellBean bean) {
                            if (bean.isSuccess()) {
                                TradeSuccessDialog tradeSuccessDialog = new TradeSuccessDialog(getContext());
                                Bundle bundle = new Bundle();
                                // A success response may carry no data, so an empty bean is
                                // created to hold the values shown in the success dialog.
                                if (bean.data == null) {
                                    bean.data = new TradeBuySellDataBean();
                                }
                                // Name, quantity and price shown come from the current screen, not
                                // from the server response.
                                bean.data.stockName = marketQuotation.stockName;
                                bean.data.quantity = buyBinding.changeAmount.getText();
                                bean.data.price = String.valueOf(getInputPrice());
                                bundle.putSerializable("BEAN", bean.data);
                                tradeSuccessDialog.setBean(bean.data, isDialog);
                                tradeSuccessDialog.show();
                            } else {
                                //如果返回 余额不足
                                if (bean.code.equals("900002")) {
                                    //余额不足 900002/可用交易资金不够，无法买入。
                                    AppLog.log("用户余额不足 900002");
                                    buyBinding.textviewBuy.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setOnClickListener(new OnMultiClickListener() {
                                        @Override
                                        public void onMultiClick(View view) {
                                            if (UserManager.isLoginAndJump()) {
                                                ActivityUtils.startActivity(RechargeActivity.class);
                                            }
                                        }
                                    });
                                    checkFirstRecharge();
                                } else {
                                    ToastUtils.showShort(bean.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            hintLoadingDialog();
                            ToastUtils.showShort(error);
                        }
                    });
                } else if (bean != null && !TextUtils.isEmpty(bean.data) && bean.data.equals("false")) {//为false表示市场是关闭状态
                    hintLoadingDialog();
                    TradeOpenCloseDialog openCloseDialog = new TradeOpenCloseDialog(getContext());
                    openCloseDialog.setBack(new TradeBack() {
                        @Override
                        public void back(boolean isConfirm) {//是否确认下单
                            if (isConfirm) {
                                mPresenter.buy(userId, stockCode, entrustPriceType, entrustPrice, entrustAmount, stockAccountId, finalCouponId, finalCouponCodeNoAll, new Http.HttpBack<TradeBuySellBean>() {
                                    @Override
                                    public void onSuccess(TradeBuySellBean bean) {
                                        if (bean.isSuccess()) {
                                            TradeSuccessDialog tradeSuccessDialog = new TradeSuccessDialog(getContext());
                                            Bundle bundle = new Bundle();
                                            if (bean.data == null) {
                                                bean.data = new TradeBuySellDataBean();
                                            }
                                            bean.data.stockName = marketQuotation.stockName;
                                            bean.data.quantity = buyBinding.changeAmount.getText();
                                            bean.data.price = String.valueOf(getInputPrice());
                                            bundle.putSerializable("BEAN", bean.data);
                                            tradeSuccessDialog.setBean(bean.data, isDialog);
                                            tradeSuccessDialog.show();
                                        } else {
                                            //如果返回 余额不足
                                            if (bean.code.equals("900002")) {
                                                //余额不足 900002/可用交易资金不够，无法买入。
                                                AppLog.log("用户余额不足 900002");
                                                buyBinding.textviewBuy.setVisibility(View.GONE);
                                                buyBinding.textviewNoMoney.setOnClickListener(new OnMultiClickListener() {
                                                    @Override
                                                    public void onMultiClick(View view) {
                                                        if (UserManager.isLoginAndJump()) {
                                                            ActivityUtils.startActivity(RechargeActivity.class);
                                                        }
                                                    }
                                                });
                                                checkFirstRecharge();
                                            } else {
                                                ToastUtils.showShort(bean.getMsg());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(String error) {
                                        ToastUtils.showShort(error);
                                        hintLoadingDialog();
                                    }
                                });
                            }
                        }
                    });
                    openCloseDialog.show();
                }
            }

            // If the open state cannot be fetched, the order is still sent, as though the market
            // were open.
            @Override
            public void onFailed(String error) {
                hintLoadingDialog();
                AppLog.log("获取开闭市失败,继续请求");
                mPresenter.buy(userId, stockCode, entrustPriceType, entrustPrice, entrustAmount, stockAccountId, finalCouponId, finalCouponCodeNoAll, new Http.HttpBack<TradeBuySellBean>() {
                    @Override
                    public void onSuccess(TradeBuySellBean bean) {
                        if (bean.isSuccess()) {
                            TradeSuccessDialog tradeSuccessDialog = new TradeSuccessDialog(getContext());
                            Bundle bundle = new Bundle();
                            if (bean.data == null) {
                                bean.data = new TradeBuySellDataBean();
                            }
                            bean.data.stockName = marketQuotation.stockName;
                            bean.data.quantity = buyBinding.changeAmount.getText();
                            bean.data.price = String.valueOf(getInputPrice());
                            bundle.putSerializable("BEAN", bean.data);
                            tradeSuccessDialog.setBean(bean.data, isDialog);
                            tradeSuccessDialog.show();
                        } else {
                            //如果返回 余额不足
                            if (bean.code.equals("900002")) {
                                //余额不足 900002/可用交易资金不够，无法买入。
                                buyBinding.textviewBuy.setVisibility(View.GONE);
                                buyBinding.textviewNoMoney.setOnClickListener(new OnMultiClickListener() {
                                    @Override
                                    public void onMultiClick(View view) {
                                        if (UserManager.isLoginAndJump()) {
                                            ActivityUtils.startActivity(RechargeActivity.class);
                                        }
                                    }
                                });
                                checkFirstRecharge();
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        hintLoadingDialog();
                        ToastUtils.showShort(error);
                    }
                });
            }
        });
    }

    /**
     * 提交购买（代金券类型）
     *
     * @param userId      用户号
     * @param stockCode   代码
     * @param entrustType 委托类型
     * @param gprice      委托价格
     * @param amount      委托数量
     * @param stockId     股东账号
     * @param detailId    代金券ID
     * @param voucherId   代金券CODE
     * @param assetsType  代金券面值或者总仓
     * @param sqType      代金券面值或者总仓
     */
    private void buyTicket(
            String userId,
            String stockCode,
            String entrustType,
            String gprice,
            String amount,
            String stockId,
            String detailId,
            String voucherId,
            String assetsType,
            String sqType,
            String flag

    ) {
        if (!check()) {
            return;
        }
        if (ticketDetail != null) {
            if (!checkTicket()) {
                return;
            }
        }
        showLoadingDialog();
        TradeApi.getOpenClose(new Http.HttpBack<TradeStatusBean>() {
            @Override
            public void onSuccess(TradeStatusBean bean) {
                hintLoadingDialog();
                // Same open, closed and fetch-failed branching as buy, but the voucher order
                // always shows the success dialog without looking at the response contents.
                if (bean != null && !TextUtils.isEmpty(bean.data) && bean.data.equals("true")) {
                    mPresenter.buyTicket(
                            userId,
                            stockCode,
                            entrustType,
                            gprice,
                            amount,
                            stockId,
                            detailId,
                            voucherId,
                            assetsType,
                            sqType,
                            flag,
                            new Http.HttpBack<TicketBuyBean>() {
                                @Override
                                public void onSuccess(TicketBuyBean bean) {
                                    TradeSuccessDialog tradeSuccessDialog = new TradeSuccessDialog(getContext());
                                    Bundle bundle = new Bundle();
                                    // A fresh bean is built because the voucher response is not
                                    // used for display; only the on-screen values are shown.
                                    TradeBuySellBean buySellBean = new TradeBuySellBean();
                                    if (buySellBean.data == null) {
                                        buySellBean.data = new TradeBuySellDataBean();
                                    }
                                    buySellBean.data.stockName = marketQuotation.stockName;
                                    buySellBean.data.quantity = buyBinding.changeAmount.getText();
                                    buySellBean.data.price = String.valueOf(getInputPrice());
                                    bundle.putSerializable("BEAN", buySellBean.data);
                                    tradeSuccessDialog.setBean(buySellBean.data);
                                    tradeSuccessDialog.show();
                                }

                                @Override
                                public void onFailed(String error) {
                                    // A failure here does not hide the loading dialog;
                                    // hintLoadingDialog was already called when the open state
                                    // arrived.
                                    ToastUtils.showShort(error);
                                }
                            });
                } else if (bean != null && !TextUtils.isEmpty(bean.data) && bean.data.equals("false")) {
                    hintLoadingDialog();
                    TradeOpenCloseDialog openCloseDialog = new TradeOpenCloseDialog(getContext());
                    openCloseDialog.setBack(new TradeBack() {
                        @Override
                        public void back(boolean isConfirm) {
                            if (isConfirm) {
                                mPresenter.buyTicket(
                                        userId,
                                        stockCode,
                                        entrustType,
                                        gprice,
                                        amount,
                                        stockId,
                                        detailId,
                                        voucherId,
                                        assetsType,
                                        sqType,
                                        flag,
                                        new Http.HttpBack<TicketBuyBean>() {
                                            @Override
                                            public void onSuccess(TicketBuyBean bean) {
                                                TradeSuccessDialog tradeSuccessDialog = new TradeSuccessDialog(getContext());
                                                Bundle bundle = new Bundle();
                                                TradeBuySellBean buySellBean = new TradeBuySellBean();
                                                if (buySellBean.data == null) {
                                                    buySellBean.data = new TradeBuySellDataBean();
                                                }
                                                buySellBean.data.stockName = marketQuotation.stockName;
                                                buySellBean.data.quantity = buyBinding.changeAmount.getText();
                                                buySellBean.data.price = String.valueOf(getInputPrice());
                                                bundle.putSerializable("BEAN", buySellBean.data);
                                                tradeSuccessDialog.setBean(buySellBean.data);
                                                tradeSuccessDialog.show();
                                            }

                                            @Override
                                            public void onFailed(String error) {
                                                ToastUtils.showShort(error);
                                            }
                                        });
                            }
                        }
                    });
                    openCloseDialog.show();
                }
            }

            @Override
            public void onFailed(String error) {
                hintLoadingDialog();
                AppLog.log("获取开闭市失败,继续请求");
                mPresenter.buyTicket(
                        userId,
                        stockCode,
                        entrustType,
                        gprice,
                        amount,
                        stockId,
                        detailId,
                        voucherId,
                        assetsType,
                        sqType,
                        flag,
                        new Http.HttpBack<TicketBuyBean>() {
                            @Override
                            public void onSuccess(TicketBuyBean bean) {
                                TradeSuccessDialog tradeSuccessDialog = new TradeSuccessDialog(getContext());
                                Bundle bundle = new Bundle();
                                TradeBuySellBean buySellBean = new TradeBuySellBean();
                                if (buySellBean.data == null) {
                                    buySellBean.data = new TradeBuySellDataBean();
                                }
                                buySellBean.data.stockName = marketQuotation.stockName;
                                buySellBean.data.quantity = buyBinding.changeAmount.getText();
                                buySellBean.data.price = String.valueOf(getInputPrice());
                                bundle.putSerializable("BEAN", buySellBean.data);
                                tradeSuccessDialog.setBean(buySellBean.data);
                                tradeSuccessDialog.show();
                            }

                            @Override
                            public void onFailed(String error) {
                                ToastUtils.showShort(error);
                            }
                        });
            }
        });
    }

    /**
     * 下单前总检查
     */
    private boolean check() {
        try {
            //没有搜索股票
            if (marketQuotation == null) {
                ToastUtils.showShort("请检索后选择合适的股票");
                return false;
            }
            //没有输入股票名称
            if (TextUtils.isEmpty(buyBinding.etSearch.getText().toString())) {
                ToastUtils.showShort("请输入股票名称");
                return false;
            }
            //如果是限价交易没有输入股价
            if (buyBinding.radiobuttonLimitPrice.isChecked() && TextUtils.isEmpty(buyBinding.changePrice.getText())) {
                ToastUtils.showShort("请输入股票价格");
                return false;
            }
            //如果没有输入手数
            if (TextUtils.isEmpty(buyBinding.changeAmount.getText())) {
                ToastUtils.showShort("请输入股票手数");
                return false;
            }
            //获取市值
            Float inputAmount = Float.valueOf(buyBinding.changeAmount.getText());
            Double invest = Double.valueOf(inputAmount * getInputPrice());
            marketValue = Math.round(invest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * 代金券下单前总检查
     */
    private boolean checkTicket() {
        //代金券市值不足
        if (ticketDetail != null) {
            if (TextUtils.equals(ticketDetail.voucherType, "0")) {
                if (Double.valueOf(ticketDetail.faceValue) < getSZ()) {
                    ToastUtils.showShort("代金券不足");
                    buyBinding.textviewBuy.setVisibility(View.GONE);
                    buyBinding.textviewNoTicket.setVisibility(View.VISIBLE);
                    return false;
                }
            }
        }
        if (ticketDetail != null) {
            // The ticket's lever field is a comma-separated list that must contain the current
            // level exactly.
            if (!(insideLevel(ticketDetail.lever, level))) {
                ToastUtils.showShort("当前代金券不适用于当前杠杆");
                return false;
            }
        }

        return true;
    }

    /**
     * Matches the level by exact string, so "8" matches "5,8" but " 8" with a space does not. A
     * null lever throws.
     */
    private boolean insideLevel(String lever, int level) {
        String leverArray[] = lever.split(",");
        for (String str : leverArray) {
            if (str.equals(String.valueOf(level))) {
                AppLog.log("insideLevel str=" + str + " level=" + level);
                return true;
            }
        }
        AppLog.log("not insideLevel array=" + lever + " level=" + level);
        return false;
    }

    /**
     * Market value of the order (amount times price) passed through getFloat; returns 0 when the
     * amount cannot be parsed, which lets every ticket pass the type "0" checks.
     */
    private double getSZ() {
        try {
            Float inputAmount = Float.valueOf(buyBinding.changeAmount.getText());
            Double invest = Double.valueOf(inputAmount * getInputPrice());
            return getFloat(invest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
