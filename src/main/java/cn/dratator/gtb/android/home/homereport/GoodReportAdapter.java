/*
 * Binds report entries to list rows and numbers every row after the third by its position. It also
 * handles taps that either expand a row's details or open the stock's detail screen.
 */
package cn.dratator.gtb.android.home.homereport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.ListGoodReportItemBinding;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

public class GoodReportAdapter extends CommonBindingRecycleAdapter<HomeReportDataBean> {


    public GoodReportAdapter(Context context) {
        super(context, R.layout.list_good_report_item, 3);

    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder vh, int position) {
        HomeReportDataBean homeReportDataBean = getDataSource().get(position);
        ListGoodReportItemBinding binding = (ListGoodReportItemBinding) vh.binding;
        binding.setPosition(position);
        // Rows from the fourth on take their ranking from the position, e.g. position 3 becomes
        // "4"; the first three keep the ranking they already carry.
        if (position > 2) {
            homeReportDataBean.ranking = (position + 1) + "";
        }
        // Each clickable view carries its row position as its tag and has the adapter as its
        // listener, so a click can be traced back to its row.
        binding.iv.setTag(position);
        binding.iv.setOnClickListener(this);
        binding.llStock.setTag(position);
        binding.llStock.setOnClickListener(this);
        super.onBindViewHolder(vh, position);
    }

    @Override
    protected void dispatchItemClick(View view, int position) {
        super.dispatchItemClick(view, position);
        HomeReportDataBean homeReportDataBean = getDataSource().get(position);
        switch (view.getId()) {
            case R.id.iv:
            case R.id.layoutShowDetail:
                // Toggles the row's detail flag and rebinds every row so the change shows.
                getDataSource().get(position).isShowDetail = !getDataSource().get(position).isShowDetail;
                notifyDataSetChanged();
                break;
            case R.id.llStock:
                // Opens stock details with the name, the code, and the code prefixed by the source
                // StockManager reports for it.
                ActivityJumpUtils.toStockDetailsActivity(homeReportDataBean.stockName, homeReportDataBean.stockCode, StockManager.getInstance().getSource(homeReportDataBean.stockCode) + homeReportDataBean.getStockCode());
                break;
            default:
                break;
        }
    }
}
