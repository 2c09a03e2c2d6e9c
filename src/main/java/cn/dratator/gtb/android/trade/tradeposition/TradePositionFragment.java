/*
 * Shows the logged-in user's current stock positions in a refreshable list and keeps their live
 * profit figures up to date. Each time the fragment becomes visible, or a TradeAddMoneyDialogTag
 * event arrives, query fetches the holdings. It renders them, posts the hold count to
 * TradeFragment, saves them in UserManager and starts a 3-second timer. Each tick passes through
 * the Handler into getMarket, which requests quotes for the distinct stock codes. It writes the
 * price and profit into the shared holdList, re-renders the list and posts market value, profit
 * and margin totals to TradeCapitalFragment. holdList and timer are static, so every instance
 * shares one list and one polling timer.
 */
package cn.dratator.gtb.android.trade.tradeposition;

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
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.EmptyTradePositionBinding;
import cn.dratator.gtb.android.gold.registergold.TradeBuyGuideFiveDialog;
import cn.dratator.gtb.android.gold.registergold.TradeBuyGuideFourDialog;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.TradeFragment;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeStockBean;
import cn.dratator.gtb.android.trade.tradecapital.TradeCapitalFragment;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldBean;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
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
 * 当前持仓
 */
public class TradePositionFragment extends BaseRefreshFragment<TradeHoldDataBean> {

    /**
     * Binding for the empty-list layout, set in initBinding so its edit and tvGoldStock views can
     * get click listeners.
     */
    EmptyTradePositionBinding emptyBinding;
    /**
     * Replaced on each successful query and updated in place by each quote response. It stays null
     * until the first successful query.
     */
    static List<TradeHoldDataBean> holdList;
    /**
     * Starts true so the first timer tick can send a quote request.
     */
    boolean marketReady = true;
    /**
     * Static, and showMarket cancels any previous instance before creating a new one, so at most
     * one polling timer runs.
     */
    private static Timer timer;

    /**
     * TimerTask.run executes on the Timer's background thread. Ticks are posted here so that
     * getMarket, which touches the adapter and shows dialogs, runs on the thread that created this
     * Handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                getMarket();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // Clears the base class's autoRefresh flag; here loading goes through query, called from
        // onVisible and onEventMessage.
        autoRefresh = false;
        return new TradePositionAdapter(this);
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        super.initBinding(binding);
        try {
            // All positions arrive in one response, so there is no next page to load.
            setEnableLoadMore(false);

            // Inflated with no parent because it is handed to the base class's setEmptyView.
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_trade_position, null);
            setEmptyView(emptyView);

            // Binds the already-inflated empty view to reach its child views.
            emptyBinding = (EmptyTradePositionBinding) DataBindingUtil.bind(emptyView);
            emptyBinding.edit.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    ActivityUtils.startActivity(SearchStockActivity.class);
                }
            });
            emptyBinding.tvGoldStock.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        EventUtils.commonEvent("EVENT_TO_GOLD_STOCK", true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Only calls super; data loading is triggered in onVisible.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * When the user is not logged in, only the refresh indicator is stopped. holdList and any
     * running timer keep their last state.
     */
    @Override
    public void query() {
        //重置分页状态
        page = 1;
        reloading = false;
        if (!UserManager.isLogin()) {
            finishRefresh();
            return;
        }
        position(Urls.getMobile(), new Http.HttpBack<TradeHoldBean>() {
            @Override
            public void onSuccess(final TradeHoldBean bean) {
                // Renders the raw holdings at once; live prices and profits are filled in later by
                // getMarket.
                executeSuccess(bean.data);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.tag = TradeFragment.class.getSimpleName();
                messageEvent.event = TradeFragment.EVENT_NUMBER;
                messageEvent.objects.add(0);
                // The second object is a label with the hold count; for example, three holdings
                // give "持仓单 3".
                messageEvent.objects.add("持仓单 " + bean.data.size());
                EventBus.getDefault().post(messageEvent);
                // Applied again after executeSuccess so the position list keeps load-more off.
                setEnableLoadMore(false);

                try {
                    // holdList is set before showMarket starts the timer, so the first tick
                    // (scheduled with zero delay) reads the new list.
                    holdList = bean.data;
                    showMarket(holdList);
                    //保存持仓
                    UserManager.setHoldData(bean.data);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure only the refresh indicator is stopped, so holdList and the polling
                // timer keep their previous state.
                finishRefresh();
            }
        });
    }

    /**
     * Thin wrapper over TradeApi.position.
     */
    public void position(String mobile, Http.HttpBack<TradeHoldBean> callBack) {
        TradeApi.position(mobile, callBack);
    }

    /**
     * Every time the fragment is shown, holdings are fetched again, and a successful fetch
     * restarts polling through showMarket.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        query();
    }

    /**
     * A cancelled Timer cannot be rescheduled. Polling resumes only when a later successful query
     * calls showMarket, which creates a new Timer.
     */
    @Override
    public void onInvisible() {
        super.onInvisible();
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //根据持仓的code列表查询行情，定时轮询 3秒
    private void showMarket(final List<TradeHoldDataBean> list) {
        // A null list returns before the old timer is cancelled, so any existing polling keeps
        // running.
        if (list == null) {
            return;
        }
        try {
            // Cancels and drops the previous timer so a refetch never leaves two pollers running.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // No holdings: posts zeros for market value, profit and margin to the capital screen
            // and starts no timer.
            if (list.size() == 0) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.tag = TradeCapitalFragment.TradeCapitalFragment_PL_TAG;
                messageEvent.flag = "0";
                messageEvent.objects.add((double) 0);
                messageEvent.objects.add((double) 0);
                messageEvent.objects.add((double) 0);
                AppLog.log("持仓数据为空 0 0 0");
                EventBus.getDefault().post(messageEvent);
                return;
            }
            // Zero delay and a 3000 ms period: the first tick fires at once, then one every 3
            // seconds until cancelled.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 3 * 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getMarket() {
        try {
            if (!marketReady) {
                return;
            }
            List<TradeStockBean> stockBeanList = new ArrayList<>();
            Map<String, String> stockMap = new HashMap<>();
            // The map removes duplicate codes. Two holdings of the same stock yield one request
            // entry. HashMap does not keep the holding order.
            if (holdList != null && holdList.size() > 0) {
                for (TradeHoldDataBean bean : holdList) {
                    stockMap.put(bean.stockCode, bean.stockCode);
                }
            }

            for (Map.Entry<String, String> entry : stockMap.entrySet()) {
                TradeStockBean stockBean = new TradeStockBean();
                stockBean.stockCode = entry.getKey();
                stockBeanList.add(stockBean);
            }
            // Also covers holdList being emptied or nulled after the timer started, posting the
            // same zero totals as showMarket.
            if (holdList == null || holdList.size() == 0) {
                AppLog.println(getClass().getSimpleName() + "getMarket 警告 持仓list = 0");
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.tag = TradeCapitalFragment.TradeCapitalFragment_PL_TAG;
                messageEvent.flag = "0";
                messageEvent.objects.add((double) 0);
                messageEvent.objects.add((double) 0);
                messageEvent.objects.add((double) 0);
                AppLog.log("持仓数据为空 0 0 0");
                EventBus.getDefault().post(messageEvent);
                return;
            }
            // Request body is a JSON array of TradeStockBean objects in which only stockCode is
            // set.
            String requestBody = JsonUtil.toJSONString(stockBeanList);
            AppLog.log("行情json = " + requestBody);
            AppLog.log("行情json end");
            // Cleared before the request and set back to true in both onSuccess and onFailed, so a
            // 3-second tick that fires while a quote request is still pending is dropped instead
            // of stacking a second request.
            marketReady = false;
            TradeApi.getMarketList(requestBody, new Http.HttpBack<TradeFiveBuySellBean>() {
                @Override
                public void onSuccess(final TradeFiveBuySellBean tradeFiveBuySellBean) {
                    try {
                        // Reset first thing so that an exception later in this callback cannot
                        // leave polling blocked.
                        marketReady = true;
                        final List<TradeFiveBuySellDataBean> list = tradeFiveBuySellBean.getData();
                        AppLog.log("getMarketList 返回 " + list.size());
                        double totalMarketVaule = 0;
                        double plMoney = 0;
                        double initMargin = 0;
                        if (holdList != null && holdList.size() > 0) {
                            // For each holding, scans the quotes for the first one with the same
                            // code. Holdings without a matching quote keep their old price and
                            // profit and add nothing to the totals.
                            for (int i = 0; i < holdList.size(); i++) {
                                TradeHoldDataBean holdBean = holdList.get(i);
                                for (TradeFiveBuySellDataBean bean : list) {
                                    AppLog.log("holdBean.stockCode bean.stockCode=" + holdBean.stockCode + " " + bean.stockCode);
                                    if (holdBean.stockCode.equals(bean.stockCode)) {
                                        if (holdBean == null || bean == null) {
                                            break;
                                        }
                                        try {
                                            // Computed before plMoney is overwritten, so getPl's
                                            // fallback can still return the previous profit.
                                            String pl = getPl(holdBean, bean);
                                            holdBean.realTimePrice = bean.nowPrice;
                                            holdBean.plMoney = pl;
                                            plMoney += Double.parseDouble(pl);
                                            // Example: count 100 and nowPrice 10.5 add 1050 to the
                                            // market value.
                                            totalMarketVaule += Double.valueOf(holdBean.count) * Double.valueOf(bean.nowPrice);
                                            initMargin += Double.valueOf(holdBean.marginSum);

                                            try {
                                                // holdBean is the object already stored at index i,
                                                // so its fields were updated in place before this
                                                // call.
                                                holdList.set(i, holdBean);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        // Stops at the first matching quote so a duplicated quote
                                        // cannot be counted twice for one holding.
                                        break;
                                    }
                                }
                            }
                        }

                        // Without an adapter, neither the refreshed list nor the totals event is
                        // produced.
                        if (adapter != null) {
                            page = 1;
                            reloading = false;

                            // When the guide flag is 1, it is reset to -1 before the dialog is
                            // shown, so TradeBuyGuideFiveDialog appears only once. The first
                            // holding is passed to it as "BEAN".
                            if (SPUtils.getInstance().getInt(TradeBuyGuideFourDialog.IS_SHOW_GUIDE_DIALOG, -1) == 1) {
                                SPUtils.getInstance().put(TradeBuyGuideFourDialog.IS_SHOW_GUIDE_DIALOG, -1);
                                if (holdList != null && holdList.size() > 0) {
                                    TradeHoldDataBean holdBean = holdList.get(0);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("BEAN", holdBean);
                                    TradeBuyGuideFiveDialog tradeBuyGuideFiveDialog = new TradeBuyGuideFiveDialog();
                                    tradeBuyGuideFiveDialog.setArguments(bundle);
                                    tradeBuyGuideFiveDialog.show(getFragmentManager(), "");
                                }
                            }

                            // Re-renders the list with the updated realTimePrice and plMoney
                            // values.
                            executeSuccess(holdList);

                            // Objects are posted in the order market value, profit and initial
                            // margin, the same order as the zero-total events.
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.tag = TradeCapitalFragment.TradeCapitalFragment_PL_TAG;
                            messageEvent.flag = "0";
                            messageEvent.objects.add(totalMarketVaule);
                            messageEvent.objects.add(plMoney);
                            messageEvent.objects.add(initMargin);
                            AppLog.log("持仓数据 " + totalMarketVaule + " " + plMoney + " " + initMargin);
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            AppLog.log("adapter == null");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                //盈亏 = (当前价 - 买入价) * 数量
                private String getPl(TradeHoldDataBean holdBean, TradeFiveBuySellDataBean bean) {
                    // Example: nowPrice 10.5, buyPrice 10 and count 100 give 50, formatted by
                    // DoubleUtil.format with 2 decimals. If any field fails to parse, the
                    // holding's previous plMoney is returned, or "0" when it is empty.
                    String pl = "";
                    try {
                        pl = DoubleUtil.format((Double.valueOf(bean.nowPrice) - Double.valueOf(holdBean.buyPrice))
                                * Double.valueOf(holdBean.count), 2);
                        AppLog.log("持仓计算 pl=" + pl);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (!TextUtils.isEmpty(holdBean.plMoney)) {
                            pl = holdBean.plMoney;
                        } else {
                            pl = "0";
                        }
                    }
                    return pl;
                }

                @Override
                public void onFailed(String errorMsg) {
                    // Reset on failure too, so the next 3-second tick retries. The list keeps the
                    // prices from the last successful response.
                    marketReady = true;
                    AppLog.log("errorMsg");
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Only TradeAddMoneyDialogTag is handled. It hides the empty view and refetches holdings,
     * which also restarts quote polling.
     */
    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        try {
            if (event.tag.equals("TradeAddMoneyDialogTag")) {
                AppLog.log("onEventMessage TradeAddMoneyDialogTag");
                hintEmptyView();
                query();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Delegates the level text lookup to UserManager.getLevelStr.
     */
    private String getLevelStr(int level) {
        return UserManager.getLevelStr(level);
    }
}
