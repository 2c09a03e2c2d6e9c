/*
 * Presenter type for GoodReportActivity; adds nothing to BasePresenterImpl.
 */
package cn.dratator.gtb.android.home.homereport;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;

public class GoodReportPresenter extends BasePresenterImpl<GoodReportView> {
}
