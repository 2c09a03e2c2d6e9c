/*
 * Fragment dialog that lists several position lots of one stock so the user can choose which to
 * sell. The host must call setDataBeans and setClickListener before showing it, because bindView
 * uses both. Tapping a row marks only that row checked and stores it. The sure button goes to the
 * host's listener, which reads the choice through getTradeHoldDataBean, while cancel only
 * dismisses.
 */
package cn.dratator.gtb.android.optional.stockdetail;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.databinding.DialogStockSaleBinding;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class StockSaleDialog extends BaseFragmentDialog implements View.OnClickListener, CommonBindingRecycleAdapter.OnItemClickListener {
    private DialogStockSaleBinding stockSaleBinding;
    private CommonBindingRecycleAdapter<TradeHoldDataBean> adapter;
    private List<TradeHoldDataBean> dataBeans;
    private View.OnClickListener clickListener;
    /**
     * Null until a row has been tapped in onItemClick.
     */
    private TradeHoldDataBean tradeHoldDataBean;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDataBeans(List<TradeHoldDataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public TradeHoldDataBean getTradeHoldDataBean() {
        return tradeHoldDataBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stock_sale;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        // The dialog is 80% of the screen width; for example, 1080 px gives 864.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        stockSaleBinding = (DialogStockSaleBinding) binding;
        stockSaleBinding.tvCancel.setOnClickListener(this);
        stockSaleBinding.tvSure.setOnClickListener(clickListener);
        // dataBeans must be non-empty here, because the title is taken from the first lot.
        stockSaleBinding.tv.setText("选择想要卖出的" + dataBeans.get(0).getStockName() + "持仓单");
        // 3: 列表项布局中数据变量的绑定 id
        adapter = new CommonBindingRecycleAdapter<>(getContext(), R.layout.adapter_stock_sale, 3);
        adapter.setOnItemClickListener(this);
        adapter.addList(dataBeans);
        stockSaleBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        stockSaleBinding.rv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(View v, int position) {

        // Sets isChecked on every row so that only the tapped position is true, and keeps that row
        // for getTradeHoldDataBean.
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            TradeHoldDataBean bean = adapter.getDataSource().get(i);
            bean.isChecked.set(i == position);
            if (i == position) {
                tradeHoldDataBean = bean;
            }
        }
    }

}
