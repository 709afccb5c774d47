/*
 * Receives a MessageEntity on success, or a text on failure.
 */
package com.bc.gbz.mvp.model;

import com.bc.gbz.entity.MessageEntity;

public interface MassageView {
    void getSuccess(MessageEntity entity);

    void getFailed(String entity);
}
