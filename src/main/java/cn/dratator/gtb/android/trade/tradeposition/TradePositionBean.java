/*
 * Serializable, observable holder of one position's display fields (stock identity, prices,
 * quantity, capital, profit and fees, all as strings), plus flags for detail expansion, profit and
 * suspension.
 */
package cn.dratator.gtb.android.trade.tradeposition;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class TradePositionBean extends BaseObservable implements Serializable {
    public String stockCode;
    public String stockName;
    public String buyingPrice;
    public String stockPrice;
    public String stopPrice;
    public String positionCount;
    public String stockPercent;
    public String capital;
    public String earnMoney;
    public String comprehensiveServiceCharge;
    public String serviceCharge;
    public String buyTime;
    public boolean isShowDetail;
    public boolean isProfit;
    public boolean isSuspension;
}
