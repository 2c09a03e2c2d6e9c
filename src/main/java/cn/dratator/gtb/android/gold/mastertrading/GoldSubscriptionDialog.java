/*
 * Bottom-anchored dialog that confirms subscribing to the user in the bound bean and shows the
 * current user's points. Confirm sends the subscribe request. On success it toasts, may prompt the
 * user to enable notifications, then closes itself and posts a subscription event; failures only
 * toast and leave the dialog open. setBean must be called before view binding, since bindView
 * hands the bean to the data binding and subscription() reads it back from there.
 */
package cn.dratator.gtb.android.gold.mastertrading;

import android.databinding.ViewDataBinding;
import android.support.v4.app.NotificationManagerCompat;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.databinding.DialogGoldSubscriptionBinding;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.uikit.util.ToastUtil;

public class GoldSubscriptionDialog extends BaseFragmentDialog implements View.OnClickListener {

    private DialogGoldSubscriptionBinding binding;

    private MasterTradingRecommendBean bean;


    public void setBean(MasterTradingRecommendBean bean) {
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_subscription;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        gravity = Gravity.BOTTOM;
        this.binding = (DialogGoldSubscriptionBinding) binding;

        this.binding.setBean(bean);
        // Assumes a logged-in user whose money data is loaded: the user bean and its moneyBean are
        // dereferenced with no null checks.
        this.binding.tvMyIntegral.setText("我的积分：" + UserManager.getUserBean().moneyBean.getIntegral());

        this.binding.tvCancel.setOnClickListener(this);
        this.binding.tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvSure:
                subscription();
                break;
            default:
                break;
        }
    }

    //检测是否打开了通知权限  7天检测一次
    public void checkNotificationPermission(){
        // The stored value is the last time the user chose Ignore. When nothing is stored, SPUtils
        // returns its default of -1, so dTime is huge and the check runs at once.
        long cacheTime = SPUtils.getInstance().getLong("CACHE_CHECK_NOTIFICATION");

        long dTime = System.currentTimeMillis() - cacheTime;
        // 604800000 ms is 7 days (7 × 24 × 3600 × 1000). For example, if Ignore was pressed 3 days
        // ago, dTime is about 259200000 and the prompt is skipped.
        if(dTime > 604800000L){
            boolean enabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();

            // No time is recorded when notifications are already on or when the user taps the
            // settings button, so the prompt can come back after the next successful subscription.
            if(!enabled){
                //进入设置系统应用权限界面
                CommonDialog dialog = new CommonDialog();
                dialog.setText("开启消息通知");
                // The settings path in the message names the app according to AppUtils.isLMZT().
                dialog.setTextInfo("您现在无法接收到订阅消息。请到“设置”-“通知”-"+(AppUtils.isLMZT()?"术龙策略":"黑牛策略")+"中开启。");
                dialog.setSureText("去开启");
                dialog.setCancelText("忽略");
                dialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // Opens this app's system details screen; the notification setting is not
                        // checked again on return.
                        PermissionUtils.launchAppDetailsSettings();
                    }
                });
                dialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //记录时间
                        SPUtils.getInstance().put("CACHE_CHECK_NOTIFICATION",System.currentTimeMillis());
                    }
                });
                dialog.show(getFragmentManager(),"");
            }
        }


    }

    private void subscription() {
        // Reads the bean back from the binding; it must be non-null, and its userId is the target
        // of the request.
        MasterTradingRecommendBean bean = binding.getBean();
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();


        RetrofitManager.getInstance().execute(serviceIn.subscription(bean.userId), new HttpCallBack<String>() {
            @Override
            public void onFailureCode(String code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.showToast("订阅失败");
            }

            @Override
            public void onResponse(String d) {
                ToastUtil.showToast("订阅成功");
                // Must run before dismiss(): it needs getContext() and getFragmentManager(), which
                // are no longer available once the dialog is detached, as after a cancel.
                if (isAdded()) {
                    checkNotificationPermission();
                }

                dismiss();
                // Posted on every success, whether or not the notification prompt appeared.
                EventUtils.goldSubscription();
            }
        });
    }
}
