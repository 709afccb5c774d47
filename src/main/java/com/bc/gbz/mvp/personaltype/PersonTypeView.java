/*
 * View callbacks for the account-type request: the parsed entity or a failure message.
 */
package com.bc.gbz.mvp.personaltype;

import com.bc.gbz.entity.SelectTypeEntity;

public interface PersonTypeView {
    void Success(SelectTypeEntity entity);
    void failed(String message);
}
