/*
 * Sends a batch removal of watch-list stocks and, when the server accepts it, has StockManager
 * reload the watch list. Both failure callbacks do nothing.
 */
package cn.dratator.gtb.android.optional.editoroptional;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.stock.StockManager;

public class EditorOptionalPresenter extends BasePresenterImpl<EditorOptionalContract.View> implements EditorOptionalContract.Presenter {


    /**
     * codes is the single string the activity joins from the checked stock codes. The view is
     * never called back here, so the screen changes only through whatever the reload triggers.
     */
    @Override
    public void deleteStock(String codes) {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.cancelShares(codes), new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String result) {
                        StockManager.getInstance().initOptionalStock();
                    }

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
