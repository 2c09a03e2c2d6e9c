/*
 * Loads the agreement titles and URLs for a bank code and delivers them through
 * onAgreementsLoaded. Unlike the other tasks, it builds its JSON from scratch: API version, bank
 * code, product fields derived from pay_product, SDK version, a machine id and transcode 8003. It
 * sends with no transaction type. Failures do nothing, so onAgreementsLoaded runs only for a
 * non-null successful response.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.constants.ChannelType;
import com.zenbevio.secure.model.AgreementInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.network.PayRequestSender;
import com.zenbevio.secure.signing.DeviceInfo;
import com.zenbevio.secure.signing.Md5Digest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AsyncRequest extends ProgressTask {
    private PayInfo payInfo;
    private String bankCode;
    /**
     * Used only when pay_product is "6": true sends "A" and false sends "B" as the product flag.
     */
    private boolean variant = true;

    public AsyncRequest(Context context, String prompt, PayInfo payInfo, String bankCode, boolean variant) {
        super(context, prompt);
        this.payInfo = payInfo;
        this.bankCode = bankCode;
        this.variant = variant;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return buildRequest((String[]) params);
    }

    protected JSONObject buildRequest(String... params) {
        if (payInfo == null) {
            return null;
        }
        PayRequest payRequest = payInfo.getPayRequest();
        if (payRequest == null) {
            return null;
        }
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("api_version", "1.0");
            jsonRequest.put("bank_code", bankCode);
            String product_type, product_value;
            // pay_product must be non-null or equals throws NullPointerException. "6" sends the
            // repayment channel as prod_id and A/B as flag_pay_product; "7" sends the fund channel
            // and "7". Any other value is echoed as flag_pay_product with the phone channel as
            // prod_id, e.g. "2" gives flag_pay_product "2".
            if (payRequest.pay_product.equals("6")) {
                jsonRequest.put("prod_id", ChannelType.PAY_CHNL_REPAYMENT.getValue());
                product_type = "flag_pay_product";
                product_value = variant ? "A" : "B";
            } else if (payRequest.pay_product.equals("7")) {
                jsonRequest.put("prod_id", ChannelType.PAY_CHNL_FUND.getValue());
                product_type = "flag_pay_product";
                product_value = payRequest.pay_product;
            } else {
                jsonRequest.put("flag_pay_product", payRequest.pay_product);
                product_type = "prod_id";
                product_value = ChannelType.PHONE_CHNL.getValue();
            }
            jsonRequest.put(product_type, product_value);
            jsonRequest.put("ver_sdk", "3.2.1.4");
            String machine_id_text = "";
            // With a user id, the machine id is the lower-case hex MD5 of the UTF-8 bytes of
            // platform plus user id, or oid_partner plus user id when platform is empty; platform
            // "P" and user "42" hash "P42".
            if (payRequest != null && !TextUtils.isEmpty(payRequest.user_id)) {
                try {
                    machine_id_text = (TextUtils.isEmpty(payRequest.platform) ? new Md5Digest().digestHexLower((payRequest.oid_partner + payRequest.user_id).getBytes("UTF-8")) : new Md5Digest().digestHexLower((payRequest.platform + payRequest.user_id).getBytes("UTF-8")));
                } catch (UnsupportedEncodingException e) {
                }
            }
            // Without a user id, or if hashing produced nothing, the device's unique id with
            // hyphens stripped is used instead.
            jsonRequest.put("machine_id", TextUtils.isEmpty(machine_id_text) ? DeviceInfo.getInstance(context).getUniqueId().replaceAll("-", "") : machine_id_text);
            jsonRequest.put("transcode", "8003");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return PayRequestSender.sendRequest(context, jsonRequest, payRequest, null);
    }

    public abstract void onAgreementsLoaded(List<AgreementInfo> agreements);

    @Override
    public void onResponse(JSONObject response) {
        // A null response returns early, so onAgreementsLoaded is not called at all.
        if (response == null) {
            return;
        }
        List<AgreementInfo> agreements = new ArrayList<AgreementInfo>();
        if (agreements != null) {
            // A missing agreement_list still delivers an empty list; missing title or URL keys
            // become empty strings.
            JSONArray array = response.optJSONArray("agreement_list");
            if (array != null) {
                JSONObject json = null;
                for (int i = 0, len = array.length(); i < len; i++) {
                    try {
                        json = array.getJSONObject(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AgreementInfo agreement = new AgreementInfo();
                    if (json != null) {
                        agreement.title = json.optString("agreement_title", "");
                        agreement.url = json.optString("agreement_url", "");
                    }
                    agreements.add(agreement);
                }
            }
        }
        onAgreementsLoaded(agreements);
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
    }
}
