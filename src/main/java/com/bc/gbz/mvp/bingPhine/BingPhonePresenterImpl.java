/*
 * Forwards the login request to a BingPhoneModelImpl built in the constructor and relays its
 * outcome to the view unchanged. Because the model answers from OkHttp's callback thread,
 * view.Success and view.failed run there too, not on the main thread.
 */
package com.bc.gbz.mvp.bingPhine;

import com.bc.gbz.entity.LoginBackEntity;

public class BingPhonePresenterImpl implements BingPhonePresenter {

    private BingPhoneModel model;
    private BingPhoneView view;

    public BingPhonePresenterImpl(BingPhoneView view) {
        model =new BingPhoneModelImpl();
        this.view =view;
    }

    @Override
    public void login(String tel, String thirdUserId, String captcha, String thirdUserIdType, final Object tag) {
        model.login(tel, thirdUserId, captcha, thirdUserIdType, tag, new BingPhoneModel.CallBack() {

            @Override
            public void success(LoginBackEntity backEntity) {
                view.Success(backEntity);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }

}
