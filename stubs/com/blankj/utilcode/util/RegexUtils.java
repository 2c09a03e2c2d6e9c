// Stand-in for com.blankj:utilcode (served only on androidx): RegexUtils matches mobile numbers, ID cards and patterns.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /** 18-digit resident ID: area, birth date 18xx-20xx, sequence, digit or X check. */
    private static final String REGEX_ID_CARD18 =
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$";

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return isMatch(REGEX_ID_CARD18, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
