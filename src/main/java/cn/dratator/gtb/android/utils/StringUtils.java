/*
 * Formats text for display: masks phone numbers, card numbers and names, joins codes with commas,
 * and rounds price text through DoubleUtil. Phone and card masking hand back null and too-short
 * input unchanged.
 */
package cn.dratator.gtb.android.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * 字符串处理：隐藏手机号、银行卡号、姓名，拼接股票代码，价格四舍五入
 */
public class StringUtils {

    /**
     * 手机号中间四位显示为*，例如 13812345678 为 138****5678；不足 11 位的原样返回
     */
    public static String hintPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Only positions 3 to 6 are replaced, so a longer string keeps everything after them:
        // 138123456789 gives 138****56789.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * isHint 时只显示卡号的后 showCount 位，例如 (6222020012345678, 4, true) 为 "**** **** **** 5678"
     */
    public static String hintBankCardString(String cardNo, int showCount, boolean isHint) {
        if (!isHint || cardNo == null || cardNo.length() <= showCount) {
            return cardNo;
        }
        // The prefix is always three groups of four stars, whatever the card's length.
        return "**** **** **** " + cardNo.substring(cardNo.length() - showCount);
    }

    /**
     * isHint 时把前 hintCount 个字符显示为*，例如 ("张三", 2, true) 为 "**"
     */
    public static String hintString(String text, int hintCount, boolean isHint) {
        if (!isHint || text == null) {
            return text;
        }
        // A hintCount larger than the text masks all of it: ("ab", 5, true) gives "**".
        int count = Math.min(hintCount, text.length());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append('*');
        }
        return builder.append(text.substring(count)).toString();
    }

    /**
     * 用逗号连接，例如 [600000, 000001] 为 "600000,000001"
     */
    public static String getStrings(List<String> list) {
        return TextUtils.join(",", list);
    }

    /**
     * 价格四舍五入保留两位小数；空的或不是数字的原样返回
     */
    public static String getFloatSSWR(String price) {
        try {
            // The catch also covers "NaN" and "Infinity": they parse as doubles but BigDecimal
            // rejects them, so they come back unchanged.
            return DoubleUtil.format(Double.parseDouble(price), 2);
        } catch (Exception e) {
            return price;
        }
    }
}
