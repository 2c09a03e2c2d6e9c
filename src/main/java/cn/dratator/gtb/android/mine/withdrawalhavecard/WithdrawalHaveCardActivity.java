/*
 * Withdrawal screen for a user who already has a card. The data-bound layout receives this
 * activity through setActivity and supplies the canCommit flag. Clicks reach handleClick: the
 * fill-all link copies the available balance into the amount field, and commit, when it is
 * allowed, opens WithdrawalSuccessDialog. The presenter can push a new balance through
 * setAvailableMoney.
 */
package cn.dratator.gtb.android.mine.withdrawalhavecard;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityWithdrawalHaveCardBinding;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalSuccessDialog;

public class WithdrawalHaveCardActivity extends
        MVPBaseActivity<WithdrawalHaveCardPresenter>
        implements WithdrawalHaveCardContract.View {

    private ActivityWithdrawalHaveCardBinding binding;
    /**
     * The fill-all link reads this value, and it stays "10000" until setAvailableMoney replaces
     * it.
     */
    private String availableMoney = "10000";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_have_card;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityWithdrawalHaveCardBinding) binding;
        this.binding.head.menuBack.setOnClickListener(this);
        this.binding.head.menuHead.setText("提现");
        this.binding.setActivity(this);
    }

    @Override
    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
        binding.tvAvailableMoney.setText(availableMoney);
    }

    @Override
    protected void handleClick(View v) {
        // The base class handles the click first, and only then are the ids below checked.
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.tvGetAllMoney:
                binding.etMoney.setText(availableMoney);
                break;
            case R.id.tvCommit:
                // When canCommit is false, the click does nothing.
                if (binding.getCanCommit()) {
                    WithdrawalSuccessDialog dialog = new WithdrawalSuccessDialog();
                    Bundle b = new Bundle();
                    dialog.setArguments(b);
                    dialog.show(getSupportFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Public method with an empty body, reachable from the layout through the activity variable.
     */
    public void afterTextChanged() {
    }
}
