package cn.dratator.gtb.android.trade.tradebuy;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.AddAndSubtractView;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CustomPopupWindow;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.databinding.PopSearchStockAdjustBinding;
import cn.dratator.gtb.android.databinding.PopSearchStockBinding;
import cn.dratator.gtb.android.gold.recommendstock.GoldStockBean;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.mine.voucher.VoucherBean;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Buy screen. It holds the selected stock (marketQuotation and stockCode), the chosen lever (level
 * 5, 6 or 8) and an optional voucher (ticketDetail). Price and amount edits recompute the market
 * value, the per-lever margins and the totals.
 */
public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {

    private ActivityTradeBuyBinding buyBinding;
    private CustomPopupWindow popupWindow;
    private CustomPopupWindow adjustPopupWindow;
    private List<MarketQuotationBean> stockBeans = new ArrayList<>();
    private CommonBindingRecycleAdapter adapter;
    private List<ViewGroup> leverList = new ArrayList<>();
    /**
     * Lever multiple used as the divisor for the margin shown. It starts at 8, and a voucher whose
     * lever list lacks 8 lowers it to 6 or 5.
     */
    private int level = 8;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        // Every stage sits in its own try/catch, so a failure in one stage skips the rest of that
        // stage only. An exception from the outer block leaves all later listeners and popups
        // unset.
        try {
            // The recommended stocks are requested only when this preference flag is already true.
            // It defaults to false, so on a fresh install no request is made here.
            if (SPUtils.getInstance().getBoolean(
                    "TRADEBUYACTIVITY_IS_SHOW_GUIDE_DIALOG", false)){
                //初始化选中股票
                mPresenter.getRecommendStock();
            }
            buyBinding = (ActivityTradeBuyBinding) binding;
            buyBinding.setActivity(this);
            buyBinding.menuBack.setOnClickListener(this);
            buyBinding.llFiveLever.setOnClickListener(this);
            buyBinding.llSixLever.setOnClickListener(this);
            buyBinding.llEightLever.setOnClickListener(this);
            buyBinding.textviewBuy.setOnClickListener(this);
            buyBinding.menuRight.setOnClickListener(this);
            buyBinding.tvProtocol.setOnClickListener(this);
            buyBinding.layoutLimitTips.setOnClickListener(this);
            buyBinding.textviewUpPrice.setOnClickListener(this);
            buyBinding.textviewDownPrice.setOnClickListener(this);
            buyBinding.layoutDJJ.setOnClickListener(this);
            buyBinding.textviewNoMoney.setOnClickListener(this);
            buyBinding.textviewNoMoneyFirst.setOnClickListener(this);
            buyBinding.textviewNoTicket.setOnClickListener(this);
            buyBinding.imageEdittextDelete.setOnClickListener(this);
            buyBinding.layoutDT.setOnClickListener(this);
            buyBinding.dtname.setOnClickListener(this);
            buyBinding.dttv.setOnClickListener(this);
            buyBinding.layoutZT.setOnClickListener(this);
            buyBinding.layoutZX.setOnClickListener(this);

            // Order is five, six, eight. Code that walks leverList by position relies on this
            // order.
            leverList.add(buyBinding.llFiveLever);
            leverList.add(buyBinding.llSixLever);
            leverList.add(buyBinding.llEightLever);

            //卖出
            buyBinding.rvSell.setLayoutManager(new LinearLayoutManager(this));
            buyBinding.rvSell.setAdapter(new FiveSpeedAdapter(this));
            //买入
            buyBinding.rvBuy.setLayoutManager(new LinearLayoutManager(this));
            buyBinding.rvBuy.setAdapter(new FiveSpeedAdapter(this));
            initUI();
            try {
                // The four radio buttons pass fractions 0 to 3 of canBuyShares to getAmoutDown.
                // canBuyShares starts at 0 until a quote supplies it, so before then each choice
                // yields getAmoutDown(0, n).
                buyBinding.radioGroupHold.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.radiobutton1:
                                buyBinding.changeAmount.setText(""+getAmoutDown(canBuyShares,0));
                                //checkedId是你选中的单选按钮的id
                                break;
                            case R.id.radiobutton2:
                                buyBinding.changeAmount.setText(""+getAmoutDown(canBuyShares,1));
                                break;
                            case R.id.radiobutton3:
                                buyBinding.changeAmount.setText(""+getAmoutDown(canBuyShares,2));
                                break;
                            case R.id.radiobutton4:
                                buyBinding.changeAmount.setText(""+getAmoutDown(canBuyShares,3));
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                buyBinding.etSearch.setOnClickListener(new OnMultiClickListener() {
                    @Override public void onMultiClick(View v) {
                        try {
                            if (TextUtils.isEmpty(buyBinding.etSearch.getText().toString())) {
                                // This repeats the outer emptiness check and is always true here.
                                // The popup opens only when the field is empty, the popup is
                                // closed and some hot stocks have loaded. When text is present,
                                // the click only sets showAdjustFlag.
                                if (TextUtils.isEmpty(buyBinding.etSearch.getText().toString())) {
                                    if (!adjustPopupWindow.isShowing()) {
                                        if (goldStockList != null && goldStockList.size() > 0) {
                                            adjustPopupWindow.showAsDropDown(buyBinding.layoutStock);
                                        }
                                    }
                                }
                            } else {
                                showAdjustFlag = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                //行情跳转
                if (getIntent().getSerializableExtra("BEAN") instanceof MarketQuotationBean) {
                    marketQuotation = (MarketQuotationBean) getIntent().getSerializableExtra("BEAN");
                    AppLog.log("MarketQuotationBean " + marketQuotation.toString());

                }
                //体验券跳转
                else if (getIntent().getSerializableExtra("BEAN") instanceof VoucherBean) {
                    // A selectedIndex of -2 marks a voucher that came from the intent, as opposed
                    // to -1, which means none chosen.
                    selectedIndex = -2;
                    VoucherBean bean = (VoucherBean) getIntent().getSerializableExtra("BEAN");
                    AppLog.log("VoucherBean " + bean.toString());

                    // The voucher is copied field by field into a TicketDetailDataBean, so later
                    // code only ever reads ticketDetail. state is stored as a string.
                    ticketDetail = new TicketDetailDataBean();
                    ticketDetail.voucherId = bean.getVoucherId();
                    ticketDetail.userId = bean.getUserId();
                    ticketDetail.name = bean.getName();
                    ticketDetail.lever = bean.getLever();
                    AppLog.log("ticketData.lever " + ticketDetail.lever);
                    ticketDetail.outDate = bean.getOutDate();
                    ticketDetail.validDate = bean.getValidDate();
                    ticketDetail.state = String.valueOf(bean.getState());
                    ticketDetail.stateMsg = bean.getStateMsg();
                    ticketDetail.faceValue = bean.getFaceValue();
                    ticketDetail.voucherType = bean.getVoucherType();
                    ticketDetail.voucherTypeMsg = bean.getVoucherTypeMsg();
                    ticketDetail.id = bean.getId();
                    ticketDetail.profitDivide = bean.getProfitDivide();
                    //有券相关
                    setBuyUi();
                    setTextviewDJJ();
                    buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));

                    try {
                        // The profit share shown is the user's part, 100 minus profitDivide. For
                        // example, a profitDivide of 30 shows "70%". A non-numeric profitDivide
                        // throws here and leaves the text unchanged.
                        buyBinding.textviewYLFC.setText(DoubleUtil.format(Double.valueOf(100 - Double.valueOf(ticketDetail.profitDivide)), 0) + "%");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    setHaveTicketUI();
                    try {
                        Float number_adjust = getInputPrice();
                        String amounts = buyBinding.changeAmount.getText();
                        Float amount = Float.valueOf(amounts);
                        Float zongjia = number_adjust * amount;
                        buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                        // Margin is price × amount / level. For example, 10.00 × 100 / 8 = 125.
                        // The struck-through total is that margin plus the service fee, which the
                        // voucher covers.
                        Double total = zongjia.doubleValue() / level;
                        Double zhfwf = getZHFWF();
                        // Both operands are Strings, so + concatenates them and does not add them.
                        // With 125 and 3, the text becomes "1253".
                        buyBinding.textviewTotalHua.setText(getFloatRound(total) + getFloatRound(zhfwf.doubleValue()) + "");
                        buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The lever field is a comma-separated list such as "6,8". An entry with
                        // spaces, like " 8", will not match the keys below and disables that
                        // lever. A null lever throws, and none of the lever UI is applied.
                        String[] result = ticketDetail.lever.split(",");
                        Map<String, String> leverMap = new HashMap<>();
                        for (String str : result) {
                            leverMap.put(str, str);
                        }
                        Map<String, String> disabledLevels = new HashMap<>();
                        if (!leverMap.containsKey("5")) {
                            disabledLevels.put("5", "5");
                            buyBinding.llFiveLever.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_5_solid_f7f7f7));
                            buyBinding.textviewFiveLever.setTextColor(getResources().getColor(R.color.levelTextUnable));
                            buyBinding.textviewFiveLeverTag.setTextColor(getResources().getColor(R.color.levelTextUnable));
                        }
                        if (!leverMap.containsKey("6")) {
                            disabledLevels.put("6", "6");
                            buyBinding.llSixLever.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_5_solid_f7f7f7));
                            buyBinding.textviewSixLever.setTextColor(getResources().getColor(R.color.levelTextUnable));
                            buyBinding.textviewSixLeverTag.setTextColor(getResources().getColor(R.color.levelTextUnable));
                        }
                        if (!leverMap.containsKey("8")) {
                            disabledLevels.put("8", "8");
                            buyBinding.llEightLever.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_5_solid_f7f7f7));
                            buyBinding.textviewEightLever.setTextColor(getResources().getColor(R.color.levelTextUnable));
                            buyBinding.textviewEightLeverTag.setTextColor(getResources().getColor(R.color.levelTextUnable));
                        }
                        // This map is replaced as a whole, so the voucher's restrictions take the
                        // place of any earlier ones. It is assigned before the default lever is
                        // picked.
                        this.disabledLevels = disabledLevels;
                        // The highest lever the voucher allows becomes the default, in the order
                        // 8, 6, 5. If none of them is listed, level keeps its previous value even
                        // though every lever is greyed out.
                        if (leverMap.containsKey("8")) {
                            buyBinding.llEightLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                            buyBinding.textviewEightLever.setTextColor(Color.parseColor("#ffffff"));
                            buyBinding.textviewEightLeverTag.setTextColor(Color.parseColor("#ffffff"));
                            level = 8;
                            changeLeverUI(buyBinding.llEightLever);
                        } else if (leverMap.containsKey("6")) {
                            buyBinding.llSixLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                            buyBinding.textviewSixLever.setTextColor(Color.parseColor("#ffffff"));
                            buyBinding.textviewSixLeverTag.setTextColor(Color.parseColor("#ffffff"));
                            level = 6;
                            changeLeverUI(buyBinding.llSixLever);
                        } else if (leverMap.containsKey("5")) {
                            buyBinding.llFiveLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                            buyBinding.textviewFiveLever.setTextColor(Color.parseColor("#ffffff"));
                            buyBinding.textviewFiveLeverTag.setTextColor(Color.parseColor("#ffffff"));
                            level = 5;
                            changeLeverUI(buyBinding.llFiveLever);
                        }
                        if (ticketDetail != null) {
                            try {
                                Float number_adjusts = getInputPrice();
                                String amountss = buyBinding.changeAmount.getText();
                                Float amounts1 = Float.valueOf(amountss);
                                Float zongjias = number_adjusts * amounts1;
                                AppLog.log("changeLeverUI textviewTotalHua " + level);
                                buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                                // The division here is done in Float, unlike the Double path
                                // above, and it runs again now that level may have changed from 8.
                                Float total = zongjias / level;
                                Double zhfwf = getZHFWF();
                                buyBinding.textviewTotalHua.setText(getFloatRound(total) + getFloatRound(zhfwf.doubleValue()) + "");
                                buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The search results popup is 70% of the screen width and 40% of its height, and
            // closes on an outside tap. The hot-stock popup is 56% by 35% and does not close on an
            // outside tap, so it is dismissed only when an item is picked.
            popupWindow = new CustomPopupWindow.Builder(
                    this).setContentView(R.layout.pop_search_stock).setHeight(Math.round(getResources().getDisplayMetrics().heightPixels * 0.4f))
                    .setWidth(
                            Math.round(getResources().getDisplayMetrics().widthPixels * 0.7f)).setOutSideCancel(true).builder();
            adjustPopupWindow = new CustomPopupWindow.Builder(
                    this).setContentView(R.layout.pop_search_stock_adjust).setHeight(Math.round(getResources().getDisplayMetrics().heightPixels * 0.35f))
                    .setWidth(Math.round(getResources().getDisplayMetrics().widthPixels * 0.56f)).setOutSideCancel(false).builder();

            PopSearchStockBinding popBinding = DataBindingUtil.bind(popupWindow.getContentView());
            PopSearchStockAdjustBinding adjustBinding = DataBindingUtil.bind(adjustPopupWindow.getContentView());
            popBinding.rv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CommonBindingRecycleAdapter(this, R.layout.adapter_pop_search_stock, 3);
            popBinding.rv.setAdapter(adapter);
            // The adapter starts with the initial empty list. getSearchHot later swaps the list in
            // through setBuySells, so goldStockList and the adapter must be updated together.
            adjustAdapter = new Adjustdapter(this, goldStockList);
            adjustBinding.gridview.setAdapter(adjustAdapter);

            adjustBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        initCanbuy();
                        toggleKeyboard(false);
                        marketQuotation = new MarketQuotationBean();
                        // This reads from goldStockList, not from the adapter. Both refer to the
                        // same list only after setBuySells.
                        HttpGoldStockBean.ListBean timeship_goldstockfragment = (HttpGoldStockBean.ListBean) goldStockList.get(position);
                        AppLog.log("timeList " + timeship_goldstockfragment.toString());
                        marketQuotation.stockName = timeship_goldstockfragment.getSharesName();
                        marketQuotation.stockCode = timeship_goldstockfragment.getSharesCode();
                        marketQuotation.showStockCode = timeship_goldstockfragment.getOrigin();
                        //初始化
                        showAdjustFlag = false;
                        // These steps reset the state for the new stock: initEditPrice is raised
                        // so the price can be filled in again, the quote timer from the previous
                        // stock is cancelled, and the price field is cleared.
                        initEditPrice = true;
                        try {
                            if (timer != null) {
                                timer.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        buyBinding.changePrice.setText("");
                        try {
                            buyBinding.etSearch.setText(marketQuotation.stockName);
                            // If showStockCode is null, toUpperCase throws. The catch block then
                            // repeats the display using stockCode alone.
                            buyBinding.tvStockCode.setText(marketQuotation.showStockCode.toUpperCase() + marketQuotation.stockCode);
                            buyBinding.imageEdittextDelete.setVisibility(View.VISIBLE);
                            buyBinding.textviewSelected.setText("已选择 " + marketQuotation.stockName + " " + marketQuotation.showStockCode.toUpperCase() + marketQuotation.stockCode);
                            buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLog.log("异常 " + e.toString());
                            buyBinding.etSearch.setText(marketQuotation.stockName + " " + marketQuotation.stockCode);
                            buyBinding.tvStockCode.setText(marketQuotation.stockCode);
                            buyBinding.imageEdittextDelete.setVisibility(View.VISIBLE);
                            buyBinding.textviewSelected.setText("已选择 " + marketQuotation.stockName + " " + marketQuotation.stockCode);
                            buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
                        }
                        if (ticketDetail != null) {
                            setHaveTicketUI();
                        }
                        buyBinding.etSearch.setSelection(buyBinding.etSearch.getText().length());
                        if (adjustPopupWindow != null && adjustPopupWindow.isShowing()) {
                            adjustPopupWindow.dismiss();
                        }
                        // The hot-stock path leaves showAdjustFlag false. The search-result path
                        // below sets it to true after a pick.
                        showAdjustFlag = false;
                        stockCode = marketQuotation.stockCode;
                        //点击条目
                        initSelect = false;
                        showMarket();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            TradeApi.getSearchHot(new Http.HttpBack<GoldStockBean>() {
                @Override public void onSuccess(GoldStockBean response) {
                    try {
                        List<HttpGoldStockBean.ListBean> list =
                                response.getData().getTimeList();
                        List<HttpGoldStockBean.ListBean> tempList = list;

                        // Only the first six hot stocks are kept. subList returns a view backed by
                        // the response list.
                        if (tempList != null && tempList.size() > 6) {
                            //现在显示六条
                            tempList = tempList.subList(0, 6);
                        }

                        AppLog.log("tempList " + tempList.size());
                        goldStockList = tempList;
                        adjustAdapter.setBuySells(goldStockList);
                        adjustAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override public void onFailed(String msg) {

                }
            });

            //买价的点击事件
            ((FiveSpeedAdapter) buyBinding.rvBuy.getAdapter()).setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener<FiveSpeedBean>() {
                @Override public void onItemClick(View view, int position) {
                    try{
                        limitPriceInitFlag = false;
                        List<FiveSpeedBean> stocks = ((FiveSpeedAdapter) buyBinding.rvBuy.getAdapter()).getDataSource();
                        FiveSpeedBean fiveSpeedBean = stocks.get(position);
                        // Order-book rows with no price show "— —". Those rows are ignored, so a
                        // tap cannot put a placeholder into the price field.
                        if (!TextUtils.isEmpty(fiveSpeedBean.price) && !fiveSpeedBean.price.equals("— —")) {
                            // Tapping an order-book price switches to a limit order and uses that
                            // price. limitPriceInitFlag is cleared first, so the price counts as
                            // user-chosen.
                            buyBinding.radiobuttonLimitPrice.setChecked(true);
                            buyBinding.changePrice.setText(fiveSpeedBean.price);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            //卖价的点击事件
            ((FiveSpeedAdapter) buyBinding.rvSell.getAdapter()).setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener<FiveSpeedBean>() {
                @Override public void onItemClick(View view, int position) {
                    try{
                        limitPriceInitFlag = false;
                        List<FiveSpeedBean> stocks = ((FiveSpeedAdapter) buyBinding.rvSell.getAdapter()).getDataSource();
                        FiveSpeedBean fiveSpeedBean = stocks.get(position);
                        if (!TextUtils.isEmpty(fiveSpeedBean.price) && !fiveSpeedBean.price.equals("— —")) {
                            buyBinding.radiobuttonLimitPrice.setChecked(true);
                            buyBinding.changePrice.setText(fiveSpeedBean.price);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            adapter.setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener<MarketQuotationBean>() {
                @Override public void onItemClick(View view, int position) {
                    initCanbuy();
                    toggleKeyboard(false);
                    // stockBeans must stay aligned with the search adapter's rows, or the position
                    // points at the wrong stock or goes out of range.
                    marketQuotation = stockBeans.get(position);
                    showAdjustFlag = false;

                    initEditPrice = true;
                    try {
                        if (timer != null) {
                            timer.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    buyBinding.changePrice.setText("");
                    try {
                        buyBinding.etSearch.setText(marketQuotation.stockName);
                        buyBinding.tvStockCode.setText(marketQuotation.showStockCode.toUpperCase() + marketQuotation.stockCode);
                        buyBinding.imageEdittextDelete.setVisibility(View.VISIBLE);
                        buyBinding.textviewSelected.setText("已选择 " + marketQuotation.stockName + " " + marketQuotation.showStockCode.toUpperCase() + marketQuotation.stockCode);
                        buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
                    } catch (Exception e) {
                        e.printStackTrace();
                        buyBinding.etSearch.setText(marketQuotation.stockName + " " + marketQuotation.stockCode);
                        buyBinding.tvStockCode.setText(marketQuotation.stockCode);
                        buyBinding.imageEdittextDelete.setVisibility(View.VISIBLE);
                        buyBinding.textviewSelected.setText("已选择 " + marketQuotation.stockName + " " + marketQuotation.stockCode);
                        buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
                    }
                    if (ticketDetail != null) {
                        setHaveTicketUI();
                    }
                    buyBinding.etSearch.setSelection(buyBinding.etSearch.getText().length());
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    showAdjustFlag = true;
                    stockCode = marketQuotation.stockCode;
                    //点击条目
                    initSelect = false;
                    showMarket();
                }
            });

            //价格委托切换监听
            buyBinding.radioGroupPrice.setOnCheckedChangeListener(
                    new RadioGroup.OnCheckedChangeListener() {
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            switch (checkedId) {
                                case R.id.radiobuttonLimitPrice:
                                    // 限价委托
                                    BaiduUtils.onEvent("Buy-limitcommission", "买入-限价委托");
                                    buyBinding.changePrice.setVisibility(View.VISIBLE);
                                    buyBinding.textviewPrice.setVisibility(View.GONE);
                                    try {
                                        Float number_adjust = getInputPrice();
                                        String amounts = buyBinding.changeAmount.getText();
                                        Float amount = Float.valueOf(amounts);
                                        Double zongjia = (double) (number_adjust * amount);
                                        // The market value is rounded to whole yuan. For example,
                                        // 10.05 × 100 = 1005.0 gives 1005. The product is computed
                                        // in Float before widening, so small float error carries
                                        // into the value.
                                        marketValue = Math.round(zongjia);
                                        buyBinding.textviewSZ.setText("市值" + marketValue + "元");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case R.id.radiobuttonMarketPrice:
                                    //市价委托
                                    limitPriceInitFlag = false;
                                    BaiduUtils.onEvent("Buy-marketcommission", "买入-市价委托");
                                    try {
                                        buyBinding.changePrice.setVisibility(View.GONE);
                                        buyBinding.textviewPrice.setVisibility(View.VISIBLE);
                                        // Both branches set the same text, so the order-book state
                                        // does not affect this label.
                                        if (fiveBuySell != null && !TextUtils.isEmpty(fiveBuySell.nowPrice)) {
                                            //取最新的;
                                            buyBinding.textviewPrice.setText("最新市价");
                                        } else {
                                            buyBinding.textviewPrice.setText("最新市价");
                                        }
                                        Float number_adjust = getInputPrice();
                                        String amounts = buyBinding.changeAmount.getText();
                                        Float amount = Float.valueOf(amounts);
                                        Double zongjia = (double) (number_adjust * amount);
                                        marketValue = Math.round(zongjia);
                                        buyBinding.textviewSZ.setText("市值" + marketValue + "元");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    });
            buyBinding.changePrice.addInputListener(new AddAndSubtractView.inputFlagBack() {
                @Override public void back(boolean input) {
                    // Any manual typing in the price field marks the price as user-set.
                    limitPriceInitFlag = false;
                }
            });

            buyBinding.changePrice.addTextChangedListener(new AddAndSubtractView.afterTextChangedBack() {
                @Override public void back(Float price) {
                    try {
                        // A null price means the field could not be parsed. The user is prompted,
                        // and nothing is recalculated.
                        if (price != null) {
                            try {
                                buyBinding.textviewLimitPrice.setText("股价低于"+getZSX()+"元");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (!TextUtils.isEmpty(buyBinding.changeAmount.getText())) {
                                    Float number_adjust = getInputPrice();
                                    Double zongjia = (double) (number_adjust * Float.valueOf(buyBinding.changeAmount.getText()));
                                    if (ticketDetail != null) {
                                        try {
                                            AppLog.log("changeLeverUI textviewTotalHua " + level);
                                            buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                                            Double total = zongjia / Double.valueOf(level);
                                            Double zhfwf = getZHFWF();
                                            buyBinding.textviewTotalHua.setText(getFloatRound(total) + getFloatRound(zhfwf.doubleValue()) + "");
                                            buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    marketValue = Math.round(zongjia);
                                    buyBinding.textviewSZ.setText("市值" + marketValue + "元");
                                    setBuyUi();
                                    if (ticketDetail != null) {
                                        // Margin per lever is rounded up. For example, a position
                                        // of 1001 gives 201, 167 and 126 yuan for 5, 6 and 8.
                                        buyBinding.textviewFiveLever.setText(getFloatCeil((double) zongjia / 5.0) + "元");
                                        buyBinding.textviewSixLever.setText(getFloatCeil((double) zongjia / 6.0) + "元");
                                        buyBinding.textviewEightLever.setText(getFloatCeil((double) zongjia / 8.0) + "元");
                                        setHaveTicketUI();
                                    } else {
                                        buyBinding.textviewFiveLever.setText(getFloatCeil((double) zongjia / 5.0) + "元");
                                        buyBinding.textviewSixLever.setText(getFloatCeil((double) zongjia / 6.0) + "元");
                                        buyBinding.textviewEightLever.setText(getFloatCeil((double) zongjia / 8.0) + "元");
                                        // This check is always false here, because this is the
                                        // else branch of ticketDetail != null.
                                        if (ticketDetail != null) {
                                            buyBinding.textviewCash.setText("0元/交易日");
                                        } else {
                                            // With no voucher, the daily fee is 0.2% of the
                                            // position. For example, 1005 × 0.002 = 2.01 yuan a
                                            // day.
                                            buyBinding.textviewCash.setText(getFloatRound((double) zongjia * 0.002) + "元/交易日");
                                        }
                                        buyBinding.textviewZHFWF.setText(enableBuy ? getFloatRound(getZHFWF().doubleValue()) + "元" : "--元");
                                        // The total is the rounded-up margin for the current level
                                        // with the service fee concatenated after it as text. When
                                        // enableBuy is false, "--元" is shown instead. A level
                                        // other than 5, 6 or 8 leaves the total unchanged.
                                        switch (level) {
                                            case 5:
                                                buyBinding.textviewTotal.setText(enableBuy ?
                                                        getFloatCeil((double) zongjia / 5.0) + getFloatRound(getZHFWF().doubleValue()) + "元" : "--元");
                                                break;
                                            case 6:
                                                buyBinding.textviewTotal.setText(enableBuy ?
                                                        getFloatCeil((double) zongjia / 6.0) + getFloatRound(getZHFWF().doubleValue()) + "元" : "--元");
                                                break;
                                            case 8:
                                                buyBinding.textviewTotal.setText(enableBuy ?
                                                        getFloatCeil((double) zongjia / 8.0) + getFloatRound(getZHFWF().doubleValue()) + "元" : "--元");
                                                break;
                                        }
                                        setBuyUi();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showShort("请输入价格");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            //输入张数动态改变
            buyBinding.changeAmount.addTextChangedListener(amountChangedListener);

            // For quote entry, the stock is shown without going through a click handler.
            // initCanbuy is set to false before showMarket is called.
            if (marketQuotation != null) {
                showAdjustFlag = false;
                try {
                    buyBinding.etSearch.setText(marketQuotation.stockName);
                    // Only showStockCode is shown here, without stockCode, unlike the click paths.
                    // The selected line shows stockCode without the prefix.
                    buyBinding.tvStockCode.setText(marketQuotation.showStockCode.toUpperCase());
                    buyBinding.textviewSelected.setText("已选择 " + marketQuotation.stockName + " " + marketQuotation.stockCode);
                    buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
                } catch (Exception e) {
                    e.printStackTrace();

                    buyBinding.etSearch.setText(marketQuotation.stockName + " ");
                    buyBinding.tvStockCode.setText(marketQuotation.stockCode);
                    buyBinding.textviewSelected.setText("已选择 " + marketQuotation.stockName + " " + marketQuotation.stockCode);
                    buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
                }
                buyBinding.etSearch.setSelection(buyBinding.etSearch.getText().length());
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                showAdjustFlag = true;
                stockCode = marketQuotation.stockCode;
                initCanbuy = false;
                showMarket();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean showAdjustFlag = true;
    private boolean showMarket = true;
    private boolean initSelect = true;
    private boolean initEditPrice = true;
    private boolean enableBuy = true;
    private Timer timer;
    /**
     * -1 means no voucher has been chosen, and -2 means the voucher came from the launch intent.
     */
    int selectedIndex = -1;
    Map<String, String> disabledLevels = new HashMap<>();
    private long marketValue;
    private boolean limitPriceInitFlag = true;
    MarketQuotationBean marketQuotation;
    TicketDetailDataBean ticketDetail;
    TradeFiveBuySellDataBean fiveBuySell;
    String stockCode = "";
    Adjustdapter adjustAdapter;
    List<HttpGoldStockBean.ListBean> goldStockList = new ArrayList<>();
    /**
     * This is the share count that the position radio buttons divide. It stays 0 until it is set
     * elsewhere.
     */
    int canBuyShares = 0;
    private boolean initCanbuy = false;
}
