/*
 * Screen-side callbacks for a PDF upload: the parsed entity or a failure message.
 */
package com.bc.gbz.mvp.pdfrefor;

import com.bc.gbz.entity.DistinguishPdfEntity;

public interface PdfDistinguishView {
    void Success(DistinguishPdfEntity entity);
    void failed(String message);
}
