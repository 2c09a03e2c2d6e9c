/*
 * Shows a full-height, non-cancelable dialog, opened by TradeBuyGuideTwoDialog, that opens no
 * further dialog. A tap on the tv view posts a BUY_COMMEND_STOCK event with the flag true and then
 * closes the dialog.
 */
package cn.dratator.gtb.android.gold.registergold;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.utils.EventUtils;

public class TradeBuyGuideThreeDialog extends BaseFragmentDialog implements View.OnClickListener {
    @Override
    protected void bindView(ViewDataBinding binding) {
        setCancelable(false);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        binding.getRoot().findViewById(R.id.tv).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_guide_three;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv) {
            EventUtils.commonEvent("BUY_COMMEND_STOCK", true);
            dismiss();
        }
    }
}
