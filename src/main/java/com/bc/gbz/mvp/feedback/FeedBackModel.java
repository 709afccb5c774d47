/*
 * Contract for submitting feedback, made of an image URL, feedback text and recognition text, with
 * the outcome reported through CallBack.
 */
package com.bc.gbz.mvp.feedback;

import com.bc.gbz.entity.FeedBackBackEntity;

public interface FeedBackModel {

    void upload(String imageUrl, String feedbackContent, String ocrResult, Object tag, CallBack callBack);

    interface CallBack {
        void success(FeedBackBackEntity feedBackBackEntity, String result);

        void failed(String msg);
    }
}
