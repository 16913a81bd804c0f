// Stand-in for the phone number auth SDK without the carrier's gateway: the auth page is state,
// tokens are generated, and the user's taps are methods.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class PhoneNumberAuthHelper {

    public static final PhoneNumberAuthHelper instance = new PhoneNumberAuthHelper();

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener clickListener;
    private String sdkInfo;
    private AuthUIConfig config;
    private Context page;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) { sdkInfo = info; }
    public PnsReporter getReporter() { return reporter; }
    public void setUIClickListener(AuthUIControlClickListener listener) { clickListener = listener; }
    public void setAuthUIConfig(AuthUIConfig config) { this.config = config; }
    public AuthUIConfig getAuthUIConfig() { return config; }

    // Nothing registers custom views here, and no loading shows.
    public void removeAuthRegisterXmlConfig() { }
    public void removeAuthRegisterViewConfig() { }
    public void hideLoginLoading() { }

    /**
     * The timeout is ignored and the result is reported at once, in the same call; the real SDK
     * reaches the carrier gateway and reports later.
     */
    public void getLoginToken(Context context, int timeout) {
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            report(false, "{\"code\":\"600017\",\"msg\":\"no SDK key set\"}");
            return;
        }
        page = context;
        report(true, "{\"code\":\"600001\",\"msg\":\"auth page shown\"}");
    }

    public void quitLoginPage() { page = null; }
    public boolean isLoginPageShown() { return page != null; }

    public void tapLogin(boolean privacyChecked) {
        clickListener.onClick("700002", page, "{\"isChecked\":" + privacyChecked + "}");
        if (privacyChecked) {
            report(true, "{\"code\":\"600000\",\"token\":\"" + UUID.randomUUID() + "\"}");
        }
    }

    public void tapBack() {
        clickListener.onClick("700000", page, "");
        report(false, "{\"code\":\"700000\",\"msg\":\"login cancelled\"}");
    }

    private void report(boolean success, String result) {
        if (reporter.loggerEnable) {
            Log.d("PhoneNumberAuth", result);
        }
        if (success) {
            tokenListener.onTokenSuccess(result);
        } else {
            tokenListener.onTokenFailed(result);
        }
    }
}
