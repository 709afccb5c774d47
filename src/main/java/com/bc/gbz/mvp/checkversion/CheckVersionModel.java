/*
 * Contract for posting a version code, answered with the parsed entity and raw JSON, or a message.
 */
package com.bc.gbz.mvp.checkversion;

import com.bc.gbz.entity.CheckVersionBackEntity;

public interface CheckVersionModel {
    interface CallBack{
        void success(CheckVersionBackEntity backEntity,String json);
        void failed(String message);
    }
    void put( String versionCode,final Object tag,final CallBack callBack);

}
