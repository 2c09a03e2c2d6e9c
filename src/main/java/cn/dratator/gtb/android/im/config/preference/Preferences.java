package cn.dratator.gtb.android.im.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dratator.gtb.android.MyApplication;

/** The IM login (account and token) saved across runs. */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public static void clean() {
        getSharedPreferences().edit().clear().apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return MyApplication.getContext().getSharedPreferences("nim", Context.MODE_PRIVATE);
    }
}
