/*
 * Shows a market value and that value divided by 5, 6 and 8, each rounded up to a whole number,
 * over a background chosen by AppUtils.isHNCL(). A tap on the tv view opens
 * TradeBuyGuideThreeDialog and closes this one.
 */
package cn.dratator.gtb.android.gold.registergold;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogBuyGuideTwoBinding;
import cn.dratator.gtb.android.utils.AppUtils;

public class TradeBuyGuideTwoDialog extends BaseFragmentDialog implements View.OnClickListener {
    /**
     * Must be set before the dialog is shown; bindView parses it with Double.valueOf, and a null
     * or non-numeric value throws there.
     */
    private String marketValue;

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        DialogBuyGuideTwoBinding bd = (DialogBuyGuideTwoBinding) binding;
        setCancelable(false);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        bd.tv.setOnClickListener(this);
        // For "2500.0" the four texts read 2500, 500, 417 (from 416.67) and 313 (from 312.5).
        bd.tvMarketValue.setText("市值" + getFloatRound(Double.valueOf(marketValue)) + "元");
        bd.textviewFiveLever.setText(getFloatRound(Double.valueOf(marketValue) / 5) + "元");
        bd.textviewSixLever.setText(getFloatRound(Double.valueOf(marketValue) / 6) + "元");
        bd.textviewEightLever.setText(getFloatRound(Double.valueOf(marketValue) / 8) + "元");
        if(AppUtils.isHNCL()){
            bd.fl.setBackgroundResource(R.drawable.hncl_img_guide_gold_buy_lever);
        }else {
            bd.fl.setBackgroundResource(R.drawable.slcl_guide_gold_buy_lever);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_guide_two;
    }

    /**
     * Rounds toward positive infinity, so -1.5 becomes -1; values beyond the long range saturate
     * in the cast.
     */
    private long getFloatRound(double money) {
        try {
            return (long) Math.ceil(money);
        } catch (Exception e) {
            e.printStackTrace();
            return (long) money;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv) {
            new TradeBuyGuideThreeDialog().show(getFragmentManager(), "");
            dismiss();
        }
    }
}
