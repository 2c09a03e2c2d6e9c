/*
 * Makes the two network calls for plate editing through the shared RetrofitManager and reports the
 * results to the attached view. getPlateList fetches the current user's plates and passes them to
 * setPlateList. orderUpdate shows a loading dialog and posts the new order; on success it calls
 * orderUpdateSuccess. Each callback checks view for null first, so a response that arrives when no
 * view is attached changes nothing.
 */
package cn.dratator.gtb.android.optional.editorplate;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.optional.PlateHttpBean;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class EditorPlatePresenter extends BasePresenterImpl<EditorPlateContract.View> implements EditorPlateContract.Presenter {

    @Override
    public void getPlateList() {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        // When no one is logged in, the request is still sent, with an empty user id.
        String userId = "";
        if (UserManager.isLogin()) {
            userId = UserManager.getUserBean().userId;
        }

        // Failures show a short message; the list stays empty if the request fails.
        RetrofitManager.getInstance().execute(serviceIn.getStockPlateList(userId), new HttpCallBack<List<PlateHttpBean>>() {
            @Override
            public void onResponse(List<PlateHttpBean> list) {
                if (view != null) {
                    view.setPlateList(list);
                }
            }

            @Override
            public void onFailureCode(String code, String msg) {
                if (view != null) {
                    ToastUtils.showShort("加载失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (view != null) {
                    ToastUtils.showShort("加载失败");
                }
            }
        });
    }

    @Override
    public void orderUpdate(String plateOrder) {
        // The dialog is shown before the request starts, and each of the three callback paths
        // hides it again when a view is attached.
        view.showLoadingDialog();
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.plateOrderUpdate(UserManager.getUserBean().userId, plateOrder), new HttpCallBack<String>() {
            @Override
            public void onResponse(String s) {
                if (view != null) {
                    view.hintLoadingDialog();
                    ToastUtils.showShort("成功");
                    // The toast comes first, then the view is told, which in the activity posts
                    // the refresh event and closes the screen.
                    view.orderUpdateSuccess();
                }
            }

            @Override
            public void onFailureCode(String code, String msg) {
                if (view != null) {
                    view.hintLoadingDialog();
                    // Failures leave the adapter's list unchanged, so the user can tap save again
                    // with the same order.
                    ToastUtils.showShort("修改失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (view != null) {
                    view.hintLoadingDialog();
                    ToastUtils.showShort("修改失败");
                }
            }
        });
    }
}
