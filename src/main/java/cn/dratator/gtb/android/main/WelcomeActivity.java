/*
 * Shows a one-page welcome banner with a skip countdown, then opens MainActivity and finishes. The
 * countdown starts 1.5 s after binding, through a runnable posted on the app handler. onDestroy
 * removes that runnable and cancels the timer, so neither fires once the activity is torn down.
 * Three paths lead on: the timer finishing, the activity's own skip text, and the banner page's
 * text. Only the banner page's text adds the WelcomeActivity flag to the launch bundle.
 */
package cn.dratator.gtb.android.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.convenientbanner.holder.CBViewHolderCreator;
import cn.dratator.gtb.android.base.ui.convenientbanner.holder.Holder;
import cn.dratator.gtb.android.databinding.ActivityWelcomeBinding;
import cn.dratator.gtb.android.databinding.CbItemWelcomeBinding;
import cn.dratator.gtb.android.home.homebanner.HomeBannerBean;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends MVPBaseActivity {
    private ActivityWelcomeBinding binding;
    private List<HomeBannerBean> advertEntities = new ArrayList<>();
    private CountDownTimer timer;
    private Runnable startTimerRunnable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.handler.removeCallbacks(startTimerRunnable);
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void initBinding(ViewDataBinding delegate) {
        binding = (ActivityWelcomeBinding) delegate;
        binding.tv.setOnClickListener(this);
        // 5100 ms rather than 5000 makes the first tick read 5100 / 1000 = 5, followed by 4, 3, 2
        // and 1. The leftover 100 ms ends in onFinish, which shows 0s.
        timer = new CountDownTimer(5100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tv.setText(millisUntilFinished / 1000 + "s 跳过");
            }

            @Override
            public void onFinish() {
                binding.tv.setText("0s 跳过");
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        };

        startTimerRunnable = new Runnable() {
            @Override
            public void run() {
                // skip was already pressed, do not start the countdown any more
                if (!isFinishing())
                    timer.start();
            }
        };
        MyApplication.handler.postDelayed(startTimerRunnable, 1500);

        // The banner holds one local drawable, so position 0 is also the last page, and UpdateUI
        // shows that page's text at once.
        HomeBannerBean homeBannerBean = new HomeBannerBean();
        homeBannerBean.imageId = R.drawable.img_welcome_four;
        advertEntities.add(homeBannerBean);

        binding.cb.setCanLoop(false);
        binding.cb.setPages(new CBViewHolderCreator<BannerHolderView>() {
            @Override
            public BannerHolderView createHolder() {
                return new BannerHolderView();
            }
        }, advertEntities).setPageIndicator(new int[]{R.drawable.shape_home_banner_indicator_normal, R.drawable.shape_home_banner_indicator_selected});
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        if (view.getId() == R.id.tv) {
            // Cancelling the timer first keeps onFinish from launching MainActivity a second time
            // after this launch.
            timer.cancel();
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public String getPageName() {
        return "引导页";
    }

    /**
     * Page holder for the banner; it reads advertEntities and timer from the enclosing activity.
     */
    public class BannerHolderView implements View.OnClickListener,Holder<HomeBannerBean> {
        private CbItemWelcomeBinding view;

        @Override
        public View createView(Context context) {
            view = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cb_item_welcome, null, false);
            view.iv.setOnClickListener(this);
            view.tv.setOnClickListener(this);
            return view.getRoot();
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBannerBean data) {
            Glide.with(context).load(data.imageId).into(view.iv);
            // Compares against advertEntities.size() - 1, so the text becomes visible only on the
            // final page.
            if (position == advertEntities.size() - 1)
                view.tv.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // A click on the image falls through and does nothing. A click on the text cancels the
            // countdown before launching, for the same reason as the activity's skip.
            if (id != R.id.iv) {
                timer.cancel();
                Bundle bundle = new Bundle();
                bundle.putBoolean("WelcomeActivity", true);
                ActivityUtils.startActivity(bundle, MainActivity.class);
                finish();
            }
        }
    }


}
