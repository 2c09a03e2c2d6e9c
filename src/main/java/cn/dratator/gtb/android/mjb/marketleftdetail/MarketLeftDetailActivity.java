/*
 * Shows a ranked stock list chosen by the "TYPE" intent extra. initBinding wires the header
 * buttons and a vertical list adapter, then setTitle picks the header text and the code passed to
 * the presenter's downloadData. The presenter later calls setData, which replaces the adapter's
 * rows. Tapping a row opens the stock details screen for that row's code with a source prefix from
 * StockManager, and the header search icon opens the stock search screen.
 */
package cn.dratator.gtb.android.mjb.marketleftdetail;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.bean.RiseFallHttpBean;
import cn.dratator.gtb.android.databinding.ActivityMarketLeftDetailBinding;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import com.blankj.utilcode.util.ActivityUtils;

public class MarketLeftDetailActivity extends MVPBaseActivity<MarketLeftDetailPresenter>
        implements CommonBindingRecycleAdapter.OnItemClickListener, MarketLeftDetailContract.View {
    private ActivityMarketLeftDetailBinding binding;
    private CommonBindingRecycleAdapter<RiseFallHttpBean.RankBean> adapter;
    /**
     * Value of the "TYPE" extra, compared against the three TYPE_ constants below; any other
     * value, null included, is treated as the drop list.
     */
    private String type;

    /**
     * 沪深个股
     */
    public static final String TYPE_STOCK = "TYPE_STOCK";
    /**
     * 涨幅榜
     */
    public static final String TYPE_INCREASE = "TYPE_INCREASE";
    /**
     * 跌幅榜
     */
    public static final String TYPE_DROP = "TYPE_DROP";

    @Override
    protected void initBinding(ViewDataBinding contentBinding) {
        type = getIntent().getStringExtra("TYPE");
        binding = (ActivityMarketLeftDetailBinding) contentBinding;
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuRightIv.setImageResource(R.drawable.icon_search_blue);
        binding.head.menuRightIv.setVisibility(View.VISIBLE);
        binding.head.menuRightIv.setOnClickListener(this);
        adapter = new CommonBindingRecycleAdapter<>(this, R.layout.adapter_market_left_detail, 3);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // setTitle reads type and binding and calls the presenter, so it must follow their setup
        // above, including the adapter that setData fills.
        setTitle();
    }

    private void setTitle() {
        // Each branch sends a different code to downloadData: "2" for the stock list, "-1" for the
        // rise list and "1" for anything else, so a missing or unknown extra loads the drop list.
        if(TextUtils.equals(type, TYPE_STOCK)){
            binding.head.menuHead.setText("沪深个股");
            mPresenter.downloadData("2");
        }else if(TextUtils.equals(type, TYPE_INCREASE)){
            binding.head.menuHead.setText("涨幅榜");
            mPresenter.downloadData("-1");
        }else{
            binding.head.menuHead.setText("跌幅榜");
            mPresenter.downloadData("1");
        }
    }

    @Override
    protected void handleClick(View v) {
        // Only the search icon is matched below; other clicks, such as menuBack which also routes
        // here, are left to the super call.
        super.handleClick(v);
        switch (v.getId()){
            case R.id.menu_right_iv:
                ActivityUtils.startActivity(SearchStockActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_left_detail;
    }

    @Override
    public void setData(RiseFallHttpBean bean) {
        // Old rows are cleared before the new rank list is set, then the whole list is redrawn.
        adapter.clear();
        adapter.setDataSource(bean.getRank());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the list set in setData; the third argument is the source prefix joined
        // directly in front of the code, so prefix P and code C give "PC".
        RiseFallHttpBean.RankBean bean = adapter.getDataSource().get(position);
        ActivityJumpUtils.toStockDetailsActivity(bean.getStockName(), bean.getStockCode(),
                StockManager.getInstance().getSource(bean.getStockCode()) + bean.getStockCode());
    }
}
