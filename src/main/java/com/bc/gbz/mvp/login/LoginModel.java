/*
 * Declares the asynchronous login contract, in which the caller passes credentials, social-account
 * ids and a tag, and the outcome arrives later through the CallBack's success or failed method.
 */
package com.bc.gbz.mvp.login;

import com.bc.gbz.entity.LoginBackEntity;

public interface LoginModel {
    void login(String mobile, String captcha, String loginMethod, String qqId, String wechatId, String weiboId, Object tag, CallBack callBack);

    //    定义一个回调函数
    interface CallBack {

        /**
         * 请求成功回调方法
         *
         * @param entity 实体类对象
         */
        void success(LoginBackEntity entity);


        /**
         * 请求失败回调方法
         *
         * @param message 错误信息
         */
        void failed(String message);

    }
}
