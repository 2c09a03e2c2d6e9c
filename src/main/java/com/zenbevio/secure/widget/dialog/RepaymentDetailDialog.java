/*
 * Lists the installments of the request's repayment plan. repayment_plan is JSON with an array
 * "repaymentPlan" whose entries carry an "amount", as BankCardPayPage reads it; each entry becomes
 * one line with its number and amount. A plan that is missing or not JSON gives an empty list.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.signing.PayUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class RepaymentDetailDialog extends BaseDialog {

    public RepaymentDetailDialog(Context context, PayRequest payRequest) {
        super(context);
        title(StringIds.repaymentDetailTitle);

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        JSONArray plan = readPlan(payRequest);
        for (int i = 0; plan != null && i < plan.length(); i++) {
            JSONObject item = plan.optJSONObject(i);
            String amount = item != null ? item.optString("amount", "") : "";
            TextView line = createText(String.format(Locale.getDefault(),
                    StringIds.repaymentItemFormat, i + 1, amount));
            line.setPadding(0, dp(4), 0, dp(4));
            list.addView(line);
        }

        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        contentLayout.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = createButtonRow();
        addButton(buttons, StringIds.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentLayout.addView(buttons);
    }

    private static JSONArray readPlan(PayRequest payRequest) {
        if (payRequest == null || PayUtils2.isNullOrEmpty(payRequest.repayment_plan)) {
            return null;
        }
        try {
            return new JSONObject(payRequest.repayment_plan).optJSONArray("repaymentPlan");
        } catch (JSONException e) {
            return null;
        }
    }
}
