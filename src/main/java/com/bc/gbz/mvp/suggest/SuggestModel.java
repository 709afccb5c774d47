package com.bc.gbz.mvp.suggest;

import com.bc.gbz.entity.SuggestBackEntity;

/**
 * Sends a suggestion (content and title) and reports the parsed reply with its raw text.
 */
public interface SuggestModel {
    void put(String content, String title, Object tag, CallBack callBack);

    interface CallBack {
        void success(SuggestBackEntity entity, String json);

        void failed(String message);
    }
}
