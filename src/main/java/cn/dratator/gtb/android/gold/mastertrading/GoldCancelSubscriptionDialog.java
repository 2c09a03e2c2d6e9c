/*
 * Bottom-anchored confirmation dialog that, on confirm, asks the server to cancel the subscription
 * to the user in the bound bean. It toasts the outcome, and only on success does it close itself
 * and broadcast a cancel event. setBean must be called before the view is bound, because bindView
 * copies the bean into the data binding and the confirm handler later reads it back from there.
 */
package cn.dratator.gtb.android.gold.mastertrading;

import android.databinding.ViewDataBinding;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogGoldCancelSubscriptionBinding;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.EventUtils;

import com.netease.nim.uikit.util.ToastUtil;

public class GoldCancelSubscriptionDialog extends BaseFragmentDialog implements View.OnClickListener  {

    private DialogGoldCancelSubscriptionBinding binding;

    private MasterTradingRecommendBean bean;

    public void setBean(MasterTradingRecommendBean bean) {
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_cancel_subscription;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        gravity = Gravity.BOTTOM;
        this.binding = (DialogGoldCancelSubscriptionBinding) binding;
        this.binding.setBean(bean);
        // Both buttons send clicks to this dialog's onClick, which tells them apart by view id.
        this.binding.tvCancel.setOnClickListener(this);
        this.binding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvCancel:dismiss();break;
            case R.id.tvSure:
                subscriptionCancel();
                break;
                default:break;
        }
    }

    private void subscriptionCancel(){
        // Reads the bean stored in the binding, so it must be non-null for bean.userId to resolve
        // before the request is built.
        MasterTradingRecommendBean bean = binding.getBean();
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();

        RetrofitManager.getInstance().execute(serviceIn.subscriptionCancel(bean.userId), new HttpCallBack<String>() {
            @Override
            public void onFailureCode(String code, String msg) {
                ToastUtil.showToast(msg);
            }

            // Errors without a server code get a fixed message, while onFailureCode shows the
            // server's own message.
            @Override
            public void onFailure(Throwable e) {
                ToastUtil.showToast("取消订阅失败");
            }

            @Override
            public void onResponse(String d) {
                // Only success closes the dialog and posts the event, so after a failure the
                // dialog stays open for another try.
                ToastUtil.showToast("取消订阅成功");
                dismiss();
                EventUtils.goldCancelSubscription();
            }
        });
    }
}
