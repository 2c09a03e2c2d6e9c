package cn.dratator.gtb.android.mjb.marketrightdetail;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.bean.EtfRiseFallHttpBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.CirculationUtils;

import java.util.List;

import retrofit2.Call;

/**
 * Loads the ranking list once per downloadData call; failures are ignored, so the list keeps
 * whatever it showed before.
 */
public class MarketRightDetailPresenter extends BasePresenterImpl<MarketRightDetailContract.View> implements MarketRightDetailContract.Presenter{

    @Override
    public void downloadData(String type) {
        CirculationUtils.getInstance().excuse(new Runnable() {
            @Override
            public void run() {
                // Asks for page "1" with up to "100" rows; more entries than that are never
                // loaded.
                Call call = RetrofitManager.getInstance().getRetrofit("http://service.example/")
                        .create(ServiceIn.class).queryEtfRiseFall(type,"1","100");


                RetrofitManager.getInstance().execute(call, new HttpCallBack<List<EtfRiseFallHttpBean>>() {
                    @Override
                    public void onResponse(List<EtfRiseFallHttpBean> response) {
                        // The view may already be detached when the response arrives, so it is
                        // checked before use.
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
