// Stand-in for the China Mobile one-key login SDK, which no registry serves. It keeps the page
// theme the app gives it, but one-key sign-in is not available here: getPhoneInfo and loginAuth
// answer their listener on the main thread with a failure resultCode (never 103000, the success
// code the callers look for) and no token, so the app falls back to SMS login.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {

    /** Answered by every sign-in call: this device has no one-key sign-in service. */
    static final String RESULT_NOT_AVAILABLE = "200010";

    private static final String TAG = "AuthnHelper";
    private static AuthnHelper instance;
    private static boolean debugMode;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AuthThemeConfig authThemeConfig = new AuthThemeConfig.Builder().build();
    private boolean smsAuthOn;

    /** One helper for the app; the stand-in needs nothing from the context. */
    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void SMSAuthOn(boolean on) {
        smsAuthOn = on;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        authThemeConfig = config;
    }

    public AuthThemeConfig getAuthThemeConfig() {
        return authThemeConfig;
    }

    /** The stand-in shows no login page of its own, so added views go nowhere. */
    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void getPhoneInfo(String appId, String appKey, long timeoutMillis, TokenListener listener) {
        answerNotAvailable("getPhoneInfo", listener);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        answerNotAvailable("loginAuth", listener);
    }

    private void answerNotAvailable(String call, final TokenListener listener) {
        final JSONObject result = new JSONObject();
        try {
            result.put("resultCode", RESULT_NOT_AVAILABLE);
            result.put("resultDesc", "one-key sign-in is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (debugMode) {
            Log.d(TAG, call + " (sms auth " + (smsAuthOn ? "on" : "off") + "): " + result);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(result);
            }
        });
    }
}
