package cn.dratator.gtb.android.gold.settingmysubscription;

import android.databinding.ViewDataBinding;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivitySettingMySubscriptionBinding;

/**
 * Settings screen holding a title bar and a SettingMySubFragment that does all loading.
 */
public class SettingMySubscriptionActivity extends MVPBaseActivity<SettingMySubscriptionPresenter> implements SettingMySubscriptionContract.View{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_my_subscription;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        ActivitySettingMySubscriptionBinding headBinding= (ActivitySettingMySubscriptionBinding) binding;
        headBinding.head.menuHead.setText("我的订阅");
        headBinding.head.menuBack.setOnClickListener(this);
        // The fragment is added only when the container is empty, so a restored one is kept
        // when the binding is set up again.
        if (getSupportFragmentManager().findFragmentById(R.id.fl) == null) {
            SettingMySubFragment subFragment=new SettingMySubFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl,subFragment).commit();
        }
    }
}
