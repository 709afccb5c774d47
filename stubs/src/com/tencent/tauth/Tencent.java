// Stand-in for com.tencent.tauth.Tencent (QQ open SDK), which Maven Central does not serve. QQ
// sign-in is a service of another app; this plain stand-in answers login as a user who approves:
// an access token made up per login and an openid made up once per app id (kept for the life of
// the process), delivered on the main thread as the SDK delivers its answers. It starts no
// activity, so no activity result is ever its own. Only the members that the app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    /** Lifetime of an access token in seconds (90 days), as QQ gives it. */
    private static final long EXPIRES_IN = 7776000;

    private static final Map<String, String> OPEN_IDS = new HashMap<>();
    private static Tencent sInstance;
    private static boolean isPermissionGranted;

    private final QQToken qqToken;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.qqToken = new QQToken(appId);
        this.context = context.getApplicationContext();
        this.authorities = authorities;
    }

    /** One instance per app id, as the SDK keeps it; authorities names the app's FileProvider. */
    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        if (sInstance == null || !appId.equals(sInstance.qqToken.getAppId())) {
            sInstance = new Tencent(appId, context, authorities);
        }
        return sInstance;
    }

    /** The app states that the user agreed to its privacy terms. */
    public static void setIsPermissionGranted(boolean granted) {
        isPermissionGranted = granted;
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        String openId;
        synchronized (OPEN_IDS) {
            openId = OPEN_IDS.get(qqToken.getAppId());
            if (openId == null) {
                openId = newId();
                OPEN_IDS.put(qqToken.getAppId(), openId);
            }
        }
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", newId());
            response.put("expires_in", EXPIRES_IN);
            response.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        qqToken.setOpenId(openId);
        qqToken.setAccessToken(response.optString("access_token"), String.valueOf(EXPIRES_IN));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** Hands an activity result of the SDK's own activities to listener; this stand-in has none. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Hands the result data of the SDK's own activities to listener; this stand-in has none. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
    }
}
