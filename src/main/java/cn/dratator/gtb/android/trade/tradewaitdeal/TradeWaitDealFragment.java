/*
 * Lists the logged-in user's pending consignation orders and refreshes a profit/loss figure on
 * each of them every three seconds from live quotes. query() loads the orders into
 * consignationList, renders them, posts the count to TradeFragment over EventBus and calls
 * showMarket, which restarts a Timer whose ticks pass through the Handler to getMarket. getMarket
 * requests quotes for the distinct stock codes, writes each order's plMoney and re-renders the
 * same list. An empty list posts a zero profit/loss event to TradeCapitalFragment instead of
 * starting the Timer; onPause and onDestroy cancel the Timer and onVisible restarts the cycle.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.databinding.EmptyTradePositionBinding;
import cn.dratator.gtb.android.gold.registergold.TradeBuyGuideFourDialog;
import cn.dratator.gtb.android.gold.registergold.TradeBuyGuideSixDialog;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.TradeFragment;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeStockBean;
import cn.dratator.gtb.android.trade.tradecapital.TradeCapitalFragment;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationBean;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;
import cn.dratator.gtb.android.utils.net.JsonUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are TradeConsignationDataBean objects rendered through the adapter from createAdapter;
 * executeSuccess receives the whole list both after a fresh load and after each quote tick.
 */
public class TradeWaitDealFragment extends BaseRefreshFragment<TradeConsignationDataBean> {

    /**
     * Binding for the empty-state layout, kept so its two buttons can be wired in initBinding.
     */
    EmptyTradePositionBinding emptyBinding;

    /**
     * Orders from the latest successful query; getMarket reads this list on every tick, edits its
     * elements in place and passes it back to executeSuccess, so a new successful query replaces
     * what the ticks update.
     */
    List<TradeConsignationDataBean> consignationList;

    /**
     * showMarket cancels and clears any previous Timer before creating a new one, so repeated
     * queries don't stack tick sources.
     */
    private Timer timer;

    /**
     * Timer ticks run on the Timer's own thread; each one sends an empty message here so getMarket
     * runs on the Looper this Handler was created with, and an exception in one tick is logged
     * rather than thrown out of handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                getMarket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        return new TradeWaitDealAdapter(this);
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        super.initBinding(binding);
        try {
            // Load-more is off because the order list comes back whole from one consignation call
            // and query() resets page to 1.
            setEnableLoadMore(false);

            // Inflated without a parent so it can be handed to setEmptyView, then bound to reach
            // its views.
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_trade_position, null);
            setEmptyView(emptyView);
            emptyBinding = DataBindingUtil.bind(emptyView);

            emptyBinding.edit.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    ActivityUtils.startActivity(SearchStockActivity.class);
                }
            });

            emptyBinding.tvGoldStock.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        // Posts the shared EVENT_TO_GOLD_STOCK event with true; whatever listens
                        // for it does the navigation.
                        EventUtils.commonEvent("EVENT_TO_GOLD_STOCK",true);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full reload: resets paging, then fetches the orders once; success renders them and restarts
     * the quote Timer, failure only stops the refresh indicator.
     */
    @Override
    public void query() {
        page = 1;
        reloading = false;

        //没登录查不了
        if(!UserManager.isLogin()){
            // Without a login no request is made: the refresh indicator stops and the current list
            // and Timer are left as they are.
            finishRefresh();
            return;
        }

        consignation(new Http.HttpBack<TradeConsignationBean>() {
            @Override
            public void onSuccess(TradeConsignationBean bean) {

                // Stored before rendering so the quote ticks started below work on this new list.
                consignationList = bean.getData();

                executeSuccess(bean.getData());

                // The event carries 1 and a label built from the order count, e.g. 3 orders give
                // "委托单 3".
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.tag = TradeFragment.class.getSimpleName();
                messageEvent.event = TradeFragment.EVENT_NUMBER;
                messageEvent.objects.add(1);
                messageEvent.objects.add("委托单 " + bean.getData().size());
                EventBus.getDefault().post(messageEvent);

                finishRefresh();

                setEnableLoadMore(false);

                // Called last; it cancels any earlier Timer and starts ticks for this list, or
                // posts the zero event if the list is empty.
                showMarket(consignationList);
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed load keeps the previous list and leaves any running Timer alone.
                finishRefresh();
            }
        });
    }

    /**
     * Thin wrapper over TradeApi.consignation; the callback carries the order list.
     */
    public void consignation(Http.HttpBack<TradeConsignationBean> back) {
        TradeApi.consignation(back);
    }

    /**
     * Each time the fragment becomes visible the orders are reloaded, which also restarts the
     * Timer that onPause cancelled.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        query();
    }

    /**
     * Reacts only to events tagged with RevokeAffirmDialog's class name: the empty view is hidden
     * and the list reloaded, which also restarts the Timer for the orders that remain.
     */
    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        try {
            if (event.tag.equals(RevokeAffirmDialog.class.getSimpleName())) {
                hintEmptyView();
                query();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 每3秒刷新一次委托单行情
     */
    private void showMarket(List<TradeConsignationDataBean> consignationList) {

        // A null list returns before the cancel below, so the current Timer is not touched.
        if(consignationList == null){
            return ;
        }
        try {
            // Cancel and clear the previous Timer so a re-query does not leave two tick sources
            // running.
            if(timer != null){
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //没有持仓的情况 也要发消息
            if(consignationList.size() == 0){
                // With no orders no Timer is started; three zero values with flag "1" are posted
                // under TradeCapitalFragment's profit/loss tag so that listener still gets an
                // update.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.tag = TradeCapitalFragment.TradeCapitalFragment_PL_TAG;
                messageEvent.flag = "1";
                messageEvent.objects.add(0d);
                messageEvent.objects.add(0d);
                messageEvent.objects.add(0d);

                AppLog.log("委托数据为空 0 0 0");

                EventBus.getDefault().post(messageEvent);

                return;
            }

            timer = new Timer();

            // First tick fires immediately (delay 0), then every 3000 ms until the Timer is
            // cancelled.
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getMarket() {
        try {
            List<TradeStockBean> tradeStockBeanList = new ArrayList<>();

            // Map keys collapse duplicate stock codes, e.g. two orders on code A and one on B give
            // a quote request for just A and B; the codes come out in HashMap iteration order, not
            // list order.
            Map<String, String> map = new HashMap<>();
            if (consignationList != null && consignationList.size() > 0) {
                for (TradeConsignationDataBean s : consignationList) {
                    map.put(s.stockCode, s.stockCode);
                }
            }

            for (Map.Entry<String, String> s : map.entrySet()) {
                TradeStockBean b = new TradeStockBean();
                b.stockCode = s.getKey();
                tradeStockBeanList.add(b);
            }

            //没有持仓的情况 也要发消息
            if(consignationList == null || consignationList.size() == 0){
                // Covers a tick that finds consignationList null or empty: the same three zeros
                // are posted and no quote request is made.
                AppLog.println(getClass().getSimpleName() + "getMarket 警告 委托list = 0");
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.tag = TradeCapitalFragment.TradeCapitalFragment_PL_TAG;
                messageEvent.flag = "1";
                messageEvent.objects.add(0d);
                messageEvent.objects.add(0d);
                messageEvent.objects.add(0d);
                AppLog.log("委托数据为空 0 0 0");
                EventBus.getDefault().post(messageEvent);
                return;
            }

            // Request body is a JSON array of TradeStockBean objects with only stockCode set.
            final String stockList = JsonUtil.toJSONString(tradeStockBeanList);
            AppLog.log("委托 行情json = "+stockList);
            AppLog.log("委托 行情json end");
            TradeApi.getMarketList(stockList, new Http.HttpBack<TradeFiveBuySellBean>() {

                @Override
                public void onSuccess(TradeFiveBuySellBean bean) {

                    try {
                        List<TradeFiveBuySellDataBean> list = bean.getData();

                        AppLog.log("getMarketList 返回 " + list.size());

                        if (consignationList != null && consignationList.size() > 0) {

                            // Each order is matched to the first quote with the same stockCode;
                            // orders without a quote keep their previous plMoney.
                            for (int i = 0; i < consignationList.size(); i++) {
                                TradeConsignationDataBean holdBean = consignationList.get(i);

                                for (TradeFiveBuySellDataBean b : list) {
                                    AppLog.log("holdBean.stockCode bean.stockCode=" + holdBean.stockCode + " " + b.stockCode);
                                    if (holdBean.stockCode.equals(b.stockCode)) {
                                        if (holdBean != null && b != null) {

                                            // plMoney gets the new figure, or, if parsing fails,
                                            // whatever getPl falls back to.
                                            String pl = getPl(holdBean,b);

                                            holdBean.plMoney = pl;

                                            if(!holdBean.isBuy()){
                                                double plNumber = Double.parseDouble(pl);
                                                double amountNumber = Double.valueOf(holdBean.entrustCount);
                                                double newValue = Double.valueOf(b.nowPrice);
                                            }

                                            consignationList.set(i, holdBean);
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        // Without an adapter plMoney is still updated on the beans but nothing is
                        // re-rendered.
                        if (adapter != null) {
                            page = 1;
                            reloading = false;

                            // One-shot guide step: when the stored guide flag is 0 it is set to -1
                            // first, so this happens on one tick only, then TradeBuyGuideSixDialog
                            // is shown with the first order under key "BEAN"; with an empty list
                            // the flag is still reset and no dialog appears.
                            if(SPUtils.getInstance().getInt(TradeBuyGuideFourDialog.IS_SHOW_GUIDE_DIALOG, -1) == 0){

                                SPUtils.getInstance().put(TradeBuyGuideFourDialog.IS_SHOW_GUIDE_DIALOG, -1);
                                if(consignationList != null && consignationList.size() > 0) {

                                    TradeConsignationDataBean tradeConsignationDataBean = consignationList.get(0);

                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("BEAN", tradeConsignationDataBean);

                                    TradeBuyGuideSixDialog tradeBuyGuideSixDialog = new TradeBuyGuideSixDialog();
                                    tradeBuyGuideSixDialog.setArguments(bundle);
                                    tradeBuyGuideSixDialog.show(getFragmentManager(), "");


                                }
                            }

                            // Re-renders the same list object whose plMoney values were just
                            // updated.
                            executeSuccess(consignationList);
                        }else {
                            AppLog.log("adapter == null");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                /**
                 * 用最新的，算一下盈亏
                 */
                private String getPl(TradeConsignationDataBean holdBean, TradeFiveBuySellDataBean b) {
                    // Profit/loss = (nowPrice - dealPrice) × entrustCount, passed to
                    // DoubleUtil.format with 2; e.g. now 10.5, deal 10.2, count 100 gives about 30
                    // before formatting. If Double.valueOf throws on a null or non-numeric field,
                    // the order's previous plMoney is returned if non-empty, else "0".
                    try {
                        String wLine = holdBean.dealPrice;

                        String last = b.nowPrice;//新的价

                        double lastNumber = Double.valueOf(last);
                        double wLineNumber = Double.valueOf(wLine);
                        double count = Double.valueOf(holdBean.entrustCount);

                        //最新价 - 成交价
                        double pl = lastNumber - wLineNumber;

                        double amount = pl * count;

                        String format = DoubleUtil.format(amount,2);

                        AppLog.log("委托 pl="+format);

                        return format;
                    }catch (Exception e){
                        e.printStackTrace();

                        if(!TextUtils.isEmpty(holdBean.plMoney)){
                            return holdBean.plMoney;
                        }
                        return "0";
                    }
                }

                // A failed quote call is only logged; the next tick asks again.
                @Override
                public void onFailed(String errorMsg) {
                    AppLog.log("errorMsg " + errorMsg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Timer is cancelled but not cleared; showMarket cancels it again later, which Timer
     * allows, and creates a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (timer != null) {
                timer.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same cancellation on destroy, so no further ticks reach getMarket.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (timer != null) {
                timer.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
