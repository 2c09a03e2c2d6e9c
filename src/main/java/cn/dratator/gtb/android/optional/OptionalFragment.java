/*
 * Hosts a fixed market fragment above a ViewPager of plate tabs built from the server's plate
 * list. initBinding embeds HomeMarketFragment and requests the plate list; setPlateList then
 * rebuilds the titles and fragments and attaches a fresh adapter. Login, logout and self-refresh
 * events request the list again. Badge events put counts on tabs by title, and hidden-state
 * changes are forwarded to every child fragment.
 */
package cn.dratator.gtb.android.optional;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.FragmentOptionalBinding;
import cn.dratator.gtb.android.home.homemarket.HomeMarketFragment;
import cn.dratator.gtb.android.optional.choicenessstock.ChoiceStockFragment;
import cn.dratator.gtb.android.optional.editorplate.EditorPlateActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketSectorFragment;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionalFragment extends MVPBaseFragment<OptionalPresenter> implements OptionalContract.View,OnTabSelectListener {

    /**
     * Event tag for badge messages: objects.get(0) is the tab title and objects.get(1) is the int
     * count.
     */
    public static final String TAG="OptionalFragment_show_gold_count";

    private FragmentOptionalBinding binding;

    private HomeMarketFragment fragment;
    private List<Fragment>fragments=new ArrayList<>();
    //标题
    private List<String>titles=new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_optional;
    }

    @Override
    protected void initBinding(ViewDataBinding binding1) {
        binding=(FragmentOptionalBinding)binding1;

        // The child manager may already hold this fragment after a recreation; reusing it keeps a
        // second copy from being added to flMarket.
        fragment=(HomeMarketFragment)getChildFragmentManager().findFragmentById(R.id.flMarket);
        if(fragment==null){
            fragment=new HomeMarketFragment();
            getChildFragmentManager().beginTransaction().add(R.id.flMarket,fragment).commit();
        }

        binding.ivPlate.setOnClickListener(this);
        binding.stl.setOnTabSelectListener(this);
        binding.tvSearch.setOnClickListener(this);
        // Keeps up to five pages on each side of the current one alive, so plate tabs are not
        // rebuilt on every swipe.
        binding.vp.setOffscreenPageLimit(5);

        mPresenter.getPlateList();
    }

    /**
     * Child fragments don't get onHiddenChanged from the parent, so this passes it to the market
     * fragment and to each tab fragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fragment.onHiddenChanged(hidden);
        for(Fragment f:fragments){
            f.onHiddenChanged(hidden);
        }
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()){
            case R.id.ivPlate://板块编辑
                if(UserManager.isLoginAndJump())
                    ActivityUtils.startActivity(EditorPlateActivity.class);
                break;
            case R.id.tvSearch:
                BaiduUtils.onEvent("Self-searchforstocks","自选-搜索股票");
                ActivityUtils.startActivity(SearchStockActivity.class);
                break;
        }
    }

    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        // Any of the three tags reloads the plate list, which rebuilds every tab.
        if(TextUtils.equals("EVENT_LOGIN_SUCCESS",event.tag)||TextUtils.equals("EVENT_LOGOUT_SUCCESS",event.tag)||TextUtils.equals(OptionalFragment.class.getSimpleName(),event.tag)){
            mPresenter.getPlateList();
        }else if(TextUtils.equals(TAG,event.tag)){
            // Every tab whose title equals objects.get(0) gets the badge. For example, objects
            // ("涨幅", 3) on titles [自选, 涨幅] shows 3 on tab 1 with a left margin of 10.
            for(int i=0;i<titles.size();i++){
                if(TextUtils.equals(titles.get(i), (CharSequence) event.objects.get(0))){
                    binding.stl.showMsg(i,(int)event.objects.get(1));
                    binding.stl.setMsgMargin(i,10,0);
                }
            }
        }
    }




    private MarketSectorFragment getFragment(String type){
        MarketSectorFragment fragment=new MarketSectorFragment();
        Bundle bundle=new Bundle();
        bundle.putString("TYPE",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses lowercase "type" and "name" keys, unlike the "TYPE" key in getFragment.
     */
    private ChoiceStockFragment getChoiceFragment(String type,String name){
        ChoiceStockFragment fragment=new ChoiceStockFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        bundle.putString("name",name);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Positions 0 to 2 log their own analytics events; every position from 3 on logs the same drop
     * event.
     */
    @Override
    public void onTabSelect(int position) {
        switch (position){
            case 0:BaiduUtils.onEvent("Self-selection","自选-自选");break;
            case 1:BaiduUtils.onEvent("Self-selectedstock","自选-个股");break;
            case 2:BaiduUtils.onEvent("Self-increaseversion","自选-涨幅版");break;
            default:BaiduUtils.onEvent("Self-dropversion","自选-跌幅版");break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Rebuilds both lists from scratch in server order, skipping plates with plateState 1.
     */
    @Override
    public void setPlateList(List<PlateHttpBean> list) {
        titles.clear();
        fragments.clear();
        for(PlateHttpBean bean:list){
            //plateState 为1 表示不展示
            if(bean.getPlateState()==1)continue;

            // Fixed names map to MarketSectorFragment types, and 智选金股 is dropped. For example,
            // [自选, 智选金股, 涨幅, X] gives the titles [自选, 涨幅, X].
            switch (bean.getPlateName()){
                case "自选":
                    titles.add("自选");
                    fragments.add(getFragment("TYPE_OPTIONAL"));
                    break;
                case "个股":
                    titles.add("个股");
                    fragments.add(getFragment("TYPE_INDIVIDUAL_SHARE"));
                    break;
                case "智选金股":
                    //不展示
                    break;
                case "涨幅":
                    titles.add("涨幅");
                    fragments.add(getFragment("TYPE_INCREASE"));
                    break;
                case "跌幅":
                    titles.add("跌幅");
                    fragments.add(getFragment("TYPE_DROP"));
                    break;
                    // Any other name becomes a ChoiceStockFragment, keyed by plateId and labelled
                    // with the plate name.
                    default:
                        titles.add(bean.getPlateName());
                        fragments.add(getChoiceFragment(bean.getPlateId(),bean.getPlateName()));
            }
        }

        // A new adapter is set on every delivery, and the tab strip is rebound so it reads the new
        // titles.
        CommonViewPagerAdapter adapter=new CommonViewPagerAdapter(getChildFragmentManager(),fragments,titles);
        binding.vp.setAdapter(adapter);
        binding.stl.setViewPager(binding.vp);
    }
}
