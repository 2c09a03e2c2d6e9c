/*
 * Wraps a YXIdDataBean payload in the public data field, also reachable through the getter, on top
 * of TradeBaseBean.
 */
package cn.dratator.gtb.android.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.io.Serializable;

public class YXIdBean extends TradeBaseBean implements Serializable {

    public YXIdDataBean data;

    public YXIdDataBean getData() {
        return data;
    }

    public void setData(YXIdDataBean data) {
        this.data = data;
    }
}
