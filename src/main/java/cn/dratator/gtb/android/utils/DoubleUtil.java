/*
 * Rounds money and prices half up through BigDecimal. format gives text with a fixed number of
 * decimals; round and roundCurrency give a double.
 */
package cn.dratator.gtb.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额、价格的四舍五入。数值按其十进制写法（Double.toString）舍入，所以 2.675 保留两位是 2.68。
 */
public class DoubleUtil {

    /**
     * 保留 scale 位小数，四舍五入，不带千分位，例如 format(1234.5, 2) 为 "1234.50"，format(99.5, 0) 为 "100"
     */
    public static String format(double value, int scale) {
        // toPlainString keeps trailing zeros and never uses exponent form, so format(1e-7, 2)
        // gives "0.00".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留 scale 位小数，四舍五入
     */
    public static double round(double value, int scale) {
        // A negative scale rounds to tens or hundreds: round(1234.5, -2) is 1200.0.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 金额：保留两位小数，四舍五入
     */
    public static double roundCurrency(double value) {
        return round(value, 2);
    }
}
