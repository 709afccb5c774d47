package com.bc.gbz.mvp.uploadfile;

import com.bc.gbz.entity.FileUpLoadSingleEntity;

/**
 * Success gets the parsed reply (its data is the uploaded file's address) and the raw text.
 */
public interface UpLoadFileView {
    void Success(FileUpLoadSingleEntity entity, String json);

    void failed(String message);
}
