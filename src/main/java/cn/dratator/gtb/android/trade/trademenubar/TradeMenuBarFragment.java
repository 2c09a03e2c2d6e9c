/*
 * Shows a trade menu with four entries and sends each tap to a screen. initBinding makes the
 * fragment the click listener of every entry, so taps arrive in handleClick. handleClick logs an
 * analytics event and then opens the target only when UserManager.isLoginAndJump() returns true.
 * The presenter adds no behaviour, so all logic of this menu lives here.
 */
package cn.dratator.gtb.android.trade.trademenubar;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentTradeMenuBarBinding;
import cn.dratator.gtb.android.mine.moneyrecord.MoneyRecordActivity;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ActivityUtils;

public class TradeMenuBarFragment extends MVPBaseFragment<TradeMenuBarPresenter> implements TradeMenuBarContract.View {

    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        // The cast depends on getLayoutId returning fragment_trade_menu_bar, whose generated
        // binding class is FragmentTradeMenuBarBinding; pointing at another layout would make this
        // throw ClassCastException.
        FragmentTradeMenuBarBinding binding = (FragmentTradeMenuBarBinding) viewDataBinding;
        binding.tvTradeRecord.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        binding.tvWithdrawal.setOnClickListener(this);
        binding.tvMoneyRecord.setOnClickListener(this);
        // Hands the AppUtils.isHNCL() result to the layout binding; it is read once here, when the
        // binding is set up, not on every click.
        binding.setIsHncl(AppUtils.isHNCL());
    }

    @Override
    protected void handleClick(View v) {
        // Ids not listed here fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.tvBuy:
                // The event is logged before the login check, so taps are counted even when the
                // user is not logged in and no screen opens.
                BaiduUtils.onEvent("Trade-buy", "交易-买入");
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(TradeBuyActivity.class);
                }
                break;
            case R.id.tvTradeRecord:
                BaiduUtils.onEvent("Trade-Traderecords", "交易-交易记录");
                if (UserManager.isLoginAndJump()) {
                    ActivityJumpUtils.toTradeRecordFragment(getContext());
                }
                break;
            case R.id.tvWithdrawal:
                BaiduUtils.onEvent("Trade-withdrawal", "交易-提现");
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(WithdrawalActivity.class);
                }
                break;
            case R.id.tvMoneyRecord:
                BaiduUtils.onEvent("Trade-capitalrecords", "交易-资金记录");
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(MoneyRecordActivity.class);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade_menu_bar;
    }
}
