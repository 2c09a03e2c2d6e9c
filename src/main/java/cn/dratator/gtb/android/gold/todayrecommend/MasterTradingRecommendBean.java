/*
 * Holds one trader or trade row as display-ready strings and flags. The fragments fill it field by
 * field and the adapters read it. It is Serializable, so the whole row can travel in a Bundle
 * under "BEAN" to MasterTradeInfoActivity.
 */
package cn.dratator.gtb.android.gold.todayrecommend;

import java.io.Serializable;

public class MasterTradingRecommendBean implements Serializable {

    public String stockName;
    public String stockCode;
    public String showStockCode;
    public String headUrl;
    public String id;
    public String userId;
    public String ranking;
    public String name;
    public String percent;
    public String integral;
    public String nowPrice;
    public String buyPrice;
    public String buyTime;
    public String count;
    /**
     * 正收益 true 负收益 false
     */
    public boolean isUp;
    /**
     * 最新价格是否大于买入价格
     */
    public boolean isNowPriceGreaterBuyPrice;
    public boolean isNotUpAndDown;
    /**
     * 公开 true 不公开 false
     */
    public boolean isPublic;
    /**
     * 是否订阅
     */
    public boolean isSubscription;

    public String subscriptionNumber;

}
