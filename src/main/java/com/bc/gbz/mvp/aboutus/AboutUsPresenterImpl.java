/*
 * Sends a GET to the about-us endpoint through PublicModel and turns the reply into one of the two
 * AboutUsView calls. The map, headers and tag are passed to the model unchanged. A successful
 * reply is parsed with fastjson into AboutUsEntity. A model failure forwards its own message to
 * the view.
 */
package com.bc.gbz.mvp.aboutus;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.entity.AboutUsEntity;
import com.bc.gbz.mvp.model.BaseModel;
import com.bc.gbz.mvp.model.PublicModel;
import com.bc.gbz.utils.Urls;

import java.util.List;
import java.util.Map;

public class AboutUsPresenterImpl implements AboutUsPresenter {
    private PublicModel model;
    private AboutUsView view;

    public AboutUsPresenterImpl(AboutUsView view) {
        this.view = view;
        model = new PublicModel();
    }

    @Override
    public void getAboutUS(Map<String, String> map, List<String> headers, Object tag) {
        model.get(Urls.ABOUTUS, map, headers, false, tag, new BaseModel.CallBack() {
            @Override
            public void success(String result) {
                AboutUsEntity entity;
                // A JSONException is caught so that malformed text becomes a null entity. It then
                // reaches the view as the fixed "no data" failure below instead of escaping the
                // callback.
                try {
                    entity = JSON.parseObject(result, AboutUsEntity.class);
                } catch (JSONException e) {
                    entity = null;
                }
                if (entity != null) {
                    view.getAboutUsSuccess(entity);
                } else {
                    view.getAboutUsFailed("未获取到数据");
                }
            }

            @Override
            public void failed(String message) {
                view.getAboutUsFailed(message);
            }
        });
    }
}
