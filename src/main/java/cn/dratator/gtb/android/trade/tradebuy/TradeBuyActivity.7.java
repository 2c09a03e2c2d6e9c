package cn.dratator.gtb.android.trade.tradebuy;

import android.text.Html;
import android.text.TextUtils;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.gold.registergold.TradeBuyGuideOneDialog;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFundBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.net.Http;
import com.blankj.utilcode.util.SPUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Buy-order screen. It polls the five-level quote every 3 seconds while the market view is on, and
 * fills in account funds, vouchers and the lever, fee and total figures.
 */
public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {

    private ActivityTradeBuyBinding buyBinding;
    private long marketValue;
    private String amountMoney;
    private Timer timer;
    private TradeFundBean tradeFundBean;
    private int level = 8;
    String stockCode = "";
    MarketQuotationBean marketQuotation;
    TicketDetailDataBean ticketDetail;

    private boolean showMarket = true;
    private boolean enableBuy = true;

    int index = -1;

    private boolean limitPriceInitFlag = true;

    TradeFiveBuySellDataBean fiveBuySell;

    List<HttpGoldStockBean.ListBean> goldStockList = new ArrayList<>();

    private void getMarket(String stockCode) {
        try {
            // Re-decoding with the platform charset as UTF-8 leaves the code unchanged when the
            // default charset is UTF-8. Any exception is only printed, and the request still goes
            // out.
            stockCode = new String(stockCode.getBytes(), "UTF-8");
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
                return;
            }
        }
        try {
            TradeApi.getMarket(stockCode, new Http.HttpBack<TradeFiveBuySellBean>() {
                @Override
                public void onSuccess(TradeFiveBuySellBean bean) {
                    try {
                        List<TradeFiveBuySellDataBean> data = bean.getData();
                        // An empty data list throws here, and the outer catch then drops the whole
                        // update. The previous rows stay on screen.
                        AppLog.log("getMarket 返回 " + data.size() + data.get(0).toString());
                        TradeFiveBuySellDataBean buySellDataBean = data.get(0);
                        fiveBuySell = buySellDataBean;
                        List<FiveSpeedBean> buySpeedList = new ArrayList<>();
                        List<FiveSpeedBean> sellSpeedList = new ArrayList<>();
                        FiveSpeedBean speedBean = new FiveSpeedBean();
                        // A suspended stock disables the buy button. enableBuy also makes the
                        // service-fee and total fields below show "--元".
                        if (buySellDataBean.isSuspension()) {
                            enableBuy = false;
                            buyBinding.textviewBuy.setEnabled(false);
                            buyBinding.textviewBuy.setText("停牌中,无法交易");
                            buyBinding.textviewBuy.setBackgroundColor(MyApplication.getContext().getRColor(R.color.colorGray));
                        } else {
                            enableBuy = true;
                            buyBinding.textviewBuy.setEnabled(true);
                            buyBinding.textviewBuy.setText("买入");
                            buyBinding.textviewBuy.setBackgroundColor(MyApplication.getContext().getRColor(R.color.colorRed));
                        }
                        try {
                            double aDouble = Double.parseDouble(buySellDataBean.ystdIncome);
                            FiveSpeedBean bean1 = new FiveSpeedBean();
                            bean1.name = "涨停";
                            // The limit-up row is always computed locally as yesterday's close
                            // times 1.1, rounded to 2 places. For example, 10.00 gives 11.00. The
                            // server's maxPrice is used only when ystdIncome does not parse.
                            bean1.price = DoubleUtil.format(aDouble * 1.1, 2);
                            bean1.turnover = "";
                            bean1.yesterdayPrice = buySellDataBean.ystdIncome;
                            sellSpeedList.add(bean1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FiveSpeedBean bean1 = new FiveSpeedBean();
                            bean1.name = "涨停";
                            bean1.price = buySellDataBean.maxPrice;
                            bean1.turnover = "";
                            bean1.yesterdayPrice = buySellDataBean.ystdIncome;
                            sellSpeedList.add(bean1);
                        }
                        // Sell rows are added top-down: limit-up, sell 5 to sell 1, then latest
                        // price. This order matches the row names set in initBuySellList.
                        speedBean = new FiveSpeedBean();
                        speedBean.name = "卖" + 5;
                        speedBean.price = buySellDataBean.sellFive;
                        speedBean.turnover = buySellDataBean.sellFiveCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        sellSpeedList.add(speedBean);

                        speedBean = new FiveSpeedBean();
                        speedBean.name = "卖" + 4;
                        speedBean.price = buySellDataBean.sellFour;
                        speedBean.turnover = buySellDataBean.sellFourCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        sellSpeedList.add(speedBean);

                        speedBean = new FiveSpeedBean();
                        speedBean.name = "卖" + 3;
                        speedBean.price = buySellDataBean.sellThree;
                        speedBean.turnover = buySellDataBean.sellThreeCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        sellSpeedList.add(speedBean);

                        speedBean = new FiveSpeedBean();
                        speedBean.name = "卖" + 2;
                        speedBean.price = buySellDataBean.sellTwo;
                        speedBean.turnover = buySellDataBean.sellTwoCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        sellSpeedList.add(speedBean);

                        speedBean = new FiveSpeedBean();
                        speedBean.name = "卖" + 1;
                        speedBean.price = buySellDataBean.sellOne;
                        speedBean.turnover = buySellDataBean.sellOneCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        sellSpeedList.add(speedBean);

                        speedBean = new FiveSpeedBean();
                        speedBean.name = "最新";
                        speedBean.price = buySellDataBean.nowPrice;
                        speedBean.turnover = "";
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        sellSpeedList.add(speedBean);
                        try {
                            // The limit price is preset to the best ask only on the first quote.
                            // Later polls refill it only when it is empty, so a price the user
                            // typed is not overwritten every 3 seconds.
                            if (limitPriceInitFlag && buyBinding.radiobuttonLimitPrice.isChecked()) {
                                buyBinding.changePrice.setText(buySellDataBean.sellOne);
                            } else if (buyBinding.radiobuttonLimitPrice.isChecked() && TextUtils.isEmpty(buyBinding.changePrice.getText())) {
                                buyBinding.changePrice.setText(buySellDataBean.sellOne);
                            }

                            boolean isShowGuide = SPUtils.getInstance().getBoolean("TRADEBUYACTIVITY_IS_SHOW_GUIDE_DIALOG", false);
                            if (isShowGuide) {
                                // The flag is cleared before the dialog is shown, so the guide
                                // appears at most once even if a later step throws.
                                SPUtils.getInstance().put("TRADEBUYACTIVITY_IS_SHOW_GUIDE_DIALOG", false);

                                TradeBuyGuideOneDialog tradeBuyGuideOneDialog = new TradeBuyGuideOneDialog();
                                tradeBuyGuideOneDialog.setStockName(marketQuotation.stockName);
                                tradeBuyGuideOneDialog.setStockCode(marketQuotation.stockCode);
                                tradeBuyGuideOneDialog.setStockMoney(buySellDataBean.sellOne);

                                // whole lots of 100 shares affordable with 2000
                                int tmpB = (int) (2000.0 / Double.valueOf(buySellDataBean.sellOne) / 100.0) * 100;
                                tradeBuyGuideOneDialog.setStockCount(tmpB + "");
                                tradeBuyGuideOneDialog.show(getSupportFragmentManager(), "");
                                buyBinding.changeAmount.setText(tmpB + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Buy rows run from buy 1 down to buy 5, then limit-down, so the two lists
                        // mirror each other around the latest price.
                        speedBean = new FiveSpeedBean();
                        speedBean.name = "买" + 1;
                        speedBean.price = buySellDataBean.buyOne;
                        speedBean.turnover = buySellDataBean.buyOneCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        buySpeedList.add(speedBean);

                        speedBean = new FiveSpeedBean();
                        speedBean.name = "买" + 2;
                        speedBean.price = buySellDataBean.buyTwo;
                        speedBean.turnover = buySellDataBean.buyTwoCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        buySpeedList.add(speedBean);

                        speedBean = new FiveSpeedBean();
                        speedBean.name = "买" + 3;
                        speedBean.price = buySellDataBean.buyThree;
                        speedBean.turnover = buySellDataBean.buyThreeCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        buySpeedList.add(speedBean);

                        speedBean = new FiveSpeedBean();
                        speedBean.name = "买" + 4;
                        speedBean.price = buySellDataBean.buyFour;
                        speedBean.turnover = buySellDataBean.buyFourCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        buySpeedList.add(speedBean);

                        speedBean = new FiveSpeedBean();
                        speedBean.name = "买" + 5;
                        speedBean.price = buySellDataBean.buyFive;
                        speedBean.turnover = buySellDataBean.buyFiveCount;
                        speedBean.yesterdayPrice = buySellDataBean.ystdIncome;
                        buySpeedList.add(speedBean);

                        try {
                            double aDouble = Double.parseDouble(buySellDataBean.ystdIncome);
                            FiveSpeedBean bean1 = new FiveSpeedBean();
                            bean1.name = "跌停";
                            // The limit-down row is yesterday's close times 0.9. For example,
                            // 10.00 gives 9.00. It falls back to minPrice only when ystdIncome
                            // does not parse.
                            bean1.price = DoubleUtil.format(aDouble * 0.9, 2);
                            bean1.turnover = "";
                            bean1.yesterdayPrice = buySellDataBean.ystdIncome;
                            buySpeedList.add(bean1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FiveSpeedBean bean1 = new FiveSpeedBean();
                            bean1.name = "跌停";
                            bean1.price = buySellDataBean.minPrice;
                            bean1.turnover = "";
                            bean1.yesterdayPrice = buySellDataBean.ystdIncome;
                            buySpeedList.add(bean1);
                        }
                        ((FiveSpeedAdapter) buyBinding.rvBuy.getAdapter()).setSpeedBeans(buySpeedList);
                        ((FiveSpeedAdapter) buyBinding.rvSell.getAdapter()).setSpeedBeans(sellSpeedList);

                        buyBinding.textviewPrice.setText("最新市价");
                        //最新价，涨停价和跌停价
                        try {
                            buyBinding.zxtv.setText(buySellDataBean.nowPrice);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            double aDouble = Double.parseDouble(buySellDataBean.ystdIncome);
                            buyBinding.textviewUpPrice.setText("涨停" + DoubleUtil.format(aDouble * 1.1, 2));
                            buyBinding.textviewDownPrice.setText("跌停" + DoubleUtil.format(aDouble * 0.9, 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                            buyBinding.textviewUpPrice.setText("涨停" + buySellDataBean.maxPrice);
                            buyBinding.textviewDownPrice.setText("跌停" + buySellDataBean.minPrice);
                        }
                        // Lever and cost figures are recomputed from the quote only in
                        // market-price mode. An empty or non-numeric amount makes Float.valueOf
                        // throw, and the outer catch swallows it.
                        if (buyBinding.radiobuttonMarketPrice.isChecked()) {
                            Float amount = Float.valueOf(buyBinding.changeAmount.getText());
                            Double tmp = (double) (getInputPrice() * amount);
                            if (ticketDetail != null) {
                                // Each lever label shows the margin needed at that ratio, rounded
                                // up. For example, a value of 10000 shows 2000 at 5x, about
                                // 1666.67 at 6x and 1250 at 8x.
                                buyBinding.textviewFiveLever.setText(String.valueOf(getFloatCeil(tmp / 5d)) + "元");
                                buyBinding.textviewSixLever.setText(String.valueOf(getFloatCeil(tmp / 6d)) + "元");
                                buyBinding.textviewEightLever.setText(String.valueOf(getFloatCeil(tmp / 8d)) + "元");
                                // With a voucher selected, this returns after the lever labels.
                                // Cash, stop-line, service fee, total, market value and setBuyUi
                                // are then left as they were, and the voucher branches below are
                                // not reached from here.
                                return;
                            } else {
                                buyBinding.textviewFiveLever.setText(String.valueOf(getFloatCeil(tmp / 5d)) + "元");
                                buyBinding.textviewSixLever.setText(String.valueOf(getFloatCeil(tmp / 6d)) + "元");
                                buyBinding.textviewEightLever.setText(String.valueOf(getFloatCeil(tmp / 8d)) + "元");
                            }
                            if (ticketDetail != null) {
                                buyBinding.textviewCash.setText("0元/交易日");
                            } else {
                                // The daily fee is 0.2% of the position value. For example, 10000
                                // gives 20元/交易日.
                                buyBinding.textviewCash.setText(String.valueOf(getFloatRound(tmp * 0.002) + "元/交易日"));
                            }
                            buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
                            if (ticketDetail != null) {
                                if (TextUtils.equals(ticketDetail.voucherType, "2")) {
                                    if (getZHFWF() < Double.valueOf(ticketDetail.faceValue)) {
                                        buyBinding.textviewZHFWF.setText(String.valueOf(getZHFWF()) + "元");
                                    } else {
                                        buyBinding.textviewZHFWF.setText(String.valueOf(getZHFWF(false)) + "元");
                                    }
                                } else {
                                    buyBinding.textviewZHFWF.setText("0元");
                                }
                            } else {
                                buyBinding.textviewZHFWF.setText(enableBuy ? String.valueOf(getFloatRound(getZHFWF())) + "元" : "--元");
                            }
                            // The total is the margin for the current level plus the service fee.
                            // Any level other than 5, 6 or 8 leaves the total text unchanged.
                            switch (level) {
                                case 5:
                                    buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(tmp / 5d) + getFloatRound(getZHFWF()) + "元" : "--元");
                                    break;
                                case 6:
                                    buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(tmp / 6d) + getFloatRound(getZHFWF()) + "元" : "--元");
                                    break;
                                case 8:
                                    buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(tmp / 8d) + getFloatRound(getZHFWF()) + "元" : "--元");
                                    break;
                                default:
                            }
                            // marketValue is the position value rounded to whole yuan. setBuyUi
                            // reads it, so it must be set before that call.
                            marketValue = Math.round(tmp);
                            buyBinding.textviewSZ.setText("市值" + marketValue + "元");
                            setBuyUi();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String msg) {
                    AppLog.log(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer starts ticking immediately (0 ms delay) and repeats every 3 s. The task only posts
     * message 0 to handler, so quote handling runs wherever handler runs, not on the timer thread.
     */
    private void showMarket() {
        try {
            showMarket = true;
            // With no stock code, showMarket is set but no timer starts, and any old timer keeps
            // running.
            if (TextUtils.isEmpty(stockCode)) return;
            try {
                // A cancelled Timer cannot be rescheduled, so the old one is cancelled and a new
                // one is created on every call. This keeps only one poller alive.
                if (timer != null) {
                    timer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0L, 3000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This clears the flag and cancels the poller. The timer reference is kept, and showMarket
     * replaces it later.
     */
    private void stopMarket() {
        try {
            showMarket = false;
            try {
                if (timer != null) {
                    timer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTicket() {
        try {
            TradeApi.getTicket(UserManager.getUserBean().userId, new Http.HttpBack<TicketDetailBean>() {
                @Override
                public void onSuccess(TicketDetailBean bean) {
                    // The same voucher list is stored under both the XS and CZ keys. The XS list
                    // is read back in the next step, so its size may differ from the server list
                    // if the setter filters it.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        UserManager.setTicketXSData(bean.getData());
                        UserManager.setTicketCZData(bean.getData());

                        if (UserManager.getTicketXSData().size() == 0) {
                            buyBinding.textviewDJJ.setText("暂无可用");
                            buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                        } else {
                            // An already chosen voucher keeps its label. Only when none is chosen
                            // is the label set to the usable-voucher summary.
                            if (TradeBuyActivity.this.ticketDetail == null) {
                                buyBinding.textviewDJJ.setText(getCanUseVoucher());
                                buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                            }
                        }

                    } else {
                        UserManager.setTicketXSData(null);
                        UserManager.setTicketCZData(null);
                        buyBinding.textviewDJJ.setText("暂无可用");
                        buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                    }
                }

                @Override
                public void onFailed(String msg) {
                    buyBinding.textviewDJJ.setText("暂无可用");
                    buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Placeholder rows with "— —" values let both lists show five levels before the first quote
     * arrives. The sell names run 5 to 1 to match the live layout.
     */
    private void initBuySellList() {
        try {
            String[] buyArray = new String[]{"买" + 1, "买" + 2, "买" + 3, "买" + 4, "买" + 5};
            String[] sellArray = new String[]{"卖" + 5, "卖" + 4, "卖" + 3, "卖" + 2, "卖" + 1};
            List<FiveSpeedBean> buySpeedList = new ArrayList<>();
            List<FiveSpeedBean> sellSpeedList = new ArrayList<>();
            for (String name : buyArray) {
                FiveSpeedBean bean = new FiveSpeedBean();
                bean.name = name;
                bean.price = "— —";
                bean.turnover = "— —";
                buySpeedList.add(bean);
            }
            for (String name : sellArray) {
                FiveSpeedBean bean = new FiveSpeedBean();
                bean.name = name;
                bean.price = "— —";
                bean.turnover = "— —";
                sellSpeedList.add(bean);
            }
            ((FiveSpeedAdapter) buyBinding.rvBuy.getAdapter()).setSpeedBeans(buySpeedList);
            ((FiveSpeedAdapter) buyBinding.rvSell.getAdapter()).setSpeedBeans(sellSpeedList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAccount() {
        try {
            TradeApi.getAccount(new Http.HttpBack<TradeFundBean>() {
                @Override
                public void onSuccess(TradeFundBean bean) {
                    try {
                        if (bean != null) {
                            tradeFundBean = bean;
                            // Available funds are the cash amount plus the voucher amount, rounded
                            // to 2 places. For example, 1000.005 + 50 gives 1050.01, depending on
                            // DoubleUtil's rounding. Either field failing to parse skips the
                            // update, including setBuyUi.
                            double aDouble = Double.parseDouble(bean.data.getAmount()) + Double.parseDouble(bean.data.getVouAmount());
                            aDouble = Double.valueOf(DoubleUtil.format(aDouble, 2));
                            amountMoney = aDouble + "";
                            buyBinding.tvCapital.setText(Html.fromHtml("<font size=\"10sp\" color=\"#9aa3ae\">可用资金</font><font size=\"10sp\" color=\"#555a60\">" + aDouble + "元" + "</font>"));
                        }
                        // setBuyUi runs even when bean is null, so the button state is refreshed
                        // with the previous fund figures.
                        setBuyUi();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A failed fund request changes nothing, so the last shown funds remain.
                @Override
                public void onFailed(String msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
