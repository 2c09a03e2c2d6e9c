/*
 * Shows a web page of bank choices inside a WebView hosted by the pay page framework. onCreate
 * builds the page URL and loads it. The URL comes from the shared PayInfo stored under the
 * activity's payInfoKey, plus an optional bank item passed in the intent. Links clicked inside the
 * page stay in the same WebView, except tel: links, which open the dialer. JavaScript alerts that
 * carry text are also shown as toasts. Back steps through the WebView history until the more page
 * is reached, then closes the page.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbevio.secure.constants.ChannelType;
import com.zenbevio.secure.config.WebPageLayout;
import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.signing.Logger;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.signing.PayUtils2;

public class BankListWebPage extends BasePayPage {

    private WebView webView;

    /**
     * Bank preselected by the caller through the intent extra. It is null when the page opens
     * without one, which makes buildMoreUrl choose the more page instead of the bank-list page.
     */
    private BankItem bankItem = null;

    /**
     * Builds the URL from the session token, partner id, channel, product flag and a timestamp.
     * When the pay info has no basic info or no request, each value falls back to an empty string
     * and test mode falls back to true.
     */
    private String buildMoreUrl() {
        String token = "";
        String oid_partner = "";
        // Defaults to true, so without a pay request the test host is always chosen.
        boolean isTest = true;

        PayInfo payInfo = PayInfoHolder.get(activity.payInfoKey);
        BasicInfo basicInfo = payInfo.getBasicInfo();
        PayRequest payRequest = payInfo.getPayRequest();
        if (basicInfo != null) {
            token = basicInfo.token;
        }
        if (payRequest != null) {
            oid_partner = payRequest.oid_partner;
            isTest = payRequest.isTestMode;
        }
        long t = System.currentTimeMillis();
        String url;
        String hashcode = "";
        String flag_pay_product = "";
        // Uses the phone channel value only when there is no pay request; otherwise the request's
        // pay_chnl replaces it.
        String pro_id = ChannelType.PHONE_CHNL.getValue();
        if (payRequest != null) {
            pro_id = payRequest.pay_chnl;
            flag_pay_product = payRequest.pay_product;
            // Products "6" and "7" are both sent to the page as flag "1"; any other product value
            // passes through unchanged.
            if (payRequest.pay_product.equals("6")
                    || payRequest.pay_product.equals("7")) {
                flag_pay_product = "1";
            }

        }

        String theUrl = "";

        // The query string is shared by both targets. The t parameter is the current time in
        // milliseconds, so each built URL differs.
        theUrl += "?token=" + token + "&pro_id=" + pro_id + "&oid_partener="
                + oid_partner + "&flag_pay_product=" + flag_pay_product
                + "&t=" + t + "&show_item_flag=" + "0";

        // 有银行选项参数时，从银行列表进入，先选中银行
        if (bankItem != null) {
            // The card type and bank code are joined with no separator and appended after the
            // query so the page can select that bank.
            hashcode = "&hashcode=" + bankItem.cardtype + bankItem.bankcode;
            if (isTest) {
                url = "https://test.pay.example/h5/bank_list_notitle.html";
            } else {
                url = "https://wap.pay.example/bank_list_notitle.html";
            }
        } else {
            if (isTest) {
                url = "https://test.pay.example/h5/more.html";
            } else {
                url = "https://wap.pay.example/more.html";
            }
        }

        // For example, with a bank item in live mode the result is the bank-list base, then the
        // ?token=... query ending in show_item_flag=0, then &hashcode= with the card type and bank
        // code.
        return url + theUrl + hashcode;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(new WebPageLayout(activity));
        // Read before the URL is built, because buildMoreUrl picks its target page from this
        // value.
        bankItem = activity.getIntent().getParcelableExtra(
                "EXTRA_SUPPORT_BANKITEM");

        webView = (WebView) findView(res.IdRes.webView);
        setBackVisibility(View.VISIBLE);
        setTitle("");
        setCloseVisible(false);

        // Both clients are set before loadUrl, so link and alert handling already apply to the
        // first page.
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());

        String url = buildMoreUrl();
        // The token value is masked as *** before the URL is logged.
        Logger.log("HttpRequest",
                "\"更多\"请求URL:" + url.replaceAll("token=[^&]*", "token=***"));

        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the key only when the WebView has history to go back to; otherwise it returns
        // false so the key is handled elsewhere.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void restoreBankNo(Bundle savedInstanceState) {

    }

    @Override
    public void dismissDialogs() {
    }

    @Override
    public void onBackPressed() {
        // Goes back in the WebView only when history exists and the current URL does not contain
        // "more.html". From the more page, or with no history, the whole page is finished.
        if ((webView != null) && webView.canGoBack()
                && (!webView.getUrl().contains("more.html"))) {
            webView.goBack();
            return;
        }
        finishPage();
    }

    class ChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            if (!TextUtils.isEmpty(message)) {
                PayUtils2.showToast(activity, message, 0);
            }
            // The toast is shown in addition to the default alert handling done by the super call.
            return super.onJsAlert(view, url, message, result);
        }
    }

    class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webview, String paramString) {
            super.onPageFinished(webview, paramString);
            // Posts the runnable to the WebView's message queue, so it runs after this callback
            // has returned.
            webview.post(new PageFinishedRunnable(this, webview));
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only tel: links go to the dialer.
            if (url.startsWith("tel:")) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                launch(dialIntent);
                return true;
            }

            // Every other URL is loaded into this same WebView. Returning true stops the WebView
            // from handling the request a second time.
            webView.loadUrl(url);
            return true;
        }


    }
}
