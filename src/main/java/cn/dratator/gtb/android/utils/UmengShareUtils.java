/*
 * Opens the share board for a web link, offering only the WEIXIN and WEIXIN_CIRCLE targets.
 * openShareBoard first picks a thumbnail: a bundled launcher icon chosen by AppUtils.isLMZT() when
 * thumbUrl is empty, otherwise the remote image at thumbUrl. It then wraps url in a UMWeb carrying
 * title, thumbnail and description. Finally it hands that to a ShareAction whose listener reacts
 * only to errors.
 */
package cn.dratator.gtb.android.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.dratator.gtb.android.R;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * @description：微信分享
 */
public class UmengShareUtils {

    public UmengShareUtils() {
    }

    /**
     * @description: 微信分享
     */
    public static void openShareBoard(Activity activity, String title, String content, String thumbUrl, String url) {
        UMImage thumb;
        if (TextUtils.isEmpty(thumbUrl)) {
            // TextUtils.isEmpty treats both null and an empty string as missing, so either one
            // falls back to the local icon.
            thumb = new UMImage(activity, AppUtils.isLMZT() ? R.mipmap.ic_launcher_slcl : R.mipmap.ic_hncl);
        } else {
            thumb = new UMImage(activity, thumbUrl);

        }
        //封装网页
        UMWeb web = new UMWeb(url);
        //标题
        web.setTitle(TextUtils.isEmpty(title) ? com.blankj.utilcode.util.AppUtils.getAppName() : title);
        //缩略图
        web.setThumb(thumb);
        //描述
        web.setDescription(content);
        // open() shows the board on the given activity; the listener methods run later, after the
        // user picks a target.
        new ShareAction(activity)
                .withText(title)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        //错误信息含2008时提示未安装微信
                        if (throwable.getLocalizedMessage().contains("2008")) {
                            ToastUtils.showShort("未安装微信");
                        }


                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();
    }
}
