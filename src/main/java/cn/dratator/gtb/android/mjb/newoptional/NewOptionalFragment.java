/*
 * Hosts two NewOptionalCarrierFragment pages and swaps between them with a RadioGroup, hiding one
 * and showing the other. The header title and the mine icon follow the "TYPE" argument. Checking a
 * radio button calls onCheckedChanged, which calls showFragment. showFragment passes that page its
 * type bundle and adds it to the fl container the first time. Header icons open customer service,
 * stock search or the personal center.
 */
package cn.dratator.gtb.android.mjb.newoptional;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentNewOptionalBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.mine.SlclMineActivity;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.uikit.util.JjhUser;

public class NewOptionalFragment extends MVPBaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Argument key read here and written into both carrier bundles.
     */
    public static final String TYPE="TYPE";

    private FragmentNewOptionalBinding binding;
    private Fragment currentFragment;

    /**
     * Fixed argument bundles: the left carrier always gets "0" and the right one "1".
     */
    private Bundle bundleLeft=new Bundle();
    private Bundle bundleRight=new Bundle();

    private Fragment fragmentLeft;//自选页的fragment
    private Fragment fragmentRight;//市场页的fragment


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_optional;
    }

    @Override
    protected void initBinding(ViewDataBinding binding1) {
        binding=(FragmentNewOptionalBinding)binding1;
        binding.rg.setOnCheckedChangeListener(this);
        // Both carriers are created on every initBinding, but neither is added until showFragment
        // first picks it.
        fragmentLeft=new NewOptionalCarrierFragment();
        fragmentRight=new NewOptionalCarrierFragment();

        binding.ivKf.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);

        bundleLeft.putString(TYPE,"0");//自选
        bundleRight.putString(TYPE,"1");//市场

        // The listener is set on rg before setChecked runs, so checking a button here already
        // triggers onCheckedChanged and shows the first page. Any value other than "0", including
        // null, selects the market layout without the mine icon.
        String type=getArguments().getString(TYPE);
        if(TextUtils.equals(type, "0")){
            binding.tvTitle.setText("自选");
            binding.ivMine.setOnClickListener(this);
            binding.ivMine.setVisibility(View.VISIBLE);
            binding.rbLeft.setChecked(true);
        }else {
            binding.tvTitle.setText("市场");
            binding.ivMine.setVisibility(View.GONE);
            binding.rbRight.setChecked(true);
        }
    }

    /**
     * Any checked id other than rbLeft shows the right carrier. Exceptions thrown while switching
     * are printed and swallowed, so a failed switch leaves the previous page shown.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            switch (checkedId){
                case R.id.rbLeft://自选
                    showFragment(fragmentLeft,bundleLeft);
                    break;
                default://市场
                    showFragment(fragmentRight,bundleRight);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ivMine only has a click listener in the "0" layout, so its case is reached only there.
     */
    @Override
    protected void handleClick(View view) {
        switch (view.getId()){
            case R.id.ivKf://客服
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(),getContext());
                break;
            case R.id.ivSearch://搜索
                ActivityUtils.startActivity(SearchStockActivity.class);
                break;
            case R.id.ivMine://跳转到个人中心
                ActivityUtils.startActivity(SlclMineActivity.class);
                break;
        }
    }


    /**
     * Returns at once when the requested fragment is already current. Otherwise it hides the
     * current one and sets the new page's arguments. It then adds the page on its first use or
     * just shows it later. commitAllowingStateLoss lets the switch go through even after the state
     * has been saved.
     */
    private void showFragment(Fragment fragment1,Bundle bundle) {
        if (currentFragment != fragment1) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if(currentFragment!=null)
                ft.hide(currentFragment);
            currentFragment = fragment1;
            fragment1.setArguments(bundle);

            if (!fragment1.isAdded()) {
                ft.add(R.id.fl,fragment1).show(fragment1)
                        .commitAllowingStateLoss();
            } else {
                ft.show(fragment1).commitAllowingStateLoss();
            }
        }
    }

}
