package cn.dratator.gtb.android.user;

import java.io.Serializable;

/**
 * 文件描述：用户点金券状态机，本质是点金卷的开关
 */

public class UserVoucherStatus implements Serializable {

    /**
     * voucherUsedStatus : 1
     * activityStatus : 1
     * paymentStatus : 2
     */

    /**
     * 点金券使用开关，1.关 2.开  默认是1
     */
    public String voucherUsedStatus;
    /**
     * 平台当前可用点金卷活动状态，1.关 2.开
     */
    public String activityStatus;
    /**
     * 指令开户状态，1.未开通 2.申请中 3.开通
     */
    public String paymentStatus;
}
