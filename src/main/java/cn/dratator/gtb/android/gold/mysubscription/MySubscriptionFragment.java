/*
 * Shows a people count, a nested recommendation list and a manager button. On binding it embeds a
 * TodayRecommendFragment with TYPE "1" and then asks the presenter for the count, which comes back
 * through setPeopleNumber. Subscription, cancellation, login and logout events repeat the same
 * request. The manager button opens the subscription settings screen once the login check passes.
 */
package cn.dratator.gtb.android.gold.mysubscription;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentMySubscriptionBinding;
import cn.dratator.gtb.android.gold.settingmysubscription.SettingMySubscriptionActivity;
import cn.dratator.gtb.android.gold.todayrecommend.TodayRecommendFragment;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.ActivityUtils;

public class MySubscriptionFragment extends MVPBaseFragment<MySubscriptionPresenter> implements MySubscriptionContract.View {
    private FragmentMySubscriptionBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_subscription;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        mBinding = (FragmentMySubscriptionBinding) binding;
        // The fragment itself is the listener, so this tap reaches onClick below.
        mBinding.flManager.setOnClickListener(this);

        // The child fragment is added only when R.id.fl does not already hold one, so a restored
        // instance is reused.
        if (getChildFragmentManager().findFragmentById(R.id.fl) == null) {
            TodayRecommendFragment fragment = new TodayRecommendFragment();
            Bundle b = new Bundle();
            b.putString("TYPE", "1");
            fragment.setArguments(b);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl, fragment)
                    .commit();
        }
        // mBinding is assigned above before this request, because setPeopleNumber writes into it.
        mPresenter.getPeopleNumber();
    }

    @Override
    public void setPeopleNumber(String number) {
        // Pads the number with one space on each side, so "3" shows as " 3 ".
        mBinding.tvNumber.setText(" " + number + " ");
    }

    @Override
    public void onEventMessage(MessageEvent messageEvent) {
        super.onEventMessage(messageEvent);
        // Any of these four tags refetches the count, so the number follows subscription changes
        // and the current login state.
        if (TextUtils.equals(messageEvent.tag, "EVENT_GOLD_SUBSCRIPTION") ||
                TextUtils.equals(messageEvent.tag, "EVENT_GOLD_CANCEL_SUBSCRIPTION") ||
                TextUtils.equals(messageEvent.tag, "EVENT_LOGOUT_SUCCESS") ||
                TextUtils.equals(messageEvent.tag, "EVENT_LOGIN_SUCCESS")){
            mPresenter.getPeopleNumber();
        }

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.flManager:
                // isLoginAndJump gates navigation; when it returns false, the settings screen is
                // not opened.
                if (UserManager.isLoginAndJump()){
                    ActivityUtils.startActivity(SettingMySubscriptionActivity.class);
                }
                break;
        }
    }

}
