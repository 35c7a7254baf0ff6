package com.melrora.entity.item;

import org.json.JSONObject;

/**
 * A content item (video, live...) as a hybrid page hands it over: its id and the JSON it came in.
 */
public class SZItem {
    public final String id;
    public final JSONObject json;

    public SZItem(JSONObject json) {
        this.json = json;
        this.id = json.optString("id");
    }
}
