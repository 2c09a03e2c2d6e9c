/*
 * Pays through the bank app via BankABCCaller when isInstalled reports it available, and otherwise
 * shows the web view on the pay URL. In the app path, the TOKEN value is taken from the URL query
 * and passed along with this app's package name and PayReturnActivity as the return target, and
 * then launched is set. getPayResult reads the static PayReturnActivity.abcResult, parses it as a
 * query string and maps its STT field to an LE result code. It returns null while nothing was
 * launched or STT is still missing. checkEnv tells callers whether the caller class is on the
 * classpath.
 */
package com.zenbevio.secure.service.bank;

import android.content.Context;
import android.util.Log;

import com.example.caller.BankABCCaller;
import com.zenbevio.secure.activity.PayReturnActivity;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.signing.PayUtils;

import org.json.JSONObject;

/**
 * 农行手机银行支付
 */
public class BankAbcPayService extends BasePayService {

    public BankAbcPayService(Context context, String payActId) {
        super(context, payActId);
    }

    /**
     * Takes the text after the first '?' (the whole URL when there is none, since indexOf gives
     * -1) and splits it on '&'. Each pair whose text contains TOKEN overwrites the result, so the
     * last match wins; for example a?A=1&TOKEN=xyz gives xyz. Returns an empty string when no pair
     * matches, and jsonObj is not read.
     */
    private String extractToken(String url, JSONObject jsonObj){
        String token = "";
        String content = url.substring(url.indexOf("?") + 1);
        String[] array = content.split("&");
        for (String ele: array) {
            if (ele.contains("TOKEN")) {
                token = ele.split("=")[1];
            }
        }
        return token;
    }

    @Override
    public void pay(JSONObject header, String url, JSONObject params) {
        super.pay(header, url, params);

        String packageName = context.getPackageName();

        if (isInstalled()) {
            String token = extractToken(url, params);
            BankABCCaller.startBankABC(context, packageName, "com.zenbevio.secure.activity.PayReturnActivity",
                    "pay", token);
            // Marks the app as started, so getPayResult stops returning null.
            launched = true;
        } else {
            // In the fallback, the web view becomes the content view and loads the same pay URL;
            // launched is not set on this path.
            context.setContentView(webView);
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean isInstalled() {
        return BankABCCaller.isBankABCAvaiable(context);
    }


    @Override
    public PayResult getPayResult() {
        // No result can be reported before the app path has run.
        if (!launched)
            return null;

        String resp = PayReturnActivity.abcResult;
        // A missing response from the return activity is reported as a user cancel (LE0001).
        if (resp == null){
            return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
        }

        JSONObject respJson = PayUtils.parseQueryString(resp);

        // A missing STT falls back to the empty default, which is handled next as no result yet.
        String ret_code = respJson.optString("STT", "");
        if (ret_code.equals("")){
            // no result yet
            return null;
        }else if (ret_code.equals("0000")){
            // STT 0000 maps to LE0000, the code these services use for success.
            return new PayResult("{'ret_code':'LE0000','ret_msg':'\u4ea4\u6613\u6210\u529f!'}");
        }
        else if (ret_code.equals("9999")){
            // STT 9999 is reported as a user cancel.
            return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
        }else{
            // Any other non-empty STT is a failure (LE1001).
            return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
        }
    }

    @Override
    public boolean checkEnv() {
        try {
            // Loading the caller class by name shows whether the bank library is bundled; a
            // ClassNotFoundException makes checkEnv return false.
            Class.forName("com.example.caller.BankABCCaller");
        } catch (ClassNotFoundException e) {
            Log.d("MobileABC", "checkEnv: AbcJar Not Found");
            return false;
        }
        return true;
    }
}
