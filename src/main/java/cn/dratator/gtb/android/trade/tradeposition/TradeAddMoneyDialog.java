/*
 * Dialog that lets a user add margin to a held position. setBean must be called with the position
 * before the view is bound, because bindView and both network calls read holdData. When
 * afterTextChanged runs, it asks TradeApi for the stop price that the typed amount would give and
 * shows it. The add button sends the amount through TradeApi.addMoney; on success the dialog
 * closes, posts a tagged MessageEvent and triggers money and position refreshes.
 */
package cn.dratator.gtb.android.trade.tradeposition;

import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.DialogTradeAddMoneyBinding;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeStatusBean;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.DoubleUtil;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class TradeAddMoneyDialog extends BaseFragmentDialog {
    DialogTradeAddMoneyBinding binding;
    public static final String TradeAddMoneyDialogTag = "TradeAddMoneyDialogTag";
    TradeHoldDataBean holdData;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trade_add_money;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        this.binding = (DialogTradeAddMoneyBinding) binding;
        // Anchors the dialog at the top of the window; gravity is a field inherited from
        // BaseFragmentDialog.
        gravity = Gravity.NO_GRAVITY | Gravity.TOP;
        this.binding.setDialog(this);
        // Numeric keypad with a decimal point, so amounts such as 1500.50 can be typed; the number
        // of digits after the point is not limited here.
        this.binding.edittextPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //查看持仓
        this.binding.textviewCheckHold.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Viewing the position only closes the dialog; dismissAllowingStateLoss avoids the
                // exception a plain dismiss raises after state has been saved.
                dismissAllowingStateLoss();
            }
        });
        //追加保证金
        this.binding.textviewAddMoney.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // When the user is not logged in, the tap is silently ignored.
                if (!UserManager.isLogin()) {
                    return;
                }
                String mobile = Urls.getMobile();
                String addMoney = TradeAddMoneyDialog.this.binding.edittextPrice.getText().toString();
                // Only an empty field is rejected locally; any other text is sent as is, and a
                // server refusal is shown through onFailed.
                if (TextUtils.isEmpty(addMoney)) {
                    ToastUtils.showShort("请输入追加金额");
                    return;
                }
                addMoney(mobile, addMoney, holdData.getId(), new Http.HttpBack<TradeBaseBean>() {
                    @Override
                    public void onSuccess(TradeBaseBean tradeBaseBean) {
                        ToastUtils.showShort(tradeBaseBean.msg);
                        dismissAllowingStateLoss();
                        // Listeners on the default EventBus can recognise this event by its
                        // TradeAddMoneyDialogTag tag.
                        MessageEvent event = new MessageEvent();
                        event.tag = TradeAddMoneyDialogTag;
                        EventBus.getDefault().post(event);
                        // Money figures and the hold list are then reloaded, so views elsewhere
                        // reflect the added margin.
                        EventUtils.refreshMoney();
                        UserManager.downloadUserMoney();
                        EventUtils.checkHold();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
            }
        });
        // Each fill step has its own try, so a failure in one block only skips the rest of that
        // block and the dialog still opens.
        try {
            this.binding.tvAvailableMoney.setText(UserManager.getUserBean().moneyBean.getAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.binding.tvAlreadyAddMoney.setText(holdData.getMarginAdd());
            // This starting value from holdData.slline may later be replaced by the result of
            // afterTextChanged.
            this.binding.stopMoney.setText("股价低于" + holdData.slline + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addMoney(String mobile, String margin, String id, Http.HttpBack<TradeBaseBean> httpBack) {
        TradeApi.addMoney(mobile, margin, id, httpBack);
    }

    /**
     * Each change with non-empty text sends its own request, and replies may come back in any
     * order; the check in onSuccess keeps only the reply that matches the current text.
     */
    public void afterTextChanged(Editable s) {
        try {
            final String addMoneyText = binding.edittextPrice.getText().toString();
            if (!TextUtils.isEmpty(addMoneyText)) {
                TradeApi.getAddMoneyLimit(addMoneyText, holdData.getId(), new Http.HttpBack<TradeStatusBean>() {
                    @Override
                    public void onSuccess(TradeStatusBean tradeStatusBean) {
                        try {
                            // A reply is used only if the field still holds the text it was
                            // requested for, so a late reply for "12" cannot overwrite the result
                            // for "120".
                            if (tradeStatusBean != null && !TextUtils.isEmpty(tradeStatusBean.data)
                                    && addMoneyText.equals(binding.edittextPrice.getText().toString())) {
                                Double dataBean = Double.valueOf(tradeStatusBean.data);
                                // Negative results show as 0, e.g. data "-3.5" gives 股价低于0元; other
                                // values are formatted by DoubleUtil.format to 2 places.
                                if (dataBean < 0) {
                                    binding.stopMoney.setText("股价低于0元");
                                } else {
                                    binding.stopMoney.setText("股价低于" + DoubleUtil.format(dataBean, 2) + "元");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the reference as given, so later changes to item are seen by the dialog.
     */
    public void setBean(TradeHoldDataBean item) {
        this.holdData = item;
    }
}
