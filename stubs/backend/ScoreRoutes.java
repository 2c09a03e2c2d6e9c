// Stand-in for the app's own servers, which cannot be had: the points paths (points market,
// newcomer and daily tasks, points and growth records), answered from its State.
package backend;

import static backend.BackendServer.noLogin;
import static backend.BackendServer.tradeFail;
import static backend.BackendServer.tradeOk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class ScoreRoutes {

    /** The points market: id, name, what it gives, price in points, and a voucher's face value. */
    private static final String[][] COMMODITIES = {
            {"1", "10元代金券", "交易时抵扣10元", "500", "10"},
            {"2", "50元代金券", "交易时抵扣50元", "2000", "50"},
            {"3", "免费体验券", "免费体验一次策略", "1000"},
    };

    /** The tasks: id (the screen the app opens for it), name, remark, points, type ("0" daily, "1" newcomer). */
    private static final String[][] TASKS = {
            {"1", "注册成功", "完成注册", "100", "1"},
            {"2", "使用代金券", "首次使用代金券", "100", "1"},
            {"3", "首次充值", "完成首次充值", "200", "1"},
            {"4", "首次交易", "完成首次交易", "200", "1"},
            {"6", "邀请好友", "邀请好友注册", "300", "1"},
            {"8", "每日签到", "每天签到领积分", String.valueOf(MineRoutes.SIGN_IN_POINTS), "0"},
            {"9", "每日交易", "每天完成一笔交易", "20", "0"},
    };

    static void register(BackendServer s) {
        s.route("integralExchange/list", ScoreRoutes::market);
        s.route("integralExchange/exchange", ScoreRoutes::exchange);
        s.route("integral/task/list", r -> tasks(r, MineRoutes.of(s)));
        s.route("integral/detail/list", ScoreRoutes::pointRecords);
        s.route("user/growValue/record", ScoreRoutes::growthRecords);
    }

    static Object market(BackendServer.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] c : COMMODITIES) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c[0]);
            m.put("name", c[1]);
            m.put("value", c[2]);
            m.put("integral", c[3]);
            list.add(m);
        }
        return tradeOk(r, list);
    }

    /** Spends the commodity's price from the user's points and records it; a voucher item gives that voucher. */
    static Object exchange(BackendServer.Request r) {
        User user = r.user();
        if (user == null) {
            return noLogin(r);
        }
        String[] commodity = null;
        for (String[] c : COMMODITIES) {
            if (c[0].equals(r.param("commodityId"))) {
                commodity = c;
            }
        }
        if (commodity == null) {
            return tradeFail(r, "商品不存在");
        }
        int price = Integer.parseInt(commodity[3]);
        if (user.points < price) {
            return tradeFail(r, "积分不足");
        }
        synchronized (r.state()) {
            credit(user, "兑换" + commodity[1], -price);
        }
        if (commodity.length > 4) {
            // a service-fee voucher: it pays up to its face value of a buy's fee
            TradeRoutes.addVoucher(r.state(), user, "2", Double.parseDouble(commodity[4]), "5,6,8",
                    String.valueOf(Math.round(TradeRoutes.PLATFORM_SHARE * 100)));
        }
        return tradeOk(r, null);
    }

    /** successState "0": done; "1": still to do. */
    static Object tasks(BackendServer.Request r, MineRoutes mine) {
        User user = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] t : TASKS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t[0]);
            m.put("name", t[1]);
            m.put("remark", t[2]);
            m.put("integral", t[3]);
            m.put("btnMsg", "去完成");
            m.put("taskType", "1".equals(t[4]) ? "1" : "0");
            m.put("successState", user != null && done(r.state(), user, mine.account(user), t[0]) ? "0" : "1");
            m.put("givenType", 1);
            list.add(m);
        }
        return tradeOk(r, list);
    }

    private static boolean done(State st, User user, MineRoutes.Account account, String task) {
        switch (task) {
            case "1":
                return true;
            case "2":
                return user.voucherUsed;
            case "3":
                return user.recharged;
            case "4":
                return TradeRoutes.traded(st, user, false);
            case "6":
                return account.invited > 0;
            case "8":
                return user.signedToday();
            case "9":
                return TradeRoutes.traded(st, user, true);
            default:
                return false;
        }
    }

    /** Credits the points of the newcomer task, once, when the user has done it; holding the State's lock. */
    static void complete(User user, String task) {
        for (String[] t : TASKS) {
            if (t[0].equals(task) && "1".equals(t[4]) && user.creditedTasks.add(task)) {
                credit(user, t[1], Integer.parseInt(t[3]));
            }
        }
    }

    /** Books points earned (also raising the growth, as the growth list shows them) or spent; holding the State's lock. */
    static void credit(User user, String detail, int value) {
        user.points += value;
        if (value > 0) {
            user.growth += value;
        }
        user.pointRecords.add(record(user, detail, value));
    }

    static Object pointRecords(BackendServer.Request r) {
        User user = r.user();
        return user == null ? noLogin(r) : tradeOk(r, page(r, user.pointRecords));
    }

    static Object growthRecords(BackendServer.Request r) {
        User user = r.user();
        if (user == null) {
            return noLogin(r);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : user.pointRecords) {
            if ((Integer) p.get("value") > 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p.get("id"));
                m.put("userId", user.userId);
                m.put("type", p.get("detail"));
                m.put("profit", String.valueOf(p.get("value")));
                m.put("createdAt", String.valueOf(p.get("time")));
                list.add(m);
            }
        }
        return tradeOk(r, page(r, list));
    }

    /** A points record as ScoreDetailDataBean reads it; value and time stay for the growth list. */
    static Map<String, Object> record(User user, String detail, int value) {
        Map<String, Object> m = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        m.put("id", String.valueOf(user.pointRecords.size() + 1));
        m.put("userId", user.userId);
        m.put("detail", detail);
        m.put("integral", String.valueOf(value));
        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now)));
        m.put("value", value);
        m.put("time", now);
        return m;
    }

    /** The page pageIndex (from 1) of pageSize rows, newest first; the whole list without paging. */
    private static List<Map<String, Object>> page(BackendServer.Request r, List<Map<String, Object>> all) {
        List<Map<String, Object>> newest = new ArrayList<>(all);
        java.util.Collections.reverse(newest);
        return BackendServer.page(newest, r.param("pageIndex"), r.param("pageSize"));
    }
}
