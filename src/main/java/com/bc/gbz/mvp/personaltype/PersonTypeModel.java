/*
 * Async contract that sends an account type and answers with a SelectTypeEntity or a message.
 */
package com.bc.gbz.mvp.personaltype;

import com.bc.gbz.entity.SelectTypeEntity;

public interface PersonTypeModel {
    void put(String type, Object tag,CallBack callBack);
    interface CallBack{
        void success(SelectTypeEntity entity);
        void failed(String message);
    }
}
