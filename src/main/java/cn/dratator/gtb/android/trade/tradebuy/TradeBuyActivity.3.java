package cn.dratator.gtb.android.trade.tradebuy;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CustomPopupWindow;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFiveBuySellDataBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.DoubleUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class TradeBuyActivity extends MVPBaseActivity<TradeBuyPresenter> implements TradeBuyContract.View {
    private ActivityTradeBuyBinding buyBinding;
    private CommonBindingRecycleAdapter adapter;
    private CustomPopupWindow popupWindow;
    private Timer timer;

    MarketQuotationBean marketQuotation;    // 当前的股票信息
    TradeFiveBuySellDataBean fiveBuySell;   // 五档交易信息

    private List<MarketQuotationBean> stockBeans = new ArrayList<>();// 用户输入时下拉列表对应的stock数据集合
    private int level = 8;// 当前选择的倍比
    private boolean showAdjustFlag = true;// 是否展示调整列表

    TicketDetailDataBean ticketDetail;  // 店票信息
    private String formulaNotice = "";

    List<HttpGoldStockBean.ListBean> goldStockList = new ArrayList<>();
    int canBuyShares = 0;                   //可买股数
    private boolean initCanbuy = false;


    private void initCanbuy() {
        try {
            initCanbuy = false;
            canBuyShares = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a share count into a lot-sized order for a position fraction. Type 0 is full, 1
     * half, 2 a third and 3 a quarter. Any other type returns 0 instead of the 100-share minimum.
     */
    private int getAmoutDown(int depShare, int type) {
        switch (type) {
            case 0:          //全仓 向下取整到整手，最少1手
                // Integer division truncates to a whole lot of 100 shares before the floor is
                // applied, so 1,250 becomes 1,200 and anything under 100, including 0 or a
                // negative input, becomes 100.
                depShare = depShare / 100 * 100;
                if (depShare < 100) {
                    depShare = 100;
                }
                break;
            case 1:         //半仓  除以2后向下取整到整手
                // Halving happens before rounding to a lot: 1,250 / 2 = 625, then 600. Rounding
                // first would give 1,200 / 2 = 600 here, but 300 / 2 would give 150, which is not
                // a whole lot.
                depShare /= 2;
                depShare = depShare / 100 * 100;
                if (depShare < 100) {
                    depShare = 100;
                }
                break;
            case 2:         //1/3仓  除以3后向下取整到整手
                // 1,000 / 3 = 333, which rounds down to 300. A result below one lot is still
                // raised to 100, so the returned amount can exceed a third of the input.
                depShare /= 3;
                depShare = depShare / 100 * 100;
                if (depShare < 100) {
                    depShare = 100;
                }
                break;
            case 3:         //1/4仓  除以4后向下取整到整手
                depShare /= 4;
                depShare = depShare / 100 * 100;
                if (depShare < 100) {
                    depShare = 100;
                }

                break;
            default:
                return 0;
        }
        return depShare;
    }

    private double getTicketJudgeMoney() {
        try {
            String lever = "";
            // The lever text shown for the selected level is the source of the amount, so it must
            // already be filled in. Levels other than 5 or 6 fall back to the eight-times text.
            lever = level == 5 ? buyBinding.textviewFiveLever.getText().toString() :
                    level == 6 ? buyBinding.textviewSixLever.getText().toString() : buyBinding.textviewEightLever.getText().toString();
            lever = lever.replace("元", "");
            // While the label still reads "--元", parsing fails and the method returns 0.
            return Double.valueOf(lever);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

     /*
    界面数据处理部分
     */

    private void initUI() {

        buyBinding.radiobuttonLimitPrice.setChecked(true); //限价单被选中
        // performClick runs the eight-times option's click handler, so the level and its dependent
        // labels are set up the same way a user tap would set them.
        buyBinding.llEightLever.performClick();    //八倍比被选中

        buyBinding.textviewPrice.setText("最新市价");
        buyBinding.changePrice.setHintText("请输入价格");
        buyBinding.changePrice.setText("");
        buyBinding.changePrice.minValue = 0.01f;
        buyBinding.changePrice.point = 2;
        buyBinding.changePrice.minValueWarn = "价格最低为0.01元";
        buyBinding.changePrice.emptyValueWarn = "请输入价格";
        buyBinding.textviewSZ.setText("市值--元");
        buyBinding.changeAmount.setText("200");
        buyBinding.changePrice.setUnit("元");
        // BigDecimal built from a float keeps the float's binary error, so the step is close to
        // 0.01 but not exactly 0.01.
        buyBinding.changePrice.setAmplitude(new BigDecimal(0.01f));
        // 8194 is TYPE_CLASS_NUMBER combined with TYPE_NUMBER_FLAG_DECIMAL.
        buyBinding.changePrice.setInputType(8194);//inputType="numberDecimal"
        buyBinding.changeAmount.setHintText("请输入股数");
        buyBinding.changeAmount.minValue = 100f;
        buyBinding.changeAmount.point = 0;
        buyBinding.changeAmount.minValueWarn = "股数最低为100";
        buyBinding.changeAmount.emptyValueWarn = "请输入股票数";
        buyBinding.changeAmount.setUnit("股");
        buyBinding.changeAmount.setAmplitude(new BigDecimal(100));
        buyBinding.changeAmount.setInputType(2);//inputType="number"
        buyBinding.textviewFiveLever.setText("--元");
        buyBinding.textviewSixLever.setText("--元");
        buyBinding.textviewEightLever.setText("--元");
        buyBinding.textviewUpPrice.setText("涨停--");
        buyBinding.textviewDownPrice.setText("跌停--");
        buyBinding.textviewSZ.setText("市值--元");
        buyBinding.textviewLimitPrice.setText("股价低于--元");
        buyBinding.textviewCash.setText("--元/交易日");
        buyBinding.textviewYLFC.setText("80%");
        buyBinding.textviewZHFWF.setText("--元");
        buyBinding.textviewTotalHua.setVisibility(View.GONE);
        buyBinding.textviewTotal.setText("--元");
        buyBinding.textviewBuy.setVisibility(View.VISIBLE);
        buyBinding.textviewNoTicket.setVisibility(View.GONE);
        buyBinding.textviewNoMoney.setVisibility(View.GONE);
        buyBinding.textviewNoMoneyFirst.setVisibility(View.GONE);

        // Any refresh timer from a previously selected stock is stopped before the quote lists are
        // reloaded.
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initBuySellList();
        getTicket();


    }

    private double getZSX() {
        try {
            Double amount = Double.valueOf(buyBinding.changeAmount.getText());  //输入的股数
            // Double.valueOf never returns null here. An empty or non-numeric amount throws, so
            // the method falls back to the raw input price instead of returning 0.
            if (amount != null && amount.doubleValue() != 0) {
                Double inputPrice = getInputPrice().doubleValue(); //输入的价格
                // Because the multiplier is applied to the total and then divided back by the
                // share count, the amount cancels out. For example, (10.00 * 200 * 8 + 0) / 200 =
                // 80.00. The added 0 stands in the fee slot that the notice formula prints.
                double zsx = getFloatSSWR((inputPrice * amount * Double.valueOf(UserManager.getLevelStr(level)) + Double.valueOf(0)) / Double.valueOf(amount));
                if (marketQuotation == null) {
                    formulaNotice = "";
                } else {
                    formulaNotice = getFormulaNotice(zsx, inputPrice, amount, 0, level);
                }
                return zsx;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getInputPrice().doubleValue();
    }


    private String getFormulaNotice(double zsx, double inputPrice, double amount, double zhfwf, int level) {

        String notice = "";
        // Builds a readable version of the calculation, for example
        // "80.00=(10.00*200*8.0+0.0-0)/200". The multiplier is printed unformatted, so it appears
        // as a double.
        notice = DoubleUtil.format(zsx, 2) + "=(" + DoubleUtil.format(inputPrice, 2) + "*" + DoubleUtil.format(amount, 0) + "*" + Double.valueOf(UserManager.getLevelStr(level)) + "+" + zhfwf + "-0)/" + DoubleUtil.format(amount, 0);
        return notice;
    }

    /**
     * 获取当前选择的倍比值
     *
     * @return 当前倍比值
     */
    private Double getLevelFloat() {
        return UserManager.getLevelFloat(level);
    }

    /**
     * 获取当前选择的倍比字符串
     */
    private String getLevelStr() {
        return UserManager.getLevelStr(level);
    }

    /////////////////////////以下为输入框搜索显示模块
    private CustomPopupWindow adjustPopupWindow; //输入为空时展示的下拉框

    /**
     * 输入实时判断并进行搜索及页面显示
     */
    private void processInput() {
        try {
            // When suggestions are turned off, only the result list is dismissed. The empty-input
            // list is left as it is.
            if (!showAdjustFlag) {
                AppLog.log("不展示建议选项");
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                return;
            }
            String input = buyBinding.etSearch.getText().toString().trim().toLowerCase();  // 获取用户输入的文本
            if (TextUtils.isEmpty(input)) {
                // adjustPopupWindow is not null-checked on this path. Any exception is caught so
                // that typing is never interrupted.
                try {
                    if (!adjustPopupWindow.isShowing()) {
                        if (goldStockList != null) {
                            if (goldStockList.size() > 0) {
                                adjustPopupWindow.showAsDropDown(buyBinding.layoutStock);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            buyBinding.imageEdittextDelete.setVisibility(View.VISIBLE);
            if (adjustPopupWindow != null) {
                if (adjustPopupWindow.isShowing()) {
                    adjustPopupWindow.dismiss();
                }
            }
            List<StockBean> allStock = StockManager.getInstance().getAllStock();
            List<MarketQuotationBean> beanList = new ArrayList<>();//与输入数据比对后的数据集合
            // Matching runs only after the full stock list has loaded. Until then, input produces
            // no suggestions.
            if (StockManager.getInstance().isHaveAllStock()) {
                AppLog.log(input + " 包含在上证深证 " + allStock.size());
                for (StockBean stock : allStock) {
                    AppLog.log("上证深证 " + stock.toString());
                    if (inSide(input, stock)) {
                        MarketQuotationBean m = new MarketQuotationBean();
                        m.stockName = stock.getSharesName();
                        m.stockCode = stock.getSharesCode();
                        m.showStockCode = stock.getPinyin();
                        m.suspension.set(stock.getSuspension());
                        beanList.add(m);  //获取上证深证中符合输入的集合
                    }
                }
            }
            // When nothing matches, the previous results and the popup stay on screen.
            if (beanList != null && beanList.size() > 0) {
                stockBeans = beanList;
                adapter.setDataSource(beanList);
                adapter.notifyDataSetChanged();
                AppLog.log("上证深证包含 " + beanList.size());
                if (!popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(buyBinding.layoutStock);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
    * 判断输入的code或者名称是否在StockBean中
    * @param input 输入的code或者name
    * @param bean StockBean 模型对象
    * */
    private boolean inSide(String input, StockBean bean) {
        // The input is lower-cased before this call, but names, codes and abbreviations are
        // compared case-sensitively. Only the pinyin is checked for being empty first.
        if (bean.getSharesName().contains(input)) {
            return true;
        }
        if (bean.getSharesCode().contains(input)) {
            return true;
        }
        if (bean.getAbbreviation().contains(input)) {
            return true;
        }
        if (!TextUtils.isEmpty(bean.getPinyin())) {
            if (bean.getPinyin().contains(input)) {
                return true;
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(buyBinding.etSearch.getText())) {
            buyBinding.tvStockCode.setText("");
            buyBinding.imageEdittextDelete.setVisibility(View.INVISIBLE);
            buyBinding.textviewSelected.setText("还未选择任何股票");
            buyBinding.textviewSelected.setTextColor(getResources().getColor(R.color.color_9aa3ae));
        }
        // The search is refreshed before the selection check so the dropdown reflects the new text
        // even when the selection is cleared.
        processInput();
        checkInput(s.toString());
    }

    private void checkInput(String input) {
        try {
            if (TextUtils.isEmpty(input)) {
                marketQuotation = null;
                AppLog.log("数据为空,清空");
                clear();
                return;
            } else {
                if (marketQuotation != null) {
                    // A selected stock stays valid only while the field text exactly equals its
                    // name. Any edit clears the selection and its dependent data.
                    if (!marketQuotation.stockName.equals(input)) {  //与实际输入的数据不符
                        AppLog.log("stockName不相符,清空");
                        clear();
                        return;
                    } else if (marketQuotation.stockName.equals(input)) {

                        AppLog.log("合格没什么问题");

                    }
                } else {
                    // If nothing has been selected yet, no clearing is needed while the user
                    // types.
                    AppLog.log("之前没选过或者正在重新输入");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
