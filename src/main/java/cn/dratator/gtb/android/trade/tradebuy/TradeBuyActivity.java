package cn.dratator.gtb.android.trade.tradebuy;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.AddAndSubtractView;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CustomPopupWindow;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFundBean;
import cn.dratator.gtb.android.utils.AppLog;
import com.blankj.utilcode.util.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;

public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {
    public static final String BUY_COMMEND_STOCK = "BUY_COMMEND_STOCK";
    public static final String IS_SHOW_GUIDE_DIALOG = "TRADEBUYACTIVITY_IS_SHOW_GUIDE_DIALOG";
    public static final String TradeBuyFirstTag = "TradeBuyFirstTag";
    private CommonBindingRecycleAdapter adapter;
    private CustomPopupWindow adjustPopupWindow;
    private String amountMoney;
    MarketQuotationBean marketQuotation;
    private ActivityTradeBuyBinding buyBinding;
    TradeFiveBuySellDataBean fiveBuySell;
    TicketDetailDataBean ticketDetail;
    Adjustdapter adjustAdapter;
    private long marketValue;
    private CustomPopupWindow popupWindow;
    private TradeFundBean tradeFundBean;
    /**
     * 代金券购买股票信息
     */
    private VoucherBuyStockBean voucherBuyStockBean;
    private Timer timer;
    private List<ViewGroup> leverList = new ArrayList<>();
    private List<MarketQuotationBean> stockBeans = new ArrayList<>();
    //杠杆
    private int level = 8;
    String stockCode = "";
    private boolean showAdjustFlag = true;
    private boolean showMarket = true;
    private boolean initSelect = true;
    private String formulaNotice = "";

    private boolean initEditPrice = true;

    private boolean enableBuy = true;

    int selectedIndex = -1;
    Map<String, String> params = new HashMap<>();
    private boolean limitPriceInitFlag = true;

    List<HttpGoldStockBean.ListBean> goldStockList = new ArrayList<>();
    int currentIndex = 0;
    private boolean initCanbuy = false;

    private boolean initFromCanbuy = false;

    @Override
    protected void onResume() {
        super.onResume();
        getAccount();
        getTicket();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing showMarket and cancelling the timer stops quote refreshes while the screen is
        // hidden. The timer is not recreated in onResume here.
        showMarket = false;
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        showMarket = false;
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听输入改变 计算价格和手续费
     */
    AddAndSubtractView.afterTextChangedBack amountChangedListener = new AddAndSubtractView.afterTextChangedBack() {
        @Override
        public void back(Float value) {
            try {
                // A null value means the share field is empty; the user is prompted and nothing is
                // recalculated.
                if (value == null) {
                    ToastUtils.showShort("请输入股票数");
                    return;
                }

                // Market value is input price times share count, rounded to whole yuan; e.g. price
                // 10.50 with 300 shares gives 3150.0 and shows as "市值3150元".
                Double totalPrice = (double) (getInputPrice() * value);
                marketValue = Math.round(totalPrice);
                buyBinding.textviewSZ.setText("市值" + marketValue + "元");
                setBuyUi();
                if (ticketDetail != null) {
                    // Each lever label shows the margin needed at that multiple; e.g. a total of
                    // 3150 needs 630 at 5x, 525 at 6x and 393.75 at 8x before ceiling.
                    buyBinding.textviewFiveLever.setText(getFloatCeil(totalPrice / 5) + "元");
                    buyBinding.textviewSixLever.setText(getFloatCeil(totalPrice / 6) + "元");
                    buyBinding.textviewEightLever.setText(getFloatCeil(totalPrice / 8) + "元");
                    setHaveTicketUI();
                    try {
                        AppLog.log("changeLeverUI textviewTotalHua " + level);
                        buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                        // With a voucher, the full cost at the current level plus the
                        // comprehensive fee is shown struck through, since the ticket covers it.
                        // Level is the divisor here, so it must never be zero.
                        buyBinding.textviewTotalHua.setText("" + (getFloatRound(totalPrice / level) + getFloatRound(getZHFWF())));
                        buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    buyBinding.textviewFiveLever.setText(getFloatCeil(totalPrice / 5) + "元");
                    buyBinding.textviewSixLever.setText(getFloatCeil(totalPrice / 6) + "元");
                    buyBinding.textviewEightLever.setText(getFloatCeil(totalPrice / 8) + "元");
                    // This branch only runs when ticketDetail is null, so the daily cash line
                    // always shows 0.2% of the total price; e.g. 3150 gives 6.3 per trading day.
                    if (ticketDetail != null)
                        buyBinding.textviewCash.setText("0" + "元/交易日");
                    else
                        buyBinding.textviewCash.setText(getFloatRound(totalPrice * 0.002) + "元/交易日");
                    // While buying is disabled, the fee and total fields show "--" instead of a
                    // number.
                    buyBinding.textviewZHFWF.setText(enableBuy ? getFloatRound(getZHFWF()) + "元" : "--元");
                    // Only levels 5, 6 and 8 update the total; any other level leaves the previous
                    // total text in place.
                    switch (level) {
                        case 5:
                            // The margin ceiling and the rounded fee are joined as text here, not
                            // added together.
                            buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(totalPrice / 5) + getFloatRound(getZHFWF()) + "元" : "--元");
                            break;
                        case 6:
                            buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(totalPrice / 6) + getFloatRound(getZHFWF()) + "元" : "--元");
                            break;
                        case 8:
                            buyBinding.textviewTotal.setText(enableBuy ? getFloatCeil(totalPrice / 8) + getFloatRound(getZHFWF()) + "元" : "--元");
                            break;
                    }
                    setBuyUi();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private ReentrantLock lock = new ReentrantLock();
    /**
     * Each message refreshes the quote for the current stock code and is skipped while no code has
     * been chosen yet.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (!TextUtils.isEmpty(stockCode)) {
                    getMarket(stockCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
