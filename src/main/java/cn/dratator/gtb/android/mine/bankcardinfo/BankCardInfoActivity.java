/*
 * Shows one bank card passed in as a serialized "BEAN" extra, with the card number masked by
 * default. Revealing the number needs the password, entered in BankCardCheckDialog and checked by
 * the presenter. Unbinding needs a CommonDialog confirmation, after which the presenter deletes
 * the card. Confirm clicks from both dialogs reach handleClick under the tvSure case and are told
 * apart by the view's tag. deleteSuccess closes the dialog and finishes the screen, and
 * checkPasswordSuccess unmasks the number.
 */
package cn.dratator.gtb.android.mine.bankcardinfo;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityBankCardInfoBinding;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

public class BankCardInfoActivity extends MVPBaseActivity<BankCardInfoPresenter> implements BankCardInfoContract.View {

    /**
     * The binding's isHint flag being true means the card number is masked.
     */
    ActivityBankCardInfoBinding binding;
    private BankCardAndALipayHttpBean.CardsBean bankCardBean;
    private CommonDialog dialog;            //解绑确认弹窗
    private BankCardCheckDialog dialogPassword; //查看明文密码弹窗

    @Override
    protected void initBinding(ViewDataBinding viewBinding) {
        binding = (ActivityBankCardInfoBinding) viewBinding;
        //头部
        binding.head.menuHead.setText("我的银行卡");
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuRight.setText("解绑");
        binding.head.menuRight.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_fa4339));
        binding.head.menuRight.setOnClickListener(this);
        binding.head.menuRight.setVisibility(View.VISIBLE);
        //点击事件
        binding.ivShowChange.setOnClickListener(this);
        binding.tvRecharge.setOnClickListener(this);
        //接收数据
        bankCardBean = (BankCardAndALipayHttpBean.CardsBean) getIntent().getSerializableExtra("BEAN");
        //显示数据
        binding.setBean(bankCardBean);
        //默认隐藏卡号明文
        binding.setIsHint(true);
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.menu_right://右边设置
                BaiduUtils.onEvent("Bankcarddetails_untied", "银行卡详情_解绑");
                showUnbindSuccessDialog();
                break;
            case R.id.tvRecharge://充值
                BaiduUtils.onEvent("Bankcarddetails_topup", "银行卡详情_充值");
                ActivityUtils.startActivity(RechargeActivity.class);
                break;
            case R.id.ivShowChange://点击输入密码查看卡明文
                BaiduUtils.onEvent("BankCard_ViewCard", "银行卡详情_查看卡明文");
                // While the number is masked, a tap opens the password dialog; once it is
                // revealed, a tap masks it again without asking for the password.
                if (binding.getIsHint()) {
                    dialogPassword = new BankCardCheckDialog();
                    // The activity is the dialog's listener, so the dialog's confirm click arrives
                    // at the tvSure case below.
                    dialogPassword.setClickListener(this);
                    dialogPassword.show(getSupportFragmentManager(), "");
                } else {
                    binding.setIsHint(true);
                }
                break;
            /*************点击弹窗的确定*******************/
            case R.id.tvSure://弹出框确定
                // Only the password dialog sets a non-empty tag, and it refuses empty input. A
                // tvSure click with no tag string is taken as the unbind confirmation.
                String password = (String) v.getTag();
                if (!TextUtils.isEmpty(password)) {
                    //检查密码
                    mPresenter.checkPassword(password);
                }else {
                    //删除银行卡
                    mPresenter.deleteBankCard(bankCardBean.getId());
                }
                break;
        }
    }

    /**
     * Builds a new dialog each time and keeps it in a field so deleteSuccess can dismiss it.
     */
    private void showUnbindSuccessDialog() {
        dialog = new CommonDialog();
        dialog.setWidth((int) (ScreenUtils.getScreenWidth()*0.8));
        dialog.setText("确认解绑当前银行卡？");
        dialog.setTextInfo("解绑后，将不能进行充值和提现操作，已有提现申请将失败，是否确认解绑？");
        dialog.setClickListener(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void deleteSuccess() {
        // Dismisses the stored unbind dialog, then finishes this screen; the card list reloads in
        // its own onStart.
        dialog.dismiss();
        ToastUtils.showShort("删除成功");
        finish();
    }

    @Override
    public void checkPasswordSuccess() {
        // Unmasks the card number, then closes the password dialog kept from the last reveal tap.
        binding.setIsHint(false);
        dialogPassword.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_info;
    }


}
