/*
 * Async upload contract for a PDF file that answers through a CallBack with the parsed entity or a
 * message.
 */
package com.bc.gbz.mvp.pdfrefor;

import com.bc.gbz.entity.DistinguishPdfEntity;

public interface PdfDistinguishModel {
    void upload(String filename,String paperId,Object tag,CallBack callBack);
    interface CallBack{
        void success(DistinguishPdfEntity entity);
        void failed(String message);
    }
}
