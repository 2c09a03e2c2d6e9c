/*
 * Validates a typed amount and reports the first problem by toast: empty input, unparseable input,
 * or more than two decimal places. It returns true only when all checks pass.
 */
package cn.dratator.gtb.android.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckMoneyUtils {


    public static boolean checkMoney(String money) {

        try {
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showShort("金额不能为空");
                return false;
            }

            // Double.valueOf also accepts forms such as "1e3" or surrounding spaces. Unparseable
            // text, e.g. "abc", throws NumberFormatException, which is caught below.
            Double amount = Double.valueOf(money);


            Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
            // The pattern runs on Double.toString of the parsed amount, not on the raw text. For
            // example, "5" becomes "5.0" and passes, "12.10" becomes "12.1" and passes, and
            // "12.345" fails. "-5" becomes "-5.0" and fails, and amounts of 10^7 or more print as
            // "1.0E7" and also fail.
            Matcher matcher = pattern.matcher(amount + "");
            if (!matcher.matches()) {
                ToastUtils.showShort("充值金额错误，最多保留小数点后两位");
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showShort("充值金额格式不正确");
            return false;
        }

        return true;
    }
}
