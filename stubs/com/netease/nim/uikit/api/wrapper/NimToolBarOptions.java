// Stand-in for the NetEase NIM uikit module, which no registry serves: the uikit's default tool bar,
// with its back icon.
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.activity.ToolBarOptions;

public class NimToolBarOptions extends ToolBarOptions {

    public NimToolBarOptions() {
        navigateId = R.drawable.title_bar_back;
    }
}
