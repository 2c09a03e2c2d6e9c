// Stand-in for the app's own servers, which cannot be had: the paths of the Home tab (banners, start
// figure, news plates and lists, flash news, gold stock card, profit square, good reports,
// unread messages), answered from what this class keeps for its server and from the
// server's State (stocks, users), and the images its banners and the app's icons name.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class HomeRoutes {

    /** Article kinds, as the app asks for them in news/list/{page}/{size}/{type}. */
    public static final int NEWS = 1;
    public static final int FLASH = 2;

    public static class Banner {
        public final String imgUrl;
        public final String behavior;
        public final String param;
        public String adType = "2";

        public Banner(String imgUrl, String behavior, String param) {
            this.imgUrl = imgUrl;
            this.behavior = behavior;
            this.param = param;
        }
    }

    public static class Article {
        public final String id;
        public final int kind;
        /** The plate (articleTypeId) a news article belongs to; 0 for none. */
        public final int plateId;
        public final String title;
        public final String content;
        public final long publishTime;

        Article(String id, int kind, int plateId, String title, String content, long publishTime) {
            this.id = id;
            this.kind = kind;
            this.plateId = plateId;
            this.title = title;
            this.content = content;
            this.publishTime = publishTime;
        }
    }

    /** A closed trade a user made public: the profit square and the good reports show it. */
    public static class ClosedTrade {
        public final String id;
        public final String nickname;
        public final Stock stock;
        /** "1" a stock buy; else an option, riseFall "2" a put. */
        public final String strategyType;
        public final String riseFall;
        public final long count;
        public final double buyPrice;
        public final double sellPrice;
        public final double margin;
        public final long buyTime;
        public final long sellTime;

        ClosedTrade(String id, String nickname, Stock stock, String strategyType, String riseFall, long count,
                    double buyPrice, double sellPrice, double margin, long buyTime, long sellTime) {
            this.id = id;
            this.nickname = nickname;
            this.stock = stock;
            this.strategyType = strategyType;
            this.riseFall = riseFall;
            this.count = count;
            this.buyPrice = buyPrice;
            this.sellPrice = sellPrice;
            this.margin = margin;
            this.buyTime = buyTime;
            this.sellTime = sellTime;
        }

        /** What the trade made: the price difference times the count, reversed for a put. */
        public double profit() {
            double p = (sellPrice - buyPrice) * count;
            return Stock.round("2".equals(riseFall) && !"1".equals(strategyType) ? -p : p);
        }
    }

    /** The images that the banners and the app's icons name below web/: colour (RGB), width, height. */
    private static final Map<String, int[]> IMAGES = new LinkedHashMap<>();

    static {
        IMAGES.put("img/banner_newcomer.png", new int[]{0xf5a623, 750, 300});
        IMAGES.put("img/banner_recharge.png", new int[]{0xe8453c, 750, 300});
        IMAGES.put("img/banner_buy.png", new int[]{0x3483eb, 750, 300});
        IMAGES.put("img/start_voucher.png", new int[]{0x8e44ad, 600, 750});
        IMAGES.put("resources/img/lingquan.png", new int[]{0xf7b500, 64, 64});
        IMAGES.put("resources/img/yongquan.png", new int[]{0x2ead5b, 64, 64});
        IMAGES.put("resources/img/chongzhihaoli.png", new int[]{0xd63384, 64, 64});
    }

    private static final Map<BackendServer, HomeRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<BackendServer, HomeRoutes>());

    private final State state;
    private final List<Banner> banners = new ArrayList<>();
    private final Map<Integer, String> plates = new LinkedHashMap<>();
    private final List<Article> articles = new ArrayList<>();
    private final List<ClosedTrade> trades = new ArrayList<>();
    private String goldCode;
    private String goldTitle;
    private String goldReason;
    private int nextId = 1;

    private HomeRoutes(State state) {
        this.state = state;
        seed();
    }

    static void register(BackendServer s) {
        final HomeRoutes h = new HomeRoutes(s.state());
        BY_SERVER.put(s, h);
        s.route("ad/newBanners", h::banners);
        s.route("web/img/{file}", HomeRoutes::image);
        s.route("web/resources/img/{file}", HomeRoutes::image);
        s.route("news/plate/list", r -> ok(h.plateList()));
        s.route("information/news/list/{pageIndex}/{pageSize}/{type}", r -> ok(h.newsPage(
                Integer.parseInt(r.param("type")), null, r.param("pageIndex"), r.param("pageSize"))));
        s.route("news/list", r -> ok(h.newsPage(NEWS, r.param("articleTypeId", "0"), r.param("pageIndex"), r.param("pageSize"))));
        s.route("share/gold", h::gold);
        s.route("trade/superior/square", h::square);
        s.route("trade/superior/getList", h::goodReports);
        s.route("message/get/new", h::unreadCount);
        s.route("message/report/new", h::clearUnread);
    }

    /** The Home data of this server (for tests and the start command). */
    public static HomeRoutes of(BackendServer s) {
        return BY_SERVER.get(s);
    }

    // ---- changing the data ----

    public synchronized Banner addBanner(String imgUrl, String behavior, String param) {
        Banner b = new Banner(imgUrl, behavior, param);
        banners.add(b);
        return b;
    }

    public synchronized void clearBanners() {
        banners.clear();
    }

    public synchronized int addPlate(String articleType) {
        int id = plates.size() + 1;
        plates.put(id, articleType);
        return id;
    }

    public synchronized int plateCount() {
        return plates.size();
    }

    public synchronized Article addArticle(int kind, int plateId, String title, String content, long publishTime) {
        Article a = new Article(String.valueOf(nextId++), kind, plateId, title, content, publishTime);
        articles.add(a);
        return a;
    }

    /** Drops every article of the kind (NEWS or FLASH). */
    public synchronized void clearArticles(int kind) {
        for (int i = articles.size() - 1; i >= 0; i--) {
            if (articles.get(i).kind == kind) {
                articles.remove(i);
            }
        }
    }

    /** Articles of the kind (and plate, unless null or 0), newest first. */
    public synchronized List<Article> articles(int kind, Integer plateId) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles) {
            if (a.kind == kind && (plateId == null || plateId == 0 || a.plateId == plateId)) {
                list.add(a);
            }
        }
        Collections.sort(list, new Comparator<Article>() {
            @Override
            public int compare(Article a, Article b) {
                return Long.compare(b.publishTime, a.publishTime);
            }
        });
        return list;
    }

    public synchronized ClosedTrade addClosedTrade(String nickname, String stockCode, String strategyType, String riseFall,
                                                   long count, double buyPrice, double sellPrice, long sellTime) {
        ClosedTrade t = new ClosedTrade(String.valueOf(nextId++), nickname, state.stock(stockCode), strategyType, riseFall,
                count, buyPrice, sellPrice, Stock.round(buyPrice * count / 5), sellTime - 86400000L, sellTime);
        trades.add(t);
        return t;
    }

    public synchronized void clearClosedTrades() {
        trades.clear();
    }

    /** Closed trades that made money, newest sale first. */
    public synchronized List<ClosedTrade> profitableTrades() {
        List<ClosedTrade> list = new ArrayList<>();
        for (ClosedTrade t : trades) {
            if (t.profit() > 0) {
                list.add(t);
            }
        }
        Collections.sort(list, new Comparator<ClosedTrade>() {
            @Override
            public int compare(ClosedTrade a, ClosedTrade b) {
                return Long.compare(b.sellTime, a.sellTime);
            }
        });
        return list;
    }

    public synchronized void setGoldStock(String code, String title, String reason) {
        goldCode = code;
        goldTitle = title;
        goldReason = reason;
    }

    public int unreadOf(User user) {
        synchronized (state) {
            return user.unread;
        }
    }

    /** What the stand-in starts with, so the Home tab shows something when run by hand. */
    private void seed() {
        addBanner("web/img/banner_newcomer.png", "1", "web/mobile/m_app_single_scsdl.html");
        addBanner("web/img/banner_recharge.png", "2", "");
        addBanner("web/img/banner_buy.png", "4", "");
        // the start figure (adType 1) that MainActivity shows: it leads to the vouchers
        addBanner("web/img/start_voucher.png", "7", "").adType = "1";
        long now = System.currentTimeMillis();
        for (String type : new String[]{"热点", "公司", "市场"}) {
            int plate = addPlate(type);
            for (int i = 1; i <= 12; i++) {
                addArticle(NEWS, plate, type + "资讯 " + i, type + "资讯 " + i + " 正文", now - (plate * 100L + i) * 600000L);
            }
        }
        for (int i = 1; i <= 24; i++) {
            addArticle(FLASH, 0, "快讯 " + i, "快讯 " + i + " 正文", now - i * 3600000L);
        }
        List<Stock> stocks = new ArrayList<>(state.stocks());
        Stock first = stocks.get(0);
        setGoldStock(first.code, "今日金股：" + first.name, first.name + "量价齐升，短线关注");
        for (int i = 0; i < 12 && i < stocks.size(); i++) {
            Stock s = stocks.get(i);
            double buy = Stock.round(s.prevClose * 0.95);
            addClosedTrade("用户" + (1000 + i * 37), s.code, i % 3 == 2 ? "2" : "1", i % 2 == 0 ? "1" : "2", 100L * (i + 1),
                    buy, Stock.round(s.prevClose * (i % 2 == 0 ? 1.02 : 0.9)), now - i * 3600000L);
        }
    }

    // ---- answers ----

    /** HomeBannerBean of the banners (all for Android, operaSystem "2") of the ad type asked for; imgUrl below the server. */
    private synchronized Object banners(BackendServer.Request r) {
        List<Object> list = new ArrayList<>();
        for (Banner b : banners) {
            if ("2".equals(r.param("operaSystem", "2")) && b.adType.equals(r.param("adType", "2"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("imgUrl", b.imgUrl.startsWith("http") ? b.imgUrl : r.serverUrl() + b.imgUrl);
                m.put("operaSystem", "2");
                m.put("behavior", b.behavior);
                m.put("param", b.param.isEmpty() || b.param.startsWith("http") ? b.param : r.serverUrl() + b.param);
                list.add(m);
            }
        }
        return ok(list);
    }

    /** One image of IMAGES as a PNG: a rectangle of its colour. */
    private static Object image(BackendServer.Request r) throws IOException {
        int[] image = IMAGES.get(r.path.substring("web/".length()));
        if (image == null) {
            return fail("404", "no such image: " + r.path);
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < image[2]; y++) {
            raw.write(0);
            for (int x = 0; x < image[1]; x++) {
                raw.write(image[0] >> 16);
                raw.write(image[0] >> 8);
                raw.write(image[0]);
            }
        }
        return LoginRoutes.png(image[1], image[2], raw);
    }

    /** HttpPlateBean: id and articleType. */
    private synchronized List<Object> plateList() {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : plates.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.getKey());
            m.put("articleType", e.getValue());
            list.add(m);
        }
        return list;
    }

    /** HomeImportantNewBean of one page (pageIndex from 1); past the end, an empty list. */
    private List<Object> newsPage(int kind, String plateId, String pageIndex, String pageSize) {
        List<Article> all = articles(kind, plateId == null ? null : Integer.valueOf(plateId));
        List<Object> list = new ArrayList<>();
        int size = Integer.parseInt(pageSize);
        for (int i = (Integer.parseInt(pageIndex) - 1) * size; i >= 0 && i < all.size() && list.size() < size; i++) {
            Article a = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("title", a.title);
            m.put("content", a.content);
            m.put("publishTime", String.valueOf(a.publishTime));
            list.add(m);
        }
        return list;
    }

    /** HomeGoldStockBean: today's gold stock, named from the stock list. */
    private synchronized Object gold(BackendServer.Request r) {
        Stock s = state.stock(goldCode);
        if (s == null) {
            return fail(BackendServer.CODE_FAIL, "今日暂无金股");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("title", goldTitle);
        m.put("reason", goldReason);
        m.put("sharesCode", s.code);
        m.put("sharesName", s.name);
        return ok(m);
    }

    /** HomeProfitListHttpBean of one page (page from 1) of the profitable trades. */
    private Object square(BackendServer.Request r) {
        List<ClosedTrade> all = profitableTrades();
        int size = Integer.parseInt(r.param("pageSize", "10"));
        int from = (Integer.parseInt(r.param("page", "1")) - 1) * size;
        SimpleDateFormat date = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, from); i < all.size() && list.size() < size; i++) {
            ClosedTrade t = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("nickname", t.nickname);
            m.put("headPortrait", "");
            m.put("dateMsg", date.format(new Date(t.sellTime)));
            m.put("strategyType", t.strategyType);
            m.put("riseFall", t.riseFall);
            m.put("stockName", t.stock.name);
            m.put("margin", Stock.money(t.margin));
            m.put("profitMoney", Stock.money(t.profit()));
            m.put("buyCount", String.valueOf(t.count));
            m.put("buyPrice", Stock.money(t.buyPrice));
            m.put("sellPrice", Stock.money(t.sellPrice));
            list.add(m);
        }
        return ok(list);
    }

    /** HomeReportBean: the profitable stock trades, largest profit first, ranked from "1". */
    private Object goodReports(BackendServer.Request r) {
        List<ClosedTrade> all = new ArrayList<>();
        for (ClosedTrade t : profitableTrades()) {
            if ("1".equals(t.strategyType)) {
                all.add(t);
            }
        }
        Collections.sort(all, new Comparator<ClosedTrade>() {
            @Override
            public int compare(ClosedTrade a, ClosedTrade b) {
                return Double.compare(b.profit(), a.profit());
            }
        });
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        List<Object> list = new ArrayList<>();
        for (ClosedTrade t : all) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ranking", String.valueOf(list.size() + 1));
            m.put("id", t.id);
            m.put("headPortrait", "");
            m.put("nickname", t.nickname);
            m.put("stockName", t.stock.name);
            m.put("stockCode", t.stock.code);
            m.put("buyPrice", Stock.money(t.buyPrice));
            m.put("stockNum", String.valueOf(t.count));
            m.put("buyMoney", Stock.money(t.buyPrice * t.count));
            m.put("margin", Stock.money(t.margin));
            m.put("profitMoney", Stock.money(t.profit()));
            m.put("yield", Stock.money(t.profit() * 100 / t.margin));
            m.put("sellPrice", Stock.money(t.sellPrice));
            m.put("buyTime", time.format(new Date(t.buyTime)));
            m.put("sellTime", time.format(new Date(t.sellTime)));
            list.add(m);
        }
        return BackendServer.tradeOk(r, list);
    }

    /** message/get/new: the user's unread count, as text. */
    private synchronized Object unreadCount(BackendServer.Request r) {
        User u = state.userById(r.param("userId"));
        return u == null ? fail(BackendServer.CODE_FAIL, "用户不存在") : ok(String.valueOf(unreadOf(u)));
    }

    /** message/report/new: the user has seen every message. */
    private synchronized Object clearUnread(BackendServer.Request r) {
        User u = state.userById(r.param("userId"));
        if (u == null) {
            return fail(BackendServer.CODE_FAIL, "用户不存在");
        }
        synchronized (state) {
            u.unread = 0;
        }
        return ok("");
    }
}
