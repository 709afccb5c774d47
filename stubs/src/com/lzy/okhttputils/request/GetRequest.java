// Stand-in for com.lzy.okhttputils.request.GetRequest (okhttputils 1.x): the parameters go into
// the query string.
package com.lzy.okhttputils.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder generateRequestBuilder() {
        final HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        putAll(urlParamsMap, builder::addQueryParameter);
        return new Request.Builder().url(builder.build()).get();
    }
}
