/*
 * Holds one cell reading (location area code, cell id and signal strength) and writes it to a JSON
 * object with keys cell_id, lac and strength.
 */
package com.netease.nimlib.dc.info;

import com.netease.nimlib.dc.data.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集的Cell信息
 */

public final class CellInfo implements JsonSerializable {
    /**
     * cell信息：位置码
     */
    private int lac;

    /**
     * cell信息:cellId（cid）
     */
    private int cellId;

    /**
     * cell信息：信号强度
     */
    private int strength;

    /**
     * Package-private; the three ints are stored as given, with no range check.
     */
    CellInfo(int lac, int cellId, int strength) {
        this.lac = lac;
        this.cellId = cellId;
        this.strength = strength;
    }

    @Override
    public final JSONObject convertToJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Ints go out as JSON numbers; key order in the output is not guaranteed by
            // JSONObject.
            jsonObject.put("cell_id", cellId);
            jsonObject.put("lac", lac);
            jsonObject.put("strength", strength);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public final String toString() {
        return "CellInfo{" +
                "lac=" + lac +
                ", cid=" + cellId +
                ", strength=" + strength +
                '}';
    }
}
