/*
 * Builds a two-tab coupon screen. initBinding fills the parallel titles and fragments lists, hands
 * them to a CommonViewPagerAdapter on the ViewPager, and links the tab strip to that pager so
 * swipes and tab taps stay in step. Each tab is a VoucherFragment, and a "0" or "1" argument tells
 * it which coupons to list. Tab selections and the rule link are reported through
 * BaiduUtils.onEvent, and the rule link opens Constants.Url.URL_VOUCHER_RULE in a web page.
 */
package cn.dratator.gtb.android.mine.voucher;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.ActivityMoneyRecordBinding;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class VoucherActivity extends MVPBaseActivity implements OnTabSelectListener {

    private ActivityMoneyRecordBinding binding;
    /**
     * titles and fragments are parallel lists: index i of each describes the same page, so they
     * must be filled in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_record;
    }

    @Override
    protected void initBinding(ViewDataBinding databinding) {
        binding = (ActivityMoneyRecordBinding) databinding;
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuHead.setText("我的券");
        binding.tvRule.setVisibility(View.VISIBLE);
        binding.tvRule.setOnClickListener(this);

        titles.add("代金券");
        titles.add("已失效");

        // "0" and "1" equal VoucherFragment.TYPE_AVAILABLE and TYPE_NOT_AVAILABLE, so the first
        // tab lists usable coupons and the second lists expired ones.
        fragments.add(getFragment("0"));
        fragments.add(getFragment("1"));

        binding.vp.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments, titles));

        // Linked after setAdapter so the strip can take its tabs from the adapter's pages.
        binding.stl.setViewPager(binding.vp);
        binding.stl.setOnTabSelectListener(this);
    }

    /**
     * Puts the type into the fragment's arguments under VoucherFragment.TYPE; the fragment reads
     * it back in createAdapter.
     */
    private Fragment getFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(VoucherFragment.TYPE, type);

        VoucherFragment loginRecordFragment = new VoucherFragment();
        loginRecordFragment.setArguments(bundle);

        return loginRecordFragment;
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        // Every click goes through super.handleClick first; only the rule text gets extra handling
        // here.
        if (v.getId() == R.id.tvRule) {
            BaiduUtils.onEvent("Mycoupon_rule", "我的券_规则说明");

            ActivityJumpUtils.toWebViewActivity("规则说明", Constants.Url.URL_VOUCHER_RULE);
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Position 0 is the coupon tab, and any other position counts as the expired tab.
        if (position == 0) {
            BaiduUtils.onEvent("Mycoupon_vouchers", "我的券_代金券");
        } else {
            BaiduUtils.onEvent("Mycoupon_hasexpired", "我的券_已失效");
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
