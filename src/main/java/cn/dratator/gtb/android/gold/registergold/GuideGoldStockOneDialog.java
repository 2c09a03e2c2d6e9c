/*
 * Shows a non-cancelable, wrap-content guide dialog whose only listener is on the image view;
 * tapping the image sets a preference flag, opens the trade-buy screen and closes the dialog.
 */
package cn.dratator.gtb.android.gold.registergold;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

public class GuideGoldStockOneDialog extends BaseFragmentDialog implements View.OnClickListener {
    @Override
    protected void bindView(ViewDataBinding binding) {
        binding.getRoot().findViewById(R.id.iv).setOnClickListener(this);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guide_gold_stock_one;
    }

    @Override
    public void onClick(View v) {
        // The flag is stored before TradeBuyActivity is started, so it is already set when that
        // screen launches.
        SPUtils.getInstance().put("TRADEBUYACTIVITY_IS_SHOW_GUIDE_DIALOG", true);
        ActivityUtils.startActivity(TradeBuyActivity.class);
        dismiss();
    }
}
