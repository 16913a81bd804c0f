// Stand-in for the APICloud engine's call context: a script's params and its callback, which stays
// registered for later results.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.function.Consumer;

public class UZModuleContext {

    private final JSONObject params;
    private final Consumer<String> callback;

    public UZModuleContext(JSONObject params, Consumer<String> callback) {
        this.params = params;
        this.callback = callback;
    }

    public int optInt(String name) {
        return params.optInt(name);
    }

    public boolean optBoolean(String name) {
        return params.optBoolean(name);
    }

    public String optString(String name) {
        return params.optString(name);
    }

    public JSONArray optJSONArray(String name) {
        return params.optJSONArray(name);
    }

    public void success(String result, boolean keep, boolean error) {
        callback.accept(result);
    }
}
