/*
 * Shows the user's bank cards in a bottom dialog, marks the chosen one and reports a tapped card
 * back to the host through a View.OnClickListener. Call setCardList before the dialog's view is
 * bound, because bindView gives cardList to the adapter only once. After that,
 * setChooseBankCardBean sets each card's isChecked flag. Every click dismisses the dialog first. A
 * tapped card reaches the host as the tag of the clicked view, while the add-card and limit-note
 * buttons open other screens.
 */
package cn.dratator.gtb.android.mine.recharge;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.DialogChooseCardBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class RechargeChooseCardDialog extends BaseFragmentDialog implements View.OnClickListener, CommonBindingRecycleAdapter.OnItemClickListener {

    /**
     * The same list objects are modified in place by both setters, so the caller's beans get their
     * dialogBankName and isChecked values.
     */
    private List<BankCardAndALipayHttpBean.CardsBean> cardList;
    private CommonBindingRecycleAdapter<BankCardAndALipayHttpBean.CardsBean> adapter;
    private View.OnClickListener clickListener;
    /**
     * This is stored for reference only; the checked state lives on the beans themselves.
     */
    private BankCardAndALipayHttpBean.CardsBean cardBean;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCardList(List<BankCardAndALipayHttpBean.CardsBean> cardList) {
        this.cardList = cardList;
        // Builds the display label for each card. For example, a bank name B and card number
        // 1234567812345678 give "B(5678)". Every card must have a non-null card number at least
        // four characters long.
        for (BankCardAndALipayHttpBean.CardsBean b : cardList) {
            b.dialogBankName = b.getBankName() + "(" + b.getCardNo().substring(b.getCardNo().length() - 4) + ")";
        }
    }

    public void setChooseBankCardBean(BankCardAndALipayHttpBean.CardsBean chooseBankCardBean) {
        this.cardBean = chooseBankCardBean;
        // Nothing is marked if setCardList has not been called yet, so call setCardList first.
        if (cardList != null) {
            for (BankCardAndALipayHttpBean.CardsBean b : cardList) {
                // The argument must be non-null because getId is called on it. Exactly the card
                // with the same id is checked and all others are cleared.
                if (TextUtils.equals(b.getId(), chooseBankCardBean.getId())) {
                    b.isChecked.set(true);
                } else {
                    b.isChecked.set(false);
                }
            }
        }
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        // Sets the base class gravity field here so the dialog sits at the bottom of the screen.
        gravity = Gravity.BOTTOM;
        DialogChooseCardBinding mBinding = (DialogChooseCardBinding) binding;
        //取消
        mBinding.tvCancel.setOnClickListener(this);
        //添加银行卡
        mBinding.tvAddBank.setOnClickListener(this);
        //银行卡列表
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // 3 is the binding variable id of the item layout
        adapter = new CommonBindingRecycleAdapter<>(getContext(), R.layout.adapter_dialog_withdrawal_choose, 3);
        // The adapter gets cardList as it is at binding time, so a later setCardList call does not
        // refresh the shown rows.
        adapter.addList(cardList);
        mBinding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //限额说明
        mBinding.textviewXHCX.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any case runs, so cancel needs no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.tvAddBank:
                ActivityUtils.startActivity(NewAddBankCardOneActivity.class);
                break;
            case R.id.textviewXHCX:
                // If starting the web screen fails, the stack trace is printed and the dialog
                // stays dismissed.
                try {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("URL", Urls.RECHARGE_URL);
                    intent.putExtra("TITLE", "限额说明");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        dismiss();
        // The bean is read from the adapter's data source, which is the list passed in at binding
        // time.
        BankCardAndALipayHttpBean.CardsBean b = adapter.getDataSource().get(position);
        // Without a listener, tapping a card only closes the dialog.
        if (clickListener != null) {
            // The receiver must read the chosen card from v.getTag().
            v.setTag(b);
            clickListener.onClick(v);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_card;
    }
}
