/*
 * Hosts two child news lists in the R.id.fl container, important news and news flash, and switches
 * between them when an event tagged with this class's simple name arrives. Both children are
 * created once in initBinding, and important news is shown first. showFragment hides the visible
 * child and shows the target. It adds the target to the child fragment manager only on its first
 * display, so each list keeps its loaded data across switches.
 */
package cn.dratator.gtb.android.home.homenewmodule;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentHomeNewModuleBinding;
import cn.dratator.gtb.android.home.homeimportantnews.HomeImportantNewsFragment;
import cn.dratator.gtb.android.home.homenewsflash.HomeNewsFlashFragment;

/**
 * 首页重要消息的统一片段
 */
public class HomeNewModuleFragment extends MVPBaseFragment {

    /**
     * Created with ID "0" and TYPE "0" arguments. The flash fragment gets no arguments.
     */
    private Fragment fragmentNew;
    private Fragment fragmentFlash;
    //显示的当前fragment
    private Fragment currentFragment;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        final FragmentHomeNewModuleBinding bind = (FragmentHomeNewModuleBinding) binding;

        Bundle bundle = new Bundle();
        bundle.putString("ID", "0");
        bundle.putString("TYPE", "0");
        fragmentNew = new HomeImportantNewsFragment();
        fragmentNew.setArguments(bundle);
        fragmentFlash = new HomeNewsFlashFragment();
        showFragment(fragmentNew);

    }

    @Override
    protected void handleMessage2(MessageEvent event) {
        super.handleMessage2(event);
        if (TextUtils.equals(event.tag, HomeNewModuleFragment.class.getSimpleName())) {//点击头部切换新闻页面信号
            // The event's first object must be an Integer. Position 2 selects the flash list, and
            // any other value, such as 0 or 1, selects important news.
            int position = (int) event.objects.get(0);
            if (position == 2) {//切换到快讯
                showFragment(fragmentFlash);
            } else {
                showFragment(fragmentNew);
            }
        }
    }

    private void showFragment(Fragment fragment) {
        // Asking for the child already on screen builds no transaction at all.
        if (currentFragment != fragment) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            currentFragment = fragment;
            // The isAdded check prevents adding the same fragment to the container twice, which
            // FragmentManager would reject.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.fl, fragment).show(fragment).commit();
            } else {
                fragmentTransaction.show(fragment).commit();
            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new_module;
    }
}
