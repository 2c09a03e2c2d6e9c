/*
 * Wires the customer-service and newbie-school entries of the top menu strip to this fragment and
 * handles their taps by view id. The service entry asks ImManager for an IM account id for the
 * current passport id. The school entry logs an analytics event and opens the introduction page in
 * a web view.
 */
package cn.dratator.gtb.android.home.homemenubar;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.FragmentHnclHomeBannerBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.netease.nim.uikit.util.JjhUser;

/**
 * 顶部菜单条片段
 */
public class HNCLHomeMenuFragment extends MVPBaseFragment {

    @Override
    protected void initBinding(ViewDataBinding binding) {
        // The cast only works while getLayoutId returns fragment_hncl_home_banner, whose generated
        // binding exposes llKf and llXt.
        FragmentHnclHomeBannerBinding bind = (FragmentHnclHomeBannerBinding) binding;
        bind.llKf.setOnClickListener(this);//客服中心
        bind.llXt.setOnClickListener(this);//新手学堂

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the id switch runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.llKf:
                //根据传入用户id拿到云信id
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.llXt:
                BaiduUtils.onEvent("Home-newbieschool", "首页-新手学堂");
                ActivityJumpUtils.toWebViewActivity("新手学堂", Urls.INTRODUCTION_URL);
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hncl_home_banner;
    }
}
