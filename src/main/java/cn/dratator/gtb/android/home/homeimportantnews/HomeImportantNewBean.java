package cn.dratator.gtb.android.home.homeimportantnews;

import java.io.Serializable;

/**
 * One news article or flash news item; publishTime is epoch milliseconds as text, time the
 * formatted date the list shows.
 */
public class HomeImportantNewBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String publishTime;
    private String time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
