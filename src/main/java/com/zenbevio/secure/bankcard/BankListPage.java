/*
 * Shows the bank list web page in a WebView. onCreate sets a web layout and title, then loads a
 * URL built from the current PayRequest. The other lifecycle hooks do nothing.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenbevio.secure.config.WebPageLayout;
import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.signing.PayInfoHolder;

public class BankListPage extends BasePayPage {
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(new WebPageLayout(activity));
        setWindowFlag(0);
        setTitle(com.zenbevio.secure.config.res.StringIds.bk);

        // This lookup works because setContentView above has already put the layout in the window.
        this.webView = (WebView) findViewById2(com.zenbevio.secure.config.res.IdRes.ab);
        webView.loadUrl(this.buildBankListUrl());
    }

    /**
     * 获取银行列表H5地址
     */
    private String buildBankListUrl() {
        final String HTTP = "http://";
        final String HTTPS = "https://";
        final String SPACE = "/";
        final String DEFAULT_HOST = HTTP + "test.payment.example" + SPACE + "h5" + SPACE;
        final String PRODUCT_HOST = HTTPS + "wap.payment.example" + SPACE;
        final String BANK_LIST = "bank_list_notitle.html";
        final String PRO_ID = "?pro_id=";
        final String OID_PARTNER = "&oid_partener=";
        final String FLAG_PAY_PRODUCT = "&flag_pay_product=";
        final String PRODUCT_6 = "6";
        final String PRODUCT_7 = "7";
        PayInfo payInfo = PayInfoHolder.get(activity.payInfoKey);
        if (payInfo != null) {
            //reqData参数
            PayRequest reqData = payInfo.getPayRequest();
            if (reqData != null) {
                // The pay channel is sent as the pro_id parameter.
                String proId = reqData.pay_chnl;

                String flag_pay_product = reqData.pay_product;
                // Pay product 6 or 7 is sent as flag 1, and any other value is sent unchanged: "7"
                // gives flag_pay_product=1, and "2" gives 2.
                if (reqData.pay_product.equals(PRODUCT_6) || reqData.pay_product.equals(PRODUCT_7))
                    flag_pay_product = "1";

                String oid_partner = reqData.oid_partner;
                // Test mode picks the test host; otherwise the product host is used.
                boolean isTest = reqData.isTestMode;
                String url = (isTest ? DEFAULT_HOST : PRODUCT_HOST) + BANK_LIST;
                // The parameter name oid_partener is used as written in the constant; the result
                // has the form host + page + ?pro_id=P&oid_partener=O&flag_pay_product=F.
                url += PRO_ID + proId + OID_PARTNER + oid_partner + FLAG_PAY_PRODUCT + flag_pay_product;
                return url;
            }
        }

        // Used when no PayInfo or request is found: the test host with pro_id 10 and empty partner
        // and flag values.
        return DEFAULT_HOST + BANK_LIST + PRO_ID + "10" + OID_PARTNER + "" + FLAG_PAY_PRODUCT + "";
    }

    @Override
    public void onEnter() {

    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
