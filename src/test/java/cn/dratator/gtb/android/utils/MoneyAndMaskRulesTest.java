package cn.dratator.gtb.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The rounding that prices and money amounts rest on, and the masking of phone and card numbers.
 */
public class MoneyAndMaskRulesTest {

    @Test
    public void roundsHalfUpOnTheDecimalValue() {
        // 2.675 is stored as 2.67499…; money must still round it up
        assertEquals("2.68", DoubleUtil.format(2.675, 2));
        assertEquals(2.68, DoubleUtil.roundCurrency(2.675), 0);
        // limit-up price of 9.15 (9.15 * 1.1 = 10.065000000000001)
        assertEquals("10.07", DoubleUtil.format(9.15 * 1.1, 2));
        // whole shares: no grouping, no decimal point, so Long.parseLong reads it
        assertEquals(12346L, Long.parseLong(DoubleUtil.format(12345.5, 0)));
    }

    @Test
    public void masksPhoneAndCardNumbers() {
        assertEquals("138****5678", StringUtils.hintPhone("13812345678"));
        assertNull(StringUtils.hintPhone(null));
        assertEquals("**** **** **** 5678", StringUtils.hintBankCardString("6222020012345678", 4, true));
        assertEquals("6222020012345678", StringUtils.hintBankCardString("6222020012345678", 4, false));
        assertNull(StringUtils.hintBankCardString(null, 4, true));
        assertEquals("***", StringUtils.hintString("王小明", 3, true));
    }
}
