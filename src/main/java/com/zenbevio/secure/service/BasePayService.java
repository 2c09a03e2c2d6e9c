/*
 * Base of the mobile-bank payment services in service/bank. It holds:
 * - context: the hosting activity, wrapped so that a service can put its view on the screen
 *   (setContentView) and hand a result over (onPayResult, passed to the PayResultListener on the
 *   main thread);
 * - webView: the bank's web page, used when the bank app is missing; every address it is about
 *   to open goes through handleUrl first;
 * - launched: set by a service once it has handed the payment to the bank app, so getPayResult
 *   knows a result can come back.
 * start() asks the server for the bank's pay address (MobileBankPayTask, sending the bank code of
 * the payment held under payActId and the service's return scheme) and hands the answer to
 * pay(header, url, params): header is the whole answer, url its "url" and params its "params"
 * (a JSON object, or JSON text).
 */
package com.zenbevio.secure.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payflow.MobileBankPayTask;
import com.zenbevio.secure.signing.PayInfoHolder;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePayService implements BankAppPayService {
    /** Sent to the server as the applicationType of the request: the client's platform. */
    static final String APPLICATION_TYPE = "android";

    public final ServiceContext context;
    /** Key of the PayInfo of this payment in PayInfoHolder. */
    protected final String payActId;
    protected final WebView webView;
    public boolean launched = false;

    protected JSONObject header;
    protected String url;
    protected JSONObject params;

    private PayResultListener listener;

    /** context must be the Activity the payment page runs in. */
    public BasePayService(Context context, String payActId) {
        Activity activity = (Activity) context;
        this.context = new ServiceContext(activity, this);
        this.payActId = payActId;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }
        });
    }

    @Override
    public void setPayResultListener(PayResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        PayInfo payInfo = PayInfoHolder.get(payActId);
        String bankCode = payInfo.getPayRequest().bank_code;
        new MobileBankPayTask(context.getBaseContext()) {
            @Override
            public void onResponse(JSONObject response) {
                onPayAddress(response);
            }
        }.execute(new String[] { bankCode, APPLICATION_TYPE, getScheme() });
    }

    /** Takes url and params out of the server's answer and pays with them. */
    void onPayAddress(JSONObject response) {
        String payUrl = response.optString("url", "");
        JSONObject payParams = response.optJSONObject("params");
        if (payParams == null) {
            try {
                payParams = new JSONObject(response.optString("params", "{}"));
            } catch (JSONException e) {
                payParams = new JSONObject();
            }
        }
        pay(response, payUrl, payParams);
    }

    /**
     * Pays: a service opens the bank app with the order, or shows the bank's web page. The base
     * keeps what it was given.
     */
    public void pay(JSONObject header, String url, JSONObject params) {
        this.header = header;
        this.url = url;
        this.params = params;
    }

    /** Whether the bank app is on the device. */
    public abstract boolean isInstalled();

    /** Whether the bank's SDK is in the app; a service whose SDK is missing is not offered. */
    public boolean checkEnv() {
        return true;
    }

    /** The scheme the bank app returns to, sent to the server with the request; null if none. */
    public String getScheme() {
        return null;
    }

    /**
     * Called for each address the web page is about to open: true when the service took it,
     * false to let the web view load it.
     */
    protected boolean handleUrl(@NonNull String url) {
        return false;
    }

    @Override
    public abstract PayResult getPayResult();

    @Override
    public void release() {
        listener = null;
        webView.stopLoading();
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
    }

    void deliverPayResult(PayResult result) {
        if (listener != null) {
            listener.onPayResult(result);
        }
    }

    /**
     * The hosting activity as the services use it: a Context that also puts a view on the
     * activity's screen and passes a result to the service's listener on the main thread.
     */
    public static class ServiceContext extends ContextWrapper {
        private final Activity activity;
        private final BasePayService service;

        ServiceContext(Activity activity, BasePayService service) {
            super(activity);
            this.activity = activity;
            this.service = service;
        }

        public void setContentView(View view) {
            activity.setContentView(view);
        }

        public void onPayResult(final PayResult result) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    service.deliverPayResult(result);
                }
            });
        }
    }
}
