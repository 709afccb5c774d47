/*
 * Posts a form-encoded request with grant_type "bind" to the CODEPUT endpoint. The form combines
 * the caller's phone, third-party id, captcha and id type with fixed client fields. The call is
 * asynchronous through OkHttp enqueue, so CallBack runs on an OkHttp worker thread, and callers
 * must switch threads before touching UI. The reply is checked in order: HTTP status first, then
 * JSON parsing, then the entity's success flag. Connection and server problems map to fixed
 * messages, while a rejected request passes on the server's message.
 */
package com.bc.gbz.mvp.bingPhine;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bc.gbz.entity.LoginBackEntity;
import com.bc.gbz.utils.Urls;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BingPhoneModelImpl implements BingPhoneModel {

    String TAG = "BingPhoneModelImpl";
    OkHttpClient client = new OkHttpClient();
    private Thread thread;
    public static final MediaType JSONTYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    @Override
    public void login(String tel, String thirdUserId, String captcha, String thirdUserIdType, final Object tag, final CallBack callBack) {

        Log.d(TAG, "login: " + " tel:" + tel + "  thirdUserId:" + thirdUserId + "  thirdUserIdType:" + thirdUserIdType);
        // This local client shadows the client field, so each call builds and uses a new
        // OkHttpClient.
        OkHttpClient client = new OkHttpClient();
        // The four caller values go into the form as given, alongside the fixed client id, secret,
        // scope and grant type.
        FormBody body = new FormBody.Builder()
                .add("tel", tel)
                .add("thirdUserId", thirdUserId)
                .add("captcha", captcha)
                .add("thirdUserIdType", thirdUserIdType)
                .add("client_id", "client-app")
                .add("client_secret", "CLIENT_SECRET_PLACEHOLDER")
                .add("scope", "all")
                .add("grant_type", "bind")

                .build();
        final Request request = new Request.Builder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded").url(Urls.IP + Urls.CODEPUT).
                        post(body)
                .build();

        // enqueue returns at once, and exactly one of onFailure or onResponse runs later for this
        // call.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any connection-level IOException becomes the fixed connection-failed message,
                // and the exception detail goes only to the log.
                callBack.failed("服务器连接失败");
                Log.d(TAG, "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check, so even error replies are
                // consumed and have their length logged.
                String loginGet = response.body().string();
                Log.d(TAG, "body length ," + loginGet.length());
                // The HTTP status must be a success code before the success flag in the body
                // is checked.
                if (response.isSuccessful()) {

                    LoginBackEntity loginBackEntity;
                    // Catching RuntimeException covers fastjson parse errors, so malformed JSON
                    // falls into the same server-error failure as a null result.
                    try {
                        loginBackEntity = JSON.parseObject(loginGet, LoginBackEntity.class);
                    } catch (RuntimeException e) {
                        loginBackEntity = null;
                    }
                    if (loginBackEntity == null) {
                        callBack.failed("服务器错误");
                    } else if (loginBackEntity.getSuccess()) {
                        callBack.success(loginBackEntity);
                    } else {
                        callBack.failed(loginBackEntity.getMessage());

                    }
                } else {
                    // A non-2xx status ignores the body contents and reports the fixed
                    // server-error message.
                    callBack.failed("服务器错误");
                }
            }
        });
    }
}
