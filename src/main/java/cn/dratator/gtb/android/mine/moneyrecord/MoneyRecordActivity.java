/*
 * Shows the money-record screen as a pager with two tabs, recharge and withdrawal, each a
 * MoneyRecordFragment told its record type through a Bundle argument. initBinding wires the header
 * buttons and rule link to handleClick, fills the parallel titles and fragments lists in the same
 * order, and attaches them to the pager and tab strip. An optional TYPE extra of "1" selects the
 * second tab on open.
 */
package cn.dratator.gtb.android.mine.moneyrecord;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonViewPagerAdapter;
import cn.dratator.gtb.android.databinding.ActivityMoneyRecordBinding;
import cn.dratator.gtb.android.dialog.RuleExplainDialog;
import cn.dratator.gtb.android.im.ImManager;

import com.netease.nim.uikit.util.JjhUser;

import java.util.ArrayList;
import java.util.List;

public class MoneyRecordActivity extends MVPBaseActivity<MoneyRecordPresenter> implements MoneyRecordContract.View
{
    /**
     * Key used both for the launching intent's extra and for each fragment's argument Bundle.
     */
    public static final String TYPE = "TYPE";
    private ActivityMoneyRecordBinding binding;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    protected void initBinding(ViewDataBinding binding_)
    {
        binding = (ActivityMoneyRecordBinding) binding_;
        // Read before the tabs exist; only "1" has an effect, a missing or other value leaves the
        // first tab selected.
        String stringExtra = getIntent().getStringExtra(TYPE);
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuHead.setText("资金记录");
        binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        binding.head.menuRightIv.setVisibility(View.VISIBLE);
        binding.head.menuRightIv.setOnClickListener(this);
        binding.tvRule.setOnClickListener(this);
        // Titles and fragments are matched by index, so the order of these adds must match the
        // fragment adds below.
        titles.add("充值");
        titles.add("提现");
        // "1" and "2" are MoneyRecordFragment's recharge and withdrawal type codes.
        fragments.add(getFragment("1"));
        fragments.add(getFragment("2"));
        binding.vp.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(),fragments,titles));
        binding.stl.setViewPager(binding.vp);
        if(TextUtils.equals(stringExtra,"1"))
        {
            // The tab switch is posted rather than called directly, so it runs after initBinding
            // has returned; index 1 is the withdrawal tab.
            MyApplication.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    binding.stl.setCurrentTab(1);
                }
            });
        }
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_money_record;
    }
    @Override
    protected void handleClick(View v)
    {
        super.handleClick(v);
        switch (v.getId())
        {
            // Header right icon: requests an IM account for the current user's passport id.
            case R.id.menu_right_iv:
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(),getContext());
                break;
            case R.id.tvRule:
                // A fresh dialog is created on each tap of the rule text.
                RuleExplainDialog explainDialog = new RuleExplainDialog();
                explainDialog.show(getSupportFragmentManager(),"");
                break;
        }
    }
    /**
     * Builds one page: the type code travels in the argument Bundle and is read back in the
     * fragment's createAdapter.
     */
    private Fragment getFragment(String type)
    {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE,type);
        MoneyRecordFragment fragment = new MoneyRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
