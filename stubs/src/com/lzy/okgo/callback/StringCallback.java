// Stand-in for com.lzy.okgo.callback.StringCallback (OkGo 3.x): the body as a string.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        okhttp3.ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String s = body.string();
        response.close();
        return s;
    }
}
