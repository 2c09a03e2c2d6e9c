/*
 * Binds trade history rows, formats the close date and the profit percentage, and lets a row
 * expand to show its details. Clicks on the arrow image or the detail area toggle isShowDetail on
 * that row's bean and redraw the list. Any other row click opens stock details, with the code
 * prefixed by the market source that StockManager reports.
 */
package cn.dratator.gtb.android.gold.mastertradeinfo;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterMasterTradeRecordBinding;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.traderecord.bean.TradeHistoryDataBean;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class MasterTradeRecordAdapter extends CommonBindingRecycleAdapter<TradeHistoryDataBean> {
    MasterTradeRecordAdapter(Context context) {
        super(context, R.layout.adapter_master_trade_record, 3);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        AdapterMasterTradeRecordBinding binding = (AdapterMasterTradeRecordBinding) holder.binding;
        // The position is stored as the tag and the adapter registers itself as the listener, so
        // these two views lead to dispatchItemClick with their row.
        binding.iv.setTag(position);
        binding.iv.setOnClickListener(this);
        binding.layoutShowDetail.setTag(position);
        binding.layoutShowDetail.setOnClickListener(this);
        TradeHistoryDataBean bean = getDataSource().get(position);
        try {
            if (!TextUtils.isEmpty(bean.resultTime)) {
                // resultTime is parsed with TimeUtils' default pattern and shown as month-day
                // only.
                binding.tvTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(bean.resultTime), new SimpleDateFormat("MM-dd")));
            }
            if (!TextUtils.isEmpty(bean.getProfitScale())) {
                binding.tvPrice.setTextSize(16);
                // Unsigned text is set first and then replaced when the value is positive. "2.5"
                // becomes red "+2.5%", "-1.2" stays green "-1.2%", and "0" is green "0%".
                binding.tvPrice.setText("" + bean.getProfitScale() + "%");
                if (Double.valueOf(bean.getProfitScale()) > 0) {
                    binding.tvPrice.setText("+" + bean.getProfitScale() + "%");
                    binding.tvPrice.setTextColor(Color.parseColor("#fa4339"));
                } else {
                    binding.tvPrice.setTextColor(Color.parseColor("#01b868"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBindViewHolder(holder, position);
    }


    @Override
    protected void dispatchItemClick(View v, int position) {
        super.dispatchItemClick(v, position);

        TradeHistoryDataBean bean = getDataSource().get(position);
        switch (v.getId()) {
            case R.id.iv:
            case R.id.layoutShowDetail:
                // Both the arrow image and the detail area toggle the same flag on the bean.
                bean.isShowDetail = !bean.isShowDetail;
                // The whole list is redrawn, which rebinds the toggled row as well.
                notifyDataSetChanged();
                break;
            default:
                // The display code is rebuilt from StockManager's source for the code, because the
                // record bean has no display code of its own.
                ActivityJumpUtils.toStockDetailsActivity(bean.stockName, bean.stockCode, StockManager.getInstance().getSource(bean.stockCode) + bean.stockCode);
                break;
        }
    }
}
