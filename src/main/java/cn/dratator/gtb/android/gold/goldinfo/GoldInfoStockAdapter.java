/*
 * Lists the stocks of one gold topic and keeps each row's price fields live. Binding a row records
 * the visible range from the shared layout manager in StockPriceManager, then requests that row's
 * price. The reply is written into the row's observable fields. Clicking the buy label or the row
 * reports the stock and opens the buy screen or the detail screen.
 */
package cn.dratator.gtb.android.gold.goldinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterGoldInfoStockBinding;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockPriceBean;
import cn.dratator.gtb.android.stock.StockPriceManager;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.ReportUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class GoldInfoStockAdapter extends CommonBindingRecycleAdapter<MarketQuotationBean> {
    private LinearLayoutManager linearLayoutManager;
    private final StockPriceManager stockPriceManager;

    public GoldInfoStockAdapter(Context context, LinearLayoutManager linearLayoutManager) {
        super(context, R.layout.adapter_gold_info_stock, 3);
        this.linearLayoutManager = linearLayoutManager;
        stockPriceManager = new StockPriceManager();
    }

    @NonNull
    @Override
    public CommonBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdapterGoldInfoStockBinding binding = (AdapterGoldInfoStockBinding) holder.binding;
        // The position tag lets a click on the buy label be mapped back to its row.
        binding.tvBuy.setTag(position);
        binding.tvBuy.setOnClickListener(this);
        MarketQuotationBean bean = getDataSource().get(position);
        stockPriceManager.setFirstPosition(linearLayoutManager.findFirstVisibleItemPosition());
        stockPriceManager.setLastPosition(linearLayoutManager.findLastVisibleItemPosition());
        stockPriceManager.getStockPrice(bean.showStockCode, new HttpCallBack<List<StockPriceBean>>() {
            @Override
            public void onResponse(List<StockPriceBean> data) {

                if (data != null && data.size() > 0) {
                    StockPriceBean priceBean = data.get(0);
                    // A change is flagged only when an earlier price exists and differs. Going
                    // from "10.50" to "10.52" sets true, while the first reply, made when the
                    // price is still empty, sets false.
                    if (!TextUtils.isEmpty(bean.stockPrice.get()) && !TextUtils.equals(bean.stockPrice.get(), priceBean.getNowPrice())) {
                        bean.isPriceChange.set(true);
                    } else {
                        bean.isPriceChange.set(false);
                    }
                    bean.stockPrice.set(priceBean.getNowPrice());
                    // riseFall is parsed as a number. For example, "-1.25" gives isUp false,
                    // isNotUpAndDown false and a percent text of "-1.25%".
                    bean.isUp.set(Double.valueOf(priceBean.getRiseFall()) > 0);
                    bean.isNotUpAndDown.set(Double.valueOf(priceBean.getRiseFall()) == 0);
                    bean.suspension.set(priceBean.getSusType());
                    bean.stockPercent.set(priceBean.getRiseFall() + "%");
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onFailureCode(String code, String msg) {

            }
        }, position);
    }

    public void stopGetPrice() {
        stockPriceManager.setCanGetPrice(false);
    }

    public void startGetPrice() {
        // Only a switch from disabled to enabled rebinds all rows, and each rebind sends a new
        // price request. Calling this while fetching is already enabled does nothing.
        if (!stockPriceManager.isCanGetPrice()) {
            stockPriceManager.setCanGetPrice(true);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void dispatchItemClick(View v, int position) {
        super.dispatchItemClick(v, position);
        switch (v.getId()) {
            case R.id.tvBuy:
                ReportUtils.reportStockCommend(getDataSource().get(position).stockCode, "2");
                // The buy click is reported with "2" before the login check. It is therefore
                // reported even when isLoginAndJump returns false and TradeBuyActivity is not
                // opened.
                if (UserManager.isLoginAndJump()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BEAN", getDataSource().get(position));
                    ActivityUtils.startActivity(bundle, TradeBuyActivity.class);
                }
                break;
            default:
                // Any other click on the row is reported with "1" and opens the stock detail
                // screen for that row's bean.
                ReportUtils.reportStockCommend(getDataSource().get(position).stockCode, "1");
                ActivityJumpUtils.toStockDetailsActivity(getDataSource().get(position));
                break;
        }
    }
}
