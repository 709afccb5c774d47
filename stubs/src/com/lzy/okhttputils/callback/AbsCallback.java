// Stand-in for com.lzy.okhttputils.callback.AbsCallback (okhttputils 1.x). parseNetworkResponse
// runs on OkHttp's thread; onSuccess and onError on the main thread. Only the members that the
// app uses.
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns the response into T; runs on the network thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A failed request, an error reply or a failed parse; response is null when none arrived. */
    public void onError(Call call, Response response, Exception e) {
        e.printStackTrace();
    }
}
