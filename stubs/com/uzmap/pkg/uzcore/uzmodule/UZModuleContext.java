// Stand-in for the APICloud engine's call context: a script's params and its callback.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

public class UZModuleContext extends JSONObject {

    private final Consumer<String> callback;

    public UZModuleContext(String params, Consumer<String> callback) throws JSONException {
        super(params);
        this.callback = callback;
    }

    public void success(String result, boolean keep, boolean error) { callback.accept(result); }
}
