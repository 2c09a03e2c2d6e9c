/*
 * Drives the password reset screen. It checks the phone, SMS code and new password as the user
 * types, requests an SMS code through the presenter, and then submits the reset. The bound
 * RegisterBean holds the entered values, and isCanRegister records whether they all pass. A 60
 * second countdown blocks resends after a successful send. An error code returned by the server
 * decides whether the next send first opens an auth code dialog, whose confirm click comes back to
 * handleClick.
 */
package cn.dratator.gtb.android.login.reset;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityResetBinding;
import cn.dratator.gtb.android.login.register.RegisterBean;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.utils.CheckUtils;
import cn.dratator.gtb.android.utils.Constants;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ResetActivity extends MVPBaseActivity<ResetPresenter> implements ResetContract.View {
    private ActivityResetBinding resetBinding;
    /**
     * Built once in initBinding, started only by sendVerificationCodeSuccess and cancelled in
     * onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Cleared on each timer tick and set again when the timer finishes, so sendCode ignores taps
     * during the countdown.
     */
    private boolean canSendCode = true;
    /**
     * Created by showCodeDialog; the tvMakeSure case reads the entered code from it.
     */
    private SmsAuthCodeDialog dialog;
    /**
     * Holds the last code passed to sendVerificationCodeError; a later success does not clear it,
     * so it stays until another error replaces it.
     */
    private String errorCode;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        resetBinding = (ActivityResetBinding) binding;
        resetBinding.head.menuBack.setOnClickListener(this);
        resetBinding.setBean(new RegisterBean());
        resetBinding.setActivity(this);
        resetBinding.setIsCanRegister(false);
        resetBinding.setIsShowPassword(false);
        resetBinding.tvReset.setOnClickListener(this);
        resetBinding.tvSendCode.setOnClickListener(this);
        resetBinding.ivShowPassword.setOnClickListener(this);
        // Counts 60000 ms in 1000 ms steps. For example, with 59000 ms left the button shows 59
        // before the resend text in grey; on finish it returns to the send label in blue.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canSendCode = false;
                resetBinding.tvSendCode.setText((millisUntilFinished / 1000) + "s后可重发");
                resetBinding.tvSendCode.setTextColor(Color.parseColor("#9aa3ae"));
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                resetBinding.tvSendCode.setText("发送验证码");
                resetBinding.tvSendCode.setTextColor(Color.parseColor("#3483eb"));
            }
        };
    }

    /**
     * Recomputes isCanRegister from the bean, checking phone, code and password in that order and
     * returning at the first failure, so the flag becomes true only when every check passes.
     */
    public void afterTextChanged() {
        RegisterBean registerBean = resetBinding.getBean();
        if (TextUtils.isEmpty(registerBean.mobilePhone)) {
            resetBinding.setIsCanRegister(false);
            return;
        } else if (!RegexUtils.isMobileExact(registerBean.mobilePhone)) {
            resetBinding.setIsCanRegister(false);
            return;
        }
        if (TextUtils.isEmpty(registerBean.verificationCode)) {
            resetBinding.setIsCanRegister(false);
            return;
        }
        if (TextUtils.isEmpty(registerBean.password)) {
            resetBinding.setIsCanRegister(false);
            return;
        } else if (!RegexUtils.isMatch("^(?=.{6,})[0-9a-zA-Z]*(\\d[a-zA-Z]|[a-zA-Z]\\d)[0-9a-zA-Z]*|[0-9]{6,16}|[a-zA-Z]{6,16}$", resetBinding.getBean().password)) {
            resetBinding.setIsCanRegister(false);
            return;
        }
        resetBinding.setIsCanRegister(true);
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.ivShowPassword:
                // Flips the flag, then picks the transformation from its new value:
                // HideReturnsTransformationMethod shows the text and PasswordTransformationMethod
                // masks it.
                resetBinding.setIsShowPassword(!resetBinding.getIsShowPassword());
                if (resetBinding.getIsShowPassword()) {
                    resetBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    resetBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the switch.
                resetBinding.etPassword.setSelection(resetBinding.etPassword.getText().toString().length());
                break;
            case R.id.tvReset:
                if (resetBinding.getIsCanRegister()) {
                    mPresenter.resetPassword(resetBinding.getBean());
                } else {
                    // When any check fails, no request is sent; CheckUtils receives all three
                    // values to report the problem.
                    CheckUtils.displayErrorMessage(resetBinding.getBean().mobilePhone, resetBinding.getBean().password, resetBinding.getBean().verificationCode);
                }
                break;
            case R.id.tvSendCode:
                sendCode();
                break;
            // Confirm click from the auth code dialog, which has this activity as its click
            // listener; sends the phone with the code typed in the dialog, then closes it.
            case R.id.tvMakeSure:
                mPresenter.getVerificationCode(resetBinding.getBean().mobilePhone, dialog.getSms());
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void resetPasswordSuccess() {
        // Called by the presenter after a successful reset; finishing returns the user to the
        // previous screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void sendCode() {
        // The phone is checked before the countdown flag, so an invalid number gets the toast even
        // while the countdown runs.
        if (!RegexUtils.isMobileExact(resetBinding.getBean().mobilePhone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (!canSendCode) return;
        // Once the server has returned 200001, every send goes through the dialog instead of a
        // direct request with an empty auth code.
        if (TextUtils.equals(errorCode, "200001")) {
            showCodeDialog();
        } else {
            mPresenter.getVerificationCode(resetBinding.getBean().mobilePhone, "");
        }
    }

    private void showCodeDialog() {
        dialog = new SmsAuthCodeDialog();
        Bundle bundle = new Bundle();
        // The dialog gets, under the "URL" key, the base URL with the current phone number
        // appended as the mobile parameter.
        bundle.putString("URL", Constants.BASE_URL + "account/smsAuthCode?mobile=" + resetBinding.getBean().mobilePhone);
        dialog.setArguments(bundle);
        dialog.setClickListener(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void sendVerificationCodeError(String code) {
        // Stored so that sendCode picks the dialog path on the next tap; a 200001 also opens the
        // dialog at once.
        errorCode = code;
        if (TextUtils.equals(code, "200001")) {
            showCodeDialog();
        }
    }

    @Override
    public void sendVerificationCodeSuccess() {
        // The countdown starts here rather than on tap, so it runs only after the server has
        // accepted the send.
        timer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    public String getPageName() {
        return "修改密码";
    }
}
