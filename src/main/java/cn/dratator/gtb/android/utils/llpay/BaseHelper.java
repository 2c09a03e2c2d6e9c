package cn.dratator.gtb.android.utils.llpay;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the bank-card payment bridge. */
public class BaseHelper {

    /** The order as the payment SDK reads it: its fields as a JSON object. */
    public static String toJSONString(Object order) {
        return JSON.toJSONString(order);
    }

    /** The SDK's answer (ret_code, ret_msg …); an unreadable answer gives an empty object. */
    public static JSONObject string2JSON(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
