/*
 * Stock search screen. With an empty search box it shows saved search history (newest first) and
 * up to nine hot stocks fetched through TradeApi. Once text is entered it hides both and filters
 * StockManager's full stock list locally into SearchStockAdapter. Tapping a history entry, a hot
 * stock or a result opens the stock details screen through ActivityJumpUtils. History is a JSON
 * array under the SPUtils key CACHE_STOCK_SEARCH_HISTORY, written by the adapter and read here on
 * onStart and whenever the box becomes empty. The editor field holds the last box text and decides
 * whether setSearchHistory may redraw.
 */
package cn.dratator.gtb.android.optional.searchstock;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.databinding.ActivitySearchStockBinding;
import cn.dratator.gtb.android.gold.recommendstock.GoldStockBean;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.net.Http;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchStockActivity extends MVPBaseActivity<SearchStockPresenter> implements SearchStockContract.View {

    private ActivitySearchStockBinding binding;
    private TextView tvEmpty;
    /**
     * Null until the first text change; TextUtils.isEmpty treats null like an empty box, so the
     * first onStart shows history.
     */
    private String editor; // 最近一次编辑框的值
    /**
     * Its rows are MarketQuotationBean objects parsed back from the saved history JSON.
     */
    private CommonBindingRecycleAdapter historySearchAdapter; // 历史记录
    private SearchStockAdapter searchStockAdapter; // 搜索结果


    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivitySearchStockBinding) binding;
        this.binding.setActivity(this);
        this.binding.head.menuBack.setOnClickListener(this);
        this.binding.head.menuHead.setText("搜索股票");
        this.binding.tvCleanHistory.setOnClickListener(this);
        this.binding.tvCancel.setOnClickListener(this);
        // History entries are laid out as a four-column grid.
        this.binding.rvSearchHistory.setLayoutManager(new GridLayoutManager(this, 4));
        historySearchAdapter = new CommonBindingRecycleAdapter<>(this, R.layout.adapter_history_search_stock, 3);
        historySearchAdapter.setOnItemClickListener(new CommonBindingRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast is needed because the adapter is built without a type argument;
                // setSearchHistory fills it with parsed MarketQuotationBean items.
                MarketQuotationBean marketQuotationBean = (MarketQuotationBean) historySearchAdapter.getDataSource().get(position);
                ActivityJumpUtils.toStockDetailsActivity(marketQuotationBean);
            }
        });
        this.binding.rvSearchHistory.setAdapter(historySearchAdapter);
        // Inflated without a parent; setSearchHistory and afterTextChanged switch its tvEmpty text
        // between the no-history and not-found messages.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_search_stock, null);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tvEmpty);
        this.binding.rve.setEmptyView(emptyView);
        this.searchStockAdapter = new SearchStockAdapter(this);
        this.binding.rve.setAdapter(this.searchStockAdapter);
        // 加载搜索热词
        TradeApi.getSearchHot(new Http.HttpBack<GoldStockBean>() {
            @Override
            public void onSuccess(GoldStockBean tradeBullSell) {
                try {
                    // Any exception while reading the response or building the grid is caught and
                    // printed, leaving the grid as it was.
                    List<HttpGoldStockBean.ListBean> timeList = tradeBullSell.getData().getTimeList();
                    // 最多保留前9个
                    if (timeList != null && timeList.size() > 9) {
                        // subList keeps a view of the first nine entries; for example, twelve hot
                        // stocks leave indices 0 to 8.
                        timeList = timeList.subList(0, 9);
                    }
                    AppLog.log("timeList " + timeList.size());
                    // 初始化gridview
                    final List<HttpGoldStockBean.ListBean> hotList = timeList;
                    // hotList is the same trimmed list the grid adapter shows, so a grid position
                    // indexes it directly in the click listener.
                    TradeSearchHotAdapter tradeSearchHotAdapter = new TradeSearchHotAdapter(SearchStockActivity.this, timeList);
                    SearchStockActivity.this.binding.gridview.setAdapter(tradeSearchHotAdapter);
                    SearchStockActivity.this.binding.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                HttpGoldStockBean.ListBean item = hotList.get(position);
                                MarketQuotationBean marketQuotationBean = new MarketQuotationBean();
                                marketQuotationBean.stockName = item.getSharesName();
                                marketQuotationBean.stockCode = item.getSharesCode();
                                marketQuotationBean.showStockCode = item.getOrigin() + item.getSharesCode();


                                MarketQuotationBean item2 = new MarketQuotationBean();
                                item2.stockName = marketQuotationBean.stockName;
                                item2.stockCode = marketQuotationBean.stockCode;
                                // The details screen receives item2, whose display code is
                                // StockManager.getSource(code) followed by the code.
                                item2.showStockCode = StockManager.getInstance().getSource(marketQuotationBean.stockCode) + marketQuotationBean.stockCode;
                                ActivityJumpUtils.toStockDetailsActivity(item2);

                            } catch (Exception e) {
                                String string = e.toString();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // On failure no adapter is set, so the hot-stock grid shows nothing.
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    protected void onStart() {
        // Reloading here lets history written by the adapter while the details screen was open
        // appear on return, as long as the box is still empty.
        super.onStart();
        setSearchHistory();
    }

    @Override
    protected void handleMessage3(MessageEvent messageEvent) {
        super.handleMessage3(messageEvent);
        // Both events can change which stocks are optional; rebinding makes
        // SearchStockAdapter.onBindViewHolder re-read each row's isOptional from StockManager.
        if (TextUtils.equals(messageEvent.tag, "EVENT_GET_OPTIONAL_STOCK_SUCCESS") ||
                TextUtils.equals(messageEvent.tag, "EVENT_LOGOUT_SUCCESS")) {
            this.searchStockAdapter.notifyDataSetChanged();
        }
    }

    // 设置历史记录
    private void setSearchHistory() {
        // 没有用户输入内容，加载历史记录
        if (TextUtils.isEmpty(editor)) {
            // Empties the search result list before history is shown in its place.
            this.binding.rve.clear();
            this.binding.rve.addList(null);
            this.binding.rve.notifyDataSetChanged();

            // Stored oldest first, as a JSON array of MarketQuotationBean.
            String history = SPUtils.getInstance().getString("CACHE_STOCK_SEARCH_HISTORY");
            if (TextUtils.isEmpty(history)) {
                tvEmpty.setText("暂无历史搜索记录");
                binding.rve.setVisibility(View.VISIBLE);
                binding.tvCleanHistory.setVisibility(View.GONE);
            } else {
                tvEmpty.setText("未找到该股票");
                binding.rve.setVisibility(View.GONE);
            }
            List<MarketQuotationBean> historyEntity = JSONArray.parseArray(history, MarketQuotationBean.class);
            if (historyEntity != null) {
                // The adapter appends each new pick at the end, so reversing puts the latest
                // search first in the grid.
                Collections.reverse(historyEntity);
            }
            historySearchAdapter.clear();
            historySearchAdapter.setDataSource(historyEntity);
            historySearchAdapter.notifyDataSetChanged();
            binding.layoutHisTitle.setVisibility(View.VISIBLE);
            // The clear button is shown only when at least one entry was parsed.
            if (historyEntity != null && historyEntity.size() > 0) {
                binding.tvCleanHistory.setVisibility(View.VISIBLE);
            } else {
                binding.tvCleanHistory.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.tvCleanHistory:
                // Removing the key and reloading drops the screen into its no-history state.
                SPUtils.getInstance().remove("CACHE_STOCK_SEARCH_HISTORY");
                setSearchHistory();
                break;
            case R.id.tvCancel:
                // Empties the search box, which is the state in which afterTextChanged shows
                // history and hot stocks again.
                binding.et.setText("");
                break;
            default:
                break;
        }
    }

    // 搜索栏文字变化之后
    public void afterTextChanged(Editable s) {
        // Stored so that setSearchHistory, including the one run from onStart, knows whether a
        // search is in progress.
        editor = s.toString();
        if (TextUtils.isEmpty(editor)) {
            setSearchHistory();
            // 设置gridview可见
            binding.gridview.setVisibility(View.VISIBLE);
            binding.textviewHotTitle.setVisibility(View.VISIBLE);
        } else {
            // 设置gridview不可见
            binding.gridview.setVisibility(View.GONE);
            binding.textviewHotTitle.setVisibility(View.GONE);

            binding.layoutHisTitle.setVisibility(View.GONE);
            tvEmpty.setText("未找到该股票");
            binding.rve.setVisibility(View.VISIBLE);
            List<MarketQuotationBean> marketQuotationBeans = new ArrayList<>();
            List<StockBean> allStock = StockManager.getInstance().getAllStock();
            if (allStock != null)
                for (StockBean stockBean : allStock) {
                    // An exception from one stock, such as a null name, code or abbreviation, is
                    // printed and that stock skipped, so the rest are still filtered.
                    try {
                        // A stock matches when its name with spaces removed contains the input in
                        // upper case, its code contains the input in upper case, or its
                        // abbreviation contains the input in lower case; for example, input "pa"
                        // tests names and codes for "PA" and abbreviations for "pa".
                        if (stockBean.getSharesName().replace(" ", "").contains(editor.toUpperCase()) ||
                                stockBean.getSharesCode().contains(editor.toUpperCase()) ||
                                stockBean.getAbbreviation().contains(editor.toLowerCase())) {
                            MarketQuotationBean marketQuotationBean = new MarketQuotationBean();
                            marketQuotationBean.stockName = stockBean.getSharesName();
                            marketQuotationBean.stockCode = stockBean.getSharesCode();
                            marketQuotationBean.showStockCode = StockManager.getInstance().getSource(stockBean.getSharesCode()) + stockBean.getSharesCode();
                            // isOptional and suspension are observable fields, so the row binding
                            // shows the optional and suspended states.
                            marketQuotationBean.isOptional.set(StockManager.getInstance().isOptional(stockBean.getSharesCode()));
                            marketQuotationBean.suspension.set(stockBean.getSuspension());
                            marketQuotationBeans.add(marketQuotationBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            // Each text change scans the whole stock list again and replaces the results
            // completely.
            this.binding.rve.clear();
            this.binding.rve.addList(marketQuotationBeans);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_stock;
    }

    @Override
    public String getPageName() {
        return "搜索股票";
    }

    // 搜索热词gridView的Adapter
    public class TradeSearchHotAdapter extends BaseAdapter {

        private Activity context;
        /**
         * The constructor replaces this initial empty list with the list it is given.
         */
        private List<HttpGoldStockBean.ListBean> buySells = new ArrayList<>();

        public TradeSearchHotAdapter(Activity context,
                                     List<HttpGoldStockBean.ListBean> buySells) {
            this.context = context;
            this.buySells = buySells;
        }

        public void setBuySells(List<HttpGoldStockBean.ListBean> buySells) {
            this.buySells = buySells;
        }

        @Override
        public int getCount() {
            // The grid shows exactly the entries of buySells; the activity passes at most nine.
            return buySells.size();
        }

        @Override
        public Object getItem(int position) {
            return buySells.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the list is only replaced as a whole.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TradeBullSellHolder holder = null;
            try {
                // A recycled view already carries its holder in the tag, so only a new view is
                // inflated and looked up.
                if (convertView != null) {
                    holder = (TradeBullSellHolder) convertView.getTag();
                } else {
                    holder = new TradeBullSellHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_search_hot_item,
                            null);
                    holder.textview_stock = (TextView) convertView.findViewById(R.id.textview_stock);
                    convertView.setTag(holder);
                }
                HttpGoldStockBean.ListBean buySell = buySells.get(position);
                holder.textview_stock.setText(buySell.getSharesName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        private class TradeBullSellHolder {
            public TextView textview_stock;
        }
    }
}
