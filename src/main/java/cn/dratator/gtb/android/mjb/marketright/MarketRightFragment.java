/*
 * Builds a market screen: a HomeMarketFragment in flMarket, two quote panels filled by the
 * presenter, and three MarketRightDetailFragment tabs (all, buy, sell) switched by a RadioGroup
 * into fl. initBinding creates the tabs, checks the first radio button so its listener shows tab
 * one, then starts the presenter's fetch, which onDestroy stops. Tabs are kept in mFragments and
 * swapped by hide and show, so each is added once and keeps its state while hidden.
 */
package cn.dratator.gtb.android.mjb.marketright;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.bean.MainContractHttpBean;
import cn.dratator.gtb.android.databinding.FragmentMarketRightBinding;
import cn.dratator.gtb.android.home.homemarket.HomeMarketFragment;
import cn.dratator.gtb.android.mjb.marketrightdetail.MarketRightDetailFragment;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketRightFragment extends MVPBaseFragment<MarketRightPresenter>
        implements RadioGroup.OnCheckedChangeListener, MarketRightContract.View {
    private FragmentMarketRightBinding binding;
    /**
     * Index 0 is all, 1 buy and 2 sell, matching rbOne to rbThree in onCheckedChanged.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab now on screen; null until the first showFragment call.
     */
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_right;
    }

    @Override
    protected void initBinding(ViewDataBinding contentBinding) {
        binding = (FragmentMarketRightBinding) contentBinding;
        // Adding only when flMarket is empty avoids a second HomeMarketFragment when the child
        // manager already holds one, for example after the fragment is re-created.
        if (this.getChildFragmentManager().findFragmentById(R.id.flMarket) == null) {
            HomeMarketFragment fragment = new HomeMarketFragment();
            this.getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.flMarket, fragment)
                    .commit();
        }

        mFragments.add(getFragment(MarketRightDetailFragment.TYPE_ALL));
        mFragments.add(getFragment(MarketRightDetailFragment.TYPE_BUY));
        mFragments.add(getFragment(MarketRightDetailFragment.TYPE_SELL));
        // The listener is set before setChecked so that checking rbOne fires it and shows the
        // first tab.
        binding.rg.setOnCheckedChangeListener(this);
        binding.rbOne.setChecked(true);
        mPresenter.getMainContract();
        if (AppUtils.isSHB())
            binding.llRoot.setBackgroundColor(UIUtils.getColor(R.color.black));
    }

    @Override
    public void onDestroy() {
        // Ends the work started by getMainContract before the fragment is torn down.
        mPresenter.stopLoop();
        super.onDestroy();
    }

    private void showFragment(Fragment fragment) {
        // Re-selecting the shown tab does nothing; otherwise the old tab is hidden, not removed,
        // and the new one is added to fl on first use and only shown afterwards.
        // commitAllowingStateLoss lets the switch go through even after state is saved, at the
        // cost of that change not being restored.
        if (currentFragment != fragment) {
            FragmentTransaction t = getChildFragmentManager().beginTransaction();
            if (currentFragment != null)
                t.hide(currentFragment);
            currentFragment = fragment;
            if (!fragment.isAdded()) {
                t.add(R.id.fl, fragment)
                        .show(fragment)
                        .commitAllowingStateLoss();
            } else {
                t
                        .show(fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Each tab learns its kind through the "TYPE" argument.
     */
    private Fragment getFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        MarketRightDetailFragment f = new MarketRightDetailFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void setMainContract(List<MainContractHttpBean> list) {
        // Only entries 0 and 1 are read, so the list needs at least two items; the first fills the
        // left panel and the second the right.
        MainContractHttpBean bean = list.get(0);
        binding.tvLeft.setText(bean.getIndexName());
        binding.tvLeftPrice.setText(bean.getIndexAmount());
        binding.tvLeftRise.setText(bean.getIndexRise());
        // The sign of getIndexProLoss picks the color: "0.5" gives color_ec0000, while "0" or
        // "-0.3" gives colorGreenSHB. The string must parse as a double, or Double.valueOf throws
        // NumberFormatException.
        if (Double.valueOf(bean.getIndexProLoss()) > 0) {
            binding.tvLeftPrice.setTextColor(UIUtils.getColor(R.color.color_ec0000));
            binding.tvLeftRise.setTextColor(UIUtils.getColor(R.color.color_ec0000));
        } else {
            binding.tvLeftPrice.setTextColor(UIUtils.getColor(R.color.colorGreenSHB));
            binding.tvLeftRise.setTextColor(UIUtils.getColor(R.color.colorGreenSHB));
        }

        bean = list.get(1);
        binding.tvRight.setText(bean.getIndexName());
        binding.tvRightPrice.setText(bean.getIndexAmount());
        binding.tvRightRise.setText(bean.getIndexRise());
        // Same color rule as the left panel, applied to the second entry.
        if (Double.valueOf(bean.getIndexProLoss()) > 0) {
            binding.tvRightPrice.setTextColor(UIUtils.getColor(R.color.color_ec0000));
            binding.tvRightRise.setTextColor(UIUtils.getColor(R.color.color_ec0000));
        } else {
            binding.tvRightPrice.setTextColor(UIUtils.getColor(R.color.colorGreenSHB));
            binding.tvRightRise.setTextColor(UIUtils.getColor(R.color.colorGreenSHB));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbOne:
                showFragment(mFragments.get(0));
                break;
            case R.id.rbTwo:
                showFragment(mFragments.get(1));
                break;
            case R.id.rbThree:
                showFragment(mFragments.get(2));
                break;
        }
    }
}
