/*
 * Runs the form that adds a bank card and can continue into a payment afterwards. The data-bound
 * AddBankCardBean holds the card number, name, ID number, SMS code and the phone number from the
 * logged-in user. afterTextChanged gates the commit button, and the code button asks the presenter
 * for an SMS code. After error 200001 that request first goes through SmsAuthCodeDialog, and a
 * 60-second timer blocks resending. After a successful commit, a non-empty MONEY extra leads to a
 * pay order for MobileSecurePayer, whose result comes back through mllHandler. Without it, an
 * EventBus message tagged for BankCardActivity is posted and the screen closes.
 */
package cn.dratator.gtb.android.mine.addbankcard;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.ActivityAddBankCardBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.mine.bankcard.BankCardActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeSuccessDialog;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.StringUtils;
import cn.dratator.gtb.android.utils.llpay.BaseHelper;
import cn.dratator.gtb.android.utils.llpay.MobileSecurePayer;
import cn.dratator.gtb.android.utils.llpay.PayOrder;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddBankCardActivity extends MVPBaseActivity<AddBankCardPresenter> implements AddBankCardContract.View {
    /**
     * Intent extra key for the amount. When it is non-empty, commitSuccess continues to payment
     * instead of closing.
     */
    public static final String MONEY = "MONEY";
    private ActivityAddBankCardBinding binding;
    /**
     * Set false by the timer's ticks and true by its finish. sendCode ignores clicks while it is
     * false.
     */
    private boolean canSendCode = true;
    private AddBankCardBean cardBean;
    private CountDownTimer timer;

    /**
     * Set only by showCodeDialog. The tvMakeSure click reads the code typed into it.
     */
    private SmsAuthCodeDialog dialog;
    /**
     * Written only by sendVerificationCodeError and never cleared. Once it holds 200001, every
     * later send goes through the dialog.
     */
    private String errorCode;
    private String money;

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        binding = (ActivityAddBankCardBinding) viewDataBinding;
        money = getIntent().getStringExtra(MONEY);
        cardBean = new AddBankCardBean();
        // The phone comes from the user profile, not from typing. phoneShow is the
        // StringUtils.hintPhone form used for display.
        cardBean.phone = UserManager.getUserBean().phone;
        cardBean.phoneShow = StringUtils.hintPhone(cardBean.phone);

        binding.setBean(cardBean);
        // Commit starts disabled until afterTextChanged finds every required field filled in.
        binding.setIsCanCommit(false);
        binding.setActivity(this);

        binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        binding.head.menuRightIv.setOnClickListener(this);
        binding.head.menuRightIv.setVisibility(View.VISIBLE);

        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuHead.setText("添加银行卡");

        binding.tvSendCode.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
        binding.textviewXHCX.setOnClickListener(this);

        // Runs 60000 ms with 1000 ms ticks. The label uses integer division, so 59400 ms remaining
        // shows "59s".
        timer = new CountDownTimer(60000, 1000) {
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
    }

    private void sendCode() {
        // A phone failing RegexUtils.isMobileExact only produces a toast. A valid phone clicked
        // during the countdown does nothing.
        if (RegexUtils.isMobileExact(cardBean.phone)) {
            if (canSendCode) {
                // after error 200001 the auth code dialog has to be passed first
                if (TextUtils.equals(errorCode, "200001")) {
                    showCodeDialog();
                } else {
                    // An empty second argument sends the request without an auth code.
                    mPresenter.getVerificationCode(cardBean.phone, "");
                }
            }
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.menu_right_iv:
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.tvSendCode:
                BaiduUtils.onEvent("Addbankcard_getcode", "添加银行卡_获取验证码");
                sendCode();
                break;
            case R.id.tvCommit:
                if (binding.getIsCanCommit()) {
                    // The binding's bean is the cardBean set in initBinding, so this submits the
                    // fields typed into the form.
                    mPresenter.commitInfo(binding.getBean());

                }
                break;
            // The click comes from SmsAuthCodeDialog, which has this activity as its listener. The
            // request is repeated with the code typed there.
            case R.id.tvMakeSure:
                dialog.dismiss();
                mPresenter.getVerificationCode(cardBean.phone, dialog.getSms());
                break;
            case R.id.textviewXHCX:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("URL", Urls.RECHARGE_URL);
                intent.putExtra("TITLE", "限额说明");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    /**
     * Called from the layout through setActivity. The flag is reset first and set true only when
     * no check returns early. For example, an ID that is present but fails isIDCard18 keeps commit
     * disabled. The phone is not checked here.
     */
    public void afterTextChanged() {
        binding.setIsCanCommit(false);
        if (TextUtils.isEmpty(cardBean.bankCard)) {
            return;
        }
        if (TextUtils.isEmpty(cardBean.name)) {
            return;
        }
        if (TextUtils.isEmpty(cardBean.ID)) {
            return;
        }
        if (!RegexUtils.isIDCard18(cardBean.ID)) {
            return;
        }
        if (TextUtils.isEmpty(cardBean.smsCode)) {
            return;
        }
        binding.setIsCanCommit(true);
    }

    @Override
    public void commitSuccess() {

        // The MONEY extra decides what follows a successful commit: fetching a pay order, or
        // notifying BankCardActivity and finishing.
        if (!TextUtils.isEmpty(money)) {
            mPresenter.getLLPayInfo(money);
        } else {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.tag = BankCardActivity.class.getSimpleName();
            messageEvent.isAll = false;
            EventBus.getDefault().post(messageEvent);
            finish();
        }

    }

    @Override
    public void sendVerificationCodeError(String code) {
        // The code is stored so that later sendCode clicks can take the dialog path.
        errorCode = code;
        if (TextUtils.equals(code, "200001")) {
            showCodeDialog();
        }
    }

    @Override
    public void sendVerificationCodeSuccess() {
        // The resend lockout starts only after the server accepted the request, so a failed send
        // can be retried at once.
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void showCodeDialog() {
        dialog = new SmsAuthCodeDialog();
        Bundle bundle = new Bundle();
        // The dialog is given BASE_URL plus the phone number as its URL argument.
        bundle.putString("URL", Constants.BASE_URL + "account/smsAuthCode?mobile=" + cardBean.phone);
        dialog.setArguments(bundle);
        dialog.setClickListener(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setLLPayInfo(PayOrder payOrder) {
        String str = BaseHelper.toJSONString(payOrder);
        // The order is serialized with BaseHelper.toJSONString. The handler below handles message
        // code 1, the same value passed here.
        new MobileSecurePayer().payNewAuth(str, mllHandler, 1, this, false);

    }

    /**
     * Created as a field initializer, so the no-argument Handler binds to the Looper of the thread
     * that constructs the activity.
     */
    private Handler mllHandler = createHandler();

    private Handler createHandler() {
        return new Handler() {
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        // msg.obj is treated as a JSON string. optString gives an empty string for
                        // a missing key.
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // Only "0000" shows the success dialog and refreshes the balance through
                        // UserManager.downloadUserMoney. Every other code only toasts ret_msg.
                        if ("0000".equals(retCode)) {
                            ToastUtils.showShort("支付成功");
                            new RechargeSuccessDialog().show(getSupportFragmentManager(), "");
                            UserManager.downloadUserMoney();
                        } else if ("2008".equals(retCode)) {
                            ToastUtils.showShort(retMsg);
                        } else {
                            ToastUtils.showShort(retMsg);
                        }
                    }
                    break;
                }
                super.handleMessage(msg);
            }
        };
    }
}
