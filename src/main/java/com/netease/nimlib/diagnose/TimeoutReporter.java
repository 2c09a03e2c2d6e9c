/*
 * Sends connection, login and heartbeat timeout events for the IM link and the chatroom link to an
 * HTTP report endpoint. Each public method first resolves the server address: IM addresses come
 * from AccountManager, and chatroom addresses come from the current RoomLink for the given room.
 * It then passes the address to a private builder per event type. Each builder adds the event
 * name, link type, server and optional room to the common identity parameters. It then calls
 * report, which sends the request asynchronously through HttpExecutor and logs the result. Every
 * path does nothing when no report URL was configured at construction.
 */
package com.netease.nimlib.diagnose;

import android.text.TextUtils;

import com.netease.nimlib.NimContext;
import com.netease.nimlib.chatroom.link.RoomLink;
import com.netease.nimlib.chatroom.link.RoomLinkManager;
import com.netease.nimlib.data.ReportConfig;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.net.http.executor.HttpExecutor;
import com.netease.nimlib.net.http.request.ReportRequests;
import com.netease.nimlib.push.connection.link.AccountManager;
import com.netease.nimlib.util.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 通信链路超时上报
 */
public final class TimeoutReporter {

    /**
     * Read once in the constructor, so a report URL set later is never picked up by this
     * singleton.
     */
    private final String reportUrl;

    private final boolean enabled;

    private TimeoutReporter() {
        reportUrl = ReportConfig.getReportUrl();
        enabled = !TextUtils.isEmpty(reportUrl);
        // Initialises the shared HttpExecutor here so that report can execute requests; this runs
        // on the first getInstance call.
        HttpExecutor.getInstance().init(NimContext.getContext());
    }

    /**
     * 获得单例
     */
    public static TimeoutReporter getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取公共参数
     */
    private static Map<String, String> buildCommonParams() {
        // A new map is built per call, so the event-specific keys added by callers never carry
        // over between reports.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", NimContext.getAppKey());
        params.put("uid", NimContext.getAccount());
        params.put("os", "aos");
        params.put("session", NimContext.getSessionId());

        return params;
    }

    /**
     * 上报云信连接超时
     */
    public final void reportImConnectTimeout() {
        if (!enabled) {
            return;
        }

        // A null room makes the builder leave the room parameter out of IM reports.
        reportConnectTimeout("im", AccountManager.getInstance().getLinkAddress(), null);
    }

    /**
     * 上报聊天室连接超时
     */
    public final void reportChatroomConnectTimeout(String roomId) {
        if (!enabled) {
            return;
        }

        // Without a current chatroom link there is no address to report, so the event is dropped
        // silently.
        RoomLink link = RoomLinkManager.getInstance().getCurrentLink();
        if (link == null) {
            return;
        }

        reportConnectTimeout("chatroom", link.getRoomLinkAddress(roomId), roomId);
    }

    /**
     * 上报云信登录超时
     */
    public final void reportImLoginTimeout() {
        if (!enabled) {
            return;
        }

        reportLoginTimeout("im", AccountManager.getInstance().getLinkAddress(), null);
    }

    /**
     * 上报聊天室登录超时
     */
    public final void reportChatroomLoginTimeout(String roomId) {
        if (!enabled) {
            return;
        }

        RoomLink link = RoomLinkManager.getInstance().getCurrentLink();
        if (link == null) {
            return;
        }

        reportLoginTimeout("chatroom", link.getRoomLinkAddress(roomId), roomId);
    }

    /**
     * 上报云信心跳超时
     */
    public final void reportImPingTimeout() {
        if (!enabled) {
            return;
        }

        reportPingTimeout("im", AccountManager.getInstance().getLinkAddress(), null);
    }

    /**
     * 上报聊天室心跳超时
     */
    public final void reportChatroomPingTimeout(String roomId) {
        if (!enabled) {
            return;
        }

        RoomLink link = RoomLinkManager.getInstance().getCurrentLink();
        if (link == null) {
            return;
        }

        reportPingTimeout("chatroom", link.getRoomLinkAddress(roomId), roomId);
    }

    /**
     * Repeats the enabled check because it is also reachable directly. An empty server address
     * drops the report. For type "chatroom" and room "123", the request carries
     * event=connect_timeout, type=chatroom, the server and room=123, and logs "chatroom connection
     * timeout".
     */
    private void reportConnectTimeout(String type, String server, String room) {
        if (!enabled) {
            return;
        }

        if (TextUtils.isEmpty(server)) {
            return;
        }

        Map<String, String> params = buildCommonParams();
        params.put("event", "connect_timeout");
        params.put("type", type);
        params.put("server", server);
        if (!TextUtils.isEmpty(room)) {
            params.put("room", room);
        }

        report(params, type + " connection timeout");
    }

    private void reportLoginTimeout(String type, String server, String room) {
        if (!enabled) {
            return;
        }

        // Same address rule as the connect report: no address means no request.
        if (TextUtils.isEmpty(server)) {
            return;
        }

        Map<String, String> params = buildCommonParams();
        params.put("event", "login_timeout");
        params.put("type", type);
        params.put("server", server);
        if (!TextUtils.isEmpty(room)) {
            params.put("room", room);
        }

        report(params, type + " login timeout");
    }

    private void reportPingTimeout(String type, String server, String room) {
        if (!enabled) {
            return;
        }

        // Same address rule as the connect report: no address means no request.
        if (TextUtils.isEmpty(server)) {
            return;
        }

        Map<String, String> params = buildCommonParams();
        params.put("event", "ping_timeout");
        params.put("type", type);
        params.put("server", server);
        if (!TextUtils.isEmpty(room)) {
            params.put("room", room);
        }

        report(params, type + " heart beat timeout");
    }

    private void report(Map<String, String> params, final String description) {
        // Offline events are only logged and discarded; nothing here queues or retries them.
        if (!NetworkUtils.isNetworkAvailable(NimContext.getContext())) {
            Logger.warn("unable to report nim runtime exception, as network is unavailable!");
            return;
        }

        HttpExecutor executor = HttpExecutor.getInstance();
        String url = reportUrl;
        HttpExecutor.Callback callback = new HttpExecutor.Callback() {

            @Override
            public final void onResult(int statusCode, Throwable e) {
                String log = "report " + description + " ";
                // Only status 200 counts as success; any other code is logged as a failure along
                // with the exception message, or null if there is none.
                if (statusCode == 200) {
                    log += "success!";
                } else {
                    log += "failed, code=" + statusCode + ", e=" + (e == null ? null : e.getMessage());
                }
                Logger.info(log);
            }
        };
        executor.execute(ReportRequests.create(url, params), callback);
    }

    private static final class Holder {

        /**
         * The holder class is initialised by the JVM on first access, which makes creation lazy
         * and thread-safe without locking.
         */
        private static final TimeoutReporter INSTANCE = new TimeoutReporter();
    }
}
