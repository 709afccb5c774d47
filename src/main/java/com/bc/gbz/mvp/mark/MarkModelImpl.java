/*
 * Posts the client type and a funType to Urls.IP + Urls.MARK with the stored bearer token and
 * turns the reply into MarkModel.CallBack calls. The request goes through okhttputils with a
 * StringCallback, and the caller's tag is attached so it can be matched to this request. A reply
 * body is parsed as UserAgreementBackEntity, and its success flag decides between success and
 * failed.
 */
package com.bc.gbz.mvp.mark;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bc.gbz.MyApp;
import com.bc.gbz.entity.UserAgreementBackEntity;
import com.bc.gbz.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class MarkModelImpl implements MarkModel {

    private String TAG="MarkModelImpl";

    @Override
    public void put(String funType,Object tag, final CallBack callBack) {
        // Logs only whether the token is present, not its value; if MyApp.token is null the
        // Authorization header still goes out as "Bearer null".
        Log.d(TAG, "put: token " + (MyApp.token != null ? "set" : "null"));
        Log.d(TAG, "funType:"+funType);

        ((PostRequest) OkHttpUtils.post(Urls.IP + Urls.MARK)
                .tag(tag)
                .headers("Authorization", "Bearer " + MyApp.token)
                .params("clientType", "Android")
                .params("funType", funType))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d(TAG, "funType:"+s);


                        UserAgreementBackEntity entity;
                        try {
                            // Any parse exception becomes null, so it follows the same path as an
                            // empty body.
                            entity = JSON.parseObject(s, UserAgreementBackEntity.class);
                        } catch (Exception e) {
                            entity = null;
                        }
                        // An unparseable reply is reported with the same connection-failure text
                        // as a transport error.
                        if (entity == null) {
                            callBack.failed("服务器连接失败");
                            return;
                        }
//                    success的布尔值
                        boolean success = entity.getSuccess();
                        if (success) {
                            // The raw response text s is passed along with the entity.
                            callBack.success(entity, s);

                        } else {
                            // String.valueOf turns a null message into the text "null" instead of
                            // passing null on.
                            callBack.failed(String.valueOf(entity.getMessage()));
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport errors and errors the library reports give a fixed message;
                        // the exception is not forwarded.
                        callBack.failed("服务器连接失败");
                    }
                });
    }

}
