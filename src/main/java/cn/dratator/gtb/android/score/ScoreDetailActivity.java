/*
 * Shows the user's point-history page: a header with a back button and a rule-info button, the
 * current point balance, and a list of point records below. initBinding wires the header, reads
 * the balance from the logged-in user's money data, then adds a ScoreDetailFragment to the
 * fragmentScoreDetail container once.
 */
package cn.dratator.gtb.android.score;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.ActivityScoreDetailBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.OnMultiClickListener;

/**
 * 积分明细
 */
public class ScoreDetailActivity extends MVPBaseActivity {


    ActivityScoreDetailBinding binding;
    Integer pageIndex = 0;
    Integer pageSize = 20;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityScoreDetailBinding) binding;
        this.binding.head.menuRightIv.setBackgroundResource(R.drawable.image_info);
        this.binding.head.menuRightIv.setVisibility(View.VISIBLE);
        // The info button opens WebActivity with the point rule page and its title, passed in the
        // URL and TITLE extras.
        this.binding.head.menuRightIv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("URL", Urls.SCORE_RULE_URL);
                intent.putExtra("TITLE", "积分规则");
                startActivity(intent);
            }
        });
        this.binding.head.menuBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        this.binding.head.menuHead.setText("积分明细");

        //显示用户积分
        try {
            if (UserManager.isLogin()) {
                // Any exception from the getUserBean().moneyBean chain is caught below. In that
                // case the balance view keeps its earlier text, and setup carries on.
                this.binding.textviewScore.setText(UserManager.getUserBean().moneyBean.getIntegral());
            }
            else {
                // A logged-out user sees "--" in place of a balance.
                this.binding.textviewScore.setText("--");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        //fragment
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentScoreDetail) == null) {
            // This line is reached only when the container is empty. After recreation, the
            // fragment restored under fragmentScoreDetail is reused instead of a duplicate being
            // added.
            ScoreDetailFragment scoreDetailFragment = new ScoreDetailFragment();
            this.addFragment(R.id.fragmentScoreDetail, scoreDetailFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_detail;
    }
}
