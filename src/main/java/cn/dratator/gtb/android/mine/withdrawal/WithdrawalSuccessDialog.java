/*
 * Confirmation shown after a withdrawal request, fixed at 270dp wide. The amount comes from the
 * MONEY string argument, so the caller is expected to set an arguments Bundle before calling show.
 * bindView builds one line of HTML with grey text and red figures, and the confirm button only
 * closes the dialog.
 */
package cn.dratator.gtb.android.mine.withdrawal;

import android.databinding.ViewDataBinding;
import android.text.Html;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogWithdrawalSuccessBinding;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 提现申请成功dialog
 */
public class WithdrawalSuccessDialog extends BaseFragmentDialog implements View.OnClickListener {

    public static final String MONEY = "MONEY";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawal_success;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        DialogWithdrawalSuccessBinding withdrawalSuccessBinding = (DialogWithdrawalSuccessBinding) binding;
        String money = getArguments().getString(MONEY);
        // For MONEY "100" this renders 提现100元，预计1个工作日内到账，如有疑问请咨询客服, with 100 and 1 in red.
        withdrawalSuccessBinding.tv.setText(Html.fromHtml(
                "<font color=\"#555a60\">" + "提现" + "</font>" +
                        "<font color=\"#fa4339\">" + money + "</font>" +
                        "<font color=\"#555a60\">" + "元，预计" + "</font>" +
                        "<font color=\"#fa4339\">" + "1" + "</font>" +
                        "<font color=\"#555a60\">" + "个工作日内到账，如有疑问请咨询客服" + "</font>"
        ));
        setWidth(ConvertUtils.dp2px(270));
        withdrawalSuccessBinding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
