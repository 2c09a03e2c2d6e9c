/*
 * Shows a failed pay result built from intent extras: the pay result parcel, a return code and a
 * message. The hex part of the return code before its last four characters becomes four binary
 * flags. These flags toggle the primary button, the dial view and the secondary button.
 * restoreBankNo adjusts the title for product "2" or code "032008" and wires the title back
 * button. Back, the secondary button and the title back button store the failed result in the
 * shared pay info. The primary button only finishes the page, and the dial view opens the dialer
 * with the service phone.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.layout.PayLayout;
import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.signing.PayUtils2;

public class PayFailurePage extends BasePayPage implements View.OnClickListener {

    /**
     * Package-visible so PayFailureClickListener can store the result in it.
     */
    PayInfo  payInfo ;

    private PayRequest payRequest;
    private TextView titleView;
    private TextView messageView;
    private Button    primaryButton;
    private View      dialView;
    private Button    secondaryButton;

    private String    retCode;
    private String    retMsg;

    /**
     * Parcel taken from the intent. It is package-visible so the click listener can hand it to the
     * pay info.
     */
    PayResult  payResult;

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity.setContentView(new PayLayout(activity));
        // The result parcel is read from this bundle, while code and message are read from the
        // intent directly; both come from the same extras.
        Bundle mIntentExtras = activity.getIntent().getExtras();
        payInfo = PayInfoHolder.get(activity.payInfoKey);

        payRequest = payInfo.getPayRequest();

        payResult = mIntentExtras.getParcelable("PAY_RESULT_FAILURE");
        retCode = activity.getIntent().getStringExtra("PAY_RESULT_RETCODE");
        retMsg = activity.getIntent().getStringExtra("PAY_RESULT_RETMSG");

        // Views must be bound before showResultStatus sets their text and visibility; listeners
        // are attached last.
        bindViews();
        showResultStatus(retCode);
        bindListeners();
    }

    private void showResultStatus(String sms) {
        String flag = toBinaryFlags(sms);
        // The message is set before any early return. When the flags are empty or not four digits
        // long, every action view keeps its layout visibility.
        messageView.setText(retMsg);
        // flag digits: 0 or 1 show the primary button, 2 the dial view, 3 the secondary button
        if (PayUtils2.isNullOrEmpty(flag)) {
            return;
        }
        if (flag.length() != 4) {
            return;
        }
        // For example, code "90001" gives hex "9", which is binary "1001": primary is shown, dial
        // is hidden, secondary is shown. Code "30001" gives "0011": primary is hidden, dial and
        // secondary are shown.
        if (flag.charAt(0) == '1' || flag.charAt(1) == '1') {
            primaryButton.setVisibility(View.VISIBLE);
        } else {
            primaryButton.setVisibility(View.GONE);
        }

        // no primary button when paying with an agreement number
        if (payInfo.getPayRequest().agree_no != null) {
            primaryButton.setVisibility(View.GONE);
        }

        if (flag.charAt(2) == '1') {
            dialView.setVisibility(View.VISIBLE);
        } else {
            dialView.setVisibility(View.GONE);
        }

        if (flag.charAt(3) == '1') {
            secondaryButton.setVisibility(View.VISIBLE);
        } else {
            secondaryButton.setVisibility(View.GONE);
        }
    }

    // reads the hex part before the last four characters as binary, padded to four digits
    private String toBinaryFlags(String retCode) {
        try {
            // A code of four characters or fewer yields "", and so does a non-hex prefix through
            // the caught exception. Values of 16 or more give more than four digits, which
            // showResultStatus rejects.
            if (retCode.length() > 4) {
                String firstPart = retCode.substring(0, retCode.length() - 4);
                Integer code = Integer.valueOf(firstPart, 16);
                String binary = Integer.toBinaryString(code);

                if (binary.length() == 1) {
                    return "000" + binary;
                } else if (binary.length() == 2) {
                    return "00" + binary;
                } else if (binary.length() == 3) {
                    return "0" + binary;
                } else {
                    return binary;
                }
            }
        } catch (NumberFormatException nfe) {
        }
        return "";
    }

    private void bindListeners() {
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        dialView.setOnClickListener(this);
    }

    private void bindViews() {
        messageView       = (TextView) findView(res.IdRes.failMessage);
        titleView         = (TextView) findView(res.IdRes.failTitle);
        primaryButton     = (Button)   findView(res.IdRes.failPrimaryButton);
        secondaryButton   = (Button)   findView(res.IdRes.failSecondaryButton);
        dialView          = findView(res.IdRes.failDial);
    }

    @Override
    public void onStop() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stores the failed result and is always consumed; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            payInfo.setPayResult(payResult);
            return true;
        }
        return false;
    }

    @Override
    public void restoreBankNo(Bundle savedInstanceState) {
        View returnBtn = findView(res.IdRes.titleBack);
        if (null != returnBtn)
            returnBtn.setOnClickListener(new PayFailureClickListener(this));

        // Product "2" uses the alternate title. Code "032008" is checked afterwards, so its title
        // and icon win when both apply.
        if (payRequest.pay_product.equals("2")) {
            titleView.setText(res.StringIds.altFailTitle);
        }
        if (retCode.equals("032008")) {
            titleView.setText(res.StringIds.processingTitle);
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                    PayUtils2.loadAssetDrawable(activity, "ll_fail_process"), null,
                    null, null);
        }
        // The close button is hidden, so the page is left only through its own buttons or back.
        View closeBtn = findView(res.IdRes.titleClose);
        if (null != closeBtn)
            closeBtn.setVisibility(View.GONE);
    }

    @Override
    public void dismissDialogs() {
    }

    @Override
    public void onBackPressed() {
        payInfo.setPayResult(payResult);
    }

    @Override
    public void onClick(View v) {
        if (v == primaryButton) {
            // The primary button finishes the page without storing the pay result.
            finishPage();
        } else if (v == secondaryButton) {
            payInfo.setPayResult(payResult);
        } else if (v == dialView) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + payInfo.getBasicInfo().service_phone));
            launch(dialIntent);
        }
    }
}
