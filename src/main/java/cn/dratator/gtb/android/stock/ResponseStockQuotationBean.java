/*
 * Holds one quotation as returned by StockInterface.getStockQuotation, which yields a list of
 * these. Every field is a private String with a plain getter and setter, so prices, counts and
 * amounts arrive and leave exactly as text. Callers must parse them themselves and handle blank or
 * malformed values. No accessor validates, trims or converts anything, and nothing here links one
 * field to another.
 */
package cn.dratator.gtb.android.stock;

import java.io.Serializable;

public class ResponseStockQuotationBean implements Serializable {
    /**
     * Fields are not declared in grouped order; each buy and sell level from One through Five
     * pairs a value field with a Count field of the same stem, for example buyOne with buyOneCount
     * and sellFive with sellFiveCount.
     */
    private String sumCount;
    private String sellFour;
    private String activity;
    private String buyTwo;
    private String buyThreeCount;
    private String openPrice;
    private String buyFive;
    private String sellTwoCount;
    private String buyThree;
    /**
     * nowPrice is a String, so comparing it with openPrice, minPrice or maxPrice as text orders
     * them lexically: "10.5" sorts before "9.8". Parse the values before comparing them.
     */
    private String nowPrice;
    private String nowCount;
    private String sellFiveCount;
    private String buyFour;
    /**
     * The spelling marcketCode is used in the field, in getMarcketCode and in setMarcketCode
     * alike, and callers must use it exactly.
     */
    private String marcketCode;
    private String riseSpeed;
    private String sellOne;
    private String buyFourCount;
    private String buyOne;
    private String sumMoney;
    private String buyTwoCount;
    private String outer;
    /**
     * reverse1 to reverse9 are nine String slots declared out of numeric order, and the accessors
     * below follow that same declaration order rather than the numbers.
     */
    private String reverse6;
    private String reverse7;
    private String ystdIncome;
    private String reverse8;
    private String reverse9;
    private String reverse2;
    private String inner;
    private String reverse3;
    private String reverse4;
    /**
     * This stockCode comes back in the response and is independent of the request bean's field of
     * the same name.
     */
    private String stockCode;
    private String reverse5;
    /**
     * activity1 is a separate field beside activity, and setting one never changes the other.
     */
    private String activity1;
    private String sellTwo;
    private String sellOneCount;
    private String buyOneCount;
    private String reverse1;
    private String minPrice;
    private String buyFiveCount;
    private String maxPrice;
    private String sellThreeCount;
    private String sellThree;
    private String sellFive;
    private String sellFourCount;
    /**
     * range is stored as text like every other field; nothing here computes it from the prices.
     */
    private String range;

    /**
     * Each accessor below only reads or assigns its own field, with no null check, copy or
     * conversion; a null that is set stays null when read back.
     */
    public String getSumCount() {
        return sumCount;
    }

    public void setSumCount(String sumCount) {
        this.sumCount = sumCount;
    }

    public String getSellFour() {
        return sellFour;
    }

    public void setSellFour(String sellFour) {
        this.sellFour = sellFour;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getBuyTwo() {
        return buyTwo;
    }

    public void setBuyTwo(String buyTwo) {
        this.buyTwo = buyTwo;
    }

    public String getBuyThreeCount() {
        return buyThreeCount;
    }

    public void setBuyThreeCount(String buyThreeCount) {
        this.buyThreeCount = buyThreeCount;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public String getBuyFive() {
        return buyFive;
    }

    public void setBuyFive(String buyFive) {
        this.buyFive = buyFive;
    }

    public String getSellTwoCount() {
        return sellTwoCount;
    }

    public void setSellTwoCount(String sellTwoCount) {
        this.sellTwoCount = sellTwoCount;
    }

    public String getBuyThree() {
        return buyThree;
    }

    public void setBuyThree(String buyThree) {
        this.buyThree = buyThree;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getNowCount() {
        return nowCount;
    }

    public void setNowCount(String nowCount) {
        this.nowCount = nowCount;
    }

    public String getSellFiveCount() {
        return sellFiveCount;
    }

    public void setSellFiveCount(String sellFiveCount) {
        this.sellFiveCount = sellFiveCount;
    }

    public String getBuyFour() {
        return buyFour;
    }

    public void setBuyFour(String buyFour) {
        this.buyFour = buyFour;
    }

    public String getMarcketCode() {
        return marcketCode;
    }

    public void setMarcketCode(String marcketCode) {
        this.marcketCode = marcketCode;
    }

    public String getRiseSpeed() {
        return riseSpeed;
    }

    public void setRiseSpeed(String riseSpeed) {
        this.riseSpeed = riseSpeed;
    }

    public String getSellOne() {
        return sellOne;
    }

    public void setSellOne(String sellOne) {
        this.sellOne = sellOne;
    }

    public String getBuyFourCount() {
        return buyFourCount;
    }

    public void setBuyFourCount(String buyFourCount) {
        this.buyFourCount = buyFourCount;
    }

    public String getBuyOne() {
        return buyOne;
    }

    public void setBuyOne(String buyOne) {
        this.buyOne = buyOne;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public String getBuyTwoCount() {
        return buyTwoCount;
    }

    public void setBuyTwoCount(String buyTwoCount) {
        this.buyTwoCount = buyTwoCount;
    }

    public String getOuter() {
        return outer;
    }

    public void setOuter(String outer) {
        this.outer = outer;
    }

    public String getReverse6() {
        return reverse6;
    }

    public void setReverse6(String reverse6) {
        this.reverse6 = reverse6;
    }

    public String getReverse7() {
        return reverse7;
    }

    public void setReverse7(String reverse7) {
        this.reverse7 = reverse7;
    }

    public String getYstdIncome() {
        return ystdIncome;
    }

    public void setYstdIncome(String ystdIncome) {
        this.ystdIncome = ystdIncome;
    }

    public String getReverse8() {
        return reverse8;
    }

    public void setReverse8(String reverse8) {
        this.reverse8 = reverse8;
    }

    public String getReverse9() {
        return reverse9;
    }

    public void setReverse9(String reverse9) {
        this.reverse9 = reverse9;
    }

    public String getReverse2() {
        return reverse2;
    }

    public void setReverse2(String reverse2) {
        this.reverse2 = reverse2;
    }

    public String getInner() {
        return inner;
    }

    public void setInner(String inner) {
        this.inner = inner;
    }

    public String getReverse3() {
        return reverse3;
    }

    public void setReverse3(String reverse3) {
        this.reverse3 = reverse3;
    }

    public String getReverse4() {
        return reverse4;
    }

    public void setReverse4(String reverse4) {
        this.reverse4 = reverse4;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getReverse5() {
        return reverse5;
    }

    public void setReverse5(String reverse5) {
        this.reverse5 = reverse5;
    }

    public String getActivity1() {
        return activity1;
    }

    public void setActivity1(String activity1) {
        this.activity1 = activity1;
    }

    public String getSellTwo() {
        return sellTwo;
    }

    public void setSellTwo(String sellTwo) {
        this.sellTwo = sellTwo;
    }

    public String getSellOneCount() {
        return sellOneCount;
    }

    public void setSellOneCount(String sellOneCount) {
        this.sellOneCount = sellOneCount;
    }

    public String getBuyOneCount() {
        return buyOneCount;
    }

    public void setBuyOneCount(String buyOneCount) {
        this.buyOneCount = buyOneCount;
    }

    public String getReverse1() {
        return reverse1;
    }

    public void setReverse1(String reverse1) {
        this.reverse1 = reverse1;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getBuyFiveCount() {
        return buyFiveCount;
    }

    public void setBuyFiveCount(String buyFiveCount) {
        this.buyFiveCount = buyFiveCount;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getSellThreeCount() {
        return sellThreeCount;
    }

    public void setSellThreeCount(String sellThreeCount) {
        this.sellThreeCount = sellThreeCount;
    }

    public String getSellThree() {
        return sellThree;
    }

    public void setSellThree(String sellThree) {
        this.sellThree = sellThree;
    }

    public String getSellFive() {
        return sellFive;
    }

    public void setSellFive(String sellFive) {
        this.sellFive = sellFive;
    }

    public String getSellFourCount() {
        return sellFourCount;
    }

    public void setSellFourCount(String sellFourCount) {
        this.sellFourCount = sellFourCount;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
