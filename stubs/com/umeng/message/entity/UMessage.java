// Stand-in for the Umeng push SDK, which no registry serves: a push message parsed from its JSON.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** The message JSON: {"msg_id", "body": {"custom", …}}; custom is the app's own payload (a JSON text). */
public class UMessage {

    public String msg_id;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        custom = json.getJSONObject("body").optString("custom");
    }
}
