// Stand-in for the APICloud engine's module base class, created with the window's web view.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

import java.util.Map;

public class UZModule {

    private final UZWebView webView;

    public UZModule(UZWebView webView) { this.webView = webView; }

    public Context context() { return webView.activity; }
    public Activity activity() { return webView.activity; }

    public String getFeatureValue(String feature, String param) {
        return webView.features.getOrDefault(feature, Map.of()).get(param);
    }
}
