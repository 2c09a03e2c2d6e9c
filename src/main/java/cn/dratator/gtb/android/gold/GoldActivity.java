/*
 * Activity that only supplies the activity_gold layout to the MVP base class; its binding hook
 * does nothing.
 */
package cn.dratator.gtb.android.gold;

import android.databinding.ViewDataBinding;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;

public class GoldActivity extends MVPBaseActivity {
    @Override
    protected void initBinding(ViewDataBinding binding) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold;
    }
}
