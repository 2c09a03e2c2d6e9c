/*
 * Opens a URL built from the pay URL and params as a VIEW intent when the cmb.pb package is
 * installed, and otherwise posts jsonRequestData to the pay URL inside a titled web view. The
 * layout holding a TitleView and the shared webView is set as content at construction but stays
 * hidden until the web path shows it. getScheme reads the CMBINFO metadata of PayReturnCMBActivity
 * and makes sure it ends in '://'. Once launched, getPayResult always reports LE0003.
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

import com.zenbevio.secure.activity.PayReturnCMBActivity;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.signing.PayUtils;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.TitleView;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * 招商银行支付
 */
public class CmbPayService extends BasePayService {

    /**
     * Fallback screen root, built once and kept hidden until pay takes the web path.
     */
    private LinearLayout layout;

    public CmbPayService(Context context, String payActId){
        super(context, payActId);

        initLayout();
    }

    static String TAG = "MobileCMBPayService";

    /**
     * Starts any activity that handles ACTION_VIEW for the URL. Failures are logged and swallowed,
     * so pay still sets launched afterward.
     */
    private void openIntent(String url) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d(TAG, "Exception", e);
        }
    }

    /**
     * Must run after the base constructor, because it adds the inherited webView. Since the layout
     * is set as content and then made GONE, nothing of it shows until pay makes it VISIBLE.
     */
    private void initLayout() {
        layout = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        layout.setLayoutParams(linearParams); // layout param

        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(PayUtils2.getColorByName(context, "ll_bg_activity"));

        TitleView title = new TitleView(context, "招商银行");
        layout.addView(title);

        webView.setLayoutParams(linearParams);
        layout.addView(webView);

        context.setContentView(layout);
        layout.setVisibility(View.GONE);
    }

    @Override
    public String getScheme() {
        PackageManager packMan;
        String scheme = null;
        try {
            packMan = context.getPackageManager();
            String packageName = context.getPackageName();
            ComponentName componentName = new ComponentName(packageName, "com.zenbevio.secure.activity.PayReturnCMBActivity");
            ActivityInfo activityInfo = packMan.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            scheme = activityInfo.metaData.getString("CMBINFO");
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
        if (isInstalled()) {
            // In the app path, the pay URL with params joined as a query string is opened as a
            // VIEW intent, and launched is set whether or not an activity started.
            String postData = PayUtils.buildQueryString(url, params, null);

            openIntent(postData);
            launched = true;
        }
        else {
            layout.setVisibility(View.VISIBLE);
            // The web path sends only the jsonRequestData field as the POST body, without
            // URL-encoding it; all other params are left out.
            String postData = "jsonRequestData=" + params.optString("jsonRequestData");
            try {
                webView.postUrl(url, postData.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Package probed by isInstalled; NameNotFoundException leaves info null, so the result is
     * false.
     */
    private static final String CMB_PACKAGE_NAME = "cmb.pb";
    @Override
    public boolean isInstalled() {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(CMB_PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info != null;
    }

    @Override
    public PayResult getPayResult() {
        // Returns null until the app path has run.
        if (!launched)
            return null;
        Uri.parse(PayReturnCMBActivity.returnUrl);
        return new PayResult("{'ret_code':'LE0003','ret_msg':'\u4ea4\u6613\u5728APP\u4e2d\u5904\u7406\u5b8c\u6210'}");
    }


}
