/*
 * Binds each stock row in a picked-stocks list and decides, from the user's level, how much of the
 * row is shown and where a tap leads. onBindViewHolder compares the logged-in user's level with
 * the level the stock requires, both parsed as doubles, and picks either the full layout or a
 * masked one. Any exception while parsing falls back to the masked layout. dispatchItemClick
 * repeats the same login and level check before it opens detail or buy screens, so a row bound
 * under an older level can't bypass it.
 */
package cn.dratator.gtb.android.optional.choicenessstock;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.AdapterChoicenesStockBinding;
import cn.dratator.gtb.android.gold.goldinfo.HttpGoldInfoBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import com.blankj.utilcode.util.TimeUtils;

public class ChoiceStockAdapter extends CommonBindingRecycleAdapter<HttpGoldInfoBean.StockListBean> {


    ChoiceStockAdapter(Context context) {
        super(context, R.layout.adapter_choicenes_stock, 3);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HttpGoldInfoBean.StockListBean bean = getDataSource().get(position);
        AdapterChoicenesStockBinding binding = (AdapterChoicenesStockBinding) holder.binding;

        // Both clickable views carry their row position as a tag and use this adapter as their
        // listener, so one listener can tell which row was tapped.
        binding.tvBuy.setTag(position);
        binding.tvBuy.setOnClickListener(this);
        binding.llStock.setTag(position);
        binding.llStock.setOnClickListener(this);

        // Reset first because holders are recycled; without this a reused view from a row stamped
        // today would keep the icon after rebinding to an older stock.
        binding.ivIconNew.setVisibility(View.GONE);

        // Every server string that gets parsed is inside this try. A non-numeric timestamp or
        // level throws NumberFormatException, and the catch then shows the masked layout.
        try {
            //设置是否显示new
            if (TimeUtils.isToday(Long.valueOf(bean.getTimestamp()))) {
                binding.ivIconNew.setVisibility(View.VISIBLE);
            }
            // A logged-in user whose moneyBean is missing is treated the same as a logged-out user
            // and sees the masked row.
            if (UserManager.isLogin() && UserManager.getUserBean().moneyBean != null) {
                //权限够
                if (Double.valueOf(UserManager.getUserBean().moneyBean.getLevel()) >= Double.valueOf(bean.getLevel())) {
                    // Example: a user level of "3" against a stock level of "2.0" compares 3.0 >=
                    // 2.0 and shows the full row. A user level of "2" against "3" shows the masked
                    // row.
                    setAllowedSeeUI(binding, bean);
                } else {
                    setNotAllowedSeeUI(binding, bean);
                }
            } else {
                setNotAllowedSeeUI(binding, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setNotAllowedSeeUI(binding, bean);
        }
    }

    /**
     * The masked row keeps only the first character of the name, for example "ABCD" becomes
     * "A****". The reason and required level stay visible, the range and hold days are starred
     * out, and the buy button becomes an outlined unlock prompt.
     */
    private void setNotAllowedSeeUI(AdapterChoicenesStockBinding binding, HttpGoldInfoBean.StockListBean bean) {
        binding.tvName.setText(bean.getStockName().substring(0, 1) + "****");
        binding.tvInfo.setText(bean.getReason());
        binding.tvBuy.setText("解锁查看");
        binding.tvBuy.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_fa4339));
        binding.tvBuy.setBackgroundResource(R.drawable.shape_radius_4_stroke_fa4339);
        binding.tvIncrease.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
        binding.tvIncrease.setText("****");
        binding.tvHold.setText("**天");
        binding.tvGrade.setText("V" + bean.getLevel() + "可看");
    }

    private void setAllowedSeeUI(AdapterChoicenesStockBinding binding, HttpGoldInfoBean.StockListBean bean) {
        binding.tvName.setText(bean.getStockName());
        binding.tvInfo.setText(bean.getReason());
        binding.tvBuy.setText("买入");
        binding.tvBuy.setTextColor(MyApplication.getContext().getRColor(R.color.white));
        binding.tvBuy.setBackgroundResource(R.drawable.shape_radius_4_solid_fa4339);


        // Only a strictly positive range is red and gets a "+" prefix, for example "1.5" shows
        // "+1.5%". Zero and negatives go green with the server text as-is, so "0" shows "0%" and
        // "-2.3" shows "-2.3%".
        if (Double.valueOf(bean.getRange()) > 0) {
            binding.tvIncrease.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
            binding.tvIncrease.setText("+" + bean.getRange() + "%");
        } else {
            binding.tvIncrease.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
            binding.tvIncrease.setText(bean.getRange() + "%");
        }

        binding.tvHold.setText(bean.getHoldDay() + "天");
        binding.tvGrade.setText("V" + bean.getLevel() + "可看");
    }

    /**
     * Uses the same comparison as binding but returns false on any exception. Both callers check
     * login and moneyBean before calling it.
     */
    private boolean isLevelEnough(HttpGoldInfoBean.StockListBean bean) {
        try {
            return Double.valueOf(UserManager.getUserBean().moneyBean.getLevel()) >= Double.valueOf(bean.getLevel());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Item点击事件
     */
    @Override
    protected void dispatchItemClick(View view, int position) {
        super.dispatchItemClick(view, position);
        HttpGoldInfoBean.StockListBean bean = getDataSource().get(position);
        // A row tap opens details only when the level is enough and otherwise does nothing. The
        // buy button opens trading when the level is enough and otherwise shows the level-rules
        // page.
        switch (view.getId()) {
            case R.id.llStock:
                if (UserManager.isLogin() && UserManager.getUserBean().moneyBean != null) {
                    if (isLevelEnough(bean)) {
                        // The third argument is the market source StockManager gives for this
                        // code, joined directly in front of the code.
                        ActivityJumpUtils.toStockDetailsActivity(bean.getStockName(), bean.getStockCode(), StockManager.getInstance().getSource(bean.getStockCode()) + bean.getStockCode());
                    }
                }
                break;
            case R.id.tvBuy:
                if (UserManager.isLogin() && UserManager.getUserBean().moneyBean != null) {
                    if (isLevelEnough(bean)) {
                        ActivityJumpUtils.toTradeBuyActivity(bean.getStockName(), bean.getStockCode(), StockManager.getInstance().getSource(bean.getStockCode()) + bean.getStockCode());
                    } else {
                        ActivityJumpUtils.toWebViewActivity("等级规则", Urls.LEVEL_RULE_URL);
                    }
                } else {
                    ActivityJumpUtils.toWebViewActivity("等级规则", Urls.LEVEL_RULE_URL);
                }
                break;
        }
    }
}
