/*
 * Links the plate editing screen to its presenter. The presenter loads the plate list and submits
 * a new order; the view receives the list and a callback when saving succeeds.
 */
package cn.dratator.gtb.android.optional.editorplate;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;
import cn.dratator.gtb.android.optional.PlateHttpBean;

import java.util.List;

public class EditorPlateContract {
    interface View extends BaseView {

        void setPlateList(List<PlateHttpBean> plateList);

        void orderUpdateSuccess();

    }

    interface Presenter extends BasePresenter<View> {

        void getPlateList();

        /**
         * Receives the JSON text of the whole plate list in display order.
         */
        void orderUpdate(String data);
    }
}
