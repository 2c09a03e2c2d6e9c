// Stand-in for the China Mobile one-key login SDK, which no registry serves: the callback that
// receives the SDK's JSON answer (resultCode, and token on success).
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject jsonObject);
}
