/*
 * View contract for HomeReportFragment; declares nothing beyond BaseView.
 */
package cn.dratator.gtb.android.home.homereport;

import cn.dratator.gtb.android.base.mvp.BaseView;

public interface HomeReportView extends BaseView {
}
