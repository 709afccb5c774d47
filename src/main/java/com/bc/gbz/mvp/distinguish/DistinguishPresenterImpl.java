/*
 * Bridges a DistinguishView to a DistinguishModelImpl it creates itself, relaying each model
 * callback to the matching view method without change.
 */
package com.bc.gbz.mvp.distinguish;

import com.bc.gbz.entity.DistinguishEntity;

public class DistinguishPresenterImpl implements DistinguishPresenter {

    private DistinguishModel model;

    private DistinguishView view;



    /**
     * The view reference is kept for the presenter's whole lifetime and is used from the model's
     * callbacks.
     */
    public DistinguishPresenterImpl(DistinguishView view) {

        model = new DistinguishModelImpl();

        this.view = view;

    }

    @Override
    public void uploadFile(String imagePath, String url, Object tag) {

        // Results arrive asynchronously; on success the view gets both the parsed entity and the
        // raw response string.
        model.upload(imagePath, url, tag, new DistinguishModel.CallBack() {
            @Override
            public void success(DistinguishEntity distinguishEntity, String result) {
                view.Success(distinguishEntity, result);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}
