/*
 * Requests the banner list through Retrofit and passes the outcome to the attached view. Either
 * failure path sends null, so the view keeps what it shows.
 */
package cn.dratator.gtb.android.home.homebanner;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserManager;

import java.util.List;

public class HomeBannerPresenter extends BasePresenterImpl<HomeBannerContract.View> implements HomeBannerContract.Presenter {
    @Override
    public void downloadData() {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        // The second and third arguments follow login state: "1" with the user's id when logged
        // in, "0" with an empty id otherwise.
        RetrofitManager.getInstance().execute(serviceIn.getBanner("2", UserManager.isLogin()?"1":"0", UserManager.isLogin() ? UserManager.getUserBean().userId : "", "2"), new HttpCallBack<List<HomeBannerBean>>() {
            @Override
            public void onResponse(List<HomeBannerBean> result) {
                // Each callback checks view, since it may be null by the time the response
                // arrives.
                if (view!=null) {
                    view.setData(result);
                }
            }

            @Override
            public void onFailureCode(String code, String errmsg) {

                if (view!=null) {
                    view.setData(null);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (view!=null) {
                    view.setData(null);
                }
            }
        });
    }
}
