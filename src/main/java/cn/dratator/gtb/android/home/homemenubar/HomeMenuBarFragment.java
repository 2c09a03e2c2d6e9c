/*
 * Handles the home menu bar's four entries: buy stock, recharge centre, newcomer tasks and newbie
 * school. Each tap is routed through handleClick by view id. Buy and recharge are gated on
 * UserManager.isLogin and lead somewhere else for users who are logged out. Newbie school opens
 * the shared introduction web page.
 */
package cn.dratator.gtb.android.home.homemenubar;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.FragmentHomeMenuBarBinding;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.score.ScoreNewcomerFragment;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 顶部菜单条片段
 */
public class HomeMenuBarFragment extends MVPBaseFragment {


    @Override
    protected void initBinding(ViewDataBinding binding) {
        // The cast depends on getLayoutId returning fragment_home_menu_bar, so the layout and
        // binding type must change together.
        FragmentHomeMenuBarBinding bind = (FragmentHomeMenuBarBinding) binding;
        bind.tvBuyStock.setOnClickListener(this);
        bind.tvVoucherCenter.setOnClickListener(this);
        bind.tvTy.setOnClickListener(this);
        bind.tvNewSchool.setOnClickListener(this);//新手学堂

    }

    /**
     * Clicks arrive through the base class's handleClick hook here, not through an onClick
     * override.
     */
    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.tvBuyStock:
                // 埋点
                BaiduUtils.onEvent("Home-buyshares", "首页-买入股票");
                if (UserManager.isLogin()) {
                    //跳转到买入界面
                    ActivityUtils.startActivity(TradeBuyActivity.class);
                } else {
                    // A logged-out user is sent to the main screen with index 2 instead of the buy
                    // screen.
                    ActivityJumpUtils.toMain(2);
                }
                break;
            case R.id.tvVoucherCenter:
                //充值中心
                BaiduUtils.onEvent("Home-rechargecenter", "首页-充值中心");

                if (UserManager.isLogin()) {
                    //跳转到充值界面
                    ActivityUtils.startActivity(RechargeActivity.class);
                } else {
                    // A logged-out user sees the recharge promotion page instead of
                    // RechargeActivity.
                    ActivityJumpUtils.toWebViewActivity("充值活动", Urls.BANNER_ONE_URL);
                }
                break;
            case R.id.tvNewSchool:
                BaiduUtils.onEvent("Home-newbieschool", "首页-新手学堂");
                ActivityJumpUtils.toWebViewActivity("新手学堂", Urls.INTRODUCTION_URL);
                break;
            // Newcomer tasks open ScoreNewcomerFragment hosted in a generic activity. Unlike the
            // other three entries, it sends no analytics event.
            case R.id.tvTy:
                ActivityJumpUtils.toCommonActivity(getContext(), "新手任务", ScoreNewcomerFragment.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_menu_bar;
    }
}
