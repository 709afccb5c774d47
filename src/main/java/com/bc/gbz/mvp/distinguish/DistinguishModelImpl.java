/*
 * Posts an image file as form data to the recognition endpoint with the app's bearer token, then
 * turns the string response into one CallBack call. A network error reports a fixed message. A
 * body containing the success phrase is parsed into DistinguishEntity and routed by its success
 * flag. Any other body is passed to failed unchanged.
 */
package com.bc.gbz.mvp.distinguish;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bc.gbz.MyApp;
import com.bc.gbz.entity.DistinguishEntity;
import com.bc.gbz.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class DistinguishModelImpl implements DistinguishModel {

    private String TAG = "DistinguishModelImpl";

    @Override
    public void upload(String imagePath, String url, Object tag, CallBack callBack) {

        OkHttpUtils.post(Urls.IP + Urls.DISTINGGUISH)// 请求方式和请求url
                .tag(tag)// 请求的 tag, 主要用于取消对应的请求
                .headers("Authorization", "Bearer " + MyApp.token)
                .params("file", new File(imagePath))// 上传文件
                .params("clientType", "Android")
                .params("funType", "图片识字")
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        callBack.failed("服务器连接失败");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d(TAG, "onSuccess: " + s);
                        // Bodies without the success phrase are never handed to the JSON parser;
                        // the raw text itself becomes the failure message.
                        if (s.contains("操作成功")) {
                            DistinguishEntity distinguishEntity = JSON.parseObject(s, DistinguishEntity.class);
                            // Even when the phrase is present, the parsed success flag has the
                            // final say, and false forwards the server's own message.
                            if (distinguishEntity.getSuccess()) {
                                callBack.success(distinguishEntity, s);
                            } else {
                                callBack.failed(distinguishEntity.getMessage());
                            }
                        } else {
                            callBack.failed(s);
                        }
                    }

                });
    }

}
