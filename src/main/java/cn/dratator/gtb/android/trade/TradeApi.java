/*
 * Wraps the app's trading, quote, voucher and points HTTP endpoints as static, asynchronous calls.
 * Each method fills a String parameter map, adds login headers from getHead and hands the request
 * to NetManage with the bean class to parse. It then turns NetManage's onData and onError into the
 * caller's Http.HttpBack onSuccess and onFailed. Most calls count a non-null bean whose
 * isSuccess() is true as success and otherwise report the server msg or a fixed fallback, but the
 * methods differ in whether a failure reaches the caller at all. Shared state is limited to the
 * fundEnd flag, which lets one downloadUserMoney request run at a time, and the UserManager caches
 * that position and getAccount fill on success.
 */
package cn.dratator.gtb.android.trade;

import android.text.TextUtils;

import cn.dratator.gtb.android.bean.KFBean;
import cn.dratator.gtb.android.bean.YXIdBean;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.gold.recommendstock.GoldStockBean;
import cn.dratator.gtb.android.home.homereport.HomeReportBean;
import cn.dratator.gtb.android.score.bean.LevelDetailBean;
import cn.dratator.gtb.android.score.bean.ScoreDetailBean;
import cn.dratator.gtb.android.score.bean.ScoreMarketBean;
import cn.dratator.gtb.android.score.bean.ScoreNewComerBean;
import cn.dratator.gtb.android.score.bean.WeekSignBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketBuyBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFirstRechargeBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFundBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeStatusBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeStockBean;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldBean;
import cn.dratator.gtb.android.trade.traderecord.bean.TradeHistoryBean;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationBean;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDetailBean;
import cn.dratator.gtb.android.user.UserFundBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.net.Http;
import cn.dratator.gtb.android.utils.net.JsonUtil;
import cn.dratator.gtb.android.utils.net.NetManage;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state: every method is static, returns at once and reports its outcome later
 * through the callback it was given. That callback may be null, and then the response is only
 * logged or dropped. Callers must not assume onFailed follows every failure, because several
 * methods skip the callback on a null bean or on an error object of an unexpected type.
 */
public class TradeApi {
    /**
     * Places a strategy buy order. Unlike sell, any non-null bean goes to onSuccess whatever its
     * isSuccess() says, so the caller must check the success flag and message itself. Only a null
     * bean or a transport error becomes onFailed, both with the same fixed fallback text.
     */
    public static void buy(String mobile, String stockCode, String price, String count, String strategyType, String level, String voucherId, String voucherRecordId, final Http.HttpBack<TradeBuySellBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("mobile", mobile);
        map.put("stockCode", stockCode);
        map.put("price", price);
        map.put("count", count);

        map.put("strategyType", strategyType);
        map.put("level", level);

        // TextUtils.isEmpty is true for both null and "", so an absent voucher leaves the key out
        // of the request instead of sending an empty value. For example, voucherId "" with
        // voucherRecordId "12" sends only voucherRecordId.
        if (!TextUtils.isEmpty(voucherId)) {
            map.put("voucherId", voucherId);
        }
        if (!TextUtils.isEmpty(voucherRecordId)) {
            map.put("voucherRecordId", voucherRecordId);
        }

        // Sent as GET, so the order fields become query parameters. The headers come from getHead
        // at this moment, so the login state is read when the request is built, not when it
        // completes.
        NetManage.GET(Urls.getTradeUrl() + "strategy/buy", map, getHead(), TradeBuySellBean.class, new NetManage.DataBack<TradeBuySellBean>() {
            @Override
            public void onData(TradeBuySellBean result) {
                // The try block keeps an exception thrown from the caller's onSuccess or onFailed
                // from escaping into NetManage; such an exception is only printed.
                try {
                    if (callback != null) {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailed("网络不流畅，请重试");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        callback.onFailed("网络不流畅，请重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Buys with a voucher. Each argument put into the map is passed as given, so a null argument
     * reaches NetManage as a null value. Success needs isSuccess() to be true; any other bean
     * becomes onFailed, and a transport error always gives the fallback text.
     */
    public static void buyTicket(String userId, String voucherId, String stockCode, String time, String buyStock, String buyMoney, String voucherRecordId, String profitDivide, String stopLose, String buyType, String lever, final Http.HttpBack<TicketBuyBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("userId", userId);
        map.put("voucherId", voucherId);
        map.put("stockCode", stockCode);

        map.put("buyStock", buyStock);
        map.put("buyMoney", buyMoney);

        map.put("voucherRecordId", voucherRecordId);
        map.put("profitDivide", profitDivide);
        map.put("stopLose", stopLose);
        map.put("buyType", buyType);
        map.put("lever", lever);

        NetManage.GET(Urls.getTradeUrl() + "voucher/buy", map, getHead(), TicketBuyBean.class, new NetManage.DataBack<TicketBuyBean>() {
            @Override
            public void onData(TicketBuyBean result) {
                try {
                    if (callback != null) {
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            // Picks the failure text: a non-null bean with a non-empty msg reports
                            // that msg, while a null bean, or one whose msg is null or empty,
                            // reports the fixed fallback.
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        callback.onFailed("网络不流畅，请重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sells a strategy position. The order id goes under the key "orderID" with a capital D, as in
     * cancel, while isCanSell sends "orderId", so each key must match what its own endpoint reads.
     * The price sent is the realDealPrice argument.
     */
    public static void sell(String mobile, String orderId, String strategyType, String realDealPrice, final Http.HttpBack<TradeBuySellBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("mobile", mobile);
        map.put("orderID", orderId);
        map.put("strategyType", strategyType);
        map.put("price", realDealPrice);

        NetManage.GET(Urls.getTradeUrl() + "strategy/sell", map, getHead(), TradeBuySellBean.class, new NetManage.DataBack<TradeBuySellBean>() {
            @Override
            public void onData(TradeBuySellBean result) {
                try {
                    if (callback != null) {
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        // Only a String error is forwarded as the failure text. An error of any
                        // other type, or null, ends here with no callback, so a caller waiting on
                        // this method gets no signal in that case.
                        if (error != null && error instanceof String) {
                            callback.onFailed(((String) error));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks whether a strategy order may be sold yet. Any non-null bean goes to onSuccess,
     * including one whose isSuccess() is false, so the answer must be read from the bean. Only a
     * null bean produces the fallback failure.
     */
    public static void isCanSell(String orderId, final Http.HttpBack<TradeBaseBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("orderId", orderId);
        NetManage.GET(Urls.getTradeUrl() + "strategy/querySellDay", map, getHead(), TradeBaseBean.class, new NetManage.DataBack<TradeBaseBean>() {
            @Override
            public void onData(TradeBaseBean result) {
                try {
                    if (callback != null) {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        if (error != null && error instanceof String) {
                            callback.onFailed(((String) error));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Voucher counterpart of isCanSell: it is keyed by serial, and a non-null bean always reaches
     * onSuccess, just as there.
     */
    public static void isCanSellTicket(String serial, final Http.HttpBack<TradeBaseBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("serial", serial);
        NetManage.GET(Urls.getTradeUrl() + "voucher/examine/sell", map, getHead(), TradeBaseBean.class, new NetManage.DataBack<TradeBaseBean>() {
            @Override
            public void onData(TradeBaseBean result) {
                try {
                    if (callback != null) {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        if (error != null && error instanceof String) {
                            callback.onFailed(((String) error));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Submits a voucher sale with amount, serial, number and sell type. Success requires
     * isSuccess(); a failing bean reports its msg or the fallback, and only String transport
     * errors reach onFailed.
     */
    public static void sellTicket(String sellMoney, String serial, String sellNumber, String sellType, final Http.HttpBack<TradeBaseBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("sellMoney", sellMoney);
        map.put("serial", serial);
        map.put("sellNumber", sellNumber);
        map.put("sellType", sellType);

        NetManage.GET(Urls.getTradeUrl() + "voucher/sell", map, getHead(), TradeBaseBean.class, new NetManage.DataBack<TradeBaseBean>() {
            @Override
            public void onData(TradeBaseBean result) {
                try {
                    if (callback != null) {
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        if (error != null && error instanceof String) {
                            callback.onFailed(((String) error));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads current holdings. The parameter map stays empty, so only the login headers identify
     * whose holdings are returned.
     */
    public static void position(String reserved, final Http.HttpBack<TradeHoldBean> callback) {
        Map<String, String> map = new HashMap<>();

        NetManage.GET(Urls.getTradeUrl() + "strategy/newHold", map, getHead(), TradeHoldBean.class, new NetManage.DataBack<TradeHoldBean>() {
            @Override
            public void onData(TradeHoldBean result) {
                try {
                    if (callback != null) {
                        // The caller is notified first, and UserManager.setHoldData runs only
                        // after onSuccess returns, so code inside onSuccess still sees the
                        // previously cached holdings. The cache is filled only when a callback was
                        // given, since this branch sits inside the null check; if onSuccess
                        // throws, the catch skips setHoldData.
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                            UserManager.setHoldData(result.data);
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    // A non-null error is cast to String before reaching onFailed. The catch below
                    // takes any exception from that cast or from the callback and only prints it.
                    AppLog.log("onError" + error);
                    if (callback != null) {
                        if (error != null) {
                            callback.onFailed(((String) error));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches all pending orders from strategy/list_all. No parameters are sent, so the headers
     * alone identify the user; failure handling matches history.
     */
    public static void consignation(final Http.HttpBack<TradeConsignationBean> callback) {
        Map<String, String> map = new HashMap<>();

        NetManage.GET(Urls.getTradeUrl() + "strategy/list_all", map, getHead(), TradeConsignationBean.class, new NetManage.DataBack<TradeConsignationBean>() {
            @Override
            public void onData(TradeConsignationBean result) {
                try {
                    if (callback != null) {
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        if (error != null && error instanceof String) {
                            callback.onFailed(((String) error));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cancels a strategy order, sending the reserved argument as "type". The callback is a raw
     * HttpBack, so onSuccess receives a TradeBaseBean with no generic check. There is no try block
     * here, so an exception from the callback propagates into NetManage.
     */
    public static void cancel(String mobile, String orderId, String reserved, final Http.HttpBack callback) {
        Map<String, String> map = new HashMap<>();

        map.put("mobile", mobile);
        map.put("orderID", orderId);
        map.put("type", reserved);

        NetManage.GET(Urls.getTradeUrl() + "strategy/cancel", map, getHead(), TradeBaseBean.class, new NetManage.DataBack<TradeBaseBean>() {
            @Override
            public void onData(TradeBaseBean result) {
                // A null bean produces no callback at all. A non-null failing bean reports
                // getMsg(), which is passed through even when empty. A transport error reports a
                // fixed operation-failed text rather than the network fallback used elsewhere.
                if (callback != null && result != null) {
                    if (result.isSuccess()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("操作失败,请重试");
                }
            }
        });
    }

    /**
     * Cancels through voucher/cancellations with flag "0". cancelTicketSell calls the same
     * endpoint with flag "1", and the flag value is the only difference between their requests.
     */
    public static void cancelTicketBuy(String serial, String stockCode, final Http.HttpBack<TradeBaseBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("serial", serial);
        map.put("stockCode", stockCode);
        map.put("flag", "0");

        NetManage.GET(Urls.getTradeUrl() + "voucher/cancellations", map, getHead(), TradeBaseBean.class, new NetManage.DataBack<TradeBaseBean>() {
            @Override
            public void onData(TradeBaseBean result) {
                if (callback != null && result != null) {
                    if (result.isSuccess()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("操作失败,请重试");
                }
            }
        });
    }

    public static void cancelTicketSell(String serial, String stockCode, final Http.HttpBack callback) {
        Map<String, String> map = new HashMap<>();

        map.put("serial", serial);
        map.put("stockCode", stockCode);
        // Flag "1" here, against "0" in cancelTicketBuy, is what separates the two requests to the
        // shared endpoint.
        map.put("flag", "1");

        NetManage.GET(Urls.getTradeUrl() + "voucher/cancellations", map, getHead(), TradeBaseBean.class, new NetManage.DataBack<TradeBaseBean>() {
            @Override
            public void onData(TradeBaseBean result) {
                if (callback != null && result != null) {
                    if (result.isSuccess()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Object error) {
                // A non-null error is cast to String with no type check and no try block, so the
                // error object must be a String for onFailed to run.
                if (callback != null) {
                    if (error != null) {
                        callback.onFailed(((String) error));
                    }
                }
            }
        });
    }

    /**
     * Pages through strategy history. page, pageSize and isDeal are passed on as strings
     * unchanged, so paging arithmetic and the isDeal encoding are left to the caller.
     */
    public static void history(String page, String pageSize, String isDeal, final Http.HttpBack<TradeHistoryBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("isDeal", isDeal);

        NetManage.GET(Urls.getTradeUrl() + "strategy/history", map, getHead(), TradeHistoryBean.class, new NetManage.DataBack<TradeHistoryBean>() {
            @Override
            public void onData(TradeHistoryBean result) {
                try {
                    if (callback != null) {
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        if (error != null && error instanceof String) {
                            callback.onFailed(((String) error));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds margin to a holding. The amount sent as marginAdd comes from the reserved1 argument and
     * stockHoldID names the holding; these are the same two keys getAddMoneyLimit sends to
     * strategy/getSlline.
     */
    public static void addMoney(String reserved, String reserved1, String stockHoldID, final Http.HttpBack<TradeBaseBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("marginAdd", reserved1);
        map.put("stockHoldID", stockHoldID);

        NetManage.GET(Urls.getTradeUrl() + "strategy/add", map, getHead(), TradeBaseBean.class, new NetManage.DataBack<TradeBaseBean>() {
            @Override
            public void onData(TradeBaseBean result) {
                try {
                    if (callback != null) {
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        if (error != null && error instanceof String) {
                            callback.onFailed(((String) error));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the only POST request in this class. The response is parsed as
     * TradeConsignationDetailBean but delivered through an HttpBack<TradeBaseBean>, which compiles
     * only because the detail bean is a TradeBaseBean subtype. Callers must downcast to reach the
     * detail fields.
     */
    public static void consignationDetail(String mobile, final Http.HttpBack<TradeBaseBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("mobile", mobile);

        NetManage.POST(Urls.getTradeUrl() + "strategy/detail", map, getHead(), TradeConsignationDetailBean.class, new NetManage.DataBack<TradeConsignationDetailBean>() {
            @Override
            public void onData(TradeConsignationDetailBean result) {
                try {
                    if (callback != null) {
                        if (result != null && result.isSuccess()) {
                            callback.onSuccess(result);
                        } else {
                            if (result != null && !TextUtils.isEmpty(result.msg)) {
                                callback.onFailed(result.msg);
                            } else {
                                callback.onFailed("网络不流畅，请重试");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object error) {
                try {
                    if (callback != null) {
                        if (error != null && error instanceof String) {
                            callback.onFailed(((String) error));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new map on every call, so login state is sampled per request: after logout, later
     * requests carry no mobile or token. Before login the map is empty rather than null. Every
     * request method in this class calls it while building its request.
     */
    private static Map<String, String> getHead() {
        Map<String, String> map = new HashMap<>();
        if (UserManager.isLogin()) {
            map.put("mobile", Urls.getMobile());
            map.put("token", Urls.getToken());
            AppLog.log("mobile token header added");
        }
        return map;
    }

    /**
     * Requests a quote for one stock. The code is wrapped in a single TradeStockBean inside a list
     * and serialized, so the stockCode parameter holds a one-element JSON array rather than the
     * bare code. That is the form getMarketList expects its caller to pass already built.
     */
    public static void getMarket(String stockCode, final Http.HttpBack<TradeFiveBuySellBean> callback) {
        List<TradeStockBean> list = new ArrayList<>();
        TradeStockBean tradeStockBean = new TradeStockBean();
        tradeStockBean.stockCode = stockCode;
        list.add(tradeStockBean);
        String json = JsonUtil.toJSONString(list);
        AppLog.log(json);

        Map<String, String> map = new HashMap<>();

        map.put("stockCode", json);

        NetManage.GET(Urls.getMarketUrl() + "quote/part.htm", map, getHead(), TradeFiveBuySellBean.class, new NetManage.DataBack<TradeFiveBuySellBean>() {
            @Override
            public void onData(TradeFiveBuySellBean result) {
                // Only a successful bean with a non-empty data list reaches the caller. A failing
                // bean, a null or empty list and a transport error are all just logged, so callers
                // never get onFailed here and should not block waiting for it.
                if (result != null && result.isSuccess()) {
                    List data = result.getData();
                    if (data != null && data.size() > 0) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                        AppLog.log("getMarket " + data.size());
                    } else {
                        AppLog.log("getMarket null");
                    }
                }
            }

            @Override
            public void onError(Object error) {
                AppLog.log("getMarket onError " + error);
            }
        });
    }

    /**
     * Like getMarket, but stockCode is sent as is, and a failure or an empty quote reaches
     * onFailed. The caller must already pass the JSON list form the endpoint expects.
     */
    public static void getMarketList(String stockCode, final Http.HttpBack<TradeFiveBuySellBean> callback) {
        AppLog.log(stockCode);

        Map<String, String> map = new HashMap<>();

        map.put("stockCode", stockCode);

        NetManage.GET(Urls.getMarketUrl() + "quote/part.htm", map, getHead(), TradeFiveBuySellBean.class, new NetManage.DataBack<TradeFiveBuySellBean>() {
            @Override
            public void onData(TradeFiveBuySellBean result) {
                // Unlike getMarket, an empty or null quote list counts as failure and is reported
                // to onFailed with the log text as the message.
                if (result != null && result.isSuccess()) {
                    List data = result.getData();
                    if (data != null && data.size() > 0) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                        AppLog.log("getMarket " + data.size());
                    } else {
                        AppLog.log("getMarket null");
                        if (callback != null) {
                            callback.onFailed("getMarket null");
                        }
                    }
                } else if (callback != null) {
                    // A null bean yields the fallback. A non-null failing bean passes its msg as
                    // it is, which may be null or empty.
                    callback.onFailed(result != null ? result.msg : "网络不流畅，请重试");
                }
            }

            @Override
            public void onError(Object error) {
                AppLog.log("getMarket onError " + error);
                if (callback != null) {
                    callback.onFailed("网络不流畅，请重试");
                }
            }
        });
    }

    /**
     * True means a downloadUserMoney request is in flight. It is a plain static flag shared by
     * every caller: it is set before the request is sent and cleared in both onData and onError.
     */
    private static boolean fundEnd = false;

    /**
     * Fetches the same user/fund endpoint as downloadUserMoney but parses TradeFundBean and is not
     * guarded by fundEnd. When the user is not logged in nothing is sent and the callback is never
     * called.
     */
    public static void getAccount(final Http.HttpBack<TradeFundBean> callback) {
        Map<String, String> map = new HashMap<>();

        if (UserManager.isLogin()) {
            NetManage.GET(Urls.getTradeUrl() + "user/fund", map, getHead(), TradeFundBean.class, new NetManage.DataBack<TradeFundBean>() {
                @Override
                public void onData(TradeFundBean result) {
                    // On success, result.data is stored through UserManager.setUserMoneyBean
                    // before the caller is notified, so onSuccess already sees the new value. With
                    // a null callback the cache is not updated. A failing bean or a transport
                    // error is only logged and never reaches onFailed.
                    if (result != null && result.isSuccess()) {
                        if (callback != null) {
                            UserManager.setUserMoneyBean(result.data);
                            callback.onSuccess(result);
                            AppLog.log("getAccount " + result.toString());
                        } else {
                            AppLog.log("getAccount null");
                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLog.log("getMarket onError " + error);
                }
            });
        }
    }

    /**
     * Loads trading-day status.
     */
    public static void getOpenClose(final Http.HttpBack<TradeStatusBean> callback) {
        Map<String, String> map = new HashMap<>();


        // Sends an empty parameter map. Both a failing bean, with its msg or the fallback, and a
        // transport error, with the fallback, reach onFailed.
        NetManage.GET(Urls.getTradeUrl() + "third/queryTradingDay", map, getHead(), TradeStatusBean.class, new NetManage.DataBack<TradeStatusBean>() {
            @Override
            public void onData(TradeStatusBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                        AppLog.log("getAccount " + result.toString());
                    } else {
                        AppLog.log("getAccount null");
                    }
                } else if (callback != null) {
                    callback.onFailed(result != null ? result.msg : "网络不流畅，请重试");
                }
            }

            @Override
            public void onError(Object error) {
                AppLog.log("getMarket onError " + error);
                if (callback != null) {
                    callback.onFailed("网络不流畅，请重试");
                }
            }
        });
    }

    /**
     * Queries strategy/getSlline with the same marginAdd and stockHoldID keys that addMoney sends,
     * and parses the answer as TradeStatusBean. Both a failing bean and a transport error reach
     * onFailed.
     */
    public static void getAddMoneyLimit(String marginAdd, String stockHoldID, final Http.HttpBack<TradeStatusBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("marginAdd", marginAdd);
        map.put("stockHoldID", stockHoldID);

        NetManage.GET(Urls.getTradeUrl() + "strategy/getSlline", map, getHead(), TradeStatusBean.class, new NetManage.DataBack<TradeStatusBean>() {
            @Override
            public void onData(TradeStatusBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                        AppLog.log("getAccount " + result.toString());
                    } else {
                        AppLog.log("getAccount null");
                    }
                } else if (callback != null) {
                    callback.onFailed(result != null ? result.msg : "网络不流畅，请重试");
                }
            }

            @Override
            public void onError(Object error) {
                AppLog.log("getMarket onError " + error);
                if (callback != null) {
                    callback.onFailed("网络不流畅，请重试");
                }
            }
        });
    }

    /**
     * Lists the user's vouchers.
     */
    public static void getTicket(String userId, final Http.HttpBack<TicketDetailBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // userId is sent as a query parameter in addition to the mobile and token headers.
        NetManage.GET(Urls.getTradeUrl() + "voucher/getVoucherList", map, getHead(), TicketDetailBean.class, new NetManage.DataBack<TicketDetailBean>() {
            @Override
            public void onData(TicketDetailBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getTicket null");
                    }
                } else if (callback != null) {
                    callback.onFailed(result != null ? result.msg : "网络不流畅，请重试");
                }
            }

            @Override
            public void onError(Object error) {
                AppLog.log("getMarket onError " + error);
                if (callback != null) {
                    callback.onFailed("网络不流畅，请重试");
                }
            }
        });
    }

    /**
     * Requests an id from yx/new/createYXID for userId, with accessApp fixed to "4". A failing or
     * null bean triggers no callback. Only a transport error calls onFailed, and then with an
     * empty string, so a caller that displays that text shows nothing.
     */
    public static void createYXID(String userId, final Http.HttpBack<YXIdBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("userId", userId);
        map.put("accessApp", "4");
        NetManage.GET(Urls.getTradeUrl() + "yx/new/createYXID", map, getHead(), YXIdBean.class, new NetManage.DataBack<YXIdBean>() {
            @Override
            public void onData(YXIdBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("createYXID null");
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("createYXID onError " + error);
            }
        });
    }

    /**
     * Looks up yx/customerService for accId. A failing bean's msg is shown to the user at once
     * with ToastUtils.showShort instead of going to the callback, so onFailed runs only on
     * transport errors, and then with an empty message.
     */
    public static void customerService(String accId, final Http.HttpBack<KFBean> callback) {
        Map<String, String> map = new HashMap<>();

        map.put("accId", accId);
        NetManage.GET(Urls.getTradeUrl() + "yx/customerService", map, getHead(), KFBean.class, new NetManage.DataBack<KFBean>() {
            @Override
            public void onData(KFBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("customerService null");
                    }
                } else {
                    if (result != null) {
                        ToastUtils.showShort(result.msg);
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("customerService onError " + error);
            }
        });
    }

    /**
     * Passes null rather than a map because there are no query parameters. getSearchHot,
     * getFirstRecharge, getScoreMarket and getScoreNewcomer follow the same pattern: success needs
     * isSuccess(), a failing bean reports its msg, a null bean reports nothing, and a transport
     * error reports an empty string.
     */
    public static void getGoodReport(final Http.HttpBack<HomeReportBean> callback) {
        NetManage.GET(Urls.getTradeUrl() + "trade/superior/getList", null, getHead(), HomeReportBean.class, new NetManage.DataBack<HomeReportBean>() {
            @Override
            public void onData(HomeReportBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getGoodReport null");
                    }
                } else {
                    // The log line sits inside the callback check, so with no callback a failing
                    // bean leaves no trace in the log.
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("getGoodReport onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("getGoodReport onError " + error);
            }
        });
    }

    /**
     * Fetches share/getShareList with headers only; result handling matches getGoodReport.
     */
    public static void getSearchHot(final Http.HttpBack<GoldStockBean> callback) {
        NetManage.GET(Urls.getTradeUrl() + "share/getShareList", null, getHead(), GoldStockBean.class, new NetManage.DataBack<GoldStockBean>() {
            @Override
            public void onData(GoldStockBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getSearchHot null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("getSearchHot onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("getSearchHot onError " + error);
            }
        });
    }

    public static void getFirstRecharge(final Http.HttpBack<TradeFirstRechargeBean> callback) {
        // This path starts with a slash while most paths in this class do not, so whether the
        // final URL has a doubled slash depends on how Urls.getTradeUrl ends. The same applies to
        // the integral, integralExchange and growValue paths below.
        NetManage.GET(Urls.getTradeUrl() + "/user/status", null, getHead(), TradeFirstRechargeBean.class, new NetManage.DataBack<TradeFirstRechargeBean>() {
            @Override
            public void onData(TradeFirstRechargeBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getFirstRecharge null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("getFirstRecharge onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("getFirstRecharge onError " + error);
            }
        });
    }

    /**
     * Fetches /integralExchange/list with headers only and handles the result as getGoodReport
     * does.
     */
    public static void getScoreMarket(final Http.HttpBack<ScoreMarketBean> callback) {
        NetManage.GET(Urls.getTradeUrl() + "/integralExchange/list", null, getHead(), ScoreMarketBean.class, new NetManage.DataBack<ScoreMarketBean>() {
            @Override
            public void onData(ScoreMarketBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getScoreMarket null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("getScoreMarket onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("getScoreMarket onError " + error);
            }
        });
    }

    /**
     * Fetches /integral/task/list with headers only and handles the result as getGoodReport does.
     */
    public static void getScoreNewcomer(final Http.HttpBack<ScoreNewComerBean> callback) {
        NetManage.GET(Urls.getTradeUrl() + "/integral/task/list", null, getHead(), ScoreNewComerBean.class, new NetManage.DataBack<ScoreNewComerBean>() {
            @Override
            public void onData(ScoreNewComerBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getScoreNewcomer null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("getScoreNewcomer onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("getScoreNewcomer onError " + error);
            }
        });
    }

    /**
     * Fetches one page of points-detail records. Its failure handling matches getGoodReport, and a
     * transport error gives an empty message.
     */
    public static void getScoreDetail(Integer pageIndex, Integer pageSize, final Http.HttpBack<ScoreDetailBean> callback) {
        Map<String, String> map = new HashMap<>();
        // Paging keys are sent only when both values are present. For example, pageIndex 2 with
        // pageSize 20 sends "2" and "20", while pageIndex 2 with a null pageSize sends neither
        // key.
        if (pageIndex != null && pageSize != null) {
            map.put("pageIndex", "" + pageIndex);
            map.put("pageSize", "" + pageSize);
        }
        NetManage.GET(Urls.getTradeUrl() + "/integral/detail/list", map, getHead(), ScoreDetailBean.class, new NetManage.DataBack<ScoreDetailBean>() {
            @Override
            public void onData(ScoreDetailBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getScoreDetail null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("getScoreDetail onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("getScoreDetail onError " + error);
            }
        });
    }

    /**
     * Redeems points for commodityId. The reply is a plain TradeBaseBean, so only isSuccess() and
     * msg tell the outcome.
     */
    public static void getScoreDui(String commodityId, final Http.HttpBack<TradeBaseBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("commodityId", commodityId);
        NetManage.GET(Urls.getTradeUrl() + "/integralExchange/exchange", map, getHead(), TradeBaseBean.class, new NetManage.DataBack<TradeBaseBean>() {
            @Override
            public void onData(TradeBaseBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getScoreDui null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("getScoreDui onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("getScoreDui onError " + error);
            }
        });
    }

    public static void downloadUserMoney(final Http.HttpBack<UserFundBean> callback) {
        // A second call made while the first is still pending returns here without touching its
        // callback, so that caller is never notified. Otherwise the flag is set before the request
        // goes out, so the guard is in place before any response can arrive.
        if (fundEnd) {
            AppLog.log("downloadUserMoney unfinish return");
            return;
        } else {
            if (!fundEnd) {
                AppLog.log("downloadUserMoney no start");
                fundEnd = true;
            }
        }
        AppLog.log("downloadUserMoney start");
        // Sends no parameters, only headers. Unlike getAccount, it runs even when the user is not
        // logged in, and then getHead supplies an empty header map.
        NetManage.GET(Urls.getTradeUrl() + "user/fund", null, getHead(), UserFundBean.class, new NetManage.DataBack<UserFundBean>() {
            @Override
            public void onData(UserFundBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("downloadUserMoney null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("downloadUserMoney onError " + result.msg);
                        }
                    }
                }
                // The flag is cleared after the callback has run, so a new downloadUserMoney
                // started from inside onSuccess or onFailed still sees it set and returns early.
                fundEnd = false;
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                fundEnd = false;
                AppLog.log("downloadUserMoney onError " + error);
            }
        });
    }

    /**
     * Calls integral/task/sign. Handling matches the score calls, except that a transport error
     * reports a fixed sign-in failure text instead of an empty string.
     */
    public static void singin(final Http.HttpBack<TradeBaseBean> callback) {
        NetManage.GET(Urls.getTradeUrl() + "integral/task/sign", null, getHead(), TradeBaseBean.class, new NetManage.DataBack<TradeBaseBean>() {
            @Override
            public void onData(TradeBaseBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("singin null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("singin onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("签到失败请重试");
                }
                AppLog.log("singin onError " + error);
            }
        });
    }

    /**
     * Fetches integral/sign/info with headers only. A failing bean reports its msg, and a null
     * bean reports nothing.
     */
    public static void getWeekSignIn(final Http.HttpBack<WeekSignBean> callback) {
        NetManage.GET(Urls.getTradeUrl() + "integral/sign/info", null, getHead(), WeekSignBean.class, new NetManage.DataBack<WeekSignBean>() {
            @Override
            public void onData(WeekSignBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getWeekSignIn null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("getWeekSignIn onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    // String concatenation turns a null error into the text "null" and any other
                    // object into its toString(), so onFailed always receives a non-null string
                    // here.
                    callback.onFailed("" + error);
                }
                AppLog.log("getWeekSignIn onError " + error);
            }
        });
    }

    /**
     * Loads growth-value records, one page of pageSize from pageIndex, like getScoreDetail.
     */
    public static void getLevelDetail(Integer pageIndex, Integer pageSize, final Http.HttpBack<LevelDetailBean> callback) {
        Map<String, String> map = new HashMap<>();
        if (pageIndex != null && pageSize != null) {
            map.put("pageIndex", "" + pageIndex);
            map.put("pageSize", "" + pageSize);
        }
        // Response handling matches getScoreDetail: a null bean gives no callback, and a transport
        // error gives an empty message.
        NetManage.GET(Urls.getTradeUrl() + "/user/growValue/record", map, getHead(), LevelDetailBean.class, new NetManage.DataBack<LevelDetailBean>() {
            @Override
            public void onData(LevelDetailBean result) {
                if (result != null && result.isSuccess()) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    } else {
                        AppLog.log("getLevelDetail null");
                    }
                } else {
                    if (result != null) {
                        if (callback != null) {
                            callback.onFailed(result.msg);
                            AppLog.log("getLevelDetail onError " + result.msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {
                if (callback != null) {
                    callback.onFailed("");
                }
                AppLog.log("getLevelDetail onError " + error);
            }
        });
    }
}
