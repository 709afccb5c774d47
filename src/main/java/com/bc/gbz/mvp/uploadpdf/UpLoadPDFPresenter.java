package com.bc.gbz.mvp.uploadpdf;

/**
 * Uploads the PDF file at path; the outcome reaches UpLoadPDFView.
 */
public interface UpLoadPDFPresenter {
    void uploadFile(String path, Object tag);
}
