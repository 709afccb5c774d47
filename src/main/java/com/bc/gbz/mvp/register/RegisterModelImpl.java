/*
 * Registers by posting the caller's JSON string as the request body, using a blocking OkHttp call
 * on a new background thread. The reply is parsed into RegisterBackEntity. Code 20000 counts as
 * success, and any other code gives the entity's error text. Callbacks therefore run on that
 * background thread, not on the caller's thread.
 */
package com.bc.gbz.mvp.register;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.entity.RegisterBackEntity;
import com.bc.gbz.utils.Urls;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RegisterModelImpl implements RegisterModel {
    String TAG="RegisterModelImpl";
    OkHttpClient client=new OkHttpClient();
    /**
     * Holds only the most recent thread; each register call replaces it.
     */
    private Thread thread;
    public static final MediaType JSONTYPE=MediaType.parse("application/json; charset=utf-8");
    @Override
    public void register(final String json, Object tag, final CallBack callBack) {
         thread=new Thread(new Runnable() {
             @Override
             public void run() {
                 RequestBody requestBody=RequestBody.create(JSONTYPE,json);
                 Log.d("TAG", "post: "+json);
                 Request request=new Request.Builder().addHeader("Content-Type","application/json")
                         .url(Urls.IP + Urls.REGISTER).post(requestBody).build();
                 Log.d("TAG111", "post: "+request +"   ");
                 // try-with-resources closes the response after its body has been read.
                 try (Response response=client.newCall(request).execute()){
                     String postStr = response.body().string();
                     Log.d("TAG111", "post: "+postStr +"   ");
                     if (postStr.contains("404")){
                     }
                     RegisterBackEntity entity= JSON.parseObject(postStr,RegisterBackEntity.class);
                     // Success is decided by the code string: 20000 succeeds, while any other
                     // value or a null code fails.
                     if (entity != null && "20000".equals(entity.getCode())){
                        callBack.success(entity);
                     }else {
                         // A null entity produces failed(null), so views must accept a null
                         // message.
                         callBack.failed(entity == null ? null : entity.getError());
                     }
                 } catch (JSONException e) {
                     e.printStackTrace();
                     // Malformed JSON is reported with the parser's exception message.
                     callBack.failed(e.getMessage());
                 } catch (IOException e) {
                     // An IOException is passed on as a failure.
                     e.printStackTrace();
                     callBack.failed(e.getMessage());
                 }
             }
         });
         thread.start();
    }

}
