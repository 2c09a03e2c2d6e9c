/*
 * Shows a full-height, non-cancelable guide dialog that binds a TradeConsignationDataBean from its
 * arguments. When the tv view is tapped, it sets a preference flag, opens the recharge web page
 * with an empty first argument and closes.
 */
package cn.dratator.gtb.android.gold.registergold;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.DialogBuyGuideSixBinding;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import com.blankj.utilcode.util.SPUtils;

public class TradeBuyGuideSixDialog extends BaseFragmentDialog implements View.OnClickListener {
    /**
     * bindView expects a TradeConsignationDataBean under the "BEAN" argument key and casts the
     * binding to DialogBuyGuideSixBinding.
     */
    @Override
    protected void bindView(ViewDataBinding binding) {
        ((DialogBuyGuideSixBinding) binding).setBean((TradeConsignationDataBean) getArguments().getSerializable("BEAN"));
        setCancelable(false);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        binding.getRoot().findViewById(R.id.tv).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_guide_six;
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
