/*
 * Drives a phone-number registration screen, with sign-up split between this activity, which
 * handles input and clicks, and NewRegisterPresenter, which makes the network calls and reports
 * back through the NewRegisterContract.View callbacks. The bound RegisterBean holds phone, code
 * and password, and afterTextChanged turns them into the isCanRegister flag. Asking for a code
 * either calls the presenter directly or, after error 200001, first opens an SmsAuthCodeDialog
 * whose confirm button comes back through handleClick. A successful code request starts a
 * 60-second timer that blocks resending until it finishes.
 */
package cn.dratator.gtb.android.login.register.newregister;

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
import cn.dratator.gtb.android.databinding.ActivityNewRegisterBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.register.RegisterBean;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity;
import cn.dratator.gtb.android.main.coupon.LoginFreeVoucherDialog;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.CheckUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.ReportUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class NewRegisterActivity extends MVPBaseActivity<NewRegisterPresenter> implements NewRegisterContract.View {

    /**
     * Created in initBinding and started only from sendVerificationCodeSuccess, so one countdown
     * exists per activity.
     */
    private CountDownTimer timer;
    /**
     * Cleared on each tick and set again on finish, so sendCode ignores taps while the countdown
     * runs.
     */
    private boolean canSendCode = true;
    private ActivityNewRegisterBinding registerBinding;

    /**
     * Last error code from a code request; it stays until another error replaces it, so once it is
     * 200001 every later send goes through the dialog.
     */
    private String errorCode;
    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        registerBinding = (ActivityNewRegisterBinding) viewDataBinding;

        registerBinding.head.menuBack.setOnClickListener(this);
        registerBinding.head.menuBack.setOnClickListener(this);
        registerBinding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        registerBinding.head.menuRightIv.setVisibility(View.VISIBLE);
        registerBinding.head.menuRightIv.setOnClickListener(this);
        registerBinding.setBean(new RegisterBean());
        registerBinding.setActivity(this);
        registerBinding.setIsCanRegister(false);
        registerBinding.setIsShowPassword(false);
        registerBinding.tvRegister.setOnClickListener(this);
        registerBinding.tvSendCode.setOnClickListener(this);
        registerBinding.ivShowPassword.setOnClickListener(this);
        registerBinding.llService.setOnClickListener(this);
        registerBinding.ivPhoneClean.setOnClickListener(this);
        registerBinding.tvPhoneRegister.setOnClickListener(this);

        // Ticks every second for 60 seconds, and the label shows whole seconds left, e.g. 42000 ms
        // left gives "42s后可重发".
        timer = new CountDownTimer(60000, 1000) {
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
     * Recomputes isCanRegister from the bean on each call, checking in order: phone present, phone
     * a valid mobile number, code present, password present, password matches the pattern.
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
        } else if (!RegexUtils.isMatch("^(?=.{6,16}$)[0-9a-zA-Z]*(\\d[a-zA-Z]|[a-zA-Z]\\d)[0-9a-zA-Z]*|[0-9]{6,16}|[a-zA-Z]{6,16}$",registerBinding.getBean().password)) {
            registerBinding.setIsCanRegister(false);
        } else {
            registerBinding.setIsCanRegister(true);
        }
        // Runs on every call while the phone is valid, so each edit after that reports the number
        // again.
        if(RegexUtils.isMobileExact(bean.mobilePhone)){
            ReportUtils.touristReport(bean.mobilePhone);
        }
        registerBinding.ivPhoneClean.setVisibility(TextUtils.isEmpty(bean.mobilePhone) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_register;
    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.menu_back:
                onBackPressed();
                break;
            case R.id.tvSendCode://发送验证码
                BaiduUtils.onEvent("Click_for_code", "点击获取验证码");
                sendCode();
                break;
            case R.id.tvRegister ://点击注册
                BaiduUtils.onEvent("Signupbutton", "注册按钮");
                // When the form is not complete, the register tap does not reach the presenter and
                // only shows the validation message built from the three fields.
                if (registerBinding.getIsCanRegister()){
                    mPresenter.registry(registerBinding.getBean());
                }else {
                    CheckUtils.displayErrorMessage(registerBinding.getBean().mobilePhone,registerBinding.getBean().password,registerBinding.getBean().verificationCode);
                }
                break;

            case R.id.ivShowPassword://是否显示/隐藏密码
                registerBinding.setIsShowPassword(!registerBinding.getIsShowPassword());
                if (registerBinding.getIsShowPassword()) {
                    registerBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    registerBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the end, because swapping the transformation method would
                // otherwise move it.
                registerBinding.etPassword.setSelection(registerBinding.etPassword.getText().toString().length());
                break;

            case R.id.llService://服务协议
                ActivityJumpUtils.toWebViewActivity("服务协议", Constants.Url.SERVICE_PROTOCOL_URL);
                break;
            case R.id.menu_right_iv:
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.ivPhoneClean:
                registerBinding.etPhone.setText("");
                break;
            // Comes from the SmsAuthCodeDialog, since showCodeDialog sets this activity as its
            // click listener, and resends the code request with the text typed into the dialog as
            // the auth code.
            case R.id.tvMakeSure:
                dialog.dismiss();
                mPresenter.getVerificationCode(registerBinding.getBean().mobilePhone, dialog.getSms());
                break;
            case R.id.tvPhoneRegister:
                ActivityUtils.startActivity(SmsRegisterOneActivity.class);
                finish();
                break;
        }
    }

    /**
     * An invalid phone shows a toast; a valid phone while the countdown runs does nothing;
     * otherwise error 200001 leads to the dialog and anything else asks for a code with an empty
     * auth code.
     */
    private void sendCode(){
        if (RegexUtils.isMobileExact(registerBinding.getBean().mobilePhone)) {
            if (canSendCode) {
                if (TextUtils.equals(errorCode, "200001")){
                    showCodeDialog();
                }else {
                    mPresenter.getVerificationCode(registerBinding.getBean().mobilePhone, "");
                }

            }
        }else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    /**
     * Replaced on each showCodeDialog call; the tvMakeSure branch reads the latest instance.
     */
    private SmsAuthCodeDialog dialog;
    private void showCodeDialog(){
        dialog = new SmsAuthCodeDialog();
        Bundle bundle = new Bundle();
        // The dialog receives its URL through the "URL" argument, with the current phone number
        // appended as the mobile query value.
        bundle.putString("URL",Constants.BASE_URL + "account/smsAuthCode?mobile=" + registerBinding.getBean().mobilePhone);
        dialog.setArguments(bundle);
        dialog.setClickListener(this);
        dialog.show(getSupportFragmentManager(),"");
    }

    @Override
    public String getPageName() {
        return "注册";
    }

    @Override
    public void registrySuccess() {
        try {
            BaiduUtils.onForgePage(getContext(), "注册成功");
            Map<String, String> extra = new HashMap<>();
            extra.put("userid", UserManager.getUserBean().userId);
            MobclickAgent.onEvent(getContext(), "__register", extra);

            finish();
            ToastUtils.showShort("登录成功");
            EventUtils.sendRegisterSuccess();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void sendVerificationCodeError(String errorCode) {
        // Stored before branching so the next sendCode can go straight to the dialog; codes other
        // than 200001 and 200006 only get the presenter's toast.
        this.errorCode = errorCode;
        if (TextUtils.equals(errorCode,"200001")){
            showCodeDialog();
        }else if (TextUtils.equals(errorCode,"200006")){
            ToastUtils.showShort("您已注册，请直接登录即可");
        }
    }
    private void showDialog(){
        new LoginFreeVoucherDialog().show(getSupportFragmentManager(),"");
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    @Override
    public void sendVerificationCodeSuccess() {
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the binding after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
