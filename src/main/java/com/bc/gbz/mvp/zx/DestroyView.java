package com.bc.gbz.mvp.zx;

import com.bc.gbz.entity.GetCodeBackEntity;

/**
 * Outcome of an account removal, called from a background thread.
 */
public interface DestroyView {
    void registerSuccess(GetCodeBackEntity getCodeBackEntity);

    void registerFailed(String message);
}
