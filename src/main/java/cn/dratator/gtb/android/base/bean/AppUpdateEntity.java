package cn.dratator.gtb.android.base.bean;

/**
 * The update file (Urls.UPDATE_URL): latest version, lowest version that must update (mversion),
 * the review flag, the download address and the release notes. Parsed by fastjson.
 */
public class AppUpdateEntity {

    public String version;
    public String mversion;
    public String review;
    public String adress;
    public String content;

    public String getVersion() {
        return version;
    }

    public String getMversion() {
        return mversion;
    }

    public String getReview() {
        return review;
    }

    public String getAdress() {
        return adress;
    }

    public String getContent() {
        return content;
    }
}
