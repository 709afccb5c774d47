/*
 * Sends the login form to the server with OkHttp and turns the reply into LoginModel.CallBack
 * calls. The form combines the caller's fields with fixed client and grant parameters and is
 * posted to Urls.IP + Urls.LOGIN. The call is enqueued, so login returns before any reply arrives.
 * Both callback methods then run on OkHttp's background thread, not the Android main thread.
 */
package com.bc.gbz.mvp.login;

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

public class LoginModelImpl implements LoginModel {
    String TAG = "LoginModelImpl";
    OkHttpClient client = new OkHttpClient();
    private Thread thread;
    public static final MediaType JSONTYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");


    @Override
    public void login(String mobile, String captcha, String loginMethod, String qqId, String wechatId, String weiboId, Object tag, CallBack callBack) {

        // This local client shadows the field, so each login uses a freshly built OkHttpClient.
        OkHttpClient client = new OkHttpClient();

        FormBody.Builder formBody = new FormBody.Builder();

        // OkHttp's FormBody.Builder.add throws on a null name or value, so every argument must be
        // non-null, for example an empty string for unused social ids.
        formBody.add("mobile", mobile);
        formBody.add("captcha", captcha);
        formBody.add("loginMethod", loginMethod);
        formBody.add("qqId", qqId);
        formBody.add("wechatId", wechatId);
        formBody.add("weiboId", weiboId);
        formBody.add("client_id", "YOUR_CLIENT_ID");
        formBody.add("client_secret", "YOUR_CLIENT_SECRET");
        formBody.add("scope", "all");
        formBody.add("grant_type", "ocr");

        FormBody body = formBody.build();
        final Request request = new Request.Builder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .url(Urls.IP + Urls.LOGIN)
                .post(body)
                .build();
        //new call
        Call call = client.newCall(request);
        //请求执行
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any I/O failure, such as no network, a timeout or a cancellation, is reported as
                // a connection failure without the exception detail.
                callBack.failed("服务器连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so it is consumed on both branches,
                // because an OkHttp response body can be read only once.
                String json = response.body().string();

                if (response.isSuccessful()) {
                    LoginBackEntity backEntity;
                    try {
                        // A parse exception is folded into null, so malformed JSON and a null
                        // parse result share one failure path.
                        backEntity = JSON.parseObject(json, LoginBackEntity.class);
                    } catch (RuntimeException e) {
                        backEntity = null;
                    }

                    // A 2xx reply has three outcomes: an unparseable body gives the generic
                    // server-error text, success=true passes the entity on, and success=false
                    // forwards the server's own message.
                    if (backEntity == null) {
                        callBack.failed("服务器错误");
                    } else if (backEntity.getSuccess()) {
                        callBack.success(backEntity);
                    } else {
                        callBack.failed(backEntity.getMessage());
                    }
                } else {
                    // A non-2xx status reports the generic server error without inspecting the
                    // body it already read.
                    callBack.failed("服务器错误");
                }
            }
        });
    }
}
