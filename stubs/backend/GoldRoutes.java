// Stand-in for the app's own servers, which cannot be had: the paths of the Gold tab (the gold stock
// lists, the plate overview, the masters: today's trades, ranking, profile, holdings and history,
// publishing one's own trades, subscribing with points and cancelling), answered from what this
// class keeps for its server (gold stocks, who is public, subscriptions, click reports) and from
// the server's State (stocks, quotes, users, positions and trade records). A master is a user who
// made their trades public; a subscription costs the subscriber the master's price in points.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.noLogin;
import static backend.BackendServer.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class GoldRoutes {

    /** Points a subscription to a master costs unless setPrice says otherwise. */
    public static final int DEFAULT_PRICE = 50;
    /** The plate id of the gold stock plate in plate/list. */
    static final int GOLD_PLATE = -1;

    /** A gold stock: picked at entryPrice at the time given, with a title and a reason. */
    public static class GoldStock {
        public final String id;
        public final Stock stock;
        public final String title;
        public final String reason;
        public final double entryPrice;
        public final long time;

        GoldStock(String id, Stock stock, String title, String reason, double entryPrice, long time) {
            this.id = id;
            this.stock = stock;
            this.title = title;
            this.reason = reason;
            this.entryPrice = entryPrice;
            this.time = time;
        }
    }

    /** One user's subscription to a master, and the points it cost. */
    public static class Subscription {
        public final User subscriber;
        public final User master;
        public final int points;

        Subscription(User subscriber, User master, int points) {
            this.subscriber = subscriber;
            this.master = master;
            this.points = points;
        }
    }

    private static final Map<BackendServer, GoldRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<BackendServer, GoldRoutes>());

    private final State state;
    /** The optional tab's data, whose stock plates plate/list shows (registered before this class). */
    private final OptionalRoutes optional;
    private final List<GoldStock> golds = new ArrayList<>();
    private int nextGoldId = 1;
    /** Ids of the users whose trades are public. */
    private final Set<String> publicUsers = new HashSet<>();
    /** A master's price in points, by user id. */
    private final Map<String, Integer> prices = new LinkedHashMap<>();
    private final List<Subscription> subscriptions = new ArrayList<>();
    /** Clicks on gold stocks (share/reportGold) and plate stocks (share/reportStockCommend): path, code, clickType. */
    private final List<String[]> reports = new ArrayList<>();

    private GoldRoutes(BackendServer server) {
        this.state = server.state();
        this.optional = OptionalRoutes.of(server);
        seed();
    }

    static void register(BackendServer s) {
        final GoldRoutes g = new GoldRoutes(s);
        BY_SERVER.put(s, g);
        s.route("share/getShareList", r -> ok(g.goldLists()));
        s.route("share/reportGold", r -> g.report(r, "share/reportGold"));
        s.route("share/reportStockCommend", r -> g.report(r, "share/reportStockCommend"));
        s.route("plate/list", g::plates);
        s.route("trade/superior/recommend", r -> ok(g.todayTrades()));
        s.route("trade/superior/geniusList", g::ranking);
        s.route("trade/superior/myGeniusNew", g::profile);
        s.route("trade/superior/isPublic", g::setPublic);
        s.route("trade/superior/subscription", g::subscribe);
        s.route("trade/superior/subscriptionCancel", g::cancel);
        s.route("trade/superior/subscriptionList", g::subscriptionList);
        s.route("trade/superior/subscriptionMan", g::subscriptionList);
        s.route("trade/superior/geniusHold", g::holdings);
        s.route("trade/superior/geniusHistory", g::history);
    }

    /** The Gold tab data of this server (for tests and the start command). */
    public static GoldRoutes of(BackendServer s) {
        return BY_SERVER.get(s);
    }

    /** What the stand-in starts with, so the gold stock lists show something when run by hand. */
    private void seed() {
        long hour = 3600000L;
        long now = System.currentTimeMillis();
        List<Stock> stocks = new ArrayList<>(state.stocks());
        for (int i = 0; i < 3 && i < stocks.size(); i++) {
            Stock s = stocks.get(i);
            addGoldStock(s.code, s.name + "：资金持续流入", s.name + "放量突破平台，短线关注", now - (2 - i) * 24 * hour);
        }
    }

    // ---- changing the data ----

    /** Makes the stock a gold stock at today's last close, picked at the time given. */
    public synchronized GoldStock addGoldStock(String code, String title, String reason, long time) {
        Stock s = state.stock(code);
        GoldStock g = new GoldStock(String.valueOf(nextGoldId++), s, title, reason, s.prevClose, time);
        golds.add(g);
        return g;
    }

    /** Forgets all gold stocks. */
    public synchronized void clearGoldStocks() {
        golds.clear();
    }

    public synchronized void setPublic(User u, boolean open) {
        if (open) {
            publicUsers.add(u.userId);
        } else {
            publicUsers.remove(u.userId);
        }
    }

    public synchronized boolean isPublic(User u) {
        return publicUsers.contains(u.userId);
    }

    /** The points a subscription to this master costs. */
    public synchronized void setPrice(User master, int points) {
        prices.put(master.userId, points);
    }

    public synchronized int priceOf(User master) {
        Integer p = prices.get(master.userId);
        return p == null ? DEFAULT_PRICE : p;
    }

    public synchronized List<Subscription> subscriptionsOf(User subscriber) {
        List<Subscription> list = new ArrayList<>();
        for (Subscription x : subscriptions) {
            if (x.subscriber == subscriber) {
                list.add(x);
            }
        }
        return list;
    }

    /** Ends every subscription, publishing and click report (between tests). */
    public synchronized void reset() {
        publicUsers.clear();
        prices.clear();
        subscriptions.clear();
        reports.clear();
    }

    /** The clicks reported so far, each {path, code, clickType}. */
    public synchronized List<String[]> reports() {
        return new ArrayList<>(reports);
    }

    // ---- rules ----

    private synchronized Subscription subscription(User subscriber, User master) {
        for (Subscription x : subscriptions) {
            if (x.subscriber == subscriber && x.master == master) {
                return x;
            }
        }
        return null;
    }

    private synchronized int subscriberCount(User master) {
        int n = 0;
        for (Subscription x : subscriptions) {
            if (x.master == master) {
                n++;
            }
        }
        return n;
    }

    /** Public masters, in the order the users were made. */
    private List<User> masters() {
        List<String> ids;
        synchronized (this) {
            ids = new ArrayList<>(publicUsers);
        }
        List<User> list = new ArrayList<>();
        for (String id : ids) {
            User u = state.userById(id);
            if (u != null) {
                list.add(u);
            }
        }
        Collections.sort(list, new Comparator<User>() {
            @Override
            public int compare(User a, User b) {
                return Long.compare(Long.parseLong(a.userId), Long.parseLong(b.userId));
            }
        });
        return list;
    }

    /**
     * The seven-day yield in percent: the profit of the stock trades closed in the last seven days
     * and of the open positions at today's price, over what they were bought for; 0 without any.
     */
    static double sevenYield(State st, User u) {
        long since = System.currentTimeMillis() - 7 * 86400000L;
        double profit = 0;
        double cost = 0;
        synchronized (st) {
            for (TradeRoutes.Record x : TradeRoutes.recordsOf(st, u)) {
                if ((x.unwindType == 1 || x.unwindType == 5) && x.time >= since) {
                    profit += x.profit;
                    cost += x.buyPrice * x.count;
                }
            }
            for (TradeRoutes.Position p : TradeRoutes.positionsOf(st, u)) {
                profit += (p.stock.price - p.buyPrice) * p.count;
                cost += p.buyPrice * p.count;
            }
        }
        return cost == 0 ? 0 : Stock.round(profit * 100 / cost);
    }

    /** The user's newest open position, or null. */
    private static TradeRoutes.Position newestPosition(State st, User u) {
        TradeRoutes.Position newest = null;
        for (TradeRoutes.Position p : TradeRoutes.positionsOf(st, u)) {
            if (newest == null || p.buyTime >= newest.buyTime) {
                newest = p;
            }
        }
        return newest;
    }

    private static boolean isToday(long millis) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        return day.format(new Date(millis)).equals(day.format(new Date()));
    }

    // ---- gold stocks ----

    /** HttpGoldStockBean: the gold stocks newest first (timeList) and by rise since picked (rangeList). */
    private Map<String, Object> goldLists() {
        List<GoldStock> all;
        synchronized (this) {
            all = new ArrayList<>(golds);
        }
        final Map<GoldStock, Double> range = new LinkedHashMap<>();
        for (GoldStock g : all) {
            range.put(g, rise(g.stock.code, g.entryPrice));
        }
        List<GoldStock> byTime = new ArrayList<>(all);
        Collections.sort(byTime, new Comparator<GoldStock>() {
            @Override
            public int compare(GoldStock a, GoldStock b) {
                return Long.compare(b.time, a.time);
            }
        });
        List<GoldStock> byRange = new ArrayList<>(all);
        Collections.sort(byRange, new Comparator<GoldStock>() {
            @Override
            public int compare(GoldStock a, GoldStock b) {
                return Double.compare(range.get(b), range.get(a));
            }
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("timeList", goldBeans(byTime, range));
        m.put("rangeList", goldBeans(byRange, range));
        return m;
    }

    private List<Object> goldBeans(List<GoldStock> list, Map<GoldStock, Double> range) {
        SimpleDateFormat time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        List<Object> beans = new ArrayList<>();
        for (GoldStock g : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("sharesCode", g.stock.code);
            m.put("sharesName", g.stock.name);
            m.put("origin", g.stock.market);
            m.put("range", Stock.money(range.get(g)));
            m.put("title", g.title);
            m.put("reason", g.reason);
            m.put("updateTime", g.time);
            m.put("newUpdateTime", time.format(new Date(g.time)));
            m.put("buyPerson", String.valueOf(buyers(g)));
            beans.add(m);
        }
        return beans;
    }

    /** The rise in percent of the stock's quote over the price given. */
    private double rise(String code, double from) {
        Stock q = state.quote(code);
        return Stock.round((q.price - from) * 100 / from);
    }

    /** How many users bought the gold stock since it was picked (positions held or sold). */
    private int buyers(GoldStock g) {
        Set<User> users = new HashSet<>();
        synchronized (state) {
            for (TradeRoutes.Position p : state.positions) {
                if (p.stock.code.equals(g.stock.code) && p.buyTime >= g.time) {
                    users.add(p.user);
                }
            }
            for (TradeRoutes.Record x : state.records) {
                if (x.stock.code.equals(g.stock.code) && x.buyTime >= g.time && (x.unwindType == 1 || x.unwindType == 5)) {
                    users.add(x.user);
                }
            }
        }
        return users.size();
    }

    /** share/reportGold and share/reportStockCommend: a click on a stock (code, clickType) is kept. */
    private Object report(BackendServer.Request r, String path) {
        if (state.stock(r.param("code")) == null) {
            return fail(BackendServer.CODE_FAIL, "股票代码不存在");
        }
        synchronized (this) {
            reports.add(new String[]{path, State.bareCode(r.param("code")), r.param("clickType", "")});
        }
        return ok("");
    }

    /**
     * plate/list (HttpNewGoldBean): the gold stock plate (id -1, with the newest gold stock as its
     * recommendation) while there are gold stocks, then the stock plates of the optional tab with
     * the stocks the asking user's level opens (0 when logged out); rises are since each was picked.
     */
    private Object plates(BackendServer.Request r) {
        User u = r.user();
        int level = u == null ? 0 : u.level();
        List<Object> list = new ArrayList<>();
        List<GoldStock> all;
        synchronized (this) {
            all = new ArrayList<>(golds);
        }
        if (!all.isEmpty()) {
            GoldStock newest = all.get(0);
            List<Object> stocks = new ArrayList<>();
            for (GoldStock g : all) {
                if (g.time > newest.time) {
                    newest = g;
                }
                stocks.add(plateStock(g.stock, rise(g.stock.code, g.entryPrice)));
            }
            Map<String, Object> stock = new LinkedHashMap<>();
            stock.put("stockCode", newest.stock.code);
            stock.put("stockName", newest.stock.name);
            stock.put("reason", newest.reason);
            list.add(plate(GOLD_PLATE, "金股推荐", "每日精选强势个股，附推荐理由", stock, stocks));
        }
        OptionalRoutes o = optional;
        synchronized (o) {
            for (OptionalRoutes.Plate p : o.stockPlates()) {
                List<Object> stocks = new ArrayList<>();
                for (OptionalRoutes.PlateStock ps : p.stocks) {
                    if (level >= ps.level) {
                        stocks.add(plateStock(ps.stock, rise(ps.stock.code, ps.entryPrice)));
                    }
                }
                list.add(plate(Integer.parseInt(p.id), p.name, p.content, null, stocks));
            }
        }
        return ok(list);
    }

    private static Map<String, Object> plate(int id, String name, String content, Object stock, List<Object> stocks) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("plateId", id);
        m.put("plateName", name);
        m.put("content", content);
        if (stock != null) {
            m.put("stock", stock);
        }
        m.put("stockList", stocks);
        return m;
    }

    private static Map<String, Object> plateStock(Stock s, double range) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stockCode", s.code);
        m.put("stockName", s.name);
        m.put("range", range);
        return m;
    }

    // ---- masters ----

    /** MasterTradeRecommendHttpBean: each public master's newest position bought today, newest first. */
    private List<Object> todayTrades() {
        List<Object[]> found = new ArrayList<>();
        List<User> masters = masters();
        synchronized (state) {
            for (User u : masters) {
                TradeRoutes.Position p = newestPosition(state, u);
                if (p != null && isToday(p.buyTime)) {
                    found.add(new Object[]{u, p});
                }
            }
        }
        Collections.sort(found, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                return Long.compare(((TradeRoutes.Position) b[1]).buyTime, ((TradeRoutes.Position) a[1]).buyTime);
            }
        });
        List<Object> list = new ArrayList<>();
        for (Object[] f : found) {
            User u = (User) f[0];
            Map<String, Object> m = tradeBean(u.userId, (TradeRoutes.Position) f[1]);
            m.put("nickname", u.nickname);
            m.put("sevenYield", Stock.money(sevenYield(state, u)));
            m.put("subscribeNum", String.valueOf(subscriberCount(u)));
            list.add(m);
        }
        return list;
    }

    /** A master's trade as MasterTradeRecommendHttpBean and TradeSuperiorDtoBean read it. */
    private static Map<String, Object> tradeBean(String userId, TradeRoutes.Position p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", userId);
        m.put("stockCode", p.stock.code);
        m.put("stockName", p.stock.name);
        m.put("source", p.stock.market);
        m.put("buyPrice", Stock.money(p.buyPrice));
        m.put("nowPrice", Stock.money(p.stock.price));
        m.put("buyTime", String.valueOf(p.buyTime));
        m.put("count", String.valueOf(p.count));
        return m;
    }

    /** GeniusListHttpBean: the public masters, best seven-day yield first; subscriptionState for the asking user. */
    private Object ranking(BackendServer.Request r) {
        User viewer = r.user();
        final Map<User, Double> yields = new LinkedHashMap<>();
        for (User u : masters()) {
            yields.put(u, sevenYield(state, u));
        }
        List<User> sorted = new ArrayList<>(yields.keySet());
        Collections.sort(sorted, new Comparator<User>() {
            @Override
            public int compare(User a, User b) {
                return Double.compare(yields.get(b), yields.get(a));
            }
        });
        List<Object> list = new ArrayList<>();
        for (User u : sorted) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.userId);
            m.put("userId", u.userId);
            m.put("nickname", u.nickname);
            m.put("sevenYield", Stock.money(yields.get(u)));
            m.put("integral", String.valueOf(priceOf(u)));
            m.put("subscriptionState", viewer != null && subscription(viewer, u) != null ? "0" : "1");
            m.put("subscribeNum", String.valueOf(subscriberCount(u)));
            list.add(m);
        }
        return ok(list);
    }

    /** MyGeniusHttpBean of seaUserId as loginUserId sees it (isPublic and subscriptionState "0" for yes). */
    private Object profile(BackendServer.Request r) {
        User u = state.userById(r.param("seaUserId"));
        if (u == null) {
            return fail(BackendServer.CODE_FAIL, "用户不存在");
        }
        User viewer = state.userById(r.param("loginUserId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("nickname", u.nickname);
        m.put("sevenYield", Stock.money(sevenYield(state, u)));
        m.put("count", String.valueOf(subscriberCount(u)));
        m.put("integral", String.valueOf(priceOf(u)));
        m.put("isPublic", isPublic(u) ? 0 : 1);
        m.put("subscriptionState", viewer != null && subscription(viewer, u) != null ? "0" : "1");
        return ok(m);
    }

    /**
     * trade/superior/isPublic: "0" makes the user's trades public, "1" stops it (subscriptions
     * already made stay).
     */
    private Object setPublic(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        String value = r.param("isPublic", "");
        if (!value.equals("0") && !value.equals("1")) {
            return fail(BackendServer.CODE_FAIL, "参数有误");
        }
        setPublic(u, value.equals("0"));
        return ok("");
    }

    /** trade/superior/subscription: subscribes to a public master other than oneself for the master's price in points. */
    private Object subscribe(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        String refusal = subscribe(u, state.userById(r.param("subscriptionByUserId")));
        return refusal == null ? ok("") : fail(BackendServer.CODE_FAIL, refusal);
    }

    /**
     * Subscribes the user to a public master other than themselves for the master's price in
     * points; the reason it cannot be done, or null when done.
     */
    public synchronized String subscribe(User u, User master) {
        if (master == null || !isPublic(master)) {
            return "该用户未公开操作";
        }
        if (master == u) {
            return "不能订阅自己";
        }
        if (subscription(u, master) != null) {
            return "已订阅该牛人";
        }
        int price = priceOf(master);
        if (u.points < price) {
            return "积分不足";
        }
        u.points -= price;
        subscriptions.add(new Subscription(u, master, price));
        return null;
    }

    /** trade/superior/subscriptionCancel: ends the subscription (the points stay spent). */
    private Object cancel(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        User master = state.userById(r.param("subscriptionByUserId"));
        synchronized (this) {
            Subscription x = subscription(u, master);
            if (x == null) {
                return fail(BackendServer.CODE_FAIL, "未订阅该牛人");
            }
            subscriptions.remove(x);
        }
        return ok("");
    }

    /**
     * trade/superior/subscriptionList and subscriptionMan (MySubscriptionHttpBean): the user's
     * subscriptions in the order made, each with the master's newest open position (tradeSuperiorDto,
     * userId "" when the master holds none).
     */
    private Object subscriptionList(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        List<Object> list = new ArrayList<>();
        for (Subscription x : subscriptionsOf(u)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("subscriptionByUserId", x.master.userId);
            m.put("subscriptionByNickname", x.master.nickname);
            m.put("sevenYield", Stock.money(sevenYield(state, x.master)));
            m.put("subscribeNum", String.valueOf(subscriberCount(x.master)));
            m.put("expendIntegral", String.valueOf(x.points));
            TradeRoutes.Position p;
            synchronized (state) {
                p = newestPosition(state, x.master);
            }
            Map<String, Object> trade = p == null ? new LinkedHashMap<String, Object>() : tradeBean(x.master.userId, p);
            if (p == null) {
                trade.put("userId", "");
            }
            m.put("tradeSuperiorDto", trade);
            list.add(m);
        }
        return ok(list);
    }

    /** MasterTradeHolderHttpBean: the user's open positions, newest first, at today's price. */
    private Object holdings(BackendServer.Request r) {
        User u = state.userById(r.param("userId"));
        if (u == null) {
            return fail(BackendServer.CODE_FAIL, "用户不存在");
        }
        List<Object> list = new ArrayList<>();
        synchronized (state) {
            List<TradeRoutes.Position> positions = TradeRoutes.positionsOf(state, u);
            for (int i = positions.size() - 1; i >= 0; i--) {
                TradeRoutes.Position p = positions.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("stockCode", p.stock.code);
                m.put("stockName", p.stock.name);
                m.put("source", p.stock.market);
                m.put("buyPrice", Stock.money(p.buyPrice));
                m.put("realTimePrice", Stock.money(p.stock.price));
                m.put("buyTimeTime", p.buyTime);
                list.add(m);
            }
        }
        return ok(list);
    }

    /** MasterTradeRecordHttpBean: the user's sold positions, newest first; profitScale in percent. */
    private Object history(BackendServer.Request r) {
        User u = state.userById(r.param("userId"));
        if (u == null) {
            return fail(BackendServer.CODE_FAIL, "用户不存在");
        }
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        List<Object> list = new ArrayList<>();
        synchronized (state) {
            List<TradeRoutes.Record> records = TradeRoutes.recordsOf(state, u);
            for (int i = records.size() - 1; i >= 0; i--) {
                TradeRoutes.Record x = records.get(i);
                if (x.unwindType != 1 && x.unwindType != 5) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", x.id);
                m.put("userId", u.userId);
                m.put("stockCode", x.stock.code);
                m.put("stockName", x.stock.name);
                m.put("count", String.valueOf(x.count));
                m.put("buyPrice", Stock.money(x.buyPrice));
                m.put("sellPrice", Stock.money(x.sellPrice));
                m.put("plMoney", Stock.money(x.profit));
                m.put("profitScale", Stock.money(x.profit * 100 / (x.buyPrice * x.count)));
                m.put("buyTime", time.format(new Date(x.buyTime)));
                m.put("sellTime", time.format(new Date(x.time)));
                m.put("resultTime", time.format(new Date(x.time)));
                list.add(m);
            }
        }
        return ok(list);
    }
}
