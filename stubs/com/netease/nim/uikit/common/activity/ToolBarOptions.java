// Stand-in for the NetEase NIM uikit module, which no registry serves: what a screen's tool bar
// shows (resource ids; 0 leaves that part out).
package com.netease.nim.uikit.common.activity;

public class ToolBarOptions {
    public int titleId;
    public int logoId;
    public int navigateId;
}
