package com.bc.gbz.mvp.suggest;

/**
 * Sends a suggestion from the feedback page; the outcome reaches SuggestView.
 */
public interface SuggestPresenter {
    void put(String content, String title, Object tag);
}
