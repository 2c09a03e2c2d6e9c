/*
 * Shows the user's bound bank cards in a list and their bound Alipay account, each with its own
 * empty-state panel, and reloads both from the presenter on every onStart and whenever a
 * MessageEvent tagged with this class's simple name arrives. initBinding wires the header, the
 * click targets and the RecyclerView adapter. The presenter answers through setBankAndAliList,
 * which switches the card and Alipay sections and stores alipayInfo. Clicks open the add-card,
 * bind-Alipay and SMS-check unbind screens, and a card row opens its detail screen with the card
 * serialized under "BEAN". alipayInfo is shared between setBankAndAliList and the unbind click,
 * which reads it.
 */
package cn.dratator.gtb.android.mine.bankcard;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.databinding.ActivityBankCardBinding;
import cn.dratator.gtb.android.mine.bankcardinfo.BankCardInfoActivity;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.mine.bindzfb.BindZFBActivity;
import cn.dratator.gtb.android.mine.commonchecksmscode.CommonCheckSmsCodeActivity;
import cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity;
import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 银行卡管理
 *
 */
public class BankCardActivity extends MVPBaseActivity<BankCardPresenter> implements CommonBindingRecycleAdapter.OnItemClickListener, BankCardContract.View {
    private ActivityBankCardBinding cardBinding;
    private CommonBindingRecycleAdapter<BankCardAndALipayHttpBean.CardsBean> adapter;
    /**
     * Alipay info from the latest response, null when none is bound; the unbind click takes its id
     * from here.
     */
    private BankCardAndALipayHttpBean.AlipayInfoBean alipayInfo;

    /**
     * Reloading on every onStart means that coming back from any screen opened here shows fresh
     * card and Alipay data.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //请求接口数据
        mPresenter.getBankAndAliList();
    }

    @Override
    protected void initBinding(ViewDataBinding viewBinding) {
        // The cast holds only while getLayoutId returns activity_bank_card.
        cardBinding = (ActivityBankCardBinding) viewBinding;
        //头部
        cardBinding.head.menuBack.setOnClickListener(this);
        cardBinding.head.menuHead.setText("支付管理");
        cardBinding.head.menuRight.setText("添加");
        cardBinding.head.menuRight.setTextColor(MyApplication.getContext().getRColor(R.color.color_3483eb));
        cardBinding.head.menuRight.setOnClickListener(this);
        //点击事件
        cardBinding.flNoBankCard.setOnClickListener(this);
        cardBinding.flNoAliPay.setOnClickListener(this);
        cardBinding.tvUnbind.setOnClickListener(this);
        //RecycleView
        adapter = new CommonBindingRecycleAdapter<>(BankCardActivity.this, R.layout.adapter_bank_card, 3);
        adapter.setOnItemClickListener(this);
        cardBinding.rv.setLayoutManager(new LinearLayoutManager(BankCardActivity.this));
        cardBinding.rv.setAdapter(adapter);
    }

    /**
     * The card list and the empty-card panel are shown in turn, never together; llInfo follows the
     * list. The two Alipay helpers below work the same way.
     */
    private void haveBankCard() {
        cardBinding.llInfo.setVisibility(View.VISIBLE);
        cardBinding.rv.setVisibility(View.VISIBLE);
        cardBinding.flNoBankCard.setVisibility(View.GONE);
    }

    private void noHaveBankCard() {
        cardBinding.llInfo.setVisibility(View.GONE);
        cardBinding.rv.setVisibility(View.GONE);
        cardBinding.flNoBankCard.setVisibility(View.VISIBLE);
    }

    private void haveAlipay() {
        cardBinding.flAliPay.setVisibility(View.VISIBLE);
        cardBinding.flNoAliPay.setVisibility(View.GONE);
    }

    private void noHaveAlipay() {
        cardBinding.flAliPay.setVisibility(View.GONE);
        cardBinding.flNoAliPay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleMessage3(MessageEvent event) {
        super.handleMessage3(event);
        // Only events whose tag equals "BankCardActivity" trigger a reload, and the reload is
        // skipped while no presenter is set.
        if (TextUtils.equals(event.tag, BankCardActivity.class.getSimpleName())) {
            if (mPresenter != null) {
                mPresenter.getBankAndAliList();
            }
        }
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            // flNoBankCard falls through to menu_right, so both start the add-card flow and log
            // the same analytics event.
            case R.id.flNoBankCard://没有绑定银行卡
            case R.id.menu_right:
                BaiduUtils.onEvent("Addbankcard_add", "添加银行卡_添加按钮");
                ActivityUtils.startActivity(NewAddBankCardOneActivity.class);
                break;
            case R.id.flNoAliPay://没有绑定支付宝
                ActivityUtils.startActivity(BindZFBActivity.class);
                break;
            case R.id.tvUnbind://解绑支付宝
                // The SMS check screen gets a one-element id list and the type "5". The id comes
                // from alipayInfo, which setBankAndAliList filled from the last response.
                ArrayList<String> ids = new ArrayList<>();
                ids.add(alipayInfo.getId());
                Bundle bundle = CommonCheckSmsCodeActivity.getBundle("5", ids);
                ActivityUtils.startActivity(bundle, CommonCheckSmsCodeActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        BaiduUtils.onEvent("BankCard_Details", "银行卡_详情");
        //银行卡详情
        BankCardAndALipayHttpBean.CardsBean bean = adapter.getDataSource().get(position);
        Bundle bundle = new Bundle();
        // The key "BEAN" must match the getSerializableExtra call in BankCardInfoActivity.
        bundle.putSerializable("BEAN", bean);
        ActivityUtils.startActivity(bundle, BankCardInfoActivity.class);
    }

    @Override
    public void setBankAndAliList(BankCardAndALipayHttpBean bean) {
        //银行卡数据
        List<BankCardAndALipayHttpBean.CardsBean> cards = bean.getCards();

        // A null list and an empty list both count as having no cards. Both branches hide the
        // header "添加" button, so once a response arrives, flNoBankCard is the only add entry left
        // and it shows only when there are no cards.
        if (cards != null && cards.size() > 0) {
            haveBankCard();
            cardBinding.head.menuRight.setVisibility(View.GONE);
            cardBinding.rv.setVisibility(View.VISIBLE);
            cardBinding.flNoBankCard.setVisibility(View.GONE);
            // The list is cleared before adding, so a reload replaces the rows rather than
            // appending to them. For example, two cards loaded twice still show two rows, not
            // four.
            adapter.clear();
            adapter.addList(cards);
            adapter.notifyDataSetChanged();
        } else {
            noHaveBankCard();
            cardBinding.head.menuRight.setVisibility(View.GONE);
            cardBinding.rv.setVisibility(View.GONE);
            cardBinding.flNoBankCard.setVisibility(View.VISIBLE);
        }

        //支付宝数据
        alipayInfo = bean.getAlipayInfo();
        if (alipayInfo != null) {
            haveAlipay();
            cardBinding.tvAlipayName.setText(alipayInfo.getAlipayAccount());
        } else {
            noHaveAlipay();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }
}
