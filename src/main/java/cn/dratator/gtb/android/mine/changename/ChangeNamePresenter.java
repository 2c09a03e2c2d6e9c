/*
 * Sends the new nickname to the server through RetrofitManager and reports the outcome to the
 * view. A successful response calls changeNameSuccess, a transport failure calls changeNameFailed,
 * and a server error code is shown as a toast.
 */
package cn.dratator.gtb.android.mine.changename;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;

import com.blankj.utilcode.util.ToastUtils;

import retrofit2.Call;

public class ChangeNamePresenter extends BasePresenterImpl<ChangeNameContract.View> implements ChangeNameContract.Presenter {

    @Override
    public void changeName(String name) {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        Call<HttpResult<String>> changeNicknameCall = serviceIn.changeNickname(name);
        RetrofitManager.getInstance().execute(changeNicknameCall, new HttpCallBack<String>() {
            @Override
            public void onResponse(String s) {
                // The view field may be null by the time the response arrives, so it is checked
                // before each call.
                if (view != null) {
                    view.changeNameSuccess();
                }
            }

            // A server error code only raises a toast with the server's message; the view is not
            // told, and the activity stays open.
            @Override
            public void onFailureCode(String code, String errMsg) {
                ToastUtils.showShort(errMsg);
            }

            @Override
            public void onFailure(Throwable e) {
                if (view != null) {
                    view.changeNameFailed();
                }
            }
        });
    }
}
