/*
 * Shows voucher-related dialogs or screens. isTradeDay calls checkIsTradeDay and shows
 * VoucherBuySuccessDialog with TYPE "0" when the result parses as true and "1" otherwise. Both
 * failure callbacks reuse onResponse with null, which also yields "1". getGreenHandActivityDialog
 * reads UserManager.userVoucherStatus and either sends a registration-success event, opens the
 * recharge web page or starts RechargeActivity.
 */
package cn.dratator.gtb.android.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.main.coupon.VoucherBuySuccessDialog;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.ActivityUtils;

public class VoucherUtils {

    public static void isTradeDay(final FragmentManager fragmentManager) {

        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.checkIsTradeDay(), new HttpCallBack<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    VoucherBuySuccessDialog voucherBuySuccessDialog = new VoucherBuySuccessDialog();
                    Bundle bundle = new Bundle();
                    // Boolean.valueOf returns true only for "true", ignoring case, so null, an
                    // empty string or any other text gives TYPE "1".
                    if (Boolean.valueOf(result)) {
                        bundle.putString("TYPE", "0");
                    } else {
                        bundle.putString("TYPE", "1");
                    }
                    voucherBuySuccessDialog.setArguments(bundle);
                    voucherBuySuccessDialog.show(fragmentManager, "");
                    // The status event is sent only after the dialog has been shown; an exception
                    // while showing the dialog skips it.
                    EventUtils.changeActivityStatus();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // Passing null sends failures down the same dialog path, which ends with TYPE "1".
                onResponse(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                onResponse(null);
            }
        });

    }

    /**
     * @description:新手有礼活动的弹窗
     */
    public static void getGreenHandActivityDialog(FragmentManager manager) {
        try {
            // If no status has been loaded yet, nothing is shown.
            if (UserManager.userVoucherStatus == null) {
                return;
            }
            // The branches are checked in order. activityStatus 1 with voucherUsedStatus 1 sends
            // the registration event. activityStatus 1 with paymentStatus 2 opens the web page.
            // Every other combination, including any activityStatus other than 1, opens
            // RechargeActivity.
            if (TextUtils.equals(UserManager.userVoucherStatus.activityStatus, "1")
                    && TextUtils.equals(UserManager.userVoucherStatus.voucherUsedStatus, "1")) {
                EventUtils.sendRegisterSuccess();

            } else if (TextUtils.equals(UserManager.userVoucherStatus.activityStatus, "1")
                    && TextUtils.equals(UserManager.userVoucherStatus.paymentStatus, "2")) {
                //跳转到充值H5
                ActivityJumpUtils.toWebViewActivity("充值活动", Urls.BANNER_ONE_URL);
                // The event is recorded after the web page has been started, only on this branch.
                BaiduUtils.onEvent("HaoLi_bottom","首页充值豪礼_右下角图标");


            } else {
                ActivityUtils.startActivity( RechargeActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
