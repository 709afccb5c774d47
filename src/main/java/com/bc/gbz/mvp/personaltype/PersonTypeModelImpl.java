/*
 * Posts the chosen account type as the form param accountType, with the bearer token from MyApp,
 * and maps the JSON reply to SelectTypeEntity. Unparsable replies and network errors both give a
 * fixed failure message. A parsed reply succeeds only when its success flag is true; otherwise its
 * own message is passed on.
 */
package com.bc.gbz.mvp.personaltype;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.MyApp;
import com.bc.gbz.entity.SelectTypeEntity;
import com.bc.gbz.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PersonTypeModelImpl implements PersonTypeModel {
    private String TAG="PersonTypeModelImpl";
    @Override
    public void put(String type, Object tag, CallBack callBack) {
        PostRequest request= OkHttpUtils.post(Urls.IP + Urls.PERSONALTYPE).tag(tag)
        .headers("Authorization",
                "Bearer "+ MyApp.token).params("accountType",
                type);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SelectTypeEntity entity;
                try {
                    entity = JSON.parseObject(s,SelectTypeEntity.class);
                } catch (JSONException e) {
                    entity = null;
                }
                // Reached when parsing threw or returned null; both cases are treated as a
                // connection failure.
                if (entity == null) {
                    callBack.failed("服务器连接失败");
                    return;
                }
                if (entity.getSuccess()){
                    callBack.success(entity);
                }else {
                    callBack.failed(entity.getMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                callBack.failed("服务器连接失败");
            }
        });
    }
}
