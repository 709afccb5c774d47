package com.bc.gbz.mvp.suggest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bc.gbz.entity.SuggestBackEntity;
import com.bc.gbz.mvp.aggrement.Suggest;

import java.io.IOException;

/**
 * Posts the suggestion as JSON through Suggest, whose post blocks, so each call runs on a new
 * thread and the callbacks arrive on that thread.
 */
public class SuggestModelImpl implements SuggestModel {

    private Suggest suggest = new Suggest();
    private Thread thread;

    @Override
    public void put(final String content, final String title, Object tag, final CallBack callBack) {
        JSONObject body = new JSONObject();
        body.put("title", title);
        body.put("content", content);
        final String json = body.toJSONString();
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String result = suggest.post(json);
                    SuggestBackEntity entity;
                    try {
                        entity = JSON.parseObject(result, SuggestBackEntity.class);
                    } catch (JSONException e) {
                        entity = null;
                    }
                    if (entity == null) {
                        callBack.failed("服务器连接失败");
                        return;
                    }
                    // The success flag in the body decides the callback; a false flag passes the
                    // server's message on.
                    if (entity.getSuccess()) {
                        callBack.success(entity, result);
                    } else {
                        callBack.failed(entity.getMessage());
                    }
                } catch (IOException e) {
                    callBack.failed("服务器连接失败");
                }
            }
        });
        thread.start();
    }
}
