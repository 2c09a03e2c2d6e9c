package cn.dratator.gtb.android.trade.tradebuy;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CustomPopupWindow;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.gold.registergold.TradeBuyGuideFourDialog;
import cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.DoubleUtil;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * 买入页面
 */
public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {


    MarketQuotationBean marketQuotation;

    private ActivityTradeBuyBinding buyBinding;
    //当前杠杆 默认杠杆8
    private int level = 8;
    String stockCode = "";

    //行情价格popwindow
    private CustomPopupWindow adjustPopupWindow;
    //代金券信息
    TicketDetailDataBean ticketDetail;


    private boolean showAdjustFlag = true;//监控改变k线弹框
    private Timer timer;
    private boolean showMarket = true;
    private boolean initEditPrice = true;
    private boolean enableBuy = true;
    private VoucherBuyStockBean voucherBuyStockBean;
    int selectedIndex = -1;
    //代金券不适用的杠杆
    Map<String, String> disabledLevels = new HashMap<>();

    /**
     * 切换杠杆显示的UI
     *
     * @param view
     */
    @SuppressLint("SetTextI18n")
    private void changeLeverUI(View view) {
        switch (view.getId()) {
            case R.id.llFiveLever:
                BaiduUtils.onEvent("Buy-5leverage", "买入-5倍杠杆");
                // The disabled-lever check returns before any UI or level change, so the
                // previously selected lever stays in effect and no total is recomputed.
                if (ticketDetail != null && disabledLevels.containsKey("5")) {
                    ToastUtils.showShort("当前代金券不适用于5倍杠杆");
                    return;
                }
                buyBinding.llFiveLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                buyBinding.textviewFiveLever.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.textviewFiveLeverTag.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.llSixLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewSixLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewSixLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                buyBinding.llEightLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewEightLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewEightLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                // level must be set before getZSX() and setBuyUi(), because both read the current
                // lever.
                level = 5;
                buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
                setBuyUi();
                break;
            case R.id.llSixLever:
                BaiduUtils.onEvent("Buy-6leverage", "买入-6倍杠杆");
                if (ticketDetail != null && disabledLevels.containsKey("6")) {
                    ToastUtils.showShort("当前代金券不适用于6倍杠杆");
                    return;
                }
                buyBinding.llFiveLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewFiveLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewFiveLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                buyBinding.llSixLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                buyBinding.textviewSixLever.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.textviewSixLeverTag.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.llEightLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewEightLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewEightLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                level = 6;
                buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
                setBuyUi();
                break;
            case R.id.llEightLever:
                BaiduUtils.onEvent("Buy-8leverage", "买入-8倍杠杆");
                if (ticketDetail != null && disabledLevels.containsKey("8")) {
                    ToastUtils.showShort("当前代金券不适用于8倍杠杆");
                    return;
                }
                buyBinding.llFiveLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewFiveLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewFiveLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                buyBinding.llSixLever.setBackgroundResource(R.drawable.shape_radius_5_solid_f7f7f7);
                buyBinding.textviewSixLever.setTextColor(Color.parseColor("#555a60"));
                buyBinding.textviewSixLeverTag.setTextColor(Color.parseColor("#9aa3ae"));
                buyBinding.llEightLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                buyBinding.textviewEightLever.setTextColor(Color.parseColor("#ffffff"));
                buyBinding.textviewEightLeverTag.setTextColor(Color.parseColor("#ffffff"));
                level = 8;
                buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
                setBuyUi();
                break;
            default:
                break;
        }
        // Totals are recomputed after every lever switch. Any parse failure, such as an empty
        // amount field, is swallowed, which leaves the old totals on screen.
        try {
            // With a voucher, the full cost is still shown but struck through. It is
            // ceil(principal / level) plus ceil(fee); for example, principal 1000 at lever 8 gives
            // 125 + 5 = 130.
            if (ticketDetail != null) {
                Float stockProDouble;
                Float showStock;
                Float type;
                try {
                    //数量
                    showStock = Float.valueOf(buyBinding.changeAmount.getText());
                    stockProDouble = getInputPrice();
                    type = stockProDouble * showStock;
                    AppLog.log("changeLeverUI textviewTotalHua " + level);
                    buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                    buyBinding.textviewTotalHua.setText("" + (getFloatRound(type / level) + getFloatRound(getZHFWF())));
                    buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    setBuyUi();
                    setHaveTicketUI();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Voucher holders stop here, so textviewTotal is never filled for them. Only the
            // no-voucher branch below writes it.
            if (ticketDetail != null) {
                setBuyUi();
                return;
            } else {
                //数量
                Float showStock = Float.valueOf(buyBinding.changeAmount.getText());
                Float stockProDouble = getInputPrice();
                Float type = stockProDouble * showStock;
                String stImg;
                // Only levers 8, 6 and 5 update the total. Any other level leaves textviewTotal
                // unchanged.
                switch (level) {
                    case 8:
                        // While buying is disabled the amount is hidden as "--元". Otherwise the
                        // margin is rounded up via getFloatCeil and the service fee is added on
                        // top.
                        stImg = (enableBuy ? ((getFloatCeil(type / 8d)) + getFloatRound(getZHFWF())) + "元" : "--元");
                        buyBinding.textviewTotal.setText(stImg);
                        break;
                    case 6:
                        stImg = (enableBuy ? ((getFloatCeil(type / 6d)) + getFloatRound(getZHFWF())) + "元" : "--元");
                        buyBinding.textviewTotal.setText(stImg);
                        break;
                    case 5:
                        stImg = (enableBuy ? ((getFloatCeil(type / 5d)) + getFloatRound(getZHFWF())) + "元" : "--元");
                        buyBinding.textviewTotal.setText(stImg);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The limit-price hint is written again in a separate try, so it is still refreshed when
        // the total calculation above throws.
        try {
            buyBinding.textviewLimitPrice.setText("股价低于" + getZSX() + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置黄金代金券购买股票
     *
     * @param voucherBuyStockBean
     */
    @Override
    public void setRecommendStock(VoucherBuyStockBean voucherBuyStockBean) {
        this.voucherBuyStockBean = voucherBuyStockBean;
        // Switches the page to the voucher's recommended stock. The keyboard is hidden and the
        // quotation bean is rebuilt from the voucher fields only.
        toggleKeyboard(false);
        marketQuotation = new MarketQuotationBean();
        marketQuotation.stockName = voucherBuyStockBean.sharesName;
        marketQuotation.stockCode = voucherBuyStockBean.sharesCode;
        marketQuotation.showStockCode = voucherBuyStockBean.origin;
        // Turning this flag off keeps the quote-adjust popup from reopening while the price field
        // is cleared and refilled.
        showAdjustFlag = false;//关闭监控更改行情开关
        initEditPrice = true;//初始化编辑
        try {
            // The refresh timer is cancelled before the price is cleared, so a pending tick cannot
            // write a price for the previous stock.
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        buyBinding.changePrice.setText("");
        try {
            buyBinding.etSearch.setText(marketQuotation.stockName);
            buyBinding.tvStockCode.setText(marketQuotation.stockCode);
            buyBinding.imageEdittextDelete.setVisibility(View.VISIBLE);
            // A null showStockCode throws here; the catch keeps the rest of the switch running.
            buyBinding.textviewSelected.setText("已选择 " + marketQuotation.stockName + " " + (marketQuotation.showStockCode.toUpperCase())
                    + marketQuotation.stockCode);
            buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.log("异常 " + e.toString());
        }
        if (ticketDetail != null) {
            setHaveTicketUI();
        }
        // Moves the cursor to the end of the filled-in stock name.
        buyBinding.etSearch.setSelection(buyBinding.etSearch.getText().length());
        if (adjustPopupWindow != null && adjustPopupWindow.isShowing()) {
            adjustPopupWindow.dismiss();
        }
        showAdjustFlag = false;
        // stockCode must be set before showMarket(), which loads the quote for the newly chosen
        // stock.
        stockCode = marketQuotation.stockCode;
        showMarket();
    }

    @Override
    public void goldVoucherBuySuccess(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        TradeBuyGuideFourDialog dialog = new TradeBuyGuideFourDialog();
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 代金券处理
     *
     * @return
     */
    private Double getZHFWF() {
        // Service fee is the traded principal times 0.0049, rounded to two decimals by getFloat.
        // For example, price 10 and amount 100 give a principal of 1000 and a fee of 4.9. The fee
        // applies only when there is no voucher or the voucher type is "2"; any other voucher
        // waives it to 0.
        try {
            if (ticketDetail == null || TextUtils.equals(ticketDetail.voucherType, "2")) {
                return getFloat(getCLBJ() * 0.0049f);
            } else {
                return 0d;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null here makes the unboxing at callers such as getFloatRound(getZHFWF())
            // throw, and the caller's own catch absorbs it.
            return null;
        }
    }

    /**
     * 获取征收服务费。
     *
     * @param isBuy
     * @return
     */
    private Double getZHFWF(boolean isBuy) {
        try {
            // With isBuy false the fee is always charged, whatever voucher is held. With isBuy
            // true it follows the same voucher rule as getZHFWF().
            if (isBuy) {      //交易。
                if (ticketDetail == null || TextUtils.equals(ticketDetail.voucherType, "2")) {
                    return getFloat(getCLBJ() * 0.0049f);
                } else {
                    return 0d;
                }
            } else {      //买一金额。
                return getFloat(getCLBJ() * 0.0049f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按100股计算综合服务费，代金券类型不为2时为0
     *
     * @return
     */
    private Double getZHFWFOne() {
        try {
            // Uses a fixed 100-share quantity instead of the entered amount, so the result is the
            // fee for one lot at the current input price.
            if (ticketDetail == null || TextUtils.equals(ticketDetail.voucherType, "2")) {
                return getFloat(getCLBJ(100f) * 0.0049f);
            } else {
                return 0d;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 减少除不尽小数点位数，重新赋值
     *
     * @param d
     * @return
     */
    private double getFloat(Double d) {
        try {
            // If formatting fails, the value falls back to rounding up to a whole number.
            return Double.parseDouble(DoubleUtil.format(d, 2));
        } catch (Exception e) {
            e.printStackTrace();
            return Math.ceil(d);
        }
    }

    /**
     * 减少除不尽小数点位数，重新赋值 四舍五入
     *
     * @param d
     * @return
     */
    private double getFloatSSWR(Double d) {
        try {
            // new BigDecimal(double) takes the exact binary value, so HALF_UP acts on that
            // expansion rather than on the printed decimal.
            BigDecimal b = new BigDecimal(d);
            return b.setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return Math.ceil(d);
        }
    }

    /**
     * 减少除不尽小数点位数，重新赋值
     *
     * @param d
     * @return
     */
    private long getFloatRound(double d) {
        // Always rounds up. For example, 12.01 becomes 13 and 4.9 becomes 5.
        try {
            return (long) Math.ceil(d);
        } catch (Exception e) {
            e.printStackTrace();
            return (long) d;
        }
    }

    /**
     * Rounds up to a whole yuan, but first trims to 4 decimals so float noise such as 125.00000001
     * still counts as the whole number 125. For example, 1000 / 8 gives 125, while 1001 / 8 =
     * 125.125 gives 126.
     */
    private long getFloatCeil(double d) {
        AppLog.log("getFloatCeil value " + d);
        d = Double.parseDouble((DoubleUtil.format(d, 4)));
        if (isNumber1(d)) {
            return Long.parseLong(DoubleUtil.format(d, 0));
        }
        return getFloatRound(d);
    }

    /**
     * 判断一个double类型的数字是不是整数
     *
     * @param num
     * @return
     */
    public static boolean isNumber1(double num) {
        // The int cast caps values outside the int range, so such numbers report false even when
        // whole.
        if ((int) num == num) {
            AppLog.log("value " + num + "是整数");
            return true;
        } else {
            AppLog.log("value " + num + "不是整数");
            return false;
        }
    }

    //保留scale位小数，向上取整
    public static double getCeil(double number, int scale) {
        // Building from String.valueOf keeps the decimal text as shown. Dividing by one with
        // CEILING then rounds up at the given scale, so 1.231 at scale 2 gives 1.24.
        BigDecimal b1 = new BigDecimal(String.valueOf(number));
        BigDecimal b2 = BigDecimal.ONE;
        return b1.divide(b2, scale, BigDecimal.ROUND_CEILING).doubleValue();
    }

    /**
     * 成交本金
     *
     * @return
     */
    private Double getCLBJ() {
        try {
            //数量
            Float showStock = Float.valueOf(buyBinding.changeAmount.getText());

            // Principal equals input price times the entered amount, rounded to two decimals. An
            // empty or non-numeric amount makes the parse throw, so the method returns null.
            return getFloat((double) (getInputPrice() * showStock));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Double getCLBJ(Float price) {
        try {
            // The argument is used as the share count, not a price; getZHFWFOne passes 100.
            return getFloat((double) (getInputPrice() * price));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
