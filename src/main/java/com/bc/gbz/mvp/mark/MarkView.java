/*
 * Receives the mark result as the parsed entity plus the raw response text, or a failure message.
 */
package com.bc.gbz.mvp.mark;

import com.bc.gbz.entity.UserAgreementBackEntity;

public interface MarkView {
    void Success(UserAgreementBackEntity entity, String msg);

    void failed(String message);

}
