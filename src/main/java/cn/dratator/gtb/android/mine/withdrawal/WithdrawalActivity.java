/*
 * Withdrawal screen. The user picks a source, type 1 for the cash amount or type 2 for the voucher
 * amount (vouAmount), enters an amount or is given one, and sends it to an account through
 * mPresenter.commitWithdrawal. Each onStart asks the presenter for the user's bank cards and
 * alipayInfo; setBankAndAliList stores them and setBankCard chooses which destination is shown.
 * The binding holds the entered money and the canCommit flag, which afterTextChanged recomputes.
 * The type field is shared by setUI, setCheck, afterTextChanged and the commit check, and
 * MessageEvents refresh balances or pin the destination kind.
 */
package cn.dratator.gtb.android.mine.withdrawal;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityWithdrawalBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.mine.choosewithdrawalcard.ChooseWithdrawalCardActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.DoubleUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;

import java.util.List;

/**
 * 提现
 */
public class WithdrawalActivity extends MVPBaseActivity<WithdrawalPresenter> implements WithdrawalContract.View {

    public static final String TYPE = "TYPE";
    private ActivityWithdrawalBinding binding;

    /**
     * These values arrive in MessageEvent.flag; handleMessage3 turns them into isUseZFB/isUseYL,
     * which setBankCard and the card chooser rank above what the server reported.
     */
    public static final String FLAG_USE_ZFB = "WithdrawalActivity_TAG_USE_ZFB";
    public static final String FLAG_USE_YL = "WithdrawalActivity_TAG_USE_YL";

    private BankCardAndALipayHttpBean.CardsBean cardBean;
    private BankCardAndALipayHttpBean.AlipayInfoBean alipayInfo;
    private BankCardAndALipayHttpBean.AccessStateInfoBean accessStateInfo;
    private List<BankCardAndALipayHttpBean.CardsBean> cardsList;
    /**
     * Starts at "10000" until setAvailableMoney replaces it; the tvGetAllMoney click copies it
     * into the input.
     */
    private String availableMoney = "10000";
    /**
     * 1 means cash balance and 2 means voucher amount; it is replaced by the TYPE intent extra
     * shortly after initBinding.
     */
    private int type = 1;

    private boolean isUseZFB = false;
    private boolean isUseYL = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back from ChooseWithdrawalCardActivity reloads the card
        // and alipayInfo lists.
        mPresenter.getBankAndAliList();
    }

    @Override
    protected void initBinding(ViewDataBinding databinding) {
        binding = (ActivityWithdrawalBinding) databinding;

        binding.head.menuBack.setOnClickListener(this);
        binding.head.menuHead.setText("提现");
        binding.tvCommit.setOnClickListener(this);;
        binding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        binding.head.menuRightIv.setOnClickListener(this);
        binding.head.menuRightIv.setVisibility(View.VISIBLE);
        binding.llChangeCard.setOnClickListener(this);

        // Shows the raw amount string; the parsing below is wrapped in try, so if either value is
        // not numeric the three summary fields stay unset and setup carries on.
        binding.tvAvailableMoney.setText(UserManager.getUserBean().moneyBean.getAmount());

        try {
            double amount = Double.parseDouble(UserManager.getUserBean().moneyBean.getAmount());
            double vouAmount = Double.parseDouble(UserManager.getUserBean().moneyBean.getVouAmount());
            // Total is amount plus vouAmount to two decimals, e.g. 12.5 and 3.25 sum to 15.75
            // before formatting.
            binding.textviewTotal.setText(DoubleUtil.format(amount + vouAmount, 2));
            binding.textviewMarket.setText(amount + "");
            binding.textviewTicket.setText(vouAmount + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.llChooseType.setOnClickListener(this);
        binding.layoutMarket.setOnClickListener(this);
        binding.layoutTicket.setOnClickListener(this);

        // Commit starts disabled; setActivity hands this activity to the layout's binding
        // expressions.
        binding.setCanCommit(false);
        binding.setActivity(this);

        try {
            // The TYPE extra, which defaults to 1, is read and applied 100 ms later on
            // MyApplication.handler rather than straight away.
            MyApplication.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    type = getIntent().getIntExtra(TYPE, 1);
                    setUI(type);
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * canCommit is false when the money text is empty, when neither cardBean nor alipayInfo is
     * set, when type is 2 and vouAmount parses to 0, or when parsing throws; otherwise true. The
     * amount's value is not checked here; the minimums are enforced when tvCommit is clicked.
     */
    public void afterTextChanged() {
        try {
            if (TextUtils.isEmpty(binding.getMoney())) {
                binding.setCanCommit(false);
            } else if (cardBean == null && alipayInfo == null) {
                binding.setCanCommit(false);
            } else {
                if (type == 2 && Double.valueOf(UserManager.getUserBean().moneyBean.getVouAmount()) == 0) {
                    binding.setCanCommit(false);
                } else {
                    binding.setCanCommit(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.setCanCommit(false);
        }

    }

    @Override
    protected void handleMessage3(MessageEvent messageEvent) {
        super.handleMessage3(messageEvent);
        try {
            // The tag check comes first, so an event carrying this tag is never read for the
            // destination flags.
            if (TextUtils.equals(messageEvent.tag, "EVENT_GET_USER_MONEY_SUCCESS")) {
                if (binding != null) {
                    binding.tvAvailableMoney.setText(UserManager.getUserBean().moneyBean.getAmount());
                    double amount = Double.parseDouble(UserManager.getUserBean().moneyBean.getAmount());
                    double vouAmount = Double.parseDouble(UserManager.getUserBean().moneyBean.getVouAmount());
                    binding.textviewTotal.setText(DoubleUtil.format(amount + vouAmount, 2));
                    binding.textviewMarket.setText(amount + "");
                    binding.textviewTicket.setText(vouAmount + "");
                }
            } else if (TextUtils.equals(messageEvent.flag, FLAG_USE_YL)) {
                // Only the flags change here; the shown destination follows the next time
                // setBankCard runs, such as after the onStart reload.
                isUseYL = true;
                isUseZFB = false;
            } else if (TextUtils.equals(messageEvent.flag, FLAG_USE_ZFB)) {
                isUseZFB = true;
                isUseYL = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.menu_right_iv: {
                // The header's right icon passes JjhUser.getPassPortId() and this context to
                // ImManager.requestYXID.
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            }
            case R.id.tvGetAllMoney: {
                binding.etMoney.setText(availableMoney);
                break;
            }

            case R.id.tvCommit: {
                BaiduUtils.onEvent("Cashwithdrawalbutton", "提现按钮");

                if (binding.getCanCommit()) {
                    // Cash rule: if the balance is under 100, the amount must equal the balance
                    // exactly (balance 80, entering 50 is refused); otherwise the amount must be
                    // at least 100 (99.9 is refused). Type 2 skips this because setUI fixes the
                    // input to vouAmount.
                    if (type == 1) {
                        if (Double.valueOf(UserManager.getUserBean().moneyBean.getAmount()) < 100) {
                            if (!Double.valueOf(binding.getMoney()).equals(Double.valueOf(UserManager.getUserBean().moneyBean.getAmount()))) {
                                ToastUtils.showShort("可提现金额小于100，需一次性全部提现");
                                return;
                            }
                        } else {
                            if (Double.valueOf(binding.getMoney()) < 100) {
                                ToastUtils.showShort("可提现金额大于100，单笔提现需超过100");
                                return;
                            }
                        }
                    }

                    // alipayInfo wins when set; otherwise the card's id is sent. Each id is paired
                    // with its own access code from accessStateInfo.
                    if (alipayInfo != null) {
                        mPresenter.commitWithdrawal(binding.getMoney(), type + "", alipayInfo.getId(), accessStateInfo.getAlipayAccessCode());
                    } else {
                        mPresenter.commitWithdrawal(binding.getMoney(), type + "", cardBean.getId(), accessStateInfo.getCardsAccessCode());
                    }

                }
                break;
            }
            case R.id.llChooseType: {
                //选择账户类型
                BaiduUtils.onEvent("Switchaccount", "切换账户");

                WithdrawalActivity.this.showDialog();
                break;
            }

            case R.id.llChangeCard: {
                BaiduUtils.onEvent("Switchbankcard", "切换银行卡");
                Bundle bundle = new Bundle();
                // Tells the chooser which kind to show: a pinned flag first, then whichever
                // account is set, "0" for alipay, "1" for a card, "-1" when there is neither.
                bundle.putString("TYPE",
                        isUseZFB ? "0" :
                                isUseYL ? "1" :
                                        alipayInfo != null ? "0" :
                                                cardBean != null ? "1" :
                                                        "-1"
                );

                ActivityUtils.startActivity(bundle, ChooseWithdrawalCardActivity.class);
                break;
            }

            case R.id.layoutMarket: {
                // setUI also calls setCheck, so the styling is applied twice; what matters is that
                // setUI resets the input for the chosen source.
                WithdrawalActivity.this.setCheck(1);
                WithdrawalActivity.this.setUI(1);
                break;
            }

            case R.id.layoutTicket: {
                WithdrawalActivity.this.setCheck(2);
                WithdrawalActivity.this.setUI(2);
                break;
            }

            case R.id.llMoney: {
                BaiduUtils.onEvent("SelectAccount_Available", "选择账户_可用资金");
                // llMoney and llVoucher belong to WithdrawalChooseDialog, which reaches this
                // method because showDialog registers this activity as its click listener.
                WithdrawalActivity.this.setUI(1);
                break;
            }
            case R.id.llVoucher: {
                BaiduUtils.onEvent("SelectAccount_Bond", "选择账户_券盈利");
                WithdrawalActivity.this.setUI(2);
                break;
            }
            default: {
                // Any other click is treated as a card pick: the tag is assigned to cardBean even
                // when null, which clears it, and only a non-null tag refreshes the destination
                // and the UI.
                cardBean = (BankCardAndALipayHttpBean.CardsBean) v.getTag();

                if (v.getTag() != null) {
                    WithdrawalActivity.this.setBankCard();
                    WithdrawalActivity.this.setUI(type);
                }
                break;
            }
        }
    }

    /**
     * Type 1 enables free input and clears it; any other type shows vouAmount, fills the input
     * with the whole amount, locks it, and recomputes canCommit. Only the type 2 branch calls
     * afterTextChanged itself.
     */
    private void setUI(int type) {
        this.type = type;

        if (type == 1) {
            binding.tvAvailableMoney.setText(UserManager.getUserBean().moneyBean.getAmount());
            binding.tvType.setText("可用资金");
            binding.etMoney.setEnabled(true);
            binding.etMoney.setText("");
            this.setCheck(this.type);
        } else {
            binding.tvAvailableMoney.setText(UserManager.getUserBean().moneyBean.getVouAmount());
            binding.tvType.setText("券提现");
            binding.etMoney.setText(UserManager.getUserBean().moneyBean.getVouAmount());
            binding.etMoney.setEnabled(false);

            try {
                if (Double.valueOf(UserManager.getUserBean().moneyBean.getVouAmount()) == 0) {
                    binding.setCanCommit(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.setCheck(this.type);
            this.afterTextChanged();
        }
    }

    private void showDialog() {
        WithdrawalChooseDialog dialog = new WithdrawalChooseDialog();
        dialog.setType(type);
        dialog.setClickListener(this);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setBankAndAliList(BankCardAndALipayHttpBean bean) {
        // cardBean becomes the last card whose checkedstate is "1", and only when cardsState is
        // "1"; if none matches, it keeps its previous value.
        this.accessStateInfo = bean.getAccessStateInfo();
        this.alipayInfo = bean.getAlipayInfo();
        this.cardsList = bean.getCards();

        if (cardsList != null && cardsList.size() > 0) {
            for (BankCardAndALipayHttpBean.CardsBean b : cardsList) {
                if (TextUtils.equals(b.getCheckedstate(), "1") && TextUtils.equals(accessStateInfo.getCardsState(), "1")) {
                    cardBean = b;
                }
            }
        }

        setBankCard();
    }

    @Override
    public void setAvailableMoney(String money) {
        availableMoney = money;
        binding.tvAvailableMoney.setText(availableMoney);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void commitWithdrawalSuccess() {
        WithdrawalSuccessDialog dialog = new WithdrawalSuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putString("MONEY", binding.getMoney());
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "");

        UserManager.downloadUserMoney();

        binding.etMoney.setText("");
    }

    public void setBankCard() {
        // Priority: a pinned card choice, then a pinned alipay choice, then alipay when
        // alipayState is "1" and present, then a card when cardsState is "1" and present;
        // otherwise the label is left unchanged.
        if (isUseYL) {
            userYL();
        } else if (isUseZFB) {
            userZFB();
        } else if (TextUtils.equals(accessStateInfo.getAlipayState(), "1") && alipayInfo != null) {
            userZFB();
        } else if (TextUtils.equals(accessStateInfo.getCardsState(), "1") && cardBean != null) {
            userYL();
        }
    }

    private void userZFB() {
        if (alipayInfo != null) {
            // The two destinations exclude each other: choosing alipay clears cardBean, so the
            // commit and canCommit checks see a single destination.
            cardBean = null;

            String des = "<font color='#9aa3ae'>提现至支付宝 </font><font color='#3483eb'> " + alipayInfo.getAlipayAccount() + "</font>";
            binding.tvBankName.setText(Html.fromHtml(des));
        }
    }

    private void userYL() {
        if (cardBean != null) {
            // Choosing a card clears alipayInfo, so the commit sends the card's id and access
            // code.
            alipayInfo = null;

            // Only the last four characters of the card number are shown, e.g. "6222021234567890"
            // shows "7890".
            String des = "<font color='#9aa3ae'>提现至 " + cardBean.getBankName() + "</font><font color='#3483eb'> " + cardBean.getCardNo().substring(cardBean.getCardNo().length() - 4) + "</font>";
            binding.tvBankName.setText(Html.fromHtml(des));
        }
    }

    /**
     * Highlights the tile for type 1 or 2 and dims the other; any other value changes nothing.
     */
    public void setCheck(int type) {
        switch (type) {
            case 1: {
                try {
                    this.type = 1;
                    binding.layoutMarket.setBackgroundResource(R.drawable.shape_radius_5_for_recharge_selected);
                    binding.textviewMarket.setTextColor(getResources().getColor(R.color.color_3483eb));
                    binding.textviewMarketTitle.setTextColor(getResources().getColor(R.color.text_color_747d88));
                    binding.imageMarketSelect.setVisibility(View.VISIBLE);
                    binding.layoutTicket.setBackgroundResource(R.drawable.shape_radius_5_for_recharge_no_selected);
                    binding.textviewTicket.setTextColor(getResources().getColor(R.color.white));
                    binding.textviewTicketTitle.setTextColor(getResources().getColor(R.color.per_25_transparent));
                    binding.imageTicketSelect.setVisibility(View.GONE);
                    binding.textviewType.setText("余额提现");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                try {
                    this.type = 2;
                    binding.layoutTicket.setBackgroundResource(R.drawable.shape_radius_5_for_recharge_selected);
                    binding.textviewTicket.setTextColor(getResources().getColor(R.color.color_3483eb));
                    binding.textviewTicketTitle.setTextColor(getResources().getColor(R.color.text_color_747d88));
                    binding.imageTicketSelect.setVisibility(View.VISIBLE);
                    binding.layoutMarket.setBackgroundResource(R.drawable.shape_radius_5_for_recharge_no_selected);
                    binding.textviewMarket.setTextColor(getResources().getColor(R.color.white));
                    binding.textviewMarketTitle.setTextColor(getResources().getColor(R.color.per_25_transparent));
                    binding.imageMarketSelect.setVisibility(View.GONE);
                    binding.textviewType.setText("券提现");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }


}
