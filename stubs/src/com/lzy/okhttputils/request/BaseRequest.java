// Stand-in for com.lzy.okhttputils.request.BaseRequest (okhttputils 1.x): url, tag, headers and
// parameters of one call, sent asynchronously through OkHttpUtils' OkHttpClient. As in the
// library, a reply with code 404 or 5xx is an error (with that response), any other reply goes
// through parseNetworkResponse, and a cancelled call reports nothing. Only the members that the
// app calls.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {
    protected final String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) {
            List<String> values = urlParamsMap.get(key);
            if (values == null) {
                values = new ArrayList<>();
                urlParamsMap.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    /** The OkHttp request with url, method and body; tag and headers are added by execute. */
    protected abstract Request.Builder generateRequestBuilder();

    public <T> void execute(final AbsCallback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Request request = generateRequestBuilder().tag(tag).headers(headers.build()).build();
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    sendFail(utils, callback, call, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    sendFail(utils, callback, call, response, new IOException("服务器数据异常!"));
                    return;
                }
                try {
                    final T data = callback.parseNetworkResponse(response);
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data, call, response);
                        }
                    });
                } catch (Exception e) {
                    sendFail(utils, callback, call, response, e);
                }
            }
        });
    }

    private static void sendFail(OkHttpUtils utils, final AbsCallback<?> callback, final Call call,
                                 final Response response, final Exception e) {
        utils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }

    protected static void putAll(Map<String, List<String>> map, ParamSink sink) {
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            for (String value : entry.getValue()) {
                sink.add(entry.getKey(), value);
            }
        }
    }

    protected interface ParamSink {
        void add(String key, String value);
    }
}
