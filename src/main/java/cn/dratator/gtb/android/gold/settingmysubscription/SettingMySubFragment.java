/*
 * Lists the accounts the user has subscribed to, for the subscription settings screen. query
 * fetches getSettingSubscriptionList once, turns each MySubscriptionHttpBean into a
 * MasterTradingRecommendBean marked as subscribed, and passes the list to executeSuccess. Either
 * failure path passes null instead. A tap on a row's subscription button opens
 * GoldCancelSubscriptionDialog for that bean, and any other click opens MasterTradeInfoActivity
 * with the bean. Subscribe, cancel and logout events run the load again through pullDownToRefresh,
 * so the list follows changes made elsewhere.
 */
package cn.dratator.gtb.android.gold.settingmysubscription;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.gold.mastertradeinfo.MasterTradeInfoActivity;
import cn.dratator.gtb.android.gold.mastertrading.GoldCancelSubscriptionDialog;
import cn.dratator.gtb.android.gold.mysubscription.MySubscriptionHttpBean;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingMySubFragment extends BaseRefreshFragment<MasterTradingRecommendBean> {

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // isPage is cleared before the adapter is built, and query sends no page parameters, so
        // one request returns the whole list.
        isPage = false;
        return new CommonBindingRecycleAdapter<MasterTradingRecommendBean>(getContext(), R.layout.adapter_settiong_my_sub, 3) {

            @Override
            public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
                // The subscription button is wired after the base bind, with its row position as
                // tag and this adapter as listener, so dispatchItemClick can tell it apart from
                // other clicks on the row.
                super.onBindViewHolder(holder, position);
                TextView tvSubscription = holder.binding.getRoot().findViewById(R.id.tvSubscription);
                tvSubscription.setOnClickListener(this);
                tvSubscription.setTag(position);
            }

            @Override
            protected void dispatchItemClick(View v, int position) {
                super.dispatchItemClick(v, position);

                MasterTradingRecommendBean bean = getDataSource().get(position);

                switch (v.getId()) {
                    case R.id.tvSubscription:
                        // The cancel dialog opens only when UserManager.isLoginAndJump() returns
                        // true; otherwise this click does nothing more here.
                        if(UserManager.isLoginAndJump()) {
                            GoldCancelSubscriptionDialog customDialog = new GoldCancelSubscriptionDialog();
                            customDialog.setBean(bean);
                            customDialog.show(getChildFragmentManager(), "tag");
                        }
                        break;
                    // Every click view other than tvSubscription lands here and opens the detail
                    // screen without a login check, passing the whole bean under "BEAN".
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BEAN", bean);
                        ActivityUtils.startActivity(bundle, MasterTradeInfoActivity.class);
                }

            }
        };
    }

    @Override
    protected View createTopView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_top_setting_my_subscription, null);
    }

    @Override
    protected View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_common_view, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        iv.setImageResource(R.drawable.img_empty_no_data);
        tv.setText("暂无数据");
        return view;
    }

    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        // TextUtils.equals tolerates a null tag, so untagged or unrelated events fall through
        // without a refresh.
        if (TextUtils.equals(event.tag, "EVENT_GOLD_SUBSCRIPTION")
                || TextUtils.equals(event.tag, "EVENT_GOLD_CANCEL_SUBSCRIPTION")
                || TextUtils.equals(event.tag, "EVENT_LOGOUT_SUCCESS")) {
            pullDownToRefresh();
        }
    }

    @Override
    protected void query() {
        ServiceIn service = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(service.getSettingSubscriptionList(), new HttpCallBack<List<MySubscriptionHttpBean>>() {
            @Override
            public void onResponse(List<MySubscriptionHttpBean> data) {
                List<MasterTradingRecommendBean> beans = new ArrayList<>();
                for (MySubscriptionHttpBean beanHttp : data) {
                    MasterTradingRecommendBean bean = new MasterTradingRecommendBean();
                    bean.userId = beanHttp.getSubscriptionByUserId();
                    bean.name = beanHttp.getSubscriptionByNickname();
                    // The weekly yield string is shown as it is with a percent sign, and zero or
                    // above counts as up: "3.25" gives "3.25%" with isUp true, and "-1.2" gives
                    // "-1.2%" with isUp false.
                    bean.percent = beanHttp.getSevenYield() + "%";
                    bean.isUp = Double.valueOf(beanHttp.getSevenYield()) >= 0;
                    // A subscriber count of 12 becomes "12人订阅".
                    bean.subscriptionNumber = beanHttp.getSubscribeNum() + "人订阅";
                    bean.integral = beanHttp.getExpendIntegral();
                    // Every entry comes from the user's own subscription list, so each one is
                    // flagged as subscribed.
                    bean.isSubscription = true;
                    beans.add(bean);
                }
                executeSuccess(beans);
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // Both failure paths pass null to executeSuccess, which is the same completion
                // call used on success but with no data.
                executeSuccess(null);
            }

            @Override
            public void onFailure(Throwable t) {
                executeSuccess(null);
            }
        });
    }
}
