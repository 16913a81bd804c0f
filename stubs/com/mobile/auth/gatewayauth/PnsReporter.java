// Stand-in for the phone number auth SDK's reporter: with the logger on, the SDK logs its results.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    boolean loggerEnable;

    public void setLoggerEnable(boolean enable) { loggerEnable = enable; }
}
