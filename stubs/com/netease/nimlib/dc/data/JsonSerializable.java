// Stand-in for the NetEase NIM SDK, which no registry serves: data the SDK collects that turns into
// a JSON object.
package com.netease.nimlib.dc.data;

import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject convertToJsonObject();
}
