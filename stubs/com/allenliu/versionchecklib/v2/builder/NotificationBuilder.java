// Stand-in for the AllenVersionChecker library (com.allenliu.versionchecklib), which no registry serves: how the download notification looks.
package com.allenliu.versionchecklib.v2.builder;

/**
 * Holds the notification's ringtone, icon, ticker, title and text, each set through a setter that
 * returns the same builder for chaining.
 */
public class NotificationBuilder {

    boolean ringtone;
    int icon;
    String ticker;
    String contentTitle;
    String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        this.ringtone = ringtone;
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}
