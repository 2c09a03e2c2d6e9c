/*
 * RecyclerView adapter for stock search results. Tapping a row's fl area opens stock details and
 * records that stock in the saved search history; tapping tvAddStock toggles it in or out of the
 * optional list through StockManager. History is a JSON array under CACHE_STOCK_SEARCH_HISTORY,
 * kept oldest first, with no repeated stock code and at most eight entries; SearchStockActivity
 * reads it back reversed.
 */
package cn.dratator.gtb.android.optional.searchstock;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterSearchStockBinding;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockAddOrDeleteCallBack;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索列表Adapter
 */
public class SearchStockAdapter extends CommonBindingRecycleAdapter<MarketQuotationBean> {

    SearchStockAdapter(Context context) {
        super(context, R.layout.adapter_search_stock, 3);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdapterSearchStockBinding binding = (AdapterSearchStockBinding) holder.binding;
        // The row position is stored in each clickable view's tag before the adapter itself is set
        // as the click listener.
        binding.tvAddStock.setTag(position);
        binding.tvAddStock.setOnClickListener(this);
        binding.fl.setTag(position);
        binding.fl.setOnClickListener(this);
        MarketQuotationBean marketQuotationBean = getDataSource().get(position);
        // Re-reading optional status on every bind keeps rows current after a change made
        // elsewhere and a notifyDataSetChanged.
        marketQuotationBean.isOptional.set(StockManager.getInstance().isOptional(marketQuotationBean.stockCode));
    }

    @Override
    protected void dispatchItemClick(View view, int position) {
        super.dispatchItemClick(view, position);
        switch (view.getId()) {
            case R.id.fl:
                MarketQuotationBean marketQuotationBean = getDataSource().get(position);
                ActivityJumpUtils.toStockDetailsActivity(marketQuotationBean);
                String currentHistory = SPUtils.getInstance().getString("CACHE_STOCK_SEARCH_HISTORY");
                List<MarketQuotationBean> historyEntity = JSONArray.parseArray(currentHistory, MarketQuotationBean.class);
                if (historyEntity == null) {
                    historyEntity = new ArrayList<>();
                }
                MarketQuotationBean history = getDataSource().get(position);
                List<MarketQuotationBean> list = new ArrayList<>();
                // Any earlier entry with the same stock code is dropped, so a repeated pick moves
                // to the end instead of appearing twice.
                for (MarketQuotationBean item : historyEntity) {
                    if (!TextUtils.equals(item.stockCode, history.stockCode)) {
                        list.add(item);
                    }
                }
                list.add(history);
                while (list.size() > 8) {
                    list.remove(0);
                }
                SPUtils.getInstance().put("CACHE_STOCK_SEARCH_HISTORY", JSONObject.toJSONString(list));
                break;
            case R.id.tvAddStock:
                addOrDeleteStock(position);
                break;
            default:
                break;
        }
    }

    // 自选或取消自选
    private void addOrDeleteStock(int position) {
        final MarketQuotationBean bean = getDataSource().get(position);
        StockManager.getInstance().addOrDeleteStock(bean.stockName, bean.stockCode, new StockAddOrDeleteCallBack() {
            @Override
            public void onSuccess() {
                // The local flag flips only after StockManager reports success; onError leaves it
                // unchanged.
                bean.isOptional.set(!bean.isOptional.get());
            }

            @Override
            public void onError() {

            }
        });
    }

}
