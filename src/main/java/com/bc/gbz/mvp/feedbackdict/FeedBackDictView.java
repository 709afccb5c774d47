/*
 * Receives the loaded feedback dictionary and raw body, or an error message.
 */
package com.bc.gbz.mvp.feedbackdict;

import com.bc.gbz.entity.FeedBackDictEntity;

public interface FeedBackDictView {

    void Success(FeedBackDictEntity feedBackDictEntity, String result);

    void failed(String msg);

}
