/*
 * Binds recommended gold stocks and routes taps on the buy, watchlist and share buttons, or
 * anywhere else, to separate actions. Each bind refreshes the item's isOptional flag from
 * StockManager. A watchlist tap asks StockManager to add or remove the stock and flips the flag
 * only on success. Buy opens the trade screen with a MarketQuotationBean after login, and share
 * opens a share board with a link built from the stock code. Any other tap reports and opens stock
 * details.
 */
package cn.dratator.gtb.android.gold.recommendstock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterGoldRecommendStockBinding;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockAddOrDeleteCallBack;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.ReportUtils;
import cn.dratator.gtb.android.utils.UmengShareUtils;

import com.blankj.utilcode.util.ActivityUtils;

public class RecommendStockAdapter extends CommonBindingRecycleAdapter<RecommendStockBean> {
    /**
     * The activity handed to the share board.
     */
    private Activity mActivity;

    public RecommendStockAdapter(Activity activity, Context context) {
        super(context, R.layout.adapter_gold_recommend_stock, 3);
        this.mActivity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        // Here the base bind runs first, so the listeners and isOptional below are set after it.
        super.onBindViewHolder(holder, position);

        AdapterGoldRecommendStockBinding binding = (AdapterGoldRecommendStockBinding) holder.binding;
        binding.tvOptional.setTag(position);
        binding.tvOptional.setOnClickListener(this);
        binding.textviewBuy.setTag(position);
        binding.textviewBuy.setOnClickListener(this);
        binding.tvShare.setTag(position);
        binding.tvShare.setOnClickListener(this);
        final RecommendStockBean bean = getDataSource().get(position);
        // Read again on every bind, so the row shows the current watchlist state each time it is
        // drawn.
        bean.isOptional.set(StockManager.getInstance().isOptional(bean.stockCode));
    }

    @Override
    protected void dispatchItemClick(View v, int position) {
        super.dispatchItemClick(v, position);
        final RecommendStockBean bean = getDataSource().get(position);
        switch (v.getId()) {
            case R.id.textviewBuy:
                // Anything thrown while building or starting the trade screen is caught and
                // printed, so the tap simply does nothing.
                try {
                    BaiduUtils.onEvent("Goldstock_buy", "金股_买入");
                    if (UserManager.isLoginAndJump()) {
                        MarketQuotationBean stock = new MarketQuotationBean();
                        stock.stockName = bean.stockName;
                        stock.stockCode = bean.stockCode;
                        // The market prefix comes from the item's origin, while the default branch
                        // asks StockManager.getSource.
                        stock.showStockCode = bean.origin + bean.stockCode;
                        ReportUtils.goldReport(bean.stockCode, "2");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BEAN", stock);
                        ActivityUtils.startActivity(bundle, TradeBuyActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvOptional:
                BaiduUtils.onEvent("Goldstock-addoptional", "金股-添加自选");
                addOrDeleteStock(position);
                // Report "3" is sent only while the flag reads false at this point.
                if(!bean.isOptional.get()){
                    ReportUtils.goldReport(bean.stockCode, "3");
                }
                break;
            case R.id.tvShare:
                // Puts the stock code into the share link by replacing the literal text
                // "stockCodeValue".
                UmengShareUtils.openShareBoard(mActivity, bean.title, bean.info, null, Constants.Url.URL_GOLD_SHARE.replace("stockCodeValue", bean.stockCode));
                break;
            default:
                // Any clicked view other than the three buttons lands here; it reports "1" and
                // opens stock details.
                ReportUtils.goldReport(bean.stockCode, "1");
                BaiduUtils.onEvent("Goldshares-goldstock", "金股-查看金股详情");
                RecommendStockBean b = getDataSource().get(position);
                MarketQuotationBean marketListBean = new MarketQuotationBean();
                marketListBean.stockName = b.stockName;
                marketListBean.stockCode = b.stockCode;
                marketListBean.showStockCode = StockManager.getInstance().getSource(b.stockCode) + b.stockCode;
                ActivityJumpUtils.toStockDetailsActivity(marketListBean);
                break;
        }
    }

    /**
     * The callback holds the bean rather than the position, so the toggle changes the same item
     * even if the list changes before it runs.
     */
    private void addOrDeleteStock(final int position) {
        final RecommendStockBean bean = getDataSource().get(position);
        StockManager.getInstance().addOrDeleteStock(bean.stockName, bean.stockCode, new StockAddOrDeleteCallBack() {
            @Override
            public void onSuccess() {
                // The flag flips only after StockManager reports success; onError leaves it
                // unchanged.
                bean.isOptional.set(!bean.isOptional.get());
            }

            @Override
            public void onError() {
            }
        });
    }
}
