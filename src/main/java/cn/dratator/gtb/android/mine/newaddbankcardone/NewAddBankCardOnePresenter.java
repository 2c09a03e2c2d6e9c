/*
 * Asks the server whether a card number can be bound and reports the outcome to the view. A
 * loading dialog is shown before the request and hidden in every callback. A server error code and
 * a transport failure are both treated as an unsupported card.
 */
package cn.dratator.gtb.android.mine.newaddbankcardone;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;

public class NewAddBankCardOnePresenter extends BasePresenterImpl<NewAddBankCardOneContract.View> implements NewAddBankCardOneContract.Presenter
{
    @Override
    public void checkBankCard(String bankCardCode)
    {
        // Called while a view is attached; the view null checks apply only inside the callbacks.
        view.showLoadingDialog();
        ServiceIn service = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(service.checkBankCard(bankCardCode),new HttpCallBack<String>()
        {
            @Override
            public void onResponse(String data)
            {
                // Returns early if the view has gone by the time the response arrives; the
                // response body is not used.
                if(view == null) return;
                view.hintLoadingDialog();
                view.checkBankCardSuccess();
            }

            @Override
            public void onFailureCode(String errorClass, String msg)
            {
                if(view == null) return;
                view.hintLoadingDialog();
                // Server error codes and their messages are not passed on; the view shows its own
                // fixed message.
                view.checkBankCardFailed();
            }

            @Override
            public void onFailure(Throwable e)
            {
                if(view == null) return;
                view.hintLoadingDialog();
                view.checkBankCardFailed();
            }
        });
    }
}
