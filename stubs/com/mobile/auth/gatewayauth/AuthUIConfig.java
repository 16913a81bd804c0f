// Stand-in for the phone number auth SDK's auth page settings, kept as they are set.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {

    public String appPrivacyOneName, appPrivacyOneUrl, appPrivacyTwoName, appPrivacyTwoUrl;
    public String switchAccText, vendorPrivacyPrefix, vendorPrivacySuffix;
    public int privacyBaseColor, privacyColor, logBtnTextColor, statusBarColor, statusBarUIFlag, screenOrientation;
    public boolean navHidden, logBtnToastHidden, lightColor;
    public Drawable logoImgDrawable, logBtnBackgroundDrawable;

    public static class Builder extends AuthUIConfig {

        public Builder setAppPrivacyOne(String n, String u) { appPrivacyOneName = n; appPrivacyOneUrl = u; return this; }
        public Builder setAppPrivacyTwo(String n, String u) { appPrivacyTwoName = n; appPrivacyTwoUrl = u; return this; }
        public Builder setAppPrivacyColor(int base, int v) { privacyBaseColor = base; privacyColor = v; return this; }
        public Builder setLogBtnTextColor(int v) { logBtnTextColor = v; return this; }
        public Builder setSwitchAccText(String v) { switchAccText = v; return this; }
        public Builder setNavHidden(boolean v) { navHidden = v; return this; }
        public Builder setLogoImgDrawable(Drawable v) { logoImgDrawable = v; return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { logBtnBackgroundDrawable = v; return this; }
        public Builder setLogBtnToastHidden(boolean v) { logBtnToastHidden = v; return this; }
        public Builder setStatusBarColor(int v) { statusBarColor = v; return this; }
        public Builder setStatusBarUIFlag(int v) { statusBarUIFlag = v; return this; }
        public Builder setLightColor(boolean v) { lightColor = v; return this; }
        public Builder setVendorPrivacyPrefix(String v) { vendorPrivacyPrefix = v; return this; }
        public Builder setVendorPrivacySuffix(String v) { vendorPrivacySuffix = v; return this; }
        public Builder setScreenOrientation(int v) { screenOrientation = v; return this; }
        /**
         * In this stub the builder itself is returned, so later setter calls change the config
         * already handed out; in the real SDK create builds a separate AuthUIConfig.
         */
        public AuthUIConfig create() { return this; }
    }
}
