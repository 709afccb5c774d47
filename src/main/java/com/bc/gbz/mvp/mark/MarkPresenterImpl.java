/*
 * Connects a MarkView to a MarkModelImpl. put forwards funType and tag to the model and relays the
 * entity with its raw text, or the failure message, to the view unchanged.
 */
package com.bc.gbz.mvp.mark;

import com.bc.gbz.entity.UserAgreementBackEntity;

public class MarkPresenterImpl implements MarkPresenter {
    private MarkModel model = new MarkModelImpl();
    private MarkView view;

    public MarkPresenterImpl(MarkView loginView) {
        this.view = loginView;
    }

    @Override
    public void put(String funType,Object tag) {

        // The model invokes these callbacks from its network callback, so the view receives them
        // on whatever thread the library delivers on.
        model.put(funType, tag, new MarkModel.CallBack() {
            @Override
            public void success(UserAgreementBackEntity entity, String msg) {
                view.Success(entity,msg);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });

    }
}
