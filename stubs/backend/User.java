// Stand-in for the app's own servers, which cannot be had: one account of the backend stand-in,
// with its money, points and chosen (optional) stocks.
package backend;

import java.util.ArrayList;
import java.util.List;

public class User {
    /** Growth value at which each level after level 1 begins. */
    static final int[] LEVEL_GROWTH = {100, 500, 2000, 5000, 10000, 20000, 50000};

    /** One chosen stock: the entry's own id (the list's row id) and the stock's code. */
    public static class Optional {
        public final String id;
        public final String code;

        Optional(String id, String code) {
            this.id = id;
            this.code = code;
        }
    }

    public final String userId;
    public final String phone;
    public String password;
    public String nickname;
    public String photo = "";
    /** The token of the current session; null when logged out. */
    public String token;

    /** Money on the account (资金余额), vouchers' money, points and growth value. */
    public double money;
    public double voucherMoney;
    public int points;
    public int growth;
    public String title = "";
    /** The days signed in on (yyyy-MM-dd). */
    public final java.util.Set<String> signedDays = new java.util.HashSet<>();
    /** Whether the user has ever recharged, and ever used a voucher. */
    public boolean recharged;
    public boolean voucherUsed;

    /** Chosen stocks, in the order they were added. */
    public final List<Optional> optional = new ArrayList<>();
    /** Points earned and spent, newest last (ScoreRoutes.record). */
    public final List<java.util.Map<String, Object>> pointRecords = new ArrayList<>();
    /** The newcomer tasks whose points were credited (ScoreRoutes.complete). */
    final java.util.Set<String> creditedTasks = new java.util.HashSet<>();
    /** Messages written to the user (State.message), newest last, and how many are unread. */
    public final List<MineRoutes.Message> messages = new ArrayList<>();
    public int unread;

    User(String userId, String phone, String password) {
        this.userId = userId;
        this.phone = phone;
        this.password = password;
        this.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
    }

    public int level() {
        int level = 1;
        for (int g : LEVEL_GROWTH) {
            if (growth >= g) {
                level++;
            }
        }
        return level;
    }

    /** Growth still needed for the next level; 0 at the top level. */
    public int growthToNextLevel() {
        for (int g : LEVEL_GROWTH) {
            if (growth < g) {
                return g - growth;
            }
        }
        return 0;
    }

    /** Today as signedDays holds it. */
    static String today() {
        return day(java.util.Calendar.getInstance());
    }

    /** The day as signedDays holds it (yyyy-MM-dd). */
    static String day(java.util.Calendar c) {
        return String.format(java.util.Locale.ROOT, "%tF", c);
    }

    public boolean signedToday() {
        return signedDays.contains(today());
    }

    public boolean isOptional(String code) {
        for (Optional o : optional) {
            if (o.code.equals(code)) {
                return true;
            }
        }
        return false;
    }
}
