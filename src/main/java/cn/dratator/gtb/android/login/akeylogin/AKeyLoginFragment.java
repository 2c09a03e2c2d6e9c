/*
 * One-tap login fragment: it shows the masked phone number held in NewLoginActivity.phoneNumber
 * and a stored avatar, and on the login tap asks AKeyLoginPresenter to log in with that same
 * number. Success finishes the host activity.
 */
package cn.dratator.gtb.android.login.akeylogin;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentAKeyLoginBinding;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.utils.StringUtils;

import com.blankj.utilcode.util.SPUtils;

public class AKeyLoginFragment extends MVPBaseFragment<AKeyLoginPresenter> implements AKeyLoginContract.View {

    @Override
    protected void initBinding(ViewDataBinding binding) {
        FragmentAKeyLoginBinding loginBinding = (FragmentAKeyLoginBinding) binding;
        // The static NewLoginActivity.phoneNumber is both displayed here and sent on login, so
        // both use whatever value it holds at that moment.
        loginBinding.tvName.setText(StringUtils.hintPhone(NewLoginActivity.phoneNumber));
        loginBinding.tvLogin.setOnClickListener(this);
        loginBinding.tvOtherLogin.setOnClickListener(this);

        String headUrl = SPUtils.getInstance().getString("KEY_HEAD_URL");
        // A missing or empty KEY_HEAD_URL leaves the layout's headUrl unset.
        if (!TextUtils.isEmpty(headUrl)) {
            loginBinding.setHeadUrl(headUrl);
        }
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        // tvOtherLogin has a listener but no case here, so its clicks are handled only by
        // super.handleClick.
        switch (v.getId()) {
            case R.id.tvLogin:
                mPresenter.keyLogin(NewLoginActivity.phoneNumber);
                break;
        }
    }

    @Override
    public void keyLoginSuccess() {
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_a_key_login;
    }
}
