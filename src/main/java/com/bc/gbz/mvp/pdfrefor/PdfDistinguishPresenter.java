/*
 * Presenter contract that starts a PDF upload for a file path, paper id and request tag.
 */
package com.bc.gbz.mvp.pdfrefor;

public interface PdfDistinguishPresenter {
    void uploadFile(String filename, String paperId, Object tag);
}
