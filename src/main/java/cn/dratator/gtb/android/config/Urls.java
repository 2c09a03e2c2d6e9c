/*
 * Builds the web page addresses the app opens by joining relative paths to the base strings in
 * Constants. Fixed pages are plain constants. The community pages marked SS are built at call time
 * instead: each getter rebuilds its shared static field from the base, then appends source=1 and,
 * when UserManager reports a login, the user's phone and token as mobile and token parameters.
 * isSSURl and isSS recognise these pages by searching a URL for the same relative paths. getMobile
 * and getToken read the current user's values and return an empty string instead of failing.
 */
package cn.dratator.gtb.android.config;

import android.text.TextUtils;

import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.Constants;

public class Urls {

    public static final String CLFWXY_URL = Constants.BASE_WEB + "mobile/agreement/service.html";//用户与开户代理机构证券经纪服务协议

    //更新地址
    public static String UPDATE_URL = Constants.BASE_WEB + "updater/update_android.txt";
    /**
     * The words userId, facilityValue and moneyValue are literal text in these strings; nothing in
     * this class replaces them, so callers receive them exactly as written.
     */
    public static final String CZ_URL = Constants.BASE_URL + "frontPay/index/userId/?facility=facilityValue";//充值
    public static final String CZ_URL_MONEY = Constants.BASE_URL + "frontPay/index/userId/?facility=facilityValue&&money=moneyValue";//充值
    public static final String TX_URL = Constants.BASE_URL + "frontPay/withdraw/userId/?facility=facilityValue";//提现
    public static final String RULE_URL = Constants.BASE_WEB + "mobile/question/rule.html";//用户规则
    public static final String QA_URL = Constants.BASE_WEB + "mobile/question/rule.html";//常见问题
    public static final String INTRODUCTION_URL = Constants.BASE_WEB + "mobile/xuetang/list.html";//新手教程
    public static final String BANNER_ONE_URL = Constants.BASE_WEB + "mobile/m_app_single_scsdl.html"; //新人需要金
    public static final String BANNER_TWO_URL = Constants.BASE_WEB + "mobile/xuetang/yfzwz.html";

    /**
     * These relative paths serve both jobs: the getters append them to a base to build URLs, and
     * isSSURl and isSS search for them as substrings.
     */
    public static String SS_LIST_WEB_BODY =  "socialOpinion/community/index";


    public static String SS_PERSON_DETAIL_WEB_BODY =   "socialOpinion/community/accountDetail";

    public static String SS_DETAIL_WEB_BODY =   "social/comment/opinion/detail";

    public static String SS_EDIT_WEB_BODY =   "socialOpinion/community/edit";

    /**
     * These hold the address as of class loading; each getter below reassigns its field from the
     * base before use, so the value reflects the base at call time.
     */
    public static String SS_LIST_WEB = Constants.BASE_URL + SS_LIST_WEB_BODY;
    public static String SS_PERSON_DETAIL_WEB = Constants.BASE_URL + SS_PERSON_DETAIL_WEB_BODY;
    public static String SS_DETAIL_WEB = Constants.BASE_URL + SS_DETAIL_WEB_BODY;
    public static String SS_EDIT_WEB = Constants.BASE_URL + SS_EDIT_WEB_BODY;



    /**
     * Returns true if any of the four community paths appears anywhere in the URL. A null url
     * throws NullPointerException. For example, "…/socialOpinion/community/index?source=1" matches
     * here through the list path.
     */
    public static boolean isSSURl(String url) {
        if (url.contains(SS_LIST_WEB_BODY)) {
            return true;
        }

        if (url.contains(SS_PERSON_DETAIL_WEB_BODY)) {
            return true;
        }

        if (url.contains(SS_EDIT_WEB_BODY)) {
            return true;
        }

        if (url.contains(SS_DETAIL_WEB_BODY)) {
            return true;
        }

        return false;
    }






    /**
     * Logged out, this yields BASE_URL + "socialOpinion/community/index?source=1". Logged in,
     * "&mobile=<phone>&token=<token>" follows, with both values taken from getUserBean() and
     * inserted as they are, without URL encoding.
     */
    public static String getSS_LIST_WEB_URL() {
        SS_LIST_WEB = Constants.BASE_URL + SS_LIST_WEB_BODY;

        if (UserManager.isLogin()) {
            return SS_LIST_WEB + "?source=1" +"&mobile=" + UserManager.getUserBean().phone + "&token=" + UserManager.getUserBean().token;
        }
        return SS_LIST_WEB + "?source=1";
    }

    public static String getSS_PERSON_DETAIL_WEB_URL() {
        SS_PERSON_DETAIL_WEB = Constants.BASE_URL + SS_PERSON_DETAIL_WEB_BODY;

        if (UserManager.isLogin()) {
            return SS_PERSON_DETAIL_WEB + "?source=1" +"&mobile=" + UserManager.getUserBean().phone + "&token=" + UserManager.getUserBean().token;
        }
        return SS_PERSON_DETAIL_WEB + "?source=1";
    }

    /**
     * preUrl must already carry a query string, because login parameters are appended after an
     * ampersand and no "?" is added; when logged out, preUrl comes back unchanged.
     */
    public static String getSS_PERSON_DETAIL_WEB_URL_PRE(String preUrl) {
        SS_PERSON_DETAIL_WEB = Constants.BASE_URL + SS_PERSON_DETAIL_WEB_BODY;

        if (UserManager.isLogin()) {
            return preUrl +"&&mobile=" + UserManager.getUserBean().phone + "&token=" + UserManager.getUserBean().token;
        }
        return preUrl ;
    }

    /**
     * The id is added as opinionId in both branches; logged-out callers get it without mobile and
     * token.
     */
    public static String getSS_DETAIL_WEB_URL(String id) {
        SS_DETAIL_WEB = Constants.BASE_URL + SS_DETAIL_WEB_BODY;

        if (UserManager.isLogin()) {
            return SS_DETAIL_WEB + "?source=1" +"&mobile=" + UserManager.getUserBean().phone + "&token=" + UserManager.getUserBean().token+"&opinionId="+id;
        }
        return SS_DETAIL_WEB + "?source=1" + "&opinionId=" + id;
    }

    public static String getSS_DETAIL_WEB_URL_PRE(String preUrl) {
        SS_DETAIL_WEB = Constants.BASE_URL + SS_DETAIL_WEB_BODY;

        if (UserManager.isLogin()) {
            return preUrl +"&mobile=" + UserManager.getUserBean().phone + "&token=" + UserManager.getUserBean().token;
        }
        return preUrl ;
    }

    /**
     * Unlike the field initializer, this rebuilds the edit address from Constants.BASE_WEB, so the
     * returned host follows BASE_WEB.
     */
    public static String getSS_EDIT_WEB_URL() {
        SS_EDIT_WEB = Constants.BASE_WEB + SS_EDIT_WEB_BODY;

        if (UserManager.isLogin()) {
            return SS_EDIT_WEB + "?source=1" +"&mobile=" + UserManager.getUserBean().phone + "&token=" + UserManager.getUserBean().token;
        }
        return SS_EDIT_WEB + "?source=1";
    }

    public static String getSS_EDIT_WEB_URL_PRE(String preUrl) {
        SS_EDIT_WEB = Constants.BASE_WEB + SS_EDIT_WEB_BODY;

        if (UserManager.isLogin()) {
            return preUrl +"&mobile=" + UserManager.getUserBean().phone + "&token=" + UserManager.getUserBean().token;
        }
        return preUrl;
    }

    public static final String RECHARGE_URL = Constants.BASE_WEB + "mobile/single/mobile/m_app_single_yhxe.html";//用户信用额度

    public static final String SCORE_RULE_URL = Constants.BASE_WEB + "mobile/store/m_app_single_jfgz.html";//积分规则
    public static final String LEVEL_RULE_URL = Constants.BASE_WEB + "mobile/store/m_app_single_djgz.html";//等级规则
    public static final String INVITE_FRIEND_URL = Constants.BASE_URL + "friend/invite";//邀请好友
    public static final String NEW_PEOPLE_RECHARGE_URL = Constants.BASE_WEB + "mobile/m_app_single_scsdl.html";//三次伸手需发力

    /**
     * Unlike isSSURl, this returns false for null or empty input, does not match the list path and
     * logs its result. For "…/socialOpinion/community/index?source=1", isSSURl returns true but
     * this returns false.
     */
    public static boolean isSS(String url) {
        if (!TextUtils.isEmpty(url) && (url.contains(SS_DETAIL_WEB_BODY)
                || url.contains(SS_PERSON_DETAIL_WEB_BODY)
                || url.contains(SS_EDIT_WEB_BODY))) {
            AppLog.log("isSS");
            return true;
        }
        AppLog.log("not isSS");
        return false;
    }

    public static String getTradeUrl() {
        return Constants.BASE_URL;
    }

    public static String getMarketUrl() {
        return Constants.BASE_ALL_STOCK;
    }

    /**
     * Returns the phone of the current user bean, or "" when there is no bean or reading it
     * throws.
     */
    public static String getMobile() {
        try {
            if (UserManager.getUserBean() != null) {
                return UserManager.getUserBean().phone;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Passes on UserManager's token; any exception is printed and turned into "".
     */
    public static String getToken() {
        try {
            return UserManager.getToken();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
