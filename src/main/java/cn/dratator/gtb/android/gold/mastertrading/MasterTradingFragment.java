/*
 * Hosts three child pages in a view pager linked to a tab strip and chooses which tab is shown.
 * The starting tab comes from the INDEX argument. Later, a MessageEvent tagged CHANGE_INDEX whose
 * first object is an Integer switches tabs at runtime through setIndex.
 */
package cn.dratator.gtb.android.gold.mastertrading;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.FragmentMasterTradingBinding;
import cn.dratator.gtb.android.gold.geniuslist.GeniusListFragment;
import cn.dratator.gtb.android.gold.mysubscription.MySubscriptionFragment;
import cn.dratator.gtb.android.gold.todayrecommend.TodayRecommendFragment;
import cn.dratator.gtb.android.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class MasterTradingFragment extends MVPBaseFragment<MasterTradingPresenter> implements MasterTradingContract.View {

    public static String INDEX = "INDEX";

    public static final String CHANGE_INDEX= "MasterTradingFragment_CHANGE_INDEX";

    FragmentMasterTradingBinding binding;
    Integer index;


    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_trading;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        try {
            // With no arguments, getArguments() returns null and the call throws. The exception is
            // caught and index stays null, so no tab is forced. A bundle without the key gives 0.
            index = getArguments().getInt(INDEX, 0);
        }catch (Exception e){
            e.printStackTrace();
        }

        binding = (FragmentMasterTradingBinding) dataBinding;

        // Pages and titles are added in matching order, and the values 0, 1 and 2 in setIndex
        // refer to these positions.
        fragments.add(new TodayRecommendFragment());
        fragments.add(new GeniusListFragment());
        fragments.add(new MySubscriptionFragment());

        titles.add("今日推荐");
        titles.add("牛人榜");
        titles.add("我的订阅");

        CommonViewPagerAdapter commonViewPagerAdapter =
                new CommonViewPagerAdapter(getChildFragmentManager(), fragments, titles);

        binding.vp.setAdapter(commonViewPagerAdapter);
        // A limit of 3 keeps all three pages alive, so switching tabs does not rebuild them.
        binding.vp.setOffscreenPageLimit(3);

        binding.stl.setViewPager(binding.vp);

        if (index != null) {
            setIndex(index);
        }
    }


    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        if(TextUtils.equals(event.tag,CHANGE_INDEX)){
            // The cast expects the event's first object to be an Integer; any other type throws
            // here, outside the try in setIndex.
            setIndex((Integer) event.objects.get(0));
        }
    }

    public void setIndex(int i) {
        try {
            // Logs the previous index, before it is replaced.
            AppLog.log("index "+index);
            index = i;
            // Only 0 to 2 move the tab; any other value is still stored in index but leaves the
            // current tab unchanged. If binding is not set yet, the resulting exception is caught
            // below.
            switch (i) {
                case 0:
                    binding.stl.setCurrentTab(0);
                    break;
                case 1:
                    binding.stl.setCurrentTab(1);
                    break;
                case 2:
                    binding.stl.setCurrentTab(2);
                    break;
                default:
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
