/*
 * Hosts three child tabs under one RadioGroup: a GoldFragment on the left, a WebFragment loading
 * the list page URL in the center, and a MasterTradingFragment on the right. The chosen tab is
 * saved in SPUtils under this class's simple name as "0", "1" or "2". initBinding and onVisible
 * read that value back and check the matching button. The check listener stores the value again
 * and swaps the visible child through showFragment.
 */
package cn.dratator.gtb.android.gold.goldcarrier;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.FragmentGoldCarrierBinding;
import cn.dratator.gtb.android.gold.GoldFragment;
import cn.dratator.gtb.android.gold.mastertrading.MasterTradingFragment;
import cn.dratator.gtb.android.gtb.web.WebFragment;
import cn.dratator.gtb.android.utils.AppLog;

import com.blankj.utilcode.util.SPUtils;

public class GoldCarrierFragment extends MVPBaseFragment implements RadioGroup.OnCheckedChangeListener {

    private FragmentGoldCarrierBinding binding;
    private Fragment currentFragment;
    private Fragment fragmentLeft, fragmentCenter, fragmentRight;
    /**
     * Each tab has its own bundle. showFragment hands a tab's bundle to its fragment whenever that
     * tab is shown, so a rightBundle replaced by setIndex reaches MasterTradingFragment on the
     * next switch. leftBundle is never filled.
     */
    private Bundle leftBundle=new Bundle(),centerBundle=new Bundle(),rightBundle=new Bundle();

    /**
     * Null until setIndex runs. setIndex stores it before checking the radio button. A call made
     * before initBinding therefore still records the page, even though the check fails on the
     * missing binding and that exception is caught. initBinding then replays it.
     */
    private Integer index;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_carrier;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentGoldCarrierBinding) binding;

        centerBundle =new Bundle();
        centerBundle.putString("TITLE", "");
        centerBundle.putString("IMAGE_URL", "");
        centerBundle.putString("URL", Urls.getSS_LIST_WEB_URL());
        centerBundle.putString("TARGET_URL", Urls.getSS_LIST_WEB_URL());
        centerBundle.putBoolean("TITLE_FLAG", false);

        fragmentLeft = new GoldFragment();
        fragmentRight = new MasterTradingFragment();
        fragmentCenter = new WebFragment();
        fragmentCenter.setArguments(centerBundle);
        // The listener is attached before the saved tab is checked below. That first check
        // therefore already fires onCheckedChanged and adds a child fragment.
        this.binding.rg.setOnCheckedChangeListener(this);

        // Any stored value other than "0" or "1" falls through to the right tab.
        String select = SPUtils.getInstance().getString(getClass().getSimpleName(), "0");

        if (TextUtils.equals(select, "0")) {
            this.binding.rg.check(R.id.rbLeft);
        } else if (TextUtils.equals(select, "1")) {
            this.binding.rg.check(R.id.rbCenter);
        } else {
            this.binding.rg.check(R.id.rbRight);
        }

        // This runs after the saved tab is restored, so a page requested earlier through setIndex
        // overrides the stored selection.
        if (index!=null){
            setIndex(index);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-applies the stored tab each time the fragment becomes visible. If that button is
        // already checked, RadioGroup fires no change, and the child on screen stays as it is.
        setFragment();
    }

    private void setFragment() {
        String select = SPUtils.getInstance().getString(getClass().getSimpleName(), "0");

        if (TextUtils.equals(select, "0")) {
            binding.rg.check(R.id.rbLeft);
        } else if (TextUtils.equals(select, "1")) {
            binding.rg.check(R.id.rbCenter);
        } else {
            binding.rg.check(R.id.rbRight);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the left or right button counts as the center tab and is stored as
        // "1". Exceptions from the fragment transaction are only printed.
        try {
            if (checkedId == R.id.rbLeft) {
                SPUtils.getInstance().put(getClass().getSimpleName(), "0");
                showFragment(fragmentLeft, leftBundle);
            } else if (checkedId == R.id.rbRight) {
                SPUtils.getInstance().put(getClass().getSimpleName(), "2");
                showFragment(fragmentRight, rightBundle);
            } else {
                SPUtils.getInstance().put(getClass().getSimpleName(), "1");
                showFragment(fragmentCenter, centerBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventMessage(MessageEvent messageEvent) {
        super.onEventMessage(messageEvent);
        if (TextUtils.equals(messageEvent.tag, "EVENT_TO_GOLD_STOCK")) {
            binding.rg.check(R.id.rbLeft);
        }
    }

    private void showFragment(Fragment fragment, Bundle bundle) {
        // Reselecting the tab already on screen does nothing, so its arguments are not replaced.
        // Otherwise the old child is hidden rather than removed. The new child is added to the fl
        // container on first use and only shown after that.
        if (currentFragment != fragment) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = fragment;
            currentFragment.setArguments(bundle);
            if (!fragment.isAdded()) {

                transaction.add(R.id.fl, fragment)
                        .show(fragment).commitAllowingStateLoss();
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
        }
    }

    // 0/10, 1/11 and 2/12 open the right tab at the matching sub page; -1 changes nothing
    public void setIndex(int index) {
        try {
            AppLog.log("index " + index);
            // Each sub page gets a fresh bundle, so no earlier INDEX lingers. For example,
            // setIndex(11) stores 1, puts INDEX 1 into rightBundle and checks the right tab, and
            // that bundle reaches MasterTradingFragment if the right tab was not already showing.
            switch (index) {
                case 0:
                case 10:
                    this.index = 0;
                    rightBundle = new Bundle();
                    rightBundle.putInt(MasterTradingFragment.INDEX, 0);
                    binding.rg.check(R.id.rbRight);
                    break;
                case 1:
                case 11:
                    this.index = 1;
                    rightBundle = new Bundle();
                    rightBundle.putInt(MasterTradingFragment.INDEX, 1);
                    binding.rg.check(R.id.rbRight);
                    break;
                case 2:
                case 12:
                    this.index = 2;
                    rightBundle = new Bundle();
                    rightBundle.putInt(MasterTradingFragment.INDEX, 2);
                    binding.rg.check(R.id.rbRight);
                    break;
                default:
                    if (index!=-1){
                        binding.rg.check(R.id.rbLeft);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // reset the saved tab selection to the left tab
        SPUtils.getInstance().put(GoldCarrierFragment.class.getSimpleName(), "0");
    }
}
