// Stand-in for com.lzy.okgo.request.GetRequest (OkGo 3.x): the parameters go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(AbsCallback<T> callback) {
        final HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        putAll(urlParamsMap, builder::addQueryParameter);
        return new okhttp3.Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
