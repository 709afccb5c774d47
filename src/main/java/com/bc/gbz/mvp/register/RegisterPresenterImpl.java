/*
 * Relays registration results from RegisterModelImpl to the view: registerSuccess gets the entity
 * and registerFailed gets the message. The model calls back from its own thread, so these view
 * calls arrive off the caller's thread.
 */
package com.bc.gbz.mvp.register;

import com.bc.gbz.entity.RegisterBackEntity;

public class RegisterPresenterImpl implements RegisterPresenter {

    private RegisterModel model;
    private RegisterView view;

    public RegisterPresenterImpl(RegisterView view){
        this.view=view;
        this.model=new RegisterModelImpl();
    }

    @Override
    public void register(String json, Object tag) {
        model.register(json, tag, new RegisterModel.CallBack() {
            @Override
            public void success(RegisterBackEntity entity) {
                view.registerSuccess(entity);
            }

            @Override
            public void failed(String message) {
                view.registerFailed(message);
            }
        });
    }
}
