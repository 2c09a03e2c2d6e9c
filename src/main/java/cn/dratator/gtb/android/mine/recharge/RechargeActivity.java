/*
 * Runs the account recharge screen: it loads the user's bank cards, the amount tiers and which
 * payment channels are enabled, lets the user pick one tier and one channel, and then starts the
 * payment. The three presenter requests fired at start answer independently through
 * setBankAndAliList, setRechargeMoney and setAccessQuery, which fill the shared fields cardList,
 * cardBean, rechargeBeans and the channel rows' view tags. recharge() reads that shared state to
 * choose between quick bank pay, native Alipay and a web checkout page. Native results come back
 * on two main-thread handlers, which report success, refresh the balance or count failures toward
 * a support prompt.
 */
package cn.dratator.gtb.android.mine.recharge;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.BaseDialog;
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.ActivityRechargeBinding;
import cn.dratator.gtb.android.databinding.DialogRechargeNoticeBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.TimeUtil;
import cn.dratator.gtb.android.utils.llpay.BaseHelper;
import cn.dratator.gtb.android.utils.llpay.MobileSecurePayer;
import cn.dratator.gtb.android.utils.llpay.PayOrder;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;
import com.netease.nim.uikit.util.SimpleCache;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RechargeActivity extends MVPBaseActivity<RechargePresenter> implements CommonBindingRecycleAdapter.OnItemClickListener, RechargeContract.View {
    private CommonBindingRecycleAdapter adapter;
    /**
     * Built during field initialisation, so the no-argument Handler binds to the thread
     * constructing the activity; it receives quick-bank-pay results under what code 1, the value
     * passed to payNewAuth in setLLPayInfo.
     */
    private Handler mllHandler = createHandler();
    private ActivityRechargeBinding rechargeBinding;
    /**
     * Amount of the current attempt as a plain number string, set in handleClick or recharge and
     * later read by reportRecharge after a success.
     */
    private String money;
    /**
     * The tier currently selected in the grid; null until initRechargeBeans or onItemClick picks
     * one, and recharge refuses to proceed while it is null.
     */
    private RechargeMoneyBean.RechargeMoney bean;
    /**
     * Preference key holding the millisecond time the user dismissed the support prompt, which
     * suppresses further prompts for the rest of that day.
     */
    private String SHOW_DIALOG_TIME = "SHOW_DIALOG_TIME";
    private List<BankCardAndALipayHttpBean.CardsBean> cardList;
    private BankCardAndALipayHttpBean.CardsBean cardBean;
    /**
     * Key used both for the amount handed to this screen by its caller and for the amount passed
     * on to the add-card screen.
     */
    public static final String MONEY = "MONEY";
    private String sendMoney;
    private List<RechargeMoneyBean.RechargeMoney> rechargeBeans = new ArrayList<>();

    /**
     * Sends an analytics event for a completed payment, using the user's phone as id, the current
     * time as order id and the last attempted amount.
     */
    private void reportRecharge() {
        Map map = new HashMap();
        map.put("userid", UserManager.getUserBean().phone);
        map.put("orderid", System.currentTimeMillis());
        map.put("item", "充值金额");
        map.put("amount", money);
        MobclickAgent.onEvent(MyApplication.getContext(), "__submit_payment", map);
    }

    /**
     * Starts at 1 and is bumped after every failure, so the support prompt appears only on even
     * counts: the 2nd, 4th and later failures, not the first.
     */
    private int failedCount = 1;

    private void rechargeFailed() {
        //用户充值失败时,弹出客服窗口
        long time = SPUtils.getInstance().getLong(SHOW_DIALOG_TIME, 0);
        // Nothing stored yet falls through to the prompt logic; a dismissal stored today ends the
        // method early, which also leaves failedCount unchanged.
        if (time == 0) {
            //没数据, 不是今天
        } else if (DateUtils.isToday(time)) {
            //今天已经弹出过窗口了
            return;
        }
        SPUtils.getInstance().put(SHOW_DIALOG_TIME, 0l);
        if (failedCount % 2 == 0) {
            CommonDialog dialog = new CommonDialog();
            dialog.setText("遇到问题，记得来问我哦~");
            dialog.setCancelText("取消");
            dialog.setSureText("问客服");
            dialog.setCancelable(false);
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stamping the time only on cancel means that, for the rest of the day, the
                    // early return above silences later failures.
                    SPUtils.getInstance().put(SHOW_DIALOG_TIME, System.currentTimeMillis());
                    dialog.dismiss();
                }
            });
            dialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens an in-app chat with customer service for the current passport id.
                    ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        }
        failedCount++;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        // Optional amount from the caller; initRechargeBeans uses it to preselect a matching tier
        // or prefill the custom input.
        sendMoney = getIntent().getStringExtra(MONEY);
        rechargeBinding = (ActivityRechargeBinding) binding;
        rechargeBinding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
        rechargeBinding.head.menuRightIv.setOnClickListener(this);
        rechargeBinding.head.menuRightIv.setVisibility(View.VISIBLE);
        rechargeBinding.setMoneyBean(UserManager.getUserBean().moneyBean);
        rechargeBinding.head.menuHead.setText("充值");
        rechargeBinding.head.menuBack.setOnClickListener(this);
        rechargeBinding.llZFB.setOnClickListener(this);
        rechargeBinding.llYL.setOnClickListener(this);
        // The check boxes ignore direct taps; only their row containers react, and setWXAndYLView
        // keeps exactly one box checked.
        rechargeBinding.cbZFB.setClickable(false);
        rechargeBinding.cbBank.setClickable(false);
        rechargeBinding.cbWX.setClickable(false);
        rechargeBinding.cbOffLine.setClickable(false);
        rechargeBinding.llWX.setOnClickListener(this);
        rechargeBinding.llOffLine.setOnClickListener(this);
        rechargeBinding.tvRecharge.setOnClickListener(this);
        rechargeBinding.textviewXHCX.setOnClickListener(this);
        rechargeBinding.tvChangeCard.setOnClickListener(this);
        // Three-column grid backed by rechargeBeans itself, so filling that list later and calling
        // notifyDataSetChanged is enough to show the tiers.
        rechargeBinding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CommonBindingRecycleAdapter(this, R.layout.adapter_recharge, 3);
        adapter.setDataSource(rechargeBeans);
        adapter.setOnItemClickListener(this);
        rechargeBinding.rv.setAdapter(adapter);

        // These three requests answer asynchronously in any order; setRechargeMoney only
        // preselects a channel whose row already carries a tag from setAccessQuery.
        mPresenter.getBankAndAliList();
        mPresenter.getRechargeMoney();

        //调用查询充值入口接口
        mPresenter.accessQuery();
    }


    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        // Each channel row just moves the single check mark; analytics events are logged for the
        // bank and Alipay rows.
        switch (v.getId()) {
            case R.id.llOffLine:
                setWXAndYLView(v);
                break;
            case R.id.llWX:
                setWXAndYLView(v);
                break;
            case R.id.llYL:
                BaiduUtils.onEvent("Toppage_UnionPay", "充值页_银联支付");
                setWXAndYLView(v);
                break;
            case R.id.llZFB:
                BaiduUtils.onEvent("Top_Alipaypayment", "充值页_支付宝支付");
                setWXAndYLView(v);
                break;
            case R.id.menu_right_iv:
                BaiduUtils.onEvent("Top_customerservice", "充值页_客服");
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.textviewXHCX:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("URL", Urls.RECHARGE_URL);
                intent.putExtra("TITLE", "限额说明");
                startActivity(intent);
                break;
            // The choose-card dialog gets this activity as its click listener, so its card views
            // come back through the default branch below.
            case R.id.tvChangeCard:
                RechargeChooseCardDialog dialog = new RechargeChooseCardDialog();
                dialog.setCardList(cardList);
                dialog.setChooseBankCardBean(cardBean);
                dialog.setClickListener(this);
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.tvRecharge:
                BaiduUtils.onEvent("Rechargepage_topup", "充值页_充值");
                //首次充值优惠...
                try {
                    // Custom amount tier: the typed value is checked against 200 before the notice
                    // may interrupt. An empty field makes Double.valueOf throw, which the outer
                    // catch swallows so recharge() reports the missing amount instead.
                    if (bean.getOther() == 2) {
                        money = rechargeBinding.et.getText().toString();
                        if (Double.valueOf(money) < 200) {
                            if (TextUtils.equals(UserManager.userVoucherStatus.activityStatus, "1") && TextUtils.equals(UserManager.userVoucherStatus.paymentStatus, "2")) {
                                RechargeNoticeDialog dialog2 = new RechargeNoticeDialog(this);
                                dialog2.setBack(new RechargeNoticeDialog.ContinueCallBack() {
                                    @Override
                                    public void back() {
                                        recharge();
                                    }
                                });
                                dialog2.showDialog();
                                return;
                            }
                        }
                    } else {
                        // Fixed tier: its amount comes from the tier's max value rather than the
                        // input box.
                        try {
                            // Fixed tiers carry a unit suffix. For example "100元" becomes "100",
                            // which is below 200, so the notice is offered to users with the
                            // voucher activity on ("1") who have not yet paid ("2").
                            money = bean.getMaxMoney().replace("元", "");
                            if (Double.valueOf(money) < 200 && TextUtils.equals(UserManager.userVoucherStatus.activityStatus, "1") && TextUtils.equals(UserManager.userVoucherStatus.paymentStatus, "2")) {
                                RechargeNoticeDialog dialog2 = new RechargeNoticeDialog(this);
                                dialog2.setBack(new RechargeNoticeDialog.ContinueCallBack() {
                                    @Override
                                    public void back() {
                                        recharge();
                                    }
                                });
                                dialog2.showDialog();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when no notice was shown or an exception was caught; for example, with
                // no tier chosen bean.getOther() throws, and recharge() then shows the
                // choose-an-amount toast.
                recharge();
                break;
            default:
                // Views from the card dialog carry their CardsBean as tag; a view without a tag
                // leaves cardBean null and the label is not refreshed.
                cardBean = (BankCardAndALipayHttpBean.CardsBean) v.getTag();
                if (v.getTag() != null) {
                    setBankCard();
                }
                break;
        }
    }

    /**
     * Validates the amount, then dispatches on the single checked channel using the
     * CheckCanUseHttpBean stored on that row by setAccessQuery, so a channel can only be paid once
     * the access query has tagged its row.
     */
    private void recharge() {
        if (bean != null) {
            if (bean.getOther() == 2) {
                // Custom tier bounds are inclusive: with a minimum of 100 and a maximum of 5000,
                // 100 and 5000 pass while 99.5 is rejected with a toast.
                money = rechargeBinding.et.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入充值金额");
                    return;
                }
                if (Double.valueOf(money) < Double.valueOf(bean.getMinMoney()) || Double.valueOf(money) > Double.valueOf(bean.getMaxMoney())) {
                    //自己输入
                    ToastUtils.showShort("充值金额不能大于" + bean.getMaxMoney() + "或者小于" + bean.getMinMoney());
                    return;
                }
            } else {
                // Fixed tier amounts drop the unit suffix, so "500元" is sent as "500".
                money = bean.getMaxMoney().replace("元", "");
            }
            // Bank channel whose child code is LLZF uses native quick pay; any other child code
            // falls back to the web checkout built from the access code.
            if (rechargeBinding.cbBank.isChecked()) {
                //银联充值
                if (TextUtils.equals(((CheckCanUseHttpBean) rechargeBinding.llYL.getTag()).getChildAccessCode(), "LLZF")) {
                    //连连快捷充值
                    if (cardBean == null) {
                        // With no saved card the user is sent to add one, carrying the amount
                        // along under MONEY; with a card the presenter fetches an order that
                        // arrives in setLLPayInfo.
                        Bundle bundle = new Bundle();
                        bundle.putString(MONEY, money);
                        ActivityUtils.startActivity(bundle, NewAddBankCardOneActivity.class);
                    } else {
                        mPresenter.getLLPayInfo(money);
                    }
                } else {
                    Bundle bundle = getBundle(Constants.Url.getRechargeUrl(((CheckCanUseHttpBean) rechargeBinding.llYL.getTag()).getAccessCode(), money));
                    ActivityUtils.startActivity(bundle, WebActivity.class);
                }
            } else if (rechargeBinding.cbZFB.isChecked()) {
                //支付宝充值
                if (TextUtils.equals(((CheckCanUseHttpBean) rechargeBinding.llZFB.getTag()).getChildAccessCode(), "NATIVE")) {
                    // NATIVE child code requests a signed order from the presenter, which comes
                    // back through setAliPayInfo; other codes use the web checkout.
                    mPresenter.getAliPayInfo(money);
                } else {
                    Bundle bundle = getBundle(Constants.Url.getRechargeUrl(((CheckCanUseHttpBean) rechargeBinding.llZFB.getTag()).getAccessCode(), money));
                    ActivityUtils.startActivity(bundle, WebActivity.class);
                }


            } else if (rechargeBinding.cbWX.isChecked()) {
                //微信充值
                Bundle bundle = getBundle(Constants.Url.getRechargeUrl(((CheckCanUseHttpBean) rechargeBinding.llWX.getTag()).getAccessCode(), money));
                // WeChat and offline transfer always go through the web page built from the row's
                // access code and the amount.
                ActivityUtils.startActivity(bundle, WebActivity.class);
            } else if (rechargeBinding.cbOffLine.isChecked()) {
                //线下转账
                Bundle bundle = getBundle(Constants.Url.getRechargeUrl(((CheckCanUseHttpBean) rechargeBinding.llOffLine.getTag()).getAccessCode(), money));
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }
        } else {
            ToastUtils.showShort("请选择金额");
        }
    }

    /**
     * Extras for WebActivity: the page URL plus DIRECT_CLOSE set to true.
     */
    private Bundle getBundle(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putBoolean("DIRECT_CLOSE", true);
        return bundle;
    }

    @Override
    protected void handleMessage3(MessageEvent state) {
        super.handleMessage3(state);
        // A balance refresh rebinds the money bean; an event tagged with this class's simple name
        // makes the card list reload.
        if (TextUtils.equals(state.tag, "EVENT_GET_USER_MONEY_SUCCESS")) {
            rechargeBinding.setMoneyBean(UserManager.getUserBean().moneyBean);
        } else if (TextUtils.equals(state.tag, RechargeActivity.class.getSimpleName())) {
            mPresenter.getBankAndAliList();
        }
    }


    private Handler createHandler() {
        // Handles the quick-pay SDK reply, a JSON string in msg.obj; only what code 1 is
        // processed.
        return new Handler() {
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // Code 0000 is success: report it, show the success dialog, reload the
                        // balance and clear the custom amount box.
                        if ("0000".equals(retCode)) {
                            reportRecharge();
                            BaiduUtils.onEvent("Rechargesuccessful", "充值成功");
                            ToastUtils.showShort("支付成功");
                            RechargeSuccessDialog rechargeSuccessDialog = new RechargeSuccessDialog();

                            rechargeSuccessDialog.show(getSupportFragmentManager(), "");
                            //获取余额
                            UserManager.downloadUserMoney();
                            //清理
                            try {
                                rechargeBinding.et.setText("");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("2008".equals(retCode)) {
                            rechargeFailed();
                            ToastUtils.showShort(retMsg);
                        } else {
                            // Other failure codes upload the message together with the order
                            // number kept from setLLPayInfo, when one exists.
                            rechargeFailed();
                            //上传错误信息
                            if (payInfo != null)
                                mPresenter.errorPayMsg(payInfo.getNo_order(), retMsg);
                            ToastUtils.showShort(retMsg);
                        }
                    }
                    break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Clears all four boxes and then checks the one belonging to the clicked row, so at most one
     * channel is ever selected.
     */
    private void setWXAndYLView(View v) {
        rechargeBinding.cbZFB.setChecked(false);
        rechargeBinding.cbBank.setChecked(false);
        rechargeBinding.cbWX.setChecked(false);
        rechargeBinding.cbOffLine.setChecked(false);
        if (v.getId() == R.id.llZFB) {
            rechargeBinding.cbZFB.setChecked(true);
        } else if (v.getId() == R.id.llYL) {
            rechargeBinding.cbBank.setChecked(true);
        } else if (v.getId() == R.id.llWX) {
            rechargeBinding.cbWX.setChecked(true);
        } else if (v.getId() == R.id.llOffLine) {
            rechargeBinding.cbOffLine.setChecked(true);
        }
    }

    /**
     * Picks the initial tier once the list arrives, stopping at the first match and leaving bean
     * null when nothing matches.
     */
    private void initRechargeBeans() {
        for (RechargeMoneyBean.RechargeMoney rechargeBean : rechargeBeans) {
            if (!TextUtils.isEmpty(sendMoney)) {
                // With an amount from the caller, only a fixed tier (other 1) whose max value
                // equals that string exactly is chosen, suffix included.
                if (TextUtils.equals(rechargeBean.getMaxMoney(), sendMoney) && rechargeBean.getOther() == 1) {
                    rechargeBean.isChecked.set(true);
                    bean = rechargeBean;
                    break;
                }
            } else {
                // Without an amount from the caller, the first tier flagged defaulted 2 becomes
                // the selection.
                if (rechargeBean.getDefaulted() == 2) {
                    rechargeBean.isChecked.set(true);
                    bean = rechargeBean;
                    break;
                }
            }
        }
        // The caller's amount matched no fixed tier, so the first custom tier is selected and the
        // box is prefilled; for example "300元" becomes "300".
        if (bean == null && !TextUtils.isEmpty(sendMoney)) {
            //1 预期没有找到,以后者为准
            for (RechargeMoneyBean.RechargeMoney rechargeBean : rechargeBeans) {
                if (rechargeBean.getOther() == 2) {
                    rechargeBean.isChecked.set(true);
                    bean = rechargeBean;
                    break;
                }
            }
            // The input row is shown even when the loop above found no custom tier.
            rechargeBinding.llInputMoney.setVisibility(View.VISIBLE);
            rechargeBinding.et.setText(sendMoney.replace("元", ""));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public String getPageName() {
        return "充值";
    }

    /**
     * Marks only the tapped position as checked; bean ends on that item, and the custom input row
     * shows only for tiers with other 2.
     */
    @Override
    public void onItemClick(View v, int position) {
        for (int i = 0; i < rechargeBeans.size(); i++) {
            RechargeMoneyBean.RechargeMoney item = rechargeBeans.get(i);
            item.isChecked.set(i == position);
            if (item.isChecked.get()) {
                bean = item;
            }
        }
        if (bean.getOther() == 2) {
            rechargeBinding.llInputMoney.setVisibility(View.VISIBLE);
        } else {
            rechargeBinding.llInputMoney.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Quick-pay order kept so a failure reported to mllHandler can upload its order number.
     */
    private PayOrder payInfo;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map is
     * posted to mHandler on the main thread.
     */
    @Override
    public void setAliPayInfo(String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(RechargeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Default card is the last one whose checkedstate is 1, else the first in the list; an empty
     * or null list leaves cardBean as it was.
     */
    @Override
    public void setBankAndAliList(BankCardAndALipayHttpBean bankCardAndALipayHttpBean) {
        cardList = bankCardAndALipayHttpBean.getCards();
        if (cardList != null && cardList.size() > 0) {
            for (BankCardAndALipayHttpBean.CardsBean cardListBean : cardList) {
                if (TextUtils.equals(cardListBean.getCheckedstate(), "1")) {
                    cardBean = cardListBean;
                }
            }
            if (cardBean == null) {
                cardBean = cardList.get(0);
            }
        }
        setBankCard();
    }

    /**
     * Shows the bank name and the card number's last four characters, so the card number must be
     * at least four characters long; the change-card link appears only when more than one card
     * exists.
     */
    public void setBankCard() {
        if (cardBean != null) {
            rechargeBinding.tvCardInfo.setText(cardBean.getBankName() + "  尾号" + cardBean.getCardNo().substring(cardBean.getCardNo().length() - 4));
            if (cardList.size() > 1) {
                rechargeBinding.tvChangeCard.setVisibility(View.VISIBLE);
            } else {
                rechargeBinding.tvChangeCard.setVisibility(View.GONE);
            }
        } else {
            rechargeBinding.tvCardInfo.setText("银联官方页面安全支付");
            rechargeBinding.tvChangeCard.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the order for error reporting and starts the quick-pay SDK, whose reply reaches
     * mllHandler with what code 1.
     */
    @Override
    public void setLLPayInfo(PayOrder payInfo) {
        this.payInfo = payInfo;
        //连连快捷充值
        String jsonOrder = BaseHelper.toJSONString(payInfo);
        new MobileSecurePayer().payNewAuth(jsonOrder, mllHandler, 1, this, false);
    }

    @Override
    public void setRechargeMoney(RechargeMoneyBean rechargeMoneyBean) {
        // Appends to the list the adapter already shows; a repeated call would add the tiers
        // again.
        rechargeBeans.addAll(rechargeMoneyBean.getList());
        // Activity status 1 with payment status 2 marks an open first-recharge offer: Alipay is
        // preselected if its row is tagged, and a countdown runs while the account is under 24
        // hours old.
        if (TextUtils.equals(UserManager.userVoucherStatus.activityStatus, "1") && TextUtils.equals(UserManager.userVoucherStatus.paymentStatus, "2")) {
            if (rechargeBinding.llZFB.getTag() != null) {
                rechargeBinding.llZFB.performClick();
            }
            long millis = rechargeMoneyBean.getInfo().getRegisterTime();
            if (in24Hour(millis)) {
                try {
                    Date date = new Date();
                    date.setTime(millis);
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    // Offer ends 24 hours after registration; if the account was registered 10
                    // hours ago, the countdown starts at about 14 hours in milliseconds.
                    c.add(Calendar.HOUR_OF_DAY, 24);
                    long endTime = c.getTime().getTime();
                    rechargeBinding.tvFirstRechargeInfo.setVisibility(View.VISIBLE);
                    rechargeBinding.cdv.setVisibility(View.VISIBLE);
                    rechargeBinding.cdv.start(endTime - System.currentTimeMillis());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without the offer the banner and countdown are hidden and the bank row is
            // preselected, again only when it already carries a tag.
            rechargeBinding.tvFirstRechargeInfo.setVisibility(View.GONE);
            rechargeBinding.cdv.setVisibility(View.GONE);
            if (rechargeBinding.llYL.getTag() != null) {
                rechargeBinding.llYL.performClick();
            }
        }
        initRechargeBeans();
    }

    //支付宝支付结果处理
    private Handler mHandler = new Handler() {
        // Alipay result status 9000 means paid, 8000 means still being confirmed and is neither
        // success nor failure, 4000 shows the returned result text, and every other status is a
        // generic failure; each failure feeds rechargeFailed.
        public void handleMessage(Message msg) {
            Map<String, String> map = (Map<String, String>) msg.obj;
            PayResult result = new PayResult(map);
            String resultInfo = result.getResultStatus();
            if (resultInfo.equals("9000")) {
                //充值成功
                reportRecharge();
                BaiduUtils.onEvent("Rechargesuccessful", "充值成功");
                ToastUtils.showShort("支付成功");
                RechargeSuccessDialog rechargeSuccessDialog = new RechargeSuccessDialog();
                rechargeSuccessDialog.show(getSupportFragmentManager(), "");
                //获取余额
                UserManager.downloadUserMoney();
                //清理
                try {
                    rechargeBinding.et.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultInfo.equals("8000")) {
                ToastUtils.showShort("支付结果确认中");
            } else if (resultInfo.equals("4000")) {
                rechargeFailed();
                ToastUtils.showShort(result.getResult());
            } else {
                rechargeFailed();
                ToastUtils.showShort("支付失败");
            }
        }
    };

    /**
     * Notice shown before a small first recharge; it lets the user continue, dismiss it or open
     * the activity page, and is shown at most once per calendar day.
     */
    private static class RechargeNoticeDialog extends BaseDialog {
        @Override
        public int getLayoutId() {
            return R.layout.dialog_recharge_notice;
        }


        private DialogRechargeNoticeBinding bind;

        @Override
        public void init(ViewDataBinding contentBinding) {
            bind = (DialogRechargeNoticeBinding) contentBinding;
            // The view bound as textviewCancel is the one that continues: it runs the callback,
            // which calls recharge(), before dismissing.
            bind.textviewCancel.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (back != null)
                        back.back();
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // This button only closes the notice, so the recharge is abandoned.
            bind.textviewSure.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            bind.textviewToKnow.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        ActivityJumpUtils.toWebViewActivity("充值活动", Urls.BANNER_ONE_URL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public RechargeNoticeDialog(@NonNull Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        public RechargeNoticeDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setGravity(Gravity.CENTER);
            setUseDefaultWidthFlag(false);
        }

        public interface ContinueCallBack {
            void back();
        }

        private ContinueCallBack back;

        public void setBack(ContinueCallBack back) {
            this.back = back;
        }


        /**
         * Compares the stored date with today via TimeUtil.getNYR; with nothing stored the default
         * 0 dates to 1970, so the notice shows and today's time is saved.
         */
        public void showDialog() {
            SimpleCache cache = new SimpleCache(MyApplication.getContext());
            long time = 0;
            try {
                time = cache.getLongData("RechargeNotice", 0);
                Date date = new Date();
                date.setTime(time);
                String sp_string = TimeUtil.getNYR(date);
                String now_string = TimeUtil.getNYR(new Date());
                if (!sp_string.equals(now_string)) {
                    AppLog.log("日期不相等 " + sp_string + " " + now_string);
                    show();
                    cache.setData("RechargeNotice", System.currentTimeMillis());
                } else if (back != null) {
                    // Already shown today: the dialog is skipped and the callback runs at once, so
                    // the recharge goes ahead without interruption.
                    AppLog.log("日期相等 " + sp_string + " " + now_string);
                    back.back();
                }
            } catch (Exception e) {
                // If reading or formatting fails, the notice is shown anyway and a fresh time is
                // saved.
                e.printStackTrace();
                show();
                try {
                    cache.setData("RechargeNotice", System.currentTimeMillis());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Each known access code (YL, ZFB, WX, XXZZ) maps to one row; state 1 shows it and stores the
     * entry as its tag, any other state hides it, and unknown codes are ignored.
     */
    @Override
    public void setAccessQuery(List<CheckCanUseHttpBean> list) {
        boolean hadClick = false;
        for (CheckCanUseHttpBean item : list) {
            if (TextUtils.equals(item.getAccessCode(), "YL")) {
                if (!TextUtils.equals(item.getState(), "1")) {
                    rechargeBinding.llYL.setVisibility(View.GONE);
                    continue;
                }
                rechargeBinding.llYL.setVisibility(View.VISIBLE);
                rechargeBinding.llYL.setTag(item);
                // Only the first enabled channel in list order is auto-clicked, making it the
                // default selection.
                if (hadClick) continue;
                hadClick = true;
                rechargeBinding.llYL.performClick();
            } else if (TextUtils.equals(item.getAccessCode(), "ZFB")) {
                if (!TextUtils.equals(item.getState(), "1")) {
                    rechargeBinding.llZFB.setVisibility(View.GONE);
                    continue;
                }
                rechargeBinding.llZFB.setVisibility(View.VISIBLE);
                rechargeBinding.llZFB.setTag(item);
                if (hadClick) continue;
                hadClick = true;
                rechargeBinding.llZFB.performClick();
            } else if (TextUtils.equals(item.getAccessCode(), "WX")) {
                if (!TextUtils.equals(item.getState(), "1")) {
                    rechargeBinding.llWX.setVisibility(View.GONE);
                    continue;
                }
                rechargeBinding.llWX.setVisibility(View.VISIBLE);
                rechargeBinding.llWX.setTag(item);
                if (hadClick) continue;
                hadClick = true;
                rechargeBinding.llWX.performClick();
            } else if (TextUtils.equals(item.getAccessCode(), "XXZZ")) {
                if (!TextUtils.equals(item.getState(), "1")) {
                    rechargeBinding.llOffLine.setVisibility(View.GONE);
                    continue;
                }
                rechargeBinding.llOffLine.setVisibility(View.VISIBLE);
                rechargeBinding.llOffLine.setTag(item);
                if (hadClick) continue;
                hadClick = true;
                rechargeBinding.llOffLine.performClick();
            }
        }
    }

    /**
     * True while now is before millis plus 24 hours, which includes any millis in the future.
     */
    private boolean in24Hour(long millis) {
        //是否在24小时之内
        Date date = new Date();
        date.setTime(millis);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.HOUR_OF_DAY, 24);
        long endTime = c.getTime().getTime();
        if (System.currentTimeMillis() < endTime) {
            AppLog.log("在24小时内 " + endTime + " " + System.currentTimeMillis());
            return true;
        }
        AppLog.log("不在24小时内 " + endTime + " " + System.currentTimeMillis());
        return false;
    }


    private static Long getEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }


}
