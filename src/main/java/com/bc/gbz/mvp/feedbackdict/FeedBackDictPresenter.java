/*
 * Entry point a view calls to load the feedback option dictionary.
 */
package com.bc.gbz.mvp.feedbackdict;

public interface FeedBackDictPresenter {

    void getDict(Object tag);

}
