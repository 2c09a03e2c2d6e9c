/*
 * Hosts a tabbed pager of news pages whose leading tabs depend on server data. initBinding wires
 * the header buttons and asks the presenter for the plate list. The presenter answers with
 * setPlateList, passing null on failure. setColumn then rebuilds the title and fragment lists in
 * matching order and attaches a new adapter to the pager and tab strip. Page selection posts
 * events keyed by tab position counted from the end, and pull-to-refresh broadcasts a refresh
 * event.
 */
package cn.dratator.gtb.android.mjb.informationcontract;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.FragmentMjbInformationBinding;
import cn.dratator.gtb.android.home.homeimportantnews.HomeImportantNewsFragment;
import cn.dratator.gtb.android.home.homeimportantnews.HttpPlateBean;
import cn.dratator.gtb.android.home.homenewmodule.HomeNewModuleFragment;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.mine.SlclMineActivity;
import cn.dratator.gtb.android.mjb.ContributorActivity;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.netease.nim.uikit.util.JjhUser;

import java.util.ArrayList;
import java.util.List;

public class MjbInformationFragment extends MVPBaseFragment<MjbInformationPresenter>
    implements ViewPager.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener,
    MjbInformationContract.View, OnTabSelectListener {

    /**
     * Tab titles must stay index for index with fragments, because both lists go to the same
     * adapter; setColumn clears and refills the two together.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentMjbInformationBinding binding;
    /**
     * Last list passed to setPlateList; null when the request failed.
     */
    private List<HttpPlateBean> plateBeans;
    /**
     * Id of the last plate whose article type is 热点, as a string. It stays null when no such plate
     * arrives, and onPageSelected sends it when the recommend tab is selected.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mjb_information;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentMjbInformationBinding) binding;
        // The fragment itself is the click listener for the four header buttons, whose ids are
        // matched in handleClick.
        this.binding.fragmentInformationKf.setOnClickListener(this);
        this.binding.fragmentInformationSs.setOnClickListener(this);
        this.binding.mjbIvMine.setOnClickListener(this);
        this.binding.fragmentInformationZx.setOnClickListener(this);
        // The plate request is started only here, so the pager stays without an adapter until the
        // response arrives; a failed request gives the fixed pages alone.
        mPresenter.getPlateList();
    }

    @Override
    public void setPlateList(List<HttpPlateBean> plateBeans) {
        this.plateBeans = plateBeans;
        setColumn();
    }

    /**
     * Rebuilds every tab from scratch on each call: first a recommend tab for each plate typed 热点,
     * then three fixed tabs. Example: one 热点 plate with id 7 gives titles 推荐, 要闻, 快讯, 热点, and the
     * first page gets ID "7". A null or empty list gives only the last three tabs.
     */
    private void setColumn() {
        titles.clear();
        fragments.clear();
        //处理数据
        if (plateBeans != null && plateBeans.size() > 0) {
            for (int i = 0; i < plateBeans.size(); i++) {
                // A duplicate 热点 plate adds another recommend tab, and id keeps the last match.
                if ("热点".equals(plateBeans.get(i).getArticleType())) {
                    id = plateBeans.get(i).getId() + "";
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", plateBeans.get(i).getId() + "");
                    bundle.putString("TYPE", "1");
                    HomeImportantNewsFragment recommendFragment = new HomeImportantNewsFragment();
                    recommendFragment.setArguments(bundle);
                    fragments.add(recommendFragment);
                    titles.add("推荐");
                }
            }
        }

        //要闻
        Bundle bundle = new Bundle();
        // ID "0" marks the headline page; onPageSelected sends the same "0" when this tab is
        // selected.
        bundle.putString("ID", "0");
        bundle.putString("TYPE", "1");
        HomeImportantNewsFragment fragment = new HomeImportantNewsFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // These two pages pair with the 快讯 and 热点 titles added below, in that order; neither gets
        // arguments.
        fragments.add(new HomeNewModuleFragment());
        fragments.add(new HomeNewModuleFragment());

        titles.add("要闻");
        titles.add("快讯");
        titles.add("热点");

        CommonViewPagerAdapter commonViewPagerAdapter = new CommonViewPagerAdapter(
            getChildFragmentManager(), fragments, titles);
        binding.fragmentInformationVp.setAdapter(commonViewPagerAdapter);
        // Four is the tab count when one 热点 plate arrives, so with that data no page is destroyed
        // while switching tabs.
        binding.fragmentInformationVp.setOffscreenPageLimit(4);
        binding.fragmentInformationStl.setViewPager(binding.fragmentInformationVp);
        // The fragment itself receives the page, tab and refresh callbacks.
        binding.fragmentInformationVp.addOnPageChangeListener(this);
        binding.fragmentInformationStl.setOnTabSelectListener(this);
        binding.fragmentInformationSrl.setOnRefreshListener(this);
    }

    @Override
    protected void handleClick(View v) {
        // Each branch records a click statistic where one is shown and then opens a screen. The
        // customer-service button instead passes the current passport id and context to
        // ImManager.requestYXID.
        switch (v.getId()) {
            case R.id.fragment_information_kf:
                //点击统计
                BaiduUtils.onForgePage(getContext(), "首页-客服");
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.fragment_information_ss:
                //点击统计
                BaiduUtils.onEvent("Self-searchforstocks", "自选-搜索股票");
                ActivityUtils.startActivity(SearchStockActivity.class);
                break;
            case R.id.fragment_information_zx:
                ActivityUtils.startActivity(ContributorActivity.class);
                break;
            case R.id.mjb_ivMine:
                ActivityUtils.startActivity(SlclMineActivity.class);
                break;
        }
    }

    /**
     * Scroll and tab-strip callbacks are required by the interfaces and left empty; all tab logic
     * lives in onPageSelected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Counting from the end keeps each fixed tab on the same case whether or not recommend tabs
     * lead. With four tabs, position 0 gives item 3 and sends the 热点 plate id, and position 1
     * gives item 2 and sends "0". Positions 2 and 3 map to homeChangeFragment(2) and
     * homeChangeFragment(1). With three tabs, position 0 already gives item 2. A second recommend
     * tab yields item 4, which matches no case.
     */
    @Override
    public void onPageSelected(int position) {
        // counted from the last tab
        int item = titles.size() - position - 1;
        switch (item) {
            case 0:
                EventUtils.homeChangeFragment(1);
                break;
            case 1:
                EventUtils.homeChangeFragment(2);
                break;
            case 2:
                EventUtils.homeImportantChangeId("0");
                break;
            case 3:
                EventUtils.homeImportantChangeId(id);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only broadcasts a refresh event. The spinner is hidden after a fixed 2000 ms delay on the
     * application handler, whether or not any page has finished reloading.
     */
    @Override
    public void onRefresh() {
        EventUtils.sendHomeRefresh();
        MyApplication.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.fragmentInformationSrl.setRefreshing(false);
            }
        }, 2000);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
