/*
 * Displays a trading account's capital: market value, profit, margin, available money and a
 * voucher amount, with buttons to recharge and to open withdrawal. initBinding looks up the views,
 * makes the fragment the click listener and resets the figures to 0.00 through upDateUI. Later
 * updates come through onEventMessage. A TradeCapitalFragment_PL_TAG event stores the holding
 * figures, adds the entrust figures and triggers a money download, whose success event updates the
 * text again. Each display step runs inside a try/catch, so a failure leaves the earlier text in
 * place instead of crashing.
 */
package cn.dratator.gtb.android.trade.tradecapital;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.DoubleUtil;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class TradeCapitalFragment extends MVPBaseFragment<TradeCapitalPresenter> implements TradeCapitalContract.View {

    /**
     * Events are matched to this value with TextUtils.equals, so senders must use exactly this
     * tag. The field is static and not final, so reassigning it changes matching for every
     * instance.
     */
    public static String TradeCapitalFragment_PL_TAG = "TradeCapitalFragment_PL_TAG";
    private ViewDataBinding capitalBinding;

    private TextView margin;
    private TextView profit;
    private TextView marketValue;

    private TextView tvAvailableMoney;
    private TextView tvCouponProfit;
    private LinearLayout llVoucher;
    private TextView tvRecharge;

    /**
     * The holding values persist across events. An event whose flag is not "0" leaves them as they
     * are, and the totals are redrawn from the last stored values.
     */
    double holdingProfit = 0;
    double holdingMarketValue = 0;
    double holdingMargin = 0;

    /**
     * The entrust values start at 0 and are added to the matching holding values when the totals
     * are drawn.
     */
    double entrustProfit = 0;
    double entrustMarketValue = 0;
    double entrustMargin = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hncl_trade_capital;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        capitalBinding = binding;
        // Each lookup casts the view found by id. A missing id or a different view type fails
        // here, before any listener is set.
        tvRecharge = (TextView) capitalBinding.getRoot().findViewById(R.id.tvRecharge);
        margin = (TextView) capitalBinding.getRoot().findViewById(R.id.margin);
        profit = (TextView) capitalBinding.getRoot().findViewById(R.id.profit);
        marketValue = (TextView) capitalBinding.getRoot().findViewById(R.id.marketValue);

        tvAvailableMoney = (TextView) capitalBinding.getRoot().findViewById(R.id.tvAvailableMoney);
        llVoucher = (LinearLayout) capitalBinding.getRoot().findViewById(R.id.llVoucher);
        tvCouponProfit = (TextView) capitalBinding.getRoot().findViewById(R.id.tvCouponProfit);
        tvRecharge.setOnClickListener(this);
        llVoucher.setOnClickListener(this);
        // Runs only after every view is assigned, because it writes to all of them.
        upDateUI();
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.tvRecharge://充值
                BaiduUtils.onEvent("Trade-recharge", "交易-充值");
                // Recharge opens only when isLoginAndJump returns true. The analytics event is
                // sent before the check, whatever the login state.
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(RechargeActivity.class);
                }
                break;
            case R.id.llVoucher://代金券提现
                // Passes the integer 2 under the key "TYPE". Unlike recharge, this path has no
                // login check.
                Bundle bundle = new Bundle();
                bundle.putInt("TYPE", 2);
                ActivityUtils.startActivity(bundle, WithdrawalActivity.class);
                break;

            default:
                break;
        }
    }

    private void upDateUI() {
        try {
            margin.setText("0.00");
            profit.setText("0.00");
            marketValue.setText("0.00");

            tvAvailableMoney.setText("0.00");
            // The voucher text is reset only when AppUtils.isHNCL() is true; otherwise it keeps
            // whatever the layout set.
            if (AppUtils.isHNCL()) {
                tvCouponProfit.setText("0.00");
            }
            if (UserManager.isLogin()) {
                tvAvailableMoney.setText(availableMoneyText());
            } else {
                tvAvailableMoney.setText("0.00");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the cached amount and voucher amount and formats the sum to two places. For example,
     * amount "100.5" and vouAmount "20" give 120.5 before formatting. A missing bean, a null
     * string or non-numeric text throws, and the method returns "0.00" instead.
     */
    private CharSequence availableMoneyText() {
        try {
            double money = Double.parseDouble(UserManager.getUserBean().moneyBean.getAmount()) + Double.parseDouble(UserManager.getUserBean().moneyBean.getVouAmount());
            return DoubleUtil.format(money, 2);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.00";
        }
    }

    @Override
    public void onEventMessage(MessageEvent messageEvent) {
        super.onEventMessage(messageEvent);
        try {
            if (TextUtils.equals(messageEvent.tag, TradeCapitalFragment_PL_TAG)) {
                List<Object> result = messageEvent.objects;
                // A null flag throws here. Because the exception is caught below, the rest of the
                // update is then skipped.
                if (messageEvent.flag.equals("0")) {
                    // Positions 0, 1 and 2 hold market value, profit and margin. Each must be a
                    // boxed Double: an Integer raises ClassCastException, which is caught, so
                    // later steps, such as the money download, never run.
                    holdingMarketValue = (double) result.get(0);
                    holdingProfit = (double) result.get(1);
                    holdingMargin = (double) result.get(2);
                }


                if (UserManager.isLogin()) {
                    // Shows the cached amount plus the voucher amount, as upDateUI() does. It
                    // then asks for fresh money data, which arrives later as
                    // EVENT_GET_USER_MONEY_SUCCESS.
                    tvAvailableMoney.setText(availableMoneyText());

                    UserManager.downloadUserMoney();
                } else {
                    tvAvailableMoney.setText("0.00");
                }


                AppLog.log("TradeCapitalFragment_PL_TAG 持仓 " + messageEvent.flag + " " + entrustProfit + " " + holdingProfit + " " + holdingMargin);
                AppLog.log("TradeCapitalFragment_PL_TAG 委托 " + messageEvent.flag + " " + entrustMarketValue + " " + entrustProfit + " " + entrustMargin);

                // Each total is the holding value plus the entrust value. For example, 1000.0 held
                // and 0.0 entrusted shows 1000 formatted to two places.
                marketValue.setText(DoubleUtil.format(holdingMarketValue + entrustMarketValue, 2));
                profit.setText(DoubleUtil.format(holdingProfit + entrustProfit, 2));
                margin.setText(DoubleUtil.format(holdingMargin + entrustMargin, 2));

            } else if (TextUtils.equals(messageEvent.tag, "EVENT_GET_USER_MONEY_SUCCESS")) {
                // Overwrites the available money with the refreshed amount plus the voucher
                // amount, formatted as in upDateUI().
                tvAvailableMoney.setText(availableMoneyText());
                // The voucher amount is shown as the raw string, not formatted like the "0.00"
                // default, and without the isHNCL check that upDateUI applies.
                tvCouponProfit.setText(UserManager.getUserBean().moneyBean.getVouAmount());
            }
        } catch (Exception e) {
            // Every failure above is only printed, so the views keep their previous text.
            e.printStackTrace();
        }
    }
}
