/*
 * Connects a LoginView to a LoginModelImpl. login forwards every argument to the model and relays
 * its success or failure callback to the view unchanged.
 */
package com.bc.gbz.mvp.login;

import com.bc.gbz.entity.LoginBackEntity;

public class LoginPresenterImpl implements LoginPresenter {
    private LoginModel model = new LoginModelImpl();
    private LoginView view;

    public LoginPresenterImpl(LoginView loginView) {
        this.view = loginView;
    }

    @Override
    public void login(String mobile, String captcha, String loginMethod, String qqId, String wechatId, String weiboId, Object tag) {
        // These callbacks run on the thread the model replies on, which for LoginModelImpl is
        // OkHttp's background thread, so view methods may be invoked off the UI thread.
        model.login(mobile, captcha, loginMethod, qqId, wechatId, weiboId, tag, new LoginModel.CallBack() {
            @Override
            public void success(LoginBackEntity entity) {
                view.Success(entity);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });

    }
}
