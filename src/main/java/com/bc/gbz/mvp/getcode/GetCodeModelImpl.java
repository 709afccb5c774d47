/*
 * Requests a verification code by posting the phone string as a JSON body, using a blocking OkHttp
 * call on a new thread for each request. The reply is parsed into GetCodeBackEntity, and success
 * is judged by its numeric code rather than a success flag. I/O errors, parse failures and a
 * non-matching code all report the same message. Callbacks run on that background thread.
 */
package com.bc.gbz.mvp.getcode;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.entity.GetCodeBackEntity;
import com.bc.gbz.utils.Urls;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GetCodeModelImpl implements GetCodeModel {

    /**
     * Media type shared by every request body built here.
     */
    public static final MediaType JSONTYPE
            = MediaType.parse("application/json; charset=utf-8");

    String TAG = "GetCode";

    /**
     * One client per model instance, reused by each call.
     */
    OkHttpClient client = new OkHttpClient();

    /**
     * Holds only the most recently started thread; a new call replaces the reference without
     * touching an earlier thread.
     */
    private Thread thread;

    @Override
    public void register(String phone, Object tag, CallBack callBack) {
        // synchronous request, so it runs on its own thread
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The phone string is sent verbatim as the whole body under the JSON media type;
                // nothing here wraps or quotes it.
                RequestBody body = RequestBody.create(JSONTYPE, phone);
                Log.d(TAG, "post: " + phone);
                Request request = new Request.Builder()
                        .addHeader("Content-Type", "application/json")
                        .url(Urls.IP + Urls.GetCOD)
                        .post(body)
                        .build();
                Log.d(TAG, "post: " + request + "   ");
                // Try-with-resources closes the response even when parsing fails or a callback
                // returns early.
                try (Response response = client.newCall(request).execute()) {
                    Log.d(TAG, "post:res " + response + "   ");
                    String rb = response.body().string();
                    Log.d(TAG, "post:res " + rb + "   ");
                    GetCodeBackEntity register;
                    try {
                        register = JSON.parseObject(rb, GetCodeBackEntity.class);
                    } catch (JSONException e) {
                        register = null;
                    }
                    if (register == null) {
                        callBack.failed("验证码获取失败");
                        return;
                    }
                    // Only an exact 20000 counts as success; any other value, such as 20001,
                    // reports failure.
                    if (register.getCode() == 20000) {
                        callBack.success(register);
                    } else {
                        callBack.failed("验证码获取失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.failed("验证码获取失败");
                }
            }

        });
        // register returns as soon as the thread starts; the result comes later through the
        // callback.
        thread.start();
    }
}
