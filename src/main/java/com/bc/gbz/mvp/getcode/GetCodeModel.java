/*
 * Contract for requesting a verification code for a phone number, reporting the parsed reply or a
 * failure.
 */
package com.bc.gbz.mvp.getcode;

import com.bc.gbz.entity.GetCodeBackEntity;

public interface GetCodeModel {

    void register(String phone, Object tag, CallBack callBack);

    interface CallBack {
        void success(GetCodeBackEntity getCodeBackEntity);
        void failed(String msg);
    }

}
