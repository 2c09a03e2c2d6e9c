/*
 * Lets the user pick the withdrawal account, bank card or Alipay, and reports the choice back to
 * WithdrawalActivity through an event. On every onStart it asks the presenter for the user's bound
 * accounts. setBankAndAliList then sets the isHaveZFB and isHaveYL flags, the row labels, the
 * preselected checkbox and which rows are visible. Taps on a row read those flags: a bound account
 * posts the event and closes this screen, and an unbound one opens the matching bind screen.
 */
package cn.dratator.gtb.android.mine.choosewithdrawalcard;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityChooseWithdrawalCardBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.mine.bindzfb.BindZFBActivity;
import cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.uikit.util.JjhUser;

import java.util.List;

public class ChooseWithdrawalCardActivity extends MVPBaseActivity<ChooseWithdrawalCardPresenter> implements ChooseWithdrawalCardContract.View {
    private ActivityChooseWithdrawalCardBinding binding;
    /**
     * Intent extra key; its value "0" or "1" chooses which checkbox is preselected once the list
     * arrives.
     */
    public static final String TYPE = "TYPE";
    private String type;
    /**
     * Both flags stay false until setBankAndAliList runs, so a tap before the response opens the
     * bind screen.
     */
    private boolean isHaveZFB = false;
    private boolean isHaveYL = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_withdrawal_card;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        this.type = getIntent().getStringExtra(TYPE);
        binding = (ActivityChooseWithdrawalCardBinding) dataBinding;
        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuHead.setText("选择提现账户");
        binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        binding.head.menuRightIv.setOnClickListener(this);
        // The checkboxes only show state; taps go to the enclosing rows.
        binding.cbYL.setClickable(false);
        binding.cbZFB.setClickable(false);
        binding.llYL.setOnClickListener(this);
        binding.llZFB.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than initBinding reloads the list when the user comes back
        // from a bind screen, so a newly added account shows up.
        mPresenter.getBankAndAliList();
    }

    @Override
    protected void handleMessage3(MessageEvent messageEvent) {
        super.handleMessage3(messageEvent);
        if (TextUtils.equals(messageEvent.tag, ChooseWithdrawalCardActivity.class.getSimpleName())) {
            finish();
        }
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.llYL:
                if (isHaveYL) {
                    // Only the tag string tells WithdrawalActivity which account was chosen; this
                    // screen then closes.
                    EventUtils.commonEvent(WithdrawalActivity.class.getSimpleName(), "WithdrawalActivity_TAG_USE_YL", false);
                    finish();
                } else {
                    ActivityUtils.startActivity(NewAddBankCardOneActivity.class);
                }
                break;
            case R.id.llZFB:
                if (isHaveZFB) {
                    EventUtils.commonEvent(WithdrawalActivity.class.getSimpleName(), "WithdrawalActivity_TAG_USE_ZFB", false);
                    finish();
                } else {
                    ActivityUtils.startActivity(BindZFBActivity.class);
                }
                break;
            case R.id.menu_right_iv:
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
        }
    }

    @Override
    public void setBankAndAliList(BankCardAndALipayHttpBean bankAndAliList) {
        BankCardAndALipayHttpBean.AccessStateInfoBean accessStateInfoBean = bankAndAliList.getAccessStateInfo();
        BankCardAndALipayHttpBean.AlipayInfoBean alipayInfoBean = bankAndAliList.getAlipayInfo();
        if (alipayInfoBean != null) {
            isHaveZFB = true;
            binding.tvZFBInfo.setText("(" + alipayInfoBean.getAlipayAccount() + ")");
        } else {
            isHaveZFB = false;
            binding.tvZFBInfo.setText("(尚未绑定)");
        }
        List<BankCardAndALipayHttpBean.CardsBean> cardsBeans = bankAndAliList.getCards();
        if (cardsBeans != null && cardsBeans.size() > 0) {
            isHaveYL = true;
            for (BankCardAndALipayHttpBean.CardsBean cardsBean : cardsBeans) {
                // Only a card whose checkedstate is "1" is shown. If several match, the last one
                // wins, and if none match, the label keeps its earlier text.
                if (TextUtils.equals(cardsBean.getCheckedstate(), "1")) {
                    // Keeps the last four characters, so a card number "6222021234567890" shows as
                    // "(尾号7890)".
                    binding.tvYLInfo.setText("(尾号" + cardsBean.getCardNo().substring(cardsBean.getCardNo().length() - 4) + ")");
                }
            }
        } else {
            isHaveYL = false;
            binding.tvYLInfo.setText("(尚未绑定)");
        }
        // The checkboxes are only ever checked here, never cleared, and type "0" is tried before
        // "1".
        if (isHaveZFB && TextUtils.equals(type, "0")) {
            binding.cbZFB.setChecked(true);
        } else if (isHaveYL && TextUtils.equals(type, "1")) {
            binding.cbYL.setChecked(true);
        }
        // Each row is shown only when its access state is "1"; any other value hides it, whether
        // or not the account is bound.
        if (!TextUtils.equals(accessStateInfoBean.getAlipayState(), "1")) {
            binding.llZFB.setVisibility(View.GONE);
        } else {
            binding.llZFB.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.equals(accessStateInfoBean.getCardsState(), "1")) {
            binding.llYL.setVisibility(View.GONE);
        } else {
            binding.llYL.setVisibility(View.VISIBLE);
        }
    }
}
