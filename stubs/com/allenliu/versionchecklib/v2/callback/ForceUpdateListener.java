// Stand-in for the AllenVersionChecker library (com.allenliu.versionchecklib), which no registry serves: told when a forced update is turned down.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
