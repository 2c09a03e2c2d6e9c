package cn.dratator.gtb.android.gold.mastertradeinfo;

/**
 * One holding of a master (trade/superior/geniusHold): the stock, its exchange (source), buy price,
 * current price (numbers as text) and buy time (buyTimeTime, epoch milliseconds).
 */
public class MasterTradeHolderHttpBean {

    private String id;
    private String stockCode;
    private String stockName;
    private String source;
    private String buyPrice;
    private String realTimePrice;
    private long buyTimeTime;

    public String getId() {
        return id;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getSource() {
        return source;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getRealTimePrice() {
        return realTimePrice;
    }

    public long getBuyTimeTime() {
        return buyTimeTime;
    }
}
