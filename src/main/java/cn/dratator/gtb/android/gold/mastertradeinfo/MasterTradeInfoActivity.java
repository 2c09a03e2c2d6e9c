/*
 * Shows one trader's profile with two tabs, holdings and trade records. It lets a viewer subscribe
 * to that trader, or lets the owner toggle whether their trades are public. initBinding reads the
 * bean passed under "BEAN", asks the presenter for fresh profile data, picks the owner or visitor
 * panel by comparing user ids, and builds the pager. The presenter answers through setMyGenius,
 * which replaces the bean, and setIsPublicSuccess, which flips the public flag. Subscription
 * events then update isSubscription on whichever bean is current.
 */
package cn.dratator.gtb.android.gold.mastertradeinfo;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.ActivityMasterTradeInfoBinding;
import cn.dratator.gtb.android.gold.geniuslist.GeniusListFragment;
import cn.dratator.gtb.android.gold.mastertrading.GoldCancelSubscriptionDialog;
import cn.dratator.gtb.android.gold.mastertrading.GoldSubscriptionDialog;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.EventUtils;

import java.util.ArrayList;
import java.util.List;

public class MasterTradeInfoActivity extends MVPBaseActivity<MasterTradeInfoPresenter> implements MasterTradeInfoContract.View {

    /**
     * This starts as the bean from the intent and is replaced by the one built in setMyGenius.
     * Event handling and the subscription dialogs always use the current bean.
     */
    private MasterTradingRecommendBean recommendBean;

    private ActivityMasterTradeInfoBinding binding;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_trade_info;
    }

    @Override
    protected void initBinding(ViewDataBinding mBinding) {
        binding = (ActivityMasterTradeInfoBinding) mBinding;
        // The intent must carry a serializable bean under "BEAN". If it is missing, the next line
        // fails.
        recommendBean = (MasterTradingRecommendBean) getIntent().getSerializableExtra("BEAN");
        // The request is sent before the views are set up. Its result arrives later through
        // setMyGenius.
        mPresenter.getMyGeniusInfo(recommendBean.userId);
        // The owner panel is shown only when the viewer is logged in and has the same user id as
        // the profile. Logged-out viewers and other users see the visitor panel.
        if (UserManager.isLogin()) {
            if (TextUtils.equals(recommendBean.userId, UserManager.getUserBean().userId)) {
                binding.llMy.setVisibility(View.VISIBLE);
                binding.llOtherPeople.setVisibility(View.GONE);
            } else {
                binding.llMy.setVisibility(View.GONE);
                binding.llOtherPeople.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llMy.setVisibility(View.GONE);
            binding.llOtherPeople.setVisibility(View.VISIBLE);
        }
        binding.llOtherPeople.setOnClickListener(this);
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuHead.setText("牛人");
        binding.tvShowOrHintStock.setOnClickListener(this);
        // The title order must match the fragment order from setFragments: holdings first, then
        // records.
        titles.add("持仓");
        titles.add("交易记录");
        setFragments();
        binding.vp.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        binding.stl.setViewPager(binding.vp);

    }

    @Override
    public void onEventMessage(MessageEvent message) {
        super.onEventMessage(message);
        // Only the subscription flag changes, and binding the bean again refreshes the views that
        // depend on it.
        if (TextUtils.equals(message.tag, "EVENT_GOLD_SUBSCRIPTION")) {
            recommendBean.isSubscription = true;
            binding.setBean(recommendBean);
        } else if (TextUtils.equals(message.tag, "EVENT_GOLD_CANCEL_SUBSCRIPTION")) {
            recommendBean.isSubscription = false;
            binding.setBean(recommendBean);
        }
    }

    public void setFragments() {
        // Both fragments share one bundle. Both key constants are "USER_ID", so the second put
        // writes the same value again.
        Bundle bundle = new Bundle();
        bundle.putString(MasterTradeHolderFragment.USER_ID, recommendBean.userId);
        bundle.putString(MasterTradeRecordFragment.USER_ID, recommendBean.userId);
        MasterTradeHolderFragment holderFragment = new MasterTradeHolderFragment();
        MasterTradeRecordFragment recordFragment = new MasterTradeRecordFragment();
        holderFragment.setArguments(bundle);
        recordFragment.setArguments(bundle);
        fragments.add(holderFragment);
        fragments.add(recordFragment);
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.tvShowOrHintStock:
                // Nothing more happens here unless isLoginAndJump returns true.
                if (UserManager.isLoginAndJump()) {
                    if (!binding.getIsPublic()) {
                        CommonDialog dialog = new CommonDialog();
                        dialog.setText("公开我的操作");
                        dialog.setTextInfo("公开后你将会出现在今日推荐和牛人榜中，同时接受其他用户的订阅");
                        dialog.setSureText("确认公开");
                        dialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // "0" asks for the trades to be made public. This matches the
                                // presenter, which treats an isPublic value of 0 as public.
                                mPresenter.setIsPublic("0");
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "tag");
                    } else {
                        CommonDialog dialog = new CommonDialog();
                        dialog.setText("停止公开我的操作");
                        dialog.setTextInfo("停止后你将不会出现在今日推荐和牛人榜中，同时在下一个交易日将解除所有的订阅关系");
                        dialog.setSureText("确认停止");
                        dialog.setClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // "1" asks to stop making the trades public.
                                mPresenter.setIsPublic("1");
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "tag");
                    }
                }
                break;
            case R.id.llOtherPeople:
                if (UserManager.isLoginAndJump()) {
                    // An existing subscription offers the cancel dialog; otherwise the subscribe
                    // dialog opens. Both dialogs receive the current bean.
                    if (recommendBean.isSubscription) {
                        GoldCancelSubscriptionDialog dialog = new GoldCancelSubscriptionDialog();
                        dialog.setBean(recommendBean);
                        dialog.show(getSupportFragmentManager(), "tag");
                    } else {
                        GoldSubscriptionDialog dialog = new GoldSubscriptionDialog();
                        dialog.setBean(recommendBean);
                        dialog.show(getSupportFragmentManager(), "tag");
                    }
                }
                break;
        }
    }


    @Override
    public void setIsPublicSuccess() {
        // The local flag is flipped instead of fetched again. This assumes the server now holds
        // the state the user confirmed in the dialog.
        binding.setIsPublic(!binding.getIsPublic());

        // An event keyed by GeniusListFragment's simple name is posted with false, so a listener
        // on that key can react to the change.
        EventUtils.commonEvent(GeniusListFragment.class.getSimpleName(), false);
    }

    @Override
    public void setMyGenius(MasterTradingRecommendBean bean) {
        // From here on, later subscription events and dialogs use the server's data instead of the
        // intent's bean.
        recommendBean = bean;
        binding.setBean(bean);
        binding.setIsPublic(bean.isPublic);
        // The count text comes already formatted by the presenter, for example "12人订阅".
        binding.tvMySub.setText(bean.subscriptionNumber);
    }
}
