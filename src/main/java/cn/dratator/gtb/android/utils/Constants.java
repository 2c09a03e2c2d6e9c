package cn.dratator.gtb.android.utils;

import android.os.Environment;

import java.io.File;

/**
 * Hosts, web addresses and cache folders. Every server address comes from one setting, the system
 * property "gtb.server" (the start command and the tests point it at the backend stand-in on this
 * machine).
 */
public class Constants {

    public static final String SERVER = System.getProperty("gtb.server", "http://127.0.0.1:8089/");

    public static String BASE_URL = SERVER;
    public static String BASE_WEB = SERVER + "web/";
    public static String BASE_INFORMATION = SERVER + "information/";
    public static String BASE_MESSAGE_URL = SERVER + "message/";
    public static String BASE_ALL_STOCK = SERVER + "market/";

    public static final String CACHE_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "gtb";
    public static final String CACHE_PATH_IMAGE = CACHE_PATH + File.separator + "image";

    /** Web pages the app opens; the words in them (idValue, id, userId, …) are replaced by callers. */
    public static class Url {
        public static final String SERVICE_PROTOCOL_URL = BASE_WEB + "mobile/agreement/register.html";
        public static final String COOPERATION_PROTOCOL_URL = BASE_WEB + "mobile/agreement/cooperation.html";
        public static final String URL_COOPERATION_AGREEMENT = BASE_WEB + "mobile/agreement/trade.html";
        public static final String COMPANY_INTRODUCTION_URL = BASE_WEB + "mobile/about/company.html";
        public static final String URL_VOUCHER_RULE = BASE_WEB + "mobile/voucher/rule.html";
        public static final String URL_TRADE_NO_LOGIN = BASE_WEB + "mobile/trade/nologin.html";
        public static final String URL_HOME_INFORMATION = BASE_WEB + "mobile/news/detail.html?newsId=idValue";
        public static final String URL_HOME_INFORMATION_RIGHT = BASE_WEB + "mobile/news/article.html?articleId=id";
        public static final String URL_GOLD_SHARE = BASE_WEB + "mobile/share/gold.html?code=stockCodeValue";
        public static final String URL_RECHARGE_HAVE_CARD = BASE_URL + "frontPay/card/userId/?amount=money";
        public static final String URL_RECHARGE_NO_CARD = BASE_URL + "frontPay/nocard/userId/?amount=money";

        /** The page of a recharge channel: its access code and the amount. */
        public static String getRechargeUrl(String accessCode, String money) {
            return BASE_URL + "frontPay/channel?accessCode=" + accessCode + "&money=" + money;
        }
    }
}
