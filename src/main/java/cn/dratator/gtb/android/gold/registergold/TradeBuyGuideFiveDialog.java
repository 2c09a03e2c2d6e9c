/*
 * Shows a full-height, non-cancelable guide dialog that binds a TradeHoldDataBean from its
 * arguments into the layout. A tap on the tv view sets a preference flag, opens the recharge web
 * page and closes the dialog.
 */
package cn.dratator.gtb.android.gold.registergold;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.DialogBuyGuideFiveBinding;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import com.blankj.utilcode.util.SPUtils;

public class TradeBuyGuideFiveDialog extends BaseFragmentDialog implements View.OnClickListener {
    /**
     * bindView expects a TradeHoldDataBean under the "BEAN" argument key and casts the binding to
     * DialogBuyGuideFiveBinding.
     */
    @Override
    protected void bindView(ViewDataBinding binding) {
        ((DialogBuyGuideFiveBinding) binding).setBean((TradeHoldDataBean) getArguments().getSerializable("BEAN"));
        setCancelable(false);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        binding.getRoot().findViewById(R.id.tv).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_guide_five;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv) {
            // The flag is written before the web view is opened.
            SPUtils.getInstance().put("WEBFRAGMENT_IS_SHOW_GUIDE_DIALOG", true);
            ActivityJumpUtils.toWebViewActivity("", Urls.NEW_PEOPLE_RECHARGE_URL);
            dismiss();
        }
    }
}
