/*
 * Confirmation dialog for withdrawing one order. bindView reads the order from the "BEAN"
 * argument, sizes the dialog, shows either the entrust price or the market-price label, and wires
 * up the cancel and confirm buttons. Confirming sends one of three withdraw requests, chosen by
 * whether the order is a ticket order and whether it is a buy. Every success dismisses the dialog,
 * shows the server message and posts a MessageEvent tagged with this class's simple name. Ticket
 * failures post that event too, while a non-ticket failure only shows a toast.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.DialogRevokeAffirmBinding;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class RevokeAffirmDialog extends BaseFragmentDialog {

    /**
     * Set in bindView from the arguments; both click handlers below read it.
     */
    TradeConsignationDataBean dataBean;

    @Override
    protected void bindView(ViewDataBinding dataBinding) {

        // If the arguments are missing or hold another type, the exception is only printed and
        // dataBean keeps its previous value.
        try {
            dataBean = (TradeConsignationDataBean) getArguments().getSerializable("BEAN");
        } catch (Exception e) {
            e.printStackTrace();
        }

        gravity = Gravity.CENTER;

        // Width is 80% of the screen, truncated to int: a 1080 px screen gives 864 px.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.8));
        DialogRevokeAffirmBinding binding = (DialogRevokeAffirmBinding) dataBinding;


        binding.setDatabean(dataBean);


        // The market-price label appears only for non-ticket orders whose type is exactly "2".
        // Ticket orders always show the entrust price with the currency suffix, even when their
        // type is "2".
        if (!dataBean.isTicket() && !TextUtils.isEmpty(dataBean.type) && dataBean.type.equals("2")) {
            binding.wtPrice.setText("市价");
        } else {
            binding.wtPrice.setText(dataBean.entrustPrice + "元");
        }

        binding.textviewCancel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.textviewSure.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {

                // When logged out, the tap does nothing and the dialog stays open.
                if (!UserManager.isLogin())
                    return;

                String mobile = Urls.getMobile();
                // Side code used only by the non-ticket cancel: "0" for a buy order and "1"
                // otherwise.
                String type = dataBean.isBuy() ? "0" : "1";

                if (!dataBean.isTicket()) {
                    // Only this path calls EventUtils.refreshMoney after posting the event; its
                    // failure branch shows the message and leaves the dialog open without posting
                    // anything.
                    cancel(mobile, dataBean.getId(), type, new Http.HttpBack<TradeBaseBean>() {
                        @Override
                        public void onSuccess(TradeBaseBean data) {
                            dismissAllowingStateLoss();
                            ToastUtils.showShort(data.getMsg());

                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.tag = RevokeAffirmDialog.class.getSimpleName();
                            EventBus.getDefault().post(messageEvent);
                            EventUtils.refreshMoney();
                        }

                        @Override
                        public void onFailed(String msg) {

                            ToastUtils.showShort(msg);
                        }
                    });
                } else {

                    // Ticket orders are withdrawn by serial and stock code instead of mobile, id
                    // and side, with separate endpoints for buy and sell.
                    if (dataBean.isBuy()) {
                        TradeApi.cancelTicketBuy(dataBean.serial, dataBean.stockCode, new Http.HttpBack<TradeBaseBean>() {
                            @Override
                            public void onSuccess(TradeBaseBean data) {
                                dismissAllowingStateLoss();
                                ToastUtils.showShort(data.getMsg());

                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.tag = RevokeAffirmDialog.class.getSimpleName();
                                EventBus.getDefault().post(messageEvent);
                            }

                            @Override
                            public void onFailed(String msg) {

                                // Unlike the non-ticket path, a failed ticket withdraw still posts
                                // the tagged event, although the dialog stays open.
                                ToastUtils.showShort(msg);
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.tag = RevokeAffirmDialog.class.getSimpleName();
                                EventBus.getDefault().post(messageEvent);
                            }
                        });
                    } else {
                        TradeApi.cancelTicketSell(dataBean.serial, dataBean.stockCode, new Http.HttpBack<TradeBaseBean>() {
                            @Override
                            public void onSuccess(TradeBaseBean data) {
                                dismissAllowingStateLoss();
                                ToastUtils.showShort(data.getMsg());

                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.tag = RevokeAffirmDialog.class.getSimpleName();
                                EventBus.getDefault().post(messageEvent);
                            }

                            @Override
                            public void onFailed(String msg) {

                                ToastUtils.showShort(msg);
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.tag = RevokeAffirmDialog.class.getSimpleName();
                                EventBus.getDefault().post(messageEvent);
                            }
                        });
                    }

                }
            }
        });
    }


    /**
     * Thin pass-through to TradeApi.cancel that takes an untyped callback.
     */
    private void cancel(String mobile, String id, String type, Http.HttpBack back) {
        TradeApi.cancel(mobile, id, type, back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_revoke_affirm;
    }
}
