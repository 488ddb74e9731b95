// Stand-in for Firebase Realtime Database: the JSON found under a reference's path.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * Converts the JSON with Gson into the indicator's type argument; null when the path held nothing.
     */
    public <T> T getValue(GenericTypeIndicator<T> indicator) {
        if (value == null || value.isJsonNull()) return null;
        return new Gson().fromJson(value, indicator.type);
    }
}
