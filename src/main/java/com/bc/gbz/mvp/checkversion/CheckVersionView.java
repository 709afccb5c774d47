/*
 * Receives the version-check entity with its raw JSON, or a failure message.
 */
package com.bc.gbz.mvp.checkversion;

import com.bc.gbz.entity.CheckVersionBackEntity;

public interface CheckVersionView {
    void Success(CheckVersionBackEntity backEntity,String json);
    void failed(String message);
}
