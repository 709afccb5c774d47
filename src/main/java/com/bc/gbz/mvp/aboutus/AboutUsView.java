/*
 * Callbacks that receive either the parsed about-us entity or a failure message.
 */
package com.bc.gbz.mvp.aboutus;

import com.bc.gbz.entity.AboutUsEntity;

public interface AboutUsView {
    void getAboutUsSuccess(AboutUsEntity entity);

    void getAboutUsFailed(String message);
}
