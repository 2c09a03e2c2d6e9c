/*
 * Mirrors the user's login state onto the push service as a pair of tags and reports a pending
 * push-message click. setTag builds two tags by prefixing the app package name to a login or
 * logout suffix. It adds the tag that matches UserManager.isLogin() and deletes the other, so the
 * device is left tagged with the current state only. umengClick reads the message that
 * UmengNotificationService keeps in its static msg field, reports it to UTrack as clicked and then
 * clears it.
 */
package cn.dratator.gtb.android.utils;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.umeng.UmengNotificationService;
import cn.dratator.gtb.android.user.UserManager;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

/**
 * @description：处理PUSH
 */
public class UmengPushUtils {
    /**
     * 设置标签
     */
    private static void addTags(String tag) {
        PushAgent.getInstance(MyApplication.getContext()).getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(final boolean b, final ITagManager.Result result) {
            }
        }, tag);
    }

    /**
     * Suffixes joined to the package name with an underscore, e.g. package a.b gives the tags
     * a.b_registered_user and a.b_not_registered_user.
     */
    private static String TAG_LOGIN = "registered_user";
    private static String TAG_LOGOUT = "not_registered_user";

    /**
     * @description:删除标签
     */
    private static void deleteTags(String tag) {
        PushAgent.getInstance(MyApplication.getContext()).getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
            }
        }, tag);
    }

    /**
     * 设置友盟标签，反推我们的登陆状态
     */
    public static void setTag() {
        // Adding the current tag and deleting the opposite one on every call keeps the pair
        // consistent even when the previous state is unknown.
        if (UserManager.isLogin()) {
            addTags(com.blankj.utilcode.util.AppUtils.getAppPackageName() + "_" + TAG_LOGIN);
            deleteTags(com.blankj.utilcode.util.AppUtils.getAppPackageName() + "_" + TAG_LOGOUT);
        } else {
            addTags(com.blankj.utilcode.util.AppUtils.getAppPackageName() + "_" + TAG_LOGOUT);
            deleteTags(com.blankj.utilcode.util.AppUtils.getAppPackageName() + "_" + TAG_LOGIN);
        }
    }

    /**
     * @description:进入app时传入点击事件
     */
    public static void umengClick() {
        if (UmengNotificationService.msg != null) {
            UTrack.getInstance(MyApplication.getContext()).trackMsgClick(UmengNotificationService.msg);
            // Clearing the field after tracking means a second call finds null and reports
            // nothing, so each stored message is counted once.
            UmengNotificationService.msg = null;
        }
    }
}
