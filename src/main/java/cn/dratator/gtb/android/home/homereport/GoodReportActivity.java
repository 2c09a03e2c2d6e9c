/*
 * Shows the full ranked list of report entries and a banner that slides randomly chosen entries
 * across the screen. onCreate wires the title bar, adapter and bottom bar fragment, then calls
 * query. query fetches the list from TradeApi.getGoodReport, sorts it descending by profitMoney or
 * yield according to tag, refreshes GoodReportAdapter and starts the playAnimation loop. tag is
 * restored from SPUtils in initBinding and changed in handleClick, which saves it and queries
 * again. A BehaviorBean timed from onCreate to onDestroy is posted on the EventBus, and collapsing
 * the app bar fades the title bar from transparent to opaque white.
 */
package cn.dratator.gtb.android.home.homereport;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityGoodReportLayoutBinding;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.UIUtils;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.uikit.bean.BehaviorBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;

public class GoodReportActivity extends MVPBaseActivity<GoodReportPresenter> {
    private static final String TAG = "GoodReportActivity_tag";
    /**
     * Length of one banner slide in milliseconds; playAnimation also uses it as the base of its
     * rescheduling delay, so the next call always comes at least this long after the previous one.
     */
    private static final int SHOW_ANIM_TIME = 9 * 1000;
    ImageView backButton;
    TextView headTextView;

    RecyclerView recyclerView;
    LinearLayout floatingLayout;
    ImageView headPicture;
    TextView body1TextView;
    TextView body2TextView;

    private BehaviorBean behaviorBean;
    private GoodReportAdapter goodReportAdapter;
    /**
     * Report entries from the latest successful query, cleared and refilled in place, handed to
     * the adapter and sampled at random by playAnimation.
     */
    private List<HomeReportDataBean> mFloatingData = new ArrayList<>();
    private ActivityGoodReportLayoutBinding binding;
    /**
     * False from the start to the end of a banner slide, so a playAnimation call that lands during
     * a slide only reschedules itself.
     */
    private boolean canShowAnimation = true;
    private Random mRandom;
    /**
     * The pending playAnimation rerun; a rerun that is no longer this one does nothing.
     */
    private Runnable mAnimationRunnable;
    /**
     * Sort mode: 1 sorts by profitMoney and 0 by yield, both descending; persisted in SPUtils
     * under the key TAG.
     */
    private int tag = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only logged, and every step after the failing one is
        // skipped, including query.
        try {

            mRandom = new Random();
            backButton = (ImageView) findViewById(R.id.menu_back);
            backButton.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    finish();
                }
            });

            headTextView = (TextView) findViewById(R.id.menu_head);
            try {
                if (AppUtils.isLMZT()) {
                    headTextView.setText("术龙喜报");
                } else {
                    headTextView.setText("黑牛喜报");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            recyclerView = (RecyclerView) findViewById(R.id.rv_list);

            floatingLayout = (LinearLayout) findViewById(R.id.ll_floating);
            headPicture = (ImageView) findViewById(R.id.iv_pic);
            body1TextView = (TextView) findViewById(R.id.tv_body1);
            body2TextView = (TextView) findViewById(R.id.tv_body2);

            ImageView iv = (ImageView) findViewById(R.id.iv);
            if (AppUtils.isLMZT()) {
                iv.setImageResource(R.drawable.img_xb);
            } else {
                iv.setImageResource(R.drawable.img_hncl_good_report);
            }
            // Must run here because onDestroy writes the leave time into behaviorBean and posts
            // it.
            recordUserBehavior();

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            goodReportAdapter = new GoodReportAdapter(this);
            recyclerView.setAdapter(goodReportAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            addFragment(R.id.fl_fragment, new ReportBottomBarFragment());
            query();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_report_layout;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityGoodReportLayoutBinding) binding;
        this.binding.menuBack.setImageResource(R.drawable.back_btn_selector_white);
        this.binding.abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is zero when the app bar is fully expanded and grows negative as it
                // collapses; negating and clamping gives 0 to 255, e.g. an offset of -100 gives
                // 100 and -400 gives 255.
                int alpha = -verticalOffset;
                if (alpha > 255) {
                    alpha = 255;
                } else if (alpha < 0) {
                    alpha = 0;
                }
                // Scaling by 1/255 and back by 255 keeps value at the clamped alpha, give or take
                // floating-point rounding; an alpha of 255 gives exactly 255.
                double value = (double) alpha / 255 * 255;

                // Fully collapsed switches to the plain back icon, an opaque grey title and an
                // opaque white bar; any smaller value keeps the white selector back icon and uses
                // value as the alpha of both colors.
                if (value == 255) {
                    GoodReportActivity.this.binding.menuBack.setImageResource(R.drawable.common_title_bar_back);
                    GoodReportActivity.this.binding.menuHead.setTextColor(Color.argb(255, 85, 90, 96));
                    GoodReportActivity.this.binding.fl.setBackgroundColor(Color.argb(255, 255, 255, 255));
                } else {
                    GoodReportActivity.this.binding.menuBack.setImageResource(R.drawable.back_btn_selector_white);
                    GoodReportActivity.this.binding.menuHead.setTextColor(Color.argb((int) value, 85, 90, 96));
                    GoodReportActivity.this.binding.fl.setBackgroundColor(Color.argb((int) value, 255, 255, 255));
                }
            }
        });
        // The activity is the listener for both sort labels; handleClick tells them apart by id.
        this.binding.tvYield.setOnClickListener(this);
        this.binding.tvMoney.setOnClickListener(this);
        // Restores the saved sort mode, defaulting to 1 (sort by profitMoney) on first launch, and
        // marks the matching label.
        tag = SPUtils.getInstance().getInt(TAG, 1);
        setUi(tag);
    }

    private void recordUserBehavior() {
        behaviorBean = new BehaviorBean();
        behaviorBean.behaviorType = "10";
        behaviorBean.remark = "集金喜报";
        behaviorBean.enterTime = System.currentTimeMillis();
    }

    public void query() {
        // The floating banner stays hidden until a non-null list arrives; if the request fails, it
        // remains hidden.
        floatingLayout.setVisibility(View.GONE);
        TradeApi.getGoodReport(new Http.HttpBack<HomeReportBean>() {
            @Override
            public void onSuccess(HomeReportBean homeReportBean) {
                // A null response or a null data list leaves the current list and adapter
                // untouched.
                if (homeReportBean != null && homeReportBean.data != null) {
                    mFloatingData.clear();
                    mFloatingData.addAll(homeReportBean.getData());
                    if (tag == 1) {
                        Collections.sort(mFloatingData, new Comparator<HomeReportDataBean>() {

                            @Override
                            public int compare(HomeReportDataBean o1, HomeReportDataBean o2) {                              //降序排列
                                // Values are parsed as doubles so the order is numeric: "300",
                                // "120.5", "80" sorts that way, whereas descending string order
                                // would put "80" first; a null or non-numeric value makes
                                // Double.valueOf throw out of onSuccess before the adapter is
                                // updated.
                                return Double.compare(Double.valueOf(o2.profitMoney), Double.valueOf(o1.profitMoney));
                            }
                        });
                    } else {
                        Collections.sort(mFloatingData, new Comparator<HomeReportDataBean>() {

                            @Override
                            public int compare(HomeReportDataBean o1, HomeReportDataBean o2) {                              //降序排列
                                return Double.compare(Double.valueOf(o2.yield), Double.valueOf(o1.yield));
                            }
                        });
                    }
                    goodReportAdapter.setDataSource(mFloatingData);
                    goodReportAdapter.notifyDataSetChanged();
                    floatingLayout.setVisibility(View.VISIBLE);
                    playAnimation();
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        // tvYield selects sort mode 0; any other view handled here selects 1.
        if (v.getId() == R.id.tvYield) {
            tag = 0;
        } else {
            tag = 1;
        }
        // The new mode is saved, the labels are redrawn and the list is fetched again, so the sort
        // is applied to fresh data.
        SPUtils.getInstance().put(TAG, tag);
        setUi(tag);
        query();
    }

    /**
     * Marks the active sort label with the selected icon on its right and the other label with the
     * normal icon.
     */
    private void setUi(int tag) {
        if (tag == 0) {
            binding.tvYield.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_good_report_select), null);
            binding.tvMoney.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_good_report_normal), null);
        } else {
            binding.tvYield.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_good_report_normal), null);
            binding.tvMoney.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_good_report_select), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stamps the leave time on the bean created in recordUserBehavior and posts it on the
        // default EventBus.
        behaviorBean.leaveTime = System.currentTimeMillis();
        EventBus.getDefault().post(behaviorBean);
        mAnimationRunnable = null;
    }

    private void playAnimation() {
        // An extra wait of 0, 1 or 2 seconds, drawn before the guard so that the reschedule below
        // runs even when nothing is shown.
        int WaitTime = mRandom.nextInt(3);
        if (canShowAnimation && !mFloatingData.isEmpty()) {

            // Picks any entry with equal chance; the guard above keeps the size above zero, which
            // nextInt needs as a positive bound.
            int index = mRandom.nextInt(mFloatingData.size());

            HomeReportDataBean homeReportDataBean = mFloatingData.get(index);

            // Every banner uses the same built-in head image; the entry's headPortrait is not read
            // here.
            headPicture.setBackgroundResource(R.drawable.icon_normal_head_slcl);

            body1TextView.setText(String.format("恭喜！%s盈利", homeReportDataBean.nickname));
            body2TextView.setText(homeReportDataBean.profitMoney);

            // Slides horizontally from 1.5 times its own width right of its place to 1.5 widths
            // left of it, with no vertical movement.
            TranslateAnimation va = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.5f,
                    Animation.RELATIVE_TO_SELF, -1.5f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);
            //设置时间
            va.setDuration(SHOW_ANIM_TIME);
            //重复次数
            va.setRepeatCount(0);
            va.setRepeatMode(Animation.RESTART);
            // Keeps the layout at the end position, off to the left, between slides.
            va.setFillAfter(true);
            va.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    canShowAnimation = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    canShowAnimation = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            //开启动画
            floatingLayout.startAnimation(va);
        }

        // Calls itself again after 9, 10 or 11 seconds (WaitTime 0, 1 or 2 plus SHOW_ANIM_TIME),
        // so the loop keeps going whether or not a slide was played, until a newer call or
        // onDestroy replaces mAnimationRunnable; exceptions in the rerun are only logged.
        mAnimationRunnable = new Runnable() {
            @Override
            public void run() {
                if (mAnimationRunnable != this) {
                    return;
                }
                try {
                    playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        UIUtils.postDelayed(mAnimationRunnable, WaitTime * 1000 + SHOW_ANIM_TIME);
    }

    @Override
    public void addFragment(int id, Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            // replace drops any fragment already in the container, so repeated calls do not stack
            // fragments.
            fragmentTransaction.replace(id, fragment);
            // Unlike commit, this does not throw if the activity state has already been saved; the
            // change may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
