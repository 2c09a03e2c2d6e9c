/*
 * Holds one quote snapshot as plain strings: codes, prices, volume and money totals, five buy and
 * five sell levels each paired with a Count field, several numbered reverse fields, and a
 * suspension flag. Nothing is parsed or validated, and each value is stored and returned exactly
 * as set. Every field can be reached directly or through its getter and setter. isSuspension is
 * the only method that reads meaning into a value, turning the suspension string into a boolean.
 * toString renders the other fields as text.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or renaming a field therefore makes instances serialized before the change unreadable.
 */
public class TradeFiveBuySellDataBean implements Serializable {

    /**
     * The fields are public and also have accessors, so callers may use either path to the same
     * storage. A value that is never set stays null, not an empty string.
     */
    public String sumCount;
    /**
     * Levels are named One to Five on each side, and each price-named field pairs with a Count
     * field of the same level, such as sellFour with sellFourCount. A reader of one level takes
     * both strings by that shared name.
     */
    public String sellFour;
    public String activity;
    public String buyTwo;
    public String buyThreeCount;
    public String openPrice;
    public String buyFive;
    public String sellTwoCount;
    public String buyThree;
    public String nowPrice;
    public String nowCount;
    public String sellFiveCount;
    public String buyFour;
    /**
     * The spelling marcketCode is shared by the field, its getter and setter, and the toString
     * label. Java serialization matches fields by name, so renaming it changes what older
     * serialized data maps to.
     */
    public String marcketCode;
    public String riseSpeed;
    public String sellOne;
    public String buyFourCount;
    public String buyOne;
    public String sumMoney;
    public String buyTwoCount;
    public String outer;
    /**
     * The reverse1 to reverse9 fields are declared out of numeric order, and toString follows the
     * declaration order, not the numbering.
     */
    public String reverse6;
    public String reverse7;
    public String ystdIncome;
    public String reverse8;
    public String reverse9;
    public String reverse2;
    public String inner;
    public String reverse3;
    public String reverse4;
    public String stockCode;
    public String reverse5;
    /**
     * activity1 is a separate string from activity; nothing in this class links or copies one to
     * the other.
     */
    public String activity1;
    public String sellTwo;
    public String sellOneCount;
    public String buyOneCount;
    public String reverse1;
    public String minPrice;
    public String buyFiveCount;
    public String maxPrice;
    public String sellThreeCount;
    public String sellThree;
    public String sellFive;
    public String sellFourCount;

    /**
     * 是否停牌
     */
    public String suspension;

    /**
     * Returns the raw flag, so null, an empty string or any other text comes back unchanged;
     * isSuspension gives the yes/no reading.
     */
    public String getSuspension() {
        return suspension;
    }

    /**
     * True only for exactly "Y": null, "", lowercase "y" and "N" all give false. The
     * TextUtils.isEmpty test runs first, so equals is never called on a null reference.
     */
    public boolean isSuspension() {
        return !TextUtils.isEmpty(suspension) && suspension.equals("Y");
    }

    public void setSuspension(String suspension) {
        this.suspension = suspension;
    }

    /**
     * The remaining getters follow in declaration order, and each returns the stored string as is,
     * with no trimming or default.
     */
    public String getSumCount() {
        return sumCount;
    }

    public String getSellFour() {
        return sellFour;
    }

    public String getActivity() {
        return activity;
    }

    public String getBuyTwo() {
        return buyTwo;
    }

    public String getBuyThreeCount() {
        return buyThreeCount;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public String getBuyFive() {
        return buyFive;
    }

    public String getSellTwoCount() {
        return sellTwoCount;
    }

    public String getBuyThree() {
        return buyThree;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getNowCount() {
        return nowCount;
    }

    public String getSellFiveCount() {
        return sellFiveCount;
    }

    public String getBuyFour() {
        return buyFour;
    }

    public String getMarcketCode() {
        return marcketCode;
    }

    public String getRiseSpeed() {
        return riseSpeed;
    }

    public String getSellOne() {
        return sellOne;
    }

    public String getBuyFourCount() {
        return buyFourCount;
    }

    public String getBuyOne() {
        return buyOne;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public String getBuyTwoCount() {
        return buyTwoCount;
    }

    public String getOuter() {
        return outer;
    }

    /**
     * Like the other reverse getters, this one hands back whatever was set, and no method here
     * reads these values.
     */
    public String getReverse6() {
        return reverse6;
    }

    public String getReverse7() {
        return reverse7;
    }

    public String getYstdIncome() {
        return ystdIncome;
    }

    public String getReverse8() {
        return reverse8;
    }

    public String getReverse9() {
        return reverse9;
    }

    public String getReverse2() {
        return reverse2;
    }

    public String getInner() {
        return inner;
    }

    public String getReverse3() {
        return reverse3;
    }

    public String getReverse4() {
        return reverse4;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getReverse5() {
        return reverse5;
    }

    public String getActivity1() {
        return activity1;
    }

    public String getSellTwo() {
        return sellTwo;
    }

    public String getSellOneCount() {
        return sellOneCount;
    }

    public String getBuyOneCount() {
        return buyOneCount;
    }

    public String getReverse1() {
        return reverse1;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getBuyFiveCount() {
        return buyFiveCount;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getSellThreeCount() {
        return sellThreeCount;
    }

    public String getSellThree() {
        return sellThree;
    }

    public String getSellFive() {
        return sellFive;
    }

    public String getSellFourCount() {
        return sellFourCount;
    }

    /**
     * The setters mirror the getters. Each stores the given string, null included, with no checks,
     * and does not touch any paired price or Count field.
     */
    public void setSumCount(String sumCount) {
        this.sumCount = sumCount;
    }

    public void setSellFour(String sellFour) {
        this.sellFour = sellFour;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setBuyTwo(String buyTwo) {
        this.buyTwo = buyTwo;
    }

    public void setBuyThreeCount(String buyThreeCount) {
        this.buyThreeCount = buyThreeCount;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public void setBuyFive(String buyFive) {
        this.buyFive = buyFive;
    }

    public void setSellTwoCount(String sellTwoCount) {
        this.sellTwoCount = sellTwoCount;
    }

    public void setBuyThree(String buyThree) {
        this.buyThree = buyThree;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setNowCount(String nowCount) {
        this.nowCount = nowCount;
    }

    public void setSellFiveCount(String sellFiveCount) {
        this.sellFiveCount = sellFiveCount;
    }

    public void setBuyFour(String buyFour) {
        this.buyFour = buyFour;
    }

    public void setMarcketCode(String marcketCode) {
        this.marcketCode = marcketCode;
    }

    public void setRiseSpeed(String riseSpeed) {
        this.riseSpeed = riseSpeed;
    }

    public void setSellOne(String sellOne) {
        this.sellOne = sellOne;
    }

    public void setBuyFourCount(String buyFourCount) {
        this.buyFourCount = buyFourCount;
    }

    public void setBuyOne(String buyOne) {
        this.buyOne = buyOne;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public void setBuyTwoCount(String buyTwoCount) {
        this.buyTwoCount = buyTwoCount;
    }

    public void setOuter(String outer) {
        this.outer = outer;
    }

    public void setReverse6(String reverse6) {
        this.reverse6 = reverse6;
    }

    public void setReverse7(String reverse7) {
        this.reverse7 = reverse7;
    }

    public void setYstdIncome(String ystdIncome) {
        this.ystdIncome = ystdIncome;
    }

    public void setReverse8(String reverse8) {
        this.reverse8 = reverse8;
    }

    public void setReverse9(String reverse9) {
        this.reverse9 = reverse9;
    }

    public void setReverse2(String reverse2) {
        this.reverse2 = reverse2;
    }

    public void setInner(String inner) {
        this.inner = inner;
    }

    public void setReverse3(String reverse3) {
        this.reverse3 = reverse3;
    }

    public void setReverse4(String reverse4) {
        this.reverse4 = reverse4;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setReverse5(String reverse5) {
        this.reverse5 = reverse5;
    }

    public void setActivity1(String activity1) {
        this.activity1 = activity1;
    }

    public void setSellTwo(String sellTwo) {
        this.sellTwo = sellTwo;
    }

    public void setSellOneCount(String sellOneCount) {
        this.sellOneCount = sellOneCount;
    }

    public void setBuyOneCount(String buyOneCount) {
        this.buyOneCount = buyOneCount;
    }

    public void setReverse1(String reverse1) {
        this.reverse1 = reverse1;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setBuyFiveCount(String buyFiveCount) {
        this.buyFiveCount = buyFiveCount;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setSellThreeCount(String sellThreeCount) {
        this.sellThreeCount = sellThreeCount;
    }

    public void setSellThree(String sellThree) {
        this.sellThree = sellThree;
    }

    public void setSellFive(String sellFive) {
        this.sellFive = sellFive;
    }

    public void setSellFourCount(String sellFourCount) {
        this.sellFourCount = sellFourCount;
    }

    /**
     * Lists every field in declaration order except suspension. A suspended snapshot and an
     * unsuspended one with the same other values therefore print identically.
     */
    @Override
    public String toString() {
        // String concatenation turns each null into the text null, so an unset field appears as
        // 'null' inside its quotes and this method does not throw for it.
        return "TradeFiveBuySellDataBean{" +
                "sumCount='" + sumCount + '\'' +
                ", sellFour='" + sellFour + '\'' +
                ", activity='" + activity + '\'' +
                ", buyTwo='" + buyTwo + '\'' +
                ", buyThreeCount='" + buyThreeCount + '\'' +
                ", openPrice='" + openPrice + '\'' +
                ", buyFive='" + buyFive + '\'' +
                ", sellTwoCount='" + sellTwoCount + '\'' +
                ", buyThree='" + buyThree + '\'' +
                ", nowPrice='" + nowPrice + '\'' +
                ", nowCount='" + nowCount + '\'' +
                ", sellFiveCount='" + sellFiveCount + '\'' +
                ", buyFour='" + buyFour + '\'' +
                ", marcketCode='" + marcketCode + '\'' +
                ", riseSpeed='" + riseSpeed + '\'' +
                ", sellOne='" + sellOne + '\'' +
                ", buyFourCount='" + buyFourCount + '\'' +
                ", buyOne='" + buyOne + '\'' +
                ", sumMoney='" + sumMoney + '\'' +
                ", buyTwoCount='" + buyTwoCount + '\'' +
                ", outer='" + outer + '\'' +
                ", reverse6='" + reverse6 + '\'' +
                ", reverse7='" + reverse7 + '\'' +
                ", ystdIncome='" + ystdIncome + '\'' +
                ", reverse8='" + reverse8 + '\'' +
                ", reverse9='" + reverse9 + '\'' +
                ", reverse2='" + reverse2 + '\'' +
                ", inner='" + inner + '\'' +
                ", reverse3='" + reverse3 + '\'' +
                ", reverse4='" + reverse4 + '\'' +
                ", stockCode='" + stockCode + '\'' +
                ", reverse5='" + reverse5 + '\'' +
                ", activity1='" + activity1 + '\'' +
                ", sellTwo='" + sellTwo + '\'' +
                ", sellOneCount='" + sellOneCount + '\'' +
                ", buyOneCount='" + buyOneCount + '\'' +
                ", reverse1='" + reverse1 + '\'' +
                ", minPrice='" + minPrice + '\'' +
                ", buyFiveCount='" + buyFiveCount + '\'' +
                ", maxPrice='" + maxPrice + '\'' +
                ", sellThreeCount='" + sellThreeCount + '\'' +
                ", sellThree='" + sellThree + '\'' +
                ", sellFive='" + sellFive + '\'' +
                ", sellFourCount='" + sellFourCount + '\'' +
                '}';
    }
}
