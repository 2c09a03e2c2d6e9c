/*
 * Declares the nickname screen's contract: the presenter takes the new name, and the view gets one
 * of two outcome callbacks.
 */
package cn.dratator.gtb.android.mine.changename;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class ChangeNameContract {
    interface View extends BaseView {
        void changeNameSuccess();

        void changeNameFailed();
    }

    interface Presenter extends BasePresenter<View> {
        void changeName(String name);
    }
}
