/*
 * Posts a caller-built JSON string to the suggest endpoint and returns the raw response body text.
 * post blocks on a synchronous execute, so on Android it has to run off the main thread. Any
 * IOException from the call or from reading the body is thrown to the caller, not caught here.
 */
package com.bc.gbz.mvp.aggrement;

import android.util.Log;

import com.bc.gbz.utils.Urls;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Suggest {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    OkHttpClient client = new OkHttpClient();

    public String post(String json) throws IOException {

        RequestBody body = RequestBody.create(JSON, json);
        Log.d("TAG", "post: " + json);
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json").url(Urls.IP + Urls.SUGGEST).
                        post(body)

                .build();
        Log.d("TAG111", "post: " + request + "   ");
        // try-with-resources closes the Response once the body string has been read, including
        // when string() throws.
        try (Response response = client.newCall(request).execute()) {
            // the body can only be read once
            String result = response.body().string();
            Log.d("TAG111", "post: " + result + "   ");
            return result;
        }
    }

    public interface CallBack {
        void getSuccest();

        void Feild();
    }
}
