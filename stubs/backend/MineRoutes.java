// Stand-in for the app's own servers, which cannot be had: the paths of the Mine tab and money
// (profile, bank cards, Alipay account, recharge orders, withdrawal, money records, messages),
// answered from the server's State (users, their money, vouchers and messages, the SMS log) and from
// each user's account kept here (cards, Alipay account, money records).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.noLogin;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class MineRoutes {

    /** Custom recharge amounts lie within these (yuan). */
    static final double RECHARGE_MIN = 10;
    static final double RECHARGE_MAX = 50000;
    /** The fixed recharge tiers (yuan); the second is the default. */
    static final String[] RECHARGE_TIERS = {"100", "500", "1000", "5000", "10000"};

    /** One bound bank card. */
    public static class Card {
        public final String id;
        public final String bankName;
        public final String cardNo;
        public final String uname;
        public final String idCard;
        /** The default card ("1"). */
        boolean checked;

        Card(String id, String bankName, String cardNo, String uname, String idCard) {
            this.id = id;
            this.bankName = bankName;
            this.cardNo = cardNo;
            this.uname = uname;
            this.idCard = idCard;
        }
    }

    /** One money movement: type "1" a recharge (money in), "2" a withdrawal (money out). */
    public static class Record {
        public final String type;
        public final double amount;
        public final long time;

        public Record(String type, double amount) {
            this.type = type;
            this.amount = amount;
            this.time = System.currentTimeMillis();
        }
    }

    /** One message to a user (State.message). */
    public static class Message {
        public final String title;
        public final String content;
        public final String type;
        public final String url;
        public final long time;

        Message(String title, String content, String type, String url) {
            this.title = title;
            this.content = content;
            this.type = type;
            this.url = url;
            this.time = System.currentTimeMillis();
        }
    }

    /** What this class keeps of one user. */
    public static class Account {
        public final List<Card> cards = new ArrayList<>();
        public String alipayId;
        public String alipayAccount;
        public String alipayName;
        /** Newest last. */
        public final List<Record> records = new ArrayList<>();
        public int invited;
        /** Alipay orders made (payment/appAliPay), by number: the amount; none is ever paid. */
        public final Map<String, Double> unpaidOrders = new LinkedHashMap<>();
    }

    private static final Map<BackendServer, MineRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<BackendServer, MineRoutes>());

    private final State state;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1;

    private MineRoutes(State state) {
        this.state = state;
    }

    static void register(BackendServer s) {
        final MineRoutes m = new MineRoutes(s.state());
        BY_SERVER.put(s, m);
        // profile
        s.route("user/nickname", m::nickname);
        s.route("user/ajaxUpload.do", m::upload);
        s.route("upload/{file}", m::uploaded);
        s.route("user/photo", m::photo);
        s.route("user/verifyPwd", m::verifyPwd);
        s.route("user/inviteCount", r -> m.withUser(r, (u, a) -> ok(String.valueOf(a.invited))));
        // messages (their unread count: HomeRoutes, message/get/new and message/report/new);
        // MessageCenterFragment's base is Constants.BASE_MESSAGE_URL (the server's "message/")
        s.route("message/message/push/get/{userId}/{pageStart}/{pageSize}", m::messages);
        // recharge
        s.route("payment/grade", m::grade);
        s.route("access/query", MineRoutes::accessQuery);
        s.route("payment/appAliPay/{userId}", m::aliPay);
        s.route("payment/paymentInfo", m::paymentInfo);
        s.route("payment/errorPayMsg", r -> ok(""));
        // cards, Alipay account, withdrawal, records, vouchers
        s.route("alipay/selectBankCard", r -> m.withUser(r, (u, a) -> ok(m.cardsAndAlipay(a))));
        s.route("bankCard/checkBankCard", r -> isCardNo(r.param("cardNo")) ? ok("") : fail(BackendServer.CODE_FAIL, "暂不支持该卡"));
        s.route("bankCard/addBankCard", m::addBankCard);
        s.route("bankCard/deleteBankCard", m::deleteBankCard);
        s.route("alipay/create", m::addAlipay);
        s.route("alipay/cancel", m::cancelAlipay);
        s.route("cash/withdrawApply/{userId}", m::withdraw);
        s.route("money/records", m::records);
        s.route("voucher/getCount", MineRoutes::voucherCount);
        // daily sign-in (TradeApi)
        s.route("integral/sign/info", m::weekSign);
        s.route("integral/task/sign", m::signIn);
    }

    public static MineRoutes of(BackendServer s) {
        return BY_SERVER.get(s);
    }

    /** The user's account kept here (made on first use). */
    public synchronized Account account(User u) {
        Account a = accounts.get(u.userId);
        if (a == null) {
            a = new Account();
            accounts.put(u.userId, a);
        }
        return a;
    }

    /** Binds a card to the user, as bankCard/addBankCard does; the first card is the default. */
    public synchronized Card addCard(User u, String cardNo, String uname, String idCard) {
        Account a = account(u);
        Card c = new Card(String.valueOf(nextId++), bankName(cardNo), cardNo, uname, idCard);
        c.checked = a.cards.isEmpty();
        a.cards.add(c);
        return c;
    }

    private interface UserAnswer {
        Object answer(User u, Account a) throws Exception;
    }

    private synchronized Object withUser(BackendServer.Request r, UserAnswer answer) throws Exception {
        User u = r.user();
        return u == null ? noLogin(r) : answer.answer(u, account(u));
    }

    // ---- profile ----

    /** user/nickname: nickname, 1 to 16 characters. */
    private Object nickname(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            String name = r.param("nickname", "").trim();
            if (name.isEmpty() || name.length() > 16) {
                return fail(BackendServer.CODE_FAIL, "昵称须为1-16个字符");
            }
            u.nickname = name;
            return ok("修改成功");
        });
    }

    /** user/ajaxUpload.do: a multipart form whose part "uploadFile" is the picture; answers its address. */
    private Object upload(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            byte[] file = filePart(r.body, r.header("Content-Type"));
            if (file == null || file.length == 0) {
                return fail(BackendServer.CODE_FAIL, "请选择图片");
            }
            String name = "head" + (nextId++) + ".png";
            uploads.put(name, file);
            return ok(r.serverUrl() + "upload/" + name);
        });
    }

    private synchronized Object uploaded(BackendServer.Request r) {
        byte[] file = uploads.get(r.param("file"));
        return file == null ? fail("404", "no such file") : file;
    }

    /** The content of the multipart part that carries a file name, or null. */
    static byte[] filePart(byte[] body, String contentType) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] boundary = ("\r\n--" + contentType.substring(b + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("filename=");
        int start = name < 0 ? -1 : text.indexOf("\r\n\r\n", name);
        if (start < 0) {
            return null;
        }
        start += 4;
        int end = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        if (end < 0) {
            end = body.length;
        }
        byte[] file = new byte[end - start];
        System.arraycopy(body, start, file, 0, file.length);
        return file;
    }

    /** user/photo: photo, an address that user/ajaxUpload.do gave. */
    private Object photo(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            String photo = r.param("photo", "");
            if (!photo.startsWith(r.serverUrl() + "upload/") || !uploads.containsKey(photo.substring(photo.lastIndexOf('/') + 1))) {
                return fail(BackendServer.CODE_FAIL, "头像地址无效");
            }
            u.photo = photo;
            return ok("修改成功");
        });
    }

    /** user/verifyPwd: pwd (Base64) is the user's login password. */
    private Object verifyPwd(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            String password = LoginRoutes.decode(r.param("pwd"));
            return !password.isEmpty() && password.equals(u.password) ? ok("") : fail(BackendServer.CODE_FAIL, "密码错误");
        });
    }

    // ---- messages ----

    /** The user's messages, newest first, one page (pageStart counts from 1). */
    private synchronized Object messages(BackendServer.Request r) {
        User u = r.user();
        if (u == null || !u.userId.equals(r.param("userId"))) {
            return noLogin(r);
        }
        List<Message> all;
        synchronized (state) {
            all = new ArrayList<>(u.messages);
        }
        Collections.reverse(all);
        List<Object> list = new ArrayList<>();
        for (Message msg : page(all, r.param("pageStart"), r.param("pageSize"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", msg.title);
            m.put("content", msg.content);
            m.put("pushTime", String.format(Locale.ROOT, "%tF %<tR", msg.time));
            m.put("type", msg.type);
            m.put("url", msg.url);
            list.add(m);
        }
        return ok(list);
    }

    // ---- recharge ----

    /** payment/grade: RechargeMoneyBean, the fixed tiers and the custom one (other 2). */
    private Object grade(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < RECHARGE_TIERS.length; i++) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("minMoney", RECHARGE_TIERS[i]);
                t.put("maxMoney", RECHARGE_TIERS[i]);
                t.put("defaulted", i == 1 ? 2 : 1);
                t.put("other", 1);
                list.add(t);
            }
            Map<String, Object> other = new LinkedHashMap<>();
            other.put("minMoney", Stock.money(RECHARGE_MIN));
            other.put("maxMoney", Stock.money(RECHARGE_MAX));
            other.put("defaulted", 1);
            other.put("other", 2);
            list.add(other);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("registerTime", 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("info", info);
            m.put("list", list);
            return ok(m);
        });
    }

    /**
     * access/query: the recharge channels, all open: bank card through the quick-pay SDK (YL, LLZF),
     * Alipay in the app (ZFB, NATIVE), WeChat and bank transfer on their pages (WX, XXZZ).
     */
    private static Object accessQuery(BackendServer.Request r) {
        String[][] channels = {{"YL", "LLZF", "银行卡支付"}, {"ZFB", "NATIVE", "支付宝支付"}, {"WX", "H5", "微信支付"}, {"XXZZ", "H5", "线下转账"}};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < channels.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(i + 1));
            m.put("accessCode", channels[i][0]);
            m.put("childAccessCode", channels[i][1]);
            m.put("accessName", channels[i][2]);
            m.put("state", "1");
            list.add(m);
        }
        return ok(list);
    }

    /** A recharge amount within the limits, or a refusal. */
    private static Object checkRecharge(String money) {
        try {
            double amount = Double.parseDouble(money);
            if (amount >= RECHARGE_MIN && amount <= RECHARGE_MAX) {
                return null;
            }
        } catch (RuntimeException e) {
            // not a number
        }
        return fail(BackendServer.CODE_FAIL, "充值金额须在" + Stock.money(RECHARGE_MIN) + "到" + Stock.money(RECHARGE_MAX) + "元之间");
    }

    /** payment/appAliPay/{userId}: moneyOrder; answers the order text for the Alipay SDK. The order stays unpaid. */
    private Object aliPay(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            if (!u.userId.equals(r.param("userId"))) {
                return noLogin(r);
            }
            Object refused = checkRecharge(r.param("moneyOrder"));
            if (refused != null) {
                return refused;
            }
            String no = "ZFB" + System.currentTimeMillis() + (nextId++);
            a.unpaidOrders.put(no, Double.parseDouble(r.param("moneyOrder")));
            return ok("out_trade_no=" + no + "&total_amount=" + Stock.money(Double.parseDouble(r.param("moneyOrder")))
                    + "&subject=recharge&seller_id=stand-in");
        });
    }

    /** payment/paymentInfo: moneyOrder; the order (PayOrder) for the bank-card quick-pay SDK. */
    private Object paymentInfo(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            Object refused = checkRecharge(r.param("moneyOrder"));
            if (refused != null) {
                return refused;
            }
            if (a.cards.isEmpty()) {
                return fail(BackendServer.CODE_FAIL, "请先绑定银行卡");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("no_order", "LL" + System.currentTimeMillis() + (nextId++));
            m.put("money_order", Stock.money(Double.parseDouble(r.param("moneyOrder"))));
            m.put("user_id", u.userId);
            return ok(m);
        });
    }

    // ---- bank cards and Alipay account ----

    private Map<String, Object> cardsAndAlipay(Account a) {
        Map<String, Object> access = new LinkedHashMap<>();
        access.put("alipayState", "1");
        access.put("alipayAccessCode", "ZFB");
        access.put("cardsState", "1");
        access.put("cardsAccessCode", "YL");
        List<Object> cards = new ArrayList<>();
        for (Card c : a.cards) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("bankName", c.bankName);
            m.put("cardNo", c.cardNo);
            m.put("uname", c.uname);
            m.put("checkedstate", c.checked ? "1" : "0");
            cards.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessStateInfo", access);
        if (a.alipayId != null) {
            Map<String, Object> ali = new LinkedHashMap<>();
            ali.put("id", a.alipayId);
            ali.put("alipayAccount", a.alipayAccount);
            m.put("alipayInfo", ali);
        }
        m.put("cards", cards);
        return m;
    }

    /** 16 to 19 digits that pass the Luhn check. */
    static boolean isCardNo(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The bank of a card number, by its first digits. */
    static String bankName(String cardNo) {
        String[][] bins = {{"622202", "工商银行"}, {"622848", "农业银行"}, {"621700", "建设银行"}, {"621661", "中国银行"}, {"622588", "招商银行"}};
        for (String[] bin : bins) {
            if (cardNo.startsWith(bin[0])) {
                return bin[1];
            }
        }
        return "银行卡";
    }

    /** Null when the code is the last SMS code sent to the user's phone and not used up yet; else the refusal. */
    private Object useCode(User u, String code) {
        State.Sms last = state.lastSms(u.phone);
        if (code == null || last == null || !last.code.equals(code) || last.used) {
            return fail(LoginRoutes.WRONG_CODE, "验证码错误");
        }
        last.used = true;
        return null;
    }

    /** bankCard/addBankCard: cardNo, idCard (18 characters), name, verifyCode (an SMS code). */
    private Object addBankCard(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            String cardNo = r.param("cardNo", "");
            if (!isCardNo(cardNo)) {
                return fail(BackendServer.CODE_FAIL, "暂不支持该卡");
            }
            if (!r.param("idCard", "").matches("\\d{17}[\\dXx]") || r.param("name", "").trim().isEmpty()) {
                return fail(BackendServer.CODE_FAIL, "请填写持卡人姓名和身份证号");
            }
            for (Card c : a.cards) {
                if (c.cardNo.equals(cardNo)) {
                    return fail(BackendServer.CODE_FAIL, "该卡已绑定");
                }
            }
            Object refused = useCode(u, r.param("verifyCode"));
            if (refused != null) {
                return refused;
            }
            addCard(u, cardNo, r.param("name").trim(), r.param("idCard"));
            return ok("绑定成功");
        });
    }

    /** bankCard/deleteBankCard: cardId, one of the user's cards; the next card becomes the default. */
    private Object deleteBankCard(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            for (Card c : a.cards) {
                if (c.id.equals(r.param("cardId"))) {
                    a.cards.remove(c);
                    if (c.checked && !a.cards.isEmpty()) {
                        a.cards.get(0).checked = true;
                    }
                    return ok("删除成功");
                }
            }
            return fail(BackendServer.CODE_FAIL, "银行卡不存在");
        });
    }

    /** alipay/create: userName, alipayAccount (a phone number or an e-mail address), authCode. */
    private Object addAlipay(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            String account = r.param("alipayAccount", "").trim();
            if (!LoginRoutes.isPhone(account) && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail(BackendServer.CODE_FAIL, "支付宝账号格式不正确");
            }
            if (r.param("userName", "").trim().isEmpty()) {
                return fail(BackendServer.CODE_FAIL, "请填写真实姓名");
            }
            if (a.alipayId != null) {
                return fail(BackendServer.CODE_FAIL, "已绑定支付宝账号");
            }
            Object refused = useCode(u, r.param("authCode"));
            if (refused != null) {
                return refused;
            }
            a.alipayId = String.valueOf(nextId++);
            a.alipayAccount = account;
            a.alipayName = r.param("userName").trim();
            return ok("绑定成功");
        });
    }

    /** alipay/cancel: id (the bound account's), authCode. */
    private Object cancelAlipay(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            if (a.alipayId == null || !a.alipayId.equals(r.param("id"))) {
                return fail(BackendServer.CODE_FAIL, "支付宝账号不存在");
            }
            Object refused = useCode(u, r.param("authCode"));
            if (refused != null) {
                return refused;
            }
            a.alipayId = null;
            a.alipayAccount = null;
            a.alipayName = null;
            return ok("解绑成功");
        });
    }

    // ---- withdrawal and records ----

    /**
     * cash/withdrawApply/{userId}: moneyOrder, type ("1" the cash balance, "2" the vouchers'
     * profit), bindingId (one of the user's cards or the Alipay account). Takes the amount from that
     * balance and records it.
     */
    private Object withdraw(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            if (!u.userId.equals(r.param("userId"))) {
                return noLogin(r);
            }
            double amount;
            try {
                amount = Double.parseDouble(r.param("moneyOrder"));
            } catch (RuntimeException e) {
                return fail(BackendServer.CODE_FAIL, "提现金额不正确");
            }
            boolean voucher = "2".equals(r.param("type"));
            double balance = voucher ? u.voucherMoney : u.money;
            if (amount <= 0 || Stock.round(amount) != amount) {
                return fail(BackendServer.CODE_FAIL, "提现金额不正确");
            }
            if (amount > Stock.round(balance)) {
                return fail(BackendServer.CODE_FAIL, "可提现金额不足");
            }
            boolean bound = r.param("bindingId", "").equals(a.alipayId);
            for (Card c : a.cards) {
                bound |= c.id.equals(r.param("bindingId"));
            }
            if (!bound) {
                return fail(BackendServer.CODE_FAIL, "请选择提现账户");
            }
            synchronized (state) {
                if (voucher) {
                    u.voucherMoney = Stock.round(u.voucherMoney - amount);
                } else {
                    u.money = Stock.round(u.money - amount);
                }
            }
            a.records.add(new Record("2", amount));
            return ok("提现申请成功");
        });
    }

    /** money/records: type ("1" recharges, "2" withdrawals), page (from 1), pageSize; newest first. */
    private Object records(BackendServer.Request r) throws Exception {
        return withUser(r, (u, a) -> {
            List<Record> all = new ArrayList<>();
            for (Record rec : a.records) {
                if (rec.type.equals(r.param("type"))) {
                    all.add(0, rec);
                }
            }
            List<Object> result = new ArrayList<>();
            for (Record rec : page(all, r.param("page", "1"), r.param("pageSize", "20"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("amount", Stock.money(rec.amount));
                m.put("outInType", "1".equals(rec.type) ? 1 : 2);
                result.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("result", result);
            return ok(m);
        });
    }

    /** voucher/getCount: how many of the user's vouchers are usable. */
    private static Object voucherCount(BackendServer.Request r) {
        User u = r.user();
        if (u == null) {
            return noLogin(r);
        }
        int count = 0;
        synchronized (r.state()) {
            for (TradeRoutes.Voucher v : r.state().vouchers) {
                if (v.user == u && v.state == 0 && v.outDate >= System.currentTimeMillis()) {
                    count++;
                }
            }
        }
        return ok(String.valueOf(count));
    }

    // ---- daily sign-in ----

    /** Points for one day's sign-in. */
    static final int SIGN_IN_POINTS = 5;

    /**
     * integral/sign/info: WeekSignBean, this week's days from Monday: weekSign "0" for a day signed
     * in on, "1" otherwise; signCount the days signed in on this week.
     */
    private Object weekSign(BackendServer.Request r) throws Exception {
        return withUser(r, (user, a) -> {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setFirstDayOfWeek(java.util.Calendar.MONDAY);
            c.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
            List<String> week = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < 7; i++) {
                boolean signed = user.signedDays.contains(User.day(c));
                week.add(signed ? "0" : "1");
                count += signed ? 1 : 0;
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("signCount", String.valueOf(count));
            m.put("integral", String.valueOf(user.points));
            m.put("weekSign", week);
            return BackendServer.tradeOk(r, m);
        });
    }

    /** integral/task/sign: signs the user in for today, once, for SIGN_IN_POINTS points. */
    private Object signIn(BackendServer.Request r) throws Exception {
        return withUser(r, (user, a) -> {
            synchronized (state) {
                if (!user.signedDays.add(User.today())) {
                    return BackendServer.tradeFail(r, "今日已签到");
                }
                ScoreRoutes.credit(user, "每日签到", SIGN_IN_POINTS);
            }
            return BackendServer.tradeOk(r, String.valueOf(SIGN_IN_POINTS));
        });
    }
}
