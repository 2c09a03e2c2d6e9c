/*
 * Password-login screen: it restores the last saved phone number, re-checks phone and password to
 * decide whether login is allowed, and routes clicks to login, registration, SMS login, password
 * reset or customer-service chat. The layout's binding variables (phone, password, isCanLogin,
 * isShowPassword) are the state shared between the views and this class. A valid login tap hands
 * phone and password to AccountLoginPresenter, which calls loginSuccess so the activity finishes.
 */
package cn.dratator.gtb.android.login.accountlogin;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityAccountLoginBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.login.reset.ResetActivity;
import cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.CheckUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.uikit.util.JjhUser;

public class AccountLoginActivity extends MVPBaseActivity<AccountLoginPresenter> implements AccountLoginContract.View {

    /**
     * Set once in initBinding, and every other method reads and writes the form through it, so
     * nothing here may run before initBinding.
     */
    private ActivityAccountLoginBinding binding;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityAccountLoginBinding) binding;
        // Exposes this activity to the layout's binding expressions, which is how the layout can
        // reach public methods such as afterTextChanged.
        this.binding.setActivity(this);
        this.binding.head.menuBack.setOnClickListener(this);
        this.binding.head.menuHead.setText("账号密码登录");
        this.binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        this.binding.head.menuRightIv.setVisibility(View.VISIBLE);
        this.binding.head.menuRightIv.setOnClickListener(this);
        this.binding.head.menuBack.setImageResource(R.drawable.icon_login_close);

        // Pre-fills the phone from the value stored under KEY_PHONE, but isCanLogin is still set
        // false below, so a restored number alone does not enable login until afterTextChanged
        // runs.
        String phone = SPUtils.getInstance().getString("KEY_PHONE");
        this.binding.setPhone(phone);
        this.binding.tvLogin.setOnClickListener(this);
        this.binding.tvForgetPassword.setOnClickListener(this);
        this.binding.ivShowPassword.setOnClickListener(this);
        this.binding.setIsCanLogin(false);
        this.binding.setIsShowPassword(false);
        this.binding.ivPhoneClean.setOnClickListener(this);
        this.binding.tvSmsLogin.setOnClickListener(this);
        this.binding.tvRegister.setOnClickListener(this);
        // Picks one of two logo drawables depending on AppUtils.isLMZT().
        if (AppUtils.isLMZT()) {
            this.binding.iv.setImageResource(R.drawable.ic_launcher_slcl);
        } else {
            this.binding.iv.setImageResource(R.drawable.icon_logo_hncl);
        }
    }

    /**
     * Recomputes isCanLogin from scratch on each call: the first failing check (empty phone, phone
     * not matching the exact mobile pattern, empty password, password not matching the regex)
     * leaves login disabled, and login is enabled only when all of them pass. RegexUtils.isMatch
     * requires the whole string to match, so "abc123" passes through the letter-digit branch,
     * "123456" through the 6–16 digits branch, "abcdef" through the 6–16 letters branch, and
     * "12345" fails.
     */
    public void afterTextChanged() {
        String phone = this.binding.getPhone();
        String password = this.binding.getPassword();
        //判断手机
        if (TextUtils.isEmpty(phone)) {
            this.binding.setIsCanLogin(false);
        } else if (!RegexUtils.isMobileExact(phone)) {
            this.binding.setIsCanLogin(false);
        } else if (TextUtils.isEmpty(password)) {
            this.binding.setIsCanLogin(false);
        } else if (!RegexUtils.isMatch("^[0-9a-zA-Z]*(\\d[a-zA-Z]|[a-zA-Z]\\d)[0-9a-zA-Z]*|[0-9]{6,16}|[a-zA-Z]{6,16}$", password)) {
            this.binding.setIsCanLogin(false);
        } else {
            this.binding.setIsCanLogin(true);
        }
        // The clear-phone icon shows only while the phone field has text.
        this.binding.ivPhoneClean.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void handleClick(View v) {
        // The base class handles the click first, and then the id switch below runs.
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.menu_right_iv:
                // Opens customer-service chat by requesting an IM id for the current passport id.
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.tvRegister:
                ActivityUtils.startActivity(SmsRegisterOneActivity.class);
                // Finishing here means back navigation from registration skips this screen, and
                // the same holds for the SMS-login branch below.
                finish();
                break;
            case R.id.ivPhoneClean:
                this.binding.etPhone.setText("");
                break;
            case R.id.tvSmsLogin:
                Bundle b = new Bundle();
                // Passes TYPE=TYPE_SMS to NewLoginActivity as the extra it starts with.
                b.putString("TYPE", "TYPE_SMS");
                ActivityUtils.startActivity(b, NewLoginActivity.class);
                finish();
                break;
            case R.id.ivShowPassword:
                // The flag is flipped first and then read back, so the transformation matches the
                // new state: true shows plain text and false masks it.
                this.binding.setIsShowPassword(!this.binding.getIsShowPassword());
                if (this.binding.getIsShowPassword()) {
                    this.binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method moves the cursor, so it is put back at the
                // end of the password.
                binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
                break;
            case R.id.tvForgetPassword:
                BaiduUtils.onEvent("Forgotpassword", "忘记密码");
                ActivityUtils.startActivity(ResetActivity.class);
                break;
            case R.id.tvLogin:
                BaiduUtils.onEvent("Theloginbutton", "登录按钮");
                // An invalid form never reaches the server, and CheckUtils.displayErrorMessage
                // gets the raw phone and password to report what is wrong.
                if (binding.getIsCanLogin()) {
                    mPresenter.login(binding.getPhone(), binding.getPassword());
                } else {
                    CheckUtils.displayErrorMessage(binding.getPhone(), binding.getPassword());
                }
                break;
        }
    }

    @Override
    public void loginSuccess() {
        // Reached only after the presenter has stored the user, so closing here leaves the
        // logged-in state in place.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    public String getPageName() {
        return "登录";
    }
}
