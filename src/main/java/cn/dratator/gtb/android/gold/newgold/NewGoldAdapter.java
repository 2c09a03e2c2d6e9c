/*
 * Binds each NewGoldBean as a card with an image and a nested four-column grid of stocks. A card
 * whose id is -1 is the gold-stock recommendation, and any other id is a plate. The id decides the
 * image padding and gravity, which report a stock tap sends, and where the "more" button leads.
 * Card-level taps reach dispatchItemClick through the position stored as each view's tag.
 */
package cn.dratator.gtb.android.gold.newgold;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterNewGoldBinding;
import cn.dratator.gtb.android.gold.GoldActivity;
import cn.dratator.gtb.android.gold.goldinfo.GoldInfoActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.ReportUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;

public class NewGoldAdapter extends CommonBindingRecycleAdapter<NewGoldBean> {

    public NewGoldAdapter(Context context) {
        super(context, R.layout.adapter_new_gold, 3);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, final int position) {

        AdapterNewGoldBinding binding = (AdapterNewGoldBinding) holder.binding;
        final NewGoldBean goldBean = getDataSource().get(position);
        // The position is stored as the tag so the adapter's shared click handling can find the
        // item; the adapter itself is the listener.
        binding.llRecommendStock.setTag(position);
        binding.llRecommendStock.setOnClickListener(this);
        binding.tvMore.setTag(position);
        binding.tvMore.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Plate cards get 15dp of top padding on the image, and the recommendation card gets none.
        // Both branches set padding, so a recycled holder keeps no stale value.
        if (goldBean.id != -1){
            binding.iv.setPadding(0, ConvertUtils.dp2px(15), 0, 0);
        } else {
            binding.iv.setPadding(0, 0, 0, 0);
        }

        // The recommendation card centers the image, and plates align it left.
        layoutParams.gravity = goldBean.id == -1 ? Gravity.CENTER : Gravity.LEFT;
        binding.iv.setLayoutParams(layoutParams);

        // A new inner adapter is built on every bind, so a recycled holder never keeps the
        // previous card's stocks or click listener.
        final CommonBindingRecycleAdapter stockAdapter = new CommonBindingRecycleAdapter<MarketQuotationBean>(viewContext, R.layout.adapter_new_gold_stock, 3);
        stockAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MarketQuotationBean quotation = (MarketQuotationBean) stockAdapter.getDataSource().get(position);
                // Both branches open the same stock details screen. Only the report differs:
                // goldReport for the recommendation card and reportStockCommend for plates.
                if (goldBean.id == -1){
                    ReportUtils.goldReport(quotation.stockCode, "1");
                    ActivityJumpUtils.toStockDetailsActivity(quotation);
                } else {
                    ReportUtils.reportStockCommend(quotation.stockCode, "1");
                    ActivityJumpUtils.toStockDetailsActivity(quotation);
                }
            }
        });
        // Four columns, so six stocks fill one full row and half of a second.
        binding.rv.setLayoutManager(new GridLayoutManager(viewContext, 4));
        binding.rv.setAdapter(stockAdapter);
        stockAdapter.setDataSource(goldBean.stockBeans);
        stockAdapter.notifyDataSetChanged();
        // The base bind runs last, after the nested grid is ready.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void dispatchItemClick(View v, int position) {
        super.dispatchItemClick(v, position);
        NewGoldBean goldBean = getDataSource().get(position);
        switch (v.getId()){
            case R.id.llRecommendStock:
                // Writes 1 under the "GoldFragment" key before GoldActivity starts, so the value
                // is stored before the activity opens.
                SPUtils.getInstance().put("GoldFragment", 1);
                ActivityUtils.startActivity(GoldActivity.class);
                break;
            case R.id.tvMore:
                // Both destinations need login; when isLoginAndJump returns false, nothing opens.
                if (UserManager.isLoginAndJump()){
                    if (goldBean.id == -1){
                        ActivityUtils.startActivity(GoldActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        // A plate passes its id as a string, so id 12 gives ID "12".
                        bundle.putString("ID", goldBean.id + "");
                        ActivityUtils.startActivity(bundle, GoldInfoActivity.class);
                    }
                }
                break;
        }
    }
}
