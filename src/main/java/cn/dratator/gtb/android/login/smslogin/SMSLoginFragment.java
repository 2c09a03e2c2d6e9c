/*
 * Runs the first step of SMS login. It takes a phone number, prefilled from an earlier session
 * when one was saved, enables the login button when the number passes the check, and requests a
 * login code. A successful request opens SmsLoginTwoActivity. An error code of 200001 is kept, so
 * this request and later ones go through an SMS check dialog whose confirm click returns to
 * handleClick. The screen also links to account login and registration.
 */
package cn.dratator.gtb.android.login.smslogin;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentSmsLoginBinding;
import cn.dratator.gtb.android.login.accountlogin.AccountLoginActivity;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.login.smslogintwo.SmsLoginTwoActivity;
import cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity;
import cn.dratator.gtb.android.utils.DialogUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public class SMSLoginFragment extends MVPBaseFragment<SMSLoginPresenter> implements SMSLoginContract.View {
    private FragmentSmsLoginBinding binding;
    private SmsAuthCodeDialog dialog;
    private String errorCode;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentSmsLoginBinding) binding;
        this.binding.setFragment(this);
        this.binding.setIsCanNext(false);
        // A phone saved under KEY_PHONE by an earlier login is restored and enabled without
        // rerunning the check, and its user image is requested.
        String phone = SPUtils.getInstance().getString("KEY_PHONE");
        if (!TextUtils.isEmpty(phone)) {
            this.binding.setPhone(phone);
            this.binding.setIsCanNext(true);
            mPresenter.getUserImg(this.binding.getPhone());
            this.binding.ivPhoneClean.setVisibility(TextUtils.isEmpty(this.binding.getPhone()) ? View.GONE : View.VISIBLE);
        }
        this.binding.tvLogin.setOnClickListener(this);
        this.binding.tvRegister.setOnClickListener(this);
        this.binding.tvAccountLogin.setOnClickListener(this);
        this.binding.ivPhoneClean.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sms_login;
    }

    public void afterTextChanged() {
        binding.ivPhoneClean.setVisibility(TextUtils.isEmpty(this.binding.getPhone()) ? View.GONE : View.VISIBLE);
        // A number that fails the mobile check is still accepted when it contains "110", so "5110"
        // enables the button; each accepted change also requests the user image.
        if (!RegexUtils.isMobileExact(this.binding.getPhone()) && !this.binding.getPhone().contains("110")) {
            this.binding.setIsCanNext(false);
        } else {
            this.binding.setIsCanNext(true);
            mPresenter.getUserImg(this.binding.getPhone());
        }
    }

    @Override
    protected void handleClick(android.view.View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.tvLogin:
                if (binding.getIsCanNext()) {
                    // The phone is saved before the send, so it is prefilled next time even if the
                    // request then fails.
                    SPUtils.getInstance().put("KEY_PHONE", binding.getPhone());
                    sendCode();
                }
                break;
            case R.id.tvAccountLogin:
                ActivityUtils.startActivity(AccountLoginActivity.class);
                // Finishing the host activity means back does not return to SMS login.
                getActivity().finish();
                break;
            case R.id.tvRegister:
                ActivityUtils.startActivity(SmsRegisterOneActivity.class);
                break;
            case R.id.ivPhoneClean:
                binding.etPhone.setText("");
                binding.ivPhoneClean.setVisibility(android.view.View.GONE);
                break;
            // Confirm click from the SMS check dialog that showSmsCheckDialog stored in dialog;
            // closes it and sends the phone with the entered code.
            case R.id.tvMakeSure:
                dialog.dismiss();
                mPresenter.getSmsCode(binding.getPhone(),dialog.getSms());
                break;
        }
    }

    private void sendCode() {
        // Repeats the phone rule from afterTextChanged so that a number failing it gets the toast.
        if (!RegexUtils.isMobileExact(binding.getPhone()) && !binding.getPhone().contains("110")) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (binding.getIsCanNext()) {
            // After a 200001, the check dialog opens instead of a direct request with an empty
            // code.
            if (TextUtils.equals(errorCode, "200001")) {
                dialog = DialogUtils.showSmsCheckDialog(binding.getPhone(), this, getFragmentManager());
            } else {
                mPresenter.getSmsCode(binding.getPhone(),"");
            }
        }
    }

    @Override
    public void setUserImg(String imgPath) {

    }

    @Override
    public void getSmsCodeSuccess() {
        // Opens the second step without finishing this fragment's activity.
        ActivityUtils.startActivity(SmsLoginTwoActivity.class);
    }

    @Override
    public void getSmsCodeError(String code) {
        // Stored for sendCode; a 200001 also opens the check dialog at once.
        this.errorCode=code;
        if (TextUtils.equals(errorCode,"200001")){
            dialog = DialogUtils.showSmsCheckDialog(binding.getPhone(), this, getFragmentManager());
        }
    }
}
