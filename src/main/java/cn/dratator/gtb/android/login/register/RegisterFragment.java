/*
 * Drives the registration screen: the data-bound form fills a RegisterBean, afterTextChanged
 * decides whether the register button may submit, and clicks hand the bean or phone number to
 * RegisterPresenter. A verification code is requested directly unless the server earlier answered
 * with error 200001; in that case a SmsAuthCodeDialog first collects a picture code, and its
 * confirm button reports back through handleClick. The presenter's callbacks start a 60-second
 * resend countdown on success or react to error codes, and a successful registration closes the
 * host activity.
 */
package cn.dratator.gtb.android.login.register;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentRegisterBinding;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.CheckUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.ReportUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends MVPBaseFragment<RegisterPresenter> implements RegisterContract.View {
    private FragmentRegisterBinding registerBinding;
    /**
     * Cleared by the countdown's ticks and set again when it finishes or the view is destroyed;
     * sendCode ignores taps while it is false.
     */
    private boolean canSendCode = true;
    private CountDownTimer timer;
    /**
     * Last error code from a code request; only the error callback writes it, so a later success
     * leaves it set and every later request keeps going through the picture-code dialog.
     */
    private String errorCode;
    // 输入验证码对话框
    private SmsAuthCodeDialog dialog;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        registerBinding = (FragmentRegisterBinding) binding;
        registerBinding.setBean(new RegisterBean());
        registerBinding.setFragment(this);
        registerBinding.setIsCanRegister(false);
        registerBinding.setIsShowPassword(false);
        registerBinding.tvRegister.setOnClickListener(this);
        registerBinding.tvSendCode.setOnClickListener(this);
        registerBinding.ivShowPassword.setOnClickListener(this);
        registerBinding.llService.setOnClickListener(this);
        registerBinding.ivPhoneClean.setOnClickListener(this);
        registerBinding.tvProtocolName.setText(AppUtils.isLMZT() ? "《术龙策略服务协议》" : "《黑牛策略服务协议》");
        // Runs for 60000 ms with one tick per 1000 ms, so for example 45000 ms left shows
        // "45s后可重发" in grey until onFinish restores the blue send label.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canSendCode = false;
                registerBinding.tvSendCode.setText((millisUntilFinished / 1000) + "s后可重发");
                registerBinding.tvSendCode.setTextColor(Color.parseColor("#9aa3ae"));
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                registerBinding.tvSendCode.setText("获取验证码");
                registerBinding.tvSendCode.setTextColor(Color.parseColor("#3483eb"));
            }
        };
    }

    /**
     * Recomputes isCanRegister from the bean: the first failing check sets it false, and only a
     * valid phone, a non-empty code and a password passing the pattern set it true.
     */
    public void afterTextChanged() {
        RegisterBean bean = registerBinding.getBean();
        if (TextUtils.isEmpty(bean.mobilePhone)) {
            registerBinding.setIsCanRegister(false);
        } else if (!RegexUtils.isMobileExact(bean.mobilePhone)) {
            registerBinding.setIsCanRegister(false);
        } else if (TextUtils.isEmpty(bean.verificationCode)) {
            registerBinding.setIsCanRegister(false);
        } else if (TextUtils.isEmpty(bean.password)) {
            registerBinding.setIsCanRegister(false);
        } else if (!RegexUtils.isMatch("^(?=.{6,16}$)[0-9a-zA-Z]*(\\d[a-zA-Z]|[a-zA-Z]\\d)[0-9a-zA-Z]*|[0-9]{6,16}|[a-zA-Z]{6,16}$", registerBinding.getBean().password)) {
            registerBinding.setIsCanRegister(false);
        } else {
            registerBinding.setIsCanRegister(true);
        }
        // Runs on every call while the number is valid, not only when validity first changes.
        if (RegexUtils.isMobileExact(bean.mobilePhone)) {
            ReportUtils.touristReport(bean.mobilePhone);
        }
        registerBinding.ivPhoneClean.setVisibility(TextUtils.isEmpty(bean.mobilePhone) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.ivShowPassword:
                registerBinding.setIsShowPassword(!registerBinding.getIsShowPassword());
                if (registerBinding.getIsShowPassword()) {
                    registerBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    registerBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the transformation change.
                registerBinding.etPassword.setSelection(registerBinding.etPassword.getText().toString().length());
                break;
            case R.id.tvSendCode:
                BaiduUtils.onEvent("Click_for_code", "点击获取验证码");
                sendCode();
                break;
            case R.id.tvRegister:
                BaiduUtils.onEvent("Signupbutton", "注册按钮");
                if (registerBinding.getIsCanRegister()) {
                    mPresenter.registry(registerBinding.getBean());
                } else {
                    // The button still accepts taps when the form is invalid, so CheckUtils is
                    // given all three fields to explain what is wrong.
                    CheckUtils.displayErrorMessage(registerBinding.getBean().mobilePhone, registerBinding.getBean().password, registerBinding.getBean().verificationCode);
                }
                break;
            case R.id.llService:
                ActivityJumpUtils.toWebViewActivity("服务协议", Constants.Url.SERVICE_PROTOCOL_URL);
                break;
            case R.id.ivPhoneClean:
                registerBinding.etPhone.setText("");
                break;
            // This click comes from the dialog's confirm button, because showCodeDialog registers
            // this fragment as its listener; the typed picture code goes out with the phone
            // number.
            case R.id.tvMakeSure:
                dialog.dismiss();
                mPresenter.getVerificationCode(registerBinding.getBean().mobilePhone, dialog.getSms());
                break;
        }
    }

    /**
     * An invalid number only shows a toast, and a valid one does nothing while the countdown is
     * running.
     */
    private void sendCode() {
        if (RegexUtils.isMobileExact(registerBinding.getBean().mobilePhone)) {
            if (canSendCode) {
                if (TextUtils.equals(errorCode, "200001")) {
                    showCodeDialog();
                } else {
                    mPresenter.getVerificationCode(registerBinding.getBean().mobilePhone, "");
                }
            }
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    private void showCodeDialog() {
        dialog = new SmsAuthCodeDialog();
        Bundle bundle = new Bundle();
        // The dialog loads this address as an image, with the phone number as the query parameter.
        bundle.putString(SmsAuthCodeDialog.URL, Constants.BASE_URL + "account/smsAuthCode?mobile=" + registerBinding.getBean().mobilePhone);
        dialog.setArguments(bundle);
        dialog.setClickListener(this);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Stopping the timer keeps ticks from writing to a binding whose view is gone, and resetting
     * the flag lets a recreated view send again.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        canSendCode = true;
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public String getPageName() {
        return "注册";
    }

    /**
     * UserManager already holds the new user, because the presenter stores it just before this
     * call; a failure such as a missing activity after detach is caught and printed.
     */
    @Override
    public void registrySuccess() {
        try {
            BaiduUtils.onForgePage(getContext(), "注册成功");
            Map<String, String> map = new HashMap<>();
            map.put("userid", UserManager.getUserBean().userId);
            MobclickAgent.onEvent(getContext(), "__register", map);
            getActivity().finish();
            ToastUtils.showShort("登录成功");
            EventUtils.sendRegisterSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The code is stored first so sendCode knows whether later requests need the picture-code
     * dialog.
     */
    @Override
    public void sendVerificationCodeError(String errorCode) {
        this.errorCode = errorCode;
        if (TextUtils.equals(errorCode, "200001")) {
            showCodeDialog();
        } else if (TextUtils.equals(errorCode, "200006")) {
            ToastUtils.showShort("您已注册，请直接登录即可");
            // After 2000 ms the host's tab layout moves to tab index 1; the null check covers the
            // fragment having been detached during the delay.
            MyApplication.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        ((SlidingTabLayout) activity.findViewById(R.id.stl)).setCurrentTab(1);
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void sendVerificationCodeSuccess() {
        // The countdown starts only after the server accepts the request, so a failed request
        // leaves the send button usable.
        timer.start();
    }
}
