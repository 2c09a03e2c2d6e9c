/*
 * Bottom sheet that lets the user pick between the cash account and the voucher account for a
 * withdrawal. The host sets the preselected type and a click listener before the dialog is shown.
 * bindView then fills both balances from the current user's money data, wires both rows and the
 * close icon to this dialog, and shows the check mark for the chosen type. Every click closes the
 * dialog and is then passed on to the host listener, which can tell the rows apart by view id.
 */
package cn.dratator.gtb.android.mine.withdrawal;

import android.databinding.ViewDataBinding;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogWithdrawalChooseBinding;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.BaiduUtils;

/**
 * 选择账户dialog
 */

public class WithdrawalChooseDialog extends BaseFragmentDialog implements View.OnClickListener {

    private DialogWithdrawalChooseBinding chooseBinding;
    private View.OnClickListener clickListener;

    /**
     * Read only by setUI, which runs once from bindView, so changing it after the dialog is shown
     * does not move the check mark.
     */
    private int type = 0;//0默认 1现金账户 2现金券账户

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawal_choose;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        gravity = Gravity.BOTTOM;
        chooseBinding = (DialogWithdrawalChooseBinding) binding;

        chooseBinding.llMoney.setOnClickListener(this);
        chooseBinding.llVoucher.setOnClickListener(this);
        chooseBinding.tvMoney.setText(UserManager.getUserBean().moneyBean.getAmount() + "元");
        chooseBinding.tvVoucher.setText(UserManager.getUserBean().moneyBean.getVouAmount() + "元");
        chooseBinding.ivClose.setOnClickListener(this);
        setUI();
    }

    private void setUI() {
        // Only type 1 marks the cash row; 0, 2 and any other value mark the voucher row.
        if (type == 1) {//选中现金账户
            chooseBinding.ivMoney.setVisibility(View.VISIBLE);
            chooseBinding.ivVoucher.setVisibility(View.GONE);
        } else {//选中现金券账户
            chooseBinding.ivMoney.setVisibility(View.GONE);
            chooseBinding.ivVoucher.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.ivClose) {
            BaiduUtils.onEvent("Selectaccount_close", "选择账户_关闭");
        }

        // The close icon is forwarded as well, after its analytics event, so the listener also
        // receives clicks on ivClose.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
