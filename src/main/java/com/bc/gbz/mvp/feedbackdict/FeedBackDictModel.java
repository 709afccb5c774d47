/*
 * Contract for fetching the feedback option dictionary; returns the entity and raw response, or an
 * error.
 */
package com.bc.gbz.mvp.feedbackdict;

import com.bc.gbz.entity.FeedBackDictEntity;

public interface FeedBackDictModel {

    void getDict(Object tag, CallBack callBack);

    interface CallBack {
        void success(FeedBackDictEntity feedBackDictEntity, String result);

        void failed(String msg);
    }

}
