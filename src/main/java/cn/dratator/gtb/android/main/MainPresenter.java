/*
 * Fetches data for the main-screen view through the shared Retrofit service and hands each result
 * to the view. getVoucherProfit asks for popup info by the stored user's phone. On success the
 * view gets that string. On either kind of failure it falls back to downloadStartFigure, which
 * gives the view the banner list, or null on any failure.
 */
package cn.dratator.gtb.android.main;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.home.homebanner.HomeBannerBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.user.UserManager;

import java.util.List;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {

    @Override
    public void downloadStartFigure() {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        // The second and third arguments follow the login state: a logged-in user sends "1" and
        // the user's id, and a logged-out user sends "0" and an empty id.
        RetrofitManager.getInstance().execute(serviceIn.getBanner("2", UserManager.isLogin() ? "1" : "0", UserManager.isLogin() ? UserManager.getUserBean().userId : "", "1"), new HttpCallBack<List<HomeBannerBean>>() {
            @Override
            public void onResponse(List<HomeBannerBean> response) {
                // Each callback checks view first, so a response that arrives while no view is
                // held is dropped.
                if (view != null)
                    view.setStartFigure(response);
            }

            @Override
            public void onFailureCode(String code, String message) {
                if (view != null)
                    view.setStartFigure(null);
            }

            @Override
            public void onFailure(Throwable error) {
                if (view != null)
                    view.setStartFigure(null);
            }
        });
    }

    @Override
    public void getVoucherProfit() {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        // Reads phone from the stored user bean, so a user bean must already be set before this is
        // called.
        RetrofitManager.getInstance().execute(serviceIn.getVouPopupInfo(UserManager.getUserBean().phone), new HttpCallBack<String>() {
            @Override
            public void onResponse(String response) {
                if (view != null)
                    view.setVoucherProfit(response);
            }

            @Override
            public void onFailureCode(String code, String message) {
                downloadStartFigure();
            }

            @Override
            public void onFailure(Throwable error) {
                downloadStartFigure();
            }
        });
    }
}
