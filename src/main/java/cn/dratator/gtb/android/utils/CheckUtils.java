/*
 * Validates login or registration input in a fixed order (phone, phone format, password, password
 * format, then code). Only the first failure is shown as a toast.
 */
package cn.dratator.gtb.android.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

public class CheckUtils {
    /**
     * Returns true only when every check passes. A failing check toasts its message and falls
     * through to the final false.
     */
    public static boolean displayErrorMessage(String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("手机号格式不正确");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空");
        } else if (!RegexUtils.isMatch("^(?=.{6,16}$)[0-9a-zA-Z]*(\\d[a-zA-Z]|[a-zA-Z]\\d)[0-9a-zA-Z]*|[0-9]{6,16}|[a-zA-Z]{6,16}$", password)) {
            ToastUtils.showShort("密码为6-16为字符、英文和数字");
        } else return true;
        return false;
    }

    /**
     * Returns nothing, so callers cannot learn whether validation passed. The code toast appears
     * only after phone and password are valid.
     */
    public static void displayErrorMessage(String phone, String password, String code) {
        if (displayErrorMessage(phone, password)) {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("验证码不能为空");
            }

        }
    }
}
