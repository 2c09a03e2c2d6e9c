/*
 * Dialog fragment that inflates dialog_rule_explain, sizes itself to a share of the screen width
 * and dismisses itself when ivClose is tapped.
 */
package cn.dratator.gtb.android.dialog;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;

import com.blankj.utilcode.util.ScreenUtils;

public class RuleExplainDialog extends BaseFragmentDialog {
    @Override
    protected void bindView(ViewDataBinding binding) {
        // Width is 80% of the screen width, truncated to whole pixels; a 1080 px wide screen gives
        // 864.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        binding.getRoot().findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rule_explain;
    }
}
