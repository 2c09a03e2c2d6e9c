/*
 * One news-flash row. time holds "HH:mm", and date holds "yyyy.MM.dd", which is used as the
 * sticky-header group key.
 */
package cn.dratator.gtb.android.home.homenewsflash;

import java.io.Serializable;

/**
 * 新闻快讯
 */
public class HomeNewFlashBean implements Serializable {

    public String id;
    public String title;
    public String info;
    public String time;
    public String date;
}
