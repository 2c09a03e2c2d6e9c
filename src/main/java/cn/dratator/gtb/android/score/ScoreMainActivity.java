/*
 * Hosts the point mall as two tabs, a market tab and a newcomer tab, sharing one fragment
 * container (fl). initBinding colours the status bar and installs a scroll listener that restyles
 * the top bar. It then opens the tab named by the SCORE_MAIN_INDEX extra and only after that
 * registers the radio-group listener, so the initial setChecked does not fire it. Each tab
 * fragment is created lazily the first time it is needed. Later switches show one fragment and
 * hide the other in a single transaction.
 */
package cn.dratator.gtb.android.score;

import android.content.res.ColorStateList;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RadioGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityScoreMainBinding;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.UIUtils;

import com.blankj.utilcode.util.BarUtils;

/**
 * 积分商城
 */
public class ScoreMainActivity extends MVPBaseActivity {

    /**
     * This is the intent extra key for the starting tab: 0 opens the market tab and 1 opens the
     * newcomer tab. Any other value checks no button and adds no fragment.
     */
    public final static String SCORE_MAIN_INDEX = "SCORE_MAIN_INDEX";


    /**
     * These fields are null until first use. The listener tests them to choose between creating a
     * fragment and showing the one that already exists.
     */
    private ScoreMarketFragment scoreMarketFragment;
    private ScoreNewcomerFragment scoreNewcomerFragment;

     /**
      * Stores the starting tab read from the intent. Nothing changes it after initBinding.
      */
     int tabIndex = 0;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityScoreMainBinding) binding;

        //标题栏与背景
        try {
            // Both exceptions and Errors from the status bar calls are caught and printed, so a
            // failure here does not stop the rest of the setup.
            BarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.color_3483eb));
            BarUtils.addMarginTopEqualStatusBarHeight(this.binding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
        catch (Error e){
            e.printStackTrace();
        }

        try {
            this.binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    try {
                        // If the layout has no idTop view, the top bar is left unstyled.
                        if(ScoreMainActivity.this.binding.idTop == null){
                            return;
                        }
                        // The style flips at a scroll offset of 450. For example, scrollY 300
                        // gives the color_3483eb bar with the white back icon and the first tab
                        // drawables, while scrollY 451 gives the white bar, the normal back icon
                        // and the "_two" tab drawables with their own text colors.
                        if (scrollY <= 450) {
                            ScoreMainActivity.this.binding.menuBack.setImageResource(R.drawable.common_title_bar_white);

                            ScoreMainActivity.this.binding.idTop.setBackgroundColor(UIUtils.getColor(R.color.color_3483eb));
                            ScoreMainActivity.this.binding.radiobuttonMarket.setBackgroundResource(R.drawable.trade_radiobutton_left);
                            ScoreMainActivity.this.binding.radiobuttonNewcomer.setBackgroundResource(R.drawable.trade_radiobutton_right);

                            // The same ColorStateList object is set on both buttons, so checked
                            // and unchecked text colours follow each button's own state.
                            ColorStateList colorStateList = getResources().getColorStateList(R.color.trade_radiobutton_text_color);
                            ScoreMainActivity.this.binding.radiobuttonNewcomer.setTextColor(colorStateList);
                            ScoreMainActivity.this.binding.radiobuttonMarket.setTextColor(colorStateList);
                        } else {
                            ScoreMainActivity.this.binding.menuBack.setImageResource(R.drawable.common_title_bar_back);

                            ScoreMainActivity.this.binding.idTop.setBackgroundColor(UIUtils.getColor(R.color.white));
                            ScoreMainActivity.this.binding.radiobuttonMarket.setBackgroundResource(R.drawable.trade_radiobutton_left_two);
                            ScoreMainActivity.this.binding.radiobuttonNewcomer.setBackgroundResource(R.drawable.trade_radiobutton_right_two);

                            ColorStateList colorStateList = getResources().getColorStateList(R.color.text_color_checked_white_normal_3483eb);
                            ScoreMainActivity.this.binding.radiobuttonNewcomer.setTextColor(colorStateList);
                            ScoreMainActivity.this.binding.radiobuttonMarket.setTextColor(colorStateList);

                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        //初始tab
        try
        {
            // Choose the starting tab from the intent extra. This runs before the radio-group
            // listener is set, so setChecked here only marks the button, and the fragment is added
            // directly.
            tabIndex = getIntent().getIntExtra(SCORE_MAIN_INDEX, 0);
            switch (tabIndex) {
                case  0:
                    this.binding.radiobuttonMarket.setChecked(true);
                    if(this.scoreMarketFragment == null){
                        this.scoreMarketFragment = new ScoreMarketFragment();
                        this.addFragment(R.id.fl, this.scoreMarketFragment);
                    }
                    break;
                case  1:
                    this.binding.radiobuttonNewcomer.setChecked(true);
                    if(this.scoreNewcomerFragment == null){
                        this.scoreNewcomerFragment = new ScoreNewcomerFragment();
                        this.addFragment(R.id.fl, this.scoreNewcomerFragment);
                    }
                    break;
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            // If reading the extra or setting up the tab throws, the market tab fragment is added
            // as a fallback, if it does not exist yet.
            if(this.scoreMarketFragment == null){
                this.scoreMarketFragment = new ScoreMarketFragment();
                this.addFragment(R.id.fl, this.scoreMarketFragment);
            }
        }


        this.binding.menuBack.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        this.binding.radioGroupScore.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                try {
                    // New fragments are added through addFragment, outside this transaction. The
                    // transaction only shows or hides fragments that already exist and is
                    // committed at the end.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();//主要是将原来的显示隐藏

                    switch (checkedId) {
                        case R.id.radiobuttonMarket:
                        {
                            if(ScoreMainActivity.this.scoreMarketFragment == null){
                                ScoreMainActivity.this.scoreMarketFragment = new ScoreMarketFragment();
                                ScoreMainActivity.this.addFragment(R.id.fl, ScoreMainActivity.this.scoreMarketFragment);
                            }
                            else {
                                transaction.show(ScoreMainActivity.this.scoreMarketFragment);
                            }
                            if(ScoreMainActivity.this.scoreNewcomerFragment != null) {
                                transaction.hide(ScoreMainActivity.this.scoreNewcomerFragment);
                            }
                            // onResume is called directly because a hide/show switch does not
                            // resume the fragment. For the market tab this starts a new
                            // getScoreMarket request.
                            ScoreMainActivity.this.scoreMarketFragment.onResume();
                            break;
                        }
                        case R.id.radiobuttonNewcomer:
                        {
                            if(ScoreMainActivity.this.scoreNewcomerFragment == null){
                                ScoreMainActivity.this.scoreNewcomerFragment = new ScoreNewcomerFragment();
                                ScoreMainActivity.this.addFragment(R.id.fl, ScoreMainActivity.this.scoreNewcomerFragment);
                            }
                            else {
                                transaction.show(ScoreMainActivity.this.scoreNewcomerFragment);
                            }
                            if(ScoreMainActivity.this.scoreMarketFragment != null) {
                                transaction.hide(ScoreMainActivity.this.scoreMarketFragment);
                            }
                            // The same direct onResume call is made for the newcomer tab when it
                            // becomes visible.
                            ScoreMainActivity.this.scoreNewcomerFragment.onResume();
                            break;
                        }
                    }

                    transaction.commit();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * This binding is assigned in initBinding. The scroll and tab listeners read it through
     * ScoreMainActivity.this.
     */
    private ActivityScoreMainBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_main;
    }
}
