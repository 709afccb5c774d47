/*
 * Receives the outcome of a recognition upload: the parsed entity plus raw response, or an error
 * message.
 */
package com.bc.gbz.mvp.distinguish;

import com.bc.gbz.entity.DistinguishEntity;

public interface DistinguishView {

    void Success(DistinguishEntity distinguishEntity, String result);

    void failed(String msg);
}
