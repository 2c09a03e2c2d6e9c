/*
 * Loads the genius ranking list in one unpaged request and feeds it to a GeniusListAdapter through
 * the refresh base class. Each query first posts an event tagged with GeniusListFragment's name,
 * which makes that fragment reload its header. It then maps every GeniusListHttpBean to a
 * MasterTradingRecommendBean. Subscription changes and logout trigger a pull-down refresh, and any
 * failure hands a null list to executeSuccess.
 */
package cn.dratator.gtb.android.gold.geniuslist;

import android.text.TextUtils;

import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.EventUtils;

import java.util.ArrayList;
import java.util.List;

public class GeniusListCarrierFragment extends BaseRefreshFragment<MasterTradingRecommendBean> {

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // Clears the base class's isPage flag for this list before the adapter is built.
        isPage = false;
        return new GeniusListAdapter(getContext(),getChildFragmentManager());
    }

    @Override
    public void onEventMessage(MessageEvent messageEvent) {
        super.onEventMessage(messageEvent);
        if (TextUtils.equals(messageEvent.tag, "EVENT_GOLD_SUBSCRIPTION") ||
                TextUtils.equals(messageEvent.tag, "EVENT_GOLD_CANCEL_SUBSCRIPTION")||
                TextUtils.equals(messageEvent.tag, "EVENT_LOGOUT_SUCCESS")){
            //订阅推荐大师刷新
            pullDownToRefresh();
        }
    }

    @Override
    protected void query() {
        EventUtils.commonEvent(GeniusListFragment.class.getSimpleName(), false);
        ServiceIn apiService = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(apiService.getGeniusList(), new HttpCallBack<List<GeniusListHttpBean>>() {
            @Override
            public void onResponse(List<GeniusListHttpBean> response) {
                List<MasterTradingRecommendBean> list= new ArrayList<>();
                for (GeniusListHttpBean item : response){
                    MasterTradingRecommendBean bean = new MasterTradingRecommendBean();
                    bean.id=item.getId();
                    bean.name = item.getNickname();
                    bean.userId=item.getUserId();
                    bean.percent = item.getSevenYield()+"%";
                    bean.integral = item.getIntegral();
                    // A subscription state of exactly "0" marks the row as subscribed; any other
                    // value, including null, does not.
                    bean.isSubscription= TextUtils.equals(item.getSubscriptionState(),"0");
                    // Only strictly positive yields count as up, so "0" gives false and "12.5"
                    // gives true with percent "12.5%"; a null or non-numeric yield makes
                    // Double.valueOf throw.
                    bean.isUp =Double.valueOf(item.getSevenYield())>0;

                    bean.subscriptionNumber = item.getSubscribeNum()+"人订阅";
                    list.add(bean);
                }
                executeSuccess(list);
            }

            @Override
            public void onFailureCode(String errorCode, String msg) {
                // Both failure paths end the load with a null list instead of leaving it pending.
                executeSuccess(null);
            }

            @Override
            public void onFailure(Throwable e) {
                executeSuccess(null);
            }
        });
    }

}
