/*
 * Drives the second step of SMS login. It reads the phone number saved under KEY_PHONE, lets the
 * user type the received code, and sends phone and code to SmsLoginTwoPresenter.registry,
 * finishing once the presenter reports success. A 60-second CountDownTimer gates resending through
 * canSendCode. Resend requests go to getVerificationCode, whose success restarts the timer and
 * whose error code can switch later sends to the check dialog. Leaving through the header back
 * button or the back key goes through LoginLeaveDialog, which finishes the activity only on
 * confirmation.
 */
package cn.dratator.gtb.android.login.smslogintwo;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivitySmsLoginTwoBinding;
import cn.dratator.gtb.android.databinding.DialogLoginLeaveBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.utils.DialogUtils;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.StringUtils;

import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.uikit.util.JjhUser;

/**
 * 验证码登录第二步
 */

public class SmsLoginTwoActivity extends MVPBaseActivity<SmsLoginTwoPresenter> implements SmsLoginTwoContract.View {

    private ActivitySmsLoginTwoBinding binding;

    /**
     * Last error code from a failed code request. Once it is "200001", every later sendCode opens
     * the check dialog instead of requesting directly, and nothing here clears it.
     */
    private String errorCode;

    private CountDownTimer timer;

    /**
     * False while the countdown runs; sendCode ignores taps until onFinish sets it back to true.
     */
    private boolean canSendCode = true;

    private String phone;

    /**
     * Set only by showCodeDialog; the tvMakeSure branch reads it, so that branch assumes the
     * dialog was shown first.
     */
    private SmsAuthCodeDialog dialog;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivitySmsLoginTwoBinding) binding;
        this.binding.setActivity(this);
        //点击事件
        this.binding.head.menuBack.setOnClickListener(this);
        this.binding.head.menuHead.setText("短信验证码登录");
        this.binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        this.binding.head.menuRightIv.setVisibility(View.VISIBLE);
        this.binding.head.menuRightIv.setOnClickListener(this);
        this.binding.tvSendCode.setOnClickListener(this);
        this.binding.tvNext.setOnClickListener(this);

        this.binding.setIsCanNext(false);

        // Written by SmsRegisterOneActivity when its next button is tapped; the same value is sent
        // with every request from this screen.
        phone = SPUtils.getInstance().getString("KEY_PHONE");

        this.binding.tvShowPhone.setText(StringUtils.hintPhone(phone));

        // 60000 ms in total with a tick every 1000 ms. The label shows whole seconds by integer
        // division, e.g. 42700 ms left gives "42s后可重发".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canSendCode = false;
                SmsLoginTwoActivity.this.binding.tvSendCode.setText(millisUntilFinished / 1000 + "s后可重发");
                SmsLoginTwoActivity.this.binding.tvSendCode.setTextColor(Color.parseColor("#9aa3ae"));
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                SmsLoginTwoActivity.this.binding.tvSendCode.setText("获取验证码");
                SmsLoginTwoActivity.this.binding.tvSendCode.setTextColor(Color.parseColor("#3483eb"));
            }
        };
        // Started at once, so resending is blocked for the first minute on this screen.
        timer.start();
        // Replaces the listener set above, so a header back tap opens the leave dialog instead of
        // reaching handleClick.
        this.binding.head.menuBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                LoginLeaveDialog loginLeaveDialog = new LoginLeaveDialog(SmsLoginTwoActivity.this);
                loginLeaveDialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the binding after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Enables the next button while a code is entered and disables it when the code is cleared.
     */
    public void afterTextChanged() {
        binding.setIsCanNext(!TextUtils.isEmpty(binding.getSmsCode()));
    }

    /**
     * 点击事件
     */
    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.tvSendCode:
                sendCode();
                break;
            case R.id.tvNext:
                // The request is only sent once afterTextChanged has marked a code as entered.
                if (binding.getIsCanNext()) {
                    mPresenter.registry(phone, binding.getSmsCode());
                }
                break;
            case R.id.tvMakeSure:
                // Dismisses the check dialog, then resends the code request with the dialog's text
                // as the extra parameter.
                dialog.dismiss();
                mPresenter.getVerificationCode(phone, dialog.getSms());
                break;
            case R.id.menu_right_iv:
                // Calls ImManager.requestYXID with the current passport id; nothing else on this
                // screen uses the result.
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        // Taps during the countdown are ignored without any feedback.
        if (canSendCode) {
            if (TextUtils.equals(errorCode, "200001")) {
                showCodeDialog();
            } else {
                mPresenter.getVerificationCode(phone, "");
            }
        }
    }

    /**
     * 显示图形验证码
     */
    private void showCodeDialog() {
        dialog = DialogUtils.showSmsCheckDialog(phone, this, getSupportFragmentManager());
    }

    /**
     * 注册成功
     */
    @Override
    public void registrySuccess() {
        finish();
    }

    /**
     * 获取验证码错误
     */
    @Override
    public void sendVerificationCodeError(String errorCode) {
        this.errorCode = errorCode;
        // Only this code opens the dialog; other codes are just stored, and the presenter shows
        // their message as a toast.
        if (TextUtils.equals(errorCode, "200001")) {
            showCodeDialog();
        }
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void sendVerificationCodeSuccess() {
        // Restarts the 60-second countdown, which sets canSendCode to false again on its first
        // tick.
        timer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key to show the leave dialog; if building or showing it throws, the
        // default back handling runs instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                LoginLeaveDialog loginLeaveDialog = new LoginLeaveDialog(SmsLoginTwoActivity.this);
                loginLeaveDialog.show();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_login_two;
    }

    /**
     * 登录页面退出弹窗
     */
    private class LoginLeaveDialog extends BaseDialog {

        DialogLoginLeaveBinding dialogBinding;

        /**
         * Both constructors center the dialog and turn off the default width flag of BaseDialog.
         */
        public LoginLeaveDialog(@NonNull Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        public LoginLeaveDialog(@NonNull Context context, int theme) {
            super(context, theme);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        @Override
        public void init(ViewDataBinding binding) {
            // The cancel button only dismisses the dialog, while the confirm button finishes the
            // activity behind it.
            dialogBinding = (DialogLoginLeaveBinding) binding;
            // 留下
            dialogBinding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        LoginLeaveDialog.this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // 确定  关闭当前页面
            dialogBinding.textviewSure.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        SmsLoginTwoActivity.this.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_login_leave;
        }
    }
}
