/*
 * Starts a payment in one of two ways. When the bank package is installed, it opens a bocpay URI
 * that carries the URL-encoded paramResMessage. Otherwise it posts all params, form-encoded, to
 * the pay URL inside a titled web view. The constructor builds a vertical layout holding a
 * TitleView and the shared webView, sets it as content and hides it, so only the web path makes it
 * visible. getScheme reads the return scheme from the BOCINFO metadata of PayReturnBOCActivity,
 * and getPayResult parses the JSON carried in PayReturnBOCActivity.returnUrl after a fixed prefix
 * and maps errorQuit and orderStatus to an LE result code.
 */
package com.zenbevio.secure.service.bank;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.zenbevio.secure.activity.PayReturnBOCActivity;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.TitleView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中国银行支付
 */
public class BocPayService extends BasePayService {

    /**
     * Root view built once in initLayout and kept hidden until the web fallback in pay shows it.
     */
    private LinearLayout layout;

    public BocPayService(Context context, String payActId){
        super(context, payActId);

        initLayout();
    }

    static String TAG = "MobileBOCPayService";

    /**
     * Turns every key of the object into a key=value pair, with both sides URL-encoded as UTF-8,
     * in the order keys() yields them. Each pair is followed by '&', and the last character is
     * then cut off. For example, {a:1, b:'x y'} gives a=1&b=x+y.
     */
    private String buildQuery(JSONObject jsonObject){
        StringBuffer buffer = new StringBuffer();
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()){
                String key = keys.next();
                key = URLEncoder.encode(key, "UTF-8");
                buffer.append(key).append("=");
                buffer.append(URLEncoder.encode(jsonObject.getString(key), "UTF-8"));
                buffer.append("&");
            }
        } catch (JSONException e) {
            // An encoding or lookup error ends the loop, and the pairs appended so far are still
            // returned.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Drops the trailing '&' left by the loop.
        return buffer.toString().substring(0, buffer.length() - 1);
    }
    /**
     * Hands the URI to whichever activity handles ACTION_VIEW. A failure to start one is only
     * logged and does not reach the caller.
     */
    private void openUri(String uri) {
        try {
            Uri myUri = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "Exception", e);
        }
    }

    /**
     * Builds the fallback screen: a full-size vertical LinearLayout with the ll_bg_activity
     * background colour, holding a TitleView and then the inherited webView. It is set as the
     * content view at once but left GONE, so pay must make it VISIBLE before the web page shows.
     */
    private void initLayout() {
        layout = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        layout.setLayoutParams(linearParams); // layout param

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(PayUtils2.getColorByName(context, "ll_bg_activity"));

        TitleView title = new TitleView(context, "中国银行");
        layout.addView(title);

        webView.setLayoutParams(linearParams);
        layout.addView(webView);

        context.setContentView(layout);
        layout.setVisibility(View.GONE);
    }

    @Override
    public String getScheme() {
        PackageManager packMan = null;
        String scheme = null;
        try {
            packMan = context.getPackageManager();
            String packageName = context.getPackageName();
            ComponentName componentName = new ComponentName(packageName, "com.zenbevio.secure.activity.PayReturnBOCActivity");
            ActivityInfo activityInfo = packMan.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            scheme = activityInfo.metaData.getString("BOCINFO");
            if (!scheme.contains("://")) {
                scheme += "://";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return scheme;
    }

    @Override
    public void pay(JSONObject header, String url, JSONObject params) {
        super.pay(header, url, params);
        // In the app path, the bank app receives only paramResMessage, URL-encoded as the param
        // query value of a bocpay URI; if encoding throws, an empty param is sent.
        if (isInstalled()) {
            String param = params.optString("paramResMessage");
            try {
                param = URLEncoder.encode(param, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                param = "";
            }
            String mUrl = "bocpay://www.boc.cn/mobile?param="+param;
            Log.e("DM", "url: " + mUrl);
            openUri(mUrl);
            // Set right after the URI is opened, whether or not an activity was started;
            // getPayResult returns null until then.
            launched = true;
        }else {
            // In the web path, the layout hidden in initLayout is shown and every param is sent as
            // a UTF-8 form POST body; launched is left unchanged.
            layout.setVisibility(View.VISIBLE);
            String body = buildQuery(params);

            try {
                webView.postUrl(url, body.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Package probed by isInstalled. getPackageInfo throws NameNotFoundException when the package
     * is absent, which leaves info null and makes the result false.
     */
    private static final String BOC_PACKAGE_NAME = "com.chinamworld.bocmbci";
    @Override
    public boolean isInstalled() {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(BOC_PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return info != null;
    }

    @Override
    public PayResult getPayResult() {
        if (!launched)
            return null;

        // Static value stored by the return activity; it must hold the full return URL that starts
        // with the bocmcht prefix used below.
        String resp = PayReturnBOCActivity.returnUrl;

        // A response shorter than the prefix cannot carry JSON data and counts as a failure
        // (LE1001).
        if (resp.length() < "bocmcht://payresult/mobile/jsonData=".length()) {
            return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
        }
        // Only the prefix length is skipped and the prefix text itself is never compared; the rest
        // is URL-decoded and parsed as JSON.
        String retJsonStr = resp.substring("bocmcht://payresult/mobile/jsonData=".length());
        try {
            retJsonStr = URLDecoder.decode(retJsonStr, "UTF-8");
            JSONObject jsonObject = new JSONObject(retJsonStr);
            String orderstatus = jsonObject.optString("orderStatus");
            String errorQuit = jsonObject.optString("errorQuit");
            // errorQuit set to true takes precedence and gives failure. Otherwise orderStatus 1
            // gives success, 0 gives a cancel, and any other value, including a missing field,
            // gives failure.
            if("true".equals(errorQuit)){
                return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
            }else if ("1".equals(orderstatus)) {// success
                return new PayResult("{'ret_code':'LE0000','ret_msg':'\u4ea4\u6613\u6210\u529f!'}");
            }else if ("0".equals(orderstatus)) {// cancelled
                return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
            }else{
                return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when decoding or JSON parsing throws; this case is reported as LE0003
        // rather than as a failure.
        return new PayResult("{'ret_code':'LE0003','ret_msg':'\u4ea4\u6613\u5728APP\u4e2d\u5904\u7406\u5b8c\u6210'}");

    }


}
