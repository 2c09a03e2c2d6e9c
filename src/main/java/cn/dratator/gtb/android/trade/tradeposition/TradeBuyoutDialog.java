/*
 * Confirmation dialog that shows how the fee to buy out a position is computed and, on confirm,
 * calls ImManager.requestYXID with the passport id. setBean must be called before bindView,
 * because bindView parses the bean's string fields as doubles and writes both the formula and its
 * total. Both buttons close the dialog, and only the confirm button goes on to the request.
 */
package cn.dratator.gtb.android.trade.tradeposition;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogBuyoutBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.utils.DoubleUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.netease.nim.uikit.util.JjhUser;

public class TradeBuyoutDialog extends BaseFragmentDialog implements View.OnClickListener {

    private TradeHoldDataBean bean;

    public void setBean(TradeHoldDataBean bean) {
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buyout;
    }

    @Override
    protected void bindView(ViewDataBinding viewDataBinding) {
        DialogBuyoutBinding binding = (DialogBuyoutBinding) viewDataBinding;
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        // A profit (plMoney above 0) adds 20% of it to the fee, while zero or a loss adds nothing.
        // Every field read must hold a numeric string, because Double.valueOf throws otherwise and
        // nothing here catches it.
        if (Double.valueOf(bean.plMoney) > 0) {
            binding.tvExplain.setText("本单应缴费用=（买入市值-保证金）+延期费+盈利金额*0.2");
            // Each term is rounded by DoubleUtil.roundCurrency before the terms are combined, and
            // the 20% is applied after plMoney is rounded. Example: 100 shares at 10.5, margin
            // 300, delayFee 5, plMoney 50 give 1050 - 300 + 5 + 10 = 765.0.
            double money = DoubleUtil
                    .roundCurrency(Double.valueOf(bean.canSoldCount) * Double.valueOf(bean.buyPrice))
                    - DoubleUtil
                    .roundCurrency(Double.valueOf(bean.margin))
                    + DoubleUtil
                    .roundCurrency(Double.valueOf(bean.delayFee)) + DoubleUtil
                    .roundCurrency(Double.valueOf(bean.plMoney)) * 0.2;
            // The total is appended as a raw double, e.g. "765.0", followed by each rounded term
            // in formula order.
            binding.tvExplainMoney.setText(money
                    + "=("
                    + DoubleUtil.roundCurrency(Double
                    .valueOf(bean.canSoldCount)
                    * Double.valueOf(bean.buyPrice)) + "-"
                    + DoubleUtil.roundCurrency(Double
                    .valueOf(bean.margin)) + ")+"
                    + DoubleUtil.roundCurrency(Double
                    .valueOf(bean.delayFee)) + "+" + DoubleUtil.roundCurrency(Double
                    .valueOf(bean.plMoney)) + "*0.2");
        } else {
            binding.tvExplain.setText("本单应缴费用=（买入市值-保证金）+延期费");
            double money = DoubleUtil
                    .roundCurrency(Double.valueOf(bean.canSoldCount) * Double.valueOf(bean.buyPrice))
                    - DoubleUtil
                    .roundCurrency(Double.valueOf(bean.margin))
                    + DoubleUtil
                    .roundCurrency(Double.valueOf(bean.delayFee));
            // This displayed product rounds buyPrice before multiplying, while money above rounds
            // only the product, so the two can differ in the last digits.
            binding.tvExplainMoney.setText(
                    money
                            + "=("
                            + DoubleUtil.roundCurrency(Double
                            .valueOf(bean.canSoldCount)
                            * DoubleUtil.roundCurrency(Double
                            .valueOf(bean.buyPrice))) + "-"
                            + DoubleUtil.roundCurrency(Double
                            .valueOf(bean.margin)) + ")+"
                            + DoubleUtil.roundCurrency(Double
                            .valueOf(bean.delayFee)));
        }
        binding.tvCancel.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the switch, so Cancel needs no case of its own.
        dismiss();
        switch (view.getId()) {
            case R.id.tvSure:
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
        }
    }
}
