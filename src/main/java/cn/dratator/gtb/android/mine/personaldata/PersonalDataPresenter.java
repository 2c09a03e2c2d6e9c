/*
 * Sends the profile screen's network requests through RetrofitManager and reports the results to
 * the attached view. Logout sends the cached user's mobile number and token, then clears local
 * user state and notifies the view on success. An avatar change is two chained calls: the file
 * upload, then userPhoto with the string the upload returned. Only the second call's success
 * reaches upLoadImageSuccess.
 */
package cn.dratator.gtb.android.mine.personaldata;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.ToastUtil;

import java.io.File;

public class PersonalDataPresenter extends BasePresenterImpl<PersonalDataContract.View> implements PersonalDataContract.Presenter {

    @Override
    public void logout() {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        // Without a cached user bean no request is sent, and the view never receives
        // logoutSuccess.
        if (UserManager.getUserBean() != null) {
            RetrofitManager.getInstance().execute(serviceIn.logout(UserManager.getUserBean().phone, UserManager.getUserBean().token), new HttpCallBack<String>() {
                @Override
                public void onResponse(String data) {
                    // Local user state is cleared before the view is told, so the screen closes
                    // after the session is already gone locally.
                    UserManager.logout();
                    if (view != null) {
                        view.logoutSuccess();
                    }
                }

                @Override
                public void onFailureCode(String errorCode, String errorMsg) {
                    // A server error code only shows its message; the user stays logged in and the
                    // screen stays open.
                    ToastUtil.showToast(errorMsg);
                }

                @Override
                public void onFailure(Throwable ex) {

                }
            });
        }
    }

    @Override
    public void upLoadImage(String filePath) {
        RetrofitManager.getInstance().upLoadImage(new File(filePath), new HttpCallBack<String>() {
            @Override
            public void onResponse(String data) {
                // The upload's response data becomes the argument of userPhoto, so the second
                // request only starts after the file upload succeeds.
                upLoadImageUrl(data);
            }

            @Override
            public void onFailureCode(String errorCode, String errorMsg) {
                // Server error codes hide the loading dialog and show the server's message instead
                // of calling upLoadImageFailed.
                if (view != null) {
                    view.hintLoadingDialog();
                }
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onFailure(Throwable ex) {
                // Transport failures go through upLoadImageFailed, which hides the loading dialog
                // itself.
                if (view != null) {
                    view.upLoadImageFailed();
                }
            }
        });
    }

    private void upLoadImageUrl(String data) {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.userPhoto(data), new HttpCallBack<String>() {
            @Override
            public void onResponse(String data) {
                // This is the only point where the avatar change counts as done; the activity then
                // redraws the image and refreshes the user info.
                if (view != null) {
                    view.upLoadImageSuccess();
                }
            }

            @Override
            public void onFailureCode(String errorCode, String errorMsg) {
                if (view != null) {
                    view.hintLoadingDialog();
                }
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onFailure(Throwable ex) {
                if (view != null) {
                    view.upLoadImageFailed();
                }
            }
        });
    }
}
