/*
 * Wires a GetCodeView to a GetCodeModelImpl and forwards the model's result to registerSuccess or
 * registerFailed.
 */
package com.bc.gbz.mvp.getcode;

import com.bc.gbz.entity.GetCodeBackEntity;

public class GetCodePresenterImpl implements GetCodePresenter {

    private GetCodeView view;
    private GetCodeModel model;

    public GetCodePresenterImpl(GetCodeView view) {
        this.view = view;
        model = new GetCodeModelImpl();
    }


    @Override
    public void register(String phone, Object tag) {

        // These callbacks run on the model's background thread, so the view methods are invoked
        // off the UI thread.
        model.register(phone, tag, new GetCodeModel.CallBack() {
            @Override
            public void success(GetCodeBackEntity getCodeBackEntity) {
                view.registerSuccess(getCodeBackEntity);
            }

            @Override
            public void failed(String msg) {
                view.registerFailed(msg);
            }
        });

    }
}
