/*
 * Shows one ranking list picked by the "TYPE" argument and opens a stock detail page when a row is
 * tapped. initBinding maps the argument to a type code and asks the presenter to start loading. It
 * then builds the RecyclerView adapter that setData refills each time the presenter delivers a
 * list. Tapped rows are turned into a MarketQuotationBean for the detail screen.
 */
package cn.dratator.gtb.android.mjb.marketrightdetail;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.bean.EtfRiseFallHttpBean;
import cn.dratator.gtb.android.databinding.FragmentMarketRightDetailBinding;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import java.util.List;

public class MarketRightDetailFragment extends MVPBaseFragment<MarketRightDetailPresenter> implements CommonBindingRecycleAdapter.OnItemClickListener,MarketRightDetailContract.View{

    /**
     * Expected values of the "TYPE" argument, compared with TextUtils.equals in initBinding.
     */
    public static String TYPE_BUY="TYPE_BUY";
    public static String TYPE_SELL="TYPE_SELL";
    public static String TYPE_ALL="TYPE_ALL";

    private CommonBindingRecycleAdapter<EtfRiseFallHttpBean> adapter;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_right_detail;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        FragmentMarketRightDetailBinding nbinding =(FragmentMarketRightDetailBinding)binding;
        // TYPE_ALL sends "0" and TYPE_BUY sends "1"; any other value, including a missing argument
        // (null), falls through to "2", the sell code.
        this.type=getArguments().getString("TYPE");
        if(TextUtils.equals(type,TYPE_ALL))
            mPresenter.downloadData("0");
        else if(TextUtils.equals(type,TYPE_BUY))
            mPresenter.downloadData("1");
        else
            mPresenter.downloadData("2");

        // 3 is the binding variable id of the item layout
        adapter=new CommonBindingRecycleAdapter<>(getContext(),R.layout.adapter_market_right_detail,3);
        // canScrollVertically returns false, so this RecyclerView never scrolls vertically by
        // itself.
        nbinding.rv.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        nbinding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Replaces the whole list on every delivery: clear, then set the new source, then one full
     * refresh, so the rows always match the latest response only.
     */
    @Override
    public void setData(List<EtfRiseFallHttpBean> list) {
        adapter.clear();
        adapter.setDataSource(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The index name and code from the tapped row fill the bean; the code is used for both
     * stockCode and showStockCode.
     */
    @Override
    public void onItemClick(android.view.View v, int position) {
        EtfRiseFallHttpBean bean=adapter.getDataSource().get(position);
        MarketQuotationBean marketQuotationBean=new MarketQuotationBean();
        marketQuotationBean.stockName=bean.getIndexName();
        marketQuotationBean.stockCode=bean.getIndexCode();
        marketQuotationBean.showStockCode=bean.getIndexCode();
        // shareType is fixed at 2 for every row of this list.
        marketQuotationBean.shareType=2;

        ActivityJumpUtils.toStockDetailsActivity(marketQuotationBean);
    }
}
