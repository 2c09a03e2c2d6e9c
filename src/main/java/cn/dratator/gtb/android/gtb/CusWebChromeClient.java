/*
 * Opens the system file chooser for a page's file input after requesting storage write permission
 * through PermissionUtils. On grant it stores the page's callback and starts a chooser under
 * REQUEST_FILE_PICKER. The hosting activity must then pass the result back in onActivityResult and
 * clear the stored callback, as GtbActivity does.
 */
package cn.dratator.gtb.android.gtb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

public class CusWebChromeClient extends WebChromeClient {

    /**
     * Request code the host activity matches in onActivityResult to tell this chooser's result
     * apart from others.
     */
    public static final int REQUEST_FILE_PICKER = 1;
    Activity activity;
    public CusWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    // Asks for storage permission before opening the file chooser
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        super.openFileChooser(valueCallback, acceptType, capture);
        PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // Kept in a public field so the host activity can deliver the picked Uri
                        // later, since the chooser result arrives asynchronously through the
                        // activity.
                        mFilePathCallback = valueCallback;
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        // Any MIME type is offered; the acceptType passed by the page is not
                        // applied.
                        intent.setType("*/*");
                        activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_FILE_PICKER);

                    }

                    @Override
                    public void onDenied() {
                        mFilePathCallbacks = null;
                        ToastUtils.showShort("无权限访问相册。请重试");
                    }
                }).request();


    }

    public ValueCallback<Uri[]> mFilePathCallbacks;
    public ValueCallback<Uri> mFilePathCallback;

}
