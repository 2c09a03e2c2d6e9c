// Stand-in for the app's own servers, which cannot be had: the paths of the optional tab and the
// market screens (plates per user with their order and toggles, plate stock lists gated by the
// user's level, rise and fall rankings, cancelling and pinning chosen stocks, the ETF strategy
// lists, main contracts and option rankings, the stock detail pages as plain text), answered from
// what this class keeps for its server and from the server's State (stocks, quotes, users).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.noLogin;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class OptionalRoutes {

    /** plateState: shown, hidden (1, between the two), fixed (always shown, cannot be toggled). */
    public static final int SHOWN = 0;
    public static final int FIXED = 2;

    /** A plate of the optional tab; a stock plate (not one of the fixed lists) holds stocks. */
    public static class Plate {
        public final String id;
        public final String name;
        public final String content;
        final int defaultState;
        final List<PlateStock> stocks = new ArrayList<>();

        Plate(String id, String name, String content, int defaultState) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.defaultState = defaultState;
        }
    }

    /** A stock put in a plate: the level needed to see it, why, and the price and time it came in. */
    public static class PlateStock {
        public final Stock stock;
        public final int level;
        public final String reason;
        public final double entryPrice;
        public final long time;

        PlateStock(Stock stock, int level, String reason, double entryPrice, long time) {
            this.stock = stock;
            this.level = level;
            this.reason = reason;
            this.entryPrice = entryPrice;
            this.time = time;
        }
    }

    private static final Map<BackendServer, OptionalRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<BackendServer, OptionalRoutes>());

    private final State state;
    private final List<Plate> plates = new ArrayList<>();
    /** How many requests each path of this class had. */
    private final Map<String, AtomicInteger> requests = new ConcurrentHashMap<>();
    /** Each user's plates, in the user's order, with the user's states; none until the user saves. */
    private final Map<String, List<String[]>> orders = new LinkedHashMap<>();

    private OptionalRoutes(State state) {
        this.state = state;
        seed();
    }

    static void register(BackendServer s) {
        final OptionalRoutes o = new OptionalRoutes(s.state());
        BY_SERVER.put(s, o);
        o.route(s, "plate/order/query/list", r -> ok(o.platesOf(r.state().userById(r.param("userId")))));
        o.route(s, "plate/order/createUpdate", o::saveOrder);
        o.route(s, "plate/stockList", o::plateStocks);
        o.route(s, "third/riseFall", r -> ok(rankPage(r.state(), r.param("type"), r.param("page"), r.param("size"))));
        o.route(s, "etfStrategy/more/riseFall", r -> ok(rankPage(r.state(), r.param("type"), r.param("page"), r.param("size"))));
        o.route(s, "etfStrategy/riseFall", OptionalRoutes::strategyLists);
        o.route(s, "share/cancelShares", OptionalRoutes::cancelShares);
        o.route(s, "share/topShare", OptionalRoutes::topShare);
        o.route(s, "third/queryMainContract", r -> ok(mainContracts(r.state())));
        o.route(s, "third/queryEtfRiseFall", r -> ok(options(r.state(), r.param("method", "0"), r.param("page"), r.param("size"))));
        o.route(s, "information/stock/app/detail", OptionalRoutes::stockPage);
        o.route(s, "information/stock/etf/detail", OptionalRoutes::optionPage);
    }

    private void route(BackendServer s, String path, BackendServer.Handler handler) {
        final AtomicInteger count = new AtomicInteger();
        requests.put(path, count);
        s.route(path, r -> {
            count.incrementAndGet();
            return handler.handle(r);
        });
    }

    /** How many requests the path (one of this class's) has had. */
    public int requests(String path) {
        return requests.get(path).get();
    }

    /** The optional-tab data of this server (for tests and the start command). */
    public static OptionalRoutes of(BackendServer s) {
        return BY_SERVER.get(s);
    }

    private void seed() {
        plates.add(new Plate("1", "自选", null, FIXED));
        plates.add(new Plate("2", "个股", null, SHOWN));
        plates.add(new Plate("3", "智选金股", null, SHOWN));
        plates.add(new Plate("4", "涨幅", null, SHOWN));
        plates.add(new Plate("5", "跌幅", null, SHOWN));
        long day = 86400000L;
        long now = System.currentTimeMillis();
        Plate wine = addPlate("消费龙头", "选取品牌力强、业绩稳定增长的消费行业龙头，按估值与资金流向排序。");
        addStock(wine, "600519", 1, "高端白酒提价预期，渠道库存健康", now - 3 * day);
        addStock(wine, "000858", 2, "次高端放量，一季度预收款创新高", now - day);
        addStock(wine, "600887", 3, "乳业集中度提升，成本端回落", now);
        Plate tech = addPlate("新能源", "跟踪新能源产业链景气度，优选订单与产能同步扩张的公司。");
        addStock(tech, "300750", 1, "储能订单饱满，海外产能落地", now - 5 * day);
        addStock(tech, "002594", 2, "新车型密集上市，月销量持续走高", now - 2 * day);
        addStock(tech, "601012", 3, "硅片价格企稳，盈利拐点显现", now);
    }

    // ---- changing the data ----

    /** A new stock plate, shown to every user after the plates they ordered. */
    public synchronized Plate addPlate(String name, String content) {
        Plate p = new Plate(String.valueOf(plates.size() + 1), name, content, SHOWN);
        plates.add(p);
        return p;
    }

    /** Puts the stock in the plate at today's last close; level is the user level needed to see it. */
    public synchronized PlateStock addStock(Plate plate, String code, int level, String reason, long time) {
        Stock s = state.stock(code);
        PlateStock ps = new PlateStock(s, level, reason, s.prevClose, time);
        plate.stocks.add(ps);
        return ps;
    }

    public synchronized Plate plate(String name) {
        for (Plate p : plates) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** The stock plates (those with a description), in order; the Gold tab's plate/list shows them. */
    public synchronized List<Plate> stockPlates() {
        List<Plate> list = new ArrayList<>();
        for (Plate p : plates) {
            if (p.content != null) {
                list.add(p);
            }
        }
        return list;
    }

    /** Forgets every user's order (back to the default plates). */
    public synchronized void resetOrders() {
        orders.clear();
    }

    // ---- plates ----

    /**
     * PlateHttpBean list: the user's saved order and states, then plates added since; without a
     * user (or a saved order) every plate in its default state.
     */
    public synchronized List<Object> platesOf(User u) {
        List<String[]> saved = u == null ? null : orders.get(u.userId);
        List<Object> list = new ArrayList<>();
        List<Plate> rest = new ArrayList<>(plates);
        if (saved != null) {
            for (String[] entry : saved) {
                Plate p = byId(entry[0]);
                if (p != null && rest.remove(p)) {
                    list.add(plateBean(p, Integer.parseInt(entry[1])));
                }
            }
        }
        for (Plate p : rest) {
            list.add(plateBean(p, p.defaultState));
        }
        return list;
    }

    private static Map<String, Object> plateBean(Plate p, int plateState) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("plateId", p.id);
        m.put("plateName", p.name);
        m.put("plateState", plateState);
        return m;
    }

    private Plate byId(String id) {
        for (Plate p : plates) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /**
     * plate/order/createUpdate: userId and plateOrders, the user's plates as a JSON list of
     * {plateId, plateName, plateState} in the new order. Every plate must be there once; a fixed
     * plate stays fixed, the others are shown (0) or hidden (1).
     */
    private Object saveOrder(BackendServer.Request r) {
        User u = r.user();
        if (u == null || !u.userId.equals(r.param("userId"))) {
            return noLogin(r);
        }
        List<String[]> order = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(r.param("plateOrders", "[]")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                order.add(new String[]{o.get("plateId").getAsString(), String.valueOf(o.get("plateState").getAsInt())});
            }
        } catch (RuntimeException e) {
            return fail(BackendServer.CODE_FAIL, "板块数据有误");
        }
        synchronized (this) {
            List<Plate> missing = new ArrayList<>(plates);
            for (String[] entry : order) {
                Plate p = byId(entry[0]);
                int st = Integer.parseInt(entry[1]);
                if (p == null || !missing.remove(p) || (p.defaultState == FIXED) != (st == FIXED) || st < SHOWN || st > FIXED) {
                    return fail(BackendServer.CODE_FAIL, "板块数据有误");
                }
            }
            if (!missing.isEmpty()) {
                return fail(BackendServer.CODE_FAIL, "板块数据有误");
            }
            orders.put(u.userId, order);
        }
        return ok("修改成功");
    }

    /**
     * HttpGoldInfoBean of a stock plate (plateId), each stock with the level it needs; the app hides
     * the stocks above the user's level.
     */
    private Object plateStocks(BackendServer.Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        synchronized (this) {
            Plate p = byId(r.param("plateId", ""));
            if (p == null || p.content == null) {
                return fail(BackendServer.CODE_FAIL, "板块不存在");
            }
            m.put("name", p.name);
            m.put("content", p.content);
            for (PlateStock ps : p.stocks) {
                // The whole row goes out; the app masks rows above the user's level itself.
                Stock q = r.state().quote(ps.stock.code);
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("stockCode", q.code);
                s.put("stockName", q.name);
                s.put("reason", ps.reason);
                s.put("range", Stock.money((q.price - ps.entryPrice) * 100 / ps.entryPrice));
                s.put("level", String.valueOf(ps.level));
                s.put("holdDay", String.valueOf(TradeRoutes.days(ps.time)));
                s.put("timestamp", String.valueOf(ps.time));
                list.add(s);
            }
        }
        m.put("stockList", list);
        return ok(m);
    }

    // ---- rankings ----

    /** Quotes of all stocks, biggest rise first (direction -1), biggest fall first (1), else as listed. */
    static List<Stock> ranking(State st, String direction) {
        List<Stock> quotes = new ArrayList<>();
        for (Stock s : st.stocks()) {
            quotes.add(st.quote(s.code));
        }
        if ("-1".equals(direction) || "1".equals(direction)) {
            final int sign = "-1".equals(direction) ? -1 : 1;
            Collections.sort(quotes, new Comparator<Stock>() {
                @Override
                public int compare(Stock a, Stock b) {
                    return sign * Double.compare(a.changePercent(), b.changePercent());
                }
            });
        }
        return quotes;
    }

    /** One page (from 1) of a ranking as {rank: [{stockCode, stockName, nowPrice, riseFall}]}. */
    static Map<String, Object> rankPage(State st, String direction, String page, String size) {
        List<Object> rank = new ArrayList<>();
        for (Stock q : page(ranking(st, direction), page, size)) {
            rank.add(rankBean(q));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rank", rank);
        return m;
    }

    private static Map<String, Object> rankBean(Stock q) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stockCode", q.code);
        m.put("stockName", q.name);
        m.put("nowPrice", Stock.money(q.price));
        m.put("riseFall", Stock.money(q.changePercent()));
        return m;
    }

    /** MarketLeftHttpBean: the five biggest risers (up), fallers (down) and the first stocks. */
    private static Object strategyLists(BackendServer.Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("up", strategyBeans(ranking(r.state(), "-1")));
        m.put("down", strategyBeans(ranking(r.state(), "1")));
        m.put("stock", strategyBeans(ranking(r.state(), "2")));
        return ok(m);
    }

    private static List<Object> strategyBeans(List<Stock> quotes) {
        List<Object> list = new ArrayList<>();
        for (Stock q : quotes.subList(0, Math.min(5, quotes.size()))) {
            Map<String, Object> m = rankBean(q);
            m.put("pinyin", q.market.toLowerCase(java.util.Locale.ROOT));
            m.put("suspension", q.suspended ? "停牌" : "");
            m.put("susType", q.suspended ? 2 : 0);
            list.add(m);
        }
        return list;
    }

    // ---- chosen stocks ----

    /** share/cancelShares: codes, separated by commas, leave the user's list. */
    private static Object cancelShares(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        int removed = 0;
        for (String code : r.param("codes", "").split(",")) {
            if (!code.trim().isEmpty() && r.state().removeOptional(u, code)) {
                removed++;
            }
        }
        return removed > 0 ? ok("删除成功") : fail(BackendServer.CODE_FAIL, "请选择股票");
    }

    /** share/topShare: the entry id moves to the top of the user's list. */
    private static Object topShare(BackendServer.Request r) {
        User u = r.user();
        if (u == null || !u.userId.equals(r.param("userId"))) {
            return noLogin(r);
        }
        synchronized (r.state()) {
            for (int i = 0; i < u.optional.size(); i++) {
                if (u.optional.get(i).id.equals(r.param("id"))) {
                    u.optional.add(0, u.optional.remove(i));
                    return ok("置顶成功");
                }
            }
        }
        return fail(BackendServer.CODE_FAIL, "该股票不在自选中");
    }

    // ---- the detail pages (StockDetailActivity's web view), as plain text ----

    /** The quote of the stock (code, e.g. SH600519). */
    private static Object stockPage(BackendServer.Request r) {
        Stock q = r.state().quote(r.param("code", ""));
        if (q == null) {
            return "没有这只股票：" + r.param("code", "");
        }
        return q.name + " " + q.market + q.code + (q.suspended ? " 停牌" : "") + "\n"
                + "现价 " + Stock.money(q.price) + "  涨跌 " + Stock.money(q.change()) + "  涨跌幅 " + Stock.money(q.changePercent()) + "%\n"
                + "今开 " + Stock.money(q.open) + "  昨收 " + Stock.money(q.prevClose) + "\n"
                + "涨停 " + Stock.money(q.limitUp()) + "  跌停 " + Stock.money(q.limitDown()) + "\n"
                + "成交量 " + q.volume / 100 + "手  成交额 " + Stock.money(q.amount) + "\n";
    }

    /** The option (code: its indexCode) as the option ranking shows it. */
    private static Object optionPage(BackendServer.Request r) {
        for (Object o : options(r.state(), "0", "1", "1000")) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (m.get("indexCode").equals(r.param("code"))) {
                return m.get("indexName") + " " + m.get("indexCode") + "\n"
                        + "最新价 " + m.get("indexAmount") + "  涨跌 " + m.get("indexProLoss") + "  涨跌幅 " + m.get("indexRise") + "%\n";
            }
        }
        return "没有这个合约：" + r.param("code", "");
    }

    // ---- main contracts and options ----

    /** The option underlyings: each ETF follows one index of the State, at a thousandth of it or less. */
    private static final String[][] ETFS = {{"510050", "50ETF", "1000"}, {"510300", "300ETF", "2500"}};

    /** Price and last close of each ETF, from its index's quote. */
    private static List<double[]> etfQuotes(State st) {
        List<Stock> indices = st.indexQuotes();
        List<double[]> list = new ArrayList<>();
        for (int i = 0; i < ETFS.length; i++) {
            double scale = Double.parseDouble(ETFS[i][2]);
            Stock index = indices.get(i);
            list.add(new double[]{round3(index.price / scale), round3(index.prevClose / scale)});
        }
        return list;
    }

    /** MainContractHttpBean for each ETF: price, change in percent ("0.52%") and change. */
    static List<Object> mainContracts(State st) {
        List<Object> list = new ArrayList<>();
        List<double[]> quotes = etfQuotes(st);
        for (int i = 0; i < ETFS.length; i++) {
            double price = quotes.get(i)[0];
            double close = quotes.get(i)[1];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("indexName", ETFS[i][1]);
            m.put("indexAmount", String.format(java.util.Locale.ROOT, "%.3f", price));
            m.put("indexRise", Stock.money((price - close) * 100 / close) + "%");
            m.put("indexProLoss", String.format(java.util.Locale.ROOT, "%.3f", price - close));
            list.add(m);
        }
        return list;
    }

    /**
     * EtfRiseFallHttpBean of this month's options on the ETFs, three strikes around the last close
     * each, calls (购, method 1) and puts (沽, method 2); method 0 gives both. Price: what the option
     * is worth now plus a time value of 2% of the ETF; change against the same at the last close.
     */
    static List<Object> options(State st, String method, String page, String size) {
        List<Object> list = new ArrayList<>();
        List<double[]> quotes = etfQuotes(st);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        for (int i = 0; i < ETFS.length; i++) {
            double price = quotes.get(i)[0];
            double close = quotes.get(i)[1];
            for (int k = -1; k <= 1; k++) {
                double strike = Math.round(close * (1 + 0.05 * k) * 20) / 20.0;
                for (int kind = 1; kind <= 2; kind++) {
                    if (!"0".equals(method) && !String.valueOf(kind).equals(method)) {
                        continue;
                    }
                    double now = optionValue(kind, price, strike);
                    double before = optionValue(kind, close, strike);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("indexCode", "1000" + (i + 1) + (k + 2) + kind);
                    m.put("indexName", ETFS[i][1] + (kind == 1 ? "购" : "沽") + month + "月" + Math.round(strike * 1000));
                    m.put("indexAmount", String.format(java.util.Locale.ROOT, "%.4f", now));
                    m.put("indexProLoss", String.format(java.util.Locale.ROOT, "%.4f", now - before));
                    m.put("indexRise", Stock.money((now - before) * 100 / before));
                    m.put("type", kind);
                    m.put("method", kind);
                    list.add(m);
                }
            }
        }
        return page(list, page, size);
    }

    private static double optionValue(int kind, double price, double strike) {
        double intrinsic = kind == 1 ? price - strike : strike - price;
        return Math.max(0, intrinsic) + 0.02 * price;
    }

    private static double round3(double v) {
        return Math.round(v * 1000) / 1000.0;
    }
}
