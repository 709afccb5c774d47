/*
 * Model contract for fetching the user agreement, which reports the parsed entity with its raw
 * JSON, or a failure message, through CallBack.
 */
package com.bc.gbz.mvp.aggrement;

import com.bc.gbz.entity.UserAgreementBackEntity;

public interface AgreementModel {
    interface CallBack{
        void success(UserAgreementBackEntity backEntity,String json);
        void failed(String message);
    }
    void getAgreement(final Object tag, final CallBack callBack);

}
