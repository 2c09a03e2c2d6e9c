/*
 * Binds a recommended-trade row and routes its clicks. Each bind rewrites the bean's buyPrice
 * through StringUtils.getFloatSSWR, sets a notice that compares the current and buy prices, and
 * tags three click views with the row position. dispatchItemClick then uses that position to buy,
 * open stock details, or open MasterTradeInfoActivity.
 */
package cn.dratator.gtb.android.gold.todayrecommend;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterMasterTradingRecommendBinding;
import cn.dratator.gtb.android.gold.mastertradeinfo.MasterTradeInfoActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.StringUtils;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * @desc 今日推荐适配器
 */
public class ToadyRecommendAdapter extends CommonBindingRecycleAdapter<MasterTradingRecommendBean> {

    public ToadyRecommendAdapter(Context context) {
        super(context, R.layout.adapter_master_trading_recommend, 3);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        MasterTradingRecommendBean bean = getDataSource().get(position);
        AdapterMasterTradingRecommendBinding binding = (AdapterMasterTradingRecommendBinding) holder.binding;
        // The rewritten price is stored back into the bean, so getNotice and every later bind of
        // this row read the rewritten value rather than the server string.
        bean.buyPrice = StringUtils.getFloatSSWR(bean.buyPrice);
        binding.tvBuy.setTag(position);
        binding.tvBuy.setOnClickListener(this);

        binding.llStock.setTag(position);
        binding.llStock.setOnClickListener(this);
        binding.llDetail.setTag(position);
        binding.llDetail.setOnClickListener(this);

        binding.textviewNotice.setText(getNotice(bean));

        // The base bind runs last, after the price rewrite and the notice are in place.
        super.onBindViewHolder(holder, position);
    }

    /**
     * Only a strictly higher nowPrice counts as profit, so equal prices get the second notice: buy
     * 10.5 and now 11 give "*本单已盈利", and buy 10 and now 10 give "*现在买入比他便宜". A null or non-numeric
     * price throws inside the try and yields an empty notice.
     */
    private String getNotice(MasterTradingRecommendBean bean) {
        try {
            Double buyPrice = Double.valueOf(bean.buyPrice);
            Double nowPrice = Double.valueOf(bean.nowPrice);
            if (nowPrice > buyPrice) {
                return "*本单已盈利";
            } else {
                return "*现在买入比他便宜";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void dispatchItemClick(View v, int position) {
        super.dispatchItemClick(v, position);

        MasterTradingRecommendBean bean = getDataSource().get(position);

        switch (v.getId()) {
            case R.id.tvBuy:
                if(UserManager.isLoginAndJump()) {
                    //购买
                    ActivityJumpUtils.toTradeBuyActivity(bean.stockName, bean.stockCode, bean.showStockCode);
                }
                break;
            // Opening stock details needs no login, unlike buying and opening the detail screen.
            case R.id.llStock:
                //个股详情
                ActivityJumpUtils.toStockDetailsActivity(bean.stockName, bean.stockCode, bean.showStockCode);
                break;
            case R.id.llDetail:
                if(UserManager.isLoginAndJump()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BEAN", bean);
                    ActivityUtils.startActivity(bundle, MasterTradeInfoActivity.class);
                }
                break;
        }
    }
}
