/*
 * Shows market index quotes in a three-column grid and opens the stock detail page for a tapped
 * index. Visibility drives HomeMarketPresenter's polling, whose results arrive in
 * setStockMainIndex. There each StockMarketIndexBean is turned into a HomeMarketBean row and the
 * adapter contents are replaced. initBinding must run before those calls, since it creates the
 * adapter they use.
 */
package cn.dratator.gtb.android.home.homemarket;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.databinding.FragmentHomeMarketBinding;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockMarketIndexBean;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页：指数 fragment
 */

public class HomeMarketFragment extends MVPBaseFragment<HomeMarketPresenter> implements CommonBindingRecycleAdapter.OnItemClickListener, HomeMarketContract.View {

    private FragmentHomeMarketBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_market;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentHomeMarketBinding) binding;
        // SHB builds use their own row layout; click handling and grid setup are the same for
        // both.
        if (AppUtils.isSHB()) {
            adapter = new CommonBindingRecycleAdapter<HomeMarketBean>(getContext(), R.layout.adapter_shb_home_quote, 3);
        } else {
            adapter = new CommonBindingRecycleAdapter<HomeMarketBean>(getContext(), R.layout.adapter_home_quote, 3);
        }
        adapter.setOnItemClickListener(this);
        this.binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.binding.rv.setAdapter(adapter);
        this.binding.rv.addItemDecoration(new MarketDecoration());
    }

    private CommonBindingRecycleAdapter adapter;

    /**
     * Starts five-second polling; a second start while polling runs does not begin another loop.
     */
    @Override
    public void onVisible() {
        mPresenter.startDownload();
    }

    @Override
    public void onInvisible() {
        mPresenter.stopDownload();
    }

    @Override
    public void setStockMainIndex(List<StockMarketIndexBean> stockMarketIndexBeans) {
        // A null list is ignored, leaving the rows already shown.
        if (stockMarketIndexBeans != null) {
            List<HomeMarketBean> beans = new ArrayList<>();
            for (StockMarketIndexBean stockMarketIndexBean : stockMarketIndexBeans) {
                HomeMarketBean bean = new HomeMarketBean();
                // Codes other than 000001 and 399001, including 399006, all get the third name.
                if (TextUtils.equals(stockMarketIndexBean.getIndexCode(), "000001")) {
                    bean.name = "上证指数";
                } else if (TextUtils.equals(stockMarketIndexBean.getIndexCode(), "399001")) {
                    bean.name = "深证成指";
                } else {
                    bean.name = "创业板指";
                }
                bean.code = stockMarketIndexBean.getIndexCode();
                bean.price = stockMarketIndexBean.getIndexAmount();
                // getIndexRise must parse as a double: "0" or "0.00" counts as up and "-0.5" as
                // down. An unparsable value throws before the adapter is touched, and the
                // presenter prints and drops that exception.
                bean.upOrDown = Double.valueOf(stockMarketIndexBean.getIndexRise()) >= 0;
                boolean up  = bean.upOrDown;
                bean.upDownPrice = stockMarketIndexBean.getIndexProLoss();
                // percent is the rise text with "%" appended, so "1.25" becomes "1.25%".
                bean.percent = (bean.upOrDown ? "" : "") + stockMarketIndexBean.getIndexRise() + "%";
                beans.add(bean);
            }
            // The adapter is cleared only after every row has converted, so a failed conversion
            // keeps the old rows.
            adapter.clear();
            adapter.addList(beans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        HomeMarketBean bean = (HomeMarketBean) adapter.getDataSource().get(position);
        MarketQuotationBean quotation = new MarketQuotationBean();
        // stockName reuses the display name chosen in setStockMainIndex.
        quotation.stockName = bean.name ;
        // The detail code follows the row's index code, in whatever order the server sends them.
        switch (bean.code){
            // For example, 399001 maps to 0005399001; a code outside these three cases leaves
            // stockCode unassigned.
            case "000001":
                quotation.stockCode ="0105000001";
                break;
            case "399001":
                quotation.stockCode ="0005399001";
                break;
            case "399006":
                quotation.stockCode ="0005399006";
                break;
        }
        quotation.isStockMarketIndex = true;
        ActivityJumpUtils.toStockDetailsActivity(quotation);
    }
}
