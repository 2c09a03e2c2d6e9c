/*
 * Shows the trade record screen: a title bar, a switch whose on or off state is saved in shared
 * preferences under the class tag, and one TradeRecordFragment in the container. initBinding wires
 * the clicks, restores the saved switch state into the binding and attaches the fragment.
 * handleClick flips both the saved and the bound state, then asks the fragment to refresh.
 */
package cn.dratator.gtb.android.trade.traderecord;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityTradeRecordBinding;

import com.blankj.utilcode.util.SPUtils;

public class TradeRecordActivity extends MVPBaseActivity {

    public static final String TAG = "TradeRecordActivity";
    private ActivityTradeRecordBinding binding;
    private TradeRecordFragment fragment;

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityTradeRecordBinding) dataBinding;

        binding.menuBack.setOnClickListener(this);
        binding.menuHead.setText("交易记录");

        binding.tvSwitch.setOnClickListener(this);
        // Gives false the first time, when nothing has been stored under TAG yet.
        boolean isOpen = SPUtils.getInstance().getBoolean(TAG,false);
        binding.setIsOpen(isOpen);

        // Reuses the fragment restored by the fragment manager after recreation, otherwise
        // adds a new instance.
        fragment = (TradeRecordFragment) getSupportFragmentManager().findFragmentById(R.id.fl);
        if (fragment == null) {
            fragment = new TradeRecordFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl, fragment).commit();
        }
    }

    @Override
    protected void handleClick(View clickView) {
        super.handleClick(clickView);
        switch (clickView.getId()){
            case R.id.tvSwitch:
                // Both lines negate the old getIsOpen(), so the saved and shown values stay equal;
                // writing the binding first would make the saved value the old state again.
                SPUtils.getInstance().put(TAG,!binding.getIsOpen());
                binding.setIsOpen(!binding.getIsOpen());
                fragment.autoRefresh();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_record;
    }
}
