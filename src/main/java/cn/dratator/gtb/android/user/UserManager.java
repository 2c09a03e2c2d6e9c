/*
 * Keeps the app's user session in static fields: the logged-in UserBean with its funds, position
 * data, voucher ticket lists and several flags. The bean is stored as JSON under KEY_USER. At
 * startup, initUserInfo passes it to setUserBean, which records the login event, stores the bean,
 * starts the profile and funds requests, sets the push alias, sends the device report and clears
 * the IM cache. logout deletes the push alias while the userId is still readable, then drops the
 * bean and its stored copy. Network results come back later through callbacks that write into the
 * same static fields.
 */
package cn.dratator.gtb.android.user;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.im.DemoCache;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.im.config.preference.Preferences;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailDataBean;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.UmengPushUtils;
import cn.dratator.gtb.android.utils.net.Http;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @description: 用户管理类
 */
public class UserManager {

    /**
     * Preference key holding the whole UserBean as JSON. initUserInfo and checkToken treat a
     * non-empty value as a stored session.
     */
    public static final String KEY_USER = "KEY_USER";//用户信息
    /**
     * Written on every setUserBean call. logout does not remove it.
     */
    public static final String KEY_PHONE = "KEY_PHONE";//手机信息
    /**
     * Written by getUserInfo and removed by logout.
     */
    public static final String KEY_HEAD_URL = "KEY_HEAD_URL";//头像连接信息
    public static final String KEY_PID = "KEY_PID";

    /**
     * Null means logged out. isLogin and isLoginAndJump test only this field.
     */
    private static UserBean userBean; //用户对象
    public static List<TradeHoldDataBean> holdData = new ArrayList<>();  //持仓数据
    /**
     * 点金券
     */
    public static List<TicketDetailDataBean> ticketXSData;
    public static List<TicketDetailDataBean> ticketCZData;
    /**
     * Holds the XS tickets whose state is "0" or "3". It is always replaced together with
     * ticketXSData by setTicketXSData.
     */
    public static List<TicketDetailDataBean> ticketXSState13Data;

    /**
     * Once true, checkToken returns at once. It is set after any server answer, valid or rejected,
     * but not after a network failure, so a later call retries.
     */
    private static boolean isCheckToken;
    /**
     * Set by setHoldData. Nothing here sets it back to false.
     */
    public static boolean holdDataFlag = false;  //持仓数据刷新标志
    public static List<Activity> mainList = new ArrayList<>();//当前已打开的界面列表


    /**
     * Returns a new empty list while unset, so callers need no null check. Anything added to that
     * empty list is not kept.
     */
    public static List<TicketDetailDataBean> getTicketXSData() {
        return ticketXSData == null ? new ArrayList<TicketDetailDataBean>() : ticketXSData;
    }

    /**
     * Unlike the other two ticket getters, this returns null until setTicketXSData has run once.
     */
    public static List<TicketDetailDataBean> getTicketXSState13Data() {
        return ticketXSState13Data;
    }

    public static List<TicketDetailDataBean> getTicketCZData() {
        return ticketCZData == null ? new ArrayList<TicketDetailDataBean>() : ticketCZData;
    }

    /**
     * Splits by state. Only "0" goes to ticketXSData, while "0" or "3" go to ticketXSState13Data.
     * For states ["0","3","1"], the first list gets 1 ticket, the second gets 2, and the "1"
     * ticket is dropped. A null input empties both lists.
     */
    public static void setTicketXSData(List<TicketDetailDataBean> ticketXSData) {
        try {
            if (ticketXSData != null) {
                List<TicketDetailDataBean> temp = new ArrayList<>();
                List<TicketDetailDataBean> tempState13 = new ArrayList<>();
                AppLog.log("setTicketXSData " + ticketXSData.size());
                for (TicketDetailDataBean ticketDetailDataBean : ticketXSData) {
                    if (ticketDetailDataBean.state.equals("0")) {
                        temp.add(ticketDetailDataBean);
                    }
                    if (ticketDetailDataBean.state.equals("0") || ticketDetailDataBean.state.equals("3")) {
                        tempState13.add(ticketDetailDataBean);
                    }
                    AppLog.log("bean.state " + ticketDetailDataBean.state);
                }
                AppLog.log("tempState13 " + tempState13.size());
                // Both fields are assigned only after the loop. If a ticket has a null state, the
                // exception is caught and both previous lists stay as they were.
                UserManager.ticketXSData = temp;
                UserManager.ticketXSState13Data = tempState13;
            } else {
                UserManager.ticketXSData = new ArrayList<>();
                UserManager.ticketXSState13Data = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps only tickets whose state is "0". Null input gives an empty list. A null state aborts
     * the call and keeps the old list.
     */
    public static void setTicketCZData(List<TicketDetailDataBean> ticketCZData) {
        try {
            if (ticketCZData != null) {
                List<TicketDetailDataBean> temp = new ArrayList<>();
                for (TicketDetailDataBean ticketDetailDataBean : ticketCZData) {
                    if (ticketDetailDataBean.state.equals("0")) {
                        temp.add(ticketDetailDataBean);
                    }
                }
                UserManager.ticketCZData = temp;
            } else {
                UserManager.ticketCZData = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIsCheckToken(boolean isCheckToken) {
        UserManager.isCheckToken = isCheckToken;
    }

    /**
     * 初始化用户信息
     */
    public static void initUserInfo() {
        // A stored session goes through the full setUserBean path, so each launch logs a login
        // event and refreshes profile and funds. With no stored user, only the device report is
        // sent, without userId or phone.
        String userInfo = SPUtils.getInstance().getString(KEY_USER);
        if (!TextUtils.isEmpty(userInfo)) {
            setUserBean(JSONObject.parseObject(userInfo, UserBean.class));
        }else {
            report();
        }
    }

    /**
     * 检查用户token接口
     */
    public static void checkToken() {
        try {
            AppLog.out("checkToken " + isCheckToken);
            if (isCheckToken) {
                return;
            }

            // The stored JSON decides whether to check, but the request reads phone and token from
            // the in-memory bean, so initUserInfo must have run first.
            String userInfo = SPUtils.getInstance().getString(KEY_USER);
            if (TextUtils.isEmpty(userInfo)) {
                return;
            }

            ServiceIn service = RetrofitManager.getInstance().defaultCreate();
            RetrofitManager.getInstance().execute(service.checkToken(getUserBean().phone, getUserBean().token), new HttpCallBack<String>() {
                @Override
                public void onResponse(String str) {
                    AppLog.out("检查token有效");
                    isCheckToken = true;
                }

                @Override
                public void onFailureCode(String code, String errMsg) {
                    AppLog.out("检查token已经失效 " + code + " " + errMsg);
                    // The server rejected the token, so the session is ended through logout.
                    isCheckToken = true;
                    logout();
                }

                @Override
                public void onFailure(Throwable t) {
                    AppLog.out("检查token超时");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<TradeHoldDataBean> getHoldData() {
        return holdData;
    }

    public static void setHoldData(List<TradeHoldDataBean> holdData) {
        // Stores the caller's list itself, not a copy.
        UserManager.holdData = holdData;
        UserManager.holdDataFlag = true;
    }

    public static String getToken() {
        return userBean.token;
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        return userBean != null;
    }


    /**
     * 是否登录并直接跳转到登录界面
     */
    public static boolean isLoginAndJump() {
        // Opens the login screen as a side effect when nobody is logged in.
        if (userBean == null) {
            ActivityUtils.startActivity(NewLoginActivity.class);
            return false;
        }
        return true;
    }

    public static UserBean getUserBean() {
        return userBean;
    }

    /**
     * 获取用户信息 获取用户头像与用户名
     */
    public static void getUserInfo() {
        // Fills nickName and headPortrait on the current bean, stores the whole bean again, then
        // posts EVENT_REFRESH_USER_INFO_SUCCESS. Failures are ignored. If the user logged out
        // before the answer, the null bean throws and the catch ends the callback.
        ServiceIn service = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(service.getUserInfo(), new HttpCallBack<HttpUserBean>() {
            @Override
            public void onResponse(HttpUserBean data) {
                try {
                    UserManager.getUserBean().nickName = data.getNickname();
                    UserManager.getUserBean().headPortrait = data.getPhoto();
                    SPUtils.getInstance().put(UserManager.KEY_HEAD_URL, data.getPhoto());

                    // Rewrites KEY_USER so the next launch restores the new name and photo too.
                    String userInfo = JSONObject.toJSONString(userBean);
                    SPUtils.getInstance().put(KEY_USER, userInfo);

                    EventUtils.commonEvent("EVENT_REFRESH_USER_INFO_SUCCESS", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onFailureCode(String code, String msg) {
            }
        });
    }

    /**
     * 设置用户信息
     *
     * @param userBean 用户bean类
     */
    public static void setUserBean(UserBean userBean) {
        // Order matters here. The static field is set before getUserInfo, downloadUserMoney and
        // setAlias, because those read it back through getUserBean. Any exception stops all later
        // steps, such as the report or cleanYX.
        try {
            if (userBean.reginStatus == 1) {
                // Cleared before the bean is stored, so a restore at the next launch takes the
                // "__login" branch.
                userBean.reginStatus = 0;
                EventUtils.sendRegisterSuccess();

                //umeng统计
                Map<String, String> params = new HashMap<>();
                params.put("userid", userBean.phone);
                MobclickAgent.onEvent(MyApplication.getContext(), "__register", params);
            } else {
                //umeng统计
                Map<String, String> params = new HashMap<>();
                params.put("userid", userBean.phone);
                MobclickAgent.onEvent(MyApplication.getContext(), "__login", params);
            }
            UserManager.userBean = userBean;
            UmengPushUtils.setTag();

            UserManager.getUserInfo();

            String userInfo = JSONObject.toJSONString(userBean);
            SPUtils.getInstance().put(KEY_USER, userInfo);
            // Any exception stops the steps after this one.
            SPUtils.getInstance().put(KEY_PHONE, userBean.phone);
            //立刻同步资金
            downloadUserMoney();
            EventUtils.sendLoginSuccess();

            //设置用户登录的别名，使用userId
            PushAgent mPushAgent = PushAgent.getInstance(MyApplication.getContext());

            mPushAgent.setAlias(UserManager.getUserBean().userId, AppUtils.getAppPackageName(), new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });

            // Runs after userBean is set, so the report now carries userId and phone.
            report();

            // The IM cache is cleared on every login as well as on logout.
            cleanYX();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends device and app details to the log service. The answer is only written to the log, and
     * a network failure is ignored.
     */
    public static void report() {
        LogUtils.e("设备号", cn.dratator.gtb.android.utils.AppUtils.getDeviceUniqueCode());
        Map<String, Object> map = new HashMap<>();
        // Logged-out reports send only the device fields.
        if (isLogin()) {
            map.put("userId", UserManager.getUserBean().userId);
            map.put("phone", UserManager.getUserBean().phone);
        }
        map.put("deviceId", cn.dratator.gtb.android.utils.AppUtils.getDeviceUniqueCode());
        map.put("appName", com.blankj.utilcode.util.AppUtils.getAppName());
        map.put("clientType", 2);
        map.put("version", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        map.put("channel", cn.dratator.gtb.android.utils.AppUtils.getMetaValue(MyApplication.getContext(), "BaiduMobAd_CHANNEL"));
        map.put("phoneModel", android.os.Build.MODEL);
        map.put("systemVersion", android.os.Build.VERSION.RELEASE);
        map.put("netType", NetworkUtils.isWifiConnected() ? "WIFI" : "移动网络");
        ServiceIn service = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(service.reportingUserLogs(map), new HttpCallBack<String>() {
            @Override
            public void onResponse(String data) {
                LogUtils.e(data);
            }

            @Override
            public void onFailureCode(String code, String msg) {
                LogUtils.e(msg);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /**
     * 设置用户金额
     *
     * @param userMoneyBean 用户金额bean类
     */
    public static void setUserMoneyBean(UserMoneyBean userMoneyBean) {
        // The success event is sent even when no user is logged in and the money was dropped.
        try {
            if (userBean != null) {
                userBean.moneyBean = userMoneyBean;
            }
            EventUtils.sendGetUserMoneySuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears IM preferences, the IM cache and both IM data beans held by ImManager.
     */
    public static void cleanYX() {
        //退出云信时候，清空云信的token
        Preferences.clean();
        DemoCache.clear();
        ImManager.getInstance().kfDataBean = null;
        ImManager.getInstance().yxIdDataBean = null;
    }

    /**
     * 退出登录
     */
    public static void logout() {
        try {

            // The alias is deleted first, because it needs userId, which is lost once userBean is
            // cleared below.
            PushAgent mPushAgent = PushAgent.getInstance(MyApplication.getContext());

            //删除用户ID别名
            mPushAgent.deleteAlias(getUserBean().userId, AppUtils.getAppPackageName(), new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });

            userBean.moneyBean = null;
            userBean = null;
            // The voucher switch state is reset so the next user does not see it.
            userVoucherStatus = null;
            StockManager.getInstance().setOptionalStock(null);
            // With KEY_USER gone, initUserInfo and checkToken see no stored session. KEY_PHONE is
            // kept.
            SPUtils.getInstance().remove(KEY_USER);
            SPUtils.getInstance().remove(KEY_HEAD_URL);
            // Called again once userBean is null, as setUserBean calls it once the field is set.
            UmengPushUtils.setTag();
            EventUtils.sendLogOutSuccess();
            cleanYX();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by every downloadUserMoney call.
     */
    private static Lock localLock = new ReentrantLock();

    /**
     * 请求下载用户资金对象从服务端并保存到本地
     */
    public static void downloadUserMoney() {
        // The lock covers only starting the request. It is released before onSuccess runs, so
        // callbacks are not serialized by it.
        try {
            localLock.lock();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        TradeApi.downloadUserMoney(new Http.HttpBack<UserFundBean>() {
            @Override
            public void onSuccess(UserFundBean data) {
                try {
                    // The money is applied only if the server reports success and a user is still
                    // logged in, so an answer arriving after logout is dropped.
                    if (data.isSuccess()) {
                        if (userBean != null) {
                            if (UserManager.isLogin()) {
                                userBean.moneyBean = data.data;
                                EventUtils.sendGetUserMoneySuccess();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });

        try {
            localLock.unlock();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * 点金券开关的状态信息
     */
    public static UserVoucherStatus userVoucherStatus;

    /**
     * 用户点金券状态机
     *
     * @param back 回调函数
     */
    public static void checkUserStatus(HttpCallBack<UserVoucherStatus> back) {
        // Hands the result straight to the caller's callback. It does not write userVoucherStatus.
        ServiceIn service = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(service.checkUserStatus(), back);
    }

    /**
     * 获取用户等级达到的均价
     */
    public static Double getLevelFloat(int level) {
        // Maps level 5 to 0.88, 6 to 0.90 and 8 to 0.925. Any other level, for example 7, gets
        // 0.88, the same as level 5. Keep this in step with getLevelStr.
        switch (level) {
            case 5: {
                return 0.88;
            }
            case 6: {
                return 0.90;
            }
            case 8: {
                return 0.925;
            }
            default: {
                return 0.88;
            }
        }
    }

    /**
     * 获取用户等级达到的均价
     */
    public static String getLevelStr(int level) {
        // String form of getLevelFloat, with the same cases and default. Level 6 gives "0.9", not
        // "0.90".
        switch (level) {
            case 5: {
                return "0.88";
            }
            case 6: {
                return "0.9";
            }
            case 8: {
                return "0.925";
            }
            default: {
                return "0.88";
            }
        }
    }

    /**
     * Stays null until setPid is called, so unboxing getPid's result to int before then throws.
     */
    private static Integer pid;

    public static Integer getPid() {
        return pid;
    }

    public static void setPid(int pid) {
        UserManager.pid = pid;
    }

    private static boolean isCheckFirstRecharge;

    public static boolean isIsCheckFirstRecharge() {
        return isCheckFirstRecharge;
    }

    public static void setIsCheckFirstRecharge(boolean isCheckFirstRecharge) {
        UserManager.isCheckFirstRecharge = isCheckFirstRecharge;
    }
}
