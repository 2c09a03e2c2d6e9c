package cn.dratator.gtb.android.user;

/**
 * The user's name and photo as user/info answers them.
 */
public class HttpUserBean {

    private String nickname;
    private String photo;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
