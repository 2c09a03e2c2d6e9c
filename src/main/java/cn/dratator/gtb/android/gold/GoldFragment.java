/*
 * Shows two RecommendStockFragment children in the fl container and swaps between them with the rg
 * radio group. The chosen tab is stored under the SPUtils key "GoldFragment" (1 for rbTime, 0
 * otherwise) and reselected on creation and whenever the fragment becomes visible. A show/hide
 * flag for optional stocks lives on the binding; it is saved under "CACHE_GOLD_IS_SHOW_OPTIONAL"
 * by the toggle click, read back for logged-in users and forced to false on logout.
 * Pull-to-refresh posts an event tagged with RecommendStockFragment's name and stops the spinner
 * after a fixed delay.
 */
package cn.dratator.gtb.android.gold;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentGoldBinding;
import cn.dratator.gtb.android.gold.recommendstock.RecommendStockFragment;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.uikit.util.JjhUser;

public class GoldFragment extends MVPBaseFragment<GoldPresenter> implements RadioGroup.OnCheckedChangeListener,
        GoldContract.View {
    public static final String POSITION_STOCK = "POSITION_STOCK";
    private FragmentGoldBinding binding;
    /**
     * The two children are created once in initBinding and reused, so showFragment can compare
     * references; currentFragment is whichever child is shown, null until the first tab is
     * checked.
     */
    private Fragment fragmentTime, fragmentIncrease, currentFragment;
    //是否显示自选股
    private boolean isShowOptionalStock = false;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentGoldBinding) binding;
        // Five colours the refresh spinner cycles through.
        this.binding.srl.setColorSchemeColors(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        this.binding.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 假数据刷新过程
                EventUtils.commonEvent(RecommendStockFragment.class.getSimpleName(), false);
                // The spinner stops 1.5 s after the pull, whatever happens with the posted event.
                GoldFragment.this.binding.srl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GoldFragment.this.binding.srl.setRefreshing(false);
                    }
                }, 1500);
            }
        });
        this.binding.tvShowOrHintStock.setOnClickListener(this);
        this.binding.menuBack.setOnClickListener(this);
        // Logged-out users always start with the flag false; the cached value is only restored
        // after login.
        if (UserManager.isLogin()) {
            this.binding.setIsShowOrHintStock(SPUtils.getInstance().getBoolean("CACHE_GOLD_IS_SHOW_OPTIONAL", false));
        } else {
            this.binding.setIsShowOrHintStock(false);
        }
        // Both children must exist before rg.check below fires onCheckedChanged, or showFragment
        // would be handed null; fragmentTime carries type "0" and fragmentIncrease type "1".
        fragmentTime = getFragment("0");
        fragmentIncrease = getFragment("1");
        this.binding.rg.setOnCheckedChangeListener(this);

        // A stored 0, which is also the default when nothing is saved, selects rbIncrease; any
        // other value, in practice 1, selects rbTime.
        int goldCurrentPosition = SPUtils.getInstance().getInt("GoldFragment", 0);
        if (goldCurrentPosition == 0) {
            this.binding.rg.check(R.id.rbIncrease);
        } else {
            this.binding.rg.check(R.id.rbTime);
        }
        this.binding.fragmentGoldKf.setOnClickListener(this);
        this.binding.fragmentGoldSs.setOnClickListener(this);

        // Exactly one of the two title views is shown, chosen by AppUtils.isSHB().
        if (!AppUtils.isSHB()) {
            this.binding.goldTitle.setVisibility(View.VISIBLE);
            this.binding.goldTitleMjb.setVisibility(View.GONE);
        } else {
            this.binding.goldTitle.setVisibility(View.GONE);
            this.binding.goldTitleMjb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Re-reads the stored tab so a change saved while this fragment was hidden takes effect;
        // RadioGroup.check ignores an id that is already checked, so nothing is re-shown when the
        // tab is unchanged.
        int goldCurrentPosition = SPUtils.getInstance().getInt("GoldFragment", 0);
        if (goldCurrentPosition == 0) {
            binding.rg.check(R.id.rbIncrease);
        } else {
            binding.rg.check(R.id.rbTime);
        }
    }

    /**
     * Builds a new RecommendStockFragment whose arguments hold the given type under
     * RecommendStockFragment.TYPE.
     */
    private Fragment getFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(RecommendStockFragment.TYPE, type);
        RecommendStockFragment recommendStockFragment = new RecommendStockFragment();
        recommendStockFragment.setArguments(bundle);
        return recommendStockFragment;
    }

    @Override
    protected void handleMessage2(MessageEvent messageEvent) {
        super.handleMessage2(messageEvent);
        // Logout hides the stocks regardless of the cache; login restores the last toggled value,
        // default false.
        if (TextUtils.equals(messageEvent.tag, "EVENT_LOGOUT_SUCCESS")) {
            binding.setIsShowOrHintStock(false);
        } else if (TextUtils.equals(messageEvent.tag, "EVENT_LOGIN_SUCCESS")) {
            binding.setIsShowOrHintStock(SPUtils.getInstance().getBoolean("CACHE_GOLD_IS_SHOW_OPTIONAL", false));
        }
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.tvShowOrHintStock:
                BaiduUtils.onEvent("Goldstock-hidetheself", "金股-隐藏自选股按钮");
                // Only toggles when isLoginAndJump returns true; the new value is flipped from the
                // binding rather than from isShowOptionalStock and is written to the cache right
                // away.
                if (UserManager.isLoginAndJump()) {
                    //自己进行切换 本地缓存切换
                    isShowOptionalStock = !binding.getIsShowOrHintStock();
                    binding.setIsShowOrHintStock(isShowOptionalStock);
                    SPUtils.getInstance().put("CACHE_GOLD_IS_SHOW_OPTIONAL", binding.getIsShowOrHintStock());
                }
                break;
            case R.id.fragment_gold_kf:
                BaiduUtils.onForgePage(getContext(), "首页-客服");
                // Passes the passport id from JjhUser together with this fragment's context to
                // ImManager.
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.fragment_gold_ss:
                BaiduUtils.onEvent("Self-searchforstocks", "自选-搜索股票");
                ActivityUtils.startActivity(SearchStockActivity.class);
                break;
            // Closes the host activity, not just this fragment.
            case R.id.menu_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }


    /**
     * Writes the tab index before swapping children, so initBinding and onVisible restore the same
     * tab later; any exception thrown here is only printed.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            if (checkedId == R.id.rbTime) {
                SPUtils.getInstance().put("GoldFragment", 1);
                BaiduUtils.onEvent("Goldstock-updatetime", "金股-更新时间");
                showFragment(fragmentTime);
            } else {
                SPUtils.getInstance().put("GoldFragment", 0);
                BaiduUtils.onEvent("Goldshares-gains", "金股-涨幅");
                showFragment(fragmentIncrease);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFragment(Fragment fragment) {
        // Selecting the child that is already shown does nothing, so repeated checks start no
        // transaction.
        if (currentFragment != fragment) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            // Updated before the commit so the next call hides this fragment.
            currentFragment = fragment;
            // The first display adds the child to R.id.fl; later displays only show the same
            // instance again.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.fl, fragment).show(fragment).commit();
            } else {
                fragmentTransaction.show(fragment).commit();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold;
    }


}
