/*
 * Static contributor page with a back button. initBinding colours the status bar with color_222222
 * and moves the root view down by the status bar height, so the content starts below the bar.
 * handleClick only finishes the activity for the back id and does not call the base handler.
 */
package cn.dratator.gtb.android.mjb;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityContributorBinding;

import com.blankj.utilcode.util.BarUtils;

public class ContributorActivity extends MVPBaseActivity {
    ActivityContributorBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contributor;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityContributorBinding) binding;
        this.binding.back.setOnClickListener(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_222222), 1);
        BarUtils.addMarginTopEqualStatusBarHeight(this.binding.getRoot());
    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
