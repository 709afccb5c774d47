/*
 * Connects a FeedBackView to a FeedBackModelImpl it builds itself and forwards each model result
 * to the view unchanged.
 */
package com.bc.gbz.mvp.feedback;

import com.bc.gbz.entity.FeedBackBackEntity;

public class FeedBackPresenterImpl implements FeedBackPresenter {

    private FeedBackModel model;

    private FeedBackView view;

    public FeedBackPresenterImpl(FeedBackView view) {

        model = new FeedBackModelImpl();

        this.view = view;
    }

    @Override
    public void uploadFile(String imageUrl, String feedbackContent, String ocrResult, Object tag) {

        // Arguments pass straight to the model; the view learns the outcome only through this
        // callback, after the request finishes.
        model.upload(imageUrl, feedbackContent, ocrResult, tag, new FeedBackModel.CallBack() {
            @Override
            public void success(FeedBackBackEntity feedBackBackEntity, String result) {
                view.Success(feedBackBackEntity, result);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}
