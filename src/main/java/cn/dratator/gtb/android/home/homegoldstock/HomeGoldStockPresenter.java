/*
 * Fetches the current gold-stock pick from the default service and pushes it to the view once per
 * downloadData call, with no retry or polling.
 */
package cn.dratator.gtb.android.home.homegoldstock;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;

public class HomeGoldStockPresenter extends BasePresenterImpl<HomeGoldStockContract.View> implements HomeGoldStockContract.Presenter {

    @Override
    public void downloadData() {
        ServiceIn si = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(
            si.getNewGoldStock(),
            new HttpCallBack<HomeGoldStockBean>() {
                @Override
                public void onResponse(HomeGoldStockBean bean) {
                    // Any exception thrown while binding is printed and dropped, so it does not
                    // escape the callback.
                    try {
                        view.setData(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Both failure paths are ignored, so the view keeps whatever bean it last showed.
                @Override
                public void onFailureCode(String code, String msg) {
                }

                @Override
                public void onFailure(Throwable t) {
                }
            }
        );
    }
}
