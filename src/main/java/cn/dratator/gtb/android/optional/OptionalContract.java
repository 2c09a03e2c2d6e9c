/*
 * Declares the presenter and view pair for the plate tabs: getPlateList fetches the plates and
 * setPlateList hands them to the view.
 */
package cn.dratator.gtb.android.optional;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

import java.util.List;

public class OptionalContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取板块列表
         */
        void getPlateList();

    }

    interface View extends BaseView {

        /**
         * 设置板块列表
         * @param list
         */
        void setPlateList(List<PlateHttpBean>list);

    }

}
