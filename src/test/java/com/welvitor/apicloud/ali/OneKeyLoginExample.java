/*
 * Runs the module once the way the engine would, with its inputs taken from system properties, and
 * prints the callbacks, every AuthUIConfig field, the latest toast and the final state. require
 * reads module.json, builds a UZWebView that carries the key, and loads the class that module.json
 * names. AliPhoneAuthTest uses require in the same way.
 */
package com.welvitor.apicloud.ali;

import android.app.Activity;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

// The engine's part, given the system properties apiKey, params and tap.
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginExample {

    // api.require(name), through module.json.
    static AliPhoneAuth require(String name, Activity activity, String apiKey) throws Exception {
        // The path is relative to the working directory, and a missing file throws.
        JSONObject module = new JSONObject(Files.readString(Path.of("module.json")));
        if (!name.equals(module.getString("name"))) {
            throw new IllegalArgumentException(name);
        }
        UZWebView webView = new UZWebView(activity, Map.of("aliPhoneAuth",
                apiKey == null ? Map.of() : Map.of("apiKeyAndroid", apiKey)));
        // The named class must have a public constructor that takes a UZWebView and must be an
        // AliPhoneAuth; otherwise reflection or the cast throws.
        return (AliPhoneAuth) Class.forName(module.getString("class")).getConstructor(UZWebView.class).newInstance(webView);
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AliPhoneAuth module = require("aliPhoneAuth", activity, System.getProperty("apiKey"));
        module.jsmethod_oneKeyLogin(new UZModuleContext(System.getProperty("params", "{}"),
                result -> System.out.println("callback: " + result)));
        PhoneNumberAuthHelper page = PhoneNumberAuthHelper.instance;
        // If opening the page failed, the fields and taps are skipped and control goes straight to
        // quitLoginPage.
        if (page.isLoginPageShown()) {
            for (Field field : AuthUIConfig.class.getFields()) {
                System.out.println("page " + field.getName() + ": " + field.get(page.getAuthUIConfig()));
            }
            // "back" taps back, "login" taps login with privacy checked, and any other value taps
            // login unchecked.
            String tap = System.getProperty("tap", "login");
            if (tap.equals("back")) {
                page.tapBack();
            } else {
                page.tapLogin(tap.equals("login"));
            }
            // Prints null if no toast was shown.
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        module.jsmethod_quitLoginPage(null);
        System.out.println("page shown: " + page.isLoginPageShown() + ", activity finishing: " + activity.isFinishing());
    }
}
