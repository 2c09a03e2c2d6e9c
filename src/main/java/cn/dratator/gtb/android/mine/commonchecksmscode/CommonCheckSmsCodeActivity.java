/*
 * Verifies the user's phone by SMS code, then runs one of two presenter actions chosen by the TYPE
 * extra: commitAddAliAccount for type 4 or unbindAliPay for type 5, fed with strings from the DATA
 * extra. On creation it reads both extras, binds the masked phone and click handlers, builds a
 * 60-second resend timer and immediately requests a code. The presenter reports back through the
 * View callbacks. A sent code starts the timer, error code 200001 routes later requests through
 * SmsAuthCodeDialog, and a successful commit or unbind finishes the screen. canSendCode, errorCode
 * and dialog carry state between these paths.
 */
package cn.dratator.gtb.android.mine.commonchecksmscode;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityCommonCheckSmsCodeBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.mine.bankcard.BankCardActivity;
import cn.dratator.gtb.android.mine.bindzfb.BindZFBActivity;
import cn.dratator.gtb.android.mine.choosewithdrawalcard.ChooseWithdrawalCardActivity;
import cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.StringUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;

import java.util.ArrayList;
import java.util.List;

public class CommonCheckSmsCodeActivity extends MVPBaseActivity<CommonCheckSmsCodePresenter> implements CommonCheckSmsCodeContract.View {
    /**
     * Extra keys written by getBundle and read in initBinding; TYPE selects the action and is also
     * sent with each code request.
     */
    public static final String TYPE = "TYPE";
    public static final String DATA = "DATA";

    private ActivityCommonCheckSmsCodeBinding binding;
    private CountDownTimer timer;
    /**
     * Cleared on the first timer tick rather than when a request goes out, so until the server
     * answers, another tap still sends a request; while the countdown runs, sendCode ignores taps
     * without feedback.
     */
    private boolean canSendCode = true;
    /**
     * Last server error code; a success does not clear it, so after 200001 each later send goes
     * through the dialog until a different error code replaces it.
     */
    private String errorCode;
    /**
     * Set only by showCodeDialog; the tvMakeSure branch reads it and so relies on the dialog
     * having been shown.
     */
    private SmsAuthCodeDialog dialog;
    private String type;
    /**
     * Positional arguments for the action: for type 4, index 0 and 1 go to commitAddAliAccount as
     * name and accout; for type 5, index 0 goes to unbindAliPay as the account.
     */
    private List<String> datas;


    @Override
    protected void initBinding(final ViewDataBinding viewDataBinding) {
        type = getIntent().getStringExtra(TYPE);
        datas = getIntent().getStringArrayListExtra(DATA);
        binding = (ActivityCommonCheckSmsCodeBinding) viewDataBinding;
        binding.setPhone(StringUtils.hintPhone(UserManager.getUserBean().phone));
        binding.setActivity(this);
        // Next starts disabled with an empty code; afterTextChanged turns it on again.
        binding.setIsCanNext(false);
        binding.setSmsCode("");
        binding.head.menuBack.setOnClickListener(this);
        binding.tvAlert.setOnClickListener(this);
        binding.tvSendCode.setOnClickListener(this);
        binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        binding.head.menuRightIv.setOnClickListener(this);
        binding.head.menuRightIv.setVisibility(View.VISIBLE);
        binding.tvNext.setOnClickListener(this);
        // 60 s countdown with 1 s ticks, started only by sendVerificationCodeSuccess; the label
        // shows whole seconds left, e.g. 45000 ms remaining gives 45.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canSendCode = false;
                binding.tvSendCode.setText(millisUntilFinished / 1000 + "s后可重发");
                binding.tvSendCode.setTextColor(Color.parseColor("#9aa3ae"));
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                binding.tvSendCode.setText("发送验证码");
                binding.tvSendCode.setTextColor(Color.parseColor("#3483eb"));
            }
        };
        // Opening the screen requests a code at once, without a tap.
        sendCode();
    }

    /**
     * Enables Next exactly when the bound code is non-empty; a single character is enough, since
     * no length is checked.
     */
    public void afterTextChanged() {
        binding.setIsCanNext(false);
        if (TextUtils.isEmpty(binding.getSmsCode()))
            return;
        else {
            binding.setIsCanNext(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_check_sms_code;
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.menu_back:
                onBackPressed();
                break;
            case R.id.menu_right_iv:
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.tvAlert: {
                final CommonDialog commonDialog = new CommonDialog();
                commonDialog.setText("收不到验证码");
                commonDialog.setTextInfo("验证码发送至你注册的手机号\n1、请确认当前是否使用注册的手机号码。\n2、请查看短信是否被手机安全软件拦截。\n3、获取更多帮助，可联系示例平台在线客服。");
                commonDialog.setSureText("知道了");
                commonDialog.setIsShowCancelView(false);
                commonDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show(getSupportFragmentManager(), "tag");
                break;
            }
            case R.id.tvNext:
                // Ignores taps while the code is empty, matching the disabled state.
                if (!binding.getIsCanNext())
                    return;
                // Any type other than 4 or 5 makes Next do nothing.
                if (TextUtils.equals(type, "4")) {
                    mPresenter.commitAddAliAccount(datas.get(0),datas.get(1), binding.getSmsCode());
                } else if (TextUtils.equals(type, "5")) {
                    mPresenter.unbindAliPay(datas.get(0), binding.getSmsCode());
                }
                break;
            case R.id.tvSendCode:
                sendCode();
                break;
            // showCodeDialog registered this activity as the dialog's click listener, so its
            // confirm button lands here; the code typed in the dialog is sent along with a new SMS
            // request.
            case R.id.tvMakeSure:
                dialog.dismiss();
                mPresenter.getVerificationCode(UserManager.getUserBean().phone, dialog.getSms(),type);
                break;
        }
    }

    private void sendCode() {
        // A phone failing the exact mobile check is still accepted if it contains 110; only a
        // phone failing both checks gets the toast.
        if (!RegexUtils.isMobileExact(UserManager.getUserBean().phone) && !UserManager.getUserBean().phone.contains("110")) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        } else if (canSendCode) {
            // after error 200001 the auth code dialog must be passed before another SMS is requested
            if (TextUtils.equals(errorCode, "200001")) {
                showCodeDialog();
            } else
                mPresenter.getVerificationCode(UserManager.getUserBean().phone, "", type);
        }
    }

    private void showCodeDialog() {
        dialog = new SmsAuthCodeDialog();
        Bundle bundle = new Bundle();
        // The dialog gets a URL built from BASE_URL with the user's phone as the mobile query
        // parameter.
        bundle.putString("URL", Constants.BASE_URL + "account/smsAuthCode?mobile=" + UserManager.getUserBean().phone);
        dialog.setArguments(bundle);
        dialog.setClickListener(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void sendVerificationCodeError(String code) {
        // Stored for sendCode so that later resend taps also go through the dialog.
        errorCode = code;
        if (TextUtils.equals(errorCode, "200001")) {
            showCodeDialog();
        }
    }

    @Override
    public void sendVerificationCodeSuccess() {
        // Only a successful send starts the countdown; a failure leaves sending enabled.
        timer.start();
    }

    @Override
    public void commitSuccess() {
        // Posts one event keyed by each listed screen's simple class name, WithdrawalActivity with
        // an extra tag, before closing.
        EventUtils.commonEvent(BankCardActivity.class.getSimpleName(), false);
        EventUtils.commonEvent(BindZFBActivity.class.getSimpleName(), false);
        EventUtils.commonEvent(NewAddBankCardOneActivity.class.getSimpleName(), false);
        EventUtils.commonEvent(RechargeActivity.class.getSimpleName(), false);
        EventUtils.commonEvent(ChooseWithdrawalCardActivity.class.getSimpleName(), false);
        EventUtils.commonEvent(WithdrawalActivity.class.getSimpleName(),"WithdrawalActivity_TAG_USE_ZFB",false);
        finish();
    }

    @Override
    public void unbindAliPaySuccess() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they no longer update the binding after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds extras under the keys initBinding reads.
     */
    public static Bundle getBundle(String type, ArrayList<String> datas) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putStringArrayList(DATA, datas);
        return bundle;
    }
}
