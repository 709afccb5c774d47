/*
 * Async registration contract that takes a prebuilt JSON body and answers through CallBack.
 */
package com.bc.gbz.mvp.register;

import com.bc.gbz.entity.RegisterBackEntity;

public interface RegisterModel {
    void register(String json, Object tag, CallBack callBack);
    interface CallBack{
        void success(RegisterBackEntity entity);
        void failed(String message);
    }
}
