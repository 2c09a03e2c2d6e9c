/*
 * Serves a list of fragments to a ViewPager, with tab titles taken from a parallel list at the
 * same index. Both lists are kept by reference, not copied. The page count comes from the fragment
 * list alone, so titles needs at least that many entries.
 */
package cn.dratator.gtb.android.base.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 的 fragment 适配器，标题给 tab 栏用。换一组 fragment 时设一个新的适配器即可，
 * 旧的页面随旧适配器移除。
 */
public class CommonViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
