/*
 * Sends behaviour reports through the shared Retrofit service and its execute helper. Each call
 * gets its own ReportBack, which writes the outcome to the app log under the report's name and
 * touches no view.
 */
package cn.dratator.gtb.android.utils;

import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;

/**
 * 上报用户行为；结果不影响界面，只记日志
 */
public class ReportUtils {

    /**
     * 查看金股，clickType 是点击的位置（1 详情，2 买入，3 …）
     */
    public static void goldReport(String code, String clickType) {
        // The Retrofit service is fetched through defaultCreate on each call rather than kept in a
        // field.
        RetrofitManager.getInstance().execute(RetrofitManager.getInstance().defaultCreate().reportGold(code, clickType),
                new ReportBack("goldReport"));
    }

    /**
     * 查看推荐股票
     */
    public static void reportStockCommend(String code, String clickType) {
        RetrofitManager.getInstance().execute(RetrofitManager.getInstance().defaultCreate().reportStockCommend(code, clickType),
                new ReportBack("reportStockCommend"));
    }

    /**
     * 游客填写手机号；操作系统 "2" 是 Android
     */
    public static void touristReport(String mobile) {
        RetrofitManager.getInstance().execute(RetrofitManager.getInstance().defaultCreate().touristReport(mobile, "2"),
                new ReportBack("touristReport"));
    }

    /**
     * Handles all three callback paths: success, an error code with a message, and a thrown
     * failure. Each is logged with the report name, so the log lines of different reports can be
     * told apart.
     */
    private static class ReportBack implements HttpCallBack<String> {
        private final String name;

        ReportBack(String name) {
            this.name = name;
        }

        @Override
        public void onResponse(String data) {
            AppLog.log(name + " ok");
        }

        @Override
        public void onFailureCode(String code, String errMsg) {
            AppLog.log(name + " " + code + " " + errMsg);
        }

        @Override
        public void onFailure(Throwable errorMsg) {
            AppLog.log(name + " " + errorMsg);
        }
    }
}
