package com.bc.gbz.mvp.suggest;

import com.bc.gbz.entity.SuggestBackEntity;

/**
 * Success gets the parsed reply and its raw text; both are called from a background thread.
 */
public interface SuggestView {
    void Success(SuggestBackEntity suggestBackEntity, String json);

    void failed(String message);
}
