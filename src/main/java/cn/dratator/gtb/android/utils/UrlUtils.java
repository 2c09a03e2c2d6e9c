/*
 * Builds page addresses by replacing literal placeholder words in URL templates from Urls and
 * Constants.Url. The placeholders are filled with the logged-in user's id, a device code and an
 * amount. Each method reads UserManager.getUserBean() first, so a user bean must be loaded before
 * any call.
 */
package cn.dratator.gtb.android.utils;

import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.user.UserManager;

/**
 * @description：一些加工过的url的获取
 */
public class UrlUtils {
    /**
     * 充值
     */
    public static String getRechargeUrl() {
        // 补充userId
        String newUrl = Urls.CZ_URL.replaceAll("userId", UserManager.getUserBean().userId);
        // 增加设备信息
        return newUrl.replace("facilityValue",AppUtils.getDeviceUniqueCode());
    }

    /**
     * The placeholders are filled in order: user id, then device code, then amount. Each step
     * works on the output of the previous one.
     */
    public static String getRechargeUrl(String money) {
        // 补充userId
        String newUrl = Urls.CZ_URL_MONEY.replaceAll("userId", UserManager.getUserBean().userId);
        // 增加设备信息
        newUrl = newUrl.replace("facilityValue",AppUtils.getDeviceUniqueCode());
        // 增加具体金额
        newUrl = newUrl.replace("moneyValue",money);
        return newUrl;
    }

    /**
     * 提现
     */
    public static String getWithdrawUrl() {
        // 补充userId
        String newUrl = Urls.TX_URL.replace("userId", UserManager.getUserBean().userId);
        // 增加设备信息
        return newUrl.replace("facilityValue",AppUtils.getDeviceUniqueCode());
    }

    /**
     * 有次卡充值
     */
    public static String getHaveCardUrl(String money) {
        // 补充userId
        String newUrl = Constants.Url.URL_RECHARGE_HAVE_CARD.replace("userId", UserManager.getUserBean().userId);
        // Every occurrence of the word money in the filled URL is replaced, including any that
        // appears inside the inserted user id.
        return newUrl.replace("money", money);
    }

    /**
     * 无次卡充值
     */
    public static String getNoCardUrl(String money) {
        // 补充userId
        String newUrl = Constants.Url.URL_RECHARGE_NO_CARD.replace("userId", UserManager.getUserBean().userId);
        // Same two-step substitution as getHaveCardUrl, applied to the no-card template.
        return newUrl.replace("money", money);
    }

}
