/*
 * Forwards a PDF upload to PdfDistinguishModelImpl and relays its callback to the view unchanged:
 * the entity goes to Success and the message goes to failed.
 */
package com.bc.gbz.mvp.pdfrefor;

import com.bc.gbz.entity.DistinguishPdfEntity;

public class PdfDistinguishPresenterImpl implements PdfDistinguishPresenter {
    private PdfDistinguishView view;
    /**
     * Created per presenter, so each presenter owns its own model.
     */
    private PdfDistinguishModel model=new PdfDistinguishModelImpl();

    public PdfDistinguishPresenterImpl(PdfDistinguishView view){
        this.view=view;
    }

    @Override
    public void uploadFile(String filename, String paperId, Object tag) {
        model.upload(filename, paperId, tag, new PdfDistinguishModel.CallBack() {
            @Override
            public void success(DistinguishPdfEntity entity) {
                view.Success(entity);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }
}
