/*
 * Links a FeedBackDictView to a FeedBackDictModelImpl created in the constructor and passes the
 * model's success or failure straight through to the view.
 */
package com.bc.gbz.mvp.feedbackdict;

import com.bc.gbz.entity.FeedBackDictEntity;

public class FeedBackDictPresenterImpl implements FeedBackDictPresenter {

    private FeedBackDictModel model;

    private FeedBackDictView view;


    public FeedBackDictPresenterImpl(FeedBackDictView view) {

        model = new FeedBackDictModelImpl();

        this.view = view;
    }

    @Override
    public void getDict(Object tag) {

        // The tag goes only to the request layer; the view sees either the entity with the raw
        // body or the message.
        model.getDict(tag, new FeedBackDictModel.CallBack() {
            @Override
            public void success(FeedBackDictEntity feedBackDictEntity, String result) {
                view.Success(feedBackDictEntity,result);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}
