/*
 * Forwards version checks to a CheckVersionModelImpl it builds itself and passes each outcome to
 * the view unchanged. The model calls back from its own worker thread, so view.Success and
 * view.failed run off the main thread and need a thread switch before any UI work.
 */
package com.bc.gbz.mvp.checkversion;

import com.bc.gbz.entity.CheckVersionBackEntity;

public class CheckVersionPresenterImpl implements CheckVersionPresenter {
    private CheckVersionModel model;
    private CheckVersionView view;

    public CheckVersionPresenterImpl(CheckVersionView view) {
        model = new CheckVersionModelImpl();
        this.view = view;
    }

    @Override
    public void put(String versionCode, final Object tag) {
        model.put(versionCode,tag, new CheckVersionModel.CallBack() {

            @Override
            public void success(CheckVersionBackEntity backEntity, String json) {
                view.Success(backEntity,json);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }
}
