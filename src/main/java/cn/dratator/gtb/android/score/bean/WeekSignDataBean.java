package cn.dratator.gtb.android.score.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder read through its public fields; signCount and integral stay Strings, and
 * weekSign is a list of strings.
 */
public class WeekSignDataBean implements Serializable {
    public String signCount;
    public String integral;
    public List<String> weekSign;
}
