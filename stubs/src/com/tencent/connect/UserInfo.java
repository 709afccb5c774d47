// Stand-in for com.tencent.connect.UserInfo (QQ open SDK), which Maven Central does not serve:
// reads the signed-in user's QQ profile. This plain stand-in answers for the user its Tencent
// stand-in signed in, with a nickname made from the openid and no avatar, on the main thread as
// the SDK delivers its answers. Only the members that the app calls.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("msg", "");
            response.put("nickname", "QQ用户" + token.getOpenId().substring(0, 6));
            response.put("figureurl_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
