/*
 * Shows the user's level page: a header with a back button and a rule-info button, a summary of
 * the current level and score range, and a list of level records below. initBinding does all the
 * setup in one pass. It wires the header, fills the summary from the logged-in user's money data,
 * then puts a LevelDetailFragment into the fragmentScoreDetail container unless one is already
 * there.
 */
package cn.dratator.gtb.android.score;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.ActivityLevelDetailBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.OnMultiClickListener;

/**
 * 等级明细
 */
public class LevelDetailActivity extends MVPBaseActivity {


    ActivityLevelDetailBinding binding;
    Integer pageIndex = 0;
    Integer pageSize = 20;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityLevelDetailBinding) binding;
        // The info button gets an image and is made visible here. It opens WebActivity with the
        // level rule page, passed in the URL and TITLE extras.
        this.binding.head.menuRightIv.setBackgroundResource(R.drawable.image_info);
        this.binding.head.menuRightIv.setVisibility(View.VISIBLE);
        this.binding.head.menuRightIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("URL", Urls.LEVEL_RULE_URL);
                intent.putExtra("TITLE", "等级规则");
                startActivity(intent);
            }
        });
        this.binding.head.menuBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        this.binding.head.menuHead.setText("等级");

        //显示用户积分或等级
        try {
            // The catch covers the whole chain UserManager.getUserBean().moneyBean. If any link
            // throws, the summary keeps whatever it showed before the failure, and the rest of
            // initBinding still runs.
            if (UserManager.isLogin()) {
                String level = UserManager.getUserBean().moneyBean.getLevel();
                this.binding.textviewLevel.setText(level);
                this.binding.textviewValue.setText(UserManager.getUserBean().moneyBean.getIntegralScope());
            }
            else{
                // A logged-out user gets a background image in place of level text, and "--" in
                // place of the score range.
                this.binding.textviewLevel.setBackgroundResource(R.drawable.level1);
                this.binding.textviewValue.setText("--");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        //fragment
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentScoreDetail) == null) {
            // This line runs only when the container holds no fragment yet. When the activity is
            // recreated, the restored fragment is found by its container id, so a second list is
            // not stacked on top.
            LevelDetailFragment levelDetailFragment = new LevelDetailFragment();
            this.addFragment(R.id.fragmentScoreDetail, levelDetailFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_detail;
    }
}
