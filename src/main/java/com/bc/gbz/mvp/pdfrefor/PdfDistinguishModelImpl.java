/*
 * Posts a local file as the multipart param file to the PDF endpoint, with the bearer token read
 * from MyApp at request time. It then turns the JSON reply into a DistinguishPdfEntity. The
 * callback gets success only when the entity parses and reports success. Otherwise it gets failed,
 * with the server's message or a fixed connection-failure text.
 */
package com.bc.gbz.mvp.pdfrefor;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.MyApp;
import com.bc.gbz.entity.DistinguishPdfEntity;
import com.bc.gbz.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class PdfDistinguishModelImpl implements PdfDistinguishModel {
    private String TAG="PdfDistinguishModelImpl";
    @Override
    public void upload(String filename, String paperId, Object tag, CallBack callBack) {
        PostRequest request= OkHttpUtils.post(Urls.IP + Urls.PDFREFOR).headers("Authorization","Bearer "+ MyApp.token)
                .params("file",new File(filename))
                .tag(tag);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d(TAG, "onSuccess: "+s);
                DistinguishPdfEntity entity;
                try {
                    entity = JSON.parseObject(s,DistinguishPdfEntity.class);
                } catch (JSONException e) {
                    entity = null;
                }
                // Reached when parsing threw or returned null; it is reported with the same fixed
                // message used for network errors.
                if (entity == null) {
                    callBack.failed("服务器连接失败");
                    return;
                }
                // A parsed reply whose success flag is false passes the server's own message on.
                if (entity.getSuccess()){
                    callBack.success(entity);
                }else {
                    callBack.failed(entity.getMessage());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors are reported whether or not a server response came back.
                callBack.failed("服务器连接失败");
            }
        });
    }
}
