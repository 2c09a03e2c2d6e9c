/*
 * Shows one gold topic. It reads the ID extra, wires a RecyclerView to a GoldInfoStockAdapter and
 * asks the presenter for the topic with that ID. The presenter's callback, setStockList, fills the
 * header title and the explanation text. It then turns each listed stock into a
 * MarketQuotationBean row, and the adapter loads live prices for those rows.
 */
package cn.dratator.gtb.android.gold.goldinfo;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityGoldInfoBinding;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockManager;

import java.util.ArrayList;
import java.util.List;

public class GoldInfoActivity extends MVPBaseActivity<GoldInfoPresenter> implements GoldInfoContract.View {

    public static final String ID = "ID";
    private String id;
    private ActivityGoldInfoBinding infoBinding;
    private GoldInfoStockAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_info;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        id = getIntent().getStringExtra(ID);
        infoBinding = (ActivityGoldInfoBinding) dataBinding;

        infoBinding.head.menuBack.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The adapter shares this layout manager so it knows which rows are on screen when it
        // requests prices.
        adapter = new GoldInfoStockAdapter(this, linearLayoutManager);


        infoBinding.rv.setLayoutManager(linearLayoutManager);
        infoBinding.rv.setAdapter(adapter);

        mPresenter.getStockList(id);
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
    }

    @Override
    public void setStockList(HttpGoldInfoBean stockList) {
        infoBinding.head.menuHead.setText(stockList.getName());
        infoBinding.tvExplain.setText(stockList.getContent());
        List<MarketQuotationBean> datas = new ArrayList<>();
        List<HttpGoldInfoBean.StockListBean> list = stockList.getStockList();
        // A missing stock list leaves the adapter with an empty list rather than stale rows.
        if (list != null) {
            for (HttpGoldInfoBean.StockListBean bean : list) {
                MarketQuotationBean data = new MarketQuotationBean();
                data.stockName = bean.getStockName();
                data.stockCode = bean.getStockCode();
                // The display code is the source prefix from StockManager placed in front of the
                // raw code. The adapter requests prices with this combined code.
                data.showStockCode = StockManager.getInstance().getSource(bean.getStockCode()) + bean.getStockCode();
                data.isPriceChange.set(false);
                data.suspension.set(1);
                datas.add(data);
            }
        }
        adapter.setDataSource(datas);
        adapter.notifyDataSetChanged();
    }
}
