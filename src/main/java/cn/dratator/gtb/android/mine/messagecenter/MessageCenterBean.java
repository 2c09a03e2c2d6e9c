/*
 * Serializable data for one message-center entry, as returned by the message list request.
 */
package cn.dratator.gtb.android.mine.messagecenter;

import java.io.Serializable;

public class MessageCenterBean implements Serializable {

    public String content;

    public String pushTime;

    public String title;

    public String type;

    public String url;
}
