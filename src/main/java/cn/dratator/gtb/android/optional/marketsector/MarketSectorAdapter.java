/*
 * Shows a list of quote rows in which a bean with isSearchView equal to 1 is drawn as a search
 * entry. Every other bean is drawn as a live quote row. Binding a quote row asks StockPriceManager
 * for that stock's price, passing the visible range and the row position. It then writes the first
 * result into the bean's observable fields. stopGetPrice and startGetPrice turn the manager's
 * fetch flag off and on. Restarting rebinds all rows so that requests resume. Clicks open the
 * search screen or the stock's detail screen.
 */
package cn.dratator.gtb.android.optional.marketsector;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterMarketSearchStockBinding;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.stock.StockPriceBean;
import cn.dratator.gtb.android.stock.StockPriceManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class MarketSectorAdapter extends CommonBindingRecycleAdapter<MarketQuotationBean> {

    /**
     * A single manager serves all rows, so the visible range it stores is whatever the most recent
     * bind set.
     */
    private final StockPriceManager stockPriceManager;
    /**
     * Used only to read the first and last visible positions when a quote row binds.
     */
    private LinearLayoutManager linearLayoutManager;

    public MarketSectorAdapter(Context context, LinearLayoutManager linearLayoutManager) {
        super(context, R.layout.adapter_optional_quote, 3);
        this.linearLayoutManager = linearLayoutManager;
        stockPriceManager = new StockPriceManager();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's isSearchView value. Only 1 gets the search layout; 0 or any
        // other value falls through to the base layout.
        return getDataSource().get(position).isSearchView;
    }

    @Override
    @NonNull
    public CommonBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The search layout is inflated here; every other type uses adapter_optional_quote
            // through the base class.
            View view = LayoutInflater.from(viewContext).inflate(R.layout.adapter_market_search_stock, parent, false);
            return new CommonBindingViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == 1) {
            AdapterMarketSearchStockBinding mQuotationStockItem = (AdapterMarketSearchStockBinding) holder.binding;
            //如果是搜索点击item
            mQuotationStockItem.tvSearchStock.setTag(position);
            mQuotationStockItem.tvSearchStock.setOnClickListener(this);
        } else {
            final MarketQuotationBean quotation = getDataSource().get(position);
            // The visible range is read again on every bind, together with the position passed at
            // the end of the call.
            stockPriceManager.setFirstPosition(linearLayoutManager.findFirstVisibleItemPosition());
            stockPriceManager.setLastPosition(linearLayoutManager.findLastVisibleItemPosition());
            stockPriceManager.getStockPrice(quotation.showStockCode, new HttpCallBack<List<StockPriceBean>>() {
                @Override
                public void onResponse(List<StockPriceBean> stockPriceBeans) {
                    if (stockPriceBeans != null && stockPriceBeans.size() > 0) {
                        StockPriceBean stockPriceBean = stockPriceBeans.get(0);
                        // 现价要先设置闪烁，然后才更新现价
                        if (!TextUtils.isEmpty(quotation.stockPrice.get()) && !TextUtils.equals(quotation.stockPrice.get(), stockPriceBean.getNowPrice())) {
                            quotation.isPriceChange.set(true);
                        } else {
                            quotation.isPriceChange.set(false);
                        }
                        quotation.stockPrice.set(stockPriceBean.getNowPrice());
                        // riseFall must parse as a number. For example, "1.2" gives isUp true,
                        // isNotUpAndDown false and a percent of "1.2%", while "0" gives isUp false
                        // and isNotUpAndDown true.
                        quotation.isUp.set(Double.valueOf(stockPriceBean.getRiseFall()) > 0);
                        quotation.isNotUpAndDown.set(Double.valueOf(stockPriceBean.getRiseFall()) == 0);
                        quotation.suspension.set(stockPriceBean.getSusType());
                        quotation.stockPercent.set(stockPriceBean.getRiseFall() + "%");
                    }
                }
                // Request failures are ignored, and the row keeps its last values.
                @Override
                public void onFailureCode(String code, String msg) {

                }
                @Override
                public void onFailure(Throwable throwable) {

                }
            }, position);
        }
    }

    public void stopGetPrice() {
        // Only clears the manager's flag; rows already bound are not rebound.
        stockPriceManager.setCanGetPrice(false);
    }

    public void startGetPrice() {
        // Acts only when fetching was stopped. notifyDataSetChanged rebinds the displayed rows,
        // and each quote row bind sends a new price request.
        if (!stockPriceManager.isCanGetPrice()) {
            stockPriceManager.setCanGetPrice(true);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void dispatchItemClick(View view, int position) {
        super.dispatchItemClick(view, position);
        // The search entry opens the search screen; a click on any other view opens the detail
        // screen for the bean at that position.
        if (view.getId() == R.id.tvSearchStock) {//搜索个股
            ActivityUtils.startActivity(SearchStockActivity.class);
        } else {//进入详情界面
            ActivityJumpUtils.toStockDetailsActivity(getDataSource().get(position));
        }
    }
}
