/*
 * Sends user feedback as form parameters in an authenticated POST and maps the string response to
 * CallBack calls. Unlike the recognition upload, every body goes through the JSON parser. A parse
 * error or a null result is reported the same way as a network error. Otherwise the entity's
 * success flag picks success or failed.
 */
package com.bc.gbz.mvp.feedback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.MyApp;
import com.bc.gbz.entity.FeedBackBackEntity;
import com.bc.gbz.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class FeedBackModelImpl implements FeedBackModel {

    private String TAG = "FeedBackModelImpl";

    @Override
    public void upload(String imageUrl, String feedbackContent, String ocrResult, Object tag, CallBack callBack) {

        // Logs all three inputs before the request is built.
        Log.d(TAG, "upload imageUrl：" + imageUrl + " feedbackContent：" + feedbackContent +" ocrResult：" + ocrResult);

        OkHttpUtils.post(Urls.IP + Urls.FEEDBACK)// 请求方式和请求url
                .tag(tag)// 请求的 tag, 主要用于取消对应的请求
                .headers("Authorization", "Bearer " + MyApp.token)
                .params("imageUrl", imageUrl)
                .params("feedbackContent", feedbackContent)
                .params("ocrResult", ocrResult)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        callBack.failed("服务器连接失败");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d(TAG, "onSuccess: " + s);
                        // Parse exceptions are caught, so a malformed body ends in failed rather
                        // than an exception thrown inside the network callback.
                        FeedBackBackEntity feedBackBackEntity;
                        try {
                            feedBackBackEntity = JSON.parseObject(s, FeedBackBackEntity.class);
                        } catch (JSONException e) {
                            feedBackBackEntity = null;
                        }
                        // Covers both a caught parse exception and a parser that returned null.
                        if (feedBackBackEntity == null) {
                            callBack.failed("服务器连接失败");
                            return;
                        }
                        // On success the raw body is passed along with the entity, so the view can
                        // read either.
                        if (feedBackBackEntity.getSuccess()) {
                            callBack.success(feedBackBackEntity, s);
                        } else {
                            callBack.failed(feedBackBackEntity.getMessage());
                        }
                    }
                });
    }
}
