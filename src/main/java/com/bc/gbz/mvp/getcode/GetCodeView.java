/*
 * Receives either a verification code reply entity or a failure message.
 */
package com.bc.gbz.mvp.getcode;

import com.bc.gbz.entity.GetCodeBackEntity;

public interface GetCodeView {

    void registerSuccess(GetCodeBackEntity getCodeBackEntity);

    void registerFailed(String msg);

}
