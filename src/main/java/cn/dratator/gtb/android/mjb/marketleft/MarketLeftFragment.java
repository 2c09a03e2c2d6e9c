/*
 * Shows three collapsible stock lists next to a market child fragment. initBinding wires the
 * section headers and more-buttons, fixes the lists' layout and adds HomeMarketFragment once. It
 * also applies black and dark-grey backgrounds when AppUtils.isSHB() holds, and asks
 * MarketLeftPresenter for data. The presenter calls setData only on success, which binds the up,
 * down and stock lists to fresh adapters. Headers toggle each list's visibility, more-buttons open
 * MarketLeftDetailActivity with a TYPE extra, and item taps open stock details.
 */
package cn.dratator.gtb.android.mjb.marketleft;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.databinding.FragmentMarketLeftBinding;
import cn.dratator.gtb.android.home.homemarket.HomeMarketFragment;
import cn.dratator.gtb.android.mjb.marketleftdetail.MarketLeftDetailActivity;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.UIUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class MarketLeftFragment extends MVPBaseFragment<MarketLeftPresenter> implements
    MarketLeftContract.View {

    /**
     * Set in initBinding; the click and data callbacks assume it is already set.
     */
    private FragmentMarketLeftBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_left;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentMarketLeftBinding) binding;
        this.binding.llOne.setOnClickListener(this);
        this.binding.llTwo.setOnClickListener(this);
        this.binding.llThree.setOnClickListener(this);
        this.binding.ivMoreUp.setOnClickListener(this);
        this.binding.ivMoreDown.setOnClickListener(this);
        this.binding.ivMoreStock.setOnClickListener(this);

        // Vertical scrolling is turned off in each list's layout manager, so a list never scrolls
        // on its own.
        this.binding.rvOne.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.binding.rvTwo.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.binding.rvThree.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The child fragment is added only when flMarket holds none, so a restored instance is
        // reused.
        if (getChildFragmentManager().findFragmentById(R.id.flMarket) == null) {
            HomeMarketFragment homeMarketFragment = new HomeMarketFragment();
            getChildFragmentManager().beginTransaction().add(R.id.flMarket, homeMarketFragment)
                .commit();
        }

        // Under isSHB the root turns black, and the three headers get color_222222 further down.
        // The data request between these blocks does not touch backgrounds, so their relative
        // order does not matter.
        if (AppUtils.isSHB()) {
            this.binding.llRoot.setBackgroundColor(UIUtils.getColor(R.color.black));
        }

        mPresenter.getData();

        if (AppUtils.isSHB()) {
            this.binding.llOne.setBackgroundColor(UIUtils.getColor(R.color.color_222222));
            this.binding.llTwo.setBackgroundColor(UIUtils.getColor(R.color.color_222222));
            this.binding.llThree.setBackgroundColor(UIUtils.getColor(R.color.color_222222));
        }
    }

    @Override
    protected void handleClick(View v) {
        // A header toggles its list between VISIBLE and GONE and swaps its arrow: up when
        // collapsed, down when expanded. A list in the INVISIBLE state counts as not visible and
        // is shown on the next tap.
        switch (v.getId()) {
            case R.id.llOne:
                if (binding.rvOne.getVisibility() == android.view.View.VISIBLE) {
                    binding.rvOne.setVisibility(android.view.View.GONE);
                    binding.ivOne.setImageResource(R.drawable.icn_arrows_up);
                } else {
                    binding.rvOne.setVisibility(android.view.View.VISIBLE);
                    binding.ivOne.setImageResource(R.drawable.icn_arrows_down);
                }
                break;
            case R.id.llTwo:
                if (binding.rvTwo.getVisibility() == android.view.View.VISIBLE) {
                    binding.rvTwo.setVisibility(android.view.View.GONE);
                    binding.ivTwo.setImageResource(R.drawable.icn_arrows_up);
                } else {
                    binding.rvTwo.setVisibility(android.view.View.VISIBLE);
                    binding.ivTwo.setImageResource(R.drawable.icn_arrows_down);
                }
                break;
            case R.id.llThree:
                if (binding.rvThree.getVisibility() == android.view.View.VISIBLE) {
                    binding.rvThree.setVisibility(android.view.View.GONE);
                    binding.ivThree.setImageResource(R.drawable.icn_arrows_up);
                } else {
                    binding.rvThree.setVisibility(android.view.View.VISIBLE);
                    binding.ivThree.setImageResource(R.drawable.icn_arrows_down);
                }
                break;
            // The three more-buttons differ only in the TYPE value put in the bundle:
            // TYPE_INCREASE, TYPE_DROP or TYPE_STOCK.
            case R.id.ivMoreUp:
                //更多涨幅榜
                Bundle bundleUp = new Bundle();
                bundleUp.putString("TYPE", "TYPE_INCREASE");
                ActivityUtils.startActivity(bundleUp, MarketLeftDetailActivity.class);
                break;
            case R.id.ivMoreDown:
                //更多跌幅榜
                Bundle bundleDown = new Bundle();
                bundleDown.putString("TYPE", "TYPE_DROP");
                ActivityUtils.startActivity(bundleDown, MarketLeftDetailActivity.class);
                break;
            case R.id.ivMoreStock:
                //更多股票池
                Bundle bundleStock = new Bundle();
                bundleStock.putString("TYPE", "TYPE_STOCK");
                ActivityUtils.startActivity(bundleStock, MarketLeftDetailActivity.class);
                break;
        }
    }

    @Override
    public void setData(MarketLeftHttpBean bean) {
        //涨幅榜
        List<MarketLeftHttpBean.StockBean> up = bean.getUp();
        // Each adapter inflates adapter_market_left per row; the three sections share that layout
        // and the constructor argument 3.
        CommonBindingRecycleAdapter adapterUp = new CommonBindingRecycleAdapter(getContext(),
            R.layout.adapter_market_left, 3);
        adapterUp.setDataSource(up);
        binding.rvOne.setAdapter(adapterUp);
        adapterUp.setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                MarketLeftHttpBean.StockBean stockBean = up.get(position);
                // The third argument is the StockManager source for the code joined directly to
                // the code itself, with no separator; name and plain code are passed as the first
                // two.
                ActivityJumpUtils.toStockDetailsActivity(stockBean.getStockName(),
                    stockBean.getStockCode(),
                    StockManager.getInstance().getSource(stockBean.getStockCode()) + stockBean
                        .getStockCode());
            }
        });
        //跌幅榜
        List<MarketLeftHttpBean.StockBean> down = bean.getDown();
        // Same build as above for the falling list, shown in rvTwo.
        CommonBindingRecycleAdapter adapterDown = new CommonBindingRecycleAdapter(getContext(),
            R.layout.adapter_market_left, 3);
        adapterDown.setDataSource(down);
        binding.rvTwo.setAdapter(adapterDown);
        adapterDown.setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                MarketLeftHttpBean.StockBean stockBean = down.get(position);
                ActivityJumpUtils.toStockDetailsActivity(stockBean.getStockName(),
                    stockBean.getStockCode(),
                    StockManager.getInstance().getSource(stockBean.getStockCode()) + stockBean
                        .getStockCode());
            }
        });
        //股票
        List<MarketLeftHttpBean.StockBean> stock = bean.getStock();
        // Stock-pool list, shown in rvThree with the same row layout and click handling.
        CommonBindingRecycleAdapter adapterStock = new CommonBindingRecycleAdapter(getContext(),
            R.layout.adapter_market_left, 3);
        adapterStock.setDataSource(stock);
        binding.rvThree.setAdapter(adapterStock);
        adapterStock.setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                MarketLeftHttpBean.StockBean stockBean = stock.get(position);
                ActivityJumpUtils.toStockDetailsActivity(stockBean.getStockName(),
                    stockBean.getStockCode(),
                    StockManager.getInstance().getSource(stockBean.getStockCode()) + stockBean
                        .getStockCode());
            }
        });
    }
}
