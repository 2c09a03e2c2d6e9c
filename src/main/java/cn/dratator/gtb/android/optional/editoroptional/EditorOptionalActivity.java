/*
 * Lets the user check watch-list stocks and delete them as a batch. The list is rebuilt from
 * StockManager's optional stocks when the screen is created and whenever the optional-stock-loaded
 * event arrives. Deletion goes to the presenter, which on success asks StockManager to reload. The
 * select-all flag, each bean's isChecked and the delete button colour are kept in step: the button
 * turns red while any row is checked and grey otherwise.
 */
package cn.dratator.gtb.android.optional.editoroptional;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.databinding.ActivityEditorOptionalBinding;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.utils.StringUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EditorOptionalActivity extends MVPBaseActivity<EditorOptionalPresenter>
        implements CommonBindingRecycleAdapter.OnItemClickListener, EditorOptionalContract
        .View {

    /**
     * The select-all toggle state, reset to false on every rebuild.
     */
    private boolean isAllChecked = false;

    private ActivityEditorOptionalBinding binding;
    private EditorOptionalAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_optional;
    }

    @Override
    public String getPageName() {
        return "编辑自选";//归因统计页面名称
    }


    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityEditorOptionalBinding) dataBinding;
        binding.tvDelete.setOnClickListener(this);
        binding.tvFinish.setOnClickListener(this);
        adapter = new EditorOptionalAdapter(this, R.layout.adapter_editor_optional, 3);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.head.menuRight.setText("完成");
        binding.head.menuRight.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_3483eb));
        binding.head.menuRight.setVisibility(View.VISIBLE);
        binding.head.menuRight.setOnClickListener(this);
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuHead.setText("自选股编辑");
        binding.tvAll.setOnClickListener(this);
        upDateOptionalStocks();
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.menu_right:
                finish();
                break;
            case R.id.tvFinish:
                finish();
                break;
            case R.id.tvDelete:
                // Collects the codes of checked rows, which StringUtils.getStrings joins into the
                // single string the delete request takes. An empty selection shows a toast and
                // sends nothing.
                List<MarketQuotationBean> beans = adapter.getDataSource();
                List<String> listStocks = new ArrayList<>();
                for (MarketQuotationBean bean : beans) {
                    if (bean.isChecked.get()) {
                        listStocks.add(bean.stockCode);
                    }
                }
                if (listStocks.size() != 0) {
                    mPresenter.deleteStock(StringUtils.getStrings(listStocks));
                } else {
                    ToastUtils.showShort("请选择股票");
                }

                break;
            case R.id.tvAll:
                // Flips the toggle and then writes the new value into every row. The onItemClick
                // call ignores its position argument and only recolours the delete button to
                // match.
                isAllChecked = !isAllChecked;
                binding.setIsAllChoose(isAllChecked);
                List<MarketQuotationBean> dataSource = adapter.getDataSource();
                for (MarketQuotationBean bean : dataSource) {
                    bean.isChecked.set(isAllChecked);
                }
                adapter.notifyDataSetChanged();
                onItemClick(view, 0);
                break;
        }
    }

    @Override
    protected void handleMessage3(MessageEvent event) {
        super.handleMessage3(event);
        if (TextUtils.equals(event.tag, "EVENT_GET_OPTIONAL_STOCK_SUCCESS")) {
            upDateOptionalStocks();
        }
    }

    /**
     * Creates a fresh bean for each stock with its id, name and code, all unchecked, so earlier
     * checks are dropped. It then resets select-all and greys the delete button to match an empty
     * selection.
     */
    private void upDateOptionalStocks() {
        List<StockBean> beans = StockManager.getInstance().getOptionalStock();
        List<MarketQuotationBean> list = new ArrayList<>();
        for (StockBean bean : beans) {
            MarketQuotationBean quotationBean = new MarketQuotationBean();
            quotationBean.id = bean.getId();
            quotationBean.stockName = bean.getShareName();
            quotationBean.stockCode = bean.getShareCode();
            quotationBean.isChecked.set(false);
            list.add(quotationBean);
        }
        adapter.clear();
        adapter.addList(list);
        adapter.notifyDataSetChanged();
        isAllChecked = false;
        binding.setIsAllChoose(isAllChecked);
        binding.tvDelete.setBackgroundColor(MyApplication.getContext().getRColor(R.color.color_ccd1d6));
    }


    @Override
    public void onItemClick(View view, int position) {
        // The loop stops at the first checked row and paints red. If no row is checked, the last
        // pass leaves it grey. For example, [unchecked, checked] paints grey and then red. An
        // empty list leaves the colour as it was.
        List<MarketQuotationBean> dataSource = adapter.getDataSource();
        for (MarketQuotationBean bean : dataSource) {
            if (bean.isChecked.get()) {
                binding.tvDelete.setBackgroundColor(MyApplication.getContext().getRColor(R.color.colorRed));
                break;
            } else {
                binding.tvDelete.setBackgroundColor(MyApplication.getContext().getRColor(R.color.color_ccd1d6));
            }
        }
    }
}
