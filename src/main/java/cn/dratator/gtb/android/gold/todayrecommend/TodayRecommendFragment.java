/*
 * Loads one of two lists into ToadyRecommendAdapter rows. When the arguments carry TYPE "1", query
 * fetches the user's subscriptions and turns the latest trade of each into a row; with no
 * arguments it fetches today's recommended trades. Both branches build MasterTradingRecommendBean
 * values holding display-ready strings and pass them to executeSuccess, or pass null on any
 * failure. Subscribe, cancel and logout events run the load again through pullDownToRefresh.
 */
package cn.dratator.gtb.android.gold.todayrecommend;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.gold.mysubscription.MySubscriptionHttpBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 今日推荐
 */
public class TodayRecommendFragment extends BaseRefreshFragment<MasterTradingRecommendBean> {

    /**
     * Argument key whose value selects the list; "1" selects the subscription list.
     */
    public static final String TYPE = "TYPE";

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // Paging is off, and neither request carries page parameters.
        isPage = false;
        return new ToadyRecommendAdapter(getContext());
    }

    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        // These are the same refresh triggers as in the subscription settings list, so both lists
        // stay in step after a subscribe, cancel or logout.
        if (TextUtils.equals(event.tag, "EVENT_GOLD_SUBSCRIPTION")
                || TextUtils.equals(event.tag, "EVENT_GOLD_CANCEL_SUBSCRIPTION")
                || TextUtils.equals(event.tag, "EVENT_LOGOUT_SUCCESS")) {
            pullDownToRefresh();
        }
    }

    @Override
    protected View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_common_view, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        iv.setImageResource(R.drawable.img_empty_no_subscription);
        tv.setText("暂无订阅牛人");
        return view;
    }

    @Override
    protected void query() {
        if (getArguments() != null) {
            String type = getArguments().getString(TYPE);
            if (TextUtils.equals(type, "1")) {
                ServiceIn service = RetrofitManager.getInstance().defaultCreate();
                RetrofitManager.getInstance().execute(service.getMySubscriptionList(), new HttpCallBack<List<MySubscriptionHttpBean>>() {
                    @Override
                    public void onResponse(List<MySubscriptionHttpBean> data) {
                        List<MasterTradingRecommendBean> beans = new ArrayList<>();
                        for (MySubscriptionHttpBean beanHttp : data) {
                            MySubscriptionHttpBean.TradeSuperiorDtoBean tradeSuperiorDtoBean = beanHttp.getTradeSuperiorDto();
                            // Subscriptions whose trade record has a null or empty userId are
                            // skipped and produce no row; if all are skipped, an empty list still
                            // reaches executeSuccess.
                            if(!TextUtils.isEmpty(tradeSuperiorDtoBean.getUserId())){
                                MasterTradingRecommendBean bean = new MasterTradingRecommendBean();
                                bean.userId = beanHttp.getTradeSuperiorDto().getUserId();
                                bean.stockName = beanHttp.getTradeSuperiorDto().getStockName();
                                bean.stockCode = beanHttp.getTradeSuperiorDto().getStockCode();
                                // The display code is the source followed by the stock code, so
                                // source "A" and code "600000" give "A600000".
                                bean.showStockCode = beanHttp.getTradeSuperiorDto().getSource() + beanHttp.getTradeSuperiorDto().getStockCode();
                                bean.name = beanHttp.getSubscriptionByNickname();
                                bean.subscriptionNumber = beanHttp.getSubscribeNum() + "人订阅";
                                bean.buyPrice = beanHttp.getTradeSuperiorDto().getBuyPrice();
                                bean.nowPrice = beanHttp.getTradeSuperiorDto().getNowPrice();
                                // buyTime arrives as epoch milliseconds in a string and is shown
                                // as month-day hour:minute in the device's default time zone.
                                bean.buyTime = TimeUtils.millis2String(Long.parseLong(beanHttp.getTradeSuperiorDto().getBuyTime()), new SimpleDateFormat("MM-dd HH:mm"));
                                bean.percent = "周 " + beanHttp.getSevenYield() + "%";
                                // In this branch a zero weekly yield counts as up, and "周 " is put
                                // in front, so "2.5" shows as "周 2.5%".
                                bean.isUp = Double.valueOf(beanHttp.getSevenYield()) >= 0;
                                // Equal prices set this flag to true, whereas the adapter's notice
                                // treats equal prices as not yet profitable.
                                bean.isNowPriceGreaterBuyPrice = Double.valueOf(bean.nowPrice) >= Double.valueOf(bean.buyPrice);
                                bean.count = tradeSuperiorDtoBean.getCount();
                                beans.add(bean);
                            }
                        }
                        executeSuccess(beans);
                    }

                    @Override
                    public void onFailureCode(String code, String msg) {
                        // Both failures pass null to executeSuccess, the same completion call used
                        // on success.
                        executeSuccess(null);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        executeSuccess(null);
                    }
                });
            }
        } else {
            ServiceIn service = RetrofitManager.getInstance().defaultCreate();
            RetrofitManager.getInstance().execute(service.todayGoldRecommend(), new HttpCallBack<List<MasterTradeRecommendHttpBean>>() {
                @Override
                public void onResponse(List<MasterTradeRecommendHttpBean> data) {
                    List<MasterTradingRecommendBean> beans = new ArrayList<>();
                    // Recommendations are not filtered by userId, so every returned item becomes a
                    // row.
                    for (MasterTradeRecommendHttpBean beanHttp : data) {
                        MasterTradingRecommendBean bean = new MasterTradingRecommendBean();
                        bean.userId = beanHttp.getUserId();
                        bean.stockName = beanHttp.getStockName();
                        bean.stockCode = beanHttp.getStockCode();
                        bean.showStockCode = beanHttp.getSource() + beanHttp.getStockCode();
                        bean.name = beanHttp.getNickname();
                        bean.subscriptionNumber = beanHttp.getSubscribeNum() + "人订阅";
                        bean.buyPrice = beanHttp.getBuyPrice();
                        bean.nowPrice = beanHttp.getNowPrice();
                        bean.buyTime = TimeUtils.millis2String(Long.valueOf(beanHttp.getBuyTime()), new SimpleDateFormat("MM-dd HH:mm"));
                        bean.percent = "周 " + beanHttp.getSevenYield() + "%";
                        // Unlike the subscription branch, a zero yield is not up here: "0" gives
                        // isUp false, and "0.1" gives true.
                        bean.isUp = Double.valueOf(beanHttp.getSevenYield()) > 0;
                        bean.isNowPriceGreaterBuyPrice = Double.valueOf(bean.nowPrice) >= Double.valueOf(bean.buyPrice);
                        bean.count = beanHttp.getCount();
                        beans.add(bean);
                    }
                    executeSuccess(beans);
                }

                @Override
                public void onFailureCode(String code, String msg) {
                    executeSuccess(null);
                }

                @Override
                public void onFailure(Throwable t) {
                    executeSuccess(null);
                }
            });
        }
    }
}
