/*
 * Contract for starting a version check with the current version code and a tag.
 */
package com.bc.gbz.mvp.checkversion;

public interface CheckVersionPresenter {
    void put( String versionCode,final Object tag);
}
