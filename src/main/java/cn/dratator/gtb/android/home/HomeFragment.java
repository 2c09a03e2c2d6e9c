/*
 * Builds the home tab. initBinding picks one of two header blocks with AppUtils.isLMZT, wires
 * clicks, pull-to-refresh and the app bar, adds the column fragments in one child transaction, and
 * asks the presenter for the news plates. The presenter answers through setPlateList, which builds
 * the tab pager once, and setUnreadMessage, which drives the message badge. onVisible and
 * onRefresh both refresh the login button and the badge; onRefresh also sends the home refresh
 * event and stops the spinner on a timer. onPageSelected tells the shared news module which of its
 * two modes to show.
 */
package cn.dratator.gtb.android.home;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.FragmentHomeBinding;
import cn.dratator.gtb.android.home.homebanner.HomeBannerFragment;
import cn.dratator.gtb.android.home.homebanner.MyBannerFragment;
import cn.dratator.gtb.android.home.homegoldstock.HomeGoldStockFragment;
import cn.dratator.gtb.android.home.homeimportantnews.HomeImportantNewsFragment;
import cn.dratator.gtb.android.home.homeimportantnews.HttpPlateBean;
import cn.dratator.gtb.android.home.homemarket.HomeMarketFragment;
import cn.dratator.gtb.android.home.homemenubar.HNCLHomeMenuFragment;
import cn.dratator.gtb.android.home.homemenubar.HomeMenuBarFragment;
import cn.dratator.gtb.android.home.homenewmodule.HomeNewModuleFragment;
import cn.dratator.gtb.android.home.homeprofitlist.HomeProfitListFragment;
import cn.dratator.gtb.android.home.homereport.HomeReportFragment;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.uikit.util.JjhUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（MainActivity 第 0 个 tab）：标题栏（客服、消息数），各栏目的片段（轮播图、菜单、指数、活动图、
 * 金股、喜报），下面按 tab 分页：要闻、快讯、服务器给的资讯栏目、盈利榜。下拉刷新发出 EVENT_HOME_REFRESH。
 */
public class HomeFragment extends MVPBaseFragment<HomePresenter> implements HomeContract.View,
        SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener {

    /**
     * This is set in initBinding, and every other method reads views through it, so none of them
     * may run before initBinding.
     */
    private FragmentHomeBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentHomeBinding) binding;
        boolean lmzt = AppUtils.isLMZT();
        // The two header blocks exclude each other. With isLMZT true, flLmzt shows and flHncl is
        // gone; otherwise the reverse. The same flag picks the menu fragment below.
        this.binding.flLmzt.setVisibility(lmzt ? View.VISIBLE : View.GONE);
        this.binding.flHncl.setVisibility(lmzt ? View.GONE : View.VISIBLE);
        // The fragment is the listener for all five views. handleClick tells them apart by id.
        this.binding.ivKf.setOnClickListener(this);
        this.binding.ivMessage.setOnClickListener(this);
        this.binding.hnIvHead.setOnClickListener(this);
        this.binding.hnTvSearch.setOnClickListener(this);
        this.binding.hnTvLogin.setOnClickListener(this);
        this.binding.srl.setOnRefreshListener(this);
        // Pulling refreshes only while the columns are scrolled fully down.
        this.binding.abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 only while the app bar is fully expanded. For example, an offset
                // of -120 after scrolling up turns the swipe off.
                HomeFragment.this.binding.srl.setEnabled(verticalOffset == 0);
            }
        });
        // All six column fragments go in one transaction, each into its own container. Only the
        // flOne slot depends on isLMZT.
        getChildFragmentManager().beginTransaction()
                .add(R.id.flHead, new HomeBannerFragment())
                .add(R.id.flOne, lmzt ? new HomeMenuBarFragment() : new HNCLHomeMenuFragment())
                .add(R.id.flTwo, new HomeMarketFragment())
                .add(R.id.flThree, new MyBannerFragment())
                .add(R.id.flFour, new HomeGoldStockFragment())
                .add(R.id.flFive, new HomeReportFragment())
                .commit();
        // The answer arrives in setPlateList. If the request fails, setPlateList receives null.
        mPresenter.getPlateList();
    }

    /**
     * The pages are made once, from the first answer: 要闻 and 快讯 (both HomeNewModuleFragment,
     * switched by onPageSelected), one news list per plate, then the profit list.
     */
    @Override
    public void setPlateList(List<HttpPlateBean> body) {
        // Once an adapter exists, later answers are ignored. This stops the pages from being
        // rebuilt and the page listener from being added twice.
        if (binding.vp.getAdapter() != null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new HomeNewModuleFragment());
        titles.add("要闻");
        fragments.add(new HomeNewModuleFragment());
        titles.add("快讯");
        // With a null body only the three fixed pages remain: 要闻, 快讯 and 盈利榜. With two plates
        // there are five pages, and the plates sit at positions 2 and 3.
        if (body != null) {
            for (HttpPlateBean plate : body) {
                Bundle bundle = new Bundle();
                // The plate id is passed as text, and every plate page gets the same TYPE "1". The
                // tab title below is the plate's article type.
                bundle.putString(HomeImportantNewsFragment.ID, plate.getId() + "");
                bundle.putString(HomeImportantNewsFragment.TYPE, "1");
                HomeImportantNewsFragment fragment = new HomeImportantNewsFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
                titles.add(plate.getArticleType());
            }
        }
        fragments.add(new HomeProfitListFragment());
        titles.add("盈利榜");
        binding.vp.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        // The limit equals the page count, so every page stays created while tabs are switched. In
        // the two-plate example, all five pages are kept.
        binding.vp.setOffscreenPageLimit(fragments.size());
        binding.stl.setViewPager(binding.vp);
        binding.vp.addOnPageChangeListener(this);
    }

    @Override
    public void setUnreadMessage(int unreadQuota) {
        // The badge hides at 0 or below but its text is still set. For example, 5 shows "5" and
        // 150 shows "99+".
        binding.tvMessage.setVisibility(unreadQuota > 0 ? View.VISIBLE : View.GONE);
        binding.tvMessage.setText(unreadQuota > 99 ? "99+" : String.valueOf(unreadQuota));
    }

    @Override
    public void onVisible() {
        // Guests see the login button. Their badge is cleared locally without a request, because
        // the presenter's message calls read the logged-in user's id.
        binding.hnTvLogin.setVisibility(UserManager.isLogin() ? View.GONE : View.VISIBLE);
        if (UserManager.isLogin()) {
            mPresenter.getUnreadMessage();
        } else {
            setUnreadMessage(0);
        }
    }

    @Override
    public void onRefresh() {
        // The columns are not called directly. The refresh is only signalled through EventUtils,
        // and onVisible then rereads the login state and the badge.
        EventUtils.sendHomeRefresh();
        onVisible();
        // The columns do not report back: the spinner stops after two seconds.
        binding.srl.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.srl.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    protected void handleClick(View v) {
        switch (v.getId()) {
            case R.id.ivKf:
            case R.id.hn_ivHead:
                // The support icon and the header image share this path: both request a chat
                // through ImManager with the current passport id.
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.ivMessage:
                ActivityJumpUtils.toMessageCenterFragment(getContext());
                if (UserManager.isLogin()) {
                    // The server count is cleared only for logged-in users. The presenter resets
                    // the badge to 0 only when that request succeeds.
                    mPresenter.cleanUnreadMessage();
                }
                break;
            case R.id.hn_tvSearch:
                ActivityUtils.startActivity(SearchStockActivity.class);
                break;
            case R.id.hn_tvLogin:
                UserManager.isLoginAndJump();
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 要闻 (0) and 快讯 (1): HomeNewModuleFragment shows flash news for 2, news otherwise.
        if (position < 2) {
            // Position p is sent as p + 1, so 要闻 (0) sends 1 and 快讯 (1) sends 2. Plate pages and
            // the profit list send nothing.
            EventUtils.homeChangeFragment(position + 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public String getPageName() {
        return "首页";
    }
}
