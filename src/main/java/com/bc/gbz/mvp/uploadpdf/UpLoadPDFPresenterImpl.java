package com.bc.gbz.mvp.uploadpdf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bc.gbz.entity.FileUpLoadSingleEntity;
import com.bc.gbz.mvp.model.BaseModel;
import com.bc.gbz.mvp.model.PublicModel;
import com.bc.gbz.utils.Urls;

/**
 * Posts the PDF file through PublicModel.upFile to the file upload path and reports each
 * outcome to the view given at construction.
 */
public class UpLoadPDFPresenterImpl implements UpLoadPDFPresenter {
    private PublicModel model;
    private UpLoadPDFView view;

    public UpLoadPDFPresenterImpl(UpLoadPDFView view) {
        this.view = view;
        model = new PublicModel();
    }

    @Override
    public void uploadFile(String path, Object tag) {
        model.upFile(Urls.UPLOADFILE, path, false, tag, new BaseModel.CallBack() {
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
