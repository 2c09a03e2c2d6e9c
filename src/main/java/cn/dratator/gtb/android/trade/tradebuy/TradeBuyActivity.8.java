package cn.dratator.gtb.android.trade.tradebuy;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.databinding.AdapterTicketSelectBinding;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFirstRechargeBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFundBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_buy;
    }

    private ActivityTradeBuyBinding buyBinding;

    String stockCode = "";

    //初始化默认选中倍率
    private int level = 8;
    //买入活动需要的bean
    MarketQuotationBean marketQuotation;
    //盘口
    TradeFiveBuySellDataBean fiveBuySell;
    //代金券
    TicketDetailDataBean ticketDetail;

    private TradeFundBean tradeFundBean;

    private long marketValue;

    private boolean enableBuy = true;

    private String amountMoney;

    List<HttpGoldStockBean.ListBean> goldStockList = new ArrayList<>();

    //可买股数
    int canBuyShares = 0;

    /**
     * Each flag makes its auto-fill of the amount happen once per activity instance.
     */
    private boolean initCanbuy = false;
    private boolean initFromCanbuy = false;

    @Override
    public String getPageName() {
        return "买入";
    }

    public class Adjustdapter extends BaseAdapter {
        private class AdjustHolder {
            public TextView textview_stock;
        }

        private Activity context;
        private List<HttpGoldStockBean.ListBean> buySells = new ArrayList<>();

        public void setBuySells(List<HttpGoldStockBean.ListBean> buySells) {
            this.buySells = buySells;
        }

        public Adjustdapter(Activity context, List<HttpGoldStockBean.ListBean> buySells) {
            this.context = context;
            this.buySells = buySells;
        }

        @Override
        public int getCount() {
            return buySells.size();
        }

        @Override
        public Object getItem(int position) {
            return buySells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                AdjustHolder holder;
                if (convertView != null) {
                    holder = (AdjustHolder) convertView.getTag();
                } else {
                    holder = new AdjustHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_adjust_item, null);
                    holder.textview_stock = (TextView) convertView.findViewById(R.id.textview_stock);
                    convertView.setTag(holder);
                }
                HttpGoldStockBean.ListBean buySellBean = buySells.get(position);
                holder.textview_stock.setText(buySellBean.getSharesName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }


    }

    public class TicketSelectAdapter extends CommonBindingRecycleAdapter<TicketDetailDataBean> {

        /**
         * Index 0 starts selected; setSelect does not redraw, so callers must refresh the list
         * themselves.
         */
        int selectedIndex = 0;

        public TicketSelectAdapter(Context context, int modelId, int variableId) {
            super(context, modelId, variableId);

        }

        public void setSelect(int s) {
            selectedIndex = s;
        }

        private TicketBack back;

        public void setBack(TicketBack back) {
            this.back = back;
        }

        @Override
        public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, final int position) {
            AdapterTicketSelectBinding adapterBinding = (AdapterTicketSelectBinding) holder.binding;
            final TicketDetailDataBean detailDataBean = getDataSource().get(position);

            adapterBinding.price.setText(detailDataBean.faceValue);
            adapterBinding.name.setText(detailDataBean.getAliasVoucher());
            try {
                Date date = new Date();
                // The expiry is read as epoch milliseconds; a non-numeric value is caught and
                // leaves the date text as the recycled row had it.
                date.setTime(Long.parseLong(detailDataBean.outDate));
                adapterBinding.date.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
            } catch (Exception e) {
                e.printStackTrace();
            }

            adapterBinding.type.setText(detailDataBean.voucherTypeMsg);

            //选择状态
            if (selectedIndex == position) {
                adapterBinding.layoutCheck.setBackgroundResource(R.drawable.shape_radius_8_stroke_3483eb_05);
                adapterBinding.select.setVisibility(View.VISIBLE);
            } else {
                adapterBinding.select.setVisibility(View.INVISIBLE);
                adapterBinding.layoutCheck.setBackgroundResource(R.drawable.shape_radius_8_stroke_cccccc_05);
            }

            // Every bind resets the row to the available style first, because recycled rows may
            // still carry the greyed colours of another voucher.
            adapterBinding.tvNoUse.setVisibility(View.GONE);
            adapterBinding.name.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            adapterBinding.price.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_3483eb));
            adapterBinding.type.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            adapterBinding.date.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
            adapterBinding.tvMoneyIcon.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_3483eb));

            // Type 0 vouchers are greyed out when the market value exceeds face value; type 1 when
            // the fee total does; other types are always shown selectable.
            if (TextUtils.equals(detailDataBean.voucherType, "0")) {
                //实现金钱券不可选
                if (getSZ() > Double.valueOf(detailDataBean.faceValue)) {
                    //不可用
                    adapterBinding.tvNoUse.setVisibility(View.VISIBLE);
                    adapterBinding.layoutCheck.setBackgroundResource(R.drawable.shape_radius_8_stroke_ededed_05);
                    adapterBinding.name.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.price.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.type.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.date.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.tvMoneyIcon.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                }
            } else if (TextUtils.equals(detailDataBean.voucherType, "1")) {
                //实现体验券不可选
                if (Double.valueOf(getTicketJudgeMoney()) > Double.valueOf(detailDataBean.faceValue)) {
                    //不可用
                    adapterBinding.tvNoUse.setVisibility(View.VISIBLE);
                    adapterBinding.layoutCheck.setBackgroundResource(R.drawable.shape_radius_8_stroke_ededed_05);
                    adapterBinding.name.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.price.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.type.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.date.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                    adapterBinding.tvMoneyIcon.setTextColor(MyApplication.getContext().getRColor(R.color.color_9aa3ae));
                }
            }


            adapterBinding.layoutCheck.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Repeats the same availability test as the binding above, so a greyed voucher
                    // only shows a toast and leaves the selection unchanged.
                    if (TextUtils.equals(detailDataBean.voucherType, "0")) {
                        //实现金钱券不可选
                        if (getSZ() > Double.valueOf(detailDataBean.faceValue)) {
                            //不可用
                            ToastUtils.showShort("金额不足");
                            return;
                        }
                    } else if (TextUtils.equals(detailDataBean.voucherType, "1")) {
                        //实现体验券不可选
                        if (Double.valueOf(getTicketJudgeMoney()) > Double.valueOf(detailDataBean.faceValue)) {
                            //不可用
                            ToastUtils.showShort("金额不足");
                            return;
                        }
                    }
                    selectedIndex = position;
                    if (back != null) {
                        back.back(true, position);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface TicketBack {
        void back(boolean isUp, int position);
    }

    //点击显示富文本的策略协议
    private SpannableString getClickableSpan(String txt) {

        SpannableString msp = new SpannableString(txt);
        // Characters 2 to 10 are underlined, coloured and clickable, so the text passed in must be
        // at least 10 characters long or setSpan throws.
        msp.setSpan(new UnderlineSpan(), 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(TradeBuyActivity.this, WebActivity.class);
                intent.putExtra("URL", Urls.CLFWXY_URL);
                intent.putExtra("TITLE", "策略服务协议");
                startActivity(intent);
            }
        }, 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(MyApplication.getContext().getRColor(R.color.text_color_3483eb));
        msp.setSpan(foregroundColorSpan, 2, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return msp;
    }


    //调整购买界面
    private void setBuyUi() {
        try {


//1 停牌样式
//2 未选择股票
//3 未充值
//4 未首充

            caculateCanbuy();

            if (ticketDetail == null) {
                buyBinding.textviewDJJ.setText(getCanUseVoucher());
            }
            if (fiveBuySell != null) {
//       1 停牌UI
                if (fiveBuySell.isSuspension()) {
                    enableBuy = false;
                    buyBinding.textviewBuy.setEnabled(false);
                    buyBinding.textviewBuy.setText("停牌中,无法交易");
                    buyBinding.textviewBuy.setBackgroundColor(MyApplication.getContext().getRColor(R.color.colorGray));
                } else {

                    enableBuy = true;
                    buyBinding.textviewBuy.setEnabled(true);
                    buyBinding.textviewBuy.setText("买入");
                    buyBinding.textviewBuy.setBackgroundColor(MyApplication.getContext().getRColor(R.color.colorRed));
                    if (ticketDetail == null) {
//         2 未选择代金券
                        try {
                            // The required margin is parsed back from the displayed total with the
                            // currency suffix removed, so it depends on that text having been set
                            // already.
                            Double afterBuyJudge = Double.valueOf(buyBinding.textviewTotal.getText().toString().replace("元", ""));//需要的保证金
                            Double sumTicket = Double.valueOf(amountMoney) + Double.valueOf(tradeFundBean.data.getVouAmount());//总保证金
//              金额不足需要充值
                            if (sumTicket < afterBuyJudge) {
                                if (buyBinding != null) {
                                    buyBinding.textviewBuy.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
//                         3 未充值
                                    checkFirstRecharge();
                                }

                            } else {

                                if (buyBinding != null) {
                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
//                         4 未首充
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
//         2 选择了代金券
                        try {
                            Double afterBuyJudge = Double.valueOf(buyBinding.textviewTotal.getText().toString().replace("元", ""));//需要的保证金
                            Double afterBuyJudgeHua = Double.valueOf(buyBinding.textviewTotalHua.getText().toString().replace("元", ""));//需要的保证金
                            Double sumTicket = Double.valueOf(amountMoney) + Double.valueOf(tradeFundBean.data.getVouAmount());//总保证金

                            Double ticketJudge = Double.valueOf(ticketDetail.faceValue);//代金券面值
                            Double minZxg = (double) marketValue;
                            LogUtils.e("TAG", ticketJudge, marketValue);

                            // Type 2 vouchers are judged against cash plus voucher amount, type 1
                            // against the fee total, and any other type against the market value.
                            if (TextUtils.equals(ticketDetail.voucherType, "2")) {
                                //免费券判断逻辑
                                if (sumTicket < afterBuyJudge) {
                                    buyBinding.textviewBuy.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                } else {
//              可以完成交易
                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                }

                            } else if (TextUtils.equals(ticketDetail.voucherType, "1")) {
                                //实现体验券逻辑
                                if (afterBuyJudgeHua <= ticketJudge) {
                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                } else {
                                    buyBinding.textviewBuy.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                }

                            } else {
                                //针对零元券实现标红处理
                                if (ticketJudge < minZxg) {
                                    buyBinding.textviewBuy.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoTicket.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                } else {
                                    //可以完成交易
                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            buyBinding.textviewBuy.setVisibility(View.GONE);
                            buyBinding.textviewNoTicket.setVisibility(View.VISIBLE);
                            buyBinding.textviewNoMoney.setVisibility(View.GONE);
                            buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
//          显示购买按钮
                try {
                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                    buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void shake(View v) {
        try {
            ObjectAnimator shakeAnimator = shakeAnimator(v);
            shakeAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static ObjectAnimator shakeAnimator(View view) {
        // The view swings between plus and minus one medium spacing at evenly spaced keyframes and
        // ends back at 0 after 500 ms.
        final int spacing = view.getResources().getDimensionPixelOffset(R.dimen.spacing_medium);
        Keyframe k0 = Keyframe.ofFloat(0f, 0f);
        Keyframe k1 = Keyframe.ofFloat(0.10f, -spacing);
        Keyframe k2 = Keyframe.ofFloat(0.26f, spacing);
        Keyframe k3 = Keyframe.ofFloat(0.42f, -spacing);
        Keyframe k4 = Keyframe.ofFloat(0.58f, spacing);
        Keyframe k5 = Keyframe.ofFloat(0.74f, -spacing);
        Keyframe k6 = Keyframe.ofFloat(0.90f, spacing);
        Keyframe k7 = Keyframe.ofFloat(1f, 0f);
        PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, k0, k1, k2, k3, k4, k5, k6, k7);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX).setDuration(500);
        return anim;
    }

    //检查首次充值
    public void checkFirstRecharge() {
        try {
            // Once a first recharge has been confirmed, later shortfalls show the recharge hint
            // directly and make no request.
            if (UserManager.isIsCheckFirstRecharge()) {
                AppLog.log("已经检查过首充");
                buyBinding.textviewNoMoney.setVisibility(View.VISIBLE);//显示充值
                buyBinding.textviewBuy.setVisibility(View.GONE);
                return;
            }


            TradeApi.getFirstRecharge(new Http.HttpBack<TradeFirstRechargeBean>() {
                @Override
                public void onSuccess(TradeFirstRechargeBean response) {
                    try {
                        // Guarded separately because response or data may be null here; the check
                        // below handles those cases.
                        AppLog.log("是否首充 " + response.data.paymentStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Status 2 means no first recharge yet; any other status, or a null response
                    // or data, counts as already recharged and sets the flag so later calls skip
                    // the request.
                    if (response != null && response.data != null && response.data.paymentStatus.equals("2"))//2 没有首充，按钮提示完成首充
                    {
                        Double afterBuyJudge = Double.valueOf(buyBinding.textviewTotal.getText().toString().replace("元", ""));//需要的保证金
                        Double sumTicket = Double.valueOf(amountMoney) + Double.valueOf(tradeFundBean.data.getVouAmount());//总保证金

                        // The buy button stays hidden on this path; it is only set visible again
                        // by a later setBuyUi pass.
                        if (sumTicket > afterBuyJudge) {

                            buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                            buyBinding.textviewNoMoney.setVisibility(View.GONE);

                        } else {
                            buyBinding.textviewNoMoneyFirst.setVisibility(View.VISIBLE);
                            buyBinding.textviewNoMoney.setVisibility(View.GONE);
                        }


                    } else {//1  已首充，按钮提示补充资金
                        buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);
                        buyBinding.textviewBuy.setVisibility(View.GONE);
                        buyBinding.textviewNoMoney.setVisibility(View.VISIBLE);
                        UserManager.setIsCheckFirstRecharge(true);

                    }

                }

                @Override
                public void onFailed(String info) {
                    // A failed request falls back to the plain recharge hint without setting the
                    // checked flag, so the next shortfall asks again.
                    buyBinding.textviewBuy.setVisibility(View.GONE);
                    buyBinding.textviewNoMoney.setVisibility(View.VISIBLE);

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Resets the UI before dropping the quotation so the empty-selection text set below is not
     * overwritten.
     */
    public void clear() {
        initUI();
        marketQuotation = null;

        buyBinding.textviewSelected.setText("还未选择任何股票");
        buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.colorRed));
    }

    //计算可买股数
    private void caculateCanbuy() {
        try {


            // Margin available is cash plus voucher amount; if either is missing or not numeric
            // the outer catch skips the whole calculation.
            Double ticketJudge = Double.valueOf(amountMoney) + Double.valueOf(tradeFundBean.data.getVouAmount());//总保证金


            if (buyBinding != null) {
                try {


//                当前检测股票的价格
                    Double stockPrice = (double) getInputPrice();
//每手所需金额
                    double buy = 0;
                    // Only levels 5, 6 and 8 set a per-lot cost; any other level leaves it at 0,
                    // so the share count keeps its previous value and the amount field is not
                    // touched.
                    switch (level) {
                        case 5:
                            // Per-lot cost is price times 100 shares divided by the level, rounded
                            // up, plus the rounded one-lot fee; e.g. price 10.00 at level 5 gives
                            // 1000/5 = 200 plus the fee.
                            buy = getFloatCeil(stockPrice * 100 / 5) + getFloatRound(getZHFWFOne());

                            break;
                        case 6:
                            buy = getFloatCeil(stockPrice * 100 / 6) + getFloatRound(getZHFWFOne());

                            break;
                        case 8:
                            buy = getFloatCeil(stockPrice * 100 / 8) + getFloatRound(getZHFWFOne());


                            break;
                    }
                    if (buy != 0) {
                        // The integer cast truncates to whole lots before multiplying back to
                        // shares; e.g. margin 10000 and 1250 per lot gives 8 lots, 800 shares,
                        // never a partial lot.
                        canBuyShares = (int) (ticketJudge / buy) * 100;
                        buyBinding.textviewCanBuy.setText(canBuyShares + "股");
                        AppLog.log("canbuy=" + canBuyShares + " " + ticketJudge + " " + buy);

                        // Runs once per activity instance, the first time more than 200 shares are
                        // affordable, so later recalculations do not overwrite what the user
                        // typed.
                        if (canBuyShares > 200 && !initFromCanbuy) {
                            initFromCanbuy = true;
                            buyBinding.radiobutton1.setChecked(true);

                            // The watcher is re-added after setText so the programmatic text
                            // change does not go through it; the result is then pushed by calling
                            // back directly.
                            buyBinding.changeAmount.addTextChangedListener(null);
                            buyBinding.changeAmount.setText(getAmoutDown(canBuyShares, 0) + "");
                            buyBinding.changeAmount.addTextChangedListener(amountChangedListener);
                            //开始计算数值
                            amountChangedListener.back(getAmoutDown(canBuyShares, 0));



                        }
                    }


                } catch (
                        Exception e) {
                    e.printStackTrace();

                }


                // The first pass always seeds the amount field, even when the share count is still
                // 0 because margin data has not arrived; then 200 shares is filled in.
                if (!initCanbuy) {
                    //初始化可买
                    initCanbuy = true;


                    if (canBuyShares > 200) {

                        buyBinding.radiobutton1.setChecked(true);
                        buyBinding.changeAmount.addTextChangedListener(null);
                        buyBinding.changeAmount.setText(getAmoutDown(canBuyShares, 0) + "");
                        buyBinding.changeAmount.addTextChangedListener(amountChangedListener);
                        //开始计算数值
                        amountChangedListener.back(getAmoutDown(canBuyShares, 0));


                    } else if (canBuyShares == 100) {
                        buyBinding.changeAmount.addTextChangedListener(null);
                        buyBinding.changeAmount.setText(100 + "");
                        buyBinding.changeAmount.addTextChangedListener(amountChangedListener);
                        //开始计算数值
                        amountChangedListener.back(100);


                    } else if (canBuyShares == 0) {
                        buyBinding.changeAmount.addTextChangedListener(null);
                        buyBinding.changeAmount.setText(200 + "");
                        buyBinding.changeAmount.addTextChangedListener(amountChangedListener);
                        //开始计算数值
                        amountChangedListener.back(200);


                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }


}
