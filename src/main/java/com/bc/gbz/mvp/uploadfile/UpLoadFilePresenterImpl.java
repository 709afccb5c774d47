package com.bc.gbz.mvp.uploadfile;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.entity.FileUpLoadSingleEntity;
import com.bc.gbz.mvp.model.BaseModel;
import com.bc.gbz.mvp.model.PublicModel;
import com.bc.gbz.utils.Urls;

/**
 * Posts the picture through PublicModel.upFile to the picture upload path and reports each
 * outcome to the view given at construction.
 */
public class UpLoadFilePresenterImpl implements UpLoadFilePresenter {
    private PublicModel model;
    private UpLoadFileView view;

    public UpLoadFilePresenterImpl(UpLoadFileView view) {
        this.view = view;
        model = new PublicModel();
    }

    @Override
    public void uploadFile(String path, Object tag) {
        model.upFile(Urls.UPLOADIMG, path, false, tag, new BaseModel.CallBack() {
            @Override
            public void success(String body) {
                FileUpLoadSingleEntity entity;
                try {
                    entity = JSON.parseObject(body, FileUpLoadSingleEntity.class);
                } catch (JSONException e) {
                    entity = null;
                }
                if (entity == null) {
                    view.failed("服务器连接失败");
                    return;
                }
                // The success flag in the body decides the callback; a false flag passes the
                // server's message on.
                if (entity.getSuccess()) {
                    view.Success(entity, body);
                } else {
                    view.failed(entity.getMessage());
                }
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }
}
