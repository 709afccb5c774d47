/*
 * Single-method contract for requesting about-us data with parameters, headers and a tag.
 */
package com.bc.gbz.mvp.aboutus;

import java.util.List;
import java.util.Map;

public interface AboutUsPresenter {
    void getAboutUS(Map<String, String> map, List<String> headers, Object tag);
}
