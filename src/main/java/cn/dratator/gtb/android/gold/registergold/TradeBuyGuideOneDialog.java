/*
 * Shows the four strings set through its setters as a stock's name, code, money and count. A tap
 * on the tv view opens TradeBuyGuideTwoDialog with the computed market value and then closes this
 * dialog.
 */
package cn.dratator.gtb.android.gold.registergold;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogBuyGuideBinding;

public class TradeBuyGuideOneDialog extends BaseFragmentDialog implements View.OnClickListener {
    /**
     * These fields are read only in bindView, so every setter must be called before the dialog is
     * shown.
     */
    private String stockName;
    private String stockCode;
    private String stockMoney;
    private String stockCount;

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMoney(String stockMoney) {
        this.stockMoney = stockMoney;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        DialogBuyGuideBinding bd = (DialogBuyGuideBinding) binding;
        bd.tvStockName.setText(stockName);
        bd.tvStockCode.setText(stockCode);
        bd.tvStockMoney.setText(stockMoney);
        bd.tvStockNumber.setText(stockCount);
        bd.tv.setOnClickListener(this);
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_guide;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv) {

            TradeBuyGuideTwoDialog dialog = new TradeBuyGuideTwoDialog();
            // The market value is stockMoney times stockCount, both parsed as doubles; for example
            // "12.5" and "200" give "2500.0". A null or non-numeric value throws here.
            dialog.setMarketValue("" + Double.valueOf(stockMoney) * Double.valueOf(stockCount));
            // The next dialog is shown on the same fragment manager before this one is dismissed.
            dialog.show(getFragmentManager(), "");
            dismiss();
        }
    }
}
