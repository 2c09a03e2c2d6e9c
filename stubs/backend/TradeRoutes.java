// Stand-in for the app's own servers, which cannot be had: the trade paths of the backend stand-in
// (buy, positions, added margin, sell, pending orders and their revoking, history, vouchers, the
// recommended voucher buy, trading day), computed from its State. A buy takes the margin and fee
// from the user's money and, on a trading day at a price the quote meets, makes a position at the
// quoted price; else it waits as a pending order. A sell closes the position and books the profit.
package backend;

import static backend.BackendServer.noLogin;
import static backend.BackendServer.ok;
import static backend.BackendServer.trade;
import static backend.BackendServer.tradeFail;
import static backend.BackendServer.tradeOk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

public class TradeRoutes {

    /** Service fee on the traded value, and delay fee a day (as TradeBuyActivity shows them). */
    static final double FEE_RATE = 0.0049;
    static final double DAY_FEE_RATE = 0.002;
    /** The platform's share of the profit of a position bought with the user's money. */
    static final double PLATFORM_SHARE = 0.2;
    /** The experience money (体验金) a new user gets as a market-value voucher, and the guided buy spends. */
    static final double SUGGEST_MONEY = 2000;

    /** A voucher: type "0" pays the market value, "1" the margin, "2" the service fee (up to faceValue). */
    public static class Voucher {
        public final String id;
        public final String voucherId;
        public final User user;
        public final String type;
        public final double faceValue;
        public final String lever;
        /** The platform's share of the profit, in percent. */
        public final String profitDivide;
        public final long outDate;
        /** 0 usable, 1 used, 3 past due. */
        public int state;

        Voucher(String id, User user, String type, double faceValue, String lever, String profitDivide, long outDate) {
            this.id = id;
            this.voucherId = "V" + id;
            this.user = user;
            this.type = type;
            this.faceValue = faceValue;
            this.lever = lever;
            this.profitDivide = profitDivide;
            this.outDate = outDate;
        }
    }

    public static class Position {
        public final String id;
        public final User user;
        public final Stock stock;
        public final long count;
        public final double buyPrice;
        public final int lever;
        public final double margin;
        public final double serviceFee;
        public final long buyTime;
        /** Bought with a voucher: its serial and the platform's profit share; else null. */
        public final String serial;
        public final String profitDivide;
        public double marginAdd;
        /** The pending sell order of this position, if any. */
        public Order selling;

        Position(String id, User user, Stock stock, long count, double buyPrice, int lever, double margin,
                 double serviceFee, long buyTime, String serial, String profitDivide) {
            this.id = id;
            this.user = user;
            this.stock = stock;
            this.count = count;
            this.buyPrice = buyPrice;
            this.lever = lever;
            this.margin = margin;
            this.serviceFee = serviceFee;
            this.buyTime = buyTime;
            this.serial = serial;
            this.profitDivide = profitDivide;
        }
    }

    /** A pending order: a buy (with the money it holds back) or the sell of a position. */
    public static class Order {
        public final String id;
        public final User user;
        public final Stock stock;
        public final long count;
        /** The limit price; 0 for a market order. */
        public final double price;
        public final int lever;
        public final long time;
        final double frozen;
        final Voucher voucher;
        final Voucher feeVoucher;
        final String serial;
        final String profitDivide;
        final Position position;

        Order(String id, User user, Stock stock, long count, double price, int lever, double frozen, Voucher voucher,
              Voucher feeVoucher, String serial, String profitDivide, Position position) {
            this.id = id;
            this.user = user;
            this.stock = stock;
            this.count = count;
            this.price = price;
            this.lever = lever;
            this.time = System.currentTimeMillis();
            this.frozen = frozen;
            this.voucher = voucher;
            this.feeVoucher = feeVoucher;
            this.serial = serial;
            this.profitDivide = profitDivide;
            this.position = position;
        }

        public boolean isBuy() {
            return position == null;
        }
    }

    /**
     * A line of the history: unwindType 1 a position sold, 5 a voucher position sold, 3 and 4 a buy
     * and a sell revoked, 6 and 7 the same for vouchers.
     */
    public static class Record {
        public final String id;
        public final User user;
        public final Stock stock;
        public final long count;
        public final double buyPrice;
        public final double sellPrice;
        public final int lever;
        public final double margin;
        public final double marginAdd;
        public final double serviceFee;
        public final double delayFee;
        public final long days;
        public final double profit;
        public final long buyTime;
        public final long time;
        public final int unwindType;
        public final String profitDivide;

        Record(String id, User user, Stock stock, long count, double buyPrice, double sellPrice, int lever, double margin,
               double marginAdd, double serviceFee, double delayFee, long days, double profit, long buyTime, int unwindType,
               String profitDivide) {
            this.id = id;
            this.user = user;
            this.stock = stock;
            this.count = count;
            this.buyPrice = buyPrice;
            this.sellPrice = sellPrice;
            this.lever = lever;
            this.margin = margin;
            this.marginAdd = marginAdd;
            this.serviceFee = serviceFee;
            this.delayFee = delayFee;
            this.days = days;
            this.profit = profit;
            this.buyTime = buyTime;
            this.time = System.currentTimeMillis();
            this.unwindType = unwindType;
            this.profitDivide = profitDivide;
        }
    }

    /** The recommended stock the next share/recommend starts with. */
    private int recommendFrom;

    static void register(BackendServer s) {
        TradeRoutes t = new TradeRoutes();
        s.route("third/queryTradingDay", r -> trade(r, BackendServer.CODE_OK, "成功", r.state().isTradingDay() ? "true" : "false"));
        s.route("strategy/buy", TradeRoutes::buy);
        s.route("voucher/buy", TradeRoutes::voucherBuy);
        s.route("strategy/newHold", TradeRoutes::positions);
        s.route("strategy/add", TradeRoutes::addMargin);
        s.route("strategy/getSlline", TradeRoutes::stopLine);
        s.route("strategy/querySellDay", r -> sellDay(r, r.param("orderId"), false));
        s.route("voucher/examine/sell", r -> sellDay(r, r.param("serial"), true));
        s.route("strategy/sell", TradeRoutes::sell);
        s.route("voucher/sell", TradeRoutes::voucherSell);
        s.route("strategy/list_all", TradeRoutes::orders);
        s.route("strategy/cancel", r -> revoke(r, r.param("orderID"), false));
        s.route("voucher/cancellations", r -> revoke(r, r.param("serial"), true));
        s.route("strategy/history", TradeRoutes::history);
        s.route("voucher/getVoucherList", TradeRoutes::vouchers);
        s.route("share/recommend", t::recommend);
        s.route("voucher/suggest/buy", TradeRoutes::suggestBuy);
        s.route("user/getVouPopupInfo", TradeRoutes::voucherProfit);
    }

    // ---- seeding (tests and the start command) ----

    public static Voucher addVoucher(State st, User u, String type, double faceValue, String lever, String profitDivide) {
        synchronized (st) {
            Voucher v = new Voucher(st.nextTradeId(), u, type, faceValue, lever, profitDivide,
                    System.currentTimeMillis() + 30L * 86400000L);
            st.vouchers.add(v);
            return v;
        }
    }

    /** The experience money that registration gives: the guided buy and voucher/buy spend it. */
    public static Voucher addExperienceVoucher(State st, User u) {
        return addVoucher(st, u, "0", SUGGEST_MONEY, "8", "0");
    }

    /** A position bought with the user's money at the time given (before today: sellable). */
    public static Position addPosition(State st, User u, String code, long count, double buyPrice, int lever, long buyTime) {
        synchronized (st) {
            double value = buyPrice * count;
            Position p = new Position(st.nextTradeId(), u, st.stock(code), count, buyPrice, lever, margin(value, lever),
                    Stock.round(value * FEE_RATE), buyTime, null, null);
            st.positions.add(p);
            return p;
        }
    }

    /** A position bought with the voucher (used up by it) at its highest lever, at the time given. */
    public static Position addPosition(State st, Voucher v, String code, long count, double buyPrice, long buyTime) {
        synchronized (st) {
            v.state = 1;
            String[] levers = v.lever.split(",");
            Position p = new Position(st.nextTradeId(), v.user, st.stock(code), count, buyPrice,
                    Integer.parseInt(levers[levers.length - 1]), 0, 0, buyTime, "S" + v.id, v.profitDivide);
            st.positions.add(p);
            return p;
        }
    }

    public static List<Position> positionsOf(State st, User u) {
        return ofUser(st, st.positions, p -> p.user, u);
    }

    public static List<Order> ordersOf(State st, User u) {
        return ofUser(st, st.orders, o -> o.user, u);
    }

    public static List<Record> recordsOf(State st, User u) {
        return ofUser(st, st.records, x -> x.user, u);
    }

    private static <T> List<T> ofUser(State st, List<T> all, Function<T, User> owner, User u) {
        synchronized (st) {
            List<T> list = new ArrayList<>();
            for (T item : all) {
                if (owner.apply(item) == u) {
                    list.add(item);
                }
            }
            return list;
        }
    }

    // ---- the rules ----

    static double margin(double value, int lever) {
        return Math.ceil(Stock.round(value / lever));
    }

    /** Share of the buy price at which a position is stopped out, by lever (UserManager.getLevelStr). */
    static double stopRatio(int lever) {
        return lever == 8 ? 0.925 : lever == 6 ? 0.9 : 0.88;
    }

    /** Whole days from the buy to now; 0 on the day of the buy. */
    static long days(long buyTime) {
        return Math.max(0, (startOfDay(System.currentTimeMillis()) - startOfDay(buyTime)) / 86400000L);
    }

    /** Whether the user has bought or sold (today, or ever). */
    static boolean traded(State st, User u, boolean today) {
        long from = today ? startOfDay(System.currentTimeMillis()) : 0;
        for (Position p : positionsOf(st, u)) {
            if (p.buyTime >= from) {
                return true;
            }
        }
        for (Record x : recordsOf(st, u)) {
            if ((x.unwindType == 1 || x.unwindType == 5) && (x.buyTime >= from || x.time >= from)) {
                return true;
            }
        }
        return false;
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Delay fee so far: 0.2% of the buy value a day held; none on voucher positions. */
    static double delayFee(Position p) {
        return p.serial != null ? 0 : Stock.round(dayFee(p) * days(p.buyTime));
    }

    static double dayFee(Position p) {
        return p.serial != null ? 0 : Stock.round(p.buyPrice * p.count * DAY_FEE_RATE);
    }

    /** Stop-loss line: (buyPrice × count × ratio + delay fee − added margin) / count. */
    static double stopLine(Position p, double marginAdd) {
        return Stock.round((p.buyPrice * p.count * stopRatio(p.lever) + delayFee(p) - marginAdd) / p.count);
    }

    /** Fills what the quote meets of the user's pending orders (only on a trading day). */
    static void match(State st, User u) {
        for (Order o : new ArrayList<>(st.orders)) {
            if (o.user == u) {
                fill(st, o);
            }
        }
    }

    /** Fills the order at the quoted price when the market is open and the price meets its limit. */
    static boolean fill(State st, Order o) {
        double now = o.stock.price;
        if (!st.isTradingDay() || o.stock.suspended
                || (o.price > 0 && (o.isBuy() ? now > o.price : now < o.price))) {
            return false;
        }
        st.orders.remove(o);
        if (o.isBuy()) {
            // The money held back at the entrust price is settled at the fill price.
            double cost = o.voucher != null || o.serial != null ? 0 : cost(now * o.count, o.lever, o.feeVoucher);
            o.user.money = Stock.round(o.user.money + o.frozen - cost);
            boolean own = o.serial == null;
            st.positions.add(new Position(st.nextTradeId(), o.user, o.stock, o.count, now, o.lever,
                    own ? margin(now * o.count, o.lever) : 0, own ? Stock.round(now * o.count * FEE_RATE) : 0,
                    System.currentTimeMillis(), o.serial, o.profitDivide));
        } else {
            close(st, o.position, now);
        }
        st.message(o.user, "1001", o.isBuy() ? "买入成交" : "卖出成交",
                o.stock.name + " " + o.count + "股以" + Stock.money(now) + "元" + (o.isBuy() ? "买入" : "卖出") + "成交");
        ScoreRoutes.complete(o.user, "4");
        return true;
    }

    /** Margin plus service fee, less what a fee voucher pays of the fee. */
    static double cost(double value, int lever, Voucher feeVoucher) {
        double fee = Stock.round(value * FEE_RATE);
        double paid = feeVoucher == null ? 0 : Math.min(fee, feeVoucher.faceValue);
        return Stock.round(margin(value, lever) + fee - paid);
    }

    /**
     * Closes the position at the price: the user gets back the margins and the profit less the
     * platform's share (a loss comes off the margins), less the delay fee; on a voucher position the
     * user gets the profit less the voucher's share, and the platform bears a loss.
     */
    static void close(State st, Position p, double price) {
        st.positions.remove(p);
        double profit = Stock.round((price - p.buyPrice) * p.count);
        double delay = delayFee(p);
        if (p.serial == null) {
            double back = p.margin + p.marginAdd + profit - (profit > 0 ? Stock.round(profit * PLATFORM_SHARE) : 0) - delay;
            p.user.money = Stock.round(p.user.money + Math.max(0, back));
        } else if (profit > 0) {
            p.user.money = Stock.round(p.user.money + profit * (100 - Double.parseDouble(p.profitDivide)) / 100);
        }
        st.records.add(new Record(st.nextTradeId(), p.user, p.stock, p.count, p.buyPrice, price, p.lever, p.margin,
                p.marginAdd, p.serviceFee, delay, days(p.buyTime), profit, p.buyTime, p.serial == null ? 1 : 5, p.profitDivide));
    }

    // ---- answers ----

    private static Object buy(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        State st = r.state();
        synchronized (st) {
            Stock s = st.stock(r.param("stockCode"));
            String error = checkOrder(s, r.param("count"), r.param("level"));
            if (error != null) {
                return tradeFail(r, error);
            }
            long count = Long.parseLong(r.param("count"));
            int lever = Integer.parseInt(r.param("level"));
            double price = "1".equals(r.param("strategyType")) ? 0 : Double.parseDouble(r.param("price"));
            Voucher feeVoucher = null;
            if (r.param("voucherRecordId") != null) {
                feeVoucher = usableVoucher(st, u, r.param("voucherRecordId"));
                if (feeVoucher == null || !"2".equals(feeVoucher.type)) {
                    return tradeFail(r, "代金券不可用");
                }
            }
            double frozen = cost((price > 0 ? price : s.price) * count, lever, feeVoucher);
            if (u.money < frozen) {
                return trade(r, "900002", "可用交易资金不够，无法买入。", null);
            }
            u.money = Stock.round(u.money - frozen);
            if (feeVoucher != null) {
                feeVoucher.state = 1;
                u.voucherUsed = true;
                ScoreRoutes.complete(u, "2");
            }
            Order o = new Order(st.nextTradeId(), u, s, count, price, lever, frozen, null, feeVoucher, null, null, null);
            st.orders.add(o);
            boolean filled = fill(st, o);
            return trade(r, BackendServer.CODE_OK, filled ? "买入成功" : "委托成功", dealBean(s, count, price > 0 ? price : s.price));
        }
    }

    /** Why the order cannot be placed, or null. */
    private static String checkOrder(Stock s, String count, String lever) {
        if (s == null) {
            return "股票代码不存在";
        }
        if (s.suspended) {
            return "停牌中,无法交易";
        }
        long n;
        try {
            n = Long.parseLong(count);
        } catch (RuntimeException e) {
            n = 0;
        }
        if (n <= 0 || n % 100 != 0) {
            return "股数输入有误，请输入100的整数倍";
        }
        if (!"5".equals(lever) && !"6".equals(lever) && !"8".equals(lever)) {
            return "杠杆倍数有误";
        }
        return null;
    }

    private static Voucher usableVoucher(State st, User u, String id) {
        for (Voucher v : st.vouchers) {
            if (v.user == u && v.id.equals(id) && v.state == 0) {
                return v;
            }
        }
        return null;
    }

    /** TradeBuySellDataBean: what the order was. */
    private static Map<String, Object> dealBean(Stock s, long count, double price) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stockName", s.name);
        m.put("quantity", String.valueOf(count));
        m.put("price", Stock.money(price));
        return m;
    }

    /** voucher/buy: a buy paid by a market-value ("0") or margin ("1") voucher, up to its face value. */
    private static Object voucherBuy(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        State st = r.state();
        synchronized (st) {
            Stock s = st.stock(r.param("stockCode"));
            String error = checkOrder(s, r.param("buyStock"), r.param("lever"));
            if (error != null) {
                return tradeFail(r, error);
            }
            Voucher v = usableVoucher(st, u, r.param("voucherRecordId", ""));
            if (v == null || "2".equals(v.type) || !("," + v.lever + ",").contains("," + r.param("lever") + ",")) {
                return tradeFail(r, "代金券不可用");
            }
            long count = Long.parseLong(r.param("buyStock"));
            int lever = Integer.parseInt(r.param("lever"));
            double price = "1".equals(r.param("buyType")) ? 0 : Double.parseDouble(r.param("buyMoney"));
            double value = (price > 0 ? price : s.price) * count;
            if (("0".equals(v.type) ? value : margin(value, lever)) > v.faceValue) {
                return tradeFail(r, "代金券不足");
            }
            v.state = 1;
            u.voucherUsed = true;
            ScoreRoutes.complete(u, "2");
            Order o = new Order(st.nextTradeId(), u, s, count, price, lever, 0, v, null, "S" + v.id, v.profitDivide, null);
            st.orders.add(o);
            boolean filled = fill(st, o);
            Map<String, Object> m = voucherBean(v);
            m.putAll(dealBean(s, count, price > 0 ? price : s.price));
            return trade(r, BackendServer.CODE_OK, filled ? "买入成功" : "委托成功", m);
        }
    }

    /** TradeHoldDataBean for each position of the user. */
    private static Object positions(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        State st = r.state();
        synchronized (st) {
            match(st, u);
            List<Object> list = new ArrayList<>();
            for (Position p : positionsOf(st, u)) {
                double delay = delayFee(p);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.id);
                m.put("userId", u.userId);
                m.put("stockCode", p.stock.code);
                m.put("stockName", p.stock.name);
                m.put("count", String.valueOf(p.count));
                m.put("canSoldCount", days(p.buyTime) > 0 ? String.valueOf(p.count) : "0");
                m.put("buyPrice", Stock.money(p.buyPrice));
                m.put("buyTime", String.valueOf(p.buyTime));
                m.put("buyAmount", Stock.money(p.buyPrice * p.count));
                m.put("realTimePrice", Stock.money(p.stock.price));
                m.put("plMoney", Stock.money((p.stock.price - p.buyPrice) * p.count));
                m.put("slline", Stock.money(stopLine(p, p.marginAdd)));
                m.put("margin", Stock.money(p.margin));
                m.put("marginAdd", Stock.money(p.marginAdd));
                m.put("marginSum", Stock.money(p.margin + p.marginAdd));
                m.put("serviceFee", Stock.money(p.serviceFee));
                m.put("dayDelayFee", Stock.money(dayFee(p)));
                m.put("delayFee", Stock.money(delay));
                m.put("day", String.valueOf(days(p.buyTime)));
                m.put("lever", String.valueOf(p.lever));
                m.put("state", p.stock.suspended ? "2" : "1");
                m.put("status", p.selling != null ? "2" : "1");
                m.put("buyOut", "1");
                m.put("isPart", "1");
                m.put("isAddMargin", p.serial == null ? "1" : "0");
                m.put("serial", p.serial);
                m.put("profitDivide", p.profitDivide != null ? p.profitDivide : String.valueOf(Math.round(PLATFORM_SHARE * 100)));
                list.add(m);
            }
            return tradeOk(r, list);
        }
    }

    private static Position position(State st, User u, String idOrSerial, boolean bySerial) {
        for (Position p : st.positions) {
            if (p.user == u && idOrSerial != null && idOrSerial.equals(bySerial ? p.serial : p.id)) {
                return p;
            }
        }
        return null;
    }

    /** strategy/add: marginAdd more margin for the position, from the user's money. */
    private static Object addMargin(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        State st = r.state();
        synchronized (st) {
            Position p = position(st, u, r.param("stockHoldID"), false);
            double add = parseMoney(r.param("marginAdd"));
            if (p == null || p.serial != null) {
                return tradeFail(r, "没有该持仓信息");
            }
            if (add <= 0) {
                return tradeFail(r, "请输入追加金额");
            }
            if (u.money < add) {
                return tradeFail(r, "可用资金不足");
            }
            u.money = Stock.round(u.money - add);
            p.marginAdd = Stock.round(p.marginAdd + add);
            return tradeOk(r, null);
        }
    }

    private static double parseMoney(String v) {
        try {
            return Stock.round(Double.parseDouble(v));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** strategy/getSlline: the stop-loss line the position would have with marginAdd more margin. */
    private static Object stopLine(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        synchronized (r.state()) {
            Position p = position(r.state(), u, r.param("stockHoldID"), false);
            if (p == null) {
                return tradeFail(r, "没有该持仓信息");
            }
            return tradeOk(r, Stock.money(stopLine(p, p.marginAdd + parseMoney(r.param("marginAdd")))));
        }
    }

    /** Whether the position can be sold: "0" yes; T+1 ("990001", for vouchers "110010"); "-1" none. */
    private static Object sellDay(BackendServer.Request r, String idOrSerial, boolean bySerial) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        synchronized (r.state()) {
            Position p = position(r.state(), u, idOrSerial, bySerial);
            if (p == null) {
                return trade(r, "-1", "没有该持仓信息", null);
            }
            if (days(p.buyTime) == 0) {
                return trade(r, bySerial ? "110010" : "990001", "T+1日才能卖出", null);
            }
            return tradeOk(r, null);
        }
    }

    private static Object sell(BackendServer.Request r) {
        return sell(r, r.param("orderID"), false, "1".equals(r.param("strategyType")), r.param("price"));
    }

    private static Object voucherSell(BackendServer.Request r) {
        return sell(r, r.param("serial"), true, "1".equals(r.param("sellType")), r.param("sellMoney"));
    }

    /** Sells the whole position: at the quote when it meets the price on a trading day, else a pending sell. */
    private static Object sell(BackendServer.Request r, String idOrSerial, boolean bySerial, boolean market, String price) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        State st = r.state();
        synchronized (st) {
            Position p = position(st, u, idOrSerial, bySerial);
            if (p == null) {
                return tradeFail(r, "没有该持仓信息");
            }
            if (p.selling != null) {
                return tradeFail(r, "正在卖出中，请在委托单中查看");
            }
            if (days(p.buyTime) == 0) {
                return tradeFail(r, "T+1日才能卖出");
            }
            if (p.stock.suspended) {
                return tradeFail(r, "停牌中,无法交易");
            }
            double limit = market ? 0 : parseMoney(price);
            if (!market && limit <= 0) {
                return tradeFail(r, "请输入价格");
            }
            Order o = new Order(st.nextTradeId(), u, p.stock, p.count, limit, p.lever, 0, null, null, p.serial,
                    p.profitDivide, p);
            p.selling = o;
            st.orders.add(o);
            boolean filled = fill(st, o);
            return trade(r, BackendServer.CODE_OK, filled ? "卖出成功" : "委托成功",
                    dealBean(p.stock, p.count, limit > 0 ? limit : p.stock.price));
        }
    }

    /** TradeConsignationDataBean for each pending order of the user. */
    private static Object orders(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        State st = r.state();
        synchronized (st) {
            match(st, u);
            List<Object> list = new ArrayList<>();
            for (Order o : ordersOf(st, u)) {
                Position p = o.position;
                String price = o.price > 0 ? Stock.money(o.price) : Stock.money(o.stock.price);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("userId", u.userId);
                m.put("stockCode", o.stock.code);
                m.put("stockName", o.stock.name);
                m.put("entrustPrice", price);
                m.put("entrustCount", String.valueOf(o.count));
                m.put("dealPrice", p != null ? Stock.money(p.buyPrice) : price);
                m.put("dealCount", "0");
                m.put("margin", Stock.money(p != null ? p.margin : o.frozen));
                m.put("marginAdd", Stock.money(p != null ? p.marginAdd : 0));
                m.put("slline", p != null ? Stock.money(stopLine(p, p.marginAdd)) : "");
                m.put("dfee", Stock.money(p != null ? dayFee(p) : 0));
                m.put("serviceFee", Stock.money(p != null ? p.serviceFee : 0));
                m.put("entrustTime", time(o.time));
                m.put("oper", o.isBuy() ? "0" : "1");
                m.put("strategyType", o.isBuy() ? "建仓" : "平仓");
                m.put("type", o.price > 0 ? "1" : "2");
                m.put("sign", "1");
                m.put("isPart", "0");
                m.put("sellType", "1");
                m.put("buyId", p != null ? p.id : "");
                m.put("serial", o.serial);
                list.add(m);
            }
            return tradeOk(r, list);
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** Revokes a pending order: a buy gives back its money (or voucher), a sell leaves the position held. */
    private static Object revoke(BackendServer.Request r, String idOrSerial, boolean bySerial) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        State st = r.state();
        synchronized (st) {
            boolean buy = bySerial ? "0".equals(r.param("flag")) : "0".equals(r.param("type"));
            Order found = null;
            for (Order o : st.orders) {
                if (o.user == u && o.isBuy() == buy && idOrSerial != null && idOrSerial.equals(bySerial ? o.serial : o.id)) {
                    found = o;
                }
            }
            if (found == null) {
                return tradeFail(r, "该委托已成交或不存在");
            }
            st.orders.remove(found);
            Position p = found.position;
            if (buy) {
                u.money = Stock.round(u.money + found.frozen);
                for (Voucher v : new Voucher[]{found.voucher, found.feeVoucher}) {
                    if (v != null) {
                        v.state = 0;
                    }
                }
            } else {
                p.selling = null;
            }
            st.records.add(new Record(st.nextTradeId(), u, found.stock, found.count, p != null ? p.buyPrice : found.price,
                    0, found.lever, p != null ? p.margin : found.frozen, p != null ? p.marginAdd : 0, 0, 0, 0, 0,
                    p != null ? p.buyTime : found.time, (buy ? 3 : 4) + (found.serial != null ? 3 : 0), found.profitDivide));
            st.message(u, "1001", "撤单成功", found.stock.name + " " + found.count + "股的" + (buy ? "买入" : "卖出") + "委托已撤销");
            return trade(r, BackendServer.CODE_OK, "撤单成功", null);
        }
    }

    /** TradeHistoryDataBean of one page (page from 1), newest first: deals only for isDeal "1", all for "2". */
    private static Object history(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        State st = r.state();
        synchronized (st) {
            match(st, u);
            List<Record> all = recordsOf(st, u);
            List<Object> list = new ArrayList<>();
            int size = Math.max(1, Integer.parseInt(r.param("pageSize", "20")));
            int skip = (Math.max(1, Integer.parseInt(r.param("page", "1"))) - 1) * size;
            boolean dealsOnly = !"2".equals(r.param("isDeal"));
            for (int i = all.size() - 1; i >= 0 && list.size() < size; i--) {
                Record x = all.get(i);
                if (dealsOnly && x.unwindType != 1 && x.unwindType != 5 || skip-- > 0) {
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
                m.put("buyTime", time(x.buyTime));
                m.put("sellTime", time(x.time));
                m.put("resultTime", time(x.time));
                m.put("lever", String.valueOf(x.lever));
                m.put("margin", Stock.money(x.margin));
                m.put("marginAdd", Stock.money(x.marginAdd));
                m.put("serviceFee", Stock.money(x.serviceFee));
                m.put("dFee", Stock.money(x.delayFee));
                m.put("day", String.valueOf(x.days));
                m.put("plMoney", Stock.money(x.profit));
                m.put("profit", Stock.money(x.profit));
                m.put("unwindType", x.unwindType);
                m.put("sellType", "1");
                m.put("profitDivide", x.profitDivide);
                m.put("slline", "");
                list.add(m);
            }
            return tradeOk(r, list);
        }
    }

    private static Map<String, Object> voucherBean(Voucher v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("voucherId", v.voucherId);
        m.put("userId", v.user.userId);
        m.put("name", Stock.money(v.faceValue) + "元代金券");
        m.put("aliasVoucher", "0".equals(v.type) ? "市值券" : "1".equals(v.type) ? "保证金券" : "服务费券");
        m.put("lever", v.lever);
        m.put("outDate", String.valueOf(v.outDate));
        m.put("validDate", time(v.outDate));
        m.put("state", String.valueOf(v.state));
        m.put("stateMsg", v.state == 0 ? "可使用" : v.state == 1 ? "已使用" : "已过期");
        m.put("faceValue", Stock.money(v.faceValue));
        m.put("voucherType", v.type);
        m.put("voucherTypeMsg", "0".equals(v.type) ? "抵扣市值" : "1".equals(v.type) ? "抵扣保证金" : "抵扣综合服务费");
        m.put("profitDivide", v.profitDivide);
        return m;
    }

    /** The user's vouchers (TicketDetailDataBean / VoucherBean), past-due ones as state 3. */
    private static Object vouchers(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        synchronized (r.state()) {
            List<Object> list = new ArrayList<>();
            for (Voucher v : r.state().vouchers) {
                if (v.user == u) {
                    if (v.state == 0 && v.outDate < System.currentTimeMillis()) {
                        v.state = 3;
                    }
                    list.add(voucherBean(v));
                }
            }
            return tradeOk(r, list);
        }
    }

    /**
     * share/recommend: VoucherBuyStockBean of the stocks the recommended 2000 buy can afford a lot
     * of (price up to 20), each call starting at the next one.
     */
    private synchronized Object recommend(BackendServer.Request r) {
        List<Stock> fit = new ArrayList<>();
        for (Stock s : r.state().stocks()) {
            if (!s.suspended && s.price * 100 <= SUGGEST_MONEY) {
                fit.add(s);
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < fit.size(); i++) {
            Stock s = fit.get((recommendFrom + i) % fit.size());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(s.id));
            m.put("sharesCode", s.code);
            m.put("sharesName", s.name);
            m.put("origin", s.market.toLowerCase(Locale.ROOT));
            m.put("title", s.name);
            m.put("reason", s.name + "走势稳健，适合体验买入");
            list.add(m);
        }
        recommendFrom++;
        return ok(list);
    }

    /** voucher/suggest/buy: the recommended buy, paid by the user's experience money (up to its face value). */
    private static Object suggestBuy(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        State st = r.state();
        synchronized (st) {
            Stock s = st.stock(r.param("stockCode"));
            String error = checkOrder(s, r.param("buyStock"), "8");
            if (error != null) {
                return BackendServer.fail(BackendServer.CODE_FAIL, error);
            }
            Voucher v = null;
            for (Voucher x : st.vouchers) {
                if (x.user == u && x.state == 0 && "0".equals(x.type) && ("," + x.lever + ",").contains(",8,")) {
                    v = x;
                }
            }
            if (v == null) {
                return BackendServer.fail(BackendServer.CODE_FAIL, "没有可用的体验金");
            }
            long count = Long.parseLong(r.param("buyStock"));
            double price = parseMoney(r.param("buyMoney"));
            if (price <= 0 || price * count > v.faceValue) {
                return BackendServer.fail(BackendServer.CODE_FAIL, "超出体验金额度");
            }
            v.state = 1;
            u.voucherUsed = true;
            ScoreRoutes.complete(u, "2");
            Order o = new Order(st.nextTradeId(), u, s, count, price, 8, 0, v, null, "S" + v.id, v.profitDivide, null);
            st.orders.add(o);
            return ok(fill(st, o) ? "买入成功" : "委托成功");
        }
    }

    /**
     * user/getVouPopupInfo?mobile=: the cash profit of the user's closed voucher positions (their
     * profit less the platform's share), for VoucherProfitDialog; refused while there is none.
     */
    private static Object voucherProfit(BackendServer.Request r) {
        User u = r.state().user(r.param("mobile"));
        if (u == null) {
            return BackendServer.fail(BackendServer.CODE_FAIL, "用户不存在");
        }
        double profit = 0;
        for (Record x : recordsOf(r.state(), u)) {
            if (x.unwindType == 5 && x.profit > 0) {
                profit += x.profit * (100 - Double.parseDouble(x.profitDivide)) / 100;
            }
        }
        return profit > 0 ? ok(Stock.money(profit)) : BackendServer.fail(BackendServer.CODE_FAIL, "暂无代金券收益");
    }
}
