// Stand-in for the phone number auth SDK: receives the SDK's result strings.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
