/*
 * Builds a two-tab ViewPager whose tabs depend on the "TYPE" argument. initBinding fills the
 * titles and fragments lists first, then hands both to one CommonViewPagerAdapter. It then binds
 * the tab strip to the pager. The two lists must stay index-aligned, because title i labels
 * fragment i.
 */
package cn.dratator.gtb.android.mjb.newoptional;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.FragmentNewOptionalCarrierBinding;
import cn.dratator.gtb.android.mjb.marketleft.MarketLeftFragment;
import cn.dratator.gtb.android.mjb.marketright.MarketRightFragment;
import cn.dratator.gtb.android.optional.marketsector.MarketSectorFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class NewOptionalCarrierFragment extends MVPBaseFragment {

    private List<String>titles=new ArrayList<>();
    private List<Fragment>fragments=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_optional_carrier;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        FragmentNewOptionalCarrierBinding nbinding=(FragmentNewOptionalCarrierBinding)binding;
        // "0" yields the tabs 全部 and 沪深, both showing MarketSectorFragment with TYPE_OPTIONAL. Any
        // other value, including null, yields 沪深 and 期权, backed by MarketLeftFragment and
        // MarketRightFragment.
        String type = getArguments().getString("TYPE");
        setTitles(type);
        setFragments(type);
        // The adapter is built only after both lists are filled, because it takes them as they are
        // at this point.
        CommonViewPagerAdapter adapter=new CommonViewPagerAdapter(getChildFragmentManager(),fragments,titles);
        nbinding.vp.setAdapter(adapter);
        // The tab strip is bound after the pager has its adapter, so it can read the page titles.
        nbinding.stl.setViewPager(nbinding.vp);
    }

    /**
     * Clears first, so the list never holds titles from an earlier call.
     */
    private void setTitles(String type){
        titles.clear();
        if(TextUtils.equals(type, "0")){
            titles.add("全部");
            titles.add("沪深");
        }else {
            titles.add("沪深");
            titles.add("期权");
        }
    }

    /**
     * Each branch adds exactly two fragments, matching the two titles from setTitles for the same
     * type.
     */
    private void setFragments(String type){
        fragments.clear();

        if(TextUtils.equals(type, "0")){
            fragments.add(getFragment("TYPE_OPTIONAL"));
            // Both tabs get their own separate instance, with the same TYPE_OPTIONAL argument.
            fragments.add(getFragment("TYPE_OPTIONAL"));
        }else{
            fragments.add(new MarketLeftFragment());
            fragments.add(new MarketRightFragment());
        }
    }

    /**
     * Wraps the type in a Bundle under the key "TYPE", the key MarketSectorFragment is given here.
     */
    private MarketSectorFragment getFragment(String type){
        MarketSectorFragment fragment=new MarketSectorFragment();
        Bundle bundle=new Bundle();
        bundle.putString("TYPE",type);
        fragment.setArguments(bundle);
        return fragment;
    }

}
