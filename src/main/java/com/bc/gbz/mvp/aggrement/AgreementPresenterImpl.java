/*
 * Links an AgreementView to a fresh AgreementModelImpl and relays each model callback to the view
 * unchanged: success with the entity and raw JSON, failure with the message. The view is called on
 * whatever thread the model's callback runs on.
 */
package com.bc.gbz.mvp.aggrement;

import com.bc.gbz.entity.UserAgreementBackEntity;

public class AgreementPresenterImpl implements AgreementPresenter {

    private AgreementModel model;
    private AgreementView view;

    public AgreementPresenterImpl(AgreementView view) {
        model = new AgreementModelImpl();
        this.view = view;
    }

    @Override
    public void getAgreement(Object tag) {
        model.getAgreement(tag,new AgreementModel.CallBack() {
            @Override
            public void success(UserAgreementBackEntity backEntity,String s) {
                view.Success(backEntity,s);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }
}
