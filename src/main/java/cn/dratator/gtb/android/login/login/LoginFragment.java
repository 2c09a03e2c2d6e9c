/*
 * Password-login fragment that keeps the same rules as AccountLoginActivity. The saved phone is
 * pre-filled, each text change re-checks phone and password to set isCanLogin, and the login tap
 * either calls LoginPresenter or shows validation errors. Unlike the activity, it also has a clear
 * icon for the password, and on success it finishes its host activity.
 */
package cn.dratator.gtb.android.login.login;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentLoginBinding;
import cn.dratator.gtb.android.login.reset.ResetActivity;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.CheckUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;

public class LoginFragment extends MVPBaseFragment<LoginPresenter> implements LoginContract.View {

    /**
     * Assigned in initBinding, which must run before afterTextChanged or any click can use the
     * form.
     */
    private FragmentLoginBinding loginBinding;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        loginBinding = (FragmentLoginBinding) binding;
        // Makes this fragment available to the layout's binding expressions, through which
        // afterTextChanged can be reached.
        loginBinding.setFragment(this);
        String phone = SPUtils.getInstance().getString("KEY_PHONE");
        loginBinding.setPhone(phone);
        loginBinding.tvLogin.setOnClickListener(this);
        loginBinding.tvForgetPassword.setOnClickListener(this);
        loginBinding.ivShowPassword.setOnClickListener(this);
        // Starts disabled even when a phone is restored, and only afterTextChanged can enable
        // login.
        loginBinding.setIsCanLogin(false);
        loginBinding.setIsShowPassword(false);
        loginBinding.ivPhoneClean.setOnClickListener(this);
        loginBinding.ivPasswordClean.setOnClickListener(this);
    }

    /**
     * Runs the same checks in the same order as the activity, and the first failing one wins, so a
     * valid phone with password "12345" still disables login. Each clear icon is shown only while
     * its own field has text.
     */
    public void afterTextChanged() {
        String phone = loginBinding.getPhone();
        String password = loginBinding.getPassword();
        //判断手机
        if (TextUtils.isEmpty(phone)) {
            loginBinding.setIsCanLogin(false);
        } else if (!RegexUtils.isMobileExact(phone)) {
            loginBinding.setIsCanLogin(false);
        } else if (TextUtils.isEmpty(password)) {
            loginBinding.setIsCanLogin(false);
        } else if (!RegexUtils.isMatch("^[0-9a-zA-Z]*(\\d[a-zA-Z]|[a-zA-Z]\\d)[0-9a-zA-Z]*|[0-9]{6,16}|[a-zA-Z]{6,16}$", password)) {
            loginBinding.setIsCanLogin(false);
        } else {
            loginBinding.setIsCanLogin(true);
        }
        loginBinding.ivPhoneClean.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        loginBinding.ivPasswordClean.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.ivPhoneClean:
                loginBinding.etPhone.setText("");
                break;
            case R.id.ivPasswordClean:
                loginBinding.etPassword.setText("");
                break;
            case R.id.ivShowPassword:
                // The flag is flipped and then read back, so true applies plain text and false
                // applies masking.
                loginBinding.setIsShowPassword(!loginBinding.getIsShowPassword());
                if (loginBinding.getIsShowPassword()) {
                    loginBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    loginBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The transformation swap moves the cursor, so it is returned to the end of the
                // password.
                loginBinding.etPassword.setSelection(loginBinding.etPassword.getText().toString().length());
                break;
            case R.id.tvForgetPassword:
                BaiduUtils.onEvent("Forgotpassword", "忘记密码");
                ActivityUtils.startActivity(ResetActivity.class);
                break;
            case R.id.tvLogin:
                BaiduUtils.onEvent("Theloginbutton", "登录按钮");
                // Only a form that passed validation is sent, and otherwise CheckUtils reports the
                // problem without a request.
                if (loginBinding.getIsCanLogin()) {
                    mPresenter.login(loginBinding.getPhone(), loginBinding.getPassword());
                } else {
                    CheckUtils.displayErrorMessage(loginBinding.getPhone(), loginBinding.getPassword());
                }
                break;
        }
    }

    @Override
    public void loginSuccess() {
        // Finishes the hosting activity, not just this fragment, once the presenter has stored the
        // user.
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public String getPageName() {
        return "登录";
    }
}
