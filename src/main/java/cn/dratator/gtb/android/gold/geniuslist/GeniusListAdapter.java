/*
 * Binds MasterTradingRecommendBean rows into adapter_genius_list items and numbers rows after the
 * third with their 1-based rank. Taps on the subscription button open a subscribe or cancel dialog
 * through the FragmentManager given by the owning fragment. Taps anywhere else open
 * MasterTradeInfoActivity with the row's bean. Both actions only run when
 * UserManager.isLoginAndJump() returns true.
 */
package cn.dratator.gtb.android.gold.geniuslist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingViewHolder;
import cn.dratator.gtb.android.databinding.AdapterGeniusListBinding;
import cn.dratator.gtb.android.gold.mastertradeinfo.MasterTradeInfoActivity;
import cn.dratator.gtb.android.gold.mastertrading.GoldCancelSubscriptionDialog;
import cn.dratator.gtb.android.gold.mastertrading.GoldSubscriptionDialog;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.ActivityUtils;

public class GeniusListAdapter extends CommonBindingRecycleAdapter<MasterTradingRecommendBean> {
    /**
     * Used to show the subscription dialogs; GeniusListCarrierFragment passes its child fragment
     * manager.
     */
    private FragmentManager manager;

    public GeniusListAdapter(Context context,FragmentManager manager) {
        super(context, R.layout.adapter_genius_list, 3);
        this.manager=manager;
    }


    @Override
    public void onBindViewHolder(@NonNull CommonBindingViewHolder holder, int position) {
        MasterTradingRecommendBean bean= getDataSource().get(position);
        ((AdapterGeniusListBinding)holder.binding).setPosition(position);
        // Positions 0 to 2 keep whatever ranking the bean already has; from position 3 on the
        // ranking is overwritten, so position 3 becomes "4". This happens before the base binding
        // call below.
        if (position>2){
            bean.ranking=(position +1)+"";
        }

        ((AdapterGeniusListBinding)holder.binding).tvSubscription.setTag(position);
        ((AdapterGeniusListBinding)holder.binding).tvSubscription.setOnClickListener(this);

        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void dispatchItemClick(View v, int position) {
        super.dispatchItemClick(v, position);
        // The row is read again by position, so the dialog receives the same bean object held in
        // the data source.
        MasterTradingRecommendBean bean= getDataSource().get(position);
        switch (v.getId()){
            case R.id.tvSubscription:
                if (UserManager.isLoginAndJump()){
                    // An already subscribed row opens the cancel dialog, otherwise the subscribe
                    // dialog; both are shown with the tag "tag".
                    if (bean.isSubscription){
                        GoldCancelSubscriptionDialog goldCancelSubscriptionDialog= new GoldCancelSubscriptionDialog();
                        goldCancelSubscriptionDialog.setBean(bean);
                        goldCancelSubscriptionDialog.show(manager,"tag");
                    }else {
                        GoldSubscriptionDialog goldSubscriptionDialog= new GoldSubscriptionDialog();
                        goldSubscriptionDialog.setBean(bean);
                        goldSubscriptionDialog.show(manager,"tag");

                    }
                }
                break;
            default:
                // Any other clicked view opens the detail screen with the row's bean under "BEAN",
                // so the bean must stay Serializable.
                if (UserManager.isLoginAndJump()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BEAN", getDataSource().get(position));
                    ActivityUtils.startActivity(bundle, MasterTradeInfoActivity.class);
                }
                break;
        }
    }
}
