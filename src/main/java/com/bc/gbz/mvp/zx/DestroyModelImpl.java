/*
 * Posts the account-removal body and maps the reply onto DestroyModel's callbacks. Each destroy
 * call runs on a new thread, reads the whole reply text, parses it into GetCodeBackEntity with
 * fastjson, and calls success or failed once. Network errors and parse errors end in the same
 * connection-failed message.
 */
package com.bc.gbz.mvp.zx;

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

public class DestroyModelImpl implements DestroyModel {

    public static final MediaType JSONTYPE
            = MediaType.parse("application/json; charset=utf-8");

    String TAG = "DestroyModelImpl";

    /**
     * One client per instance, reused by every call.
     */
    OkHttpClient client = new OkHttpClient();

    /**
     * Only the most recently started thread is kept; each call overwrites it.
     */
    private Thread thread;

    @Override
    public void destroy(final String json, Object tag, final CallBack callBack) {
        // execute() blocks, so the request runs on its own thread and the callbacks arrive there.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The body text is sent exactly as given, and nothing here checks it.
                RequestBody body = RequestBody.create(JSONTYPE, json);
                Request request = new Request.Builder()
                        .addHeader("Content-Type", "application/json")
                        .url(Urls.IP + Urls.DESTORY)
                        .post(body)
                        .build();
                // Try-with-resources closes the response on every path, including the early
                // return.
                try (Response response = client.newCall(request).execute()) {
                    String rb = response.body().string();
                    Log.d(TAG, "post:res " + rb);
                    GetCodeBackEntity entity = JSON.parseObject(rb, GetCodeBackEntity.class);
                    if (entity == null) {
                        callBack.failed("服务器连接失败");
                        return;
                    }
                    // As for the SMS code, only code 20000 means the account was removed; any
                    // other code passes the server's message on.
                    if (entity.getCode() == 20000) {
                        callBack.success(entity);
                    } else {
                        callBack.failed(entity.getMessage());
                    }
                } catch (IOException e) {
                    // This is the same message as for a parse error, so the view cannot tell a
                    // network failure from an unreadable reply.
                    callBack.failed("服务器连接失败");
                } catch (JSONException e) {
                    callBack.failed("服务器连接失败");
                }
            }
        });
        thread.start();
    }
}
