/*
 * Pairs the editing screen's view, which adds nothing to BaseView, with a presenter that deletes
 * stocks given one joined code string.
 */
package cn.dratator.gtb.android.optional.editoroptional;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

public class EditorOptionalContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void deleteStock(String codes);
    }
}
