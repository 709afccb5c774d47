/*
 * Receives a feedback submission result: the parsed entity plus raw body, or an error message.
 */
package com.bc.gbz.mvp.feedback;

import com.bc.gbz.entity.FeedBackBackEntity;

public interface FeedBackView {

    void Success(FeedBackBackEntity feedBackBackEntity, String result);

    void failed(String msg);
}
