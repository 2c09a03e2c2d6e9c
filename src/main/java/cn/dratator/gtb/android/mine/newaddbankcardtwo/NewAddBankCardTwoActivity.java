/*
 * Last step of adding a bank card: it sends an SMS code to the phone in the forwarded bean, takes
 * the code and submits the card through NewAddBankCardTwoPresenter. A send happens when the screen
 * opens and again from the send button, gated by canSendCode, which a 60-second CountDownTimer
 * holds false after each successful send. Once the server answers a send with code "200001", later
 * sends first open SmsAuthCodeDialog, whose confirm button requests the SMS with the dialog's
 * input. A successful submit clears the cached form fields, posts events to other screens and
 * finishes this one.
 */
package cn.dratator.gtb.android.mine.newaddbankcardtwo;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityAddBankCardTwoBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean;
import cn.dratator.gtb.android.mine.bankcard.BankCardActivity;
import cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;

//添加银行卡
public class NewAddBankCardTwoActivity extends MVPBaseActivity<NewAddBankCardTwoPresenter> implements NewAddBankCardTwoContract.View {

    /**
     * Created in showCodeDialog only after a "200001" reply; its confirm click arrives in
     * handleClick as tvMakeSure.
     */
    private SmsAuthCodeDialog dialog;
    private ActivityAddBankCardTwoBinding binding;
    private AddBankCardBean cardBean;
    private CountDownTimer timer;
    /**
     * Stays false while the countdown runs, and sendCode returns early then.
     */
    private boolean canSendCode = true;
    /**
     * Last error code from a failed send; only "200001" changes what sendCode does.
     */
    private String errorCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card_two;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        // The same bean the previous step filled, including ID, phone and phoneShow.
        cardBean = (AddBankCardBean) getIntent().getSerializableExtra("BEAN");
        this.binding = (ActivityAddBankCardTwoBinding) binding;
        this.binding.setActivity(this);
        this.binding.setBean(cardBean);
        this.binding.setIsCanNext(false);
        this.binding.head.menuBack.setOnClickListener(this);
        this.binding.tvAlert.setOnClickListener(this);
        this.binding.tvSendCode.setOnClickListener(this);
        this.binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        this.binding.head.menuRightIv.setOnClickListener(this);
        this.binding.head.menuRightIv.setVisibility(View.VISIBLE);
        this.binding.tvNext.setOnClickListener(this);
        // Runs 60 s in one-second ticks and is started only from sendVerificationCodeSuccess, so a
        // failed send never locks the button.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canSendCode = false;
                // Shows whole seconds left; for example, 59500 ms displays as 59.
                NewAddBankCardTwoActivity.this.binding.tvSendCode.setText(millisUntilFinished / 1000 + "s后可重发");
                NewAddBankCardTwoActivity.this.binding.tvSendCode.setTextColor(Color.parseColor("#9aa3ae"));
            }

            @Override
            public void onFinish() {
                // Allows sending again and restores the original label and colour.
                canSendCode = true;
                NewAddBankCardTwoActivity.this.binding.tvSendCode.setText("发送验证码");
                NewAddBankCardTwoActivity.this.binding.tvSendCode.setTextColor(Color.parseColor("#3483eb"));
            }
        };
        // Requests a code as soon as the screen opens, before any tap.
        sendCode();
    }

    public void afterTextChanged() {
        binding.setIsCanNext(false);
        // Any non-empty code enables Next; the server checks the code's format.
        if (TextUtils.isEmpty(cardBean.smsCode)) {
            return;
        }
        binding.setIsCanNext(true);
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.menu_back:
                onBackPressed();
                break;
            case R.id.menu_right_iv://客服
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.tvNext:
                // Taps on the disabled button do nothing.
                if (binding.getIsCanNext()) {
                    mPresenter.commitInfo(binding.getBean());
                }
                break;
            case R.id.tvSendCode:
                sendCode();
                break;
            case R.id.tvAlert:
                final CommonDialog tipDialog = new CommonDialog();
                tipDialog.setText("收不到验证码");
                tipDialog.setTextInfo("验证码发送至你注册的手机号\n1、请确认当前是否使用注册的手机号码。\n2、请查看短信是否被手机安全软件拦截。\n3、获取更多帮助，可联系示例平台在线客服。");
                tipDialog.setSureText("知道了");
                tipDialog.setIsShowCancelView(false);
                tipDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show(getSupportFragmentManager(), "tag");
                break;
            // Confirm button inside SmsAuthCodeDialog, which reports its clicks here through
            // setClickListener(this); the dialog is dismissed, then its input is sent with the
            // phone.
            case R.id.tvMakeSure:
                dialog.dismiss();
                mPresenter.getVerificationCode(cardBean.phone, dialog.getSms());
                break;
            default:
                break;
        }
    }

    //发送短信验证码，返回200001后改为先弹出验证码输入框
    private void sendCode() {
        // The phone check runs before the countdown check, so an invalid phone shows the toast
        // even while the timer runs.
        if (!RegexUtils.isMobileExact(cardBean.phone) && !cardBean.phone.contains("110")) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (!canSendCode) {
            return;
        }
        // errorCode is not cleared by a later success, so after one "200001" reply every send goes
        // through the dialog.
        if (TextUtils.equals(errorCode, "200001")) {
            showCodeDialog();
        } else {
            // The empty second argument means no dialog input goes with a direct request.
            mPresenter.getVerificationCode(cardBean.phone, "");
        }
    }

    private void showCodeDialog() {
        //发送验证码弹框
        dialog = new SmsAuthCodeDialog();
        Bundle bundle = new Bundle();
        // Passes the dialog a URL built from BASE_URL and the bean's phone, under the "URL"
        // argument key.
        bundle.putString("URL", Constants.BASE_URL+"account/smsAuthCode?mobile=" + cardBean.phone);
        dialog.setArguments(bundle);
        dialog.setClickListener(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void commitSuccess() {
        // Clears the flow's three cached inputs; the last key has the same value as
        // NewAddBankCardThreeActivity.spCacheCardID.
        SPUtils.getInstance().remove("NewAddBankCardOneActivity_spCacheCardName");
        SPUtils.getInstance().remove("NewAddBankCardOneActivity_spCacheCardBank");
        SPUtils.getInstance().remove("NewAddBankCardOneActivity_spCacheCardID");
        // Tells the card list, step one, recharge and withdrawal screens by their simple-name
        // tags; the step-one tag also makes the ID step finish.
        EventUtils.commonEvent(BankCardActivity.class.getSimpleName(), false);
        EventUtils.commonEvent(NewAddBankCardOneActivity.class.getSimpleName(), false);
        EventUtils.commonEvent(RechargeActivity.class.getSimpleName(), false);
        EventUtils.commonEvent(WithdrawalActivity.class.getSimpleName(), "WithdrawalActivity_TAG_USE_YL", false);
        finish();
    }

    @Override
    public void sendVerificationCodeError(String code) {
        errorCode = code;
        // Opens the dialog at once for this reply, and the stored errorCode keeps later sends on
        // the dialog path.
        if (TextUtils.equals(errorCode, "200001")) {
            showCodeDialog();
        }
    }

    @Override
    public void sendVerificationCodeSuccess() {
        // Starting the countdown is what blocks resending for 60 s.
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending ticks so they don't write to the binding after the Activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
