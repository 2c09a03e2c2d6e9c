/*
 * Presenter that polls the ranking query for the view through CirculationUtils. downloadData
 * schedules a repeating task, and each run builds a Retrofit call and hands any response to the
 * view. detachView cancels the stored task, so attach, downloadData and detach form the expected
 * order.
 */
package cn.dratator.gtb.android.mjb.marketrightdetail;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.bean.EtfRiseFallHttpBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.CirculationUtils;
import cn.dratator.gtb.android.utils.Constants;

import java.util.List;

import retrofit2.Call;

/**
 * Loads the ranking list every 3 seconds from downloadData until the view is detached; failures are
 * ignored, so the list keeps whatever it showed before.
 */
public class MarketRightDetailPresenter extends BasePresenterImpl<MarketRightDetailContract.View> implements MarketRightDetailContract.Presenter{

    /**
     * Holds only the task from the most recent downloadData call; it is the one detachView stops.
     */
    private Runnable runnable;

    @Override
    public void detachView() {
        super.detachView();
        // The task is stopped after the view is released; any callback still in flight is blocked
        // by the view null check in onResponse.
        CirculationUtils.getInstance().stop(runnable);
    }

    @Override
    public void downloadData(String type) {
        CirculationUtils.getInstance().excuse(runnable = new Runnable() {
            @Override
            public void run() {
                // A new call is created on every run; type is passed through unchanged with the
                // fixed arguments "1" and "100".
                Call call = RetrofitManager.getInstance().getRetrofit(Constants.BASE_URL)
                        .create(ServiceIn.class).queryEtfRiseFall(type,"1","100");


                RetrofitManager.getInstance().execute(call, new HttpCallBack<List<EtfRiseFallHttpBean>>() {
                    @Override
                    public void onResponse(List<EtfRiseFallHttpBean> response) {
                        // The response can arrive after detachView has cleared the view, so the
                        // null check keeps it from being delivered to a gone fragment.
                        if (view != null) {
                            view.setData(response);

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
        });
    }
}
