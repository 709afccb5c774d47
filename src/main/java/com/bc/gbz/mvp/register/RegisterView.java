/*
 * View callbacks for registration; the failure message may be null.
 */
package com.bc.gbz.mvp.register;

import com.bc.gbz.entity.RegisterBackEntity;

public interface RegisterView {
    void registerFailed(String message);
    void registerSuccess(RegisterBackEntity entity);
}
