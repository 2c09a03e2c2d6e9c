/*
 * Handles the first step of SMS registration. The next button is enabled only for a phone number
 * that RegexUtils.isMobileExact accepts. A tap on it saves the number under KEY_PHONE and requests
 * a code through SmsRegisterOnePresenter. A successful request opens SmsRegisterTwoActivity; error
 * "200001" is kept in errorCode and switches this and later sends to the check dialog, whose
 * confirm button resends with the dialog text. The back key and the header back button both show
 * LoginFreeVoucherDialog instead of leaving, and a MessageEvent tagged with this class name
 * finishes the page.
 */
package cn.dratator.gtb.android.login.smsregister.smsregisterone;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivitySmsRegisterOneBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.login.register.newregister.NewRegisterActivity;
import cn.dratator.gtb.android.login.smsregister.smsregistertwo.SmsRegisterTwoActivity;
import cn.dratator.gtb.android.main.coupon.LoginFreeVoucherDialog;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.DialogUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;

/**
 * 验证码注册第一步
 */

public class SmsRegisterOneActivity extends MVPBaseActivity<SmsRegisterOnePresenter> implements SmsRegisterOneContract.View {
    private ActivitySmsRegisterOneBinding binding;

    /**
     * Holds the last error code; sendCode checks it before each request.
     */
    private String errorCode;

    /**
     * Assigned whenever the check dialog is shown; the tvMakeSure branch needs it set.
     */
    private SmsAuthCodeDialog dialog;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivitySmsRegisterOneBinding) binding;
        this.binding.setActivity(this);
        //点击事件
        this.binding.head.menuBack.setOnClickListener(this);
        this.binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        this.binding.head.menuRightIv.setVisibility(View.VISIBLE);
        this.binding.head.menuRightIv.setOnClickListener(this);

        this.binding.llService.setOnClickListener(this);
        this.binding.tvAccountRegister.setOnClickListener(this);
        this.binding.tvNext.setOnClickListener(this);

        this.binding.setIsCanNext(false);
    }


    /**
     * Re-checks the whole field on each change, so editing a valid number into an invalid one
     * disables next again.
     */
    public void afterTextChanged() {
        if (RegexUtils.isMobileExact(binding.getPhone())) {
            this.binding.setIsCanNext(true);
        } else {
            this.binding.setIsCanNext(false);
        }
    }

    /**
     * 点击事件
     */
    @Override
    protected void handleClick(View view) {

        switch (view.getId()) {

            //返回键
            case R.id.menu_back:
                // Routes to the overridden onBackPressed, so the header back button also shows the
                // voucher dialog.
                onBackPressed();
                break;
            //服务协议跳转
            case R.id.llService:
                ActivityJumpUtils.toWebViewActivity("服务协议", Constants.Url.SERVICE_PROTOCOL_URL);
                break;
            //账号密码注册页面跳转
            case R.id.tvAccountRegister:
                // Finishing right after the start keeps this page from staying under
                // NewRegisterActivity.
                ActivityUtils.startActivity(NewRegisterActivity.class);
                finish();
                break;
            //下一步
            case R.id.tvNext:
                if (binding.getIsCanNext()) {
                    //保存手机号
                    SPUtils.getInstance().put("KEY_PHONE", binding.getPhone());
                    sendCode();
                }
                break;
            case R.id.menu_right_iv:
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.tvMakeSure:
                dialog.dismiss();
                // Uses the phone field's current text, not the saved KEY_PHONE value.
                mPresenter.getVerificationCode(binding.getPhone(), dialog.getSms());
                break;
            default:
                break;
        }

    }

    /**
     * 收到本页面的关闭事件时结束页面
     */
    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        // Events with any other tag still reach the base class through super but do not close this
        // page.
        if (TextUtils.equals(event.tag, SmsRegisterOneActivity.class.getSimpleName())) {
            finish();
        }
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        // The phone is rechecked here, and a toast is shown for an invalid number, although
        // handleClick already required isCanNext.
        if (RegexUtils.isMobileExact(binding.getPhone())) {
            if (binding.getIsCanNext()) {
                if (TextUtils.equals(errorCode, "200001")) {
                    dialog = DialogUtils.showSmsCheckDialog(binding.getPhone(), this, getSupportFragmentManager());
                } else {
                    mPresenter.getVerificationCode(binding.getPhone(), "");
                }
            }
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    /**
     * 获取验证码错误
     */
    @Override
    public void sendVerificationCodeError(String errorCode) {
        this.errorCode = errorCode;
        // Only "200001" opens the dialog; other codes are stored and shown through the presenter's
        // toast.
        if (TextUtils.equals(errorCode, "200001")) {
            dialog = DialogUtils.showSmsCheckDialog(binding.getPhone(), this, getSupportFragmentManager());
        }
    }

    /**
     * 获取验证码成功
     */
    @Override
    public void sendVerificationCodeSuccess() {
        // This page stays open under the second step; it closes only through tvAccountRegister or
        // a matching MessageEvent.
        ActivityUtils.startActivity(SmsRegisterTwoActivity.class);
    }


    private void showDialog() {
        // A new dialog instance is created on each call and shown with an empty tag.
        new LoginFreeVoucherDialog().show(getSupportFragmentManager(), "");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes this page by itself.
        showDialog();
    }

    /**
     * 设置layout
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_register_one;
    }
}
