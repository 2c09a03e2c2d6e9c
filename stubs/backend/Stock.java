// Stand-in for the app's own servers, which cannot be had: one stock (or market index) and its
// quote, kept in the backend stand-in's memory. Each read moves the price a little from the last one.
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

public class Stock {
    public final int id;
    public final String code;
    public final String name;
    /** Pinyin initials, upper case (e.g. GZMT); null for an index. */
    public final String initials;
    /** "SH" or "SZ". */
    public final String market;

    public double prevClose;
    public double open;
    public double price;
    /** Shares traded today, and the money they came to. */
    public long volume;
    public double amount;
    /** Shares traded at the ask (outer) and at the bid (inner) side. */
    public long outer;
    public long inner;
    /** Shares of the last trade. */
    public long lastCount;
    public boolean suspended;

    private final Random random;

    Stock(int id, String code, String name, String initials, String market, double prevClose) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.initials = initials;
        this.market = market;
        this.prevClose = prevClose;
        this.open = prevClose;
        this.price = prevClose;
        this.random = new Random(code.hashCode() * 31L + market.hashCode());
    }

    private Stock(Stock s) {
        this(s.id, s.code, s.name, s.initials, s.market, s.prevClose);
        open = s.open;
        price = s.price;
        volume = s.volume;
        amount = s.amount;
        outer = s.outer;
        inner = s.inner;
        lastCount = s.lastCount;
        suspended = s.suspended;
    }

    public double limitUp() {
        return round(prevClose * 1.1);
    }

    public double limitDown() {
        return round(prevClose * 0.9);
    }

    /** Change against the last close, and the same in percent. */
    public double change() {
        return round(price - prevClose);
    }

    public double changePercent() {
        return prevClose == 0 ? 0 : round((price - prevClose) * 100 / prevClose);
    }

    /** A copy of the quote after one trade (none while suspended or when moving is off). */
    synchronized Stock read(boolean move) {
        if (move && !suspended) {
            double step = Math.max(0.01, round(price * 0.002));
            double next = round(price + step * (random.nextInt(5) - 2));
            next = Math.min(limitUp(), Math.max(limitDown(), next));
            long count = 100L * (1 + random.nextInt(50));
            if (next >= price) {
                outer += count;
            } else {
                inner += count;
            }
            price = next;
            lastCount = count;
            volume += count;
            amount += count * next;
        }
        return new Stock(this);
    }

    synchronized void setPrice(double price) {
        this.price = round(price);
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Two decimals, as the app shows prices. */
    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
