/*
 * Creates its own SuggestModelImpl and forwards each put to it with a callback that hands success
 * and failure straight to the view given at construction.
 */
package com.bc.gbz.mvp.suggest;

import com.bc.gbz.entity.SuggestBackEntity;

/**
 * Relays the model's results to the view unchanged. They arrive on the model's worker thread.
 */
public class SuggestPresenterImpl implements SuggestPresenter {

    private SuggestModel model;
    private SuggestView view;

    public SuggestPresenterImpl(SuggestView view) {
        model = new SuggestModelImpl();
        this.view = view;
    }

    @Override
    public void put(String content, String title, Object tag) {
        model.put(content, title, tag, new SuggestModel.CallBack() {
            @Override
            public void success(SuggestBackEntity entity, String json) {
                // If the view updates widgets here, it must first switch to the UI thread.
                view.Success(entity, json);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }
}
