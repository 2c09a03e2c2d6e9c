/*
 * Shows one stock list chosen by the TYPE argument: the user's own stocks, every stock, or a rise
 * or drop ranking. initBinding reads the type once and creates one of two adapters, so it must run
 * before onVisible and onInvisible, which branch on the same type and use that adapter. For the
 * two ranking types the presenter downloads rows and hands them back through
 * setUpOrDownListStocks. For the other types, rows are built from StockManager and
 * MarketSectorAdapter is told to fetch prices only while the fragment is visible. The own-stock
 * list is rebuilt each time it becomes visible and on the success event, and it keeps prices
 * already on screen.
 */
package cn.dratator.gtb.android.optional.marketsector;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.databinding.EmptyMarketOptionalBinding;
import cn.dratator.gtb.android.databinding.FragmentMarketSectorBinding;
import cn.dratator.gtb.android.home.homemarket.HomeMarketFragment;
import cn.dratator.gtb.android.optional.editoroptional.EditorOptionalActivity;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.stock.StockBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.UIUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketSectorFragment extends MVPBaseFragment<MarketSectorPresenter> implements MarketSectorContract.View {

	/**
	 * TYPE is the argument key; the four constants below are the values that initBinding compares
	 * it against.
	 */
	public static final String TYPE = "TYPE";
	public static final String TYPE_OPTIONAL = "TYPE_OPTIONAL";
	public static final String TYPE_INDIVIDUAL_SHARE = "TYPE_INDIVIDUAL_SHARE";
	public static final String TYPE_INCREASE = "TYPE_INCREASE";
	public static final String TYPE_DROP = "TYPE_DROP";
	/**
	 * adapter is created only for the own-stock and all-stock types, and adapterUpOrDown only for
	 * the two ranking types, so the other one stays null.
	 */
	private MarketSectorAdapter adapter;
	private CommonBindingRecycleAdapter adapterUpOrDown;
	private FragmentMarketSectorBinding binding;
	private String type;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_market_sector;
	}

	@Override
	public void onVisible() {
		if (TextUtils.equals(type, TYPE_DROP) || TextUtils.equals(type, TYPE_INCREASE)) {
			// With loop true the presenter schedules another request five seconds after each
			// answer, so the ranking keeps refreshing while visible.
			mPresenter.startDownload(type, true);
		} else if (TextUtils.equals(type, TYPE_OPTIONAL)) {
			// 自己获取的股票
			initOptionalStock();
			// Runs after the rows are rebuilt; onInvisible stops it again.
			adapter.startGetPrice();
		} else {
			// 所有的股票
			initIndividualStock();
			// 开始获取股票最新信息
			adapter.startGetPrice();
		}
	}

	@Override
	public void onInvisible() {
		if (TextUtils.equals(type, TYPE_DROP) || TextUtils.equals(type, TYPE_INCREASE)) {
			// stopDownload only clears the presenter's loop flag, so a request already sent still
			// delivers one more update.
			mPresenter.stopDownload();
		} else {
			adapter.stopGetPrice();
		}
	}

	@Override
	protected void initBinding(ViewDataBinding binding) {
		this.binding = (FragmentMarketSectorBinding) binding;
		// The arguments must carry TYPE, and the value read here stays fixed and selects the
		// branch in every method of this fragment.
		type = getArguments().getString(TYPE);
		// 是否展示编辑按钮
		this.binding.setIsShowEdit(TextUtils.equals(type, TYPE_OPTIONAL));
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		this.binding.rv.setLayoutManager(manager);
		if (TextUtils.equals(type, TYPE_DROP) || TextUtils.equals(type, TYPE_INCREASE)) {
			//涨跌幅榜
			adapterUpOrDown = new CommonBindingRecycleAdapter(getContext(), R.layout.adapter_optional_quote, 3);
			// The cast holds because setUpOrDownListStocks adds only MarketQuotationBean rows to
			// this adapter.
			adapterUpOrDown.setOnItemClickListener((View view, int position) -> ActivityJumpUtils.toStockDetailsActivity((MarketQuotationBean) adapterUpOrDown.getDataSource().get(position)));
			this.binding.rv.setAdapter(adapterUpOrDown);
			// The first load uses loop false: one request and no repeat until onVisible starts the
			// loop.
			mPresenter.startDownload(type, false);
		} else if (TextUtils.equals(type, TYPE_INDIVIDUAL_SHARE)) {
			//所有的股票
			adapter = new MarketSectorAdapter(getContext(), manager);
			this.binding.rv.setAdapter(adapter);
			// initIndividualStock reads adapter.getDataSource(), so it must follow the assignment
			// above.
			initIndividualStock();
		} else {
			//自选
			adapter = new MarketSectorAdapter(getContext(), manager);
			this.binding.rv.setAdapter(adapter);
			// Own-stock rows are not loaded here; onVisible or the success event fills them, and
			// until then the empty view sits in flEmpty.
			initEmptyView();
		}
		// The child fragment is added only when the container has none, so a recreated view
		// keeps the existing one.
		if (AppUtils.isSHB()) {
			// The child fragment is added only when the container has none, so a recreated view
			// keeps the existing one.
			if (getChildFragmentManager().findFragmentById(R.id.flMarket) == null) {
				HomeMarketFragment fragment = new HomeMarketFragment();
				getChildFragmentManager().beginTransaction().add(R.id.flMarket, fragment).commit();
			}
			this.binding.flMarket.setVisibility(View.VISIBLE);
		} else {
			this.binding.flMarket.setVisibility(View.GONE);
		}
		if (AppUtils.isSHB()) {
			this.binding.llRoot.setBackgroundColor(UIUtils.getColor(R.color.black));
		}
	}


	public void initEmptyView() {
		// Inflated with attach set to true into flEmpty; the three listeners route clicks to
		// handleClick in this fragment.
		EmptyMarketOptionalBinding emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.empty_market_optional, this.binding.flEmpty, true);
		emptyBinding.tvGoldStockShb.setOnClickListener(this);
		emptyBinding.flAddStock.setOnClickListener(this);
		emptyBinding.tvGoldStock.setOnClickListener(this);
	}

	/*
	* 初始化自选股票
	* */
	private void initOptionalStock() {
		if (StockManager.getInstance().isHaveOptionalStock()) {
			List<StockBean> optionalStock = StockManager.getInstance().getOptionalStock();
			List<MarketQuotationBean> list = new ArrayList<>();
			if (adapter != null) {
				List<MarketQuotationBean> dataSource = adapter.getDataSource();
				for (StockBean stockBean : optionalStock) {
					MarketQuotationBean quotationBean = new MarketQuotationBean();
					quotationBean.stockName = stockBean.getShareName();
					quotationBean.stockCode = stockBean.getShareCode();
					quotationBean.showStockCode = StockManager.getInstance().getSource(stockBean.getShareCode())
							+ stockBean.getShareCode();
					quotationBean.suspension.set(stockBean.getSuspension());
					// Carries over what the old list showed: a stock whose code matches an old row
					// keeps its price, percent, direction and suspension instead of starting
					// blank, and isPriceChange is set to false.
					if (dataSource.size() > 0) {
						for (MarketQuotationBean old : dataSource) {
							if (TextUtils.equals(old.stockCode, quotationBean.stockCode)) {
								quotationBean.isPriceChange.set(false);
								quotationBean.stockPrice.set(old.stockPrice.get());
								quotationBean.stockPercent.set(old.stockPercent.get());
								quotationBean.isUp.set(old.isUp.get());
								quotationBean.isNotUpAndDown.set(old.isNotUpAndDown.get());
								quotationBean.suspension.set(old.suspension.get());
								break;
							}
						}
					}
					list.add(quotationBean);
				}
				//底部搜索框
				MarketQuotationBean searchMarket = new MarketQuotationBean();
				// The flag isSearchView = 1 marks a trailing search-box row, so the list holds the
				// stocks plus one.
				searchMarket.isSearchView = 1;
				list.add(searchMarket);
				adapter.clear();
				// With stocks present, the empty view is hidden and editing is enabled; the else
				// branch reverses all three settings.
				binding.flEmpty.setVisibility(View.GONE);
				binding.setIsCanEdit(true);
				binding.tvEditor.setOnClickListener(this);
				adapter.addList(list);
				adapter.notifyDataSetChanged();
			}

		} else {
			binding.flEmpty.setVisibility(View.VISIBLE);
			binding.setIsCanEdit(false);
			binding.tvEditor.setOnClickListener(null);
		}
	}

	@Override
	protected void handleMessage2(MessageEvent event) {
		super.handleMessage2(event);
		if (TextUtils.equals(event.tag, "EVENT_GET_OPTIONAL_STOCK_SUCCESS")) {
			// Only the own-stock fragment rebuilds on this event; the other types ignore it.
			if (TextUtils.equals(type, TYPE_OPTIONAL)) {
				initOptionalStock();
			}
		}
	}

	/*
	 * 获取所有的股票
	 * */
	private void initIndividualStock() {
		// The list is rebuilt only while it holds fewer than 50 rows. An empty list on first show
		// is loaded, while a list that already holds thousands of rows is skipped on later
		// onVisible calls. If getAllStock returns null, the list is set to empty.
		if (adapter.getDataSource().size() < 50) {
			List<StockBean> stocks = StockManager.getInstance().getAllStock();
			List<MarketQuotationBean> list = new ArrayList<>();
			if (stocks != null) {
				for (StockBean stockBean : stocks) {
					MarketQuotationBean quotationBean = new MarketQuotationBean();
					quotationBean.stockName = stockBean.getSharesName();
					quotationBean.stockCode = stockBean.getSharesCode();
					quotationBean.showStockCode = stockBean.getPinyin() + stockBean.getSharesCode();
					quotationBean.suspension.set(1);
					list.add(quotationBean);
				}
			}
			adapter.clear();
			adapter.setDataSource(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void handleClick(View view) {
		switch (view.getId()) {
			case R.id.flAddStock:
				BaiduUtils.onEvent("Self-addstock", "自选—添加股票");
				ActivityUtils.startActivity(SearchStockActivity.class);
				break;
			case R.id.tvEditor:
				BaiduUtils.onEvent("Self-editself", "自选-编辑自选");
				ActivityUtils.startActivity(EditorOptionalActivity.class);
				break;
			case R.id.tvGoldStock:
			case R.id.tvGoldStockShb:
				BaiduUtils.onEvent("Self-lookstock", "自选—看看智选金股");
				EventUtils.commonEvent("EVENT_TO_GOLD_STOCK", true);
				break;
		}
	}

	@Override
	public void setUpOrDownListStocks(List<StockUpAndDownBean.RankBean> upOrDownStocks) {
		// A null or empty ranking leaves the previous rows on screen.
		if (upOrDownStocks != null && upOrDownStocks.size() > 0) {
			List<MarketQuotationBean> quotationList = new ArrayList<>();
			for (StockUpAndDownBean.RankBean upAndDown : upOrDownStocks) {
				MarketQuotationBean quotationBean = new MarketQuotationBean();
				quotationBean.stockName = upAndDown.getStockName();
				quotationBean.stockCode = upAndDown.getStockCode();
				quotationBean.showStockCode = StockManager.getInstance().getSource(upAndDown.getStockCode()) + upAndDown.getStockCode();
				quotationBean.isPriceChange.set(false);
				quotationBean.stockPrice.set(upAndDown.getNowPrice());
				// riseFall is parsed as a double, so "-1.2" gives isUp false and isNotUpAndDown
				// false with percent "-1.2%", while "0" gives isNotUpAndDown true.
				quotationBean.isUp.set(Double.valueOf(upAndDown.getRiseFall()) > 0);
				quotationBean.isNotUpAndDown.set(Double.valueOf(upAndDown.getRiseFall()) == 0);
				quotationBean.suspension.set(1);
				quotationBean.stockPercent.set(upAndDown.getRiseFall() + "%");
				quotationList.add(quotationBean);
			}
			adapterUpOrDown.clear();
			adapterUpOrDown.addList(quotationList);
			adapterUpOrDown.notifyDataSetChanged();
		}
	}
}
