// Stand-in for the NetEase NIM SDK, which no registry serves: where the SDK reports its runtime
// problems. The stand-in reports to the app's one server setting (Constants.SERVER, system
// property "gtb.server"), path nim/report.
package com.netease.nimlib.data;

import cn.dratator.gtb.android.utils.Constants;

public final class ReportConfig {

    public static String getReportUrl() {
        return Constants.SERVER + "nim/report";
    }
}
