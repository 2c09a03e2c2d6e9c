/*
 * Fetches the plate list for the current user and passes it to the view. It is called on first
 * binding and again after login, logout or a refresh event.
 */
package cn.dratator.gtb.android.optional;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserManager;

import java.util.List;

public class OptionalPresenter extends BasePresenterImpl<OptionalContract.View> implements OptionalContract.Presenter {
    @Override
    public void getPlateList() {
        ServiceIn service= RetrofitManager.getInstance().defaultCreate();

        // Logged-out users send an empty user id instead of reading the user bean.
        String userId= UserManager.isLogin()? UserManager.getUserBean().userId:"";

        RetrofitManager.getInstance().execute(service.getStockPlateList(userId), new HttpCallBack<List<PlateHttpBean>>() {
            @Override
            public void onResponse(List<PlateHttpBean> response) {
                // Only a live view gets the list; failures are ignored, so the existing tabs stay
                // as they were.
                if(view!=null) {
                    view.setPlateList(response);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onFailureCode(String error_code, String reason) {

            }
        });
    }
}
