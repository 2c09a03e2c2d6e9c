/*
 * Funds response. UserManager copies data onto the current user only when the inherited isSuccess
 * check passes.
 */
package cn.dratator.gtb.android.user;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

/**
 * 文件描述：查询用户账户信息接口返回用户资金对象
 */

public class UserFundBean extends TradeBaseBean {

    public UserMoneyBean data;

    public UserMoneyBean getData() {
        return data;
    }

    public void setData(UserMoneyBean data) {
        this.data = data;
    }
}
