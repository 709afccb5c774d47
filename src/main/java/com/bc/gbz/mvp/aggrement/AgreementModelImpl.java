/*
 * Fetches the user agreement with an okhttputils GET, tagged with the caller's object, and maps
 * the outcome onto CallBack. A transport error becomes a failure message. A reply is parsed with
 * fastjson and counts as success only when it yields a non-null entity whose success flag is true.
 * In that case both the entity and the raw string are passed on so the caller can keep the
 * original JSON.
 */
package com.bc.gbz.mvp.aggrement;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bc.gbz.entity.UserAgreementBackEntity;
import com.bc.gbz.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;

import okhttp3.Call;
import okhttp3.Response;

public class AgreementModelImpl implements AgreementModel {
    private String TAG = "AgreementModelImpl";

    @Override
    public void getAgreement(final Object tag, final CallBack callBack) {
        GetRequest getRequest = OkHttpUtils.get(Urls.IP + Urls.AGREEMENT).tag(tag);
        getRequest .execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                // When the server did answer, the Response's string form becomes the message.
                // Otherwise the exception message is used, and + "" turns a null message into the
                // text "null".
                if (response != null) {
                    callBack.failed(response + "");
                } else {
                    callBack.failed(e.getMessage() + "");
                }

            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d(TAG, "onSuccess: " + s);
                UserAgreementBackEntity entity =
                        JSON.parseObject(s, UserAgreementBackEntity.class);
                // A null entity, for example from an empty body, reports the raw reply text as the
                // message. An entity whose flag is false reports the server's own message instead.
                if (entity == null) {
                    callBack.failed(s + "");
                } else if (entity.getSuccess()) {
                    callBack.success(entity,s);
                } else {
                    callBack.failed(entity.getMessage());
                }
            }
        });
    }
}
