// Stand-in for the app's own servers, which cannot be had: the core paths of the backend stand-in
// (stock list, quotes, account, chosen stocks, update file), answered from its State.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.noLogin;
import static backend.BackendServer.ok;
import static backend.BackendServer.tradeFail;
import static backend.BackendServer.tradeOk;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CoreRoutes {

    static void register(BackendServer s) {
        s.route("stock/list", CoreRoutes::stockList);
        s.route("third/quotation", CoreRoutes::quotation);
        s.route("third/index", CoreRoutes::index);
        s.route("market/quote/part.htm", CoreRoutes::fiveLevelQuote);
        s.route("user/info", CoreRoutes::userInfo);
        s.route("user/fund", CoreRoutes::userFund);
        s.route("user/status", CoreRoutes::userStatus);
        s.route("account/check", CoreRoutes::checkToken);
        s.route("share/getOptionalList", CoreRoutes::optionalList);
        s.route("share/choose", CoreRoutes::choose);
        s.route("web/updater/{file}", CoreRoutes::updateFile);
        s.route("userLog/report", CoreRoutes::userLog);
        s.route("yx/new/createYXID", CoreRoutes::createImAccount);
        s.route("yx/customerService", CoreRoutes::customerService);
    }

    // ---- stocks and quotes ----

    /**
     * One stock of the all-stock list as StockBean reads it: pinyin is the market in lower case
     * ("sh", shown upper-cased before the code), abbreviation the pinyin initials in lower case,
     * suspension 0 or 2 (停牌).
     */
    static Map<String, Object> stockBean(Stock s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(s.id));
        m.put("sharesCode", s.code);
        m.put("sharesName", s.name);
        m.put("pinyin", s.market.toLowerCase(Locale.ROOT));
        m.put("abbreviation", s.initials.toLowerCase(Locale.ROOT));
        m.put("suspension", s.suspended ? 2 : 0);
        return m;
    }

    /** One entry of the user's chosen list as StockBean reads it: the entry's id, shareCode, shareName. */
    static Map<String, Object> optionalBean(User.Optional o, Stock s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("shareCode", s.code);
        m.put("shareName", s.name);
        m.put("suspension", s.suspended ? 2 : 0);
        return m;
    }

    private static Object stockList(BackendServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (Stock s : r.state().stocks()) {
            list.add(stockBean(s));
        }
        return ok(list);
    }

    /** StockPriceBean for each code of "code" (comma separated, e.g. SH600519,SZ000001). */
    private static Object quotation(BackendServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (String code : r.param("code", "").split(",")) {
            Stock q = r.state().quote(code);
            if (q != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("stockCode", q.code);
                m.put("nowPrice", Stock.money(q.price));
                m.put("proLoss", Stock.money(q.change()));
                m.put("riseFall", Stock.money(q.changePercent()));
                m.put("suspension", q.suspended ? "停牌" : "");
                m.put("susType", q.suspended ? 2 : 0);
                list.add(m);
            }
        }
        return list.isEmpty() ? fail(BackendServer.CODE_FAIL, "股票代码不存在") : ok(list);
    }

    /** StockMarketIndexBean for 上证指数 000001, 深证成指 399001 and 创业板指 399006. */
    private static Object index(BackendServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (Stock q : r.state().indexQuotes()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("indexCode", q.code);
            m.put("indexAmount", Stock.money(q.price));
            m.put("indexProLoss", Stock.money(q.change()));
            m.put("indexRise", Stock.money(q.changePercent()));
            list.add(m);
        }
        return ok(list);
    }

    /**
     * TradeFiveBuySellBean: "stockCode" is a JSON list of {stockCode} (TradeApi.getMarket) or codes
     * separated by commas. Five bids below and five asks above the price, one cent apart; maxPrice
     * and minPrice are the day's limits (last close ± 10%).
     */
    private static Object fiveLevelQuote(BackendServer.Request r) {
        List<String> codes = new ArrayList<>();
        String param = r.param("stockCode", "").trim();
        if (param.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(param).getAsJsonArray()) {
                codes.add(e.isJsonObject() ? e.getAsJsonObject().get("stockCode").getAsString() : e.getAsString());
            }
        } else {
            for (String c : param.split(",")) {
                codes.add(c);
            }
        }
        String[] levels = {"One", "Two", "Three", "Four", "Five"};
        List<Object> list = new ArrayList<>();
        for (String code : codes) {
            Stock q = r.state().quote(code);
            if (q == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stockCode", q.code);
            m.put("marcketCode", q.market);
            m.put("nowPrice", Stock.money(q.price));
            m.put("openPrice", Stock.money(q.open));
            m.put("ystdIncome", Stock.money(q.prevClose));
            m.put("maxPrice", Stock.money(q.limitUp()));
            m.put("minPrice", Stock.money(q.limitDown()));
            m.put("range", Stock.money(q.changePercent()));
            m.put("riseSpeed", Stock.money(q.changePercent()));
            m.put("sumCount", String.valueOf(q.volume / 100));
            m.put("sumMoney", Stock.money(q.amount));
            m.put("nowCount", String.valueOf(q.lastCount / 100));
            m.put("outer", String.valueOf(q.outer / 100));
            m.put("inner", String.valueOf(q.inner / 100));
            m.put("suspension", q.suspended ? "Y" : "N");
            for (int i = 0; i < levels.length; i++) {
                double bid = Math.max(q.limitDown(), Stock.round(q.price - 0.01 * i));
                double ask = Math.min(q.limitUp(), Stock.round(q.price + 0.01 * (i + 1)));
                m.put("buy" + levels[i], Stock.money(bid));
                m.put("buy" + levels[i] + "Count", String.valueOf(lots(q, i)));
                m.put("sell" + levels[i], Stock.money(ask));
                m.put("sell" + levels[i] + "Count", String.valueOf(lots(q, i + levels.length)));
            }
            list.add(m);
        }
        return list.isEmpty() ? tradeFail(r, "股票代码不存在") : tradeOk(r, list);
    }

    /** Lots waiting at one price level, derived from the stock's trading so far. */
    private static long lots(Stock q, int level) {
        long seed = q.volume / 100 + q.code.hashCode() * 7L + level * 131L;
        return 1 + Math.abs(seed * 2654435761L % 900);
    }

    // ---- account ----

    /** HttpUserBean. */
    private static Object userInfo(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("mobile", u.phone);
        m.put("nickname", u.nickname);
        m.put("photo", u.photo);
        return ok(m);
    }

    /**
     * UserMoneyBean in the form both readers take (ServiceIn.getUserMoney, TradeApi user/fund): the
     * money not held in positions is all available, margin = amount.
     */
    static Map<String, Object> fund(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("amount", Stock.money(u.money));
        m.put("margin", Stock.money(u.money));
        m.put("vouAmount", Stock.money(u.voucherMoney));
        m.put("integral", String.valueOf(u.points));
        m.put("level", String.valueOf(u.level()));
        // SignInDialog reads "0" as signed in today already
        m.put("isSignIn", u.signedToday() ? "0" : "1");
        m.put("userTitle", u.title);
        m.put("integralScope", String.valueOf(u.growth));
        m.put("needIntegral", String.valueOf(u.growthToNextLevel()));
        return m;
    }

    private static Object userFund(BackendServer.Request r) {
        User u = r.user();
        return u == null ? noLogin(r) : tradeOk(r, fund(u));
    }

    /**
     * UserVoucherStatus / TradeFirstRechargeDataBean as the callers compare them: activityStatus "2"
     * (no voucher activity runs), voucherUsedStatus "1" until a voucher is used, paymentStatus
     * "2" until the first recharge ("3" after).
     */
    private static Object userStatus(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("activityStatus", "2");
        m.put("voucherUsedStatus", u.voucherUsed ? "2" : "1");
        m.put("paymentStatus", u.recharged ? "3" : "2");
        return tradeOk(r, m);
    }

    /** account/check: mobile and t (the token) name a current session. */
    private static Object checkToken(BackendServer.Request r) {
        User u = r.state().userByToken(r.param("t"));
        if (u == null || !u.phone.equals(r.param("mobile"))) {
            return fail(BackendServer.CODE_NO_LOGIN, "登录已失效，请重新登录");
        }
        return ok(u.phone);
    }

    // ---- chosen stocks ----

    private static Object optionalList(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        List<Object> list = new ArrayList<>();
        synchronized (r.state()) {
            for (User.Optional o : u.optional) {
                list.add(optionalBean(o, r.state().stock(o.code)));
            }
        }
        return ok(list);
    }

    /** share/choose: flag "0" adds shareCode to the user's list, "1" removes it. */
    private static Object choose(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        Stock s = r.state().stock(r.param("shareCode"));
        if (s == null) {
            return fail(BackendServer.CODE_FAIL, "股票代码不存在");
        }
        if ("1".equals(r.param("flag"))) {
            return r.state().removeOptional(u, s.code) ? ok("删除成功") : fail(BackendServer.CODE_FAIL, "该股票不在自选中");
        }
        return r.state().addOptional(u, s) ? ok("添加成功") : fail(BackendServer.CODE_FAIL, "该股票已在自选中");
    }

    // ---- update file ----

    /**
     * Urls.UPDATE_URL (web/updater/update_android*.txt, one per channel): AppUpdateEntity as JSON.
     * review "1" is what AppUtils.isSHB() looks for, read only while version is the app's own.
     * Its download address (app-VERSION.apk) answers with the package file of that version.
     */
    private static Object updateFile(BackendServer.Request r) throws IOException {
        String file = r.param("file");
        State st = r.state();
        if (file.equals("app-" + st.updateVersion + ".apk")) {
            return st.updatePackage();
        }
        if (!file.startsWith("update_android") || !file.endsWith(".txt")) {
            return fail("404", "no such file: " + file);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", st.updateVersion);
        m.put("mversion", st.updateMinVersion);
        m.put("review", st.isReview() ? "1" : "0");
        m.put("adress", r.serverUrl() + "web/updater/app-" + st.updateVersion + ".apk");
        m.put("content", "版本 " + st.updateVersion);
        return BackendServer.toJson(m);
    }

    /** userLog/report: the app's usage log (device, channel, user), taken and not kept. */
    static Object userLog(BackendServer.Request r) {
        return ok(null);
    }

    /** yx/new/createYXID: the IM account of the asking user (or guest), made once and kept. */
    static Object createImAccount(BackendServer.Request r) {
        String owner = r.param("userId", "");
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (r.state()) {
            m.put("yxAccid", r.state().imAccounts.computeIfAbsent(owner, k -> "im" + (r.state().imAccounts.size() + 1)));
        }
        m.put("yxToken", "t-" + m.get("yxAccid"));
        m.put("crmUserId", owner);
        return tradeOk(r, m);
    }

    /** yx/customerService: the customer-service account that serves the given IM account. */
    static Object customerService(BackendServer.Request r) {
        String accId = r.param("accId");
        if (accId == null || !r.state().imAccounts.containsValue(accId)) {
            return tradeFail(r, "客服账号不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("yxAccid", "kf1");
        m.put("yxName", "在线客服");
        return tradeOk(r, m);
    }
}
