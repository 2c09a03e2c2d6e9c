/*
 * Builds the trade tab. It adds capital and menu-bar child fragments, then sets up a two-page
 * pager for positions and pending orders whose tab titles carry live counts. A WebView covers the
 * page for logged-out users. The WebView blocks every navigation and acts only on the app login
 * link, which opens the login screen. The bus events handled here switch tabs, rename tab titles,
 * or refresh both list pages after a trade succeeds.
 */
package cn.dratator.gtb.android.trade;

import android.databinding.ViewDataBinding;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.FragmentTradeBinding;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.trade.tradecapital.TradeCapitalFragment;
import cn.dratator.gtb.android.trade.trademenubar.TradeMenuBarFragment;
import cn.dratator.gtb.android.trade.tradeposition.TradePositionFragment;
import cn.dratator.gtb.android.trade.tradewaitdeal.TradeWaitDealFragment;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易
 */
public class TradeFragment extends MVPBaseFragment<TradePresenter> implements TradeContract.View, OnTabSelectListener {

    private FragmentTradeBinding fragmentTradeBinding;
    /**
     * titles and fragments are parallel lists: index 0 is positions and index 1 is pending orders.
     * The event handler relies on this order for its casts.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Event key that other screens send so a tab title can be rewritten, with objects holding the
     * tab index and the new text.
     */
    public static String EVENT_NUMBER = "EVENT_NUMBER";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        fragmentTradeBinding = (FragmentTradeBinding) binding;

        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.add(R.id.flCapital, new TradeCapitalFragment());
        beginTransaction.add(R.id.flBar, new TradeMenuBarFragment());

        fragmentTradeBinding.view.setVisibility(android.view.View.VISIBLE);
        // The child fragments are attached only when this transaction commits, after the extra
        // view is made visible.
        beginTransaction.commit();


        // The initial counts of 0 are replaced later through EVENT_NUMBER events.
        titles.add("持仓单 0");
        titles.add("委托单 0");

        fragments.add(new TradePositionFragment());
        fragments.add(new TradeWaitDealFragment());

        fragmentTradeBinding.vp.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        fragmentTradeBinding.stl.setViewPager(fragmentTradeBinding.vp);
        fragmentTradeBinding.stl.setOnTabSelectListener(this);


        // JavaScript and DOM storage are enabled so the logged-out page loaded in onVisible can
        // run scripts.
        fragmentTradeBinding.wv.getSettings().setJavaScriptEnabled(true);
        fragmentTradeBinding.wv.getSettings().setDomStorageEnabled(true);
        fragmentTradeBinding.wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        fragmentTradeBinding.wv.getSettings().setLoadWithOverviewMode(true);

        fragmentTradeBinding.wv.setWebViewClient(new WebViewClient() {

            // Used on API 21 and later. It forwards to the same handler as the string-URL overload
            // below, which older devices call.
            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                dealUrl(request.getUrl().toString());
                // Returning true means the WebView never loads any navigated URL itself, so links
                // inside the page go nowhere unless dealUrl acts on them.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                dealUrl(url);
                return true;
            }

            private void dealUrl(String url) {
                // The comparison ignores case, so any casing of the app login link triggers the
                // login screen. Other URLs are ignored.
                if (StringUtils.equalsIgnoreCase(url, "GTB://APP_LOGIN")) {        // 去登录
                    BaiduUtils.onEvent("Tourist_GetIt", "游客交易页_立即领取");
                    ActivityUtils.startActivity(NewLoginActivity.class);
                }
            }

        });
    }

    /**
     * position must be an existing tab index, 0 or 1 here.
     */
    public void changeTitle(int position, String title) {
        fragmentTradeBinding.stl.getTitleView(position).setText(title);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs each time the tab becomes visible, so logging in or out elsewhere takes effect on
        // the next visit. The logged-out page is reloaded on every visit.
        if (UserManager.isLogin()) {
            fragmentTradeBinding.wv.setVisibility(android.view.View.GONE);
        }else {
            fragmentTradeBinding.wv.setVisibility(android.view.View.VISIBLE);
            fragmentTradeBinding.wv.loadUrl(Constants.Url.URL_TRADE_NO_LOGIN);
        }
    }

    @Override
    public void onTabSelect(int position) {

        // Any index other than 0 is reported as the orders tab.
        if (position == 0) {
            BaiduUtils.onEvent("Trade-warehousereceipt", "交易-持仓单");
        } else {
            BaiduUtils.onEvent("Trade-orders", "交易-委托单");
        }
    }

    @Override
    public void onTabReselect(int position) {
        // Reselecting a tab reports the same event as selecting it.
        if (position == 0) {
            BaiduUtils.onEvent("Trade-warehousereceipt", "交易-持仓单");
        } else {
            BaiduUtils.onEvent("Trade-orders", "交易-委托单");
        }
    }

    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);

        // After a trade succeeds, the pager moves to the positions page and both lists are queried
        // again.
        if (TextUtils.equals(event.event, "TradeSuccessDialogTag")) {        // 交易成功
            fragmentTradeBinding.vp.setCurrentItem(0);
            // Each refresh sits in its own try block, so if one cast or query throws, the other
            // list still refreshes.
            try {
                AppLog.log("刷新持仓");
                ((TradePositionFragment) fragments.get(0)).query();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                AppLog.log("刷新委托");
                ((TradeWaitDealFragment) fragments.get(1)).query();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(event.event, EVENT_NUMBER)) {
            // objects must hold an Integer tab index at index 0 and a String title at index 1. Any
            // other types throw ClassCastException here.
            int position = (int) event.objects.get(0);
            String title = (String) event.objects.get(1);
            Log.e("FFF", position + " " + title);
            changeTitle(position, title);
        } else if (TextUtils.equals(event.event, "EVENT_TRADE_HOLD_ENTRUST")) {     // 用来跳转tab
            // objects[0] is the page index to show.
            fragmentTradeBinding.vp.setCurrentItem((int) event.objects.get(0));
        }
    }

}
