/*
 * Binds each held position (TradeHoldDataBean) into a row of adapter_trade_position and routes
 * taps on that row's controls. onBindViewHolder tags each clickable view with the row position and
 * registers the adapter as its listener, so dispatchItemClick can fetch the same bean and pick an
 * action: the stop-loss explanation dialog, an expand toggle, the sell or buyout flows, adding
 * margin, or the stock details screen. The stop-loss dialog text comes from getZSX, which builds
 * it from bean fields, and from TradeLimitDialog, which picks it by lever, with a clickable
 * agreement link built by getClickableSpan. Dialog fragments are shown on the owning fragment's
 * child FragmentManager.
 */
package cn.dratator.gtb.android.trade.tradeposition;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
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
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.AdapterTradePositionBinding;
import cn.dratator.gtb.android.databinding.DialogBuyLimitTipsBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.trade.tradesale.TradeSaleActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.TimeUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TradePositionAdapter extends CommonBindingRecycleAdapter<TradeHoldDataBean> {

    /**
     * Taken from the owning fragment at construction; the sell, buyout and add-margin dialogs are
     * shown on it.
     */
    private final FragmentManager childFragmentManager;

    TradePositionAdapter(TradePositionFragment fragment) {
        super(fragment.getContext(), R.layout.adapter_trade_position, 3);
        childFragmentManager = fragment.getChildFragmentManager();
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AdapterTradePositionBinding binding = (AdapterTradePositionBinding) holder.binding;
        // Every clickable view carries its row position as a tag and shares this adapter as its
        // listener; the tags are rewritten on each bind because recycled views move between rows.
        binding.tvAddMoney.setTag(position);
        binding.tvAddMoney.setOnClickListener(this);
        binding.iv.setTag(position);
        binding.iv.setOnClickListener(this);
        binding.layoutShowDetail.setTag(position);
        binding.layoutShowDetail.setOnClickListener(this);
        binding.textviewSell.setTag(position);
        binding.textviewSell.setOnClickListener(this);
        binding.layoutZS.setTag(position);
        binding.layoutZS.setOnClickListener(this);
        binding.textviewZS.setTag(position);
        binding.textviewZS.setOnClickListener(this);
        binding.imageWH.setTag(position);
        binding.imageWH.setOnClickListener(this);

        final TradeHoldDataBean bean = getDataSource().get(position);

        // The add-margin button follows the bean flag here, but a pending sell order (status "2")
        // hides it again below.
        if (bean.isShowAddMoney()) {
            binding.tvAddMoney.setVisibility(View.VISIBLE);
        } else {
            binding.tvAddMoney.setVisibility(View.GONE);
        }

        // All steps in this block share one catch: a null or non-numeric field throws and skips
        // the rest of the block, including setBean.
        try {
            //持仓单按钮
            if (TextUtils.equals(bean.state, "2")) {
                // Rows in state "2" get a buyout button, greyed once buyOut is "2"; other rows get
                // a sell button, greyed with the entrusted label while status is "2".
                if (TextUtils.equals(bean.buyOut, "2")) {
                    binding.textviewSell.setText("已买断");
                    binding.textviewSell.setBackgroundResource(R.drawable.shape_radius_5_solid_ccd1d6);
                } else {
                    binding.textviewSell.setText("买断");
                    binding.textviewSell.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                }
            } else {
                if (TextUtils.equals(bean.status, "2")) {
                    binding.tvAddMoney.setVisibility(View.GONE);
                    binding.textviewSell.setText("已委托");
                    binding.textviewSell.setBackgroundResource(R.drawable.shape_radius_5_solid_ccd1d6);
                } else {
                    binding.textviewSell.setText("卖出");
                    binding.textviewSell.setBackgroundResource(R.drawable.shape_radius_5_solid_01b868);
                }
            }
            // Margin and service fee are rounded to whole units and written back into the bean,
            // e.g. "12.6" becomes "13"; a value that is already whole stays the same, so rebinding
            // the row gives the same text.
            bean.margin = "" + Math.round(Float.valueOf(bean.getMargin()));
            bean.serviceFee = "" + Math.round(Float.valueOf(bean.serviceFee));

            //劵
            if (!TextUtils.isEmpty(bean.serial)) {
                // A coupon serial takes precedence over the state "2" icon; with neither, the
                // badge is hidden.
                binding.ticket.setVisibility(View.VISIBLE);
                binding.ticket.setImageResource(R.drawable.image_ticket_bg);
            } else if (TextUtils.equals(bean.state, "2")) {
                binding.ticket.setVisibility(View.VISIBLE);
                binding.ticket.setImageResource(R.drawable.icon_stop);
            } else {
                binding.ticket.setVisibility(View.GONE);
            }

            // The sign of the profit picks the color: positive red, negative green, zero gray;
            // e.g. "-35.2" is shown green.
            Double plMoneyValue = Double.valueOf(bean.plMoney);
            binding.plMoney.setText(bean.plMoney);
            if (plMoneyValue > 0) {
                binding.plMoney.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
            } else if (plMoneyValue < 0) {
                binding.plMoney.setTextColor(MyApplication.getContext().getRColor(R.color.colorGreen));
            } else if (plMoneyValue == 0) {
                binding.plMoney.setTextColor(MyApplication.getContext().getRColor(R.color.colorGray));
            }
            binding.setBean(bean);
        }catch (Exception e){
            e.printStackTrace();
        }


        try {
            // Ticket positions show only the rounded delay fee; others append the day count, e.g.
            // delayFee "15.4" and day "3" give "15元(3天)".
            if (bean.isTicket()) {
                binding.textDayDelayFee.setText(Math.round(Float.valueOf(bean.delayFee)) + "元");
            } else {
                binding.textDayDelayFee.setText(Math.round(Float.valueOf(bean.delayFee)) + "元(" + bean.day + "天)");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //已部分成交
        if (!TextUtils.isEmpty(bean.isPart) && bean.isPart.equals("0")) {
            binding.textviewBFCJ.setVisibility(View.VISIBLE);
        } else {
            binding.textviewBFCJ.setVisibility(View.INVISIBLE);
        }

        try {
            //购买日期
            binding.buyTime.setText(TimeUtil.getMDSFM(bean.buyTime));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //分红奖励
            if (bean.isTicket()) {
                binding.layoutFHJE.setVisibility(View.INVISIBLE);
            } else {
                binding.layoutFHJE.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            //止损线
            binding.slline.setText(bean.slline);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //收益率
            double y = Double.valueOf(bean.plMoney) / Double.valueOf(bean.marginSum) * 100;
            binding.textviewSYL.setText(DoubleUtil.format(y, 2) + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dispatchItemClick(View view, int position) {
        // Any view id not listed below falls to the default branch and opens stock details for the
        // row.
        switch (view.getId()) {
            // All three stop-loss views open the same dialog. level is set before setFormula, so
            // the text chosen by level inside setFormula follows the bean's lever.
            case R.id.imageWH://强制平仓线说明
            case R.id.textviewZS://止损线
            case R.id.layoutZS://止损线
                TradeLimitDialog dialog = new TradeLimitDialog(viewContext);
                try {
                    TradeHoldDataBean tmpBean = getDataSource().get(position);
                    // lever must parse as an integer; a bad value throws, the catch below takes
                    // it, and the dialog is not shown.
                    dialog.level = Integer.parseInt(tmpBean.lever);
                    dialog.setFormula(getZSX(tmpBean));
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv://收起按钮
            case R.id.layoutShowDetail://点击收起
                // Flips the row's detail flag, then rebinds every row so the change is redrawn.
                getDataSource().get(position).isShowDetail = !getDataSource().get(position).isShowDetail;
                notifyDataSetChanged();
                break;
            case R.id.textviewSell://卖出
                BaiduUtils.onEvent("Warehouse-sell", "持仓单-卖出");
                TradeHoldDataBean bean = getDataSource().get(position);
                // Rows in state "2" take the buyout path: an already bought-out row gets an
                // info-only dialog, otherwise the buyout dialog opens for this bean.
                if (TextUtils.equals(bean.state, "2")) {
                    if (TextUtils.equals(bean.buyOut, "2")) {
                        CommonDialog commonDialog = new CommonDialog();
                        commonDialog.setIsShowCancelView(false);
                        commonDialog.setSureText("知道了");
                        commonDialog.setText("温馨提示");
                        commonDialog.setTextInfo("您已买断该股票，停牌期间不再收取任何费用，待股票复盘后即可自行卖出。");
                        commonDialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                            }
                        });
                        commonDialog.show(childFragmentManager, "");
                    } else {
                        TradeBuyoutDialog dialog2 = new TradeBuyoutDialog();
                        dialog2.setBean(bean);
                        dialog2.show(childFragmentManager, "");
                    }
                } else {
                    //委托单
                    if (TextUtils.equals(bean.status, "2")) {
                        // A sell order already entrusted (status "2") only gets a toast; otherwise
                        // the sale screen opens with the bean under the "TradePositionBeanTag"
                        // key.
                        ToastUtils.showShort("正在卖出中，请在委托单中查看");
                    } else {
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("TradePositionBeanTag", bean);
                        ActivityUtils.startActivity(mBundle, TradeSaleActivity.class);
                    }
                }
                break;
            case R.id.tvAddMoney://追加保证金
                BaiduUtils.onEvent("Warehouse-margincall", "持仓单-追加保证金");
                bean = getDataSource().get(position);
                TradeAddMoneyDialog addMoneyDialog = new TradeAddMoneyDialog();
                addMoneyDialog.setBean(bean);
                addMoneyDialog.show(childFragmentManager, "");
                break;
            default:
                MarketQuotationBean f = new MarketQuotationBean();
                f.stockName = getDataSource().get(position).stockName;
                f.stockCode = getDataSource().get(position).stockCode;
                // showStockCode prefixes the code with whatever StockManager.getSource returns for
                // it.
                f.showStockCode = StockManager.getInstance().getSource(getDataSource().get(position).stockCode) + getDataSource().get(position).stockCode;
                ActivityJumpUtils.toStockDetailsActivity(f);
                break;
        }
    }

    /**
     * Builds the displayed text "slline=(buyPrice*qty*levelValue+delayFee-marginAdd)/qty", where
     * qty is canSoldCount unless that is "0", and count in that case. Fields printed through
     * Double.valueOf show a trailing decimal, e.g. delayFee "20" prints as 20.0, and a null
     * marginAdd prints 0.0. A null or non-numeric field throws, which the caller's catch handles.
     */
    private String getZSX(TradeHoldDataBean tmpBean) {
        Double zsx = Double.valueOf(tmpBean.slline);
        String formula;
        if (!tmpBean.canSoldCount.equals("0")) {
            formula = DoubleUtil.format(zsx, 2) + "=(" + DoubleUtil.format(Double.valueOf(tmpBean.buyPrice), 2) + "*" + DoubleUtil.format(Double.valueOf(tmpBean.canSoldCount), 0)
                    + "*" + Double.valueOf(getLevelStr(Integer.valueOf(tmpBean.lever))) + "+" + Double.valueOf(tmpBean.delayFee) + "-" + Double.valueOf(tmpBean.marginAdd != null ? tmpBean.marginAdd : "0") + ")/" +
                    DoubleUtil.format(Double.valueOf(tmpBean.canSoldCount), 0);
        } else {
            formula = DoubleUtil.format(zsx, 2) + "=(" + DoubleUtil.format(Double.valueOf(tmpBean.buyPrice), 2) + "*"
                    + DoubleUtil.format(Double.valueOf(tmpBean.count), 0) + "*" + Double.valueOf(getLevelStr(Integer.valueOf(tmpBean.lever)))
                    + "+" + Double.valueOf(tmpBean.delayFee) + "-" + Double.valueOf(tmpBean.marginAdd != null ? tmpBean.marginAdd : "0") + ")/" + DoubleUtil.format(Double.valueOf(tmpBean.count), 0);
        }
        return formula;
    }

    /**
     * Rounds to 2 decimals half up, e.g. 9.125 to 9.13; BigDecimal rejects NaN and infinities, and
     * in that case the fallback returns Math.ceil of the input.
     */
    private double getFloatSSWR(Double zsx) {
        double dd = 0;
        try {
            BigDecimal bd = new BigDecimal(zsx);
            bd = bd.setScale(2, RoundingMode.HALF_UP);
            dd = bd.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            dd = Math.ceil(zsx);
        }
        return dd;
    }

    /**
     * The lever-to-text mapping lives in UserManager; getZSX parses the result as a double, so it
     * has to be numeric text.
     */
    private String getLevelStr(int l) {
        return UserManager.getLevelStr(l);
    }

    /**
     * Stop-loss explanation dialog. The formula is kept in a field so init can apply it when the
     * view binding is created only after setFormula runs.
     */
    public class TradeLimitDialog extends BaseDialog {
        public String formula = "";
        public String content = "";
        DialogBuyLimitTipsBinding binding;
        /**
         * Stays 8 when a caller never sets it.
         */
        public int level = 8;

        public TradeLimitDialog(@NonNull Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        /**
         * Creates a dialog with the specified theme.
         */
        public TradeLimitDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // onStart and onStop report the same page name, so the analytics page view opens and
            // closes as a pair.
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
                // binding is still null before init runs; the formula field covers that case.
                if (binding != null) {
                    binding.textviewFormula.setText(formula);
                    binding.textviewFormula.setVisibility(View.VISIBLE);
                }
                //核算公式按倍数显示
                String content = "根据《策略服务协议》,若选择5倍杠杆,则当股票市场亏损超过12%时系统自动卖出股票止损";
                switch (level) {//根据倍数显示止损的线
                    case 5:
                        content = "根据《策略服务协议》,若选择5倍杠杆,则当股票市场亏损超过12%时系统自动卖出股票止损";
                        break;
                    case 6:
                        content = "根据《策略服务协议》,若选择6倍杠杆,则当股票市场亏损超过10%时系统自动卖出股票止损";
                        break;
                    case 8:
                        content = "根据《策略服务协议》,若选择8倍杠杆,则当股票市场亏损超过7.5%时系统自动卖出股票止损";
                        break;
                    default:
                }

                // getClickableSpan marks characters 2 through 9, which in each of the three
                // sentences is the bracketed agreement title.
                SpannableString spannableString = getClickableSpan(content);
                binding.textviewContent.setText(spannableString);
                binding.textviewContent.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the text and shows it only if the binding already exists; init reapplies formula
         * but not this field.
         */
        public void setContent(String content) {
            this.content = content;
            try {
                if (binding != null)
                binding.textviewContent.setText(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void init(ViewDataBinding binding) {
            // Receives the inflated layout, applies any formula set earlier, and makes the close
            // text dismiss the dialog.
            this.binding = (DialogBuyLimitTipsBinding) binding;
            this.binding.textviewFormula.setText(formula);
            this.binding.textviewClose.setOnClickListener(new OnMultiClickListener() {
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

    /**
     * Underlines, colors and makes clickable the same range [2, 10) of content; a tap opens
     * WebActivity with the agreement URL and title as "URL" and "TITLE" extras. Content shorter
     * than 10 characters makes setSpan throw, and then null is returned.
     */
    private SpannableString getClickableSpan(String content) {
        try {
            SpannableString spannableString = new SpannableString(content);
            UnderlineSpan underlineSpan = new UnderlineSpan();//下划线
            spannableString.setSpan(underlineSpan, 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(viewContext, WebActivity.class);
                    intent.putExtra("URL", Urls.CLFWXY_URL);
                    intent.putExtra("TITLE", "策略服务协议");
                    viewContext.startActivity(intent);
                }
            }, 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int color = MyApplication.getContext().getRColor(R.color.text_color_3483eb);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
