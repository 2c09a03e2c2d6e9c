/*
 * Opens the picture-code dialog that guards SMS sending. The dialog reads the code image address
 * for the phone number from its arguments, and the caller's listener handles the confirm button.
 */
package cn.dratator.gtb.android.utils;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;

/**
 * 常用对话框
 */
public class DialogUtils {

    /**
     * 显示图片验证码对话框（服务器要求图片验证码时），确定按钮交给 clickListener
     */
    public static SmsAuthCodeDialog showSmsCheckDialog(String phone, View.OnClickListener clickListener, FragmentManager manager) {
        SmsAuthCodeDialog dialog = new SmsAuthCodeDialog();
        Bundle bundle = new Bundle();
        // The phone number is appended to the query as given.
        bundle.putString(SmsAuthCodeDialog.URL, Constants.BASE_URL + "account/smsAuthCode?mobile=" + phone);
        dialog.setArguments(bundle);
        dialog.setClickListener(clickListener);
        dialog.show(manager, "");
        return dialog;
    }
}
