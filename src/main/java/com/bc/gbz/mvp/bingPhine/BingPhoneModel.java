/*
 * Contract for the login call, which takes a phone number, third-party user id, captcha and id
 * type and answers through CallBack with a LoginBackEntity or a message.
 */
package com.bc.gbz.mvp.bingPhine;

import com.bc.gbz.entity.LoginBackEntity;

public interface BingPhoneModel {
    interface CallBack{
        void success(LoginBackEntity backEntity);
        void failed(String message);
    }
    void login(String tel, String thirdUserId, String captcha, String thirdUserIdType, final Object tag,final CallBack callBack);
}
