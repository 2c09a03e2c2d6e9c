package cn.dratator.gtb.android.home.homebanner;

import java.io.Serializable;

/**
 * One banner or start picture (ad/newBanners): its image, the system it is meant for
 * (operaSystem "1" or "2" react to a tap), the behaviour code of a tap and its parameter (the page
 * for behaviour "1"). imageId is a local drawable for pages the app shows itself.
 */
public class HomeBannerBean implements Serializable {

    private String imgUrl;
    private String operaSystem;
    private String behavior;
    private String param;
    public int imageId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOperaSystem() {
        return operaSystem;
    }

    public String getBehavior() {
        return behavior;
    }

    public String getParam() {
        return param;
    }
}
