package com.bc.gbz.mvp.uploadfile;

/**
 * Uploads the picture at path; the outcome reaches UpLoadFileView.
 */
public interface UpLoadFilePresenter {
    void uploadFile(String path, Object tag);
}
