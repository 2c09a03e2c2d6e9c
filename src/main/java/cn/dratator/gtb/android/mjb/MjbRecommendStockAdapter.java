/*
 * Feeds recommended stocks into a data-bound list. Each bind sets two tag labels from the row
 * position and refreshes the stock's watchlist flag from StockManager. A row click reports the
 * stock, logs an analytics event, and opens the stock details screen with a quotation bean built
 * from the row.
 */
package cn.dratator.gtb.android.mjb;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterGoldRecommendStockMjbBinding;
import cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.ReportUtils;

public class MjbRecommendStockAdapter extends CommonBindingRecycleAdapter<RecommendStockBean> {

    private Activity activity;

    public MjbRecommendStockAdapter(Activity activity, Context context) {
        super(context, R.layout.adapter_gold_recommend_stock_mjb, 3);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdapterGoldRecommendStockMjbBinding binding = (AdapterGoldRecommendStockMjbBinding) holder.binding;

        // The tags repeat in groups of three: positions 0, 3 and 6 show 预减 and 回购, while positions
        // 1, 2, 4 and 5 show 预减 and 摘帽.
        if (position % 3 == 0) {
            binding.goldAdapterMjbTv.setText("预减");
            binding.goldAdapterMjbTv2.setText("回购");
        } else {
            binding.goldAdapterMjbTv.setText("预减");
            binding.goldAdapterMjbTv2.setText("摘帽");
        }

        RecommendStockBean goldStock = getDataSource().get(position);
        // The flag is read again on every bind, so a stock added to or removed from the watchlist
        // elsewhere shows its current state once the row is bound again. It is set through the
        // field's own setter after the base bind.
        goldStock.isOptional.set(StockManager.getInstance().isOptional(goldStock.stockCode));
    }

    @Override
    protected void dispatchItemClick(View view, int position) {
        super.dispatchItemClick(view, position);

        ReportUtils.goldReport(getDataSource().get(position).stockCode, "1");
        BaiduUtils.onEvent("Goldshares-goldstock", "金股-查看金股详情");
        RecommendStockBean stock = getDataSource().get(position);
        MarketQuotationBean data = new MarketQuotationBean();
        data.stockName = stock.stockName;
        data.stockCode = stock.stockCode;
        // The displayed code is the source prefix from StockManager followed by the raw code,
        // while stockCode keeps only the raw code.
        data.showStockCode = StockManager.getInstance().getSource(stock.stockCode)+stock.stockCode;
        ActivityJumpUtils.toStockDetailsActivity(data);
    }
}
