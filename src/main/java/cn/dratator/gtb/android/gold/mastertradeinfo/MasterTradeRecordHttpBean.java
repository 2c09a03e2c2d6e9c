/*
 * Holds one trade record as exchanged with the server. Every field is a String with a plain getter
 * and setter, and no method parses, checks or derives anything. Prices, amounts, counts, codes and
 * times all arrive and leave as text, so any arithmetic, comparison or formatting happens in the
 * caller after parsing. Fields have no defaults and stay null when a response leaves them out.
 */
package cn.dratator.gtb.android.gold.mastertradeinfo;

/**
 * The bean is mutable and has no synchronization, so sharing one instance across threads while
 * fields are being set needs outside coordination.
 */
public class MasterTradeRecordHttpBean {

    /**
     * Record identifier, kept apart from the buy and sell order numbers below; nothing in this
     * class ties these values together.
     */
    private String id;

    private String stockCode;
    private String stockName;

    //买入单号
    private String buyId;
    //卖出单号
    private String sellId;



    //买入价格
    private String buyPrice;
    //数量
    private String count;
    //卖出价格
    private String sellPrice;
    //设定的止损价格
    private String slline;
    //当前盈亏金额
    private String plMoney;

    //保证金
    private String margin;
    //当前保证金
    private String marginAdd;
    //买入总金额
    private String buyAmount;



    //服务费
    private String serviceFee;
    //递延费
    private String dfee;
    //持续天数
    private String day;

    //止盈止损方式  1止损  2止盈
    private String unwindType;

    //委托时间
    private String buyTime;
    //成交时间
    private String sellTime;

    //盈亏比例  以类似 2,-2  表示 +200%  -200%
    private String profitScale;

    /**
     * Stores the ratio text unchanged. By the format given at the field, "0.5" would read as +50%
     * and "-1" as -100%, so a caller multiplies by 100 before showing a percent.
     */
    public void setProfitScale(String profitScale) {
        this.profitScale = profitScale;
    }

    public String getProfitScale() {
        return profitScale;
    }

    //sign   与服务器交互用
    private String sign;
    //流水号   与服务器交互用
    private String serial;

    //优惠券的id
    private String voucherId;
    //止盈时的盈利分成
    private String profitDivide;


    //状态  持仓中 12    持仓结束 2（正常结束）      113（发生错误）
    private String state;
    //PL    止盈金额
    private String profit;
    //卖出类型  1盈利卖出  2止损卖出  3人工干预  8后台系统卖出  9客户卖出
    private String sellType;

    //时间
    private String resultTime;

    //用户id
    private String userId;

    /**
     * No meaning is given for bonus here; like every other field it is stored and returned exactly
     * as set.
     */
    private String bonus;


    /**
     * Kept apart from voucherId; the bean does not relate the two values.
     */
    private String voucherRecordId;
    public String getVoucherRecordId() {
        return voucherRecordId;
    }
    public void setVoucherRecordId(String voucherRecordId) {
        this.voucherRecordId = voucherRecordId;
    }




    /**
     * State codes are text, so a check must compare strings such as "12" with equals rather than
     * numbers. Any value other than 12, 2 or 113 passes through unchecked.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the sell type code as the server sent it, whether or not it is one of the listed
     * values; no mapping to a meaning is done here.
     */
    public String getSellType() {
        return sellType;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() { return stockName; }

    public void setStockName(String stockName) { this.stockName = stockName; }

    public String getBuyId() {
        return buyId;
    }

    public void setBuyId(String buyId) {
        this.buyId = buyId;
    }

    public String getSellId() {
        return sellId;
    }

    public void setSellId(String sellId) {
        this.sellId = sellId;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSlline() {
        return slline;
    }

    public void setSlline(String slline) {
        this.slline = slline;
    }

    public String getPlMoney() {
        return plMoney;
    }

    public void setPlMoney(String plMoney) {
        this.plMoney = plMoney;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getMarginAdd() {
        return marginAdd;
    }

    public void setMarginAdd(String marginAdd) {
        this.marginAdd = marginAdd;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getDfee() {
        return dfee;
    }

    public void setDfee(String dfee) {
        this.dfee = dfee;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The unwind type is "1" or "2" as text; compare it with equals, since parsed strings are
     * distinct objects and == would fail.
     */
    public String getUnwindType() {
        return unwindType;
    }

    public void setUnwindType(String unwindType) {
        this.unwindType = unwindType;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getSellTime() {
        return sellTime;
    }

    public void setSellTime(String sellTime) {
        this.sellTime = sellTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getProfitDivide() {
        return profitDivide;
    }

    public void setProfitDivide(String profitDivide) {
        this.profitDivide = profitDivide;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    /**
     * Returned as set; the bean neither computes nor verifies the sign, and the same holds for the
     * serial.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Declared after the accessors, but field order in Java has no effect on access. Like the rest
     * it is a nullable String.
     */
    private String lever;
    public String getLever() {
        return lever;
    }

    public void setLever(String lever) {
        this.lever = lever;
    }

}
