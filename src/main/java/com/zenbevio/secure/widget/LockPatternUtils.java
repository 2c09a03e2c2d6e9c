/*
 * Turns gesture patterns into strings and back. Each cell becomes one digit, row * 3 + column,
 * so the cells are numbered 0 to 8 from the top left: the top row drawn left to right is "012".
 */
package com.zenbevio.secure.widget;

import java.util.ArrayList;
import java.util.List;

public class LockPatternUtils {

    private LockPatternUtils() {
    }

    /**
     * @return the digits of the cells in drawing order; "" for a null pattern
     */
    public static String patternToString(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(pattern.size());
        for (LockPatternView.Cell cell : pattern) {
            sb.append((char) ('0' + cell.getRow() * 3 + cell.getColumn()));
        }
        return sb.toString();
    }

    /**
     * The reverse of patternToString; characters other than 0 to 8 are skipped.
     */
    public static List<LockPatternView.Cell> stringToPattern(String string) {
        List<LockPatternView.Cell> pattern = new ArrayList<LockPatternView.Cell>();
        if (string == null) {
            return pattern;
        }
        for (int i = 0; i < string.length(); i++) {
            int digit = string.charAt(i) - '0';
            if (digit >= 0 && digit <= 8) {
                pattern.add(LockPatternView.Cell.of(digit / 3, digit % 3));
            }
        }
        return pattern;
    }
}
