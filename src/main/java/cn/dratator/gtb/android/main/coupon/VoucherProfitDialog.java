/*
 * Non-cancelable dialog that shows a cash profit amount. setMoney must be called before it is
 * bound. MainActivity.isShowDialog is true while the dialog is up and cleared in dismiss. Both
 * buttons close it, and only iv also switches the main tab to 2.
 */
package cn.dratator.gtb.android.main.coupon;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.utils.EventUtils;

//金体验券收益弹框
public class VoucherProfitDialog extends BaseFragmentDialog implements View.OnClickListener {
    private String money;

    @Override
    protected void bindView(ViewDataBinding viewDataBinding) {
        // Reset in dismiss, so every close path through dismiss clears it.
        MainActivity.isShowDialog = true;
        // Back press and outside touches cannot close it; only the two buttons can.
        setCancelable(false);

        ((TextView) viewDataBinding.getRoot().findViewById(R.id.tv)).setText(money + "元现金收益");
        viewDataBinding.getRoot().findViewById(R.id.iv).setOnClickListener(this);
        viewDataBinding.getRoot().findViewById(R.id.ivClose).setOnClickListener(this);
    }

    /**
     * Must be called before bindView. Otherwise the label shows "null".
     */
    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    protected int getLayoutId() {//dialog_voucher_profit
        return R.layout.dialog_voucher_profit;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MainActivity.isShowDialog = false;
    }

    @Override
    public void onClick(View v) {
        // Only iv changes the tab. ivClose just closes.
        if (v.getId() == R.id.iv) {
            EventUtils.mainActivityChangeTab(2);
        }
        dismiss();
    }
}
