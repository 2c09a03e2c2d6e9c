/*
 * Wraps every app-wide notification in a MessageEvent and posts it on the default EventBus. Each
 * helper fills tag or event, or both in checkHold, and appends any extra values to the event's
 * objects list in call order. The private helpers and checkHold set isAll to true, while
 * commonEvent lets the caller choose. Listeners only see what arrives on the bus, so the strings
 * here must stay equal to the ones they compare against.
 */
package cn.dratator.gtb.android.utils;

import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * 发送 EventBus 消息。tag 或 event 用的是监听方比较的字符串：tag 由 handleMessage2/handleMessage3 按
 * MessageEvent.tag 判断，event 由 MainActivity、TradeFragment 和首页资讯按 MessageEvent.event 判断。
 */
public class EventUtils {

    /**
     * Every helper ends here, so the default bus is the only bus used.
     */
    private static void post(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    private static void postTag(String tag) {
        MessageEvent event = new MessageEvent();
        event.tag = tag;
        event.isAll = true;
        post(event);
    }

    /**
     * Values are appended to the new event's objects list, so listeners read them by position.
     * With no values, the list is left as MessageEvent created it.
     */
    private static void postEvent(String type, Object... objects) {
        MessageEvent event = new MessageEvent();
        event.event = type;
        event.isAll = true;
        Collections.addAll(event.objects, objects);
        post(event);
    }

    /**
     * objects 按顺序放进 MessageEvent.objects，例如 ("OptionalFragment_show_gold_count", false, 名称, 数量)
     */
    public static void commonEvent(String tag, boolean isAll, Object... objects) {
        MessageEvent event = new MessageEvent();
        event.tag = tag;
        event.isAll = isAll;
        Collections.addAll(event.objects, objects);
        post(event);
    }

    /**
     * Carries a flag string beside the tag, and no objects.
     */
    public static void commonEvent(String tag, String flag, boolean isAll) {
        MessageEvent event = new MessageEvent();
        event.tag = tag;
        event.flag = flag;
        event.isAll = isAll;
        post(event);
    }

    public static void sendLoginSuccess() {
        postTag("EVENT_LOGIN_SUCCESS");
    }

    public static void sendLogOutSuccess() {
        postTag("EVENT_LOGOUT_SUCCESS");
    }

    /**
     * 注册成功：MainActivity 按 event 判断
     */
    public static void sendRegisterSuccess() {
        postEvent("EVENT_REGISTER_SUCCESS");
    }

    public static void sendGetOptionalStockSuccess() {
        postTag("EVENT_GET_OPTIONAL_STOCK_SUCCESS");
    }

    public static void sendGetUserMoneySuccess() {
        postTag("EVENT_GET_USER_MONEY_SUCCESS");
    }

    /**
     * 首页下拉刷新：首页各模块按 tag 重新加载
     */
    public static void sendHomeRefresh() {
        postTag("EVENT_HOME_REFRESH");
    }

    public static void goldSubscription() {
        postTag("EVENT_GOLD_SUBSCRIPTION");
    }

    public static void goldCancelSubscription() {
        postTag("EVENT_GOLD_CANCEL_SUBSCRIPTION");
    }

    /**
     * 主页切换底部 tab（MainActivity.EVENT_TYPE_CHANGE_TAB）
     */
    public static void mainActivityChangeTab(int position) {
        // Sends a single value, the tab position. The overload below adds the page index as a
        // second value, so the two differ by the length of the objects list.
        postEvent("EVENT_TYPE_CHANGE_TAB", position);
    }

    /**
     * 切换底部 tab 并选中其中的第 index 页（tab 3 的金股页）
     */
    public static void mainActivityChangeTab(int position, int index) {
        postEvent("EVENT_TYPE_CHANGE_TAB", position, index);
    }

    /**
     * MainActivity 按 event 刷新界面（MainActivity.EVENT_CHANGE_ACTIVITY_STATUS）
     */
    public static void changeActivityStatus() {
        postEvent("EVENT_CHANGE_ACTIVITY_STATUS");
    }

    /**
     * 交易页切到持仓（0）或委托（1）
     */
    public static void showTradeHoldOrEntrust(int position) {
        postEvent("EVENT_TRADE_HOLD_ENTRUST", position);
    }

    /**
     * 交易完成：交易页（按 event）刷新持仓和委托，股票详情页（按 tag）关闭
     */
    public static void checkHold() {
        // Both fields get the same string, so one post reaches listeners that compare the event
        // field and those that compare the tag.
        MessageEvent event = new MessageEvent();
        event.event = "TradeSuccessDialogTag";
        event.tag = "TradeSuccessDialogTag";
        event.isAll = true;
        post(event);
    }

    /**
     * 重新下载资金，完成后发出 EVENT_GET_USER_MONEY_SUCCESS
     */
    public static void refreshMoney() {
        UserManager.downloadUserMoney();
    }

    /**
     * 资讯页切换快讯（2）或要闻（其他）：HomeNewModuleFragment 按 tag 判断
     */
    public static void homeChangeFragment(int position) {
        // Unlike most helpers here, isAll is false, and the position is the only object.
        commonEvent("HomeNewModuleFragment", false, position);
    }

    /**
     * 要闻换栏目（HomeImportantNewsFragment.CHANGE_ID）
     */
    public static void homeImportantChangeId(String id) {
        postEvent("CHANGE_ID", id);
    }
}
