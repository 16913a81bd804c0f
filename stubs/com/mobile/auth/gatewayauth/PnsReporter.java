// Stand-in for the phone number auth SDK's reporter: with the logger on, results are logged.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class PnsReporter {

    boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    void log(String result) {
        if (loggerEnable) {
            Log.d("PhoneNumberAuth", result);
        }
    }
}
