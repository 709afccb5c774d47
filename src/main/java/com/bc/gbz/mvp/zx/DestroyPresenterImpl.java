package com.bc.gbz.mvp.zx;

import com.bc.gbz.entity.GetCodeBackEntity;

/**
 * Relays the model's results to the view. They arrive on the model's worker thread, so the view
 * must post to the main thread before touching UI.
 */
public class DestroyPresenterImpl implements DestroyPresenter {

    private DestroyModel model;
    private DestroyView view;

    public DestroyPresenterImpl(DestroyView view) {
        this.view = view;
        model = new DestroyModelImpl();
    }

    @Override
    public void destroy(String json, Object tag) {
        model.destroy(json, tag, new DestroyModel.CallBack() {
            @Override
            public void success(GetCodeBackEntity entity) {
                view.registerSuccess(entity);
            }

            @Override
            public void failed(String message) {
                view.registerFailed(message);
            }
        });
    }
}
