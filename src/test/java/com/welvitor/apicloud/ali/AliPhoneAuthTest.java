/*
 * Robolectric tests drive AliPhoneAuth through the engine-style require helper and the stubbed
 * SDK, then check the auth page settings the module built, the callback strings, the toasts and
 * the activity. PhoneNumberAuthHelper.instance is one static object, so the page state and config
 * it holds come from the most recent oneKeyLogin call. That call can come from any test.
 */
package com.welvitor.apicloud.ali;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AliPhoneAuthTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PhoneNumberAuthHelper page = PhoneNumberAuthHelper.instance;
    /**
     * Callback strings in arrival order: index 0 is the report from opening the page, and index 1
     * is the report from the first tap.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * A non-empty fragment must end with a comma, since the fixed privacy and colour entries
     * follow it; org.json's parser accepts the unquoted keys and values, so "" gives "{privacyOne:
     * [Terms, t.html],...}".
     */
    private AliPhoneAuth login(String apiKey, String params) throws Exception {
        AliPhoneAuth module = OneKeyLoginExample.require("aliPhoneAuth", activity, apiKey);
        module.jsmethod_oneKeyLogin(new UZModuleContext("{" + params + "privacyOne: [Terms, t.html],"
                + "privacyTwo: [Privacy, p.html], privacyColor: '#0000FF', logBtnTextColor: '#FFFFFF'}", results::add));
        return module;
    }

    /**
     * Throws ClassCastException if the module set a drawable that is not a BitmapDrawable.
     */
    private static int width(Object drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getWidth();
    }

    @Test
    public void oneKeyLoginSetsThePageAndReportsTheToken() throws Exception {
        login("key", "switchAccText: Other, navHidden: true, logoImage: logo.png, logBtnBackgroundImage: button.png,");
        AuthUIConfig config = page.getAuthUIConfig();
        assertEquals("Terms t.html Privacy p.html Other true", config.appPrivacyOneName + " " + config.appPrivacyOneUrl
                + " " + config.appPrivacyTwoName + " " + config.appPrivacyTwoUrl + " " + config.switchAccText
                + " " + config.navHidden);
        // '#0000FF' must come back opaque, with the alpha byte 0xFF added.
        assertEquals(0xFF0000FF, config.privacyColor);
        assertEquals(0xFFFFFFFF, config.logBtnTextColor);
        // The two images differ in width, so the widths show which file reached which control.
        assertEquals(64, width(config.logoImgDrawable));
        assertEquals(200, width(config.logBtnBackgroundDrawable));
        // getLoginToken opens the page and reports 600001 as a success.
        assertTrue(results.get(0).startsWith("{\"code\":\"600001\""));
        // A checked tap reports 600000 with a random UUID token as the second result.
        page.tapLogin(true);
        assertTrue(results.get(1).startsWith("{\"code\":\"600000\""));
        assertTrue(results.get(1).contains("token"));

        // No logoImage is given, so a null logo proves each call builds a fresh config rather than
        // keeping the earlier one.
        login("key", "logBtnBackgroundImage: button.png,");
        assertNull(page.getAuthUIConfig().logoImgDrawable);
        assertEquals(200, width(page.getAuthUIConfig().logBtnBackgroundDrawable));

        // The second call on the same module, with only privacyTwo, must replace the name.
        login("key", "").jsmethod_oneKeyLogin(new UZModuleContext("{privacyTwo: [Policy, p.html]}", results::add));
        assertEquals("Policy", page.getAuthUIConfig().appPrivacyTwoName);
    }

    @Test
    public void uncheckedLoginTapToastsThePrivacyTip() throws Exception {
        login("key", "privacyTip: 'Accept first',");
        page.tapLogin(false);
        assertEquals("Accept first", ShadowToast.getTextOfLatestToast());
        // An empty privacyTip must fall back to the built-in default text.
        login("key", "privacyTip: '',");
        page.tapLogin(false);
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backQuitsThePageAndFinishesTheActivity() throws Exception {
        login("key", "");
        // The stub sends click code 700000 and then a 700000 failure; the module must close the
        // page and finish the activity.
        page.tapBack();
        assertFalse(page.isLoginPageShown());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitLoginPageClosesThePage() throws Exception {
        AliPhoneAuth module = login("key", "");
        assertTrue(page.isLoginPageShown());
        module.jsmethod_quitLoginPage(null);
        assertFalse(page.isLoginPageShown());
    }

    @Test
    public void withoutTheKeyTheFailureReachesTheCallback() throws Exception {
        // With a null key the feature map is empty, and the stub fails with 600017 without opening
        // the page.
        login(null, "");
        assertFalse(page.isLoginPageShown());
        assertTrue(results.get(0).startsWith("{\"code\":\"600017\""));
    }
}
