/*
 * Entry point a view calls to start an image recognition upload.
 */
package com.bc.gbz.mvp.distinguish;

public interface DistinguishPresenter {

    void uploadFile(String imagePath, String url, Object tag);

}
