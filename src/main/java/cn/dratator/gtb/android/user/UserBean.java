/*
 * Holds the user's profile, token and funds. UserManager keeps one instance, stores it as JSON and
 * rebuilds it from that JSON at startup.
 */
package cn.dratator.gtb.android.user;

import java.io.Serializable;

/**
 * @description: 用户信息bean类
 */
public class UserBean implements Serializable {
    public String nickName;//用户名
    public String headPortrait;//头像
    public String phone;//手机号
    public String mobile;//手机号
    public String userId;//用户id
    /**
     * setUserBean resets this to 0 before the bean is stored, so a restored session counts as a
     * login and not as a registration.
     */
    public int reginStatus; //注册登录标志 0：非首次进入应用 1：首次进入应用
    public String token;//用户Token
    public UserMoneyBean moneyBean;//用户资金对象

    @Override
    public String toString() {
        // Prints every field except reginStatus; the token is included.
        return "UserBean{" +
                "nickName='" + nickName + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", phone='" + phone + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", moneyBean=" + moneyBean +
                '}';
    }
}
