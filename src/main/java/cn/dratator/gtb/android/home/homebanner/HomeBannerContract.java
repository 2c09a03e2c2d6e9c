/*
 * Declares the MVP pair for the banner: the presenter's downloadData fetches entries and hands
 * them to the view through setData.
 */
package cn.dratator.gtb.android.home.homebanner;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

import java.util.List;

public class HomeBannerContract {

    interface View extends BaseView {
        void setData(List<HomeBannerBean> advertEntities);
    }

    interface Presenter extends BasePresenter<HomeBannerContract.View>{
        void downloadData();

    }
}
