/*
 * Receives the agreement entity with its raw JSON, or a failure message.
 */
package com.bc.gbz.mvp.aggrement;

import com.bc.gbz.entity.UserAgreementBackEntity;

public interface AgreementView {
    void Success(UserAgreementBackEntity backEntity,String json);
    void failed(String message);
}
