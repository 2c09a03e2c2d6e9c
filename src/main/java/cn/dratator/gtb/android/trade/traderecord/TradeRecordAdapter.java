/*
 * Binds each trade history record into a list row and handles taps on the row. onBindViewHolder
 * fills the margin block, the service fee with any voucher deduction, the date, the profit or
 * cancellation text, the deferral fee and the return rate, using several try blocks so that one
 * bad value does not stop the other views from binding. Taps on the icon or detail area toggle the
 * record's isShowDetail flag and redraw the list. A tap on the stop-loss line opens
 * TradeLimitDialog with a formula built by getZSX, which first fills the record's empty fields
 * with "0".
 */
package cn.dratator.gtb.android.trade.traderecord;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseDialog;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.AdapterTradeRecordBinding;
import cn.dratator.gtb.android.databinding.DialogBuyLimitTipsBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.trade.traderecord.bean.TradeHistoryDataBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.OnMultiClickListener;

import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;

public class TradeRecordAdapter extends CommonBindingRecycleAdapter<TradeHistoryDataBean> {

    TradeRecordAdapter(Context context) {
        super(context, R.layout.adapter_trade_record, 3);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        AdapterTradeRecordBinding binding = (AdapterTradeRecordBinding) holder.binding;

        // Each clickable view carries its row position as a tag, with the adapter itself as
        // listener, so a tap can be traced back to its record.
        binding.iv.setTag(position);
        binding.iv.setOnClickListener(this);
        binding.layoutShowDetail.setTag(position);
        binding.layoutShowDetail.setOnClickListener(this);

        binding.textviewSlline.setTag(position);
        binding.textviewSlline.setOnClickListener(this);

        TradeHistoryDataBean bean = getDataSource().get(position);

        try {


            // Only under AppUtils.isLMZT() is the margin block hidden, and then only for an empty
            // or zero marginAdd; the string checks catch "0", "0.0" and "0.00" but not forms such
            // as "0.000".
            if (AppUtils.isLMZT()) {
                try {
                    String marginAdd = bean.marginAdd;
                    if (TextUtils.isEmpty(marginAdd) || marginAdd.equals("0") || marginAdd.equals("0.0") || marginAdd.equals("0.00")) {
                        binding.llBZJ.setVisibility(View.GONE);

                    } else {
                        binding.llBZJ.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.llBZJ.setVisibility(View.VISIBLE);
            }

            binding.tvOldServiceFee.setPaintFlags(binding.tvOldMargin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Shows the plain fee first; the deduction branch below may replace it with the
            // reduced amount.
            binding.tvServiceFee.setText(bean.serviceFee);
            try {
                // Shows only the month and day of resultTime; a failure here is caught on its own,
                // so the fee branches below still run.
                binding.tvTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(bean.resultTime), new SimpleDateFormat("MM-dd")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Three cases: a zero margin shows the ticket image and hides the old fee; a positive
            // vouServiceDeduction shows the deduction icon, the old fee and the reduced fee;
            // otherwise both are hidden. A margin that is not numeric throws and skips the rest of
            // this block.
            if (bean.margin != null && Double.valueOf(bean.margin) == 0) {
                binding.ticket.setVisibility(View.VISIBLE);
                binding.ticket.setImageResource(R.drawable.image_ticket_bg);
                binding.tvOldServiceFee.setVisibility(View.GONE);
            } else if ((bean.vouServiceDeduction != null && Double.valueOf(bean.vouServiceDeduction) > 0)) {
                binding.ticket.setVisibility(View.VISIBLE);
                binding.ticket.setImageResource(R.drawable.icon_deduction);
                binding.tvOldServiceFee.setVisibility(View.VISIBLE);
                binding.tvOldServiceFee.setText(bean.serviceFee);
                // Example: a fee of 30 and a deduction of 12.5 give 17.5; a deduction of 40 gives
                // -10, which is clamped to 0. Concatenating a double means 17.5 displays as "17.5"
                // and 0 as "0.0".
                double serviceFee = getFloatSSWR(Double.valueOf(bean.serviceFee) - Double.valueOf(bean.vouServiceDeduction));
                if (serviceFee <= 0) {
                    serviceFee = 0;
                }
                binding.tvServiceFee.setText(serviceFee + "");
            } else {
                binding.ticket.setVisibility(View.GONE);
                binding.tvOldServiceFee.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared first because rows are recycled, and the cancellation switch sets no text for
        // unlisted types.
        binding.tvPrice.setText("");
        // Types 1 and 5 show the profit amount. Types 3 and 6 show a cancelled buy, and 4 and 7 a
        // cancelled sell. Any other type keeps the empty text with the grey style.
        if (bean.getUnwindType() == 1 || bean.getUnwindType() == 5) {
            binding.tvPrice.setTextSize(16);
            binding.tvPrice.setText(bean.getPlMoney());

            try {
                // Red only above zero, so a zero amount is green. A plMoney that does not parse
                // leaves the color from the row's previous binding.
                if (Double.valueOf(bean.getPlMoney()) > 0) {
                    binding.tvPrice.setTextColor(Color.parseColor("#fa4339"));
                } else {
                    binding.tvPrice.setTextColor(Color.parseColor("#01b868"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.tvPrice.setTextSize(12);
            binding.tvPrice.setTextColor(Color.parseColor("#9aa3ae"));
            switch (bean.getUnwindType()) {
                case 3:
                    binding.tvPrice.setText("已撤销买入");
                    break;
                case 4:
                    binding.tvPrice.setText("已撤销卖出");
                    break;
                case 6:
                    binding.tvPrice.setText("已撤销买入");
                    break;
                case 7:
                    binding.tvPrice.setText("已撤销卖出");
                    break;
            }
        }

        //计算递延费
        try {
            // Example: dFee "12.5" with day "3" shows "12.5元(3天)"; a null or empty dFee shows the
            // placeholder string.
            if (TextUtils.isEmpty(bean.dFee)) {
                binding.dFee.setText(viewContext.getResources().getString(R.string.textPriceEmpty));
            } else {
                binding.dFee.setText(bean.dFee + "元" + "(" + bean.day + "天)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //计算收益率
        try {
            if (!TextUtils.isEmpty(bean.plMoney)) {
                // Rate equals plMoney divided by margin, times 100. For example, 50 / 1000 * 100
                // gives "5.00%". A zero margin gives Infinity or NaN, which DoubleUtil.format
                // refuses, so the catch shows the placeholder.
                double margin = Double.valueOf(bean.plMoney) / Double.valueOf(bean.margin) * 100;
                binding.textviewSYL.setText(DoubleUtil.format(margin, 2) + "%");
            } else {
                binding.textviewSYL.setText(viewContext.getResources().getString(R.string.textPriceEmpty));
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.textviewSYL.setText(viewContext.getResources().getString(R.string.textPriceEmpty));
        }

        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void dispatchItemClick(View item, int position) {
        super.dispatchItemClick(item, position);
        switch (item.getId()) {
            case R.id.iv:
            case R.id.layoutShowDetail: {
                // Flips the row's flag in the data itself; notifyDataSetChanged then rebinds every
                // visible row, not only this one.
                boolean isShowDetail = getDataSource().get(position).isShowDetail;
                getDataSource().get(position).isShowDetail = !isShowDetail;
                notifyDataSetChanged();
            }
            break;
            case R.id.textviewSlline: {

                try {
                    // getZSX has already turned an empty lever into "0", which gives level 0 and
                    // the default tip. level must be set before setFormula, because setFormula
                    // picks the tip from it. Any exception from parsing skips show(), so no dialog
                    // appears.
                    TradeLimitDialog dialog = new TradeLimitDialog(viewContext);
                    TradeHistoryDataBean bean = getDataSource().get(position);
                    String formula = getZSX(bean);
                    dialog.level = Integer.parseInt(bean.lever);
                    dialog.setFormula(formula);
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

        }


    }

    /**
     * 计算止损线
     */
    private String getZSX(TradeHistoryDataBean bean) {
        // Empty fields are replaced with "0" in the record itself, so the change stays in the list
        // data after the dialog closes. The result has the form slline=(buyPrice*count*lever
        // value+dFee-marginAdd)/count. dFee and marginAdd go through Double.valueOf and plain
        // concatenation, so "2" appears as "2.0".
        if (TextUtils.isEmpty(bean.slline)) {
            bean.slline = "0";
        }
        if (TextUtils.isEmpty(bean.buyPrice)) {
            bean.buyPrice = "0";
        }
        if (TextUtils.isEmpty(bean.count)) {
            bean.count = "0";
        }
        if (TextUtils.isEmpty(bean.lever)) {
            bean.lever = "0";
        }
        if (TextUtils.isEmpty(bean.dFee)) {
            bean.dFee = "0";
        }

        if (TextUtils.isEmpty(bean.marginAdd)) {
            bean.marginAdd = "0";
        }

        if (TextUtils.isEmpty(bean.count)) {
            bean.count = "0";
        }


        double sxx = Double.valueOf(bean.slline);
        return DoubleUtil.format(sxx, 2) +
                "=(" +
                //购买时的实时价格
                DoubleUtil.format(Double.valueOf(bean.buyPrice), 2) +
                "*" +
                //购买股数
                DoubleUtil.format(Double.valueOf(bean.count), 0) +
                "*" +
                //杠杆
                Double.valueOf(getLevelStr(Integer.valueOf(bean.lever)))
                + "+"
                //购买时的递延费
                + Double.valueOf(bean.dFee)
                + "-"
                //加仓金额
                + Double.valueOf(bean.marginAdd) +
                ")/" +
                //购买股数
                DoubleUtil.format(Double.valueOf(bean.count), 0);
    }

    /**
     * Rounds half-up to two decimals through the exact binary value of d, so 17.456 gives 17.46,
     * but 1.005, stored as slightly less, gives 1.0. new BigDecimal rejects NaN and infinity;
     * Math.ceil then returns that same value.
     */
    private double getFloatSSWR(Double d) {
        try {
            BigDecimal b = new BigDecimal(d);
            return b.setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return Math.ceil(d);
        }
    }

    private String getLevelStr(int level) {
        return UserManager.getLevelStr(level);
    }

    /**
     * Underlines, links and colors characters 2 to 9 (end index 10 is exclusive). In each tip text
     * that range is exactly 《策略服务协议》, so the span only fits texts that begin with "根据". Text
     * shorter than 10 characters makes setSpan throw, and null is returned.
     */
    private SpannableString getClickableSpan(String text) {
        try {
            SpannableString spanableInfo = new SpannableString(text);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spanableInfo.setSpan(underlineSpan, 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tap opens the agreement page in WebActivity, passing its address and title
                    // as extras.
                    Intent intent = new Intent(viewContext, WebActivity.class);
                    intent.putExtra("URL", Urls.CLFWXY_URL);
                    intent.putExtra("TITLE", "策略服务协议");
                    viewContext.startActivity(intent);
                }
            }, 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int color = MyApplication.getContext().getRColor(R.color.text_color_3483eb);
            ForegroundColorSpan blue = new ForegroundColorSpan(color);
            spanableInfo.setSpan(blue, 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spanableInfo;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Centered dialog that shows the stop-loss formula and a tip that depends on leverage, with a
     * tappable agreement link. A formula set before the view is bound is applied later in init.
     */
    public class TradeLimitDialog extends BaseDialog {

        public TradeLimitDialog(@NonNull Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        public TradeLimitDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        DialogBuyLimitTipsBinding binding;
        public String formula = "";
        public String content = "";
        /**
         * setFormula picks the tip by this value: 5, 6 and 8 each have their own text, and any
         * other value keeps the 5x text.
         */
        public int level = 8;

        @Override
        protected void onStart() {
            super.onStart();
            // Uses the same page name as onStop, so the start and stop calls pair up.
            BaiduUtils.onStart(getContext(), "止损弹窗页");

        }

        @Override
        protected void onStop() {
            super.onStop();
            BaiduUtils.onStop(getContext(), "止损弹窗页");

        }

        public void setFormula(String formula) {
            this.formula = formula;
            try {
                // Before init, binding is null, so the formula is only stored here and init puts
                // it on screen later.
                if (binding != null) {
                    binding.textviewFormula.setText(formula);
                    binding.textviewFormula.setVisibility(View.VISIBLE);
                }
                String contentMy = "根据《策略服务协议》,若选择5倍杠杆,则当股票市场亏损超过12%时系统自动卖出股票止损";
                int level = this.level;
                switch (level) {
                    case 5:
                        contentMy = "根据《策略服务协议》,若选择5倍杠杆,则当股票市场亏损超过12%时系统自动卖出股票止损";
                        break;
                    case 6:
                        contentMy = "根据《策略服务协议》,若选择6倍杠杆,则当股票市场亏损超过10%时系统自动卖出股票止损";
                        break;
                    case 8:
                        contentMy = "根据《策略服务协议》,若选择8倍杠杆,则当股票市场亏损超过7.5%时系统自动卖出股票止损";
                        break;
                }
                SpannableString spanableInfo = getClickableSpan(contentMy);
                binding.textviewContent.setText(spanableInfo);
                binding.textviewContent.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the text only if the view is already bound; init applies the stored formula but
         * not a stored content.
         */
        public void setContent(String content) {
            this.content = content;
            try {
                if (binding != null) {
                    binding.textviewContent.setText(content);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void init(ViewDataBinding dataBinding) {
            binding = (DialogBuyLimitTipsBinding) dataBinding;
            binding.textviewFormula.setText(formula);
            binding.textviewClose.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_buy_limit_tips;
        }
    }
}
