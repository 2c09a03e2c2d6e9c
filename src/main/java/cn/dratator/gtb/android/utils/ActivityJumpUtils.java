/*
 * Static helpers that open the app's screens. Each builds a Bundle of extras under fixed string
 * keys and passes it with the target activity class to ActivityUtils.startActivity, so callers
 * need no Activity reference. The stock-detail and buy screens both receive a MarketQuotationBean
 * under "BEAN"; the three-string overloads build that bean from a name and codes. Main-screen
 * jumps fire a tab-change event and then pass the tab index as an extra. Trade-record and
 * message-center jumps open only when UserManager.isLoginAndJump() returns true.
 */
package cn.dratator.gtb.android.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.dratator.gtb.android.base.ui.CommonShellActivity;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.mine.messagecenter.MessageCenterActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.optional.stockdetail.StockDetailActivity;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.trade.traderecord.TradeRecordActivity;
import cn.dratator.gtb.android.trade.tradesale.TradeSaleActivity;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.ActivityUtils;

public class ActivityJumpUtils {

    /**
     * 到股票详情页
     */
    public static void toStockDetailsActivity(MarketQuotationBean marketQuotationBean){
        Bundle bundle = new Bundle();
        // The bean is stored as Serializable under "BEAN", so this key must match the one the
        // detail screen reads.
        bundle.putSerializable("BEAN", marketQuotationBean);
        ActivityUtils.startActivity(bundle, StockDetailActivity.class);
    }

    /**
     * 到股票详情页
     */
    public static void toStockDetailsActivity(String stockName, String stockCode, String showStockCode){
        // Only the name and the two code fields are set; every other field of the bean keeps its
        // default value.
        MarketQuotationBean marketQuotationBean = new MarketQuotationBean();
        marketQuotationBean.stockName = stockName;
        marketQuotationBean.stockCode = stockCode;
        marketQuotationBean.showStockCode = showStockCode;

        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", marketQuotationBean);
        ActivityUtils.startActivity(bundle, StockDetailActivity.class);
    }

    /**
     * 去卖出
     */
    public static void toTradeSaleActivity(TradeHoldDataBean tradePositionBean){
        Bundle bundle = new Bundle();
        // This uses its own key rather than "BEAN", so the sale screen receives a
        // TradeHoldDataBean instead of a quote bean.
        bundle.putSerializable("TradePositionBeanTag", tradePositionBean);
        ActivityUtils.startActivity(bundle, TradeSaleActivity.class);
    }

    /**
     * 去买入
     */
    public static void toTradeBuyActivity(String stockName, String stockCode, String showStockCode){
        MarketQuotationBean marketQuotationBean = new MarketQuotationBean();
        marketQuotationBean.stockName = stockName;
        marketQuotationBean.stockCode = stockCode;
        marketQuotationBean.showStockCode = showStockCode;

        Bundle bundle = new Bundle();
        // The key and bean shape are the same as for the detail screen, so a bean built here has
        // the same form as the one the detail screen gets.
        bundle.putSerializable("BEAN", marketQuotationBean);
        ActivityUtils.startActivity(bundle, TradeBuyActivity.class);
    }

    /**
     * WebViewActivity，处理标题、路径
     */
    public static void toWebViewActivity(String title, String url){
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("URL", url);
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    /**
     * 转向主页
     */
    public static void toMain(int position) {
        try {
            // The tab is carried two ways: the event reaches listeners that are already
            // registered, and the TAB_INDEX extra goes to the started activity.
            EventUtils.mainActivityChangeTab(position);
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX", position);
            ActivityUtils.startActivity(bundle, MainActivity.class);
        } catch (Exception e) {
            // Any exception from the event or the launch is printed and swallowed, so the caller
            // carries on.
            e.printStackTrace();
        }
    }

    /**
     * 转向主页
     */
    public static void toMain(int position, int preId) {
        try {
            EventUtils.mainActivityChangeTab(position);
            Bundle bundle = new Bundle();
            bundle.putInt("TAB_INDEX", position);
            // PRE_INDEX carries preId next to the target tab; otherwise this matches the
            // one-argument overload.
            bundle.putInt("PRE_INDEX", preId);
            ActivityUtils.startActivity(bundle, MainActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 交易记录
     */
    public static void toTradeRecordFragment(Context context) {
        // Nothing starts when isLoginAndJump() returns false.
        if(UserManager.isLoginAndJump()){
            ActivityUtils.startActivity(TradeRecordActivity.class);
        }
    }

    /**
     * 通知
     */
    public static void toMessageCenterFragment(Context context) {
        if(UserManager.isLoginAndJump()){
            ActivityUtils.startActivity(MessageCenterActivity.class);
        }
    }

    public static void toCommonActivity(Context context, String title, Class classes) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(CommonShellActivity.TITLE, title);
        // java.lang.Class is Serializable, so the class to host can travel as an extra under
        // CommonShellActivity.CLASS.
        bundle.putSerializable(CommonShellActivity.CLASS, classes);
        // The given context is used only to build the explicit intent; the launch itself goes
        // through ActivityUtils.
        intent.setClass(context, CommonShellActivity.class);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
    }
}
