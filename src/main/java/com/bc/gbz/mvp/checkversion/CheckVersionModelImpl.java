/*
 * Sends the version code with mobile type "1" as a JSON body, serialized by Gson, to the
 * check-version endpoint. The request is built on the caller's thread, then a new thread blocks on
 * execute and parses the reply with fastjson. Every outcome reaches CallBack on that new thread.
 * The checkVersionEntity, gson, getCodeGson and thread fields are reassigned on each call, so they
 * always hold the most recent request's values.
 */
package com.bc.gbz.mvp.checkversion;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bc.gbz.entity.CheckVersionBackEntity;
import com.bc.gbz.entity.CheckVersionEntity;
import com.bc.gbz.utils.Urls;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CheckVersionModelImpl implements CheckVersionModel {
    private String TAG = " CheckVersion";
    private CheckVersionEntity checkVersionEntity =new CheckVersionEntity();
    private OkHttpClient client = new OkHttpClient();
    private Thread thread;
    public static final MediaType JSONTYPE =MediaType.parse("application/json; charset=utf-8");
    String getCodeGson;
    private Gson gson;

    @Override
    public void put(String versionCode, final Object tag, final CallBack callBack) {
        // The same entity instance is reused for every call, so both fields are overwritten before
        // serialization. For example, a second call with "12" replaces the first call's version
        // code.
        checkVersionEntity.setVersionCode(versionCode);
        checkVersionEntity.setMobileType("1");
        gson = new Gson();
        getCodeGson = gson.toJson(checkVersionEntity, CheckVersionEntity.class);
        RequestBody body = RequestBody.create(JSONTYPE, getCodeGson);
        final Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json" )
                .url(Urls.IP + Urls.CHECKVERSIN)
                .post(body)
                .build();

        // Each call starts its own thread for the blocking execute, and the thread field keeps
        // only the latest one.
        thread=new Thread(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                // An IOException leaves response null, which the check below reports as a network
                // error.
                try {
                    response = client.newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String body = null;
                if (response == null||null==response.body()) {
                    callBack.failed("网络异常");
                    return;
                }
                try {
                    // string() consumes the body, so it can be read only once. An IOException here
                    // jumps to the outer catch, which reports a network error.
                    body = response.body().string();

                        Log.d(TAG, "run: "+body);
                    // A gateway error page is HTML rather than JSON, so it is matched on its text
                    // before any parse. A body containing "502 Bad Gateway" ends with the
                    // server-access failure message.
                    if (body.contains("502 Bad Gateway")){
                        callBack.failed("服务器访问失败");
                        return;
                    }
                    CheckVersionBackEntity checkVersionBackEntity = null;
                    // A parse exception leaves the entity null, so malformed JSON and a null
                    // result take the same failure path.
                    try {
                        checkVersionBackEntity =
                                JSON.parseObject(body, CheckVersionBackEntity.class);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    if (checkVersionBackEntity == null) {
                        callBack.failed("服务器访问失败");
                        return;
                    }
                    Log.d(TAG, "run: "+checkVersionBackEntity.toString());
                    // getSuccess returns a Boolean object, so checking for null first avoids an
                    // unboxing NullPointerException when the reply lacks the flag. That case is
                    // also reported as a failure with the server message.
                    if (checkVersionBackEntity.getSuccess()!=null){
                        if (checkVersionBackEntity.getSuccess()) {
                            callBack.success(checkVersionBackEntity,body);

                        } else {
                            callBack.failed(checkVersionBackEntity.getMessage());
                        }
                    }else {
                        callBack.failed(checkVersionBackEntity.getMessage());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    callBack.failed("网络异常");
                }
                // Reached after the parse-stage outcomes or the IOException catch, but not after
                // the early returns. body is still null if string() threw.
                Log.d(TAG, "put: "+body);
            }
        });
        thread.start();

    }

}
