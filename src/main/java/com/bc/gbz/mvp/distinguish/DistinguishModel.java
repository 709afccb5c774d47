/*
 * Contract for uploading an image for recognition; the parsed result or an error message comes
 * back through CallBack.
 */
package com.bc.gbz.mvp.distinguish;

import com.bc.gbz.entity.DistinguishEntity;

public interface DistinguishModel {

    void upload(String imagePath, String url, Object tag, CallBack callBack);

    interface CallBack {
        void success(DistinguishEntity distinguishEntity, String result);
        void failed(String msg);
    }

}
