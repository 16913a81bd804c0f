// Stand-in for the phone number auth SDK's auth page settings; the page keeps them as they are set.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {

    public String appPrivacyOneName, appPrivacyOneUrl, appPrivacyTwoName, appPrivacyTwoUrl;
    public String switchAccText, vendorPrivacyPrefix, vendorPrivacySuffix;
    public int privacyBaseColor, privacyColor, logBtnTextColor, statusBarColor, statusBarUIFlag, screenOrientation;
    public boolean navHidden, logBtnToastHidden, lightColor;
    public Drawable logoImgDrawable, logBtnBackgroundDrawable;

    public static class Builder {

        private final AuthUIConfig c = new AuthUIConfig();

        public Builder setAppPrivacyOne(String n, String u) { c.appPrivacyOneName = n; c.appPrivacyOneUrl = u; return this; }
        public Builder setAppPrivacyTwo(String n, String u) { c.appPrivacyTwoName = n; c.appPrivacyTwoUrl = u; return this; }
        public Builder setAppPrivacyColor(int base, int v) { c.privacyBaseColor = base; c.privacyColor = v; return this; }
        public Builder setLogBtnTextColor(int v) { c.logBtnTextColor = v; return this; }
        public Builder setSwitchAccText(String v) { c.switchAccText = v; return this; }
        public Builder setNavHidden(boolean v) { c.navHidden = v; return this; }
        public Builder setLogoImgDrawable(Drawable v) { c.logoImgDrawable = v; return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { c.logBtnBackgroundDrawable = v; return this; }
        public Builder setLogBtnToastHidden(boolean v) { c.logBtnToastHidden = v; return this; }
        public Builder setStatusBarColor(int v) { c.statusBarColor = v; return this; }
        public Builder setStatusBarUIFlag(int v) { c.statusBarUIFlag = v; return this; }
        public Builder setLightColor(boolean v) { c.lightColor = v; return this; }
        public Builder setVendorPrivacyPrefix(String v) { c.vendorPrivacyPrefix = v; return this; }
        public Builder setVendorPrivacySuffix(String v) { c.vendorPrivacySuffix = v; return this; }
        public Builder setScreenOrientation(int v) { c.screenOrientation = v; return this; }

        public AuthUIConfig create() {
            return c;
        }
    }
}
