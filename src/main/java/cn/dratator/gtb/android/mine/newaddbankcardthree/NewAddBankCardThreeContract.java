/*
 * Empty MVP view and presenter interfaces that only give this step's Activity and presenter their
 * types.
 */
package cn.dratator.gtb.android.mine.newaddbankcardthree;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class NewAddBankCardThreeContract {


    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {



    }
}
