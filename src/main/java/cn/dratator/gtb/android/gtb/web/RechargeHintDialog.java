/*
 * Dialog anchored to the bottom of the screen with confirm and cancel buttons. Either button
 * dismisses it, and cancel also finishes the hosting activity.
 */
package cn.dratator.gtb.android.gtb.web;

import android.databinding.ViewDataBinding;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogRechangeHintBinding;

public class RechargeHintDialog extends BaseFragmentDialog implements View.OnClickListener {
    private DialogRechangeHintBinding binding;

    @Override
    protected void bindView(ViewDataBinding binding) {
        gravity = Gravity.BOTTOM;
        this.binding = (DialogRechangeHintBinding) binding;
        this.binding.tvSure.setOnClickListener(this);
        this.binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons dismiss first; only tvCancel goes on to close the activity.
        dismiss();
        if (view.getId() == R.id.tvCancel) {
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rechange_hint;
    }
}
