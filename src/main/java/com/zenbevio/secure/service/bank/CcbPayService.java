/*
 * Uses the CcbNetPay library when either of two bank launch packages resolves, and otherwise loads
 * the pay request in a full-screen web view. The app path builds a UTF-8 query string from params
 * and runs CcbPayStarter on a new thread, which calls the library and sets launched. In the web
 * path, handleUrl catches mbspay: links the page opens and passes them to the bank app.
 * getPayResult reads PayReturnActivity.ccbResult as a query string and checks SUCCESS.
 * receivedMessage, the library's sync callback, reports failure straight to the context.
 */
package com.zenbevio.secure.service.bank;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ccb.ccbnetpay.util.SyncMessageReminder;
import com.zenbevio.secure.activity.PayReturnActivity;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.signing.PayUtils;

import org.json.JSONObject;

/**
 * 建设银行支付
 */
public class CcbPayService extends BasePayService implements SyncMessageReminder.OnSyncMessageReceivedListener {

    public CcbPayService(Context context, String payActId) {
        super(context, payActId);
    }

    /**
     * The string that PayUtils builds from the URL and params, with a null charset, is loaded
     * directly as a URL.
     */
    private void loadPayUrl(String url, JSONObject params){
        String postData = PayUtils.buildQueryString(url, params, null);

        webView.loadUrl(postData);
    }
    /**
     * 在银行客户端打开该地址
     */
    private void openInBankApp(String url) {
        // Opens the URL only if either launch package resolves, the same test isInstalled uses.
        // launched is set only in that case, and errors from startActivity are not caught here.
        PackageManager pm = context.getPackageManager();
        Intent nbIntent = pm.getLaunchIntentForPackage("com.chinamworld.main");
        Intent myIntent = pm.getLaunchIntentForPackage("com.chinaworld.main");
        if (nbIntent != null || myIntent != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            context.startActivity(intent);
            launched = true;
        }
    }



    @Override
    public String getScheme() {
        // Returns the CCBINFO metadata of this app's PayReturnActivity unchanged, without adding
        // '://', or null if the activity is not found.
        try {
            PackageManager packMan = context.getPackageManager();
            String packageName = context.getPackageName();
            ComponentName componentName = new ComponentName(packageName, "com.zenbevio.secure.activity.PayReturnActivity");

            ActivityInfo activityInfo = packMan.getActivityInfo(componentName, PackageManager.GET_META_DATA);

            Bundle bundle = activityInfo.metaData;
            return bundle.getString("CCBINFO");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void pay(JSONObject header, String url, JSONObject params) {
        super.pay(header, url, params);
        if (!isInstalled()) {
            // In the web fallback, the webView replaces the content view before the request is
            // loaded.
            context.setContentView(webView);
            loadPayUrl(url, params);
        }else {
            // In the app path, params become a UTF-8 query string on an empty base URL. The
            // library call runs off the calling thread through CcbPayStarter, which also sets
            // launched.
            String postData = PayUtils.buildQueryString("", params, "UTF-8");

            new Thread(new CcbPayStarter(this, postData)).start();
        }
    }

    @Override
    protected boolean handleUrl(@NonNull String url) {
        // mbspay: links are consumed here, returning true even when openInBankApp finds no app and
        // does nothing. Other URLs go to the base handler.
        if (url.startsWith("mbspay:")) {
            openInBankApp(url);
            return true;
        }
        return super.handleUrl(url);
    }

    @Override
    public boolean isInstalled() {
        PackageManager pm = context.getPackageManager();
        Intent nbIntent = pm.getLaunchIntentForPackage("com.chinamworld.main");
        Intent myIntent = pm.getLaunchIntentForPackage("com.chinaworld.main");
        // True if either launch package has a launch intent.
        return !(nbIntent == null && myIntent == null);
    }

    @Override
    public PayResult getPayResult() {
        // No result can be reported before an app path has set launched.
        if (!launched)
            return null;

        String resp = PayReturnActivity.ccbResult;

        // An empty or null response is treated as a user cancel.
        if (TextUtils.isEmpty(resp)) {
            return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
        }

        JSONObject jsonResp = PayUtils.parseQueryString(resp);
        // Only SUCCESS=Y counts as success. A missing SUCCESS defaults to N, and any other value
        // is a failure.
        String success = jsonResp.optString("SUCCESS", "N");

        if (success.equals("Y")) {
            return new PayResult("{'ret_code':'LE0000','ret_msg':'\u4ea4\u6613\u6210\u529f!'}");
        } else {
            return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
        }
    }

    @Override
    public void receivedMessage(int serialReturnCode, String returnCode) {
        // Both codes are ignored, and a failure result is pushed to the context directly instead
        // of waiting for getPayResult.
        PayResult pr = new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
        context.onPayResult(pr);
    }
}
