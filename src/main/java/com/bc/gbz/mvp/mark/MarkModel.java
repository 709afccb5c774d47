/*
 * Contract for sending a funType to the server asynchronously. Success hands back both the parsed
 * entity and the raw response text, and failure hands back a message.
 */
package com.bc.gbz.mvp.mark;

import com.bc.gbz.entity.UserAgreementBackEntity;

public interface MarkModel {
    void put(String funType,Object tag, CallBack callBack);

    //    定义一个回调函数
    interface CallBack {

        /**
         * 请求成功回调方法
         *
         * @param entity 实体类对象
         */
        void success(UserAgreementBackEntity entity, String msg);


        /**
         * 请求失败回调方法
         *
         * @param message 错误信息
         */
        void failed(String message);

    }
}
