/*
 * Feeds a data-bound recycler list of price rows and colours each row's title and value by its
 * name and price. setSpeedBeans marks each row as up or not against yesterday's price, hands the
 * same list to the base adapter as its data source and redraws. onBindViewHolder reads rows back
 * from that data source by position.
 */
package cn.dratator.gtb.android.trade.tradebuy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterFiveSpeedBinding;

import java.util.ArrayList;
import java.util.List;

public class FiveSpeedAdapter extends CommonBindingRecycleAdapter<FiveSpeedBean> {

    /**
     * The same list object that setSpeedBeans passes to setDataSource, so the adapter and this
     * field share it.
     */
    private List<FiveSpeedBean> speedBeans = new ArrayList<>();

    public FiveSpeedAdapter(Context context) {
        super(context, R.layout.adapter_five_speed, 3);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        // The base binding runs first, so every colour set below goes on top of what it applied.
        super.onBindViewHolder(holder, position);
        AdapterFiveSpeedBinding  binding = (AdapterFiveSpeedBinding) holder.binding;
        FiveSpeedBean fiveSpeedBean = getDataSource().get(position);
        try {
            // Double.valueOf throws for a null or non-numeric price, which jumps to the catch and
            // also skips the name-based colouring.
            if (Double.valueOf(fiveSpeedBean.price)==0) {
                binding.tv.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            }
            //数值等于昨收 默认色
            if (TextUtils.equals(fiveSpeedBean.price,fiveSpeedBean.yesterdayPrice)){
                binding.tv.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            }
            //涨停 标题和数值 红色
            if (fiveSpeedBean.name.equals("涨停")){
                binding.name.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_fa4339));
                binding.tv.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_fa4339));

            }
            //跌停 标题和数值 蓝色
            else if (fiveSpeedBean.name.equals("跌停")){
                binding.name.setTextColor(MyApplication.getContext().getRColor(R.color.color_3483eb));
                binding.tv.setTextColor(MyApplication.getContext().getRColor(R.color.color_3483eb));

            }
            //最新 标题和数值 默认色
            else if (fiveSpeedBean.name.equals("最新")){
                binding.name.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                binding.tv.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            }
            else {
                // Any other row only greys its title; the value keeps the colour from the price
                // checks or the base binding.
                binding.name.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            }
        } catch (Exception e) {
            // A null name or an unparsable price lands here: the value falls back to grey and the
            // title colour is not set.
            e.printStackTrace();
            binding.tv.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
        }
    }

    /**
     * Updates each bean in place. Equal prices give false: yesterday "10.00" with price "10.50"
     * gives true, but "10.00" with "10.00" gives false. A null or unparsable price counts as up. A
     * null list throws at size() before the data source is replaced.
     */
    public void setSpeedBeans(List<FiveSpeedBean> speedBeans) {
        this.speedBeans = speedBeans;
        for (int i = 0; i < speedBeans.size(); i++) {
            FiveSpeedBean fiveSpeedBean = speedBeans.get(i);
            try {
                fiveSpeedBean.isUp = Double.valueOf(fiveSpeedBean.yesterdayPrice) < Double.valueOf(fiveSpeedBean.price);
            } catch (Exception e) {
                fiveSpeedBean.isUp = true;
            }
        }
        setDataSource(this.speedBeans);
        notifyDataSetChanged();
    }
}
