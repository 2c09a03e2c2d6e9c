/*
 * Adapts the home profit ranking list with two view types. A row whose id is "-1" is an end marker
 * drawn with the view_bottom_line layout, and every other row uses the profit-list binding. For
 * strategyType "1", binding writes a stock buy summary across two text lines. Otherwise it writes
 * an option summary labelled put when riseFall is "2" and call for anything else.
 */
package cn.dratator.gtb.android.home.homeprofitlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterHomeProfitListBinding;

/**
 * 首页用户盈利排行榜
 */
public class HomeProfitListAdapter extends CommonBindingRecycleAdapter<HomeProfitListHttpBean> {
    public HomeProfitListAdapter(Context context) {
        super(context, R.layout.adapter_home_profit_list, 3);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for normal rows and 0 for the "-1" marker. onCreateViewHolder relies on
        // exactly these two values.
        if (!TextUtils.equals(getDataSource().get(position).getId(), "-1")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    @NonNull
    public CommonBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The marker holder is built from a plain inflated view rather than a data binding.
            View view = LayoutInflater.from(viewContext).inflate(R.layout.view_bottom_line, parent, false);
            return new CommonBindingViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        HomeProfitListHttpBean bean = getDataSource().get(position);
        // Marker rows skip all binding, including the base-class bind, because their holder was
        // not created from AdapterHomeProfitListBinding.
        if (!TextUtils.equals(bean.getId(), "-1")) {
            AdapterHomeProfitListBinding binding = (AdapterHomeProfitListBinding) holder.binding;
            if (TextUtils.equals(bean.getStrategyType(),"1")){
                // Amounts are shown in red and the connecting text in grey. For example, margin
                // 1000 on stock X with profit 50 reads "用 1000 元买入X ,盈利 50元".
                binding.tvOne.setText(Html.fromHtml("<font  color=\"#222222\"> 用 </font>" +
                        "<font color=\"#fa4339\">"+bean.getMargin()+"</font><font color=\"#555a60\"> 元买入"+bean.getStockName()+" </font>" +
                        "<font color=\"#555a60\"> ,盈利 </font><font color=\"#fa4339\">"+bean.getProfitMoney()+"</font><font color=\"#555a60\">元</font>"));
                // The second line gives the share count, buy price and sell price.
                binding.tvTwo.setText("买入"+bean.getBuyCount()+"股，"+bean.getBuyPrice()+"买入，"+bean.getSellPrice()+"卖出");
            }else {

                // riseFall "2" labels the option as a put in green. Any other value, including
                // null, labels it as a call in red.
                if (TextUtils.equals(bean.getRiseFall(),"2")){
                    binding.tvOne.setText(Html.fromHtml("<font  color=\"#222222\"> 用 </font>" +
                            "<font color=\"#fa4339\">"+bean.getMargin()+"</font><font color=\"#555a60\"> 元买入"+bean.getBuyCount()+"张</font><font color=\"#01b868\"> 看跌</font><font color=\"#555a60\"> 期权，盈利 </font><font color=\"#fa4339\">"+bean.getProfitMoney()+"</font><font color=\"#555a60\">元</font>"));
                }else {
                    binding.tvOne.setText(Html.fromHtml("<font  color=\"#222222\"> 用 </font>" +
                            "<font color=\"#fa4339\">"+bean.getMargin()+"</font><font color=\"#555a60\"> 元买入"+bean.getBuyCount()+"张</font><font color=\"#fa4339\"> 看涨</font><font color=\"#555a60\"> 期权，盈利 </font><font color=\"#fa4339\">"+bean.getProfitMoney()+"</font><font color=\"#555a60\">元</font>"));
                }
                // The option variant's second line shows the stock name, opening price (建仓) and
                // closing price (平仓).
                binding.tvTwo.setText(bean.getStockName()+"，"+bean.getBuyPrice()+"建仓，"+bean.getSellPrice()+"平仓");


            }

            // The base binding runs after the two text lines are set.
            super.onBindViewHolder(holder, position);
        }

    }
}
