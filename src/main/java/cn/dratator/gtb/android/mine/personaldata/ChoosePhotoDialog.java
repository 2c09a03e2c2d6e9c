/*
 * A dialog pinned to the bottom of the screen that offers the album, the camera or cancel. Album
 * and camera each first ask for their runtime permission. When it is granted, the Album library
 * picker or camera is started and the resulting image path goes to the registered
 * ChooseImageCallBack. The dialog calls dismiss right after starting the picker, or on denial,
 * without waiting for a result, so setCallBack must be called before the dialog is shown.
 */
package cn.dratator.gtb.android.mine.personaldata;

import android.annotation.SuppressLint;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogChoosePhotoBinding;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public class ChoosePhotoDialog extends BaseFragmentDialog implements View.OnClickListener {

    /**
     * Null until setCallBack is called; both result actions check it, so without a callback a
     * chosen image is silently dropped.
     */
    private ChooseImageCallBack callBack;

    public void setCallBack(ChooseImageCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        gravity = Gravity.BOTTOM;
        DialogChoosePhotoBinding viewBinding = (DialogChoosePhotoBinding) binding;
        viewBinding.tvAlbum.setOnClickListener(this);
        viewBinding.tvPhotograph.setOnClickListener(this);
        viewBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three views wired in bindView use this listener, so the default branch is never
        // expected to fire.
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvAlbum://相册
                // Reading the gallery needs READ_EXTERNAL_STORAGE; the picker only opens in
                // onGranted, and a denial just closes the dialog with no message.
                PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onGranted() {
                        // singleChoice together with camera(false) limits the picker to one
                        // existing image, which is why only result.get(0) is read.
                        Album.image(ChoosePhotoDialog.this)
                                .singleChoice()
                                .camera(false)
                                .onResult(new Action<ArrayList<AlbumFile>>() {
                                    @Override
                                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                        // The path is null-checked before being handed on, so the
                                        // host never receives a null path from the album.
                                        if (callBack != null && result.get(0).getPath() != null) {
                                            callBack.chooseSuccess(result.get(0).getPath());
                                        }
                                    }
                                }).start();
                        // Called right after start rather than from the result action, so the
                        // dialog closes whether or not the user actually picks an image.
                        dismiss();
                    }

                    @Override
                    public void onDenied() {
                        dismiss();
                    }
                }).request();
                break;
            case R.id.tvPhotograph://拍照
                // Mirrors the album branch but asks for CAMERA, and denial again only closes the
                // dialog.
                PermissionUtils.permission("android.permission.CAMERA").callback(new PermissionUtils.SimpleCallback() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onGranted() {
                        Album.camera(ChoosePhotoDialog.this)
                                .image()
                                .onCancel(new Action<String>() {
                                    @Override
                                    public void onAction(@NonNull String result) {
                                        ToastUtils.showShort("上传失败");
                                    }
                                })
                                .onResult(new Action<String>() {
                                    @Override
                                    public void onAction(@NonNull String result) {
                                        // The captured image path is passed on directly, with no
                                        // separate null check on the path.
                                        if (callBack != null) {
                                            callBack.chooseSuccess(result);
                                        }
                                    }
                                })
                                .start();
                        dismiss();
                    }

                    @Override
                    public void onDenied() {
                        dismiss();
                    }
                }).request();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_photo;
    }

    /**
     * Implemented by the host screen to receive the local file path of the picked or captured
     * image.
     */
    public interface ChooseImageCallBack {
        void chooseSuccess(String imagePath);
    }

}
