package cn.dratator.gtb.android.trade.tradebuy;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {

    MarketQuotationBean marketQuotation;
    private ActivityTradeBuyBinding buyBinding;
    TradeFiveBuySellDataBean fiveBuySell;
    /**
     * The leverage multiple is 5, 6 or 8, with 8 as the default.
     */
    private int level = 8;
    String stockCode = "";

    private boolean showAdjustFlag = true;

    private String formulaNotice = "";
    private boolean enableBuy = true;

    //禁用及代金券逻辑
    int selectedIndex = -1;
    TicketDetailDataBean ticketDetail;
    /**
     * disabledLevels holds the leverages the current voucher does not allow, as keys equal to
     * their values.
     */
    Map<String,String> disabledLevels = new HashMap<>();

    private boolean limitPriceInitFlag = true;

    /**
     * Callback from TicketSelectDialog. A position of -1 means no voucher; any other value is an
     * index into UserManager.ticketXSData, the same list the dialog was given.
     */
    public interface TicketBack{
        void back(boolean isVisible,int position);
    }

    List<HttpGoldStockBean.ListBean> goldStockList = new ArrayList<>();

    /**
     * All clicks on the buy screen are handled here. Voucher choice, preset prices, leverage and
     * order placement all change the shared fields above.
     */
    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()){
            case R.id.layoutDJJ:
                try {
                    BaiduUtils.onEvent("Buy-vouchers","买入-选择代金券");
                    // The dialog is built only after the voucher request returns, so a tap always
                    // shows the latest list. A failure or an empty list shows "暂无可用" instead.
                    TradeApi.getTicket(UserManager.getUserBean().userId, new Http.HttpBack<TicketDetailBean>() {
                        @Override
                        public void onSuccess(TicketDetailBean data) {

                            if (data.getData()!=null && data.getData().size()>0){
                                // Both cached voucher lists are filled from the same response.
                                UserManager.setTicketXSData(data.getData());
                                UserManager.setTicketCZData(data.getData());

                                if (UserManager.getTicketXSData().size()>0){
                                    // The label shows the available-voucher text only while no
                                    // voucher is chosen. Otherwise it keeps showing the chosen
                                    // voucher.
                                    if (ticketDetail == null){
                                        buyBinding.textviewDJJ.setText(getCanUseVoucher());
                                        buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                                    }
                                    // A selectedIndex of -2 means a voucher is held but its index
                                    // must be found again in the freshly loaded list, matched by
                                    // id. If no entry matches, it stays -2.
                                    if (selectedIndex == -2){
                                        for (int i=0;i<UserManager.ticketXSData.size();i++){
                                            if (ticketDetail.id.equals(UserManager.ticketXSData.get(i).id)){
                                                selectedIndex = i;
                                            }
                                        }
                                    }
                                    TicketSelectDialog dialog = new TicketSelectDialog(getContext());
                                    dialog.setPosition(selectedIndex);
                                    dialog.setData(UserManager.ticketXSData);
                                    dialog.setBack(new TicketBack() {
                                        @Override
                                        public void back(boolean isVisible, int position) {

                                            try {
                                                // Choosing anything in the dialog hides the "no
                                                // voucher" prompt and brings back the buy button.
                                                if (buyBinding.textviewNoTicket.getVisibility() == View.VISIBLE){
                                                    buyBinding.textviewNoTicket.setVisibility(View.GONE);
                                                    buyBinding.textviewBuy.setVisibility(View.VISIBLE);
                                                    buyBinding.textviewNoMoney.setVisibility(View.GONE);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                AppLog.log("TicketSelectDialog position " + position);
                                                // Clearing the voucher recomputes every amount
                                                // without a voucher and returns early, so the lever
                                                // restrictions below are never applied and the
                                                // strike-through stays hidden.
                                                if (position == -1){
                                                    ticketDetail = null;
                                                    buyBinding.textviewDJJ.setText("不使用代金券");
                                                    // With no voucher the profit share shown is fixed at
                                                    // 80%.
                                                    buyBinding.textviewYLFC.setText("80%");
                                                    buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                                                    buyBinding.textviewTotalHua.setVisibility(View.GONE);
                                                    try {
                                                        if (ticketDetail!=null){

                                                            Float molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                            Double total = molecular * getInputPrice() * 1d;
                                                            // The margin for each leverage is the position value
                                                            // divided by 5, 6 or 8. A total of 12000 gives 2400,
                                                            // 2000 and 1500, rounded by getFloatCeil.
                                                            buyBinding.textviewFiveLever.setText(getFloatCeil(total/5) + "元");
                                                            buyBinding.textviewSixLever.setText(getFloatCeil(total/6) + "元");
                                                            buyBinding.textviewEightLever.setText(getFloatCeil(total/8) + "元");
                                                            return;
                                                        }else {
                                                            Float molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                            Double total = molecular * getInputPrice() * 1d;
                                                            buyBinding.textviewFiveLever.setText(getFloatCeil(total/5) + "元");
                                                            buyBinding.textviewSixLever.setText(getFloatCeil(total/6) + "元");
                                                            buyBinding.textviewEightLever.setText(getFloatCeil(total/8) + "元");

                                                            molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                            total = molecular * getInputPrice() * 1d;
                                                            // The daily fee is 0.2% of the position value, so
                                                            // 10000 gives 20 per trading day.
                                                            buyBinding.textviewCash.setText(getFloatRound(total*0.002) + "元/交易日");
                                                            // When enableBuy is false, every amount shows "--元"
                                                            // in place of a number.
                                                            buyBinding.textviewZHFWF.setText(enableBuy?getFloatRound(getZHFWF()) +"元":"--元");
                                                            // Only levels 5, 6 and 8 are handled. Any other
                                                            // level leaves the lever tiles and total unchanged.
                                                            switch (level){
                                                                case 5:
                                                                    changeLeverUI(buyBinding.llFiveLever);
                                                                    buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/5) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                    break;
                                                                case 6:
                                                                    changeLeverUI(buyBinding.llSixLever);
                                                                    buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/6) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                    break;
                                                                case 8:
                                                                    changeLeverUI(buyBinding.llEightLever);
                                                                    buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/8) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                    break;
                                                            }
                                                        }
                                                        setBuyUi();
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }

                                                    return;
                                                }
                                                // The index must refer to the same list the dialog
                                                // showed, so ticketXSData must not be reloaded
                                                // between showing the dialog and this callback.
                                                ticketDetail = UserManager.ticketXSData.get(position);
                                                setTextviewDJJ();
                                                buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.colorRed));
                                                try {
                                                    // The profit share shown is 100 minus the voucher's
                                                    // profitDivide, so "30" shows "70%". If parsing
                                                    // fails, the previous text stays.
                                                    buyBinding.textviewYLFC.setText(DoubleUtil.format(100.0 - Double.valueOf(ticketDetail.profitDivide), 0) +"%");
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            } catch (Exception e) {
                                                // If anything above fails, the callback returns so
                                                // the lever and total steps below never run on a
                                                // half-applied voucher.
                                                e.printStackTrace();
                                                return;
                                            }

                                            try {
                                                Float molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                Double total = molecular * getInputPrice() * 1d;
                                                buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);

                                                // The struck-through figure is the cost without the
                                                // voucher: position value over leverage plus fee.
                                                // For example, 1000 shares at 10.00 at level 8 gives
                                                // 10000 / 8 = 1250, plus getZHFWF().
                                                buyBinding.textviewTotalHua.setText((getFloatRound(total / level)+ getFloatRound(getZHFWF())) +"");
                                                    buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {

                                                //前后状态切换UI开始

                                                setHaveTicketUI();

                                                // The voucher's lever field is a comma-separated
                                                // list of allowed leverages. For "6,8", only 5 is
                                                // not allowed, so disabledLevels becomes {5} and the
                                                // 5x tile is greyed out.
                                                String[] split = ticketDetail.lever.split(",");
                                                Map<String,String> newLevels = new HashMap<>();
                                                for (String lever:split){
                                                    newLevels.put(lever,lever);
                                                }

                                                Map<String,String> levels = new HashMap<>();
                                                if (!newLevels.containsKey("5")){
                                                    levels.put("5","5");
                                                    buyBinding.llFiveLever.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_5_solid_f7f7f7));
                                                    buyBinding.textviewFiveLever.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                    buyBinding.textviewFiveLeverTag.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                }
                                                if (!newLevels.containsKey("6")){
                                                    levels.put("6","6");
                                                    buyBinding.llSixLever.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_5_solid_f7f7f7));
                                                    buyBinding.textviewSixLever.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                    buyBinding.textviewSixLeverTag.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                }
                                                if (!newLevels.containsKey("8")){
                                                    levels.put("8","8");
                                                    buyBinding.llEightLever.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_radius_5_solid_f7f7f7));
                                                    buyBinding.textviewEightLever.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                    buyBinding.textviewEightLeverTag.setTextColor(getResources().getColor(R.color.levelTextUnable));
                                                }
                                                disabledLevels = levels;

                                                // The highest allowed leverage is picked, in the
                                                // order 8, 6, 5. For "5,6" the level becomes 6. If
                                                // none of the three is listed, level keeps its
                                                // previous value.
                                                if (newLevels.containsKey("8")){
                                                    buyBinding.llEightLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                                                    buyBinding.textviewEightLever.setTextColor(Color.parseColor("#ffffff"));
                                                    buyBinding.textviewEightLeverTag.setTextColor(Color.parseColor("#ffffff"));
                                                    level = 8;
                                                    changeLeverUI(buyBinding.llEightLever);
                                                }else if (newLevels.containsKey("6")){
                                                    buyBinding.llSixLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                                                    buyBinding.textviewSixLever.setTextColor(Color.parseColor("#ffffff"));
                                                    buyBinding.textviewSixLeverTag.setTextColor(Color.parseColor("#ffffff"));
                                                    level = 6;
                                                    changeLeverUI(buyBinding.llSixLever);
                                                } else if (newLevels.containsKey("5")){
                                                    buyBinding.llFiveLever.setBackgroundResource(R.drawable.shape_radius_5_solid_3483eb);
                                                    buyBinding.textviewFiveLever.setTextColor(Color.parseColor("#ffffff"));
                                                    buyBinding.textviewFiveLeverTag.setTextColor(Color.parseColor("#ffffff"));
                                                    level = 5;
                                                    changeLeverUI(buyBinding.llFiveLever);

                                                }

                                                if (ticketDetail!=null){
                                                    try {
                                                        // The sums are recomputed after the level may have
                                                        // changed above, so the totals match the newly
                                                        // chosen leverage.
                                                        Float molecular = Float.valueOf(buyBinding.changeAmount.getText());
                                                        Float total = molecular * getInputPrice() * 1f;
                                                        AppLog.log("changeLeverUI textviewTotalHua " + level);
                                                        buyBinding.textviewTotalHua.setVisibility(View.VISIBLE);
                                                        buyBinding.textviewTotalHua.setText((getFloatRound(total/level)+ getFloatRound(getZHFWF())) +"");
                                                        buyBinding.textviewTotalHua.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);

                                                        switch (level){
                                                            case 5:
                                                                buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/5.0) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                break;
                                                            case 6:
                                                                buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/6.0) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                break;
                                                            case 8:
                                                                buyBinding.textviewTotal.setText(enableBuy?getFloatCeil(total/8.0) + getFloatRound(getZHFWF()) +"元":"--元");
                                                                break;
                                                        }

                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                    try {
                                                        // The stop-loss line depends on the voucher and the
                                                        // level, so it is refreshed after both are set.
                                                        buyBinding.textviewLimitPrice.setText("股价低于" + getZSX()+"元");
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }
                                                }

                                                //前后状态切换UI结束
                                                setBuyUi();
                                                // setHaveTicketUI is called both before and after
                                                // the level change, so its state reflects the final
                                                // level.
                                                setHaveTicketUI();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                        }
                                    });
                                    dialog.show();
                                }else {
                                    buyBinding.textviewDJJ.setText("暂无可用");
                                    buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                                }
                            }else{
                                UserManager.setTicketCZData(null);
                                UserManager.setTicketCZData(null);
                                buyBinding.textviewDJJ.setText("暂无可用");
                                buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            buyBinding.textviewDJJ.setText("暂无可用");
                            buyBinding.textviewDJJ.setTextColor(MyApplication.getContext().getRColor(R.color.text_color_555a60));
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.menu_right:
                BaiduUtils.onEvent("Buy-rule","买入-规则说明");
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("URL", Urls.RULE_URL);
                intent.putExtra("TITLE", "规则说明");
                startActivity(intent);
                break;
            case R.id.layoutZT:
            case R.id.textviewUpPrice:
                // Limit-up price is the previous close times 1.1, rounded to 2 decimals, so 10.00
                // becomes 11.00. If ystdIncome does not parse, maxPrice is used when present.
                // limitPriceInitFlag is cleared so the chosen price is treated as set by the user.
                if (fiveBuySell!=null && !TextUtils.isEmpty(fiveBuySell.ystdIncome)){
                    try{
                        limitPriceInitFlag = false;
                        double ystdIncome = Double.parseDouble(fiveBuySell.ystdIncome);
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        buyBinding.changePrice.setText(DoubleUtil.format(ystdIncome*1.1d,2));
                    }catch (Exception e){
                        e.printStackTrace();
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        if (!TextUtils.isEmpty(fiveBuySell.maxPrice)){
                            buyBinding.changePrice.setText(fiveBuySell.maxPrice);
                        }
                    }
                }
                break;

            case R.id.layoutDT:
            case R.id.dttv:
            case R.id.dtname:
            case R.id.textviewDownPrice:
                // Limit-down price is the previous close times 0.9, so 10.00 becomes 9.00. It
                // falls back to minPrice in the same way.
                if (fiveBuySell!=null && !TextUtils.isEmpty(fiveBuySell.ystdIncome)){
                    try{
                        limitPriceInitFlag = false;
                        double ystdIncome = Double.parseDouble(fiveBuySell.ystdIncome);
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        buyBinding.changePrice.setText(DoubleUtil.format(ystdIncome*0.9d,2));
                    }catch (Exception e){
                        e.printStackTrace();
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        if (!TextUtils.isEmpty(fiveBuySell.minPrice)){
                            buyBinding.changePrice.setText(fiveBuySell.minPrice);
                        }
                    }
                }
                break;
            case R.id.layoutZX:
                // Fills the limit price with the current price and switches to a limit order.
                if (fiveBuySell!=null && !TextUtils.isEmpty(fiveBuySell.nowPrice)){
                    try{
                        limitPriceInitFlag = false;
                        buyBinding.radiobuttonLimitPrice.setChecked(true);
                        buyBinding.changePrice.setText(fiveBuySell.nowPrice);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tvProtocol:
                ActivityJumpUtils.toWebViewActivity("策略合作协议"
                        , Constants.Url.URL_COOPERATION_AGREEMENT);
                break;
            case R.id.llEightLever:
            case R.id.llFiveLever:
            case R.id.llSixLever:
            {
                changeLeverUI(view);
                // Changing leverage resets the voucher label to the available-voucher text.
                buyBinding.textviewDJJ.setText(getCanUseVoucher());
            }

            break;
            case R.id.imageEdittextDelete:
                buyBinding.etSearch.setText("");
                showAdjustFlag = true;
                break;
            case R.id.textviewNoMoney:
            case R.id.textviewNoMoneyFirst:
            case R.id.textviewNoTicket:
                if(UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(RechargeActivity.class);
                }
                break;
            case R.id.textviewBuy:
                {
                    BaiduUtils.onEvent("Buy-buybutton","买入-买入按钮");

                    if(!UserManager.isLogin()) {
                        return;
                    }

                    if (marketQuotation==null){
                        ToastUtils.showShort("请检索后选择合适的股票");
                        return;
                    }

                    try {
                        // The share count must be a multiple of 100. For 250, the field is reset
                        // to 200 and no order is sent. If the text does not parse, the error is
                        // swallowed and the order goes ahead.
                        if (Float.valueOf(buyBinding.changeAmount.getText())%100!=0){
                            ToastUtils.showShort("股数输入有误，请输入100的整数倍");
                            int shu = (int) (Float.valueOf(buyBinding.changeAmount.getText())/100);
                            buyBinding.changeAmount.setText((shu * 100) +"");

                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The plain buy path sends Urls.getMobile() as the user id, while the voucher
                    // path sends UserManager's userId.
                    String userId = Urls.getMobile();

                    String price;
                    boolean marketPrice = false;
                    if(buyBinding.radiobuttonLimitPrice.isChecked()){
                        price = buyBinding.changePrice.getText().trim();
                    }else{
                        price = getMarketPrice();
                        marketPrice = true;
                    }

                    String amount = buyBinding.changeAmount.getText().trim();
                    // priceType "0" is a limit order and "1" is a market order. For a market order
                    // the price comes from getMarketPrice().
                    String priceType = buyBinding.radiobuttonLimitPrice.isChecked()?"0":"1";

                    // A voucher of voucherType "2" is sent through the plain buy path, as if no
                    // voucher were held.
                    if (ticketDetail!=null && !TextUtils.equals(ticketDetail.voucherType,"2")) {

                        try {
                            // The voucher order sends getInputPrice() rather than the price string
                            // chosen above, and sends the stop-loss from getZSX() with the current
                            // level.
                            buyTicket(UserManager.getUserBean().userId, ticketDetail.voucherId, marketQuotation.stockCode,marketQuotation.stockName, amount
                                    , String.valueOf(getInputPrice()), ticketDetail.id
                                    ,ticketDetail.profitDivide,String.valueOf(getZSX()), buyBinding.radiobuttonLimitPrice.isChecked()?"0":"1", String.valueOf(level));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        buy(userId, stockCode, price, amount, priceType,String.valueOf(level),marketPrice);
                    }
                }

                break;
            case R.id.layoutLimitTips:
            {
                TradeLimitDialog tradeLimitDialog = new TradeLimitDialog(this);
                try {
                    // The result of getZSX() is discarded here. It runs before formulaNotice is
                    // read, and any exception is only logged.
                    getZSX();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-empty formulaNotice is shown as is. Otherwise a generic stop-loss formula
                // is built using the current leverage text.
                if (!TextUtils.isEmpty(formulaNotice)){
                    tradeLimitDialog.setFormula(formulaNotice);
                }else {
                    tradeLimitDialog.setFormula("止损价=（买入均价*持仓股数*" + getLevelStr() + "+延期服务费-追加保证金）/持仓股数");
                }
                tradeLimitDialog.show();
            }
            break;
        }
    }

}
