/*
 * Thin static wrappers over fastjson that turn objects into JSON text and turn JSON text into
 * typed objects, typed lists, or raw JSONObject and JSONArray trees.
 */
package cn.dratator.gtb.android.utils.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class JsonUtil {
    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Returns null instead of throwing when the text cannot be parsed as an array of the given
     * type.
     */
    public static <T> List<T> parseArray(String jsonStr, Class<T> treasureExplore) {
        List<T> list = null;
        try {
            list = JSON.parseArray(jsonStr, treasureExplore);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Parse errors propagate to the caller; processNormalJson is the variant that returns null
     * instead.
     */
    public static <T> T parseObject(String jsonStr, Class<T> treasureExplore) {
        return JSON.parseObject(jsonStr, treasureExplore);
    }

    public static JSONArray parseArray(String jsonStr) {
        return JSON.parseArray(jsonStr);
    }

    public static JSONObject parseObject(String jsonStr) {
        return JSON.parseObject(jsonStr);
    }

    private static Map json2Map(String json) {
        return JSON.parseObject(json, Map.class);
    }

    //处理list类型的json数据
    public static <T> List<T> processListJson(String result, Class<T> t) {
        // Returns null on a parse failure, like parseArray above.
        List<T> list = null;
        try {
            list = JsonUtil.parseArray(result, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //处理对象
    public static <T> T processNormalJson(String result, Class<T> t) {
        // Returns null on a parse failure. NetManage passes this result straight to
        // DataBack.onData, so listeners can receive null.
        T object = null;
        try {
            object = JsonUtil.parseObject(result, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


}
