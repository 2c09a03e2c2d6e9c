/*
 * Register-by-SMS popup. The user types phone, code and password into a bound RegisterBean,
 * requests an SMS code, then registers. afterTextChanged recomputes canRegister from the bean, and
 * a 60 s countdown locks the send button, starting only after the server accepts a code request.
 * After a code request fails with "200001", that code is kept in errorCode and later sends open
 * SmsAuthCodeDialog; its confirm button comes back here as tvMakeSure and retries with the entered
 * value. A successful registration stores the returned user, reports it and closes the dialog.
 */
package cn.dratator.gtb.android.main.coupon;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogFreeVoucherRegisterBinding;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.login.register.RegisterBean;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.CheckUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.ReportUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class FreeVoucherRegisterDialog extends BaseFragmentDialog implements View.OnClickListener {
    private DialogFreeVoucherRegisterBinding registerBinding;
    private SmsAuthCodeDialog dialog;
    private CountDownTimer timer;
    private boolean canSendCode = true;
    private boolean canRegister = false;
    private String errorCode;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_free_voucher_register;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        getDialog().getWindow().setWindowAnimations(R.style.dialog_zoom);
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.9));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each bind installs a new RegisterBean and this fragment in the binding, with the
        // password hidden at first.
        registerBinding = (DialogFreeVoucherRegisterBinding) binding;
        registerBinding.setBean(new RegisterBean());
        registerBinding.setFragment(this);
        registerBinding.setIsShowPassword(false);
        registerBinding.tvRegister.setOnClickListener(this);
        registerBinding.tvSendCode.setOnClickListener(this);
        registerBinding.ivShowPassword.setOnClickListener(this);
        registerBinding.llService.setOnClickListener(this);
        registerBinding.ivClose.setOnClickListener(this);

        // 60000 ms with 1000 ms ticks shows 60s后可重发 and counts down by one each second.
        // canSendCode stays false until onFinish restores it along with the button label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canSendCode = false;
                registerBinding.tvSendCode.setText(millisUntilFinished / 1000 + "s后可重发");
                registerBinding.tvSendCode.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                registerBinding.tvSendCode.setText("获取验证码");
                registerBinding.tvSendCode.setTextColor(Color.parseColor("#ffffff"));
            }
        };
    }

    /**
     * Checks in order for an empty phone, a phone failing isMobileExact, an empty code, an empty
     * password, then the password pattern. Only passing all five sets canRegister to true.
     */
    public void afterTextChanged() {
        RegisterBean bean = registerBinding.getBean();
        if (TextUtils.isEmpty(bean.mobilePhone))
            canRegister = false;
        else if (!RegexUtils.isMobileExact(bean.mobilePhone))
            canRegister = false;
        else if (TextUtils.isEmpty(bean.verificationCode))
            canRegister = false;
        else if (TextUtils.isEmpty(bean.password))
            canRegister = false;
        else if (!RegexUtils.isMatch("^[0-9a-zA-Z]*(\\d[a-zA-Z]|[a-zA-Z]\\d)[0-9a-zA-Z]*|[0-9]{6,16}|[a-zA-Z]{6,16}$", registerBinding.getBean().password))
            canRegister = false;
        else
            canRegister = true;
        // The report is sent on each call whose phone is a valid mobile number, whatever the
        // outcome above, so repeated edits with a valid phone report it each time.
        if (RegexUtils.isMobileExact(bean.mobilePhone))
            ReportUtils.touristReport(bean.mobilePhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivShowPassword:
                // Flips the bound flag, then picks the transformation from the new value: true
                // shows plain text and false masks it.
                registerBinding.setIsShowPassword(!registerBinding.getIsShowPassword());
                if (registerBinding.getIsShowPassword())
                    registerBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    registerBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                registerBinding.etPassword.setSelection(registerBinding.etPassword.getText().toString().length());
                break;
            case R.id.llService:
                BaiduUtils.onEvent("registration_service", "弹窗注册_服务协议");
                ActivityJumpUtils.toWebViewActivity("服务协议", Constants.Url.SERVICE_PROTOCOL_URL);
                break;
            case R.id.tvSendCode:
                BaiduUtils.onEvent("registration_Get", "弹窗注册_获取验证码");
                sendCode();
                break;
            case R.id.ivPhoneClean:
                registerBinding.etPhone.setText("");
                break;
            case R.id.tvRegister:
                BaiduUtils.onEvent("registration_use", "弹窗注册_马上使用");
                // canRegister reflects only the last afterTextChanged call. When it is false, no
                // request is sent and CheckUtils.displayErrorMessage is given the three fields
                // instead.
                if (canRegister)
                    registry(registerBinding.getBean());
                else
                    CheckUtils.displayErrorMessage(registerBinding.getBean().mobilePhone, registerBinding.getBean().password, registerBinding.getBean().verificationCode);
                break;
            // tvMakeSure arrives from SmsAuthCodeDialog, which has this fragment as its click
            // listener. Its typed value is sent as the second argument of the code request.
            case R.id.tvMakeSure:
                dialog.dismiss();
                getVerificationCode(registerBinding.getBean().mobilePhone, dialog.getSms());
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        BaiduUtils.onEvent("registration_close", "弹窗注册_关闭按钮");
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing to a binding whose view is gone. Resetting
        // canSendCode lets a later showing send a code at once.
        if (timer != null)
            timer.cancel();
        canSendCode = true;
        super.onDestroyView();
    }

    //获取验证码
    private void sendCode() {
        // Checks run in order: an invalid phone only shows a toast, a running countdown ignores
        // the tap silently, and otherwise the last error code picks the path.
        if (!RegexUtils.isMobileExact(registerBinding.getBean().mobilePhone))
            ToastUtils.showShort("请输入正确的手机号");
        else if (!canSendCode)
            return;
        else {
            // errorCode is overwritten only by a later failure code. After one "200001", every
            // send goes through the code dialog until a different failure code arrives.
            if (TextUtils.equals(errorCode, "200001"))
                showCodeDialog();
            else
                getVerificationCode(registerBinding.getBean().mobilePhone, "");
        }
    }

    //展示填写验证码的弹窗
    private void showCodeDialog() {
        dialog = new SmsAuthCodeDialog();
        Bundle bundle = new Bundle();
        // The dialog gets a URL built from BASE_URL, the account/smsAuthCode path and the phone
        // number as the mobile query parameter.
        bundle.putString("URL", Constants.BASE_URL + "account/smsAuthCode?mobile=" + registerBinding.getBean().mobilePhone);
        dialog.setArguments(bundle);
        dialog.setClickListener(this);
        dialog.show(getFragmentManager(), "");
    }

    //注册成功
    public void registrySuccess() {
        // Any exception thrown before dismiss is printed and leaves the dialog open.
        try {
            BaiduUtils.onForgePage(getContext(), "注册成功");
            Map<String, String> mapSet = new HashMap<>();
            mapSet.put("userid", UserManager.getUserBean().userId);
            MobclickAgent.onEvent(getContext(), "__register", mapSet);
            ToastUtils.showShort("登录成功");
            EventUtils.sendRegisterSuccess();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送验证码失败
    public void sendVerificationCodeError(String errorCode) {
        // Stores the code before branching so that sendCode can route the next tap. "200006" only
        // shows an already-registered toast.
        this.errorCode = errorCode;
        if (TextUtils.equals(errorCode, "200001"))
            showCodeDialog();
        else if (TextUtils.equals(errorCode, "200006"))
            ToastUtils.showShort("您已注册，请直接登录即可");
    }

    //发送验证码成功
    public void sendVerificationCodeSuccess() {
        // Runs only after a successful code request, so a failed send never locks the button.
        timer.start();
    }

    //获取验证码的请求
    public void getVerificationCode(String mobilePhone, String imgCode) {
        BaiduUtils.onEvent("getverificationcode", "获取验证码");
        ServiceIn serviceIn = RetrofitManager.getInstance().getRetrofit().create(ServiceIn.class);
        // Sends the phone, the code value ("" when none), "1" and the device code. onFailure only
        // logs and shows a toast, while onFailureCode passes the server code to
        // sendVerificationCodeError before showing the message.
        RetrofitManager.getInstance().execute(serviceIn.getVerificationCode(mobilePhone, imgCode, "1", AppUtils.getDeviceUniqueCode()), new HttpCallBack<String>() {
            @Override
            public void onFailure(Throwable error) {
                BaiduUtils.onEvent("Failed_code_request", "获取注册验证码请求失败");
                ToastUtils.showShort("验证码获取失败");
            }

            @Override
            public void onFailureCode(String code, String message) {
                BaiduUtils.onEvent("Failed_get__code", "获取注册验证码返回失败");
                // For "200001" this opens the code dialog at once, and the message toast follows
                // it.
                sendVerificationCodeError(code);
                ToastUtils.showShort(message);
            }

            @Override
            public void onResponse(String response) {
                BaiduUtils.onEvent("Successfullycode", "获取验证码成功");
                sendVerificationCodeSuccess();
                ToastUtils.showShort("验证码发送成功");
            }
        });
    }

    //注册
    public void registry(RegisterBean registerBean) {
        // Sends the phone, the SMS code, the encoded password, "3" and the device code. Both
        // failure callbacks only log and show a toast, leaving the dialog open for another try.
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        // The typed password is sent Base64 encoded, as in RegisterPresenter.
        RetrofitManager.getInstance().execute(serviceIn.smsRegistry(registerBean.mobilePhone, registerBean.verificationCode, EncodeUtils.base64Encode2String(registerBean.password.getBytes()), "3", AppUtils.getDeviceUniqueCode()), new HttpCallBack<UserBean>() {
            @Override
            public void onResponse(UserBean response) {
                BaiduUtils.onEvent("registrationsuccess", "注册成功");
                // dismiss is called inside registrySuccess, so each successful registration logs
                // the close event once.
                // The response is stamped with the entered phone before it is stored, since the
                // voucher request later reads that phone.
                response.phone = registerBean.mobilePhone;
                // The user bean must be stored before registrySuccess runs, because
                // registrySuccess reads userId from UserManager.
                UserManager.setUserBean(response);
                registrySuccess();
            }

            @Override
            public void onFailureCode(String code, String message) {
                BaiduUtils.onEvent("registration_failed", "注册失败");
                ToastUtils.showShort(message);
            }

            @Override
            public void onFailure(Throwable error) {
                BaiduUtils.onEvent("registration_failed", "注册失败");
                ToastUtils.showShort("网络异常，注册失败");
            }
        });
    }

}
