// Stand-in for com.lzy.okhttputils.OkHttpUtils (okhttputils 1.x, jeasonlzy), which Maven Central
// does not serve. Real HTTP over okhttp3; callbacks are delivered on the main thread as the
// library does. Only the members that the app calls.
package com.lzy.okhttputils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    /** The library's default timeout for connect, read and write, in milliseconds. */
    public static final int DEFAULT_MILLISECONDS = 60000;

    private static final OkHttpUtils INSTANCE = new OkHttpUtils();
    private static Application context;

    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .build();

    private OkHttpUtils() {
    }

    /** Called once from Application.onCreate. */
    public static void init(Application app) {
        context = app;
    }

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
