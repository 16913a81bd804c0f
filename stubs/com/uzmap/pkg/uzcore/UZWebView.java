// Stand-in for the APICloud engine's web view: the window's Activity and config.xml's features.
package com.uzmap.pkg.uzcore;

import android.app.Activity;

import java.util.Map;

public class UZWebView {

    public final Activity activity;
    public final Map<String, Map<String, String>> features;

    public UZWebView(Activity activity, Map<String, Map<String, String>> features) {
        this.activity = activity;
        this.features = features;
    }
}
