package com.netease.nim.uikit.bean;

import java.io.Serializable;

/**
 * 行为
 */
public class BehaviorBean  implements Serializable{
    public static final String Behavior_remark = "Behavior_remark";

    /**
     * Fixed serialVersionUID keeps previously serialized instances readable; changing it breaks
     * deserialization of stored or sent beans.
     */
    private static final long serialVersionUID = -7624495299622037592L;

    public String behaviorType;//行为类型
    public String remark; //备注

    public String phoneModel;//手机型号
    public String phoneVersion;//操作系统版本
    public String appVersion;//APP版本
    public String network;//网络状态
    public String source;//客户端标识
    public String mobile;//手机号
    public String cngoldId;//会员ID
    /**
     * Enter and leave times are plain longs with no unit enforced here; both default to 0 when
     * unset.
     */
    public long   enterTime;//进入时间
    public long   leaveTime;//离开时间

}
