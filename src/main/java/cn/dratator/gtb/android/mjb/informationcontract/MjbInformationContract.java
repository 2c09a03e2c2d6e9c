/*
 * Declares the view and presenter pair for the information tabs: MjbInformationPresenter requests
 * the plate list, and MjbInformationFragment, as the View, receives it through setPlateList.
 */
package cn.dratator.gtb.android.mjb.informationcontract;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.home.homeimportantnews.HttpPlateBean;

import java.util.List;

public class MjbInformationContract {

    interface View extends BaseView {

        void setPlateList(List<HttpPlateBean> plateBeans);
    }

    interface Presenter extends BasePresenter<View> {

        void getPlateList();
    }
}
