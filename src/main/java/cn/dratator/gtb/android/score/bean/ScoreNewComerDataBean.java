package cn.dratator.gtb.android.score.bean;

import java.io.Serializable;

/**
 * One points task (integral/task/list): id (routes the button), name, remark, points (integral, a
 * whole number as text), button text, taskType ("0" normal, else newcomer), successState ("0" done,
 * "1" open) and givenType (1 points, else a voucher).
 */
public class ScoreNewComerDataBean implements Serializable {
    public String id;
    public String name;
    public String remark;
    public String integral;
    public String btnMsg;
    public String taskType;
    public String successState;
    public int givenType;

    public int getGivenType() {
        return givenType;
    }
}
