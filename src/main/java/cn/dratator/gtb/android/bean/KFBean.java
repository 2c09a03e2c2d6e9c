/*
 * Wraps a KFDataBean payload in the public data field, also reachable through the getter, on top
 * of TradeBaseBean.
 */
package cn.dratator.gtb.android.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.io.Serializable;

public class KFBean extends TradeBaseBean implements Serializable {

    public KFDataBean data;

    public KFDataBean getData() {
        return data;
    }

    public void setData(KFDataBean data) {
        this.data = data;
    }
}
