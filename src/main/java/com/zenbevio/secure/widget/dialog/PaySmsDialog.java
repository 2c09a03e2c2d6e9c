/*
 * Asks for the SMS code of a bank card payment. It names the phone the code went to, takes the
 * code and sends it with the card through PayCallback (type_passwd, pay_passwd, verify_code,
 * flag_addinfo). "Get again" sends the same request without a code, which makes the server send
 * a new one; it waits for the shared SMS countdown of slot 3 that the callers start.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payflow.PayCallback;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import org.json.JSONObject;

import java.util.Locale;

public class PaySmsDialog extends BaseDialog {

    /** Countdown slot the callers start before they open the dialog. */
    private static final int TIMER_SLOT = 3;

    protected final Context context;
    protected final PayInfo payInfo;
    protected final BankCard card;
    private final String typePasswd;
    private final String payPasswd;

    /** Sent as flag_addinfo: "1" once extra card info was completed, else "0". */
    protected String completeStatus = "0";

    private final EditText codeEdit;
    private final Button resendButton;
    private final SendSmsTimeCount timer;

    public PaySmsDialog(Context context, PayInfo payInfo, BankCard card, String typePasswd,
            String payPasswd) {
        super(context);
        this.context = context;
        this.payInfo = payInfo;
        this.card = card;
        this.typePasswd = typePasswd;
        this.payPasswd = payPasswd;
        title(StringIds.smsDialogTitle);

        String phone = card != null && !PayUtils2.isNullOrEmpty(card.bind_mob)
                ? PayUtils2.maskMobileNumber(card.bind_mob) : "";
        contentLayout.addView(createText(String.format(Locale.getDefault(),
                StringIds.smsSentFormat, phone)));

        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(12);
        contentLayout.addView(codeRow, rowParams);

        codeEdit = new EditText(context);
        codeEdit.setHint(StringIds.captchaHint);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEdit.setSingleLine(true);
        codeRow.addView(codeEdit, new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        resendButton = new Button(context);
        resendButton.setText(StringIds.smsResend);
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit("");
            }
        });
        codeRow.addView(resendButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = createButtonRow();
        addButton(buttons, StringIds.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addButton(buttons, StringIds.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeEdit.getText().toString().trim();
                if (code.length() == 0) {
                    PayUtils2.showCenterToast(PaySmsDialog.this.context, StringIds.captchaHint, Toast.LENGTH_SHORT);
                    return;
                }
                submit(code);
            }
        });
        contentLayout.addView(buttons);

        timer = SendSmsTimeCount.getTimeCount(TIMER_SLOT);
        timer.setTimeTickListener(new SendSmsTimeCount.OnTimeTick() {
            @Override
            public void onTick(int secondsLeft) {
                resendButton.setEnabled(false);
                resendButton.setText(String.format(Locale.getDefault(),
                        StringIds.smsResendFormat, secondsLeft));
            }

            @Override
            public void onFinish() {
                resendButton.setEnabled(true);
                resendButton.setText(StringIds.smsResend);
            }
        });
        resendButton.setEnabled(timer.isFinish());
    }

    @Override
    public void dismiss() {
        timer.setTimeTickListener(null);
        super.dismiss();
    }

    /**
     * Sends the card with the code; an empty code asks the server for a new one.
     */
    private void submit(String code) {
        new SmsPayCallback().execute(new String[]{typePasswd, payPasswd, code, completeStatus});
    }

    /**
     * Result of a submitted code: a final result ends the payment, a failure opens the failure
     * page, and a request for a code (new or again) restarts the countdown.
     */
    private class SmsPayCallback extends PayCallback {

        SmsPayCallback() {
            super(PaySmsDialog.this.context, PaySmsDialog.this.payInfo, PaySmsDialog.this.card,
                    StringIds.payingMessage);
        }

        @Override
        public void onCodeRequired() {
            timer.start();
            codeEdit.setText("");
        }

        @Override
        public void onPasswordRequired(String paramString) {
        }

        @Override
        public void onResult(PayResult payResult) {
            dismiss();
            payInfo.setPayResult(payResult);
        }

        @Override
        public void onResultWithCode(PayResult payResult, String retCode, String retMsg) {
            dismiss();
            Intent intent = new Intent(PaySmsDialog.this.context, BaseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PAY_RESULT_FAILURE", payResult);
            intent.putExtra("PAY_RESULT_RETCODE", retCode);
            intent.putExtra("PAY_RESULT_RETMSG", payResult.getRet_msg());
            intent.putExtra("activity_proxy", "PayFailure");
            intent.putExtras(bundle);
            PaySmsDialog.this.context.startActivity(intent);
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onSessionExpired(JSONObject json) {
        }
    }
}
