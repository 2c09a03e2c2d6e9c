/*
 * A bottom-anchored retention dialog with a bold two-colour headline and two buttons. Either
 * button closes the dialog and logs an analytics event through BaiduUtils. Only the cancel button
 * also finishes the hosting activity.
 */
package cn.dratator.gtb.android.main.coupon;

import android.databinding.ViewDataBinding;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogLoginFreeVoucherBinding;
import cn.dratator.gtb.android.utils.BaiduUtils;

public class LoginFreeVoucherDialog extends BaseFragmentDialog implements View.OnClickListener {
    private DialogLoginFreeVoucherBinding binding;

    @Override
    protected void bindView(ViewDataBinding viewDataBinding) {
        // Sets the base dialog's gravity field so the dialog sits at the bottom of the screen.
        gravity = Gravity.BOTTOM;
        binding = (DialogLoginFreeVoucherBinding) viewDataBinding;
        // Html.fromHtml renders one bold line: the amount in #fa4339 and the rest in #555a60.
        binding.tv.setText(Html.fromHtml("<strong>" + "<font color='#fa4339'>" + "2000元" + "</font>"
                + "<font color='#555a60'>" + "本金送上门" + "</font>" + "</strong>"));
        binding.tvSure.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_free_voucher;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first for every click. Only tvCancel finishes the activity. Any
        // other wired view, here just tvSure, only logs its event.
        dismiss();
        if (v.getId() == R.id.tvCancel) {//狠心离开
            BaiduUtils.onEvent("Leaveheart", "狠心离开");
            getActivity().finish();
        } else {//我再想想
            BaiduUtils.onEvent("letmethinkagain", "我再想想");
        }
    }

    @Override
    public String getPageName() {
        // Page name reported by this dialog for the base class.
        return "注册页挽留弹窗";
    }
}
