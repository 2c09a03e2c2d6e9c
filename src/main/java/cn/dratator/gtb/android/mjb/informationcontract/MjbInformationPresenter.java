/*
 * Requests the plate list through the shared Retrofit manager and hands the result to the attached
 * view. Success passes the list to setPlateList, and both failure paths pass null, so an attached
 * fragment builds its tabs in each case.
 */
package cn.dratator.gtb.android.mjb.informationcontract;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.home.homeimportantnews.HttpPlateBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;

import java.util.List;

import retrofit2.Call;

public class MjbInformationPresenter extends BasePresenterImpl<MjbInformationContract.View> implements
    MjbInformationContract.Presenter {

    @Override
    public void getPlateList() {
        Call<HttpResult<List<HttpPlateBean>>> getInformationPlate = RetrofitManager.getInstance()
            .defaultCreate().getInformationPlate();
        RetrofitManager.getInstance()
            .execute(getInformationPlate, new HttpCallBack<List<HttpPlateBean>>() {
                @Override
                public void onResponse(List<HttpPlateBean> list) {
                    // The null check skips delivery when no view is attached by the time the
                    // callback runs.
                    if (view != null) {
                        view.setPlateList(list);
                    }
                }

                @Override
                public void onFailure(Throwable th) {
                    if (view != null) {
                        // Null makes setColumn skip the recommend tabs and show the fixed pages
                        // only.
                        view.setPlateList(null);
                    }
                }

                @Override
                public void onFailureCode(String code, String description) {
                    if (view != null) {
                        view.setPlateList(null);
                    }
                }
            });
    }
}
