/*
 * Drives a leveraged stock buy screen: a stock comes from the search popup, a hot-stock popup, the
 * launch intent or a presenter recommendation, and the user sets price, share count, lever 5, 6 or
 * 8 and optionally a voucher. Every edit recomputes market value, per-lever margin, fee, stop
 * price and total, then setBuyUi chooses between the buy button and the recharge or voucher
 * warnings. A Timer posts to the Handler every 3 seconds so getMarket refreshes the quote for
 * stockCode; onPause and onDestroy cancel it. Submission checks whether the market is open before
 * calling the presenter, and nested dialogs handle voucher choice, confirmation and results.
 */
package cn.dratator.gtb.android.trade.tradebuy;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.AddAndSubtractView;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CustomPopupWindow;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFundBean;
import cn.dratator.gtb.android.utils.AppLog;
import com.blankj.utilcode.util.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.PopSearchStockAdjustBinding;
import cn.dratator.gtb.android.databinding.PopSearchStockBinding;
import cn.dratator.gtb.android.gold.recommendstock.GoldStockBean;
import cn.dratator.gtb.android.mine.voucher.VoucherBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;
import com.blankj.utilcode.util.SPUtils;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import cn.dratator.gtb.android.stock.StockBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.user.UserManager;
import java.math.BigDecimal;
import android.content.Intent;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailBean;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.Constants;
import com.blankj.utilcode.util.ActivityUtils;
import android.os.Bundle;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketBuyBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeStatusBean;
import android.annotation.SuppressLint;
import cn.dratator.gtb.android.gold.registergold.TradeBuyGuideFourDialog;
import java.math.RoundingMode;
import android.text.Html;
import cn.dratator.gtb.android.gold.registergold.TradeBuyGuideOneDialog;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellBean;
import java.util.TimerTask;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.TextView;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterTicketSelectBinding;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFirstRechargeBean;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import cn.dratator.gtb.android.base.dialog.BaseDialog;
import cn.dratator.gtb.android.databinding.DialogBuyLimitTipsBinding;
import cn.dratator.gtb.android.databinding.DialogTicketBuySuccessBinding;
import cn.dratator.gtb.android.databinding.DialogTicketSelectBinding;
import cn.dratator.gtb.android.databinding.DialogTradeButIntroductionBinding;
import cn.dratator.gtb.android.databinding.DialogTradeBuySuccessBinding;
import cn.dratator.gtb.android.databinding.DialogTradeOpenCloseBinding;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketBuyDataBean;
import cn.dratator.gtb.android.utils.EventUtils;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * 买入页面
 * <p>
 * Buy screen. It holds the selected stock (marketQuotation and stockCode), the chosen lever (level
 * 5, 6 or 8) and an optional voucher (ticketDetail). Price and amount edits recompute the market
 * value, the per-lever margins and the totals.
 * <p>
 * Buy-order screen. It polls the five-level quote every 3 seconds while the market view is on, and
 * fills in account funds, vouchers and the lever, fee and total figures.
 */
public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {
    /**
     * handleMessage3 compares event tags with the literal text "BUY_COMMEND_STOCK" rather than
     * this constant, so the two must change together.
     */
    public static final String BUY_COMMEND_STOCK = "BUY_COMMEND_STOCK";
    /**
     * Preference key for the one-time buy guide; initBinding and getMarket read and clear it
     * through SPUtils using the same literal text, not this constant.
     */
    public static final String IS_SHOW_GUIDE_DIALOG = "TRADEBUYACTIVITY_IS_SHOW_GUIDE_DIALOG";
    public static final String TradeBuyFirstTag = "TradeBuyFirstTag";
    /**
     * Adapter for the search-suggestion list in popupWindow; processInput gives it the filtered
     * stocks, and its item click reads stockBeans at the same position, so both must be replaced
     * together.
     */
    private CommonBindingRecycleAdapter adapter;

    //行情价格popwindow
    private CustomPopupWindow adjustPopupWindow; //输入为空时展示的下拉框
    /**
     * Available funds as text, set by getAccount to amount plus vouAmount kept to two places. It
     * stays null until that call succeeds, so the funds parses in setBuyUi and caculateCanbuy
     * throw until then and their try blocks skip the check.
     */
    private String amountMoney;
    //股票代码和名字
    //买入活动需要的bean
    MarketQuotationBean marketQuotation; // 当前的股票信息
    /**
     * Binding for activity_trade_buy; initBinding assigns it, and the methods of this class read
     * their views through it, so none of them may run before that assignment.
     */
    private ActivityTradeBuyBinding buyBinding;
    //五档买卖
    //盘口
    TradeFiveBuySellDataBean fiveBuySell; // 五档交易信息
    //使用代金券的信息
    //代金券信息
    //代金券
    TicketDetailDataBean ticketDetail; // 店票信息
    /**
     * Grid adapter of the hot-stock popup. It starts on the same list object as goldStockList, and
     * getSearchHot hands it the trimmed list through setBuySells so the grid and its click handler
     * keep pointing at the same items.
     */
    Adjustdapter adjustAdapter;
    //初始市值
    private long marketValue;
    /**
     * Search-suggestion popup, 70% of screen width by 40% of height and closed by an outside
     * touch; processInput opens it below layoutStock when the typed text matches any stock.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Last account response from getAccount; setBuyUi, caculateCanbuy and checkFirstRecharge add
     * its data.getVouAmount() to amountMoney when judging whether funds cover the total.
     */
    private TradeFundBean tradeFundBean;
    /**
     * 代金券购买股票信息
     */
    private VoucherBuyStockBean voucherBuyStockBean;
    /**
     * Polling timer for the quote. A cancelled java.util.Timer cannot schedule again, so
     * showMarket cancels the old one and builds a new one each time; stock changes, initUI,
     * onPause and onDestroy cancel it.
     */
    private Timer timer;
    /**
     * The five, six and eight lever layouts, in that order, added in initBinding.
     */
    private List<ViewGroup> leverList = new ArrayList<>();

    /**
     * processInput replaces this with each new non-empty match list at the same moment it replaces
     * the adapter's data, which keeps tapped positions aligned with the beans read here.
     */
    private List<MarketQuotationBean> stockBeans = new ArrayList<>(); // 用户输入时下拉列表对应的stock数据集合
    /**
     * Lever multiple used as the divisor for the margin shown. It starts at 8, and a voucher whose
     * lever list lacks 8 lowers it to 6 or 5.
     * The leverage multiple is 5, 6 or 8, with 8 as the default.
     * Leverage level that selects the stop-loss wording in TradeLimitDialog.
     */
    //杠杆
    //杆杠(总仓)
    //当前杠杆 默认杠杆8
    //初始化默认选中倍率
    private int level = 8; // 当前选择的倍比
    /**
     * Code of the stock being quoted. The handler reads it on every message, so assigning a new
     * code redirects polling; while it is empty showMarket starts no timer and the handler skips
     * the request.
     */
    String stockCode = "";
    //监控改变k线弹框
    private boolean showAdjustFlag = true; // 是否展示调整列表
    private boolean showMarket = true;
    private boolean initSelect = true;
    /**
     * Worked stop-price formula text, rebuilt by getZSX when a stock is selected and emptied when
     * none is; the limit-tips dialog shows it, or a generic formula while it is empty.
     */
    private String formulaNotice = "";

    private boolean initEditPrice = true;
    //是否可买入
    private boolean enableBuy = true;
    /**
     * -1 means no voucher has been chosen, and -2 means the voucher came from the launch intent.
     * Index into the merged ticket list chosen by the user, or -1 when no ticket is used.
     */
    //禁用及代金券逻辑
    int selectedIndex = -1;
    Map<String, String> params = new HashMap<>();
    /**
     * While true and limit price is chosen, each quote poll overwrites the price field with
     * sell-one. It is only ever cleared: typing, tapping a quote row or the up, down or latest
     * price, and switching to market price all set it false, after which polls fill the field only
     * when it is empty.
     */
    private boolean limitPriceInitFlag = true;

    /**
     * Hot stocks for the popup shown while the search field is empty, cut to at most six in
     * getSearchHot; the popup is opened only when this list has items, and the grid click indexes
     * into it.
     */
    List<HttpGoldStockBean.ListBean> goldStockList = new ArrayList<>();
    int currentIndex = 0;

    /**
     * False means the next caculateCanbuy that gets past its funds parse presets the share amount
     * from canBuyShares; that run sets it true. Picking a stock from either list, or arriving with
     * one in the intent, resets it.
     */
    private boolean initCanbuy = false;

    /**
     * Set the first time caculateCanbuy finds more than 200 affordable shares, and that run
     * presets the full position; nothing in this class clears it, so this preset happens once per
     * activity.
     */
    private boolean initFromCanbuy = false;

    /**
     * Every return to the screen refreshes funds and vouchers and restarts quote polling;
     * showMarket only sets its flag when no stock code is set yet.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAccount();
        getTicket();
        showMarket();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing showMarket and cancelling the timer stops quote refreshes while the screen is
        // hidden; onResume starts them again.
        showMarket = false;
        // Timer.cancel stops future runs but lets a run already in progress finish, and messages
        // already sent to the handler are still delivered, so one more quote request can follow a
        // pause.
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Same shutdown as onPause: the flag is cleared and the timer cancelled so no further
        // ticks are scheduled once the screen is gone.
        super.onDestroy();
        showMarket = false;
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听输入改变 计算价格和手续费
     */
    AddAndSubtractView.afterTextChangedBack amountChangedListener = new AddAndSubtractView.afterTextChangedBack() {
        @Override
        public void back(Float value) {
            // Recomputes the figures for a new share count. With price 10.00 and 200 shares the
            // product is 2000: market value 2000, lever cells 400, 334 and 250, fee 2000 × 0.0049
            // = 9.8 shown as 10, and at lever 8 a total of 250 + 10 = 260元. A null value only
            // shows a toast, and any exception is caught so the screen keeps its previous texts.
            try {
                if (value == null) {
                    ToastUtils.showShort("请输入股票数");
                    return;
                }

                Double totalPrice = (double) (getInputPrice() * value);
                marketValue = Math.round(totalPrice);
                buyBinding.textviewSZ.setText("市值" + marketValue + "元");
                setBuyUi();
                // With a voucher, setHaveTicketUI supplies cash, fee and total, and
                // textviewTotalHua shows the struck-through price without the voucher, margin plus
                // fee each rounded up: 2000 at lever 8 gives 250 + 10 = 260.
                if (ticketDetail != null) {
                    buyBinding.textviewFiveLever.setText(getFloatCeil(totalPrice / 5) + "元");
                    buyBinding.textviewSixLever.setText(getFloatCeil(totalPrice / 6) + "元");
                    buyBinding.textviewEightLever.setText(getFloatCeil(totalPrice / 8) + "元");
                    setHaveTicketUI();
                    try {
                        AppLog.log("changeLeverUI textviewTotalHua " + level);
                        buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                        // getFloatRound rounds up, so 2000 / 6 = 333.33 adds in as 334, the same
                        // figure getFloatCeil gives the lever cell.
                        buyBinding.textviewTotalHua.setText("" + (getFloatRound(totalPrice / level) + getFloatRound(getZHFWF())));
                        buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Each lever cell shows total / lever rounded up by getFloatCeil: 2000 gives
                    // 400, 334 (from 333.33) and 250.
                    buyBinding.textviewFiveLever.setText(getFloatCeil(totalPrice / 5) + "元");
                    buyBinding.textviewSixLever.setText(getFloatCeil(totalPrice / 6) + "元");
                    buyBinding.textviewEightLever.setText(getFloatCeil(totalPrice / 8) + "元");
                    // Here ticketDetail is null, so the daily cash line is total × 0.002 rounded
                    // up, e.g. 2000 gives 4元/交易日.
                    if (ticketDetail != null)
                        buyBinding.textviewCash.setText("0" + "元/交易日");
                    else
                        buyBinding.textviewCash.setText(getFloatRound(totalPrice * 0.002) + "元/交易日");
                    // Fee is the principal × 0.0049 rounded up to whole yuan (2000 gives 9.8,
                    // shown as 10元); a suspended stock shows --元.
                    buyBinding.textviewZHFWF.setText(enableBuy ? getFloatRound(getZHFWF()) + "元" : "--元");
                    switch (level) {
                        case 5:
                            // The two longs add before meeting the "元" string, so 250 and 10 show
                            // as 260元, not 25010元. A level other than 5, 6 or 8 leaves the total
                            // text unchanged.
                            buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(totalPrice / 5) + getFloatRound(getZHFWF()) + "元" : "--元");
                            break;
                        case 6:
                            buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(totalPrice / 6) + getFloatRound(getZHFWF()) + "元" : "--元");
                            break;
                        case 8:
                            buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(totalPrice / 8) + getFloatRound(getZHFWF()) + "元" : "--元");
                            break;
                    }
                    // Second setBuyUi, now that textviewTotal holds the new figure that setBuyUi
                    // parses to judge funds; the first call above ran against the old total.
                    setBuyUi();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private ReentrantLock lock = new ReentrantLock();
    /**
     * Timer ticks arrive on the Timer's own thread; this Handler, built with the no-argument
     * constructor, runs handleMessage on the thread that created the activity, where getMarket is
     * started. stockCode is read on each message, so a new selection takes effect on the next
     * tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (!TextUtils.isEmpty(stockCode)) {
                    getMarket(stockCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void initBinding(ViewDataBinding binding) {
        try {
            // When the guide flag is stored as true, the presenter is asked for a recommended
            // stock; the view-contract method setRecommendStock fills the selection from such a
            // bean.
            if (SPUtils.getInstance().getBoolean(
                    "TRADEBUYACTIVITY_IS_SHOW_GUIDE_DIALOG", false)){
                //初始化选中股票
                mPresenter.getRecommendStock();
            }
            // Every later view access goes through this cast binding, so nothing that reads
            // buyBinding may run before this line.
            buyBinding = (ActivityTradeBuyBinding) binding;
            buyBinding.setActivity(this);
            // These views all report to the activity itself; handleClick switches on the view id
            // to decide what each tap does.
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

            leverList.add(buyBinding.llFiveLever);
            leverList.add(buyBinding.llSixLever);
            leverList.add(buyBinding.llEightLever);

            //卖出
            buyBinding.rvSell.setLayoutManager(new LinearLayoutManager(this));
            // Two separate adapter instances: rvSell holds the ask side and rvBuy the bid side;
            // initUI fills them with placeholders and getMarket with live rows.
            buyBinding.rvSell.setAdapter(new FiveSpeedAdapter(this));
            //买入
            buyBinding.rvBuy.setLayoutManager(new LinearLayoutManager(this));
            buyBinding.rvBuy.setAdapter(new FiveSpeedAdapter(this));
            // initUI runs before the price and amount listeners below are added, so the texts it
            // sets are not seen by them.
            initUI();
            try {
                // Position presets split canBuyShares into whole lots of 100 through getAmoutDown:
                // with 1250 shares, full gives 1200, half 600, a third 400 and a quarter 300.
                // While canBuyShares is 0 every button gives the 100-share minimum. The result is
                // written to changeAmount.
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
                // Tapping the search field while it is empty opens the hot-stock popup under
                // layoutStock, provided it is closed and the hot list has items; tapping it with
                // text turns suggestions back on so the next edit can show matches.
                buyBinding.etSearch.setOnClickListener(new OnMultiClickListener() {
                    @Override public void onMultiClick(View v) {
                        try {
                            if (TextUtils.isEmpty(buyBinding.etSearch.getText().toString())) {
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
            // The launch intent's "BEAN" extra decides the start state: a MarketQuotationBean
            // preselects that stock, applied after the listeners are installed further down, while
            // a VoucherBean preselects a voucher and leaves the stock empty.
            try {
                //行情跳转
                if (getIntent().getSerializableExtra("BEAN") instanceof MarketQuotationBean) {
                    marketQuotation = (MarketQuotationBean) getIntent().getSerializableExtra("BEAN");
                    AppLog.log("MarketQuotationBean " + marketQuotation.toString());

                }
                //体验券跳转
                else if (getIntent().getSerializableExtra("BEAN") instanceof VoucherBean) {
                    // -2 marks a voucher that arrived through the intent rather than from the
                    // picker; when the picker opens, layoutDJJ finds its index by matching id.
                    selectedIndex = -2;
                    VoucherBean bean = (VoucherBean) getIntent().getSerializableExtra("BEAN");
                    AppLog.log("VoucherBean " + bean.toString());

                    // The voucher's fields are copied into a TicketDetailDataBean so the rest of
                    // the screen treats it like one chosen in the picker; voucherId, id,
                    // profitDivide, lever and voucherType are read again at submit time.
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
                        // Profit share shown is 100 minus the voucher's profitDivide, e.g. "20"
                        // gives 80%; an unparsable value leaves the 80% default from initUI.
                        buyBinding.textviewYLFC.setText(DoubleUtil.format(Double.valueOf(100 - Double.valueOf(ticketDetail.profitDivide)), 0) + "%");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    setHaveTicketUI();
                    try {
                        // Struck-through price without the voucher. At this point the amount is
                        // the 200 set by initUI and the price field is empty, which getInputPrice
                        // reads as 0, so it shows 0 until a price is filled.
                        Float inputPrice = getInputPrice();
                        String amounts = buyBinding.changeAmount.getText();
                        Float amount = Float.valueOf(amounts);
                        Float zongjia = inputPrice * amount;
                        buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                        Double total = zongjia.doubleValue() / level;
                        Double zhfwf = getZHFWF();
                        buyBinding.textviewTotalHua.setText(getFloatRound(total) + getFloatRound(zhfwf.doubleValue()) + "");
                        buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The voucher's lever field is a comma-separated list such as "5,8": each
                        // lever missing from it is greyed and recorded in disabledLevels (6 here),
                        // then the highest listed lever is selected, preferring 8, then 6, then 5.
                        // If none of the three is listed, all are greyed and level keeps its
                        // value.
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
                        // disabledLevels must be in place before changeLeverUI runs, because
                        // changeLeverUI refuses any lever listed there while a voucher is held.
                        this.disabledLevels = disabledLevels;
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
                        // Recalculated after the lever choice because the struck price divides by
                        // the new level.
                        if (ticketDetail != null) {
                            try {
                                Float inputPrice = getInputPrice();
                                String amountss = buyBinding.changeAmount.getText();
                                Float amounts1 = Float.valueOf(amountss);
                                Float zongjias = inputPrice * amounts1;
                                AppLog.log("changeLeverUI textviewTotalHua " + level);
                                buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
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
            // The suggestion popup is 70% of screen width by 40% of height and closes on an
            // outside touch; the hot-stock popup is 56% by 35% and stays open on outside touches.
            // On a 1080 × 2340 screen that gives 756 × 936 and 605 × 819 pixels.
            popupWindow = new CustomPopupWindow.Builder(
                    this).setContentView(R.layout.pop_search_stock).setHeight(Math.round(getResources().getDisplayMetrics().heightPixels * 0.4f))
                    .setWidth(
                            Math.round(getResources().getDisplayMetrics().widthPixels * 0.7f)).setOutSideCancel(true).builder();
            adjustPopupWindow = new CustomPopupWindow.Builder(
                    this).setContentView(R.layout.pop_search_stock_adjust).setHeight(Math.round(getResources().getDisplayMetrics().heightPixels * 0.35f))
                    .setWidth(Math.round(getResources().getDisplayMetrics().widthPixels * 0.56f)).setOutSideCancel(false).builder();

            // The popups' content views are bound so their list and grid can be reached through
            // generated bindings.
            PopSearchStockBinding popBinding = DataBindingUtil.bind(popupWindow.getContentView());
            PopSearchStockAdjustBinding adjustBinding = DataBindingUtil.bind(adjustPopupWindow.getContentView());
            popBinding.rv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CommonBindingRecycleAdapter(this, R.layout.adapter_pop_search_stock, 3);
            popBinding.rv.setAdapter(adapter);
            // Starts on the same list object as goldStockList; getSearchHot later swaps in the
            // trimmed list and passes it through setBuySells, keeping the grid and the click
            // handler below on the same items.
            adjustAdapter = new Adjustdapter(this, goldStockList);
            adjustBinding.gridview.setAdapter(adjustAdapter);

            // Choosing a hot stock builds a MarketQuotationBean from the entry (name, code, and
            // origin as the display prefix), resets the affordable-share state so the amount is
            // preset again, stops the old polling, empties the price and starts polling the new
            // code.
            adjustBinding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        initCanbuy();
                        toggleKeyboard(false);
                        marketQuotation = new MarketQuotationBean();
                        HttpGoldStockBean.ListBean goldStock = goldStockList.get(position);
                        AppLog.log("timeList " + goldStock.toString());
                        marketQuotation.stockName = goldStock.getSharesName();
                        marketQuotation.stockCode = goldStock.getSharesCode();
                        marketQuotation.showStockCode = goldStock.getOrigin();
                        //初始化
                        showAdjustFlag = false;
                        initEditPrice = true;
                        try {
                            if (timer != null) {
                                timer.cancel();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty price field is filled with sell-one by the next quote even
                        // after limitPriceInitFlag has gone false, so clearing it makes the price
                        // follow the new stock.
                        buyBinding.changePrice.setText("");
                        try {
                            // showAdjustFlag was cleared above so that, if afterTextChanged runs
                            // for this setText, processInput closes suggestions instead of
                            // searching the stock name.
                            buyBinding.etSearch.setText(marketQuotation.stockName);
                            // The code label is the upper-cased origin followed by the code, e.g.
                            // "sz" and "000123" give SZ000123; a null origin throws here and the
                            // catch writes plain name and code instead.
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
                        // A held voucher's fee and total depend on the stock, so they are redrawn
                        // for it.
                        if (ticketDetail != null) {
                            setHaveTicketUI();
                        }
                        buyBinding.etSearch.setSelection(buyBinding.etSearch.getText().length());
                        if (adjustPopupWindow != null && adjustPopupWindow.isShowing()) {
                            adjustPopupWindow.dismiss();
                        }
                        showAdjustFlag = false;
                        // stockCode feeds the handler; showMarket schedules the first tick with no
                        // delay, so the quote is requested at once.
                        stockCode = marketQuotation.stockCode;
                        //点击条目
                        initSelect = false;
                        showMarket();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Loads the hot-stock list for the empty-field popup each time the screen is set up.
            TradeApi.getSearchHot(new Http.HttpBack<GoldStockBean>() {
                @Override public void onSuccess(GoldStockBean response) {
                    try {
                        List<HttpGoldStockBean.ListBean> list =
                                response.getData().getTimeList();
                        List<HttpGoldStockBean.ListBean> tempList = list;

                        // Only the first six entries are kept; subList returns a view backed by
                        // the response list. A null list makes the size log below throw, and the
                        // catch leaves goldStockList unchanged.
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

                // On failure the hot list stays empty, so the hot popup is never opened.
                @Override public void onFailed(String msg) {

                }
            });

            //买价的点击事件
            ((FiveSpeedAdapter) buyBinding.rvBuy.getAdapter()).setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener() {
                // Tapping a bid row copies its price into the limit-price field and switches to
                // limit price; placeholder rows with "— —" and empty prices are ignored.
                // limitPriceInitFlag goes false first so later polls do not overwrite the chosen
                // price. The 跌停 row added by getMarket can be tapped too.
                @Override public void onItemClick(View view, int position) {
                    try{
                        limitPriceInitFlag = false;
                        List<FiveSpeedBean> stocks = ((FiveSpeedAdapter) buyBinding.rvBuy.getAdapter()).getDataSource();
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
            //卖价的点击事件
            ((FiveSpeedAdapter) buyBinding.rvSell.getAdapter()).setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener() {
                // Same rules for the ask side, including the 涨停 and 最新 rows getMarket adds.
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

            // Choosing a search result mirrors the hot-stock path, but the stock comes from
            // stockBeans at the tapped position, the search popup is closed, and showAdjustFlag is
            // turned back on afterwards so later typing searches again; after a hot-stock pick it
            // stays off.
            adapter.setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {
                    initCanbuy();
                    toggleKeyboard(false);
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
                        // Switching order type changes which price getInputPrice returns, so only
                        // the market value is recomputed here.
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            switch (checkedId) {
                                case R.id.radiobuttonLimitPrice:
                                    // 限价委托
                                    BaiduUtils.onEvent("Buy-limitcommission", "买入-限价委托");
                                    buyBinding.changePrice.setVisibility(View.VISIBLE);
                                    buyBinding.textviewPrice.setVisibility(View.GONE);
                                    try {
                                        Float inputPrice = getInputPrice();
                                        String amounts = buyBinding.changeAmount.getText();
                                        Float amount = Float.valueOf(amounts);
                                        Double zongjia = (double) (inputPrice * amount);
                                        marketValue = Math.round(zongjia);
                                        buyBinding.textviewSZ.setText("市值" + marketValue + "元");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                // Market price reads fiveBuySell.nowPrice through getInputPrice.
                                // Before any quote, getMarketPrice returns placeholder text that
                                // fails to parse and getInputPrice falls back to 1, so 200 shares
                                // show 市值200元 until a quote arrives.
                                case R.id.radiobuttonMarketPrice:
                                    //市价委托
                                    limitPriceInitFlag = false;
                                    BaiduUtils.onEvent("Buy-marketcommission", "买入-市价委托");
                                    try {
                                        buyBinding.changePrice.setVisibility(View.GONE);
                                        buyBinding.textviewPrice.setVisibility(View.VISIBLE);
                                        if (fiveBuySell != null && !TextUtils.isEmpty(fiveBuySell.nowPrice)) {
                                            //取最新的;
                                            buyBinding.textviewPrice.setText("最新市价");
                                        } else {
                                            buyBinding.textviewPrice.setText("最新市价");
                                        }
                                        Float inputPrice = getInputPrice();
                                        String amounts = buyBinding.changeAmount.getText();
                                        Float amount = Float.valueOf(amounts);
                                        Double zongjia = (double) (inputPrice * amount);
                                        marketValue = Math.round(zongjia);
                                        buyBinding.textviewSZ.setText("市值" + marketValue + "元");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    });
            // Any typing in the price field stops polls from overwriting it with sell-one.
            buyBinding.changePrice.addInputListener(new AddAndSubtractView.inputFlagBack() {
                @Override public void back(boolean input) {
                    limitPriceInitFlag = false;
                }
            });

            // Price edits recompute the same figures as amount edits, but only when an amount is
            // present; a null price only shows a toast. The stop price text is refreshed first.
            buyBinding.changePrice.addTextChangedListener(new AddAndSubtractView.afterTextChangedBack() {
                @Override public void back(Float price) {
                    try {
                        if (price != null) {
                            try {
                                buyBinding.textviewLimitPrice.setText("股价低于"+getZSX()+"元");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (!TextUtils.isEmpty(buyBinding.changeAmount.getText())) {
                                    Float inputPrice = getInputPrice();
                                    Double zongjia = (double) (inputPrice * Float.valueOf(buyBinding.changeAmount.getText()));
                                    // With a voucher the struck-through price is margin plus fee
                                    // at the current level, each rounded up.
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
                                    // Market value and the lever cells are set in both branches;
                                    // the voucher branch then hands cash, fee and total to
                                    // setHaveTicketUI, the other computes them here as
                                    // amountChangedListener does.
                                    marketValue = Math.round(zongjia);
                                    buyBinding.textviewSZ.setText("市值" + marketValue + "元");
                                    setBuyUi();
                                    if (ticketDetail != null) {
                                        buyBinding.textviewFiveLever.setText(getFloatCeil((double) zongjia / 5.0) + "元");
                                        buyBinding.textviewSixLever.setText(getFloatCeil((double) zongjia / 6.0) + "元");
                                        buyBinding.textviewEightLever.setText(getFloatCeil((double) zongjia / 8.0) + "元");
                                        setHaveTicketUI();
                                    } else {
                                        buyBinding.textviewFiveLever.setText(getFloatCeil((double) zongjia / 5.0) + "元");
                                        buyBinding.textviewSixLever.setText(getFloatCeil((double) zongjia / 6.0) + "元");
                                        buyBinding.textviewEightLever.setText(getFloatCeil((double) zongjia / 8.0) + "元");
                                        if (ticketDetail != null) {
                                            buyBinding.textviewCash.setText("0元/交易日");
                                        } else {
                                            buyBinding.textviewCash.setText(getFloatRound((double) zongjia * 0.002) + "元/交易日");
                                        }
                                        buyBinding.textviewZHFWF.setText(enableBuy ? getFloatRound(getZHFWF().doubleValue()) + "元" : "--元");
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

            // A stock from the launch intent is shown and polled right away; initCanbuy is cleared
            // so the first caculateCanbuy that can read funds presets the amount.
            if (marketQuotation != null) {
                showAdjustFlag = false;
                try {
                    buyBinding.etSearch.setText(marketQuotation.stockName);
                    // This path shows only the upper-cased origin in tvStockCode and leaves the
                    // origin out of the selection label, unlike the list clicks.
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
    /**
     * disabledLevels holds the leverages the current voucher does not allow, as keys equal to
     * their values.
     */
    //代金券不适用的杠杆
    Map<String, String> disabledLevels = new HashMap<>();
    /**
     * This is the share count that the position radio buttons divide. It stays 0 until it is set
     * elsewhere.
     */
    //可买股数
    int canBuyShares = 0; //可买股数

    /**
     * Called before a newly picked list stock is applied: zeroes canBuyShares, so position presets
     * fall to 100 until recalculated, and lets caculateCanbuy preset the amount again.
     */
    private void initCanbuy() {
        try {
            initCanbuy = false;
            canBuyShares = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns an affordable share count into a lot-sized amount for a position button: type 0 full,
     * 1 half, 2 a third, 3 a quarter, each floored to a multiple of 100 with 100 as the minimum.
     * E.g. 1250 with type 2 gives 416, then 400; 150 with type 1 gives 75, then 0, raised to 100.
     * Any other type returns 0.
     */
    private int getAmoutDown(int depShare, int type) {
        switch (type) {
            case 0:          //全仓 向下取整到整手，最少1手
                depShare = depShare / 100 * 100;
                if (depShare < 100) {
                    depShare = 100;
                }
                break;
            case 1:         //半仓  除以2后向下取整到整手
                depShare /= 2;
                depShare = depShare / 100 * 100;
                if (depShare < 100) {
                    depShare = 100;
                }
                break;
            case 2:         //1/3仓  除以3后向下取整到整手
                depShare /= 3;
                depShare = depShare / 100 * 100;
                if (depShare < 100) {
                    depShare = 100;
                }
                break;
            case 3:         //1/4仓  除以4后向下取整到整手
                depShare /= 4;
                depShare = depShare / 100 * 100;
                if (depShare < 100) {
                    depShare = 100;
                }

                break;
            default:
                return 0;
        }
        return depShare;
    }

    /**
     * Reads the margin shown in the selected lever's cell by stripping "元": "250元" gives 250. The
     * placeholder "--元" fails to parse and yields 0, so no type-1 voucher is then judged too
     * small.
     */
    private double getTicketJudgeMoney() {
        try {
            String lever = "";
            lever = level == 5 ? buyBinding.textviewFiveLever.getText().toString() :
                    level == 6 ? buyBinding.textviewSixLever.getText().toString() : buyBinding.textviewEightLever.getText().toString();
            lever = lever.replace("元", "");
            return Double.valueOf(lever);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

     /*
    界面数据处理部分
     */

    private void initUI() {

        // Resets the form. Limit price is checked before the eight-lever click so changeLeverUI
        // reads the typed price; that click runs before the amount is reset to 200 below, so its
        // figures use the old amount and are then replaced by the placeholders set here.
        buyBinding.radiobuttonLimitPrice.setChecked(true); //限价单被选中
        buyBinding.llEightLever.performClick();    //八倍比被选中

        buyBinding.textviewPrice.setText("最新市价");
        buyBinding.changePrice.setHintText("请输入价格");
        buyBinding.changePrice.setText("");
        buyBinding.changePrice.minValue = 0.01f;
        buyBinding.changePrice.point = 2;
        buyBinding.changePrice.minValueWarn = "价格最低为0.01元";
        buyBinding.changePrice.emptyValueWarn = "请输入价格";
        buyBinding.textviewSZ.setText("市值--元");
        buyBinding.changeAmount.setText("200");
        buyBinding.changePrice.setUnit("元");
        buyBinding.changePrice.setAmplitude(new BigDecimal(0.01f));
        buyBinding.changePrice.setInputType(8194);//inputType="numberDecimal"
        buyBinding.changeAmount.setHintText("请输入股数");
        // Amount is whole shares, at least 100, stepping one lot of 100.
        buyBinding.changeAmount.minValue = 100f;
        buyBinding.changeAmount.point = 0;
        buyBinding.changeAmount.minValueWarn = "股数最低为100";
        buyBinding.changeAmount.emptyValueWarn = "请输入股票数";
        buyBinding.changeAmount.setUnit("股");
        buyBinding.changeAmount.setAmplitude(new BigDecimal(100));
        buyBinding.changeAmount.setInputType(2);//inputType="number"
        buyBinding.textviewFiveLever.setText("--元");
        buyBinding.textviewSixLever.setText("--元");
        buyBinding.textviewEightLever.setText("--元");
        buyBinding.textviewUpPrice.setText("涨停--");
        buyBinding.textviewDownPrice.setText("跌停--");
        buyBinding.textviewSZ.setText("市值--元");
        buyBinding.textviewLimitPrice.setText("股价低于--元");
        buyBinding.textviewCash.setText("--元/交易日");
        // 80% is the profit share shown without a voucher; deselecting a voucher restores the same
        // text.
        buyBinding.textviewYLFC.setText("80%");
        buyBinding.textviewZHFWF.setText("--元");
        buyBinding.textviewTotalHua.setVisibility(View.GONE);
        buyBinding.textviewTotal.setText("--元");
        buyBinding.textviewBuy.setVisibility(View.VISIBLE);
        buyBinding.textviewNoTicket.setVisibility(View.GONE);
        buyBinding.textviewNoMoney.setVisibility(View.GONE);
        buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);

        // clear() resets through here, so dropping the stock stops polling and the quote rows
        // return to placeholders; vouchers are fetched again.
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initBuySellList();
        getTicket();


    }

    /**
     * Stop price: (price × shares × F + 0) / shares rounded half-up to two places, where F is the
     * level string from UserManager parsed as a number, so in effect price × F. Zero shares
     * returns 0 without touching formulaNotice, and a parse failure returns the input price
     * instead.
     */
    private double getZSX() {
        try {
            Double amount = Double.valueOf(buyBinding.changeAmount.getText());  //输入的股数
            if (amount != null && amount.doubleValue() != 0) {
                Double inputPrice = getInputPrice().doubleValue(); //输入的价格
                double zsx = getFloatSSWR((inputPrice * amount * Double.valueOf(UserManager.getLevelStr(level)) + Double.valueOf(0)) / Double.valueOf(amount));
                if (marketQuotation == null) {
                    formulaNotice = "";
                } else {
                    formulaNotice = getFormulaNotice(zsx, inputPrice, amount, 0, level);
                }
                return zsx;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInputPrice().doubleValue();
    }

    /**
     * Renders the stop-price formula with the actual numbers, e.g. price 10 and 200 shares give
     * "Z=(10.00*200*F+0.0-0)/200" with Z the stop price and F the parsed level string; the fee
     * argument is a double, so 0 prints as 0.0.
     */
    private String getFormulaNotice(double zsx, double inputPrice, double amount, double zhfwf, int level) {

        String notice = "";
        notice = DoubleUtil.format(zsx, 2) + "=(" + DoubleUtil.format(inputPrice, 2) + "*" + DoubleUtil.format(amount, 0) + "*" + Double.valueOf(UserManager.getLevelStr(level)) + "+" + zhfwf + "-0)/" + DoubleUtil.format(amount, 0);
        return notice;
    }

    /**
     * 获取当前选择的倍比值
     *
     * @return 当前倍比值
     */
    private Double getLevelFloat() {
        return UserManager.getLevelFloat(level);
    }

    /**
     * 获取当前选择的倍比字符串
     */
    private String getLevelStr() {
        return UserManager.getLevelStr(level);
    }

    /////////////////////////以下为输入框搜索显示模块
    /**
     * 输入实时判断并进行搜索及页面显示
     */
    private void processInput() {
        // Drives suggestions from the search text. With suggestions off it closes the popup and
        // returns; empty text opens the hot popup instead. Otherwise the hot popup closes and each
        // loaded stock is tested with inSide; a non-empty match list replaces stockBeans and the
        // adapter data and opens the popup, while no matches leave the previous list and popup as
        // they were.
        try {
            if (!showAdjustFlag) {
                AppLog.log("不展示建议选项");
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                return;
            }
            // Trimmed and lower-cased; String.contains is case-sensitive, so stored names, codes
            // and abbreviations match only where their letters are lower case too.
            String input = buyBinding.etSearch.getText().toString().trim().toLowerCase();  // 获取用户输入的文本
            if (TextUtils.isEmpty(input)) {
                try {
                    if (!adjustPopupWindow.isShowing()) {
                        if (goldStockList != null) {
                            if (goldStockList.size() > 0) {
                                adjustPopupWindow.showAsDropDown(buyBinding.layoutStock);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            buyBinding.imageEdittextDelete.setVisibility(View.VISIBLE);
            if (adjustPopupWindow != null) {
                if (adjustPopupWindow.isShowing()) {
                    adjustPopupWindow.dismiss();
                }
            }
            List<StockBean> allStock = StockManager.getInstance().getAllStock();
            List<MarketQuotationBean> beanList = new ArrayList<>();//与输入数据比对后的数据集合
            // Matching runs only once StockManager reports the full list loaded; until then no
            // suggestions appear.
            if (StockManager.getInstance().isHaveAllStock()) {
                AppLog.log(input + " 包含在上证深证 " + allStock.size());
                for (StockBean stock : allStock) {
                    AppLog.log("上证深证 " + stock.toString());
                    if (inSide(input, stock)) {
                        MarketQuotationBean m = new MarketQuotationBean();
                        m.stockName = stock.getSharesName();
                        m.stockCode = stock.getSharesCode();
                        // Here the display prefix comes from the stock's pinyin field, and the
                        // click handler upper-cases it in front of the code.
                        m.showStockCode = stock.getPinyin();
                        m.suspension.set(stock.getSuspension());
                        beanList.add(m);  //获取上证深证中符合输入的集合
                    }
                }
            }
            if (beanList != null && beanList.size() > 0) {
                stockBeans = beanList;
                adapter.setDataSource(beanList);
                adapter.notifyDataSetChanged();
                AppLog.log("上证深证包含 " + beanList.size());
                if (!popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(buyBinding.layoutStock);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
    * 判断输入的code或者名称是否在StockBean中
    * @param input 输入的code或者name
    * @param bean StockBean 模型对象
    * */
    private boolean inSide(String input, StockBean bean) {
        // True if the input is a substring of the name, code, abbreviation or, when present,
        // pinyin, checked in that order; e.g. "012" matches code "000123".
        if (bean.getSharesName().contains(input)) {
            return true;
        }
        if (bean.getSharesCode().contains(input)) {
            return true;
        }
        if (bean.getAbbreviation().contains(input)) {
            return true;
        }
        if (!TextUtils.isEmpty(bean.getPinyin())) {
            if (bean.getPinyin().contains(input)) {
                return true;
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void afterTextChanged(Editable s) {
        // Receives the search field's Editable; an empty field first resets the code and selection
        // labels, then suggestions and the selection check run.
        if (TextUtils.isEmpty(buyBinding.etSearch.getText())) {
            buyBinding.tvStockCode.setText("");
            buyBinding.imageEdittextDelete.setVisibility(View.INVISIBLE);
            buyBinding.textviewSelected.setText("还未选择任何股票");
            buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
        }
        processInput();
        checkInput(s.toString());
    }

    private void checkInput(String input) {
        // Keeps the selection consistent with the text: an empty field drops the stock and resets
        // the form through clear(); text differing from the chosen name, e.g. one character
        // deleted, also calls clear(), which drops marketQuotation and stops polling. With no
        // stock chosen, typing changes nothing here.
        try {
            if (TextUtils.isEmpty(input)) {
                marketQuotation = null;
                AppLog.log("数据为空,清空");
                clear();
                return;
            } else {
                if (marketQuotation != null) {
                    if (!marketQuotation.stockName.equals(input)) {  //与实际输入的数据不符
                        AppLog.log("stockName不相符,清空");
                        clear();
                        return;
                    } else if (marketQuotation.stockName.equals(input)) {

                        AppLog.log("合格没什么问题");

                    }
                } else {
                    AppLog.log("之前没选过或者正在重新输入");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        // View ids registered in initBinding are dispatched here; after a failed buy
        // textviewNoMoney gets its own listener, which replaces this route for it.
        switch (view.getId()){
            case R.id.layoutDJJ:
                try {
                    BaiduUtils.onEvent("Buy-vouchers","买入-选择代金券");
                    // Vouchers are fetched again on each tap so the picker reflects the latest
                    // list; an empty result clears the stored lists and shows 暂无可用.
                    TradeApi.getTicket(UserManager.getUserBean().userId, new Http.HttpBack<TicketDetailBean>() {
                        @Override
                        public void onSuccess(TicketDetailBean data) {

                            if (data.getData()!=null && data.getData().size()>0){
                                UserManager.setTicketXSData(data.getData());
                                UserManager.setTicketCZData(data.getData());

                                if (UserManager.getTicketXSData().size()>0){
                                    if (ticketDetail == null){
                                        buyBinding.textviewDJJ.setText(getCanUseVoucher());
                                        buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                                    }
                                    // setPosition passes the current selection before setData,
                                    // because setData marks the no-voucher row and the adapter
                                    // highlight from it; setData also reorders the list and stores
                                    // it back as UserManager.ticketXSData, which the loop below
                                    // and the callback index into.
                                    TicketSelectDialog dialog = new TicketSelectDialog(getContext());
                                    dialog.setPosition(selectedIndex);
                                    dialog.setData(UserManager.ticketXSData);
                                    // A selectedIndex of -2 means a voucher is held but its index
                                    // must be found again in the list as the dialog ordered it,
                                    // matched by id. If no entry matches, it stays -2.
                                    if (selectedIndex == -2){
                                        for (int i=0;i<UserManager.ticketXSData.size();i++){
                                            // Each match overwrites selectedIndex, so with
                                            // repeated ids the last one wins.
                                            if (ticketDetail.id.equals(UserManager.ticketXSData.get(i).id)){
                                                selectedIndex = i;
                                            }
                                        }
                                        dialog.setPosition(selectedIndex);
                                        dialog.adapter.setSelect(selectedIndex);
                                        dialog.adapter.notifyDataSetChanged();
                                    }
                                    dialog.setBack(new TicketBack() {
                                        @Override
                                        public void back(boolean isVisible, int position) {

                                            // Any voucher choice first hides the no-ticket warning
                                            // and brings back the buy button.
                                            try {
                                                if (buyBinding.textviewNoTicket.getVisibility() == View.VISIBLE){
                                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                AppLog.log("TicketSelectDialog position " + position);
                                                // Position -1 is the no-voucher row: the voucher is
                                                // dropped, labels return to their defaults and the
                                                // figures are rebuilt without it.
                                                if (position == -1){
                                                    ticketDetail = null;
                                                    buyBinding.textviewDJJ.setText("不使用代金券");
                                                    buyBinding.textviewYLFC.setText("80%");
                                                    buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                                                    buyBinding.textviewTotalHua.setVisibility(View.GONE);
                                                    try {
                                                        if (ticketDetail!=null){

                                                            Float molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                            Double total = molecular * getInputPrice() * 1d;
                                                            buyBinding.textviewFiveLever.setText(getFloatCeil(total/5) + "元");
                                                            buyBinding.textviewSixLever.setText(getFloatCeil(total/6) + "元");
                                                            buyBinding.textviewEightLever.setText(getFloatCeil(total/8) + "元");
                                                            return;
                                                        }else {
                                                            // With ticketDetail now null, lever cells, the daily
                                                            // cash of total × 0.002 rounded up, the fee and the
                                                            // total are recalculated, and changeLeverUI repaints
                                                            // the current lever so the voucher greying is
                                                            // cleared.
                                                            Float molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                            Double total = molecular * getInputPrice() * 1d;
                                                            buyBinding.textviewFiveLever.setText(getFloatCeil(total/5) + "元");
                                                            buyBinding.textviewSixLever.setText(getFloatCeil(total/6) + "元");
                                                            buyBinding.textviewEightLever.setText(getFloatCeil(total/8) + "元");

                                                            molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                            total = molecular * getInputPrice() * 1d;
                                                            buyBinding.textviewCash.setText(getFloatRound(total*0.002) + "元/交易日");
                                                            buyBinding.textviewZHFWF.setText(enableBuy?getFloatRound(getZHFWF()) +"元":"--元");
                                                            switch (level){
                                                                case 5:
                                                                    changeLeverUI(buyBinding.llFiveLever);
                                                                    buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/5) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                    break;
                                                                case 6:
                                                                    changeLeverUI(buyBinding.llSixLever);
                                                                    buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/6) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                    break;
                                                                case 8:
                                                                    changeLeverUI(buyBinding.llEightLever);
                                                                    buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/8) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                    break;
                                                            }
                                                        }
                                                        setBuyUi();
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }

                                                    return;
                                                }
                                                // The dialog's index refers to the reordered list
                                                // that setData stored in UserManager.ticketXSData,
                                                // so reading the same list here gets the row the
                                                // user tapped.
                                                ticketDetail = UserManager.ticketXSData.get(position);
                                                setTextviewDJJ();
                                                buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                                                try {
                                                    buyBinding.textviewYLFC.setText(DoubleUtil.format(100.0 - Double.valueOf(ticketDetail.profitDivide), 0) +"%");
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                return;
                                            }

                                            try {
                                                // Struck price: margin plus fee at the current
                                                // level, both rounded up; 2000 at lever 6 gives 334
                                                // + 10 = 344.
                                                Float molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                Double total = molecular * getInputPrice() * 1d;
                                                buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);

                                                buyBinding.textviewTotalHua.setText((getFloatRound(total / level)+ getFloatRound(getZHFWF())) +"");
                                                    buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {

                                                //前后状态切换UI开始

                                                setHaveTicketUI();

                                                // Same lever handling as for an intent voucher:
                                                // missing levers are greyed and listed in
                                                // disabledLevels, then the highest allowed lever is
                                                // selected through changeLeverUI.
                                                String[] split = ticketDetail.lever.split(",");
                                                Map<String,String> newLevels = new HashMap<>();
                                                for (String lever:split){
                                                    newLevels.put(lever,lever);
                                                }

                                                Map<String,String> levels = new HashMap<>();
                                                if (!newLevels.containsKey("5")){
                                                    levels.put("5","5");
                                                    buyBinding.llFiveLever.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_5_solid_f7f7f7));
                                                    buyBinding.textviewFiveLever.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                    buyBinding.textviewFiveLeverTag.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                }
                                                if (!newLevels.containsKey("6")){
                                                    levels.put("6","6");
                                                    buyBinding.llSixLever.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_5_solid_f7f7f7));
                                                    buyBinding.textviewSixLever.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                    buyBinding.textviewSixLeverTag.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                }
                                                if (!newLevels.containsKey("8")){
                                                    levels.put("8","8");
                                                    buyBinding.llEightLever.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_5_solid_f7f7f7));
                                                    buyBinding.textviewEightLever.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                    buyBinding.textviewEightLeverTag.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                }
                                                disabledLevels = levels;

                                                if (newLevels.containsKey("8")){
                                                    buyBinding.llEightLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                                                    buyBinding.textviewEightLever.setTextColor(Color.parseColor("#ffffff"));
                                                    buyBinding.textviewEightLeverTag.setTextColor(Color.parseColor("#ffffff"));
                                                    level = 8;
                                                    changeLeverUI(buyBinding.llEightLever);
                                                }else if (newLevels.containsKey("6")){
                                                    buyBinding.llSixLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                                                    buyBinding.textviewSixLever.setTextColor(Color.parseColor("#ffffff"));
                                                    buyBinding.textviewSixLeverTag.setTextColor(Color.parseColor("#ffffff"));
                                                    level = 6;
                                                    changeLeverUI(buyBinding.llSixLever);
                                                } else if (newLevels.containsKey("5")){
                                                    buyBinding.llFiveLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                                                    buyBinding.textviewFiveLever.setTextColor(Color.parseColor("#ffffff"));
                                                    buyBinding.textviewFiveLeverTag.setTextColor(Color.parseColor("#ffffff"));
                                                    level = 5;
                                                    changeLeverUI(buyBinding.llFiveLever);

                                                }

                                                // The total is set per level here from a float
                                                // product, before setHaveTicketUI at the end
                                                // replaces it with the voucher total.
                                                if (ticketDetail!=null){
                                                    try {
                                                        Float molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                        Float total = molecular * getInputPrice() * 1f;
                                                        AppLog.log("changeLeverUI textviewTotalHua " + level);
                                                        buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                                                        buyBinding.textviewTotalHua.setText((getFloatRound(total/level)+ getFloatRound(getZHFWF())) +"");
                                                        buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);

                                                        switch (level){
                                                            case 5:
                                                                buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/5.0) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                break;
                                                            case 6:
                                                                buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/6.0) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                break;
                                                            case 8:
                                                                buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/8.0) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                break;
                                                        }

                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        buyBinding.textviewLimitPrice.setText("股价低于" + getZSX()+"元");
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }

                                                //前后状态切换UI结束
                                                setBuyUi();
                                                // setHaveTicketUI runs last, so for voucher type 2
                                                // the total is margin plus fee minus the covered
                                                // fee, and for other types it is 0元.
                                                setHaveTicketUI();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                    dialog.show();
                                }else {
                                    buyBinding.textviewDJJ.setText("暂无可用");
                                    buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                                }
                            }else{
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
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Opens the rule page in WebActivity, passing the address and title as "URL" and
            // "TITLE" extras.
            case R.id.menu_right:
                BaiduUtils.onEvent("Buy-rule","买入-规则说明");
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("URL", Urls.RULE_URL);
                intent.putExtra("TITLE", "规则说明");
                startActivity(intent);
                break;
            // Fills the limit price with ystdIncome × 1.1 to two places, e.g. 10.00 gives 11.00,
            // and checks limit price so the field is visible. If ystdIncome does not parse,
            // maxPrice is used when present. Nothing happens before a quote arrives.
            case R.id.layoutZT:
            case R.id.textviewUpPrice:
                if (fiveBuySell!=null && !TextUtils.isEmpty(fiveBuySell.ystdIncome)){
                    try{
                        limitPriceInitFlag = false;
                        double ystdIncome = Double.parseDouble(fiveBuySell.ystdIncome);
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        buyBinding.changePrice.setText(DoubleUtil.format(ystdIncome*1.1d,2));
                    }catch (Exception e){
                        e.printStackTrace();
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        if (!TextUtils.isEmpty(fiveBuySell.maxPrice)){
                            buyBinding.changePrice.setText(fiveBuySell.maxPrice);
                        }
                    }
                }
                break;

            // Same for the 跌停 price, ystdIncome × 0.9 (10.00 gives 9.00), falling back to
            // minPrice.
            case R.id.layoutDT:
            case R.id.dttv:
            case R.id.dtname:
            case R.id.textviewDownPrice:
                if (fiveBuySell!=null && !TextUtils.isEmpty(fiveBuySell.ystdIncome)){
                    try{
                        limitPriceInitFlag = false;
                        double ystdIncome = Double.parseDouble(fiveBuySell.ystdIncome);
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        buyBinding.changePrice.setText(DoubleUtil.format(ystdIncome*0.9d,2));
                    }catch (Exception e){
                        e.printStackTrace();
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        if (!TextUtils.isEmpty(fiveBuySell.minPrice)){
                            buyBinding.changePrice.setText(fiveBuySell.minPrice);
                        }
                    }
                }
                break;
            // Copies the latest price into the limit-price field once a quote exists.
            case R.id.layoutZX:
                if (fiveBuySell!=null && !TextUtils.isEmpty(fiveBuySell.nowPrice)){
                    try{
                        limitPriceInitFlag = false;
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        buyBinding.changePrice.setText(fiveBuySell.nowPrice);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tvProtocol:
                ActivityJumpUtils.toWebViewActivity("策略合作协议"
                        , Constants.Url.URL_COOPERATION_AGREEMENT);
                break;
            // changeLeverUI may refuse a lever the voucher does not allow; the voucher label is
            // refreshed either way, and while a voucher is held getCanUseVoucher just returns the
            // label's current text.
            case R.id.llEightLever:
            case R.id.llFiveLever:
            case R.id.llSixLever:
            {
                changeLeverUI(view);
                buyBinding.textviewDJJ.setText(getCanUseVoucher());
            }

            break;
            // Empties the search field and re-enables suggestions for the next typing.
            case R.id.imageEdittextDelete:
                buyBinding.etSearch.setText("");
                showAdjustFlag = true;
                break;
            // Recharge prompts open RechargeActivity only when UserManager.isLoginAndJump()
            // returns true.
            case R.id.textviewNoMoney:
            case R.id.textviewNoMoneyFirst:
            case R.id.textviewNoTicket:
                if(UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(RechargeActivity.class);
                }
                break;
            case R.id.textviewBuy:
                {
                    BaiduUtils.onEvent("Buy-buybutton","买入-买入按钮");

                    // This uses isLogin rather than isLoginAndJump, and a logged-out tap returns
                    // at once.
                    if(!UserManager.isLogin()) {
                        return;
                    }

                    if (marketQuotation==null){
                        ToastUtils.showShort("请检索后选择合适的股票");
                        return;
                    }

                    try {
                        // The amount must be whole lots: 250 shows a toast, is cut to 200 and the
                        // tap ends without ordering, so the user taps again to submit.
                        if (Float.valueOf(buyBinding.changeAmount.getText())%100!=0){
                            ToastUtils.showShort("股数输入有误，请输入100的整数倍");
                            int shu = (int) (Float.valueOf(buyBinding.changeAmount.getText())/100);
                            buyBinding.changeAmount.setText((shu * 100) +"");

                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The plain buy path takes its user id from Urls.getMobile(), while the
                    // voucher path uses UserManager's user bean.
                    String userId = Urls.getMobile();

                    String price;
                    boolean marketPrice = false;
                    // Limit orders send the typed price; market orders send the latest quote
                    // price, or getMarketPrice's placeholder text when no quote has arrived.
                    if(buyBinding.radiobuttonLimitPrice.isChecked()){
                        price = buyBinding.changePrice.getText().trim();
                    }else{
                        price = getMarketPrice();
                        marketPrice = true;
                    }

                    String amount = buyBinding.changeAmount.getText().trim();
                    // "0" marks a limit order and "1" a market order, on both paths.
                    String priceType = buyBinding.radiobuttonLimitPrice.isChecked()?"0":"1";

                    // Vouchers of any type other than "2" go through buyTicket; type "2" and no
                    // voucher go through buy, which attaches the type-2 voucher ids.
                    if (ticketDetail!=null && !TextUtils.equals(ticketDetail.voucherType,"2")) {

                        try {
                            // Arguments in order: user id, voucherId, stock code, stock name,
                            // amount, input price, voucher row id, profitDivide, stop price, price
                            // type and level; buyTicket forwards them to the presenter in the same
                            // order.
                            buyTicket(UserManager.getUserBean().userId, ticketDetail.voucherId, marketQuotation.stockCode,marketQuotation.stockName, amount
                                    , String.valueOf(getInputPrice()), ticketDetail.id
                                    ,ticketDetail.profitDivide,String.valueOf(getZSX()), buyBinding.radiobuttonLimitPrice.isChecked()?"0":"1", String.valueOf(level));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Arguments in order: user id, stock code, price, amount, price type,
                        // level and the market-price flag; buy forwards the first six to the
                        // presenter in this order and uses the flag only for the success dialog.
                        buy(userId, stockCode, price, amount, priceType,String.valueOf(level),marketPrice);
                    }
                }

                break;
            case R.id.layoutLimitTips:
            {
                // getZSX is called first to refresh formulaNotice for the current price, amount
                // and level; setFormula also picks the stop-loss wording from level.
                TradeLimitDialog tradeLimitDialog = new TradeLimitDialog(this);
                try {
                    getZSX();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(formulaNotice)){
                    tradeLimitDialog.setFormula(formulaNotice);
                }else {
                    tradeLimitDialog.setFormula("止损价=（买入均价*持仓股数*" + getLevelStr() + "+延期服务费-追加保证金）/持仓股数");
                }
                tradeLimitDialog.show();
            }
            break;
        }
    }

    int selectedPosition = -1;

    /**
     * Voucher label by type: "0" offsets market value, "1" margin, "2" the service fee, each with
     * the face value. Other types leave the label unchanged.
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
     * With a voucher held, returns the label as it stands. Otherwise counts usable vouchers: type
     * 0 needs face ≥ market value, type 1 needs face ≥ total minus fee, other types always count.
     * E.g. total 260元 with fee 9.8 leaves 250.2, so a type-1 voucher of 300 counts. A placeholder
     * total such as "--元" fails to parse and the result is 暂无可用.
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
     * Redraws cash, fee and total for a held voucher; ticketDetail must be non-null, and every
     * call site sets or checks it first. Type 2 shows the full fee and subtracts dj, the fee
     * rounded up and capped at face value: 2000 at lever 8 with face 5 gives 250 + 10 − 5 = 255元,
     * with face 20 gives 250 + 10 − 10 = 250元. Other types show 0 for fee and total.
     */
    private void setHaveTicketUI() {
        buyBinding.textviewCash.setText("0元/交易日");
        if (TextUtils.equals(ticketDetail.voucherType, "2")) {
            long dj = 0;
            if (getZHFWF() < Double.valueOf(ticketDetail.faceValue)) {
                dj = getFloatRound(getZHFWF());
            } else {
                dj = getFloatRound(Double.valueOf(ticketDetail.faceValue));
            }
            buyBinding.textviewZHFWF.setText(getFloatRound(getZHFWF(false)) + "元");
            Float inputAmount = Float.valueOf(buyBinding.changeAmount.getText());
            Double invest = Double.valueOf(inputAmount * getInputPrice());
            switch (level) {
                case 5:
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
     * Latest quote price as text, or a placeholder that no number parser accepts while there is no
     * quote.
     */
    private String getMarketPrice() {
        if (fiveBuySell != null && !TextUtils.isEmpty(fiveBuySell.nowPrice)) {
            return fiveBuySell.nowPrice;
        } else {
            return "最新市价--元";
        }
    }

    /**
     * Price used by every calculation: the typed limit price, with an empty field read as 0, or
     * the latest quote for market orders. Any parse failure, including the market placeholder,
     * returns 1.
     */
    private Float getInputPrice() {
        try {
            if (buyBinding.radiobuttonLimitPrice.isChecked()) {
                return Float.valueOf(TextUtils.isEmpty(buyBinding.changePrice.getText().trim()) ? "0" : buyBinding.changePrice.getText().trim());
            } else {
                return Float.valueOf(getMarketPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1F;
    }

    @Override
    protected void handleMessage3(MessageEvent event) {
        super.handleMessage3(event);
        if (TextUtils.equals(event.tag, "BUY_COMMEND_STOCK")) {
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
        // Gates and submits a plain order: check() and, with a voucher, checkTicket() must pass.
        // The market state is then fetched: "true" orders at once, "false" orders only after the
        // user confirms in TradeOpenCloseDialog, and a failed lookup orders anyway. Any other
        // reply only hides the loading dialog.
        if (!check()) {
            return;
        }
        if (ticketDetail != null) {
            if (!checkTicket()) {
                return;
            }
        }
        showLoadingDialog();

        // Only a type-2 voucher is attached to a plain order; its voucherId and row id become the
        // coupon arguments, otherwise both stay null.
        String couponId = null;
        String couponCodeNoAll = null;
        if (ticketDetail != null) {
            if (TextUtils.equals(ticketDetail.voucherType, "2")) {
                couponId = ticketDetail.voucherId;
                couponCodeNoAll = ticketDetail.id;
            }
        }

        // Final copies so the anonymous callbacks can capture them; the originals are reassigned
        // above and so are not effectively final.
        final String finalCouponId = couponId;
        final String finalCouponCodeNoAll = couponCodeNoAll;
        TradeApi.getOpenClose(new Http.HttpBack<TradeStatusBean>() {
            @Override
            public void onSuccess(TradeStatusBean bean) {
                hintLoadingDialog();
                if (bean != null && !TextUtils.isEmpty(bean.data) && bean.data.equals("true")) {//为true表示市场是开启状态
                    mPresenter.buy(userId, stockCode, entrustPriceType, entrustPrice, entrustAmount, stockAccountId, finalCouponId, finalCouponCodeNoAll, new Http.HttpBack<TradeBuySellBean>() {
                        @Override
                        public void onSuccess(TradeBuySellBean bean) {
                            // The success dialog shows the stock name, the amount text and the
                            // input price, creating the response data bean when it is missing;
                            // isDialog, the market-price flag from the buy button, makes it show
                            // 市价 instead of the price.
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
                                    // The buy button is hidden and textviewNoMoney gets its own
                                    // listener, replacing the handleClick route;
                                    // checkFirstRecharge then decides which recharge prompt shows.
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
                            // Only a confirmed dialog places the order; cancelling leaves the form
                            // as it is.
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

            @Override
            public void onFailed(String error) {
                hintLoadingDialog();
                // If the market state cannot be read, the order is still sent.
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
        // Same gating and market-state handling as buy, but the order goes through the presenter's
        // voucher call. On success the dialog bean is built from the screen's stock name, amount
        // and input price, and the one-argument setBean shows the price in 元.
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
        // Validates before ordering: a stock is chosen, the search text is non-empty, a limit
        // order has a price and an amount is present, each failure showing a toast and returning
        // false. It also refreshes marketValue; if that parse throws, the catch falls through and
        // the check still returns true.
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
            // A type-0 voucher must cover the market value: face 1000 against 200 shares at 10.00
            // (2000) fails, hides the buy button and shows the no-ticket warning.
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
            // The selected lever must appear in the voucher's lever list.
            if (!(insideLevel(ticketDetail.lever, level))) {
                ToastUtils.showShort("当前代金券不适用于当前杠杆");
                return false;
            }
        }

        return true;
    }

    private boolean insideLevel(String lever, int level) {
        // Exact string match on each comma-separated part: "5,8" accepts level 8 but not 6.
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

    private double getSZ() {
        // Market value for voucher checks: shares × input price kept to two places, or 0 when the
        // amount does not parse.
        try {
            Float inputAmount = Float.valueOf(buyBinding.changeAmount.getText());
            Double invest = Double.valueOf(inputAmount * getInputPrice());
            return getFloat(invest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 切换杠杆显示的UI
     *
     * @param view
     */
    @SuppressLint("SetTextI18n")
    private void changeLeverUI(View view) {
        // Applies a lever tap. A lever in disabledLevels while a voucher is held shows a toast and
        // returns before anything changes. Otherwise the tapped lever is highlighted, the others
        // reset, level is set, the stop price and buy state refresh, and the total is recomputed
        // below.
        switch (view.getId()) {
            case R.id.llFiveLever:
                BaiduUtils.onEvent("Buy-5leverage", "买入-5倍杠杆");
                if (ticketDetail != null && disabledLevels.containsKey("5")) {
                    ToastUtils.showShort("当前代金券不适用于5倍杠杆");
                    return;
                }
                buyBinding.llFiveLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                buyBinding.textviewFiveLever.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.textviewFiveLeverTag.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.llSixLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewSixLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewSixLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                buyBinding.llEightLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewEightLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewEightLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                level = 5;
                buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
                setBuyUi();
                break;
            case R.id.llSixLever:
                BaiduUtils.onEvent("Buy-6leverage", "买入-6倍杠杆");
                if (ticketDetail != null && disabledLevels.containsKey("6")) {
                    ToastUtils.showShort("当前代金券不适用于6倍杠杆");
                    return;
                }
                buyBinding.llFiveLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewFiveLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewFiveLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                buyBinding.llSixLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                buyBinding.textviewSixLever.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.textviewSixLeverTag.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.llEightLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewEightLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewEightLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                level = 6;
                buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
                setBuyUi();
                break;
            case R.id.llEightLever:
                BaiduUtils.onEvent("Buy-8leverage", "买入-8倍杠杆");
                if (ticketDetail != null && disabledLevels.containsKey("8")) {
                    ToastUtils.showShort("当前代金券不适用于8倍杠杆");
                    return;
                }
                buyBinding.llFiveLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewFiveLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewFiveLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                buyBinding.llSixLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewSixLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewSixLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                buyBinding.llEightLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                buyBinding.textviewEightLever.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.textviewEightLeverTag.setTextColor(Color.parseColor("#ffffff"));
                level = 8;
                buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
                setBuyUi();
                break;
            // Other view ids change no lever but still run the recalculation below.
            default:
                break;
        }
        // With a voucher the struck price and voucher totals are redrawn and the method returns
        // early, skipping the stop-price refresh at the end, which the lever cases above already
        // did.
        try {
            if (ticketDetail != null) {
                Float stockProDouble;
                Float showStock;
                Float type;
                try {
                    //数量
                    showStock = Float.valueOf(buyBinding.changeAmount.getText());
                    stockProDouble = getInputPrice();
                    type = stockProDouble * showStock;
                    AppLog.log("changeLeverUI textviewTotalHua " + level);
                    buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                    buyBinding.textviewTotalHua.setText("" + (getFloatRound(type / level) + getFloatRound(getZHFWF())));
                    buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    setBuyUi();
                    setHaveTicketUI();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (ticketDetail != null) {
                setBuyUi();
                return;
            } else {
                //数量
                Float showStock = Float.valueOf(buyBinding.changeAmount.getText());
                Float stockProDouble = getInputPrice();
                Float type = stockProDouble * showStock;
                String stImg;
                // Without a voucher the total is the margin at the level plus the fee, e.g. 2000
                // at lever 8 gives 250 + 10 = 260元, or --元 while the stock is suspended.
                switch (level) {
                    case 8:
                        stImg = (enableBuy ? ((getFloatCeil(type / 8d)) + getFloatRound(getZHFWF())) + "元" : "--元");
                        buyBinding.textviewTotal.setText(stImg);
                        break;
                    case 6:
                        stImg = (enableBuy ? ((getFloatCeil(type / 6d)) + getFloatRound(getZHFWF())) + "元" : "--元");
                        buyBinding.textviewTotal.setText(stImg);
                        break;
                    case 5:
                        stImg = (enableBuy ? ((getFloatCeil(type / 5d)) + getFloatRound(getZHFWF())) + "元" : "--元");
                        buyBinding.textviewTotal.setText(stImg);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Stop price again, now that level and the amount are current; a held voucher skips
            // this through the early return.
            buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置黄金代金券购买股票
     *
     * @param voucherBuyStockBean
     */
    @Override
    public void setRecommendStock(VoucherBuyStockBean voucherBuyStockBean) {
        // Takes a recommended stock from the presenter, keeps the bean for a later
        // BUY_COMMEND_STOCK event and selects the stock like a hot-stock pick; tvStockCode shows
        // the bare code, suggestions stay off, and the affordable-share preset state is not reset.
        this.voucherBuyStockBean = voucherBuyStockBean;
        toggleKeyboard(false);
        marketQuotation = new MarketQuotationBean();
        marketQuotation.stockName = voucherBuyStockBean.sharesName;
        marketQuotation.stockCode = voucherBuyStockBean.sharesCode;
        marketQuotation.showStockCode = voucherBuyStockBean.origin;
        showAdjustFlag = false;//关闭监控更改行情开关
        initEditPrice = true;//初始化编辑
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
            buyBinding.tvStockCode.setText(marketQuotation.stockCode);
            buyBinding.imageEdittextDelete.setVisibility(View.VISIBLE);
            buyBinding.textviewSelected.setText("已选择 " + marketQuotation.stockName + " " + (marketQuotation.showStockCode.toUpperCase())
                    + marketQuotation.stockCode);
            buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.log("异常 " + e.toString());
        }
        if (ticketDetail != null) {
            setHaveTicketUI();
        }
        buyBinding.etSearch.setSelection(buyBinding.etSearch.getText().length());
        if (adjustPopupWindow != null && adjustPopupWindow.isShowing()) {
            adjustPopupWindow.dismiss();
        }
        showAdjustFlag = false;
        stockCode = marketQuotation.stockCode;
        showMarket();
    }

    @Override
    public void goldVoucherBuySuccess(String type) {
        // Shows the fourth guide dialog, passing the type through its "TYPE" argument.
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        TradeBuyGuideFourDialog dialog = new TradeBuyGuideFourDialog();
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 代金券处理
     *
     * @return
     */
    private Double getZHFWF() {
        try {
            // Service fee: principal × 0.0049 kept to two places, e.g. 2000 gives 9.8; 0 with a
            // voucher of any type other than "2". The float constant widens to double for the
            // product. A null principal throws on unboxing and the method returns null, so callers
            // that unbox the result throw into their own catch.
            if (ticketDetail == null || TextUtils.equals(ticketDetail.voucherType, "2")) {
                return getFloat(getCLBJ() * 0.0049f);
            } else {
                return 0d;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取征收服务费。
     *
     * @param isBuy
     * @return
     */
    private Double getZHFWF(boolean isBuy) {
        try {
            // true behaves like getZHFWF(); false returns the full fee whatever the voucher, which
            // setHaveTicketUI uses to show the fee before the voucher's part is subtracted.
            if (isBuy) {      //交易。
                if (ticketDetail == null || TextUtils.equals(ticketDetail.voucherType, "2")) {
                    return getFloat(getCLBJ() * 0.0049f);
                } else {
                    return 0d;
                }
            } else {      //买一金额。
                return getFloat(getCLBJ() * 0.0049f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按100股计算综合服务费，代金券类型不为2时为0
     *
     * @return
     */
    private Double getZHFWFOne() {
        try {
            if (ticketDetail == null || TextUtils.equals(ticketDetail.voucherType, "2")) {
                // Fee for one lot: the principal is the input price × 100, e.g. 10.00 gives 1000
                // and a fee of 4.9; caculateCanbuy adds it, rounded up, to each lot's cost.
                return getFloat(getCLBJ(100f) * 0.0049f);
            } else {
                return 0d;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 减少除不尽小数点位数，重新赋值
     *
     * @param d
     * @return
     */
    private double getFloat(Double d) {
        try {
            // Keeps two decimals by formatting with DoubleUtil and parsing back; if that fails the
            // value is rounded up to a whole number.
            return Double.parseDouble(DoubleUtil.format(d, 2));
        } catch (Exception e) {
            e.printStackTrace();
            return Math.ceil(d);
        }
    }

    /**
     * 减少除不尽小数点位数，重新赋值 四舍五入
     *
     * @param d
     * @return
     */
    private double getFloatSSWR(Double d) {
        try {
            BigDecimal b = new BigDecimal(d);
            // Half-up rounding to two places: 8.8049 gives 8.80 and 8.806 gives 8.81.
            return b.setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return Math.ceil(d);
        }
    }

    /**
     * 减少除不尽小数点位数，重新赋值
     *
     * @param d
     * @return
     */
    private long getFloatRound(double d) {
        try {
            // Rounds up to a whole number: 9.8 gives 10, 9.0 stays 9, -0.5 gives 0.
            return (long) Math.ceil(d);
        } catch (Exception e) {
            e.printStackTrace();
            return (long) d;
        }
    }

    private long getFloatCeil(double d) {
        AppLog.log("getFloatCeil value " + d);
        // Rounds to four decimals first so float noise does not push a whole value up:
        // 250.00000003 becomes 250.0000 and stays 250, where a bare ceiling would give 251. Values
        // still fractional, e.g. 333.3333, are rounded up to 334.
        d = Double.parseDouble((DoubleUtil.format(d, 4)));
        if (isNumber1(d)) {
            return Long.parseLong(DoubleUtil.format(d, 0));
        }
        return getFloatRound(d);
    }

    /**
     * 判断一个double类型的数字是不是整数
     *
     * @param num
     * @return
     */
    public static boolean isNumber1(double num) {
        // Whole when the int cast loses nothing; values beyond the int range saturate in the cast
        // and report false, and getFloatCeil then rounds them up, which leaves a whole value
        // unchanged.
        if ((int) num == num) {
            AppLog.log("value " + num + "是整数");
            return true;
        } else {
            AppLog.log("value " + num + "不是整数");
            return false;
        }
    }

    //保留scale位小数，向上取整
    public static double getCeil(double number, int scale) {
        // Rounds toward positive infinity at the given scale, starting from the decimal string so
        // the binary expansion of the double is not used: 1.231 at scale 2 gives 1.24, -1.239
        // gives -1.23.
        BigDecimal b1 = new BigDecimal(String.valueOf(number));
        BigDecimal b2 = BigDecimal.ONE;
        return b1.divide(b2, scale, BigDecimal.ROUND_CEILING).doubleValue();
    }

    /**
     * 成交本金
     *
     * @return
     */
    private Double getCLBJ() {
        try {
            //数量
            Float showStock = Float.valueOf(buyBinding.changeAmount.getText());

            // Principal: shares × input price, multiplied in float and kept to two places; null is
            // returned when the amount does not parse.
            return getFloat((double) (getInputPrice() * showStock));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Double getCLBJ(Float price) {
        try {
            // Multiplies the input price by the given value, kept to two places; the caller in
            // getZHFWFOne passes 100f, one lot.
            return getFloat((double) (getInputPrice() * price));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    int index = -1;

    private void getMarket(String stockCode) {
        try {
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
            // Fetches the quote for the code; onSuccess uses only the first entry, which becomes
            // fiveBuySell. An empty list throws on get(0) and is caught, leaving the previous
            // quote and rows.
            TradeApi.getMarket(stockCode, new Http.HttpBack<TradeFiveBuySellBean>() {
                @Override
                public void onSuccess(TradeFiveBuySellBean bean) {
                    try {
                        List<TradeFiveBuySellDataBean> data = bean.getData();
                        AppLog.log("getMarket 返回 " + data.size() + data.get(0).toString());
                        TradeFiveBuySellDataBean buySellDataBean = data.get(0);
                        fiveBuySell = buySellDataBean;
                        List<FiveSpeedBean> buySpeedList = new ArrayList<>();
                        List<FiveSpeedBean> sellSpeedList = new ArrayList<>();
                        FiveSpeedBean speedBean = new FiveSpeedBean();
                        // A suspended stock disables the buy button and sets enableBuy false,
                        // which makes the fee and total texts show --元.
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
                            // The ask list starts with a 涨停 row at ystdIncome × 1.1 to two places
                            // (10.00 gives 11.00), or maxPrice when ystdIncome does not parse.
                            double aDouble = Double.parseDouble(buySellDataBean.ystdIncome);
                            FiveSpeedBean bean1 = new FiveSpeedBean();
                            bean1.name = "涨停";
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
                        // Ask rows follow from 卖5 down to 卖1, then the latest price, the same
                        // order as initBuySellList's placeholders with the two extra rows added.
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
                            // Price fill rule for limit orders: until the user has set a price,
                            // every poll writes sell-one; afterwards only an empty field is
                            // filled.
                            if (limitPriceInitFlag && buyBinding.radiobuttonLimitPrice.isChecked()) {
                                buyBinding.changePrice.setText(buySellDataBean.sellOne);
                            } else if (buyBinding.radiobuttonLimitPrice.isChecked() && TextUtils.isEmpty(buyBinding.changePrice.getText())) {
                                buyBinding.changePrice.setText(buySellDataBean.sellOne);
                            }

                            // The guide runs once: the flag is cleared before the dialog shows, so
                            // later polls skip it. The dialog gets the stock, sell-one and a
                            // suggested amount, which is also written to the amount field.
                            boolean isShowGuide = SPUtils.getInstance().getBoolean("TRADEBUYACTIVITY_IS_SHOW_GUIDE_DIALOG", false);
                            if (isShowGuide) {
                                SPUtils.getInstance().put("TRADEBUYACTIVITY_IS_SHOW_GUIDE_DIALOG", false);

                                TradeBuyGuideOneDialog tradeBuyGuideOneDialog = new TradeBuyGuideOneDialog();
                                tradeBuyGuideOneDialog.setStockName(marketQuotation.stockName);
                                tradeBuyGuideOneDialog.setStockCode(marketQuotation.stockCode);
                                tradeBuyGuideOneDialog.setStockMoney(buySellDataBean.sellOne);

                                // whole lots of 100 shares affordable with 2000
                                int tmpB = (int) (2000.0 / Double.valueOf(buySellDataBean.sellOne) / 100.0) * 100;
                                // E.g. sell-one 12.50: 2000 / 12.5 / 100 = 1.6, truncated to 1, so
                                // 100 shares; any sell-one above 20 gives 0.
                                tradeBuyGuideOneDialog.setStockCount(tmpB + "");
                                tradeBuyGuideOneDialog.show(getSupportFragmentManager(), "");
                                buyBinding.changeAmount.setText(tmpB + "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Bid rows run from 买1 to 买5, then a 跌停 row at ystdIncome × 0.9 to two
                        // places, or minPrice.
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
                            // The up and down labels use the same × 1.1 and × 0.9 rule as the
                            // rows, with maxPrice and minPrice as fallback.
                            double aDouble = Double.parseDouble(buySellDataBean.ystdIncome);
                            buyBinding.textviewUpPrice.setText("涨停" + DoubleUtil.format(aDouble * 1.1, 2));
                            buyBinding.textviewDownPrice.setText("跌停" + DoubleUtil.format(aDouble * 0.9, 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                            buyBinding.textviewUpPrice.setText("涨停" + buySellDataBean.maxPrice);
                            buyBinding.textviewDownPrice.setText("跌停" + buySellDataBean.minPrice);
                        }
                        // Market orders price off the quote, so each poll recomputes the figures
                        // here.
                        if (buyBinding.radiobuttonMarketPrice.isChecked()) {
                            Float amount = Float.valueOf(buyBinding.changeAmount.getText());
                            Double tmp = (double) (getInputPrice() * amount);
                            if (ticketDetail != null) {
                                buyBinding.textviewFiveLever.setText(String.valueOf(getFloatCeil(tmp / 5d)) + "元");
                                buyBinding.textviewSixLever.setText(String.valueOf(getFloatCeil(tmp / 6d)) + "元");
                                buyBinding.textviewEightLever.setText(String.valueOf(getFloatCeil(tmp / 8d)) + "元");
                                // With a voucher, only the lever cells refresh and the callback
                                // returns here.
                                return;
                            } else {
                                buyBinding.textviewFiveLever.setText(String.valueOf(getFloatCeil(tmp / 5d)) + "元");
                                buyBinding.textviewSixLever.setText(String.valueOf(getFloatCeil(tmp / 6d)) + "元");
                                buyBinding.textviewEightLever.setText(String.valueOf(getFloatCeil(tmp / 8d)) + "元");
                            }
                            if (ticketDetail != null) {
                                buyBinding.textviewCash.setText("0元/交易日");
                            } else {
                                // Daily cash is total × 0.002 rounded up, e.g. 2000 gives 4.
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
                            // Market value is refreshed last, then setBuyUi judges funds against
                            // the new total.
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
                    // Failures are only logged; fiveBuySell and the rows keep the previous quote
                    // until a later poll succeeds.
                    AppLog.log(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMarket() {
        try {
            showMarket = true;
            // The flag is set even without a stock code, but no timer starts until stockCode is
            // set.
            if (TextUtils.isEmpty(stockCode)) return;
            try {
                if (timer != null) {
                    timer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new Timer each time, since a cancelled one cannot schedule again. schedule with a
            // period is fixed-delay: the first tick comes at once and each later one 3000 ms after
            // the previous one actually ran.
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

    private void stopMarket() {
        try {
            // Same stop as onPause: clears the flag and cancels the timer.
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
            // Refreshes the stored voucher lists; with no voucher held the label shows how many
            // are usable, otherwise the held voucher's label stays. Empty data or failure shows
            // 暂无可用. A missing user bean throws inside the try and nothing changes.
            TradeApi.getTicket(UserManager.getUserBean().userId, new Http.HttpBack<TicketDetailBean>() {
                @Override
                public void onSuccess(TicketDetailBean bean) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        UserManager.setTicketXSData(bean.getData());
                        UserManager.setTicketCZData(bean.getData());

                        if (UserManager.getTicketXSData().size() == 0) {
                            buyBinding.textviewDJJ.setText("暂无可用");
                            buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                        } else {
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

    private void initBuySellList() {
        try {
            // Placeholder rows before any quote: bids 买1 to 买5, asks 卖5 to 卖1, price and volume "—
            // —", which the row click listeners ignore.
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
            // Available funds are amount plus vouAmount, kept to two places and stored as
            // amountMoney; setBuyUi runs afterwards because the buy button, recharge prompts and
            // affordable shares depend on them. A failure changes nothing.
            TradeApi.getAccount(new Http.HttpBack<TradeFundBean>() {
                @Override
                public void onSuccess(TradeFundBean bean) {
                    try {
                        if (bean != null) {
                            tradeFundBean = bean;
                            // E.g. amount "1000.5" and vouAmount "200" give 1200.5.
                            double aDouble = Double.parseDouble(bean.data.getAmount()) + Double.parseDouble(bean.data.getVouAmount());
                            aDouble = Double.valueOf(DoubleUtil.format(aDouble, 2));
                            amountMoney = aDouble + "";
                            buyBinding.tvCapital.setText(Html.fromHtml("<font size=\"10sp\" color=\"#9aa3ae\">可用资金</font><font size=\"10sp\" color=\"#555a60\">" + aDouble + "元" + "</font>"));
                        }
                        setBuyUi();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_buy;
    }

    @Override
    public String getPageName() {
        return "买入";
    }

    /**
     * BaseAdapter for the hot-stock grid; each cell shows a share name. The list is replaced
     * through setBuySells, and the caller then calls notifyDataSetChanged.
     */
    public class Adjustdapter extends BaseAdapter {
        private class AdjustHolder {
            public TextView textview_stock;
        }

        private Activity context;
        private List<HttpGoldStockBean.ListBean> buySells = new ArrayList<>();

        public void setBuySells(List<HttpGoldStockBean.ListBean> buySells) {
            this.buySells = buySells;
        }

        public Adjustdapter(Activity context, List<HttpGoldStockBean.ListBean> buySells) {
            this.context = context;
            this.buySells = buySells;
        }

        @Override
        public int getCount() {
            return buySells.size();
        }

        @Override
        public Object getItem(int position) {
            return buySells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                AdjustHolder holder;
                // Recycled cells keep their holder in the view tag, so findViewById runs only when
                // a cell is first inflated.
                if (convertView != null) {
                    holder = (AdjustHolder) convertView.getTag();
                } else {
                    holder = new AdjustHolder();
                    // Inflated with a null parent, so layout_ attributes on the item's root view
                    // are not applied.
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_adjust_item, null);
                    holder.textview_stock = (TextView) convertView.findViewById(R.id.textview_stock);
                    convertView.setTag(holder);
                }
                HttpGoldStockBean.ListBean buySellBean = buySells.get(position);
                holder.textview_stock.setText(buySellBean.getSharesName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }


    }

    /**
     * Voucher picker rows. Its own selectedIndex shadows the activity's field inside this class
     * and marks the highlighted row; rows a voucher cannot cover are greyed and their taps
     * refused.
     */
    public class TicketSelectAdapter extends CommonBindingRecycleAdapter<TicketDetailDataBean> {

        int selectedIndex = 0;

        public TicketSelectAdapter(Context context, int modelId, int variableId) {
            super(context, modelId, variableId);

        }

        public void setSelect(int s) {
            selectedIndex = s;
        }

        private TicketBack back;

        public void setBack(TicketBack back) {
            this.back = back;
        }

        @Override
        public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, final int position) {
            AdapterTicketSelectBinding adapterBinding = (AdapterTicketSelectBinding) holder.binding;
            final TicketDetailDataBean detailDataBean = getDataSource().get(position);

            adapterBinding.price.setText(detailDataBean.faceValue);
            adapterBinding.name.setText(detailDataBean.getAliasVoucher());
            try {
                Date date = new Date();
                // outDate is read as epoch milliseconds and shown as yyyy-MM-dd; an unparsable
                // value leaves the date view as it was.
                date.setTime(Long.parseLong(detailDataBean.outDate));
                adapterBinding.date.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
            } catch (Exception e) {
                e.printStackTrace();
            }

            adapterBinding.type.setText(detailDataBean.voucherTypeMsg);

            //选择状态
            if (selectedIndex == position) {
                // The row equal to selectedIndex is highlighted; -1 or -2 highlight none.
                adapterBinding.layoutCheck.setBackgroundResource(R.drawable.shape_radius_8_stroke_3483eb_05);
                adapterBinding.select.setVisibility(View.VISIBLE);
            } else {
                adapterBinding.select.setVisibility(View.INVISIBLE);
                adapterBinding.layoutCheck.setBackgroundResource(R.drawable.shape_radius_8_stroke_cccccc_05);
            }

            // Rows are recycled, so the usable style is restored on every bind before the greying
            // checks below.
            adapterBinding.tvNoUse.setVisibility(View.GONE);
            adapterBinding.name.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            adapterBinding.price.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_3483eb));
            adapterBinding.type.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            adapterBinding.date.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            adapterBinding.tvMoneyIcon.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_3483eb));

            // Type 0 is greyed when market value exceeds face, type 1 when the selected lever's
            // margin does, e.g. margin 250 against face 300 stays usable. Other types are never
            // greyed.
            if (TextUtils.equals(detailDataBean.voucherType, "0")) {
                //实现金钱券不可选
                if (getSZ() > Double.valueOf(detailDataBean.faceValue)) {
                    //不可用
                    adapterBinding.tvNoUse.setVisibility(View.VISIBLE);
                    adapterBinding.layoutCheck.setBackgroundResource(R.drawable.shape_radius_8_stroke_ededed_05);
                    adapterBinding.name.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.price.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.type.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.date.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.tvMoneyIcon.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                }
            } else if (TextUtils.equals(detailDataBean.voucherType, "1")) {
                //实现体验券不可选
                if (Double.valueOf(getTicketJudgeMoney()) > Double.valueOf(detailDataBean.faceValue)) {
                    //不可用
                    adapterBinding.tvNoUse.setVisibility(View.VISIBLE);
                    adapterBinding.layoutCheck.setBackgroundResource(R.drawable.shape_radius_8_stroke_ededed_05);
                    adapterBinding.name.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.price.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.type.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.date.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.tvMoneyIcon.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                }
            }


            // A tap repeats the same test: an uncovered voucher shows 金额不足 and is ignored;
            // otherwise the row becomes selected, the callback gets its position and the list
            // redraws.
            adapterBinding.layoutCheck.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (TextUtils.equals(detailDataBean.voucherType, "0")) {
                        //实现金钱券不可选
                        if (getSZ() > Double.valueOf(detailDataBean.faceValue)) {
                            //不可用
                            ToastUtils.showShort("金额不足");
                            return;
                        }
                    } else if (TextUtils.equals(detailDataBean.voucherType, "1")) {
                        //实现体验券不可选
                        if (Double.valueOf(getTicketJudgeMoney()) > Double.valueOf(detailDataBean.faceValue)) {
                            //不可用
                            ToastUtils.showShort("金额不足");
                            return;
                        }
                    }
                    selectedIndex = position;
                    if (back != null) {
                        back.back(true, position);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    //点击显示富文本的策略协议
    private SpannableString getClickableSpan(String txt) {

        // Underlines, colours and makes clickable characters 2 to 9 of the text, end index 10
        // exclusive; in the stop-loss texts this covers 《策略服务协议》. Texts shorter than 10 characters
        // make setSpan throw.
        SpannableString msp = new SpannableString(txt);
        msp.setSpan(new UnderlineSpan(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tap on the span opens the service agreement page in WebActivity.
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(TradeBuyActivity.this, WebActivity.class);
                intent.putExtra("URL", Urls.CLFWXY_URL);
                intent.putExtra("TITLE", "策略服务协议");
                startActivity(intent);
            }
        }, 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(MyApplication.getContext().getRColor(R.color.text_color_3483eb));
        msp.setSpan(foregroundColorSpan, 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return msp;
    }

    //调整购买界面
    private void setBuyUi() {
        // Decides the button state. caculateCanbuy runs first and, without a voucher, the voucher
        // count label is refreshed. No quote yet: the buy button shows. Suspended: it is disabled.
        // Without a voucher the shown total is compared with amountMoney plus vouAmount, and short
        // funds hide it while checkFirstRecharge picks the prompt. With a voucher each type has
        // its own test below.
        try {


//1 停牌样式
//2 未选择股票
//3 未充值
//4 未首充

            caculateCanbuy();

            if (ticketDetail == null) {
                buyBinding.textviewDJJ.setText(getCanUseVoucher());
            }
            if (fiveBuySell != null) {
//       1 停牌UI
                if (fiveBuySell.isSuspension()) {
                    enableBuy = false;
                    buyBinding.textviewBuy.setEnabled(false);
                    buyBinding.textviewBuy.setText("停牌中,无法交易");
                    buyBinding.textviewBuy.setBackgroundColor(MyApplication.getContext().getRColor(R.color.colorGray));
                } else {

                    enableBuy = true;
                    buyBinding.textviewBuy.setEnabled(true);
                    buyBinding.textviewBuy.setText("买入");
                    buyBinding.textviewBuy.setBackgroundColor(MyApplication.getContext().getRColor(R.color.colorRed));
                    if (ticketDetail == null) {
//         2 未选择代金券
                        try {
                            // The needed amount comes from textviewTotal's text, so the total must
                            // be set before this runs; --元 fails to parse and the catch leaves the
                            // state unchanged. E.g. 260 needed against 200 available is short.
                            Double afterBuyJudge = Double.valueOf(buyBinding.textviewTotal.getText().toString().replace("元", ""));//需要的保证金
                            Double sumTicket = Double.valueOf(amountMoney) + Double.valueOf(tradeFundBean.data.getVouAmount());//总保证金
//              金额不足需要充值
                            if (sumTicket < afterBuyJudge) {
                                if (buyBinding != null) {
                                    buyBinding.textviewBuy.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
//                         3 未充值
                                    checkFirstRecharge();
                                }

                            } else {

                                if (buyBinding != null) {
                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
//                         4 未首充
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
//         2 选择了代金券
                        try {
                            Double afterBuyJudge = Double.valueOf(buyBinding.textviewTotal.getText().toString().replace("元", ""));//需要的保证金
                            // The struck-through price is parsed here too, so any parse failure in
                            // this voucher block lands in the catch, which shows the no-ticket
                            // warning.
                            Double afterBuyJudgeHua = Double.valueOf(buyBinding.textviewTotalHua.getText().toString().replace("元", ""));//需要的保证金
                            Double sumTicket = Double.valueOf(amountMoney) + Double.valueOf(tradeFundBean.data.getVouAmount());//总保证金

                            Double ticketJudge = Double.valueOf(ticketDetail.faceValue);//代金券面值
                            Double minZxg = (double) marketValue;
                            LogUtils.e("TAG", ticketJudge, marketValue);

                            // Type 2 only covers the fee, so the user's funds must still cover the
                            // total.
                            if (TextUtils.equals(ticketDetail.voucherType, "2")) {
                                //免费券判断逻辑
                                if (sumTicket < afterBuyJudge) {
                                    buyBinding.textviewBuy.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                } else {
//              可以完成交易
                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                }

                            } else if (TextUtils.equals(ticketDetail.voucherType, "1")) {
                                //实现体验券逻辑
                                if (afterBuyJudgeHua <= ticketJudge) {
                                    // Type 1: the struck price must not exceed face; 260 against
                                    // 300 passes.
                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                } else {
                                    buyBinding.textviewBuy.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                }

                            } else {
                                //针对零元券实现标红处理
                                if (ticketJudge < minZxg) {
                                    // Other types: face must cover the market value; 1000 against
                                    // 2000 hides the buy button and shows the voucher warning.
                                    buyBinding.textviewBuy.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                } else {
                                    //可以完成交易
                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            buyBinding.textviewBuy.setVisibility(View.GONE);
                            buyBinding.textviewNoTicket.setVisibility(View.VISIBLE);
                            buyBinding.textviewNoMoney.setVisibility(View.GONE);
                            buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
//          显示购买按钮
                try {
                    // Before any quote the buy button shows with no warnings.
                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays shakeAnimator on the view once; failures are caught.
     */
    public void shake(View v) {
        try {
            ObjectAnimator shakeAnimator = shakeAnimator(v);
            shakeAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard of the view that has the focus (every caller passes false).
     */
    private void toggleKeyboard(boolean show) {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private static ObjectAnimator shakeAnimator(View view) {
        // Horizontal shake of spacing_medium pixels over 500 ms through eight keyframes; with 16
        // px the view moves to -16, 16, -16, 16, -16, 16 and back to 0.
        final int spacing = view.getResources().getDimensionPixelOffset(R.dimen.spacing_medium);
        Keyframe k0 = Keyframe.ofFloat(0f, 0f);
        Keyframe k1 = Keyframe.ofFloat(0.10f, -spacing);
        Keyframe k2 = Keyframe.ofFloat(0.26f, spacing);
        Keyframe k3 = Keyframe.ofFloat(0.42f, -spacing);
        Keyframe k4 = Keyframe.ofFloat(0.58f, spacing);
        Keyframe k5 = Keyframe.ofFloat(0.74f, -spacing);
        Keyframe k6 = Keyframe.ofFloat(0.90f, spacing);
        Keyframe k7 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, k0, k1, k2, k3, k4, k5, k6, k7);
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX).setDuration(500);
    }

    //检查首次充值
    public void checkFirstRecharge() {
        try {
            // Once a check has found a first recharge, UserManager keeps that result, so this
            // shows the recharge button without asking again.
            if (UserManager.isIsCheckFirstRecharge()) {
                AppLog.log("已经检查过首充");
                buyBinding.textviewNoMoney.setVisibility(View.VISIBLE);//显示充值
                buyBinding.textviewBuy.setVisibility(View.GONE);
                return;
            }


            // Server status "2" leads to the first-recharge prompt unless funds now exceed the
            // total, in which case both prompts hide; any other status shows the ordinary recharge
            // button, hides the buy button and stores the result. A failed call also shows the
            // recharge button.
            TradeApi.getFirstRecharge(new Http.HttpBack<TradeFirstRechargeBean>() {
                @Override
                public void onSuccess(TradeFirstRechargeBean response) {
                    try {
                        AppLog.log("是否首充 " + response.data.paymentStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (response != null && response.data != null && response.data.paymentStatus.equals("2"))//2 没有首充，按钮提示完成首充
                    {
                        Double afterBuyJudge = Double.valueOf(buyBinding.textviewTotal.getText().toString().replace("元", ""));//需要的保证金
                        Double sumTicket = Double.valueOf(amountMoney) + Double.valueOf(tradeFundBean.data.getVouAmount());//总保证金

                        if (sumTicket > afterBuyJudge) {

                            buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                            buyBinding.textviewNoMoney.setVisibility(View.GONE);

                        } else {
                            buyBinding.textviewNoMoneyFirst.setVisibility(View.VISIBLE);
                            buyBinding.textviewNoMoney.setVisibility(View.GONE);
                        }


                    } else {//1  已首充，按钮提示补充资金
                        buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                        buyBinding.textviewBuy.setVisibility(View.GONE);
                        buyBinding.textviewNoMoney.setVisibility(View.VISIBLE);
                        UserManager.setIsCheckFirstRecharge(true);

                    }

                }

                @Override
                public void onFailed(String info) {
                    buyBinding.textviewBuy.setVisibility(View.GONE);
                    buyBinding.textviewNoMoney.setVisibility(View.VISIBLE);

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void clear() {
        // initUI runs first, which stops polling and resets the form; then the stock is dropped
        // and the selection label turns red.
        initUI();
        marketQuotation = null;

        buyBinding.textviewSelected.setText("还未选择任何股票");
        buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.colorRed));
    }

    //计算可买股数
    private void caculateCanbuy() {
        // Affordable shares: funds (amountMoney plus vouAmount) divided by the cost of one lot,
        // margin price × 100 / level rounded up plus the one-lot fee rounded up, in whole lots.
        // E.g. price 10.00 at lever 8: 125 + 5 = 130 per lot, so 2600 buys 20 lots, 2000 shares.
        try {


            // Before getAccount succeeds these fields are null and this line throws into the outer
            // catch, so neither the count nor the amount preset runs and initCanbuy stays false.
            Double ticketJudge = Double.valueOf(amountMoney) + Double.valueOf(tradeFundBean.data.getVouAmount());//总保证金


            if (buyBinding != null) {
                try {


//                当前检测股票的价格
                    Double stockPrice = (double) getInputPrice();
//每手所需金额
                    double buy = 0;
                    switch (level) {
                        case 5:
                            buy = getFloatCeil(stockPrice * 100 / 5) + getFloatRound(getZHFWFOne());

                            break;
                        case 6:
                            buy = getFloatCeil(stockPrice * 100 / 6) + getFloatRound(getZHFWFOne());

                            break;
                        case 8:
                            buy = getFloatCeil(stockPrice * 100 / 8) + getFloatRound(getZHFWFOne());


                            break;
                    }
                    // A zero lot cost, from an empty price or a level other than 5, 6 or 8, leaves
                    // canBuyShares and its label as they were.
                    if (buy != 0) {
                        canBuyShares = (int) (ticketJudge / buy) * 100;
                        buyBinding.textviewCanBuy.setText(canBuyShares + "股");
                        AppLog.log("canbuy=" + canBuyShares + " " + ticketJudge + " " + buy);

                        // The first time more than 200 shares are affordable, the full-position
                        // button is checked and the amount preset; initFromCanbuy keeps this to
                        // once.
                        if (canBuyShares > 200 && !initFromCanbuy) {
                            initFromCanbuy = true;
                            buyBinding.radiobutton1.setChecked(true);

                            // The amount is written and then amountChangedListener.back is called
                            // directly with the same value so the figures follow it.
                            buyBinding.changeAmount.addTextChangedListener(null);
                            buyBinding.changeAmount.setText(getAmoutDown(canBuyShares, 0) + "");
                            buyBinding.changeAmount.addTextChangedListener(amountChangedListener);
                            //开始计算数值
                            amountChangedListener.back((float) getAmoutDown(canBuyShares, 0));



                        }
                    }


                } catch (
                        Exception e) {
                    e.printStackTrace();

                }


                // Preset once per selection: above 200 affordable shares the full position,
                // exactly 100 gives 100, none gives 200; exactly 200 or a negative count leaves
                // the amount alone.
                if (!initCanbuy) {
                    //初始化可买
                    initCanbuy = true;


                    if (canBuyShares > 200) {

                        buyBinding.radiobutton1.setChecked(true);
                        buyBinding.changeAmount.addTextChangedListener(null);
                        buyBinding.changeAmount.setText(getAmoutDown(canBuyShares, 0) + "");
                        buyBinding.changeAmount.addTextChangedListener(amountChangedListener);
                        //开始计算数值
                        amountChangedListener.back((float) getAmoutDown(canBuyShares, 0));


                    } else if (canBuyShares == 100) {
                        buyBinding.changeAmount.addTextChangedListener(null);
                        buyBinding.changeAmount.setText(100 + "");
                        buyBinding.changeAmount.addTextChangedListener(amountChangedListener);
                        //开始计算数值
                        amountChangedListener.back(100f);


                    } else if (canBuyShares == 0) {
                        buyBinding.changeAmount.addTextChangedListener(null);
                        buyBinding.changeAmount.setText(200 + "");
                        buyBinding.changeAmount.addTextChangedListener(amountChangedListener);
                        //开始计算数值
                        amountChangedListener.back(200f);


                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }
	MarketQuotationBean quotationBean;

	/**
	 * Bottom sheet listing vouchers. setData relies on init having created the adapter and
	 * binding; it orders usable vouchers first, stores that order in UserManager.ticketXSData and
	 * marks the selection from position. A row tap, the no-voucher row, sure and cancel all close
	 * it and report through back; close reports nothing.
	 */
	public class TicketSelectDialog extends BaseDialog {

		List<TicketDetailDataBean> tickets = new ArrayList<>();
		DialogTicketSelectBinding binding;
		private TicketSelectAdapter adapter;
		private TicketBack back;
		int position = 0;

        public TicketSelectDialog(@NonNull Context context) {
            super(context);
			setGravity(Gravity.BOTTOM);
			// Only this constructor sets a 500 dp height.
			height = ConvertUtils.dp2px(500);
			setUseDefaultWidthFlag(true);
        }

        public TicketSelectDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
			setGravity(Gravity.BOTTOM);
			setUseDefaultWidthFlag(true);
        }

		@Override
		protected void onStart() {
			super.onStart();
			BaiduUtils.onStart(getContext(), "代金卷选择弹窗");
		}

		@Override
		protected void onStop() {
			super.onStop();
			BaiduUtils.onStop(getContext(), "代金卷选择弹窗");
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public void setBack(TicketBack back) {
			this.back = back;
		}

		public void setData(List<TicketDetailDataBean> mTicketData) {
			try {
				// tickets that fall below the current amount are listed after the usable ones
				List<TicketDetailDataBean> enablesTicket = new ArrayList<>();
				List<TicketDetailDataBean> disabledTicket = new ArrayList<>();
				// Same usability tests as the row binding; each group keeps its incoming order,
				// e.g. [usable A, unusable B, usable C] becomes [A, C, B].
				for(TicketDetailDataBean temp : mTicketData) {
					if(TextUtils.equals(temp.voucherType, "0")) {
						if(getSZ()>Double.valueOf(temp.faceValue)) {
							disabledTicket.add(temp);
						} else {
							enablesTicket.add(temp);
						}
					} else if(TextUtils.equals(temp.voucherType, "1")) {
						if(Double.valueOf(getTicketJudgeMoney())>Double.valueOf(temp.faceValue)) {
							disabledTicket.add(temp);
						} else {
							enablesTicket.add(temp);
						}
					} else {
						enablesTicket.add(temp);
					}
				}
				tickets.clear();
				tickets.addAll(enablesTicket);
				tickets.addAll(disabledTicket);
				// The reordered list replaces the stored one, so positions reported by this dialog
				// index UserManager.ticketXSData directly.
				UserManager.ticketXSData = tickets;
				adapter.addList(tickets);


				// -1 highlights the no-voucher row; any other value, including -2, leaves it
				// plain.
				if(position == -1) {
					binding.layoutNoUse.setBackgroundResource(R.drawable.shape_radius_8_stroke_3483eb_05);
					binding.imageSelect.setVisibility(View.VISIBLE);
				} else {
					binding.layoutNoUse.setBackgroundResource(R.drawable.shape_radius_8_stroke_cccccc_05);
					binding.imageSelect.setVisibility(View.INVISIBLE);
				}
				adapter.setSelect(position);
				// Replaces the callback init gave the adapter, so a row tap closes the dialog and
				// reports at once instead of waiting for sure; the index is also stored in
				// selectedIndex, the value passed to setPosition next time.
				adapter.setBack(new TicketBack() {
					@Override
					public void back(boolean sure, int position) {
						TicketSelectDialog.this.position = position;
						selectedIndex = TicketSelectDialog.this.position;
						dismiss();
						if(TicketSelectDialog.this.back != null) {
							TicketSelectDialog.this.back.back(true, TicketSelectDialog.this.position);
						}
					}
				});

				// The no-voucher row reports -1 and resets selectedIndex to -1.
				binding.layoutNoUse.setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						dismiss();
						selectedIndex = -1;
						if(TicketSelectDialog.this.back != null) {
							TicketSelectDialog.this.back.back(true,-1);
						}
					}
				});

				// Close only dismisses; the held voucher and selectedIndex stay as they were.
				binding.close.setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						dismiss();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void init(ViewDataBinding binding_) {
			try {
				// Creates the adapter and a layout manager that refuses vertical scrolling.
				binding = (DialogTicketSelectBinding) binding_;
				adapter = new TicketSelectAdapter(getContext(), R.layout.adapter_ticket_select, 3);
				// the list does not scroll by itself inside the dialog
				binding.rv.setLayoutManager(new LinearLayoutManager(getContext()) {
					@Override
					public boolean canScrollVertically() {
						return false;
					}
				});
				binding.rv.setAdapter(adapter);
				adapter.setBack(new TicketBack() {
					@Override
					public void back(boolean sure, int position) {
						TicketSelectDialog.this.position = position;
					}
				});

				// Sure reports the stored position: the value from setPosition unless a row tap
				// changed it.
				binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						TicketSelectDialog.this.dismiss();
						if(TicketSelectDialog.this.back != null) {
							TicketSelectDialog.this.back.back(true, TicketSelectDialog.this.position);
						}
					}
				});

				// Cancel reports the same stored position with the first argument false.
				binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
					@Override
					public void onMultiClick(View view) {
						TicketSelectDialog.this.dismiss();
						if(TicketSelectDialog.this.back != null) {
							TicketSelectDialog.this.back.back(false, TicketSelectDialog.this.position);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_ticket_select;
		}
	}

	/**
	 * Centered result dialog for a voucher order. setBean stores the bean and fills the views when
	 * already bound; init fills them only from ticketBuyData, not from tradeSellData.
	 */
	public class TicketSuccessDialog  extends BaseDialog {

		TicketBuyDataBean ticketBuyData;
		TradeBuySellDataBean tradeSellData;
		DialogTicketBuySuccessBinding binding;

		public TicketSuccessDialog(@NonNull Context context) {
			super(context);
			setGravity(Gravity.CENTER);
		}

		public TicketSuccessDialog(@NonNull Context context, int themeResId) {
			super(context, themeResId);
			setGravity(Gravity.CENTER);
		}

		public void setBean(TicketBuyDataBean bean) {
			this.ticketBuyData = bean;
			try {
				if(binding != null) {
					binding.stockName.setText(bean.stockName);
					binding.entrustCount.setText(bean.quantity + "股");
					binding.entrustPrice.setText(bean.price + "元");
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void setBean(TradeBuySellDataBean bean) {
			this.tradeSellData = bean;
			try {
				if(binding != null) {
					binding.stockName.setText(tradeSellData.stockName);
					binding.entrustCount.setText(tradeSellData.quantity + "股");
					binding.entrustPrice.setText(tradeSellData.price + "元");
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void init(ViewDataBinding binding_) {
			binding = (DialogTicketBuySuccessBinding) binding_;

			if(ticketBuyData != null) {
				binding.stockName.setText(ticketBuyData.stockName);
				binding.entrustCount.setText(ticketBuyData.quantity + "股");
				binding.entrustPrice.setText(ticketBuyData.price + "元");
			}

			// Cancel closes the activity, calls EventUtils.checkHold and dismisses; sure
			// dismisses, opens recharge and closes the activity.
			binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeBuyActivity.this.finish();
					EventUtils.checkHold();
					TicketSuccessDialog.this.dismiss();
				}
			});

			binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TicketSuccessDialog.this.dismiss();
					ActivityUtils.startActivity(RechargeActivity.class);
					TradeBuyActivity.this.finish();
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_ticket_buy_success;
		}
	}

	/**
	 * Result dialog for a placed order; the two-argument setBean records whether it was a market
	 * order so the price line reads 市价. Values set before binding are applied in init.
	 */
	public class TradeSuccessDialog  extends BaseDialog {

		TradeBuySellDataBean tradeData;
		DialogTradeBuySuccessBinding binding;
		boolean marketPrice;

		public TradeSuccessDialog(@NonNull Context context) {
			super(context);
		}

		public TradeSuccessDialog(@NonNull Context context, int themeResId) {
			super(context, themeResId);
		}

		public void setBean(TradeBuySellDataBean bean) {
			this.tradeData = bean;
			try {
				if(binding != null) {
					binding.stockName.setText(tradeData.stockName);
					binding.entrustCount.setText(tradeData.quantity + "股");
					binding.entrustPrice.setText(tradeData.price + "元");
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void setBean(TradeBuySellDataBean bean, boolean markerPrice) {
			this.tradeData = bean;
			this.marketPrice = markerPrice;
			try {
				if(binding != null) {
					binding.stockName.setText(tradeData.stockName);
					binding.entrustCount.setText(tradeData.quantity + "股");
					if(markerPrice) {
						binding.entrustPrice.setText("市价");
					} else {
						binding.entrustPrice.setText(tradeData.price + "元");
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void init(ViewDataBinding binding_) {
			binding = (DialogTradeBuySuccessBinding) binding_;

			if(tradeData != null) {
				binding.stockName.setText(tradeData.stockName);
				binding.entrustCount.setText(tradeData.quantity + "股");
				if(marketPrice) {
					binding.entrustPrice.setText("市价");
				} else {
					binding.entrustPrice.setText(tradeData.price + "元");
				}
			}

			// Cancel closes this screen, calls EventUtils.checkHold and opens the main screen at
			// index 2, reporting the event labelled as viewing positions; sure only dismisses.
			binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeBuyActivity.this.finish();
					TradeSuccessDialog.this.dismiss();
					EventUtils.checkHold();
					ActivityJumpUtils.toMain(2);
					BaiduUtils.onEvent("Delivered_viewpositions", "委托提交成功_查看持仓");
				}
			});

			binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					BaiduUtils.onEvent("Delivered_canceled", "委托提交成功_取消");
					TradeSuccessDialog.this.dismiss();
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_trade_buy_success;
		}
	}

	/**
	 * Stop-loss explanation dialog: the formula line and a level-specific rule text with a
	 * tappable agreement link.
	 */
	public class TradeLimitDialog extends BaseDialog {

		public String formula = "";
		public String content = "";
		DialogBuyLimitTipsBinding binding;

		public TradeLimitDialog(@NonNull Context context) {
			super(context);
			setGravity(Gravity.CENTER);
			setUseDefaultWidthFlag(false);
		}

		public TradeLimitDialog(@NonNull Context context, int themeResId) {
			super(context, themeResId);
			setGravity(Gravity.CENTER);
			setUseDefaultWidthFlag(false);
		}

		@Override
		protected void onStart() {
			super.onStart();
			BaiduUtils.onStart(getContext(), "止损弹窗页");
		}

		@Override
		protected void onStop() {
			super.onStop();
			BaiduUtils.onStop(getContext(), "止损弹窗页");
		}

		/**
		 * Stores the formula and fills it when bound, then picks the rule text by the activity's
		 * level: 5 gives 12%, 6 gives 10%, 8 gives 7.5%, any other value the lever-5 wording. On a
		 * null binding the content access throws and the catch skips it, and init then shows only
		 * the formula.
		 */
		public void setFormula(String value) {
			this.formula = value;
			try {
				if(binding != null) {
					binding.textviewFormula.setText(value);
				}
				String source="根据《策略服务协议》,若选择5倍杠杆,则当股票市场亏损超过12%时系统自动卖出股票止损";
				switch (level) {
					case 5:
						source="根据《策略服务协议》,若选择5倍杠杆,则当股票市场亏损超过12%时系统自动卖出股票止损";
						break;
					case 6:
						source="根据《策略服务协议》,若选择6倍杠杆,则当股票市场亏损超过10%时系统自动卖出股票止损";
						break;
					case 8:
						source="根据《策略服务协议》,若选择8倍杠杆,则当股票市场亏损超过7.5%时系统自动卖出股票止损";
						break;
				}
				SpannableString spanText = getClickableSpan(source);
				binding.textviewContent.setText(spanText);

				// LinkMovementMethod is needed for the ClickableSpan to receive taps.
				binding.textviewContent.setMovementMethod(LinkMovementMethod.getInstance());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Plain content text; when bound it replaces any rule text set by setFormula.
		 */
		public void setContent(String value) {
			this.content = value;
			try {
				if(binding != null) {
					binding.textviewContent.setText(value);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void init(ViewDataBinding binding_) {
			// The formula stored earlier by setFormula is shown now that the view exists.
			binding = (DialogBuyLimitTipsBinding) binding_;

			binding.textviewFormula.setText(formula);

			binding.textviewClose.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeLimitDialog.this.dismiss();
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_buy_limit_tips;
		}
	}

	/**
	 * Voucher picker result: sure is false only from cancel; position is the list index, or -1 for
	 * no voucher.
	 */
	public interface TicketBack{
		public void back(boolean sure, int position);
	}

	/**
	 * Two-button rule dialog; both buttons only dismiss it.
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
		public void init(ViewDataBinding binding_) {
			DialogTradeButIntroductionBinding binding = (DialogTradeButIntroductionBinding) binding_;

			binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeRuleDialog.this.dismiss();
				}
			});

			binding.textviewClose.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeRuleDialog.this.dismiss();
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_trade_but_introduction;
		}
	}

	/**
	 * Market-closed dialog result: true when the user confirms the order.
	 */
	public interface TradeBack{
		public void back(boolean sure);
	}

	/**
	 * Shown when the market is closed; sure and cancel both dismiss before reporting true or false
	 * through back.
	 */
	public class TradeOpenCloseDialog extends BaseDialog {

		private TradeBack back;

		public void setBack(TradeBack back) {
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
		public void init(ViewDataBinding binding_) {
			DialogTradeOpenCloseBinding binding = (DialogTradeOpenCloseBinding) binding_;

			binding.textviewSure.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeOpenCloseDialog.this.dismiss();
					if(back != null) {
						back.back(true);
					}
				}
			});

			binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
				@Override
				public void onMultiClick(View view) {
					TradeOpenCloseDialog.this.dismiss();
					if(back != null) {
						back.back(false);
					}
				}
			});
		}

		@Override
		public int getLayoutId() {
			return R.layout.dialog_trade_open_close;
		}
	}
}
