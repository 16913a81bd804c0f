/*
 * Exposes one-tap phone-number login to the app's JavaScript layer by wrapping the gateway auth
 * PhoneNumberAuthHelper. The constructor gets the helper and registers a key read from the
 * module's feature settings. oneKeyLogin installs a token listener, builds the login page look
 * from the JavaScript options, and then asks the helper for a token. The token result, success or
 * failure, goes back to the same JavaScript callback. The helper field is shared state that
 * setListener overwrites, so the listener must be installed before the page is configured and the
 * token is requested.
 */
package com.welvitor.apicloud.ali;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

public class AliPhoneAuth extends UZModule {

    /**
     * Assigned in the constructor and again by setListener on each oneKeyLogin call; every other
     * method uses whatever instance was fetched last.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    public AliPhoneAuth(UZWebView webView) {
        super(webView);
        // Fetched with no listener; a token listener is attached later through a second
        // getInstance call in setListener.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context(), null);
        String apiKey = getFeatureValue("aliPhoneAuth", "apiKeyAndroid");
        mPhoneNumberAuthHelper.setAuthSDKInfo(apiKey);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
    }

    public void jsmethod_oneKeyLogin(final UZModuleContext moduleContext) {
        // The value is passed unchanged to getLoginToken as its timeout.
        int timeout = moduleContext.optInt("timeout");
        // The order matters: setListener replaces the helper field, so the UI config and token
        // request below act on the instance that carries this call's listener.
        setListener(moduleContext);
        configFullPort(moduleContext);
        mPhoneNumberAuthHelper.getLoginToken(context(), timeout);
    }

    public void jsmethod_quitLoginPage(final UZModuleContext moduleContext) {
        // Closes the login page without sending anything to the JavaScript callback.
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    private void configFullPort(final UZModuleContext moduleContext) {
        //导航栏隐藏
        boolean navHidden = moduleContext.optBoolean("navHidden");
        // These strings are parsed later by Color.parseColor, so a malformed value supplied by
        // JavaScript throws IllegalArgumentException out of this method and no token is requested.
        String appPrivacyColor = moduleContext.optString("privacyColor", "#1E88E5");
        String logBtnTextColor = moduleContext.optString("logBtnTextColor", "#FFFFFF");
        final String switchAccText = moduleContext.optString("switchAccText");
        final String vendorPrivacyPrefix = "《";
        final String vendorPrivacySuffix = "》";
        JSONArray appPrivacyOne = moduleContext.optJSONArray("privacyOne");
        JSONArray appPrivacyTwo = moduleContext.optJSONArray("privacyTwo");
        // Used as the toast text when the login button is pressed with the agreement box
        // unchecked; if it is empty, the built-in prompt is shown.
        final String privacyTip = moduleContext.optString("privacyTip");
        //隐私条款名称一 URL
        String privacyOneName = null;
        String privacyOneUrl = null;
        //隐私条款名称二
        String privacyTwoName = null;
        String privacyTwoUrl = null;
        // Each given array must hold a name at index 0 and a URL at index 1; if the first is
        // short, the second is never read.
        try {
            // An absent array leaves both its name and its URL null, and the builder receives
            // those nulls.
            if (appPrivacyOne != null) {
                privacyOneName = appPrivacyOne.getString(0);
                privacyOneUrl = appPrivacyOne.getString(1);
            }
            if (appPrivacyTwo != null) {
                privacyTwoName = appPrivacyTwo.getString(0);
                privacyTwoUrl =appPrivacyTwo.getString(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //获取图片资源
        String logoImageName = moduleContext.optString("logoImage");
        String loginBtnImageName = moduleContext.optString("logBtnBackgroundImage");
        AssetManager assetManager = context().getAssets();
        Bitmap bmLogoImage = null;
        Bitmap bmLoginBtn = null;
        BitmapDrawable logoImageDrawable = null;
        BitmapDrawable loginBtnDrawable = null;
        // Each image is read on its own; a missing image leaves only its own drawable null.
        try (InputStream logoStream = assetManager.open(logoImageName)) {
            bmLogoImage = BitmapFactory.decodeStream(logoStream);
            logoImageDrawable = new BitmapDrawable(context().getResources(), bmLogoImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try (InputStream loginBtnStream = assetManager.open(loginBtnImageName)) {
            bmLoginBtn = BitmapFactory.decodeStream(loginBtnStream);
            loginBtnDrawable = new BitmapDrawable(context().getResources(), bmLoginBtn);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //以下为授权页面点击事件回调
        AuthUIControlClickListener listener = new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                JSONObject jsonObject = null;

                try {
                    //jsonObj包含当前勾选状态
                    jsonObject = !TextUtils.isEmpty(jsonObj) ? new JSONObject(jsonObj) : null;
                } catch (JSONException e) {
                    // Malformed JSON becomes an empty object, so optBoolean below reads false and
                    // the agreement prompt is shown.
                    jsonObject = new JSONObject();
                }
                // Only two codes are acted on; every other click code is ignored.
                switch (code) {
                    case "700000":
                        // Quits the login page and also finishes the host activity.
                        mPhoneNumberAuthHelper.quitLoginPage();
                        activity().finish();
                        break;
                    case "700002":
                        // A missing isChecked key counts as unchecked.
                        boolean isChecked = jsonObject.optBoolean("isChecked");
                        if (!isChecked) {
                            String text = "".equals(privacyTip) ? "请阅读并同意协议" : privacyTip;
                            Toast.makeText(context(), text, Toast.LENGTH_LONG).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        //监听内置页面点击事件回调
        mPhoneNumberAuthHelper.setUIClickListener(listener);

        //移除自定义布局和控件配置
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        // Android 8.0 throws when a translucent activity requests a fixed orientation, so that
        // release takes the orientation of the activity behind it; all other releases use sensor
        // portrait.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                ActivityInfo.SCREEN_ORIENTATION_BEHIND :
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        // A null privacy pair or drawable from the steps above is passed through as is.
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //隐私条款一
                .setAppPrivacyOne(privacyOneName, privacyOneUrl)
                //隐私条款二
                .setAppPrivacyTwo(privacyTwoName, privacyTwoUrl)
                //设置隐私条款文字颜色和条款名称颜色
                .setAppPrivacyColor(Color.GRAY, Color.parseColor(appPrivacyColor))
                //设置登录按钮文字颜色
                .setLogBtnTextColor(Color.parseColor(logBtnTextColor))
                //设置切换账号按钮文字
                .setSwitchAccText(switchAccText)
                //设置导航栏是否隐藏
                .setNavHidden(navHidden)
                //设置logo图片
                .setLogoImgDrawable(logoImageDrawable)
                //设置登录按钮背景图
                .setLogBtnBackgroundDrawable(loginBtnDrawable)
                //屏蔽默认的吐丝
                .setLogBtnToastHidden(true)
                //设置状态栏相关
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                // 状态栏字体颜色是深色
                .setLightColor(true)
                //设置供应商隐私协议前缀
                .setVendorPrivacyPrefix(vendorPrivacyPrefix)
                //设置供应商隐私协议后缀
                .setVendorPrivacySuffix(vendorPrivacySuffix)
                .setScreenOrientation(screenOrientation)
                .create()
        );
    }

    //设置监听回调
    private void setListener(final UZModuleContext moduleContext) {
        TokenResultListener tokenResultListener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(String result) {
                // The loading indicator is hidden before the result is reported, on both paths.
                mPhoneNumberAuthHelper.hideLoginLoading();
                // The true keeps the callback alive for later results; the false marks the
                // call as not ending in error.
                moduleContext.success(result, true, false);
            }

            @Override
            public void onTokenFailed(String result) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                // Failures also go through success, with the same flags, so JavaScript tells them
                // apart only by the content of the result JSON.
                moduleContext.success(result, true, false);
            }
        };
        // Calling getInstance is what attaches the listener; the returned helper overwrites the
        // field used by all other methods.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context(), tokenResultListener);
    }
}
