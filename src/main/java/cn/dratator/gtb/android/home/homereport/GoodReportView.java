/*
 * View contract declaring showReport, which takes a list of objects.
 */
package cn.dratator.gtb.android.home.homereport;

import cn.dratator.gtb.android.base.mvp.BaseView;

import java.util.List;

public interface GoodReportView extends BaseView {
    void showReport(List<Object> mList);
}
