// Stand-in for the app's own servers, which cannot be had: everything the backend stand-in knows,
// in memory: accounts and sessions, stocks and quotes, chosen stocks, settings, and the SMS codes it
// "sent" (printed to stdout and kept in a log that tests read).
package backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class State {

    /** One SMS code the stand-in "sent"; used once a path took it (login or a money screen). */
    public static class Sms {
        public final String phone;
        public final String code;
        public volatile boolean used;

        Sms(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private final Map<String, Stock> stocks = new LinkedHashMap<>();
    private final Map<String, Stock> indices = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final List<Sms> smsLog = new ArrayList<>();
    /** IM accounts (yx/new/createYXID) by the user id they were made for. */
    public final java.util.Map<String, String> imAccounts = new java.util.HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextOptionalId = 1;

    /** Whether quotes move on each read. */
    private volatile boolean moving = true;
    /** The update file's review field: "1" makes AppUtils.isSHB() true. */
    private volatile boolean review;
    /** The version the update file offers, and the lowest version that need not update. */
    public volatile String updateVersion = cn.dratator.gtb.android.BuildConfig.VERSION_NAME;
    public volatile String updateMinVersion = cn.dratator.gtb.android.BuildConfig.VERSION_NAME;

    State() {
        loadStocks();
        addIndex("000001", "上证指数", "SH", 3050.12);
        addIndex("399001", "深证成指", "SZ", 9520.37);
        addIndex("399006", "创业板指", "SZ", 1856.44);
    }

    // ---- stocks and quotes ----

    private void loadStocks() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(openStockFile(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",");
                String code = f[0].trim();
                stocks.put(code, new Stock(stocks.size() + 1, code, f[1].trim(), f[2].trim(), marketOf(code),
                        Double.parseDouble(f[3].trim())));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend/stocks.csv", e);
        }
    }

    /** From the class path (the build copies it there), else from the stubs folder. */
    private static InputStream openStockFile() throws IOException {
        InputStream in = State.class.getResourceAsStream("/backend/stocks.csv");
        if (in != null) {
            return in;
        }
        return new FileInputStream(new File("stubs/backend/stocks.csv"));
    }

    private void addIndex(String code, String name, String market, double close) {
        indices.put(code, new Stock(indices.size() + 1, code, name, null, market, close));
    }

    /** Shanghai codes start with 6, the rest are Shenzhen (as StockManager.getSource). */
    static String marketOf(String code) {
        return code.startsWith("6") ? "SH" : "SZ";
    }

    /** A code as the app sends it: bare (600519) or with the market before it (SH600519, sz000001). */
    static String bareCode(String code) {
        String c = code.trim();
        String upper = c.toUpperCase(Locale.ROOT);
        if (upper.startsWith("SH") || upper.startsWith("SZ")) {
            return c.substring(2);
        }
        return c;
    }

    /** The stock, or null if the stand-in does not know it. */
    public Stock stock(String code) {
        return code == null ? null : stocks.get(bareCode(code));
    }

    public Collection<Stock> stocks() {
        return Collections.unmodifiableCollection(stocks.values());
    }

    /** The quote after one more trade; null for an unknown code. */
    public Stock quote(String code) {
        Stock s = stock(code);
        return s == null ? null : s.read(moving);
    }

    /** The three market indices (上证指数, 深证成指, 创业板指), each after one more tick. */
    public List<Stock> indexQuotes() {
        List<Stock> list = new ArrayList<>();
        for (Stock s : indices.values()) {
            list.add(s.read(moving));
        }
        return list;
    }

    public void setPrice(String code, double price) {
        stock(code).setPrice(price);
    }

    public void setSuspended(String code, boolean suspended) {
        stock(code).suspended = suspended;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    // ---- users and sessions ----

    public synchronized User addUser(String phone, String password) {
        User u = new User(String.valueOf(nextUserId++), phone, password);
        users.put(phone, u);
        return u;
    }

    public synchronized User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    public synchronized User userById(String userId) {
        for (User u : users.values()) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose current session has this token, or null. */
    public synchronized User userByToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Starts a new session for the user and returns its token; an earlier session ends. */
    public synchronized String login(User u) {
        if (u.token != null) {
            sessions.remove(u.token);
        }
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) {
            token.append(String.format("%02x", x));
        }
        u.token = token.toString();
        sessions.put(u.token, u);
        return u.token;
    }

    public synchronized void logout(User u) {
        if (u.token != null) {
            sessions.remove(u.token);
            u.token = null;
        }
    }

    /** Writes the user a message: listed in the message centre and counted unread. */
    public synchronized void message(User u, String type, String title, String content) {
        u.messages.add(new MineRoutes.Message(title, content, type, ""));
        u.unread++;
    }

    // ---- chosen (optional) stocks ----

    /** Adds the stock to the user's list; false if it is there already. */
    public synchronized boolean addOptional(User u, Stock s) {
        if (u.isOptional(s.code)) {
            return false;
        }
        u.optional.add(new User.Optional(String.valueOf(nextOptionalId++), s.code));
        return true;
    }

    /** Removes the stock from the user's list; false if it was not there. */
    public synchronized boolean removeOptional(User u, String code) {
        String bare = bareCode(code);
        for (int i = 0; i < u.optional.size(); i++) {
            if (u.optional.get(i).code.equals(bare)) {
                u.optional.remove(i);
                return true;
            }
        }
        return false;
    }

    // ---- settings ----

    /** The package file of the version the update file offers: a ZIP, as an APK is, naming that version. */
    public byte[] updatePackage() throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version"));
            zip.write(updateVersion.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    public boolean isReview() {
        return review;
    }

    public void setReview(boolean review) {
        this.review = review;
    }

    // ---- trading (TradeRoutes): positions, pending orders, trade records, vouchers ----

    /** Whether today is a trading day as a test set it; null: Monday to Friday in China time. */
    private volatile Boolean tradingDay;
    private int nextTradeId = 1;
    /** Of all users, in the order made; read and changed while holding this State's lock. */
    final List<TradeRoutes.Position> positions = new ArrayList<>();
    final List<TradeRoutes.Order> orders = new ArrayList<>();
    final List<TradeRoutes.Record> records = new ArrayList<>();
    final List<TradeRoutes.Voucher> vouchers = new ArrayList<>();

    /** Whether today is a trading day: orders fill at the quote then, and wait as pending orders else. */
    public boolean isTradingDay() {
        Boolean set = tradingDay;
        return set != null ? set : java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Shanghai")).getDayOfWeek().getValue() <= 5;
    }

    public void setTradingDay(boolean tradingDay) {
        this.tradingDay = tradingDay;
    }

    synchronized String nextTradeId() {
        return String.valueOf(nextTradeId++);
    }

    // ---- SMS ----

    /** "Sends" a new six-digit code to the phone: logs it and prints it. */
    public Sms sendSms(String phone) {
        Sms sms = new Sms(phone, String.format("%06d", random.nextInt(1000000)));
        synchronized (smsLog) {
            smsLog.add(sms);
        }
        System.out.println("[backend] SMS to " + phone + ": " + sms.code);
        return sms;
    }

    public List<Sms> smsLog() {
        synchronized (smsLog) {
            return new ArrayList<>(smsLog);
        }
    }

    /** The last code sent to the phone, or null. */
    public String lastSmsCode(String phone) {
        Sms last = lastSms(phone);
        return last == null ? null : last.code;
    }

    public Sms lastSms(String phone) {
        synchronized (smsLog) {
            for (int i = smsLog.size() - 1; i >= 0; i--) {
                if (smsLog.get(i).phone.equals(phone)) {
                    return smsLog.get(i);
                }
            }
        }
        return null;
    }
}
