/*
 * Serializable push payload, filled by fastjson and passed between activities as an extra.
 */
package cn.dratator.gtb.android.umeng;

import java.io.Serializable;

public class MessageBean implements Serializable {
    public String type;
    public String outContent;
    public String inContent;
    public String url;
    public String title;
}
