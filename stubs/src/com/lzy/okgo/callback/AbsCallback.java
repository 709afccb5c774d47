// Stand-in for com.lzy.okgo.callback.AbsCallback (OkGo 3.x). convertResponse runs on OkHttp's
// thread; the other methods are called on the main thread. Only the members that the app uses.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {

    /** Turns the raw response into T; runs on the network thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }
}
