package com.bc.gbz.mvp.uploadpdf;

import com.bc.gbz.entity.FileUpLoadSingleEntity;

/**
 * Success gets the parsed reply (its data is the uploaded file's address) and the raw text.
 */
public interface UpLoadPDFView {
    void Success(FileUpLoadSingleEntity entity, String json);

    void failed(String message);
}
