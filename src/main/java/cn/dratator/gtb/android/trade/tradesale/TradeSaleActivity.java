/*
 * Shows a sell-order screen for one held position taken from the intent, and submits the sale.
 * initBinding reads the TradeHoldDataBean, fills in the fixed position figures and starts a Timer.
 * Every 3 seconds the Timer posts to the handler, which calls getMarket; each reply replaces
 * marketData, rebuilds both price-level lists and recomputes market value and profit from the
 * current price. onResume asks the server whether the position may be sold and sets the sell
 * button to match, while onPause and onDestroy cancel the timer. A click on textviewSell picks the
 * real-position or ticket request by whether serial is empty, checks getOpenClose, and may ask for
 * confirmation through TradeOpenCloseDialog before placing the order.
 */
package cn.dratator.gtb.android.trade.tradesale;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.AddAndSubtractView;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.ActivityTradeSaleBinding;
import cn.dratator.gtb.android.databinding.DialogTradeButIntroductionBinding;
import cn.dratator.gtb.android.databinding.DialogTradeSellOpenCloseBinding;
import cn.dratator.gtb.android.databinding.DialogTradeSellSuccessBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.stock.StockBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.FiveSpeedAdapter;
import cn.dratator.gtb.android.trade.tradebuy.FiveSpeedBean;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeStatusBean;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * holdBean and marketData are shared by the click handlers, the price-text listener and the
 * polling callback. The timer reaches getMarket only by posting through handler, so polling work
 * starts on the main thread.
 */
public class TradeSaleActivity extends MVPBaseActivity<TradeSalePresenter> implements TradeSaleContract.View {
    ActivityTradeSaleBinding binding;
    /**
     * Intent extra key under which the caller puts a Serializable TradeHoldDataBean; initBinding
     * reads it back with getSerializable.
     */
    public static final String TradePositionBeanTag = "TradePositionBeanTag";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_sale;
    }

    @Override
    public String getPageName() {
        return "卖出";
    }

    /**
     * Code of the held stock, copied from holdBean. While it stays empty, showMarket starts no
     * timer and the handler skips getMarket.
     */
    String stockCode = "";

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        this.binding = (ActivityTradeSaleBinding) dataBinding;
        this.binding.menuBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        // finish() only asks for the activity to close and does not return from this method, so
        // the lines after it still run with whatever holdBean holds; exceptions here are only
        // printed.
        try {
            holdBean = (TradeHoldDataBean) getIntent().getExtras().getSerializable(TradePositionBeanTag);
            if (null == holdBean) {
                AppLog.log("TradePositionBean=null");
                finish();
            }
            stockCode = holdBean.stockCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.binding.textviewCanSell.setText(holdBean.canSoldCount + "股");
        // Each book gets its own FiveSpeedAdapter instance; the adapters are later fed separate
        // lists by getMarket.
        this.binding.rvBuy.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rvBuy.setAdapter(new FiveSpeedAdapter(this));
        ((FiveSpeedAdapter) this.binding.rvBuy.getAdapter()).setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int index) {
                // Clicking any bid row, including the ystdIncome × 0.9 row, checks the limit-price
                // button and copies that row's price into changePrice. Checking the button fires
                // the mode listener only if the mode actually changes, and setText then triggers
                // the price-text listener.
                try {
                    List<FiveSpeedBean> list = ((FiveSpeedAdapter) binding.rvBuy.getAdapter()).getDataSource();
                    binding.radiobuttonLimitPrice.setChecked(true);
                    binding.changePrice.setText(list.get(index).price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.binding.rvSell.setAdapter(new FiveSpeedAdapter(this));
        this.binding.rvSell.setLayoutManager(new LinearLayoutManager(this));
        ((FiveSpeedAdapter) this.binding.rvSell.getAdapter()).setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int index) {
                // Same as the bid book: any ask row, the ystdIncome × 1.1 row or the latest-price
                // row switches to limit mode and uses that row's price.
                try {
                    List<FiveSpeedBean> list = ((FiveSpeedAdapter) binding.rvSell.getAdapter()).getDataSource();
                    binding.radiobuttonLimitPrice.setChecked(true);
                    binding.changePrice.setText(list.get(index).price);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The mode switch changes which price view is visible and recomputes textviewSZ from
        // getInputPrice(), so the market value follows the chosen mode.
        this.binding.radioGroupPrice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobuttonMarketPrice:
                        BaiduUtils.onEvent("Sell-marketcommission", "卖出-市价委托");
                        binding.changePrice.setVisibility(View.GONE);
                        binding.textviewPrice.setVisibility(View.VISIBLE);
                        // The market label depends only on whether a nowPrice has already arrived
                        // from getMarket.
                        if (marketData != null && !TextUtils.isEmpty(marketData.nowPrice)) {
                            binding.textviewPrice.setText("最新市价");
                        } else {
                            binding.textviewPrice.setText("最新市价--元");
                        }
                        try {
                            // Market value is price × canSoldCount, rounded up by getFloatRound;
                            // e.g. 9.25 × 150 = 1387.5 shows 1388. In market mode before any
                            // nowPrice exists, getMarketPrice returns non-numeric text, the parse
                            // throws and textviewSZ keeps its old text.
                            Double sz = Double.valueOf(getInputPrice() * (Integer.valueOf(holdBean.canSoldCount).intValue()));
                            binding.textviewSZ.setText("市值" + getFloatRound(sz) + "元");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case R.id.radiobuttonLimitPrice:
                        BaiduUtils.onEvent("Sell-limitcommission", "卖出-限价委托");
                        // Limit mode shows the editable field; the value is recomputed from
                        // whatever the field currently holds.
                        binding.changePrice.setVisibility(View.VISIBLE);
                        binding.textviewPrice.setVisibility(View.GONE);
                        try {
                            Double sz = Double.valueOf(getInputPrice() * (Integer.valueOf(holdBean.canSoldCount).intValue()));
                            binding.textviewSZ.setText("市值" + getFloatRound(sz) + "元");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        // All of these views route to handleClick with this activity as listener, and several ids
        // share one case there.
        this.binding.menuRight.setOnClickListener(this);
        this.binding.textviewSell.setOnClickListener(this);
        this.binding.textviewUpPrice.setOnClickListener(this);
        this.binding.textviewDownPrice.setOnClickListener(this);
        this.binding.layoutZT.setOnClickListener(this);
        this.binding.layoutDT.setOnClickListener(this);
        this.binding.layoutZX.setOnClickListener(this);
        this.binding.dtname.setOnClickListener(this);
        this.binding.dttv.setOnClickListener(this);
        try {
            // If the code is in StockManager's map, textviewProduct shows the name alone and
            // tvStockName shows pinyin followed by the code. Otherwise both carry the code. On an
            // exception only textviewProduct is reset.
            Map<String, StockBean> map = StockManager.getInstance().getAlltockMap();
            if (map.containsKey(holdBean.stockCode)) {
                binding.textviewProduct.setText(holdBean.stockName);
                binding.tvStockName.setText((map.get(holdBean.stockCode)).getPinyin() + holdBean.stockCode);
            } else {
                binding.textviewProduct.setText(holdBean.stockName + " " + holdBean.stockCode);
                binding.tvStockName.setText(holdBean.stockCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.textviewProduct.setText(holdBean.stockName + " " + holdBean.stockCode);

        }
        this.binding.textviewAmout.setText(holdBean.canSoldCount + "股");
        // Ticket positions show 0 in both margin fields whatever the bean holds.
        this.binding.textviewBJ.setText(holdBean.isTicket() ? "0元" : holdBean.margin + "元");
        this.binding.textviewYZJBJ.setText(holdBean.isTicket() ? "0元" : holdBean.marginAdd + "元");
        this.binding.textviewFDYK.setText(holdBean.plMoney + "元");
        // Initial colouring comes from the stored plMoney: positive is red, zero gray, negative
        // green. textviewYLFC shows 80% of a positive pl for a non-ticket position and the full pl
        // for a ticket; e.g. pl 125 gives 100.00 or 125.00. A non-positive pl gives 0, and an
        // unparsable plMoney skips the whole block.
        try {
            if (!holdBean.isTicket()) {
                Double pl = Double.valueOf(holdBean.plMoney);
                if (pl > 0) {
                    binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                    binding.textviewYLFC.setText(DoubleUtil.format(Double.valueOf(pl * 0.8), 2) + "元");
                } else if (pl <= 0) {
                    binding.textviewYLFC.setText("0元");
                    if (pl == 0) {
                        binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGray));
                    } else {
                        binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
                    }
                }
            } else {
                Double pl = Double.valueOf(holdBean.plMoney);
                if (pl > 0) {
                    binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                    binding.textviewYLFC.setText(DoubleUtil.format(pl, 2) + "元");
                } else if (pl <= 0) {
                    binding.textviewYLFC.setText("0元");
                    if (pl == 0) {
                        binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGray));
                    } else {
                        binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!holdBean.isTicket()) {
                // For non-ticket positions a negative day count is clamped to 0 and delayFee is
                // rounded to the nearest whole number; e.g. delayFee "12.6" with day "-1" shows 13
                // for 0 days. If either value fails to parse, the text is left as it was.
                int day = Integer.parseInt(holdBean.day);
                if (day < 0) {
                    day = 0;
                }
                binding.textviewYQFWF.setText(Math.round(Float.valueOf(holdBean.delayFee)) + "元/(" + day + "天)");
            } else {
                binding.textviewYQFWF.setText("0元/交易日");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.binding.changePrice.setUnit("元");
        this.binding.changePrice.setAmplitude(new BigDecimal(0.009999999776482582));
        this.binding.changePrice.setHintText("请输入价格");
        // Price editor limits: a floor of 0.01 and 2 decimal places, plus the texts set for
        // below-minimum and empty input.
        this.binding.changePrice.minValue = 0.01f;
        this.binding.changePrice.point = 2;
        this.binding.changePrice.minValueWarn = "价格最低为0.01元";
        this.binding.changePrice.emptyValueWarn = "请输入价格";
        this.binding.changePrice.setInputType(8194);
        // Runs on every change of the price text; it ignores the Float argument and rereads the
        // field through getInputPrice in limit mode, or uses marketData.nowPrice in market mode.
        // holdBean1 is the same object as holdBean, so the new plMoney is written into the hold
        // bean itself. Before the first quote arrives marketData is null, so market mode throws
        // here and the exception is only printed.
        this.binding.changePrice.addTextChangedListener(new AddAndSubtractView.afterTextChangedBack() {
            @Override
            public void back(Float text) {
                try {
                    TradeHoldDataBean holdBean1 = holdBean;
                    String pricestr = "";
                    if (binding.radiobuttonLimitPrice.isChecked()) {
                        pricestr = getInputPrice() + "";
                    } else {
                        pricestr = marketData.nowPrice;
                    }
                    holdBean1.plMoney = getPl(pricestr, holdBean1, marketData);
                    binding.textviewFDYK.setText(holdBean1.plMoney + "元");
                    Double pl = Double.valueOf(holdBean1.plMoney);
                    // Same colour rules and 80%-versus-full split as the initial block, applied to
                    // the freshly computed pl.
                    if (!holdBean.isTicket()) {
                        if (pl > 0) {
                            binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                            binding.textviewYLFC.setText(DoubleUtil.format(Double.valueOf(pl * 0.8), 2) + "元");
                        } else if (pl <= 0) {
                            binding.textviewYLFC.setText("0元");
                            if (pl == 0) {
                                binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGray));
                            } else {
                                binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
                            }
                        }
                    } else {
                        if (pl > 0) {
                            binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                            binding.textviewYLFC.setText(DoubleUtil.format(pl, 2) + "元");
                        } else if (pl <= 0) {
                            binding.textviewYLFC.setText("0元");
                            if (pl == 0) {
                                binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGray));
                            } else {
                                binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Starts polling. The timer delay is 0, so the first getMarket is posted at once.
        showMarket();
    }

    // 是否能卖出
    private void checkIsCanSell() {
        // Asks by hold id whether this real position can be sold now, and sets textviewSell's
        // enabled state, colour and label from the reply code. "990001" and "-1" disable the
        // button and turn it gray with a message; "990002" and "0" enable it in green. Any other
        // code leaves the button unchanged, and a failed request enables it.
        TradeApi.isCanSell(holdBean.getId(), new Http.HttpBack<TradeBaseBean>() {
            @Override
            public void onSuccess(TradeBaseBean bean) {
                if (null != bean) {
                    if (bean.code.equals("990001")) {
                        binding.textviewSell.setEnabled(false);
                        binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        binding.textviewSell.setText("T+1日才能卖出");
                    } else if (bean.code.equals("990002")) {
                        binding.textviewSell.setEnabled(true);
                        binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        binding.textviewSell.setText("卖出");
                    } else if (bean.code.equals("-1")) {
                        binding.textviewSell.setEnabled(false);
                        binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        binding.textviewSell.setText("没有该持仓信息");
                    } else if (bean.code.equals("0")) {
                        binding.textviewSell.setEnabled(true);
                        binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        binding.textviewSell.setText("卖出");
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                binding.textviewSell.setEnabled(true);
                binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                binding.textviewSell.setText("卖出");
            }
        });
    }

    // 是否能卖出
    private void checkIsCanSellTicket() {
        // Ticket version, keyed by serial. "110010" and "990001" disable the button. "110011"
        // keeps it enabled and green but changes the label. "990002" and "0" give the normal sell
        // button, and a failed request also enables it.
        TradeApi.isCanSellTicket(holdBean.getSerial(), new Http.HttpBack<TradeBaseBean>() {
            @Override
            public void onSuccess(TradeBaseBean bean) {
                if (null != bean) {
                    if (bean.code.equals("110010") || bean.code.equals("990001")) {
                        binding.textviewSell.setEnabled(false);
                        binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        binding.textviewSell.setText("T+1日才能卖出");
                    } else if (bean.code.equals("990002")) {
                        binding.textviewSell.setEnabled(true);
                        binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        binding.textviewSell.setText("卖出");
                    } else if (bean.code.equals("-1")) {
                        binding.textviewSell.setEnabled(false);
                        binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGray));
                        binding.textviewSell.setText("没有该持仓信息");

                    } else if (bean.code.equals("110011")) {
                        binding.textviewSell.setEnabled(true);
                        binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        binding.textviewSell.setText("交易不存在");
                    } else if (bean.code.equals("0")) {
                        binding.textviewSell.setEnabled(true);
                        binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        binding.textviewSell.setText("卖出");
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                binding.textviewSell.setEnabled(true);
                binding.textviewSell.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                binding.textviewSell.setText("卖出");
            }
        });
    }

    /**
     * Whole days between two dates, found by integer division of the millisecond difference, so
     * the fraction is dropped toward zero; e.g. 36 hours gives 1 and -36 hours gives -1.
     */
    private long getBetweenDay(Date fromDate, Date toDate) {
        long days = (toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24);
        AppLog.log("计算差多少天 " + days);
        return days;
    }

    /**
     * Returns the price the order would use and, as a side effect, sets isMarketPrice to the
     * current mode, which the success dialog reads later. Limit mode parses the trimmed field
     * text, so an empty field throws NumberFormatException; market mode parses getMarketPrice().
     */
    private Float getInputPrice() {
        if (binding.radiobuttonLimitPrice.isChecked()) {
            isMarketPrice = false;
            return Float.valueOf(binding.changePrice.getText().trim());
        } else {
            isMarketPrice = true;
            return Float.valueOf(getMarketPrice());
        }
    }

    @Override
    protected void handleClick(View v) {
        // The base class sees the click first; this switch covers only the views registered in
        // initBinding.
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.menu_right:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("URL", Urls.RULE_URL);
                intent.putExtra("TITLE", "规则说明");
                startActivity(intent);
                break;
            // Sets a limit price of ystdIncome × 1.1 formatted to 2 places; e.g. 10.00 gives
            // 11.00. If ystdIncome does not parse, maxPrice is used when present. Nothing happens
            // before marketData arrives or while ystdIncome is empty.
            case R.id.textviewUpPrice:
            case R.id.layoutZT:
                if (marketData != null && !TextUtils.isEmpty(marketData.ystdIncome)) {
                    try {
                        double d = Double.parseDouble(marketData.ystdIncome);
                        binding.radiobuttonLimitPrice.setChecked(true);
                        binding.changePrice.setText(DoubleUtil.format(Double.valueOf(d * 1.1), 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.radiobuttonLimitPrice.setChecked(true);
                        if (!TextUtils.isEmpty(marketData.maxPrice)) {
                            binding.changePrice.setText(marketData.maxPrice);
                        }
                    }
                }
                break;
            // Four views share this case. It works like the up case but uses ystdIncome × 0.9,
            // e.g. 10.00 gives 9.00, and falls back to minPrice.
            case R.id.textviewDownPrice:
            case R.id.dtname:
            case R.id.dttv:
            case R.id.layoutDT:
                if (marketData != null && !TextUtils.isEmpty(marketData.ystdIncome)) {
                    try {
                        double d = Double.parseDouble(marketData.ystdIncome);
                        binding.radiobuttonLimitPrice.setChecked(true);
                        binding.changePrice.setText(DoubleUtil.format(Double.valueOf(d * 0.9), 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.radiobuttonLimitPrice.setChecked(true);
                        if (!TextUtils.isEmpty(marketData.minPrice)) {
                            binding.changePrice.setText(marketData.minPrice);
                        }
                    }
                }
                break;
            case R.id.layoutZX:
                if (marketData != null && !TextUtils.isEmpty(marketData.nowPrice)) {
                    try {
                        // Checking limit mode first makes the field visible before its text is
                        // replaced with the latest price.
                        binding.radiobuttonLimitPrice.setChecked(true);
                        binding.changePrice.setText(marketData.nowPrice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.textviewSell: {
                BaiduUtils.onEvent("Sellbutton", "卖出按钮");
                try {
                    // Logged-out users return here without any request being made.
                    if (!UserManager.isLogin()) {
                        return;
                    }
                    String mobile = Urls.getMobile();
                    String holdId = holdBean.getId();
                    // Sent as "0" for limit orders and "1" for market orders. The price, like the
                    // other arguments, is captured once here, before any network call.
                    String priceType = binding.radiobuttonLimitPrice.isChecked() ? "0" : "1";
                    String price = getInputPrice() + "";
                    // An empty serial marks a real position, sold through sell(). Otherwise the
                    // ticket path uses sellTicket() with the serial and stock code.
                    if (TextUtils.isEmpty(holdBean.serial)) {
                        // getOpenClose decides how to go on. Data "true" sells at once and "false"
                        // shows TradeOpenCloseDialog and sells only on confirmation. A null bean
                        // or any other data does nothing, and a failed request sells without
                        // asking.
                        TradeApi.getOpenClose(new Http.HttpBack<TradeStatusBean>() {
                            @Override
                            public void onSuccess(TradeStatusBean bean) {
                                if (bean != null && !TextUtils.isEmpty(bean.data) && bean.data.equals("true")) {
                                    sell(mobile, holdId, priceType, price, new Http.HttpBack<TradeBuySellBean>() {
                                        @Override
                                        public void onSuccess(TradeBuySellBean bean) {
                                            // The success dialog gets the hold's name and can-sell
                                            // count plus getInputPrice() read again at reply time;
                                            // missing response data is replaced by an empty bean
                                            // so these fields can be set.
                                            TradeSuccessDialog dialog = new TradeSuccessDialog(getContext());
                                            Bundle bundle = new Bundle();
                                            if (null == bean.data) {
                                                bean.data = new TradeBuySellDataBean();
                                            }
                                            bean.data.stockName = holdBean.stockName;
                                            bean.data.quantity = holdBean.canSoldCount;
                                            bean.data.price = getInputPrice() + "";
                                            bundle.putSerializable("BEAN", bean.data);
                                            dialog.setBean(bean.data, isMarketPrice);
                                            dialog.show();
                                        }

                                        @Override
                                        public void onFailed(String errorMsg) {
                                            ToastUtils.showShort(errorMsg);
                                        }
                                    });
                                } else if (bean != null && !TextUtils.isEmpty(bean.data) && bean.data.equals("false")) {
                                    // Confirmation path: the callback fires after the dialog is
                                    // dismissed, and ok == false ends the flow without a request.
                                    TradeOpenCloseDialog tradeOpenCloseDialog = new TradeOpenCloseDialog(getContext());
                                    tradeOpenCloseDialog.setBack(new TradeBuyActivity.TradeBack() {
                                        @Override
                                        public void back(boolean ok) {
                                            if (ok) {
                                                sell(mobile, holdId, priceType, price, new Http.HttpBack<TradeBuySellBean>() {
                                                    @Override
                                                    public void onSuccess(TradeBuySellBean bean) {
                                                        TradeSuccessDialog dialog = new TradeSuccessDialog(getContext());
                                                        Bundle bundle = new Bundle();
                                                        if (null == bean.data) {
                                                            bean.data = new TradeBuySellDataBean();
                                                        }
                                                        bean.data.stockName = holdBean.stockName;
                                                        bean.data.quantity = holdBean.canSoldCount;
                                                        bean.data.price = getInputPrice() + "";
                                                        bundle.putSerializable("BEAN", bean.data);
                                                        dialog.setBean(bean.data, isMarketPrice);
                                                        dialog.show();
                                                    }

                                                    @Override
                                                    public void onFailed(String errorMsg) {
                                                        ToastUtils.showShort(errorMsg);

                                                    }
                                                });
                                            }
                                        }
                                    });
                                    tradeOpenCloseDialog.show();
                                }
                            }

                            @Override
                            public void onFailed(String errorMsg) {
                                // When the status request itself fails, the sale is still
                                // attempted with the same captured arguments.
                                sell(mobile, holdId, priceType, price, new Http.HttpBack<TradeBuySellBean>() {
                                    @Override
                                    public void onSuccess(TradeBuySellBean bean) {
                                        TradeSuccessDialog dialog = new TradeSuccessDialog(getContext());
                                        Bundle bundle = new Bundle();
                                        if (null == bean.data) {
                                            bean.data = new TradeBuySellDataBean();
                                        }
                                        bean.data.stockName = holdBean.stockName;
                                        bean.data.quantity = holdBean.canSoldCount;
                                        bean.data.price = getInputPrice() + "";
                                        bundle.putSerializable("BEAN", bean.data);
                                        dialog.setBean(bean.data, isMarketPrice);
                                        dialog.show();
                                    }

                                    @Override
                                    public void onFailed(String errorMsg) {
                                        ToastUtils.showShort(errorMsg);

                                    }
                                });
                            }
                        });
                    } else {
                        // The ticket path mirrors the branch above, but on success it toasts the
                        // server message, posts checkHold and closes this screen instead of
                        // showing TradeSuccessDialog.
                        TradeApi.getOpenClose(new Http.HttpBack<TradeStatusBean>() {
                            @Override
                            public void onSuccess(TradeStatusBean bean) {
                                if (bean != null && !TextUtils.isEmpty(bean.data) && bean.data.equals("true")) {
                                    sellTicket(price, holdBean.serial, holdBean.stockCode, priceType, new Http.HttpBack<TradeBaseBean>() {
                                        @Override
                                        public void onSuccess(TradeBaseBean bean1) {
                                            ToastUtils.showShort(bean1.getMsg());
                                            EventUtils.checkHold();
                                            finish();
                                        }

                                        @Override
                                        public void onFailed(String errorMsg) {
                                            ToastUtils.showShort(errorMsg);
                                        }
                                    });
                                } else if (bean != null && !TextUtils.isEmpty(bean.data) && bean.data.equals("false")) {
                                    // Same confirmation handling as the real-position branch; only
                                    // a true result submits sellTicket.
                                    TradeOpenCloseDialog tradeOpenCloseDialog = new TradeOpenCloseDialog(getContext());
                                    tradeOpenCloseDialog.setBack(new TradeBuyActivity.TradeBack() {
                                        @Override
                                        public void back(boolean ok) {
                                            if (ok) {
                                                sellTicket(price, holdBean.serial, holdBean.stockCode, priceType, new Http.HttpBack<TradeBaseBean>() {
                                                    @Override
                                                    public void onSuccess(TradeBaseBean bean1) {
                                                        ToastUtils.showShort(bean1.getMsg());
                                                        EventUtils.checkHold();
                                                        finish();
                                                    }

                                                    @Override
                                                    public void onFailed(String errorMsg) {
                                                        ToastUtils.showShort(errorMsg);

                                                    }
                                                });
                                            }
                                        }
                                    });
                                    tradeOpenCloseDialog.show();
                                }
                            }

                            @Override
                            public void onFailed(String errorMsg) {
                                // A failed status request still submits the ticket sale with the
                                // captured price and priceType.
                                sellTicket(price, holdBean.serial, holdBean.stockCode, priceType, new Http.HttpBack<TradeBaseBean>() {
                                    @Override
                                    public void onSuccess(TradeBaseBean bean1) {
                                        ToastUtils.showShort(bean1.getMsg());
                                        EventUtils.checkHold();
                                        finish();
                                    }

                                    @Override
                                    public void onFailed(String errorMsg) {
                                        ToastUtils.showShort(errorMsg);

                                    }
                                });
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * Forwards to TradeApi.sell with the arguments in the same order; the callback runs whatever
     * UI work follows the reply.
     */
    private void sell(String mobile, String holdId, String priceType, String price, Http.HttpBack<TradeBuySellBean> back) {
        TradeApi.sell(mobile, holdId, priceType, price, back);
    }

    /**
     * Argument order price, serial, code, priceType is passed unchanged to TradeApi.sellTicket.
     */
    private void sellTicket(String price, String serial, String code, String priceType, Http.HttpBack<TradeBaseBean> back) {
        TradeApi.sellTicket(price, serial, code, priceType, back);
    }

    /**
     * Fetches the quote for code and rebuilds the screen from its first entry. The whole success
     * body sits in one try, so null data or an empty list aborts before marketData changes; a
     * later failure leaves marketData updated but the rest of the screen as it was.
     */
    private void getMarket(String code) {
        try {
            try {
                // getBytes() encodes with the platform default charset and the bytes are decoded
                // as UTF-8, so with a UTF-8 default the code comes back unchanged.
                String stockCode = new String(code.getBytes(), "UTF-8");
                code = stockCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            TradeApi.getMarket(code, new Http.HttpBack<TradeFiveBuySellBean>() {
                @Override
                public void onSuccess(TradeFiveBuySellBean bean) {
                    try {
                        List<TradeFiveBuySellDataBean> list = bean.getData();
                        AppLog.log("getMarket 返回 " + list.size());
                        // Only the first returned entry is used; it becomes the shared marketData
                        // read by the click handlers, the text listener and getMarketPrice.
                        marketData = list.get(0);
                        List<FiveSpeedBean> buyList = new ArrayList<>();
                        List<FiveSpeedBean> sellList = new ArrayList<>();
                        FiveSpeedBean fiveSpeedBean = new FiveSpeedBean();
                        // Top ask-side row is ystdIncome × 1.1 to 2 places, e.g. 12.50 gives
                        // 13.75; maxPrice is used if ystdIncome does not parse.
                        try {
                            double d = Double.parseDouble(marketData.ystdIncome);
                            fiveSpeedBean = new FiveSpeedBean();
                            fiveSpeedBean.name = "涨停";
                            fiveSpeedBean.price = DoubleUtil.format(Double.valueOf(d * 1.1), 2);
                            fiveSpeedBean.turnover = "";
                            fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                            sellList.add(fiveSpeedBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fiveSpeedBean = new FiveSpeedBean();
                            fiveSpeedBean.name = "涨停";
                            fiveSpeedBean.price = marketData.maxPrice;
                            fiveSpeedBean.turnover = "";
                            fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                            sellList.add(fiveSpeedBean);
                        }
                        // Levels are appended from the fifth down to the first, and the latest
                        // price is appended last, so that row sits at the bottom of the ask list.
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "卖5";
                        fiveSpeedBean.price = marketData.sellFive;
                        fiveSpeedBean.turnover = marketData.sellFiveCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        sellList.add(fiveSpeedBean);
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "卖4";
                        fiveSpeedBean.price = marketData.sellFour;
                        fiveSpeedBean.turnover = marketData.sellFourCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        sellList.add(fiveSpeedBean);
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "卖3";
                        fiveSpeedBean.price = marketData.sellThree;
                        fiveSpeedBean.turnover = marketData.sellThreeCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        sellList.add(fiveSpeedBean);
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "卖2";
                        fiveSpeedBean.price = marketData.sellTwo;
                        fiveSpeedBean.turnover = marketData.sellTwoCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        sellList.add(fiveSpeedBean);
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "卖1";
                        fiveSpeedBean.price = marketData.sellOne;
                        fiveSpeedBean.turnover = marketData.sellOneCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        sellList.add(fiveSpeedBean);

                        try {
                            // Seeds the limit field with sellOne only while it is empty, so later
                            // polls never overwrite a typed price; the text listener then
                            // recomputes profit.
                            if (binding.radiobuttonLimitPrice.isChecked() && TextUtils.isEmpty(binding.changePrice.getText())) {
                                binding.changePrice.setText(marketData.sellOne);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "最新";
                        fiveSpeedBean.price = marketData.nowPrice;
                        fiveSpeedBean.turnover = "";
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        sellList.add(fiveSpeedBean);


                        // The bid list runs from the first level to the fifth and ends with the
                        // ystdIncome × 0.9 row, e.g. 12.50 gives 11.25, falling back to minPrice.
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "买1";
                        fiveSpeedBean.price = marketData.buyOne;
                        fiveSpeedBean.turnover = marketData.buyOneCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        buyList.add(fiveSpeedBean);
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "买2";
                        fiveSpeedBean.price = marketData.buyTwo;
                        fiveSpeedBean.turnover = marketData.buyTwoCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        buyList.add(fiveSpeedBean);
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "买3";
                        fiveSpeedBean.price = marketData.buyThree;
                        fiveSpeedBean.turnover = marketData.buyThreeCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        buyList.add(fiveSpeedBean);
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "买4";
                        fiveSpeedBean.price = marketData.buyFour;
                        fiveSpeedBean.turnover = marketData.buyFourCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        buyList.add(fiveSpeedBean);
                        fiveSpeedBean = new FiveSpeedBean();
                        fiveSpeedBean.name = "买5";
                        fiveSpeedBean.price = marketData.buyFive;
                        fiveSpeedBean.turnover = marketData.buyFiveCount;
                        fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                        buyList.add(fiveSpeedBean);
                        try {
                            double d = Double.parseDouble(marketData.ystdIncome);
                            fiveSpeedBean = new FiveSpeedBean();
                            fiveSpeedBean.name = "跌停";
                            fiveSpeedBean.price = DoubleUtil.format(Double.valueOf(d * 0.9), 2);
                            fiveSpeedBean.turnover = "";
                            fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                            buyList.add(fiveSpeedBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            fiveSpeedBean = new FiveSpeedBean();
                            fiveSpeedBean.name = "跌停";
                            fiveSpeedBean.price = marketData.minPrice;
                            fiveSpeedBean.turnover = "";
                            fiveSpeedBean.yesterdayPrice = marketData.ystdIncome;
                            buyList.add(fiveSpeedBean);
                        }

                        ((FiveSpeedAdapter) binding.rvBuy.getAdapter()).setSpeedBeans(buyList);
                        ((FiveSpeedAdapter) binding.rvSell.getAdapter()).setSpeedBeans(sellList);
                        // Both adapters get fresh lists on each poll. After data arrives the
                        // market label drops its placeholder, whether or not nowPrice is empty.
                        binding.textviewPrice.setText("最新市价");
                        try {
                            binding.zxtv.setText(marketData.nowPrice);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // The up and down labels use the same × 1.1 and × 0.9 formulas as the
                            // list rows, with the same maxPrice and minPrice fallbacks.
                            double d = Double.parseDouble(marketData.ystdIncome);
                            binding.textviewUpPrice.setText("涨停" + DoubleUtil.format(Double.valueOf(d * 1.1), 2));
                            binding.textviewDownPrice.setText("跌停" + DoubleUtil.format(Double.valueOf(d * 0.9), 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                            binding.textviewUpPrice.setText("涨停" + marketData.maxPrice);
                            binding.textviewDownPrice.setText("跌停" + marketData.minPrice);
                        }
                        // This line has no try of its own, so if getInputPrice throws, for example
                        // on an empty limit field, the profit update below is skipped for this
                        // poll.
                        Double sz = Double.valueOf(getInputPrice() * (Integer.valueOf(holdBean.canSoldCount).intValue()));
                        binding.textviewSZ.setText("市值" + getFloatRound(sz) + "元");
                        try {
                            //持仓盈亏= （最新成交价-买入成交价）*可卖出数量
                            TradeHoldDataBean holdBean1 = holdBean;
                            String pricestr = "";
                            // In market mode the profit uses the nowPrice string directly, while
                            // limit mode goes through the parsed field value.
                            if (binding.radiobuttonLimitPrice.isChecked()) {
                                pricestr = getInputPrice() + "";
                            } else {
                                pricestr = marketData.nowPrice;
                            }
                            holdBean1.plMoney = getPl(pricestr, holdBean1, marketData);
                            binding.textviewFDYK.setText(holdBean1.plMoney + "元");
                            // Same red, gray and green colouring and 80%-versus-full split as
                            // initBinding, now from the newly computed pl.
                            Double pl = Double.valueOf(holdBean1.plMoney);
                            if (!holdBean.isTicket()) {
                                if (pl > 0) {
                                    binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                                    binding.textviewYLFC.setText(DoubleUtil.format(Double.valueOf(pl * 0.8), 2) + "元");
                                } else if (pl <= 0) {
                                    binding.textviewYLFC.setText("0元");
                                    if (pl == 0) {
                                        binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGray));
                                    } else {
                                        binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
                                    }
                                }
                            } else {
                                if (pl > 0) {
                                    binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                                    binding.textviewYLFC.setText(DoubleUtil.format(pl, 2) + "元");
                                } else if (pl <= 0) {
                                    binding.textviewYLFC.setText("0元");
                                    if (pl == 0) {
                                        binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGray));
                                    } else {
                                        binding.textviewFDYK.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed(String errorMsg) {
                    // A failed poll only logs. The screen keeps the previous marketData and the
                    // next tick tries again.
                    AppLog.log("errorMsg ");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Profit is (price − buyPrice) × canSoldCount, formatted to 2 places; e.g. price 10.50,
     * buyPrice 10.00 and 200 shares give 100. If any value fails to parse, the previous plMoney is
     * returned, so the display keeps its last figure.
     */
    private String getPl(String price, TradeHoldDataBean holdBean, TradeFiveBuySellDataBean marketData) {
        String pl = "";
        try {
            pl = DoubleUtil.format(Double.valueOf(((Double.valueOf(price).doubleValue()) - Double.valueOf(holdBean.buyPrice).doubleValue()) * (Double.valueOf(holdBean.canSoldCount).doubleValue())), 2);
            AppLog.log("pl=" + pl);
        } catch (Exception e) {
            e.printStackTrace();
            pl = holdBean.plMoney;
        }
        return pl;
    }

    /**
     * Set by getInputPrice to the mode in force at its last call, then passed to
     * TradeSuccessDialog to choose between the market label and the price.
     */
    private boolean isMarketPrice = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reruns the permission check, choosing the ticket or real-position request
        // by holdBean.isTicket(). Without a holdBean nothing is checked.
        if (null != holdBean && !holdBean.isTicket()) {
            AppLog.log("实盘持仓的检查");
            checkIsCanSell();
        } else if (null != holdBean && holdBean.isTicket()) {
            AppLog.log("代金券持仓的检查");
            checkIsCanSellTicket();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is in the background. The timer is discarded, so polling
        // needs a new Timer from showMarket to start again.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer here too when pause has not already nulled it.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Latest quote entry; null until the first successful getMarket.
     */
    TradeFiveBuySellDataBean marketData;
    /**
     * Position read from the intent. Its plMoney is overwritten by each profit recomputation.
     */
    TradeHoldDataBean holdBean;

    /**
     * Inner, non-static dialog, so it can call the activity's finish(). setBean fills the views if
     * the binding already exists, and init fills them from stored data if setBean ran first, so
     * the fields show the data in either order.
     */
    public class TradeSuccessDialog extends BaseDialog {

        TradeBuySellDataBean data;
        /**
         * Separate copy of the mode flag, independent of the activity field with the same name.
         */
        private boolean isMarketPrice = false;

        public void setBean(TradeBuySellDataBean data, boolean ismarketprice) {
            this.data = data;
            this.isMarketPrice = ismarketprice;
            try {
                if (null != binding) {
                    binding.stockName.setText(data.stockName);
                    binding.entrustCount.setText(data.quantity + "股");
                    if (isMarketPrice) {
                        binding.entrustPrice.setText("市价");
                    } else {
                        binding.entrustPrice.setText(data.price + "元");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public TradeSuccessDialog(@NonNull Context context) {
            super(context);
        }

        public TradeSuccessDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
        }

        DialogTradeSellSuccessBinding binding;

        @Override
        public void init(ViewDataBinding layout) {
            binding = (DialogTradeSellSuccessBinding) layout;
            if (null != data) {
                binding.stockName.setText(data.stockName);
                binding.entrustCount.setText(data.quantity + "股");
                if (isMarketPrice) {
                    binding.entrustPrice.setText("市价");
                } else {
                    binding.entrustPrice.setText(data.price + "元");
                }
            }
            // Cancel closes this activity and the dialog, posts checkHold and sends the user to
            // the main screen with tab index 2, through both an event and a direct jump.
            binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    finish();
                    dismiss();
                    EventUtils.checkHold();
                    EventUtils.mainActivityChangeTab(2);
                    ActivityJumpUtils.toMain(2);
                }
            });
            // Confirm only dismisses and posts checkHold; the sell screen stays open.
            binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    dismiss();
                    EventUtils.checkHold();
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_trade_sell_success;
        }
    }

    /**
     * Centred dialog whose two buttons both just dismiss it; it does not use the default width.
     */
    public class TradeRuleDialog extends BaseDialog {

        public TradeRuleDialog(@NonNull Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        public TradeRuleDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        @Override
        public void init(ViewDataBinding layout) {
            DialogTradeButIntroductionBinding binding = (DialogTradeButIntroductionBinding) layout;


            binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    dismiss();
                }
            });
            binding.textviewClose.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_trade_but_introduction;
        }
    }

    /**
     * Confirmation dialog that reports the user's choice through TradeBuyActivity.TradeBack. Sure
     * calls back(true) and cancel calls back(false), each after dismiss(); with no callback set it
     * only closes.
     */
    public class TradeOpenCloseDialog extends BaseDialog {

        private TradeBuyActivity.TradeBack back;

        public void setBack(TradeBuyActivity.TradeBack back) {
            this.back = back;
        }

        public TradeOpenCloseDialog(@NonNull Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        public TradeOpenCloseDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        @Override
        public void init(ViewDataBinding layout) {
            DialogTradeSellOpenCloseBinding binding = (DialogTradeSellOpenCloseBinding) layout;


            binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    dismiss();
                    if (null != back) {
                        back.back(true);
                    }
                }
            });
            binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    dismiss();
                    if (null != back) {
                        back.back(false);
                    }
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_trade_sell_open_close;
        }
    }

    /**
     * Polling timer; showMarket replaces it, and pause or destroy cancels and nulls it.
     */
    private Timer timer;

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there. Each timer tick posts an empty message that brings getMarket onto the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Repeats the empty-code guard so no quote request goes out without a stock code.
                if (!TextUtils.isEmpty(stockCode)) {
                    getMarket(stockCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void showMarket() {
        try {
            // Without a stock code there is nothing to poll, so no timer is created.
            if (TextUtils.isEmpty(stockCode)) {
                return;
            }
            try {
                // Cancels any earlier timer before creating a new one, so repeated calls here do
                // not leave two timers polling.
                if (null != timer) {
                    timer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own background thread, so it only sends a
                    // message instead of calling getMarket directly.
                    handler.sendEmptyMessage(0);
                }
            }, 0, 3 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getMarketPrice() {
        // Returns nowPrice when present, else a fixed text. That text is not numeric, so callers
        // that parse it throw and end in their catch blocks.
        if (null != holdBean && !TextUtils.isEmpty(marketData.nowPrice)) {
            return marketData.nowPrice;
        } else {
            return "市场最新价格--元";
        }
    }


    /**
     * Rounds up to the next whole number: 1387.5 gives 1388, 1387.0 stays 1387 and -2.5 gives -2.
     * The cast after ceil drops nothing for values within long range.
     */
    private long getFloatRound(double x) {
        double d = x;
        try {
            d = Math.ceil(d);
        } catch (Exception e) {
            e.printStackTrace();
            return (long) x;
        }
        return (long) d;
    }
}
