/*
 * Entry point a view calls to submit feedback with its image URL and recognition text.
 */
package com.bc.gbz.mvp.feedback;

public interface FeedBackPresenter {

    void uploadFile(String imageUrl, String feedbackContent, String ocrResult, Object tag);

}
