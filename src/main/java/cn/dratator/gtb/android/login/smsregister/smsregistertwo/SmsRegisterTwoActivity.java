/*
 * Second step of SMS registration: it shows the masked phone number stored under KEY_PHONE, runs a
 * 60-second resend countdown, and passes the entered SMS code to the presenter to register. The
 * presenter answers through the View methods. A failed code request stores its error code, and
 * that code decides whether the next resend goes straight to the presenter or first opens a
 * verification dialog. On success it posts an event tagged with the step-one activity's simple
 * name and finishes.
 */
package cn.dratator.gtb.android.login.smsregister.smsregistertwo;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivitySmsRegisterTwoBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity;
import cn.dratator.gtb.android.utils.DialogUtils;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.StringUtils;

import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.uikit.util.JjhUser;

public class SmsRegisterTwoActivity extends MVPBaseActivity<SmsRegisterTwoPresenter>
        implements SmsRegisterTwoContract.View {

    private ActivitySmsRegisterTwoBinding binding;

    /**
     * Counts 60 s in 1 s ticks. It is started once at creation and again after each successful
     * code request, and it is cancelled in onDestroy so no tick writes to the binding after
     * teardown.
     */
    private CountDownTimer timer;

    /**
     * 能不能获取验证码
     */
    private boolean canSendCode = true;

    private String phone;

    private SmsAuthCodeDialog dialog;

    /**
     * Last code passed to sendVerificationCodeError. It stays null until the first failure and is
     * compared with 200001 in sendCode.
     */
    private String errorCode;

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        binding = (ActivitySmsRegisterTwoBinding) viewDataBinding;
        binding.setActivity(this);
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        binding.head.menuRightIv.setVisibility(View.VISIBLE);
        binding.head.menuRightIv.setOnClickListener(this);
        binding.tvSendCode.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);

        // Next stays disabled until afterTextChanged sees a non-empty code.
        binding.setIsCanNext(false);

        phone = SPUtils.getInstance().getString("KEY_PHONE");

        binding.tvShowPhone.setText(StringUtils.hintPhone(phone));


        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canSendCode = false;
                // Integer division drops the remainder, so 42,300 ms left shows 42s后可重发.
                binding.tvSendCode.setText(millisUntilFinished / 1000 + "s后可重发");
                binding.tvSendCode.setTextColor(Color.parseColor("#9aa3ae"));
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                binding.tvSendCode.setText("获取验证码");
                binding.tvSendCode.setTextColor(Color.parseColor("#3483eb"));
            }
        };
        timer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_register_two;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Reads the bound smsCode and sets isCanNext to whether it is non-empty.
     */
    public void afterTextChanged() {
        binding.setIsCanNext(!TextUtils.isEmpty(binding.getSmsCode()));
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.tvNext:
                if (binding.getIsCanNext()) {
                    mPresenter.registry(phone, binding.getSmsCode());
                }
                break;
            case R.id.tvSendCode:
                sendCode();
                break;
            // Confirm button inside the verification dialog. It dismisses the dialog, then sends
            // the dialog's entered value as the sms argument, so it depends on showCodeDialog
            // having assigned dialog.
            case R.id.tvMakeSure:
                dialog.dismiss();
                mPresenter.getVerificationCode(phone, dialog.getSms());
                break;
            case R.id.menu_right_iv:
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
        }
    }


    /**
     * Does nothing while the countdown runs. After a 200001 failure, every later resend opens the
     * dialog instead of requesting with an empty sms value.
     */
    private void sendCode() {
        if (canSendCode) {
            if (TextUtils.equals(errorCode, "200001")) {
                showCodeDialog();
            } else {
                mPresenter.getVerificationCode(phone, "");
            }
        }
    }

    private void showCodeDialog() {
        dialog = DialogUtils.showSmsCheckDialog(phone, this, getSupportFragmentManager());
    }

    @Override
    public void registrySuccess() {
        EventUtils.commonEvent(SmsRegisterOneActivity.class.getSimpleName(), false);
        finish();
    }

    @Override
    public void sendVerificationCodeError(String code) {
        // Stored so that later sendCode calls also take the dialog path.
        this.errorCode = code;
        if (TextUtils.equals(code, "200001")) {
            showCodeDialog();
        }
    }

    @Override
    public void sendVerificationCodeSuccess() {
        // Restarts the countdown from 60 s, which blocks resending again.
        timer.start();
    }
}
