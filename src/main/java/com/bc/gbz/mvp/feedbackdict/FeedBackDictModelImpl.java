/*
 * Fetches the dictionary of feedback options with a GET request that carries a fixed code
 * parameter. The body is parsed with the same null-checked pattern as the feedback upload. Unlike
 * the upload models, no authorization header is attached. Connection errors, unparseable bodies
 * and a false success flag all end in failed.
 */
package com.bc.gbz.mvp.feedbackdict;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.entity.FeedBackDictEntity;
import com.bc.gbz.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class FeedBackDictModelImpl implements FeedBackDictModel {

    private String TAG = "FeedBackDictModelImpl";

    @Override
    public void getDict(Object tag, CallBack callBack) {

        OkHttpUtils.get(Urls.IP + Urls.FEEDBACK_DICT)
                .tag(tag)
                .params("code", "FEEDBACK_CONTENT")
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        callBack.failed("服务器连接失败");
                        // The callback is notified before the error response is logged.
                        Log.d(TAG, "onError: " + response);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d(TAG, "onSuccess: " + s);
                        FeedBackDictEntity feedBackDictEntity;
                        try {
                            feedBackDictEntity = JSON.parseObject(s, FeedBackDictEntity.class);
                        } catch (JSONException e) {
                            feedBackDictEntity = null;
                        }
                        // Reached both after a caught parse exception and when the parser returned
                        // null.
                        if (feedBackDictEntity == null) {
                            callBack.failed("服务器连接失败");
                            return;
                        }
                        if (feedBackDictEntity.getSuccess()){
                            callBack.success(feedBackDictEntity, s);
                        }else{
                            callBack.failed(feedBackDictEntity.getMessage());
                        }
                    }

                });

    }

}
