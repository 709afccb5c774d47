// Stand-in for com.lzy.okgo.request.base.Request (OkGo 3.x; here in com.lzy.okgo.request): url,
// tag and parameters of one call, sent asynchronously through OkGo's OkHttpClient. As in OkGo, a
// reply with code 404 or 5xx is an error, any other reply goes through the callback's
// convertResponse, and a cancelled call reports nothing. Only the members that the app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Collects the url, the tag and the string parameters in insertion order, lets the subclass build
 * the OkHttp request, and enqueues it on OkGo's shared client. Exactly one of onSuccess or onError
 * is then posted to the main thread. A call that fails after being cancelled reports nothing.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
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

    /** Builds the OkHttp request; the callback is handed in for upload progress. */
    protected abstract okhttp3.Request generateRequest(AbsCallback<T> callback);

    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(generateRequest(callback)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliver(okGo, callback, Response.<T>error(null, e), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliver(okGo, callback, Response.<T>error(response,
                            new IOException("network error! http response code is 404 or 5xx!")), false);
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    deliver(okGo, callback, Response.success(body, response), true);
                } catch (Throwable t) {
                    deliver(okGo, callback, Response.<T>error(response, t), false);
                }
            }
        });
    }

    private static <T> void deliver(OkGo okGo, final AbsCallback<T> callback, final Response<T> response,
                                    final boolean success) {
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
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
