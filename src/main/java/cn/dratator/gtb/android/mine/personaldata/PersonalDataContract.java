/*
 * Pairs the presenter's two requests, logout and avatar upload, with the view callbacks through
 * which each reports its outcome.
 */
package cn.dratator.gtb.android.mine.personaldata;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class PersonalDataContract {

    interface Presenter extends BasePresenter<View> {
        void logout();
        void upLoadImage(String filePath);
    }

    interface View extends BaseView {
        void logoutSuccess();
        void upLoadImageSuccess();
        void upLoadImageFailed();
    }
}
